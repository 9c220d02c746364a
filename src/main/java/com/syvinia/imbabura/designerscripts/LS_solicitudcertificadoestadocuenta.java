/*
 * Lays out a statement request form. cuentasdebito and datostarjeta are stacked and centred under
 * the full-width bar, then two date fields share one row beneath them, and cmdok sits under that
 * row. Every top reads a view placed earlier, so the order of the blocks matters.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_solicitudcertificadoestadocuenta  {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// actionbar1
views.get("actionbar1").vw.setLeft((int) ((0)));
views.get("actionbar1").vw.setWidth((int) ((width*1.0) - (0)));

// cuentasdebito
views.get("cuentasdebito").vw.setTop((int) (((views.get("actionbar1").vw.getHeight()) + (15d*scale))));
views.get("cuentasdebito").vw.setWidth((int) ((width*0.9) - (0)));
views.get("cuentasdebito").vw.setLeft((int) ((width*0.5) - ((views.get("cuentasdebito").vw.getWidth())/2)));

// datostarjeta
views.get("datostarjeta").vw.setTop((int) (((views.get("cuentasdebito").vw.getTop() + views.get("cuentasdebito").vw.getHeight()) + (10d*scale))));
views.get("datostarjeta").vw.setWidth((int) ((width*0.8) - (0)));
views.get("datostarjeta").vw.setHeight((int) ((90d*scale) - (0)));
views.get("datostarjeta").vw.setLeft((int) ((width*0.5) - ((views.get("datostarjeta").vw.getWidth())/2)));

// txtfechaini
views.get("txtfechaini").vw.setTop((int) (((views.get("datostarjeta").vw.getTop() + views.get("datostarjeta").vw.getHeight()) + (10d*scale))));
// Each date field gets roughly half the account list's width: for width 1080 and scale 3, 972 / 2
// - 30 = 456.
views.get("txtfechaini").vw.setWidth((int) ((views.get("cuentasdebito").vw.getWidth())/(double)2 - (10d*scale)));
views.get("txtfechaini").vw.setLeft((int) ((width*0.5) - ((views.get("txtfechaini").vw.getWidth())/2)));
// This overrides the centred left above and aligns txtfechaini with cuentasdebito's left edge,
// which is 54 in the same example.
views.get("txtfechaini").vw.setLeft((int) ((views.get("cuentasdebito").vw.getLeft()) + (0)));

// txtfechafin
views.get("txtfechafin").vw.setTop((int) ((views.get("txtfechaini").vw.getTop()) + (0)));
views.get("txtfechafin").vw.setWidth((int) ((views.get("txtfechaini").vw.getWidth()) - (10d*scale)));
views.get("txtfechafin").vw.setLeft((int) ((width*0.5) - ((views.get("txtfechafin").vw.getWidth())/2)));
// txtfechafin is 30 narrower (426) and starts 20*scale to the right of txtfechaini's end: 54 + 456
// + 60 = 570. Its right edge, 996, stays inside the list's right edge at 1026.
views.get("txtfechafin").vw.setLeft((int) ((views.get("txtfechaini").vw.getLeft() + views.get("txtfechaini").vw.getWidth()) + (20d*scale)));

// cmdok
views.get("cmdok").vw.setTop((int) (((views.get("txtfechaini").vw.getTop() + views.get("txtfechaini").vw.getHeight()) + (15d*scale))));
views.get("cmdok").vw.setLeft((int) ((width*0.5) - ((views.get("cmdok").vw.getWidth())/2)));
views.get("cmdok").vw.setHeight((int) ((views.get("cuentasdebito").vw.getHeight()) - (0)));
	}

}
