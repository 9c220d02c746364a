/*
 * Lays out a vertical column of views, each centered horizontally, with most rows at 80% of the
 * screen width. Each view's top is computed from the view placed just before it, so the statements
 * must run in this order. Every key read must be in the map, because get returns null for a
 * missing key and the call fails.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_pagotc2 {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// This is the vertical step unit. With scale 2.0 it is 20, so a deviceScale*5 gap is 100.
double deviceScale = scale * 10.0;
double w2 = width * 0.5;
// w2 is the horizontal center and w3 is the standard row width. For width 720 they are 360 and
// 576.
double w3 = width * 0.8;
views.get("cuentadb").vw.setTop((int)(0 + deviceScale*1));
views.get("cuentadb").vw.setWidth((int)(0 + w3));
// Centers the view using the width just set: left = 360 - 576/2 = 72. The width must be set before
// this step.
views.get("cuentadb").vw.setLeft((int)(w2 - views.get("cuentadb").vw.getWidth()/2));
// The offset is from the previous view's top, not its bottom, so these rows sit on a fixed pitch
// whatever their heights.
views.get("cuentacr").vw.setTop((int)(views.get("cuentadb").vw.getTop() + deviceScale*5));
views.get("cuentacr").vw.setWidth((int)(0 + w3));
views.get("cuentacr").vw.setLeft((int)(w2 - views.get("cuentacr").vw.getWidth()/2));
views.get("add").vw.setTop((int)(views.get("cuentacr").vw.getTop() + 0));
// Right-aligns add with the right edge of cuentacr on the same row, keeping add's own width.
views.get("add").vw.setLeft((int)(0 + (views.get("cuentacr").vw.getLeft() + views.get("cuentacr").vw.getWidth()) - views.get("add").vw.getWidth()));
views.get("datoscuentacr").vw.setTop((int)(views.get("cuentacr").vw.getTop() + deviceScale*5));
views.get("datoscuentacr").vw.setWidth((int)(0 + w2 * 1.5));
views.get("datoscuentacr").vw.setLeft((int)(w2 - views.get("datoscuentacr").vw.getWidth()/2));
// Unlike the other rows, email goes below the bottom of datoscuentacr, so that view's height
// pushes the rest down.
views.get("email").vw.setTop((int)((views.get("datoscuentacr").vw.getTop() + views.get("datoscuentacr").vw.getHeight()) + deviceScale*1));
views.get("email").vw.setWidth((int)(0 + w3));
views.get("email").vw.setLeft((int)(w2 - views.get("email").vw.getWidth()/2));
views.get("telefonomovil").vw.setTop((int)(views.get("email").vw.getTop() + deviceScale*5));
views.get("telefonomovil").vw.setWidth((int)(0 + w3));
views.get("telefonomovil").vw.setLeft((int)(w2 - views.get("telefonomovil").vw.getWidth()/2));
views.get("monto").vw.setTop((int)(views.get("telefonomovil").vw.getTop() + deviceScale*5));
views.get("monto").vw.setWidth((int)(0 + w3));
views.get("monto").vw.setLeft((int)(w2 - views.get("monto").vw.getWidth()/2));
views.get("motivo").vw.setTop((int)(views.get("monto").vw.getTop() + deviceScale*5));
views.get("motivo").vw.setWidth((int)(0 + w3));
views.get("motivo").vw.setLeft((int)(w2 - views.get("motivo").vw.getWidth()/2));
views.get("mensaje").vw.setTop((int)(views.get("motivo").vw.getTop() + deviceScale*5));
views.get("mensaje").vw.setWidth((int)(0 + width*0.78));
views.get("mensaje").vw.setLeft((int)(w2 - views.get("mensaje").vw.getWidth()/2));
// The gap here uses scale*20, not deviceScale. cmdok keeps its own width.
views.get("cmdok").vw.setTop((int)((views.get("mensaje").vw.getTop() + views.get("mensaje").vw.getHeight()) + scale*20.0));
views.get("cmdok").vw.setLeft((int)(w2 - views.get("cmdok").vw.getWidth()/2));
}}
