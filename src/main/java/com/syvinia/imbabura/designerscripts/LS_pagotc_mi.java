/*
 * Stretches actionbar1 across the full width and builds a centered column below it. Each view is
 * placed under the bottom of the one before, so the statement order matters. tarjetas takes 90% of
 * the width. cuentasdebito, tipopago and valorpagar each copy the width of the view above, so the
 * tarjetas width cascades down the column.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_pagotc_mi {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// With scale 2.0 this is 10, so a 3-unit gap is 30.
double deviceScale = scale * 5.0;
double w5=0.5 * width;
views.get("actionbar1").vw.setLeft((int)(0 + 0));
views.get("actionbar1").vw.setWidth((int)(0 + width * 1));
// Uses actionbar1's height as its bottom, which holds only if actionbar1 sits at top 0. Its top is
// not set here.
views.get("tarjetas").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + deviceScale * 3));
views.get("tarjetas").vw.setWidth((int)(0 + width*0.9));
views.get("tarjetas").vw.setLeft((int)(0 + w5 - views.get("tarjetas").vw.getWidth()/2));
views.get("datostarjeta").vw.setTop((int)((views.get("tarjetas").vw.getTop() + views.get("tarjetas").vw.getHeight()) + deviceScale * 2));
views.get("datostarjeta").vw.setWidth((int)(0 + width*0.8));
// Fixed height of 16 units (160 at scale 2.0), independent of the screen height.
views.get("datostarjeta").vw.setHeight((int)(0 + deviceScale * 16));
views.get("datostarjeta").vw.setLeft((int)(0 + w5 - views.get("datostarjeta").vw.getWidth()/2));
views.get("cuentasdebito").vw.setTop((int)((views.get("datostarjeta").vw.getTop() + views.get("datostarjeta").vw.getHeight()) + deviceScale * 2));
// Copies the width already given to tarjetas, so this step must follow it.
views.get("cuentasdebito").vw.setWidth((int)(0 + views.get("tarjetas").vw.getWidth()));
views.get("cuentasdebito").vw.setLeft((int)(0 + w5 - views.get("cuentasdebito").vw.getWidth()/2));
views.get("tipopago").vw.setTop((int)((views.get("cuentasdebito").vw.getTop() + views.get("cuentasdebito").vw.getHeight()) + deviceScale * 3));
views.get("tipopago").vw.setWidth((int)(0 + views.get("cuentasdebito").vw.getWidth()));
views.get("tipopago").vw.setLeft((int)(0 + w5 - views.get("tipopago").vw.getWidth()/2));
views.get("valorpagar").vw.setTop((int)((views.get("tipopago").vw.getTop() + views.get("tipopago").vw.getHeight()) + deviceScale * 3));
views.get("valorpagar").vw.setWidth((int)(0 + views.get("tipopago").vw.getWidth()));
views.get("valorpagar").vw.setLeft((int)(0 + w5 - views.get("valorpagar").vw.getWidth()/2));
views.get("cmdok").vw.setTop((int)((views.get("valorpagar").vw.getTop() + views.get("valorpagar").vw.getHeight()) + deviceScale * 3));
views.get("cmdok").vw.setLeft((int)(0 + w5 - views.get("cmdok").vw.getWidth()/2));
// The height is set after the top, so it does not move cmdok. It matches tarjetas' height.
views.get("cmdok").vw.setHeight((int)(0 + views.get("tarjetas").vw.getHeight()*1));
}
}
