/*
 * Lays out the same query content as the screen with the action bar, but with no action bar or web
 * view. panel1 starts at the origin and takes the full width and height. txtinfo, clvrubros, the
 * valorpagar/comision row, email and cmdpagar get the same proportional widths and centers as
 * there.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagoserviciosqry2 {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
views.get("panel1").vw.setTop((int)(0d*scale));
views.get("panel1").vw.setLeft((int)(0d*scale));
views.get("panel1").vw.setWidth((int)(width*1.0));
views.get("panel1").vw.setHeight((int)(height*1.0));
views.get("txtinfo").vw.setWidth((int)(width*0.9));
views.get("txtinfo").vw.setLeft((int)(width*0.5-views.get("txtinfo").vw.getWidth()/2));
// clvrubros is stacked directly under txtinfo, so its top is txtinfo's top plus txtinfo's height.
views.get("clvrubros").vw.setTop((int)(views.get("txtinfo").vw.getTop()+views.get("txtinfo").vw.getHeight()));
views.get("clvrubros").vw.setWidth((int)(width*0.9));
views.get("clvrubros").vw.setLeft((int)(width*0.5-views.get("clvrubros").vw.getWidth()/2));
// valorpagar and comision share one row
views.get("valorpagar").vw.setWidth((int)(width*0.45));
// valorpagar is centered at 27.5% of the width and comision at 74%: at width 1000 they span 50–500
// and 525–955.
views.get("valorpagar").vw.setLeft((int)(width*0.275-views.get("valorpagar").vw.getWidth()/2));
views.get("comision").vw.setWidth((int)(width*0.43));
views.get("comision").vw.setLeft((int)(width*0.74-views.get("comision").vw.getWidth()/2));
views.get("comision").vw.setTop((int)(views.get("valorpagar").vw.getTop()));
views.get("email").vw.setWidth((int)(width*0.9));
views.get("email").vw.setLeft((int)(width*0.5-views.get("email").vw.getWidth()/2));
views.get("cmdpagar").vw.setWidth((int)(width*0.6));
views.get("cmdpagar").vw.setLeft((int)(width*0.5-views.get("cmdpagar").vw.getWidth()/2));
}
}
