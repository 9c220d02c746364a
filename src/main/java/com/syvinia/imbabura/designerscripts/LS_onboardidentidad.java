/*
 * Lays out a screen with a full-width bar, a header image, label1, the txtcedula field and cmdok,
 * all centred and stacked from top to bottom. Each top reads the bottom edge of the view placed
 * before it, so the order of statements matters.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_onboardidentidad {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)((1d * width)));
views.get("imghead01").vw.setWidth((int)((0.8d * width)));
views.get("imghead01").vw.setHeight((int)((views.get("imghead01").vw.getWidth() * 0.18)));
views.get("imghead01").vw.setTop((int)((views.get("actionbar1").vw.getHeight()) + 70d * scale));
views.get("imghead01").vw.setLeft((int)((0.5d * width) - (views.get("imghead01").vw.getWidth() / 2)));
views.get("label1").vw.setTop((int)((views.get("imghead01").vw.getTop() + views.get("imghead01").vw.getHeight()) + 70d * scale));
views.get("label1").vw.setWidth((int)((0.65d * width)));
views.get("label1").vw.setLeft((int)((0.5d * width) - (views.get("label1").vw.getWidth() / 2)));
views.get("txtcedula").vw.setTop((int)((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()) + 5d * scale));
// The field's width is derived from label1, so label1's width must already be set. Width 1000 and
// scale 2 give 650 + 40 = 690.
views.get("txtcedula").vw.setWidth((int)((views.get("label1").vw.getWidth() + 20d * scale)));
views.get("txtcedula").vw.setLeft((int)((0.5d * width) - (views.get("txtcedula").vw.getWidth() / 2)));
views.get("cmdok").vw.setTop((int)((views.get("txtcedula").vw.getTop() + views.get("txtcedula").vw.getHeight()) + 50d * scale));
// cmdok's width is not set here, so it is centred on whatever width it already has.
views.get("cmdok").vw.setLeft((int)((0.5d * width) - views.get("cmdok").vw.getWidth() / 2));
}
}
