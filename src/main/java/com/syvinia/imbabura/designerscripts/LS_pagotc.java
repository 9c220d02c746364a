/*
 * Positions a card payment screen under a full-width action bar. cuentaorigen sits 20dip below the
 * bar and panel1 starts 50dip below cuentaorigen. webview1 covers everything from the bar down.
 * The input fields are then given 90% widths and centered, and cmdnext takes 70% of the width with
 * cuentadestino's height.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagotc {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(width*1.0));
views.get("cuentaorigen").vw.setTop((int)(views.get("actionbar1").vw.getHeight()+20d*scale));
views.get("cuentaorigen").vw.setWidth((int)(width*0.9));
views.get("cuentaorigen").vw.setLeft((int)(width*0.5-views.get("cuentaorigen").vw.getWidth()/2));
// panel1 depends on cuentaorigen's top set just above: with a 112 bar at scale 2, cuentaorigen is
// at 152 and panel1 at 252.
views.get("panel1").vw.setTop((int)(views.get("cuentaorigen").vw.getTop()+50d*scale));
views.get("panel1").vw.setLeft((int)(0d*scale));
views.get("panel1").vw.setWidth((int)(width*1.0));
views.get("panel1").vw.setHeight((int)(height*1.0));
views.get("webview1").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("webview1").vw.setLeft((int)(0d*scale));
views.get("webview1").vw.setWidth((int)(width*1.0));
// webview1 starts below the bar but takes the full screen height, unlike its top offset.
views.get("webview1").vw.setHeight((int)(height*1.0));
// Input fields take 90% of the width and are centered
views.get("cuentaorigen").vw.setWidth((int)(width*0.9));
views.get("cuentaorigen").vw.setLeft((int)(width*0.5-views.get("cuentaorigen").vw.getWidth()/2));
views.get("cuentadestino").vw.setWidth((int)(width*0.9));
views.get("cuentadestino").vw.setLeft((int)(width*0.5-views.get("cuentadestino").vw.getWidth()/2));
views.get("valortransferir").vw.setWidth((int)(width*0.9));
views.get("valortransferir").vw.setLeft((int)(width*0.5-views.get("valortransferir").vw.getWidth()/2));
views.get("motivo").vw.setWidth((int)(width*0.9));
views.get("motivo").vw.setLeft((int)(width*0.5-views.get("motivo").vw.getWidth()/2));
views.get("email").vw.setWidth((int)(width*0.9));
views.get("email").vw.setLeft((int)(width*0.5-views.get("email").vw.getWidth()/2));
views.get("cmdnext").vw.setWidth((int)(width*0.7));
views.get("cmdnext").vw.setLeft((int)(width*0.5-views.get("cmdnext").vw.getWidth()/2));
// cmdnext copies cuentadestino's height, which this method only reads, so the two match in height.
views.get("cmdnext").vw.setHeight((int)(views.get("cuentadestino").vw.getHeight()));
}
}
