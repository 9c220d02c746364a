/*
 * Places this form's views using arithmetic on the screen width and the density scale. LS_general
 * only sets the scale rate and passes the map to scaleAll. LS_320x480_1 sets the same rate and
 * then positions each view explicitly. Each left edge is computed from a width set just before it,
 * so widths must be assigned first. Every key read must be in the map, or get returns null and the
 * .vw access throws.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_cuentasexternascrud {

	static public void
    LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

	}
static public void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));

views.get("banco").vw.setWidth((int)(0.9d * width));
// This centers banco: at width 320 it gets width 288 and left 160 - 144 = 16. getWidth() / 2 is
// integer division, so odd widths lose half a pixel.
views.get("banco").vw.setLeft((int)(0.5d * width - views.get("banco").vw.getWidth() / 2));

views.get("tipocuenta").vw.setWidth((int)(0.3d * width));
views.get("tipocuenta").vw.setLeft((int)(views.get("banco").vw.getLeft()));

// nrocuenta fills the rest of banco's row after a 5*scale gap: at width 320 and scale 1 it is 288
// - 96 - 5 = 187 wide, left 117, ending at 304 like banco.
views.get("nrocuenta").vw.setWidth((int)((views.get("banco").vw.getWidth() - views.get("tipocuenta").vw.getWidth()) - 5d * scale));
views.get("nrocuenta").vw.setLeft((int)((views.get("tipocuenta").vw.getLeft() + views.get("tipocuenta").vw.getWidth()) + 5d * scale));

views.get("descripcion").vw.setWidth((int)(0.9d * width));
views.get("descripcion").vw.setLeft((int)(0.5d * width - views.get("descripcion").vw.getWidth() / 2));

views.get("titular").vw.setWidth((int)(0.9d * width));
views.get("titular").vw.setLeft((int)(0.5d * width - views.get("titular").vw.getWidth() / 2));

views.get("tipoidentificacion").vw.setWidth((int)(0.39d * width));
views.get("tipoidentificacion").vw.setLeft((int)(views.get("titular").vw.getLeft()));

views.get("nroidentificacion").vw.setWidth((int)((views.get("titular").vw.getWidth() - views.get("tipoidentificacion").vw.getWidth()) - 5d * scale));
views.get("nroidentificacion").vw.setLeft((int)((views.get("tipoidentificacion").vw.getLeft() + views.get("tipoidentificacion").vw.getWidth()) + 5d * scale));

views.get("email").vw.setWidth((int)(0.9d * width));
views.get("email").vw.setLeft((int)(0.5d * width - views.get("email").vw.getWidth() / 2));

// panelvigente keeps its designer width; only its right edge is moved to 95% of the screen width.
views.get("panelvigente").vw.setLeft((int)(0.95d * width - views.get("panelvigente").vw.getWidth()));

views.get("cmdnext").vw.setWidth((int)(0.7d * width));
views.get("cmdnext").vw.setLeft((int)(0.5d * width - views.get("cmdnext").vw.getWidth() / 2));

	}
}
