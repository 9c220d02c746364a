/*
 * Places an icon 10 scaled units from the top left, with a title beside it, centered vertically on
 * the icon and stretched to the right edge.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_gridpaises {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("icon").vw.setLeft((int)(10d*scale));
views.get("icon").vw.setTop((int)(10d*scale));
// center the title vertically against the icon
views.get("title").vw.setTop((int)(views.get("icon").vw.getTop()+((views.get("icon").vw.getHeight()-views.get("title").vw.getHeight())/2.0)));
views.get("title").vw.setLeft((int)(views.get("icon").vw.getWidth()+20d*scale));
// The title's left is the icon width plus 20 units; after the icon's 10-unit left, this leaves a
// 10-unit gap.
views.get("title").vw.setWidth((int)(width*1.0-views.get("title").vw.getLeft()));
}
}
