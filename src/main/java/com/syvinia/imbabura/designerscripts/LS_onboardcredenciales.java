/*
 * Positions the views of one screen for the given width and scale: a full-width bar at the top,
 * with a header image, a message label, three input fields and a button stacked beneath it and
 * centred horizontally. Each top is computed from the top and height of the view placed just
 * before it, so the statements must run in this order. Every name looked up must be in the map, or
 * get returns null and the call on it throws.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_onboardcredenciales {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)((1d * width)));
views.get("imghead01").vw.setWidth((int)((0.8d * width)));
// The height follows the width just set, at 18% of it. With width 1080 the image is 864 wide and
// (int)155.52 = 155 high.
views.get("imghead01").vw.setHeight((int)((views.get("imghead01").vw.getWidth() * 0.18)));
// Every centred view uses the same rule: left is half the screen width minus half the view width,
// here 540 - 432 = 108.
views.get("imghead01").vw.setLeft((int)((0.5d * width) - (views.get("imghead01").vw.getWidth() / 2)));
// The image sits below actionbar1's existing height, which this method never sets, plus a gap of
// 70 times scale.
views.get("imghead01").vw.setTop((int)((views.get("actionbar1").vw.getHeight()) + 70d * scale));
views.get("lblmensaje").vw.setTop((int)((views.get("imghead01").vw.getTop() + views.get("imghead01").vw.getHeight()) + 40d * scale));
views.get("lblmensaje").vw.setWidth((int)((0.8d * width)));
views.get("lblmensaje").vw.setLeft((int)((0.5d * width) - (views.get("lblmensaje").vw.getWidth() / 2)));
views.get("txtusuario").vw.setTop((int)((views.get("lblmensaje").vw.getTop() + views.get("lblmensaje").vw.getHeight()) + 25d * scale));
views.get("txtusuario").vw.setWidth((int)((0.7d * width)));
views.get("txtusuario").vw.setLeft((int)((0.5d * width) - (views.get("txtusuario").vw.getWidth() / 2)));
views.get("txtpwd1").vw.setTop((int)((views.get("txtusuario").vw.getTop() + views.get("txtusuario").vw.getHeight()) + 15d * scale));
views.get("txtpwd1").vw.setWidth((int)((0.7d * width)));
views.get("txtpwd1").vw.setLeft((int)((0.5d * width) - (views.get("txtpwd1").vw.getWidth() / 2)));
views.get("txtpwd2").vw.setTop((int)((views.get("txtpwd1").vw.getTop() + views.get("txtpwd1").vw.getHeight()) + 15d * scale));
views.get("txtpwd2").vw.setWidth((int)((0.7d * width)));
views.get("txtpwd2").vw.setLeft((int)((0.5d * width) - (views.get("txtpwd2").vw.getWidth() / 2)));
views.get("cmdok").vw.setTop((int)((views.get("txtpwd2").vw.getTop() + views.get("txtpwd2").vw.getHeight()) + (50d * scale)));
// cmdok's width is never set here, so it is centred on whatever width it already has.
views.get("cmdok").vw.setLeft((int)((0.5d * width) - views.get("cmdok").vw.getWidth() / 2));
}
}
