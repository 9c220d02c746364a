/*
 * Places a photo at the top left, with a title and line1 below it to the photo's right, aligned
 * with the photo's top.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_gridcontactos {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("photo").vw.setTop((int)(5d*scale));
views.get("photo").vw.setLeft((int)(0d*scale));
views.get("title").vw.setTop((int)(views.get("photo").vw.getTop()));
views.get("title").vw.setLeft((int)(views.get("photo").vw.getWidth()+15d*scale));
// The title runs from 15 scaled units past the photo to 15 units short of the right edge.
views.get("title").vw.setWidth((int)(width*1.0-views.get("title").vw.getLeft()-15d*scale));
views.get("line1").vw.setTop((int)(views.get("title").vw.getTop()+views.get("title").vw.getHeight()));
views.get("line1").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line1").vw.setWidth((int)(views.get("title").vw.getWidth()));
}
}
