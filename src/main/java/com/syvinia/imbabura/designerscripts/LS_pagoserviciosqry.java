/*
 * Arranges a payment query screen with two regions under the action bar that occupy the same area.
 * panel1 holds an info text, the clvrubros list, a two-column amount/commission row, email and
 * cmdpagar. webview1 covers the same area. Vertical positions chain from the action bar's height
 * and from txtinfo, whose top is only read here.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagoserviciosqry {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(width*1.0));
views.get("panel1").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("panel1").vw.setLeft((int)(0d*scale));
views.get("panel1").vw.setWidth((int)(width*1.0));
views.get("panel1").vw.setHeight((int)(height*1.0));
views.get("txtinfo").vw.setWidth((int)(width*0.9));
views.get("txtinfo").vw.setLeft((int)(width*0.5-views.get("txtinfo").vw.getWidth()/2));
// clvrubros starts exactly at txtinfo's bottom edge: a top of 40 and a height of 120 give 160.
views.get("clvrubros").vw.setTop((int)(views.get("txtinfo").vw.getTop()+views.get("txtinfo").vw.getHeight()));
views.get("clvrubros").vw.setWidth((int)(width*0.9));
views.get("clvrubros").vw.setLeft((int)(width*0.5-views.get("clvrubros").vw.getWidth()/2));
// valorpagar and comision share one row
views.get("valorpagar").vw.setWidth((int)(width*0.45));
// The two columns are centered at 27.5% and 74%: at width 1000, valorpagar spans 50–500 and
// comision (430 wide) spans 525–955, leaving a 25px gap.
views.get("valorpagar").vw.setLeft((int)(width*0.275-views.get("valorpagar").vw.getWidth()/2));
views.get("comision").vw.setWidth((int)(width*0.43));
views.get("comision").vw.setLeft((int)(width*0.74-views.get("comision").vw.getWidth()/2));
// comision copies valorpagar's top, which this method never sets, so the row follows wherever
// valorpagar already is.
views.get("comision").vw.setTop((int)(views.get("valorpagar").vw.getTop()));
views.get("email").vw.setWidth((int)(width*0.9));
views.get("email").vw.setLeft((int)(width*0.5-views.get("email").vw.getWidth()/2));
views.get("cmdpagar").vw.setWidth((int)(width*0.6));
views.get("cmdpagar").vw.setLeft((int)(width*0.5-views.get("cmdpagar").vw.getWidth()/2));
// webview1 fills the area below the action bar
views.get("webview1").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("webview1").vw.setLeft((int)(0d*scale));
views.get("webview1").vw.setWidth((int)(width*1.0));
// Subtracting the bar height makes webview1 end at the screen bottom: a height of 1280 and a bar
// of 112 give 1168.
views.get("webview1").vw.setHeight((int)(height*1.0-views.get("actionbar1").vw.getHeight()));
}
}
