/*
 * Positions the views of a service-payment editing form. The action bar spans the full width at
 * the top-left corner. Nine input views are each given 90% of the width and centered, with their
 * tops left unchanged. panelvigente is right-aligned, and cmdnext is sized to 70% of the width and
 * placed from param1's current top.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagoservicioscrud {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(width*1.0));
// Input fields take 90% of the width and are centered
views.get("productopago").vw.setWidth((int)(width*0.9));
// At width 720 each field is 648 wide, and its left edge is 360-324=36.
views.get("productopago").vw.setLeft((int)(width*0.5-views.get("productopago").vw.getWidth()/2));
views.get("param1").vw.setWidth((int)(width*0.9));
views.get("param1").vw.setLeft((int)(width*0.5-views.get("param1").vw.getWidth()/2));
views.get("param2").vw.setWidth((int)(width*0.9));
views.get("param2").vw.setLeft((int)(width*0.5-views.get("param2").vw.getWidth()/2));
views.get("param3").vw.setWidth((int)(width*0.9));
views.get("param3").vw.setLeft((int)(width*0.5-views.get("param3").vw.getWidth()/2));
views.get("param4").vw.setWidth((int)(width*0.9));
views.get("param4").vw.setLeft((int)(width*0.5-views.get("param4").vw.getWidth()/2));
views.get("param5").vw.setWidth((int)(width*0.9));
views.get("param5").vw.setLeft((int)(width*0.5-views.get("param5").vw.getWidth()/2));
views.get("descripcion").vw.setWidth((int)(width*0.9));
views.get("descripcion").vw.setLeft((int)(width*0.5-views.get("descripcion").vw.getWidth()/2));
views.get("titular").vw.setWidth((int)(width*0.9));
views.get("titular").vw.setLeft((int)(width*0.5-views.get("titular").vw.getWidth()/2));
views.get("email").vw.setWidth((int)(width*0.9));
views.get("email").vw.setLeft((int)(width*0.5-views.get("email").vw.getWidth()/2));
// Right edge of panelvigente at 95% of the width
views.get("panelvigente").vw.setLeft((int)(width*0.95-views.get("panelvigente").vw.getWidth()));
// cmdnext sits 10dip below param1's top, whatever top param1 already has, so it depends on
// param1's existing position.
views.get("cmdnext").vw.setTop((int)(views.get("param1").vw.getTop()+10d*scale));
views.get("cmdnext").vw.setWidth((int)(width*0.7));
views.get("cmdnext").vw.setLeft((int)(width*0.5-views.get("cmdnext").vw.getWidth()/2));
}
}
