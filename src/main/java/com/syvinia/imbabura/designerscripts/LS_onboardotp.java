/*
 * Lays out a screen with a full-width bar, a header image, the lblmensaje label, a narrower txtotp
 * field and cmdok, centred and stacked downward. The header's top is set before its size, which
 * works because that top depends only on actionbar1's height. Every later top needs the size of
 * the view above it to be set first.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_onboardotp {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)((1d * width)));
views.get("imghead01").vw.setTop((int)((views.get("actionbar1").vw.getHeight()) + 70d * scale));
views.get("imghead01").vw.setWidth((int)((0.8d * width)));
views.get("imghead01").vw.setHeight((int)((views.get("imghead01").vw.getWidth() * 0.18)));
views.get("imghead01").vw.setLeft((int)((0.5d * width) - (views.get("imghead01").vw.getWidth() / 2)));
views.get("lblmensaje").vw.setTop((int)((views.get("imghead01").vw.getTop() + views.get("imghead01").vw.getHeight()) + 50d * scale));
views.get("lblmensaje").vw.setWidth((int)((0.7d * width)));
views.get("lblmensaje").vw.setLeft((int)((0.5d * width) - (views.get("lblmensaje").vw.getWidth() / 2)));
views.get("txtotp").vw.setTop((int)((views.get("lblmensaje").vw.getTop() + views.get("lblmensaje").vw.getHeight()) + 5d * scale));
// The field takes half the screen width: on a 720-wide screen it is 360 wide, and its left is 360
// - 180 = 180.
views.get("txtotp").vw.setWidth((int)((0.5d * width)));
views.get("txtotp").vw.setLeft((int)((0.5d * width) - views.get("txtotp").vw.getWidth() / 2));
views.get("cmdok").vw.setTop((int)((views.get("txtotp").vw.getTop() + views.get("txtotp").vw.getHeight()) + (50d * scale)));
views.get("cmdok").vw.setLeft((int)((0.5d * width) - views.get("cmdok").vw.getWidth() / 2));
}
}
