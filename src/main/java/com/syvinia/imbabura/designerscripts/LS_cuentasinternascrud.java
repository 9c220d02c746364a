/*
 * Lays out a full-width action bar at the top, centers each field at 90% of the screen width and
 * the button at 70%. Widths are set before the matching left edges because the centering formula
 * reads the new width back.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_cuentasinternascrud {

	static public void
    LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));

views.get("nrocuenta").vw.setWidth((int)(0.9d * width));
// At width 320: 288 wide, left 160 - 144 = 16.
views.get("nrocuenta").vw.setLeft((int)(0.5d * width - views.get("nrocuenta").vw.getWidth() / 2));

views.get("descripcion").vw.setWidth((int)(0.9d * width));
views.get("descripcion").vw.setLeft((int)(0.5d * width - views.get("descripcion").vw.getWidth() / 2));

views.get("titular").vw.setWidth((int)(0.9d * width));
views.get("titular").vw.setLeft((int)(0.5d * width - views.get("titular").vw.getWidth() / 2));

views.get("email").vw.setWidth((int)(0.9d * width));
views.get("email").vw.setLeft((int)(0.5d * width - views.get("email").vw.getWidth() / 2));

// Only moves panelvigente so its right edge lands at 95% of the width; its designer width stays.
views.get("panelvigente").vw.setLeft((int)(0.95d * width - views.get("panelvigente").vw.getWidth()));

views.get("cmdnext").vw.setWidth((int)(0.7d * width));
views.get("cmdnext").vw.setLeft((int)(0.5d * width - views.get("cmdnext").vw.getWidth() / 2));

	}
}
