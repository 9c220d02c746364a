/*
 * Lays out a row with icon on the left, a text column of title and line1 to line3 beside it, and
 * edit at the right beside line1. The text column's width comes from the icon and edit widths,
 * read before edit is moved, so only those views' sizes drive the layout.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_gridclientecuentatransferencia {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("icon").vw.setLeft((int)(10d*scale));
views.get("icon").vw.setTop((int)(35d*scale));
views.get("title").vw.setTop((int)(10d*scale));
// The icon sits 10 scaled units from the left, so adding 20 units to its width leaves a 10-unit
// gap before the title.
views.get("title").vw.setLeft((int)(views.get("icon").vw.getWidth()+20d*scale));
views.get("title").vw.setWidth((int)(width*1.0-views.get("title").vw.getLeft()-views.get("edit").vw.getWidth()-20d*scale));
views.get("line1").vw.setTop((int)(views.get("title").vw.getTop()+views.get("title").vw.getHeight()));
views.get("line1").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line1").vw.setWidth((int)(views.get("title").vw.getWidth()));
views.get("line2").vw.setTop((int)(views.get("line1").vw.getTop()+views.get("line1").vw.getHeight()));
views.get("line2").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line2").vw.setWidth((int)(views.get("title").vw.getWidth()));
views.get("line3").vw.setTop((int)(views.get("line2").vw.getTop()+views.get("line2").vw.getHeight()));
views.get("line3").vw.setLeft((int)(views.get("title").vw.getLeft()));
views.get("line3").vw.setWidth((int)(views.get("title").vw.getWidth()));
views.get("edit").vw.setTop((int)(views.get("line1").vw.getTop()));
// With the title width computed above, the 10-unit gap here leaves a 10-unit margin at the right
// edge after edit.
views.get("edit").vw.setLeft((int)(views.get("line1").vw.getLeft()+views.get("line1").vw.getWidth()+10d*scale));
}
}
