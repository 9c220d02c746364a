/*
 * Stacks three input views, each 90% of the width and centred, under a full-width bar, then places
 * cmdok below them. Each top is taken from the previous view's top plus height plus a scaled gap,
 * so the blocks depend on their order.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_solicitudretencionsaldo  {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// actionbar1
views.get("actionbar1").vw.setLeft((int) ((0)));
views.get("actionbar1").vw.setWidth((int) ((width*1.0) - (0)));

// cuentas
views.get("cuentas").vw.setTop((int) (((views.get("actionbar1").vw.getHeight()) + (15d*scale))));
views.get("cuentas").vw.setWidth((int) ((width*0.9) - (0)));
views.get("cuentas").vw.setLeft((int) ((width*0.5) - ((views.get("cuentas").vw.getWidth())/2)));

// plazo
views.get("plazo").vw.setTop((int) (((views.get("cuentas").vw.getTop() + views.get("cuentas").vw.getHeight()) + (10d*scale))));
views.get("plazo").vw.setWidth((int) ((width*0.9) - (0)));
// plazo copies the height that cuentas has at this point, which keeps the two rows equal.
views.get("plazo").vw.setHeight((int) ((views.get("cuentas").vw.getHeight()) - (0)));
views.get("plazo").vw.setLeft((int) ((width*0.5) - ((views.get("plazo").vw.getWidth())/2)));

// valorpagar
views.get("valorpagar").vw.setTop((int) (((views.get("plazo").vw.getTop() + views.get("plazo").vw.getHeight()) + (10d*scale))));
views.get("valorpagar").vw.setWidth((int) ((width*0.9) - (0)));
views.get("valorpagar").vw.setLeft((int) ((width*0.5) - ((views.get("valorpagar").vw.getWidth())/2)));

// cmdok
views.get("cmdok").vw.setTop((int) (((views.get("valorpagar").vw.getTop() + views.get("valorpagar").vw.getHeight()) + (15d*scale))));
// Only cmdok's top and left are set here. Its width and height stay as the layout gave them, and
// the centring uses that kept width.
views.get("cmdok").vw.setLeft((int) ((width*0.5) - ((views.get("cmdok").vw.getWidth())/2)));
	}

}
