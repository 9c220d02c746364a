/*
 * Pins actionbar1 to the top at full width and fills the space below it with webview1. cmdok is
 * then placed over the lower part of the screen.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_sessiontimeout {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0 + 0));
views.get("actionbar1").vw.setTop((int)(0 + 0));
views.get("actionbar1").vw.setWidth((int)(0 + width * 1));

// scale*0.0 is always 0, so the left edge is 0 for any scale.
views.get("webview1").vw.setLeft((int)(0 + scale * 0.0));
views.get("webview1").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + 0));
views.get("webview1").vw.setWidth((int)(0 + width * 1));
views.get("webview1").vw.setHeight((int)(0 + height * 1 - views.get("actionbar1").vw.getHeight()));

views.get("cmdok").vw.setWidth((int)(0 + width * 0.3));
views.get("cmdok").vw.setLeft((int)(0 + width * 0.5 - views.get("cmdok").vw.getWidth()/2));
// The width is set before the left so the centering uses it. The top centers cmdok on 80% of the
// height: for 1280 and a 100-high button, 1024 - 50 = 974.
views.get("cmdok").vw.setTop((int)(0 + height * 0.8 - views.get("cmdok").vw.getHeight()/2));
}}
