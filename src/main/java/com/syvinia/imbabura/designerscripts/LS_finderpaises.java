/*
 * Puts a full-width action bar at the top, a search field right under it, and a list below that
 * which stretches down to the bottom edge.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_finderpaises {

	static public void
    LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));

views.get("searchfor").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("searchfor").vw.setWidth((int)(1d * width));
views.get("searchfor").vw.setLeft((int)(0d * scale));

// The list's top equals the action bar height plus the search height, since searchfor starts where
// the bar ends.
views.get("clvlistitems").vw.setTop((int)(views.get("searchfor").vw.getTop() + views.get("searchfor").vw.getHeight()));
views.get("clvlistitems").vw.setWidth((int)(1d * width));
views.get("clvlistitems").vw.setLeft((int)(0.5d * width - views.get("clvlistitems").vw.getWidth() / 2));
// With height 480, a 56 bar and a 50 search field, the list is 374 high and ends at 480.
views.get("clvlistitems").vw.setHeight((int)(1d * height - views.get("actionbar1").vw.getHeight() - views.get("searchfor").vw.getHeight()));

	}
}
