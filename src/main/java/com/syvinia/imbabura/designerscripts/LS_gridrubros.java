/*
 * Lays out one grid row from left to right. Four selection views go at the origin, then nrorubro,
 * periodo, tipo and valorrubro are placed edge to edge. Each left edge is the previous view's
 * final left plus its width, so the statements must stay in this order.
 */
package com.syvinia.imbabura.designerscripts;

//Actual scripts
public class LS_gridrubros{
 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3); 
		views.get("chkpagaron").vw.setLeft((int)(0d*scale));
views.get("chkpagaron").vw.setTop((int)(0d*scale));
views.get("rdpagaron").vw.setLeft((int)(0d*scale));
views.get("rdpagaron").vw.setTop((int)(0d*scale));
views.get("chkpagaroff").vw.setLeft((int)(0d*scale));
views.get("chkpagaroff").vw.setTop((int)(0d*scale));
views.get("rdpagaroff").vw.setLeft((int)(0d*scale));
views.get("rdpagaroff").vw.setTop((int)(0d*scale));
// nrorubro starts after chkpagaron's width only, so the other three views at the origin do not
// shift it.
views.get("nrorubro").vw.setLeft((int)(views.get("chkpagaron").vw.getWidth()));
views.get("nrorubro").vw.setTop((int)(0d*scale));
views.get("periodo").vw.setLeft((int)(views.get("nrorubro").vw.getLeft() + views.get("nrorubro").vw.getWidth() ));
views.get("periodo").vw.setTop((int)(0d*scale));
// With width 400, chkpagaron 40, nrorubro 60 and valorrubro 100, 200 is left over: periodo gets 80
// and tipo 120, which puts valorrubro at 300 so it ends at 400.
views.get("periodo").vw.setWidth((int)(((width*1d) - views.get("chkpagaron").vw.getWidth() - views.get("nrorubro").vw.getWidth() - views.get("valorrubro").vw.getWidth() ) * 0.4));
views.get("tipo").vw.setLeft((int)(views.get("periodo").vw.getLeft() + views.get("periodo").vw.getWidth() ));
views.get("tipo").vw.setTop((int)(0d*scale));
views.get("tipo").vw.setWidth((int)(((width*1d) - views.get("chkpagaron").vw.getWidth() - views.get("nrorubro").vw.getWidth() - views.get("valorrubro").vw.getWidth() ) * 0.6));
views.get("valorrubro").vw.setLeft((int)(views.get("tipo").vw.getLeft() + views.get("tipo").vw.getWidth() ));
views.get("valorrubro").vw.setTop((int)(0d*scale));
	}
}
