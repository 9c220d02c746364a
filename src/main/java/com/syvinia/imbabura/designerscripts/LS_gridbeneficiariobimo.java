/*
 * Lays out a row: the title at top left, line1 directly below it with the same left and width,
 * edit to the right of line1, and separador under them.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_gridbeneficiariobimo {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("title").vw.setTop((int)(5d*scale));
views.get("title").vw.setLeft((int)(10d*scale));
// Leaves a right margin of 20 scaled units after the title; line1 and separador copy this width.
views.get("title").vw.setWidth((int)(width*1.0-views.get("title").vw.getLeft()-20d*scale));
views.get("line1").vw.setTop((int)(views.get("title").vw.getTop()+views.get("title").vw.getHeight()));
views.get("line1").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line1").vw.setWidth((int)(views.get("title").vw.getWidth()));
views.get("edit").vw.setTop((int)(views.get("line1").vw.getTop()));
views.get("edit").vw.setLeft((int)(views.get("line1").vw.getLeft()+views.get("line1").vw.getWidth()+10d*scale));
views.get("separador").vw.setTop((int)(views.get("line1").vw.getTop()+views.get("line1").vw.getHeight()*1.5));
views.get("separador").vw.setWidth((int)(views.get("line1").vw.getWidth()));
views.get("separador").vw.setLeft((int)(views.get("line1").vw.getLeft()));
// The final left centers the separator in the row and replaces the left copied from line1.
views.get("separador").vw.setLeft((int)(width*0.5-views.get("separador").vw.getWidth()/2));
}
}
