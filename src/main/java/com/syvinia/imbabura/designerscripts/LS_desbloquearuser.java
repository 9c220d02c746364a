/*
 * Stacks two message labels, an OK button and a footer image under the action bar, each centered
 * horizontally. Each top is the previous view's top plus its height plus a scaled gap, so the
 * views must be placed in exactly this order.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_desbloquearuser {

	static public void
    LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));

// With a 56-pixel action bar and scale 2, lblmsg01 starts at 56 + 60 = 116.
views.get("lblmsg01").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + 30d * scale));
views.get("lblmsg01").vw.setWidth((int)(0.75d * width));
views.get("lblmsg01").vw.setLeft((int)(0.5d * width - views.get("lblmsg01").vw.getWidth() / 2));

views.get("lblmsg02").vw.setTop((int)((views.get("lblmsg01").vw.getTop() + views.get("lblmsg01").vw.getHeight()) + 30d * scale));
views.get("lblmsg02").vw.setWidth((int)(0.75d * width));
views.get("lblmsg02").vw.setLeft((int)(0.5d * width - views.get("lblmsg02").vw.getWidth() / 2));

views.get("cmdok").vw.setTop((int)((views.get("lblmsg02").vw.getTop() + views.get("lblmsg02").vw.getHeight()) + 40d * scale));
// cmdok keeps its designer width; only its position is computed.
views.get("cmdok").vw.setLeft((int)(0.5d * width - views.get("cmdok").vw.getWidth() / 2));

views.get("imgfoot01").vw.setTop((int)((views.get("cmdok").vw.getTop() + views.get("cmdok").vw.getHeight()) + 40d * scale));
views.get("imgfoot01").vw.setWidth((int)(0.4d * width));
views.get("imgfoot01").vw.setLeft((int)(0.5d * width - views.get("imgfoot01").vw.getWidth() / 2));

	}
}
