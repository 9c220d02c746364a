/*
 * Lays out a payment form as a centered vertical chain of fields. cuentadb sets the pattern at 80%
 * of the screen width, 10dip from the top. Each later field reads the top and width already set on
 * the view above it, so the statements must keep this order. The add button and cmdnext are placed
 * against other fields rather than against the screen edges.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagoservicios2 {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
views.get("cuentadb").vw.setWidth((int)(width*0.8));
// Centering uses left = width/2 - viewWidth/2, with integer division on the width: at width 1000,
// cuentadb is 800 wide and its left edge is 500-400=100.
views.get("cuentadb").vw.setLeft((int)(width*0.5-views.get("cuentadb").vw.getWidth()/2));
views.get("cuentadb").vw.setTop((int)(10d*scale));
// Each following field takes the previous one's width, is centered and sits 50dip below it
views.get("cuentadestino").vw.setWidth(views.get("cuentadb").vw.getWidth());
views.get("cuentadestino").vw.setLeft((int)(width*0.5-views.get("cuentadestino").vw.getWidth()/2));
views.get("cuentadestino").vw.setTop((int)(views.get("cuentadb").vw.getTop()+50d*scale));
// The add button is right-aligned with cuentadestino
views.get("add").vw.setTop(views.get("cuentadestino").vw.getTop());
// Puts add's right edge on cuentadestino's right edge: left 100, width 800 and an add width of 120
// give left 100+800-120=780.
views.get("add").vw.setLeft((int)(views.get("cuentadestino").vw.getLeft()+views.get("cuentadestino").vw.getWidth()-views.get("add").vw.getWidth()));
// The 50dip steps pile up: at scale 2, cuentadb's top is 20 and cuentadestino's is 120, so param1
// lands at 220, param2 at 320 and so on, with titular at 720.
views.get("param1").vw.setTop((int)(views.get("cuentadestino").vw.getTop()+50d*scale));
views.get("param1").vw.setWidth(views.get("cuentadestino").vw.getWidth());
views.get("param1").vw.setLeft((int)(width*0.5-views.get("param1").vw.getWidth()/2));
views.get("param2").vw.setTop((int)(views.get("param1").vw.getTop()+50d*scale));
views.get("param2").vw.setWidth(views.get("param1").vw.getWidth());
views.get("param2").vw.setLeft((int)(width*0.5-views.get("param2").vw.getWidth()/2));
views.get("param3").vw.setTop((int)(views.get("param2").vw.getTop()+50d*scale));
views.get("param3").vw.setWidth(views.get("param2").vw.getWidth());
views.get("param3").vw.setLeft((int)(width*0.5-views.get("param3").vw.getWidth()/2));
views.get("param4").vw.setTop((int)(views.get("param3").vw.getTop()+50d*scale));
views.get("param4").vw.setWidth(views.get("param3").vw.getWidth());
views.get("param4").vw.setLeft((int)(width*0.5-views.get("param4").vw.getWidth()/2));
views.get("param5").vw.setTop((int)(views.get("param4").vw.getTop()+50d*scale));
views.get("param5").vw.setWidth(views.get("param4").vw.getWidth());
views.get("param5").vw.setLeft((int)(width*0.5-views.get("param5").vw.getWidth()/2));
views.get("titular").vw.setTop((int)(views.get("param5").vw.getTop()+50d*scale));
views.get("titular").vw.setWidth(views.get("param5").vw.getWidth());
views.get("titular").vw.setLeft((int)(width*0.5-views.get("titular").vw.getWidth()/2));
// cmdnext is anchored to param1's top plus 15dip, not to titular: with param1 at 220 and scale 2
// its top is 250.
views.get("cmdnext").vw.setTop((int)(views.get("param1").vw.getTop()+15d*scale));
views.get("cmdnext").vw.setLeft((int)(width*0.5-views.get("cmdnext").vw.getWidth()/2));
}
}
