/*
 * Stacks an action bar, a search field and a list at full width, the list taking all remaining
 * height. An add button sits near the bottom-right corner.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_finderpersonasprodpago {

	static public void
    LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));

views.get("searchfor").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("searchfor").vw.setWidth((int)(1d * width));
views.get("searchfor").vw.setLeft((int)(0d * scale));

views.get("add").vw.setTop((int)(1d * height - views.get("add").vw.getHeight() - 30d * scale));
// The button uses its designer size: on 320x480 with a 56x56 button and scale 1 it lands at top
// 394, left 204.
views.get("add").vw.setLeft((int)(1d * width - views.get("add").vw.getWidth() - 60d * scale));

views.get("clvlistitems").vw.setTop((int)(views.get("searchfor").vw.getTop() + views.get("searchfor").vw.getHeight()));
views.get("clvlistitems").vw.setWidth((int)(1d * width));
views.get("clvlistitems").vw.setLeft((int)(0.5d * width - views.get("clvlistitems").vw.getWidth() / 2));
// Subtracting both header heights makes the list end exactly at the screen bottom.
views.get("clvlistitems").vw.setHeight((int)(1d * height - views.get("actionbar1").vw.getHeight() - views.get("searchfor").vw.getHeight()));

	}
}
