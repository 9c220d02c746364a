/*
 * Insets the title 10 scaled units from the top and left, with an equal right margin; width 400
 * and scale 2 give a title 360 wide.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_gridbancosspi {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("title").vw.setTop((int)(10d*scale));
views.get("title").vw.setLeft((int)(10d*scale));
views.get("title").vw.setWidth((int)(width*1.0-views.get("title").vw.getLeft()*2.0));
}
}
