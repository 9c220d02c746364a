/*
 * Places a single row of views along the top edge, with left edges chained from one view to the
 * next; no action bar is involved.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_finderconsumostc {

	static public void
    LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

views.get("chkpagaron").vw.setLeft((int)(10d * scale));
views.get("chkpagaron").vw.setTop((int)(0d * scale));
// Height follows screen width: 32 at width 320.
views.get("chkpagaron").vw.setHeight((int)(0.1d * width));

views.get("rdpagaroff").vw.setLeft((int)(0d * scale));
views.get("rdpagaroff").vw.setTop((int)(0d * scale));

views.get("nrorubro").vw.setLeft((int)(views.get("chkpagaron").vw.getWidth()));
views.get("nrorubro").vw.setTop((int)(0d * scale));
// nrorubro is hidden, yet tipo's left is still computed from its position.
views.get("nrorubro").vw.setVisible(BA.parseBoolean("false"));

views.get("tipo").vw.setLeft((int)(views.get("nrorubro").vw.getLeft() + 0.05d * width));
views.get("tipo").vw.setTop((int)(0d * scale));
views.get("tipo").vw.setWidth((int)(0.6d * width));

// At width 320 with a 40-pixel chkpagaron: nrorubro at 40, tipo at 56 and 192 wide, valorrubro at
// 248.
views.get("valorrubro").vw.setLeft((int)(views.get("tipo").vw.getLeft() + views.get("tipo").vw.getWidth()));
views.get("valorrubro").vw.setTop((int)(0d * scale));

	}
}
