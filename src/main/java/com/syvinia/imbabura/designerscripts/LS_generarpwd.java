/*
 * Stacks a centered column below the action bar: two message labels, cmdok and a footer image,
 * separated by gaps scaled by the scale argument. Each top is the previous view's top plus its
 * height plus a gap, so the order of the statements matters.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_generarpwd {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(width*1.0));
views.get("lblmsg01").vw.setTop((int)(views.get("actionbar1").vw.getHeight()+30d*scale));
views.get("lblmsg01").vw.setWidth((int)(width*0.75));
// Centering uses the width set just above; for width 480 the label is 360 wide and its left is 240
// - 180 = 60.
views.get("lblmsg01").vw.setLeft((int)(width*0.5-views.get("lblmsg01").vw.getWidth()/2));
views.get("lblmsg02").vw.setTop((int)(views.get("lblmsg01").vw.getTop()+views.get("lblmsg01").vw.getHeight()+30d*scale));
views.get("lblmsg02").vw.setWidth((int)(width*0.75));
views.get("lblmsg02").vw.setLeft((int)(width*0.5-views.get("lblmsg02").vw.getWidth()/2));
views.get("cmdok").vw.setTop((int)(views.get("lblmsg02").vw.getTop()+views.get("lblmsg02").vw.getHeight()+40d*scale));
views.get("cmdok").vw.setLeft((int)(width*0.5-views.get("cmdok").vw.getWidth()/2));
views.get("imgfoot01").vw.setTop((int)(views.get("cmdok").vw.getTop()+views.get("cmdok").vw.getHeight()+40d*scale));
views.get("imgfoot01").vw.setWidth((int)(width*0.4));
views.get("imgfoot01").vw.setLeft((int)(width*0.5-views.get("imgfoot01").vw.getWidth()/2));
}
}
