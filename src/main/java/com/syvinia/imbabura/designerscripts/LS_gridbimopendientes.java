/*
 * Lays out a row with two columns. The left column holds the title, with line1 to line3 stacked
 * under it; the right column holds cmdpagar, with cmdnegar under it. The text width is computed
 * from cmdpagar's existing width before that button is moved, so the button keeps its designer
 * width.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_gridbimopendientes {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("title").vw.setTop((int)(5d*scale));
views.get("title").vw.setLeft((int)(10d*scale));
// Reserves room for cmdpagar plus 15 scaled units; for example, width 480, scale 1 and a button
// 100 wide give 480 - 10 - 100 - 15 = 355.
views.get("title").vw.setWidth((int)(width*1.0-views.get("title").vw.getLeft()-views.get("cmdpagar").vw.getWidth()-15d*scale));
views.get("line1").vw.setTop((int)(views.get("title").vw.getTop()+views.get("title").vw.getHeight()));
views.get("line1").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line1").vw.setWidth((int)(views.get("title").vw.getWidth()));
views.get("line2").vw.setTop((int)(views.get("line1").vw.getTop()+views.get("line1").vw.getHeight()));
views.get("line2").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line2").vw.setWidth((int)(views.get("title").vw.getWidth()));
views.get("line3").vw.setTop((int)(views.get("line2").vw.getTop()+views.get("line2").vw.getHeight()));
views.get("line3").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line3").vw.setWidth((int)(views.get("title").vw.getWidth()));
views.get("cmdpagar").vw.setTop((int)(views.get("title").vw.getTop()));
views.get("cmdpagar").vw.setLeft((int)(views.get("title").vw.getLeft()+views.get("title").vw.getWidth()+5d*scale));
views.get("cmdnegar").vw.setTop((int)(views.get("cmdpagar").vw.getTop()+views.get("cmdpagar").vw.getHeight()+2d*scale));
views.get("cmdnegar").vw.setLeft((int)(views.get("cmdpagar").vw.getLeft()));
}
}
