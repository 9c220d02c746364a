/*
 * Places a credit form: the bar fills the width, then creditos, datostarjeta, cuentasdebito and
 * cmdok are stacked downward. Each top is read from the previous view's top plus height plus a
 * scaled gap, so moving a block above the one it reads would use a position that has not been set
 * yet.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_solicitudcertificadocredito  {

/**
 * If any name read here is missing from views, get returns null and the following .vw access
 * throws, so the layout must hold every key used.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// actionbar1
views.get("actionbar1").vw.setLeft((int) ((0)));
views.get("actionbar1").vw.setWidth((int) ((width*1.0) - (0)));

// creditos
views.get("creditos").vw.setTop((int) (((views.get("actionbar1").vw.getHeight()) + (15d*scale))));
views.get("creditos").vw.setWidth((int) ((width*0.9) - (0)));
views.get("creditos").vw.setLeft((int) ((width*0.5) - ((views.get("creditos").vw.getWidth())/2)));

// datostarjeta
views.get("datostarjeta").vw.setTop((int) (((views.get("creditos").vw.getTop() + views.get("creditos").vw.getHeight()) + (10d*scale))));
views.get("datostarjeta").vw.setWidth((int) ((width*0.8) - (0)));
views.get("datostarjeta").vw.setHeight((int) ((70d*scale) - (0)));
views.get("datostarjeta").vw.setLeft((int) ((width*0.5) - ((views.get("datostarjeta").vw.getWidth())/2)));

// cuentasdebito
views.get("cuentasdebito").vw.setTop((int) (((views.get("datostarjeta").vw.getTop() + views.get("datostarjeta").vw.getHeight()) + (10d*scale))));
views.get("cuentasdebito").vw.setWidth((int) ((views.get("creditos").vw.getWidth()) - (0)));
views.get("cuentasdebito").vw.setLeft((int) ((views.get("creditos").vw.getLeft() + (views.get("creditos").vw.getWidth())/2) - ((views.get("cuentasdebito").vw.getWidth())/2)));
// This replaces the centred left computed just above with creditos' left edge. Both views share a
// width, so the two values agree, and this later one is the one that holds.
views.get("cuentasdebito").vw.setLeft((int) ((views.get("creditos").vw.getLeft()) + (0)));

// cmdok
views.get("cmdok").vw.setTop((int) (((views.get("cuentasdebito").vw.getTop() + views.get("cuentasdebito").vw.getHeight()) + (15d*scale))));
views.get("cmdok").vw.setLeft((int) ((width*0.5) - ((views.get("cmdok").vw.getWidth())/2)));
views.get("cmdok").vw.setHeight((int) ((views.get("creditos").vw.getHeight()) - (0)));
	}

}
