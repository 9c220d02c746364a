/*
 * Holds two layout methods for one screen. LS_320x480_1 places a cedula field under actionbar1,
 * with cmdbuscar and label1 on its right end. Below that it stacks a centered column whose widths
 * cascade from tarjetas, and each view's position reads the view placed just before it. LS_general
 * positions nothing individually and only passes the whole map to LayoutBuilder.scaleAll.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_pagotc_otrasmi {
public static void LS_320x480_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Step unit: with scale 2.0 it is 10, so a 3-unit gap is 30.
double deviceScale = scale * 5.0;
double w5=0.5 * width;
views.get("actionbar1").vw.setLeft((int)(0 + 0));

views.get("actionbar1").vw.setWidth((int)(0 + width * 1));
// The top is actionbar1's height plus 3 units. actionbar1's top is not set in this method.
views.get("cedula").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + deviceScale * 3));
views.get("cedula").vw.setWidth((int)(0 + width*0.9));
views.get("cedula").vw.setLeft((int)(0 + w5 - views.get("cedula").vw.getWidth()/2));
views.get("cmdbuscar").vw.setTop((int)(views.get("cedula").vw.getTop() + 0));
// Right-aligns cmdbuscar with cedula. For width 720, cedula spans 36 to 684, so a 100-wide
// cmdbuscar gets left 584.
views.get("cmdbuscar").vw.setLeft((int)(0 + (views.get("cedula").vw.getLeft() + views.get("cedula").vw.getWidth()) - views.get("cmdbuscar").vw.getWidth()));
// label1 copies cmdbuscar's top, height and left, with a width of 4 units (40 at scale 2.0). It
// therefore covers the left strip of cmdbuscar.
views.get("label1").vw.setTop((int)(views.get("cmdbuscar").vw.getTop() + 0));
views.get("label1").vw.setHeight((int)(0 + views.get("cmdbuscar").vw.getHeight()));
views.get("label1").vw.setWidth((int)(0 + deviceScale * 4));
views.get("label1").vw.setLeft((int)(0 + views.get("cmdbuscar").vw.getLeft()));
// Stacks below cedula's bottom. cmdbuscar and label1 do not affect the rows that follow.
views.get("tarjetas").vw.setTop((int)(views.get("cedula").vw.getTop() + views.get("cedula").vw.getHeight() + deviceScale * 3));
views.get("tarjetas").vw.setWidth((int)(0 + width*0.9));
views.get("tarjetas").vw.setLeft((int)(0 + w5 - views.get("tarjetas").vw.getWidth()/2));
views.get("datostarjeta").vw.setTop((int)(views.get("tarjetas").vw.getTop() + views.get("tarjetas").vw.getHeight() + deviceScale * 2));
views.get("datostarjeta").vw.setWidth((int)(0 + width*0.8));
// Fixed height of 16 units, independent of the screen height.
views.get("datostarjeta").vw.setHeight((int)(0 + deviceScale * 16));
views.get("datostarjeta").vw.setLeft((int)(0 + w5 - views.get("datostarjeta").vw.getWidth()/2));
views.get("cuentasdebito").vw.setTop((int)(views.get("datostarjeta").vw.getTop() + views.get("datostarjeta").vw.getHeight() + deviceScale * 2));
// From here down each width copies the view above, all tracing back to tarjetas at 90%.
views.get("cuentasdebito").vw.setWidth((int)(0 + views.get("tarjetas").vw.getWidth()));
views.get("cuentasdebito").vw.setLeft((int)(0 + w5 - views.get("cuentasdebito").vw.getWidth()/2));
views.get("tipopago").vw.setTop((int)(views.get("cuentasdebito").vw.getTop() + views.get("cuentasdebito").vw.getHeight() + deviceScale * 3));
views.get("tipopago").vw.setWidth((int)(0 + views.get("cuentasdebito").vw.getWidth()));
views.get("tipopago").vw.setLeft((int)(0 + w5 - views.get("tipopago").vw.getWidth()/2));
views.get("valorpagar").vw.setTop((int)(views.get("tipopago").vw.getTop() + views.get("tipopago").vw.getHeight() + deviceScale * 3));
views.get("valorpagar").vw.setWidth((int)(0 + views.get("tipopago").vw.getWidth()));
views.get("valorpagar").vw.setLeft((int)(0 + w5 - views.get("valorpagar").vw.getWidth()/2));
views.get("cmdok").vw.setTop((int)(views.get("valorpagar").vw.getTop() + views.get("valorpagar").vw.getHeight() + deviceScale * 3));
views.get("cmdok").vw.setLeft((int)(0 + w5 - views.get("cmdok").vw.getWidth()/2));
}
/**
 * Moves no view relative to another: after setting the scale rate it hands every entry in the map
 * to scaleAll.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
