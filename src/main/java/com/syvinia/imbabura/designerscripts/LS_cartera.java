/*
 * Pins a full-width bar to the top-left corner and fits a web view into all the space below it.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_cartera{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(0d+ ScreenWidth * 1d));
views.get("webview1").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("webview1").vw.setWidth((int)(0d+ ScreenWidth * 1d));
views.get("webview1").vw.setLeft((int)((0.5d * ScreenWidth - views.get("webview1").vw.getWidth() /2)));
// The height is the screen height less the bar's height, so on an 800 px screen with a 56 px bar
// the web view is 744 px tall.
views.get("webview1").vw.setHeight((int)(0d+ ScreenHeight * 1d-views.get("actionbar1").vw.getHeight()));
}
}
