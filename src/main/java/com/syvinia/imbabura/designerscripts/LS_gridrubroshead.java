/*
 * Lays out a header row with the same column rules as the grid row, except that a fixed 25-unit
 * scaled indent takes the place of the selection column. nrorubro, periodo, tipo and valorrubro
 * are chained edge to edge in this order.
 */
package com.syvinia.imbabura.designerscripts;

//Actual scripts
public class LS_gridrubroshead{
 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3); 
		views.get("nrorubro").vw.setLeft((int)(25d*scale));
views.get("nrorubro").vw.setTop((int)(0d*scale));
views.get("periodo").vw.setLeft((int)(views.get("nrorubro").vw.getLeft() + views.get("nrorubro").vw.getWidth() ));
views.get("periodo").vw.setTop((int)(0d*scale));
// The indent is subtracted here as well, so at scale 2 a width of 400 loses 50 before the 40/60
// split between periodo and tipo.
views.get("periodo").vw.setWidth((int)(((width*1d)-25d*scale - views.get("nrorubro").vw.getWidth() - views.get("valorrubro").vw.getWidth() ) * 0.4));
views.get("tipo").vw.setLeft((int)(views.get("periodo").vw.getLeft() + views.get("periodo").vw.getWidth() ));
views.get("tipo").vw.setTop((int)(0d*scale));
views.get("tipo").vw.setWidth((int)(((width*1d)-25d*scale - views.get("nrorubro").vw.getWidth() - views.get("valorrubro").vw.getWidth() ) * 0.6));
views.get("valorrubro").vw.setLeft((int)(views.get("tipo").vw.getLeft() + views.get("tipo").vw.getWidth() ));
views.get("valorrubro").vw.setTop((int)(0d*scale));
	}
}
