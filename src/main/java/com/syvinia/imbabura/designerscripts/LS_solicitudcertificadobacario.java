/*
 * Lays out a form screen from top to bottom. The bar spans the full width, then cuentasdebito,
 * datostarjeta and cmdok are stacked below it, each centred horizontally. Each one's top is taken
 * from the bottom edge of the view placed just before it, so the blocks must run in this order.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_solicitudcertificadobacario  {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// actionbar1
views.get("actionbar1").vw.setLeft((int) ((0)));
views.get("actionbar1").vw.setWidth((int) ((width*1.0) - (0)));

// cuentasdebito
views.get("cuentasdebito").vw.setTop((int) (((views.get("actionbar1").vw.getHeight()) + (15d*scale))));
views.get("cuentasdebito").vw.setWidth((int) ((width*0.9) - (0)));
// Centring uses the width just set: for width 1080 the view is 972 wide, so left is 540 - 486 =
// 54.
views.get("cuentasdebito").vw.setLeft((int) ((width*0.5) - ((views.get("cuentasdebito").vw.getWidth())/2)));

// datostarjeta
views.get("datostarjeta").vw.setTop((int) (((views.get("cuentasdebito").vw.getTop() + views.get("cuentasdebito").vw.getHeight()) + (10d*scale))));
views.get("datostarjeta").vw.setWidth((int) ((width*0.8) - (0)));
views.get("datostarjeta").vw.setHeight((int) ((80d*scale) - (0)));
views.get("datostarjeta").vw.setLeft((int) ((width*0.5) - ((views.get("datostarjeta").vw.getWidth())/2)));

// cmdok
views.get("cmdok").vw.setTop((int) (((views.get("datostarjeta").vw.getTop() + views.get("datostarjeta").vw.getHeight()) + (15d*scale))));
views.get("cmdok").vw.setLeft((int) ((width*0.5) - ((views.get("cmdok").vw.getWidth())/2)));
views.get("cmdok").vw.setHeight((int) ((views.get("cuentasdebito").vw.getHeight()) - (0)));
	}

}
