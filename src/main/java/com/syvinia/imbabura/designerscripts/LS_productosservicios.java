/*
 * Pins actionbar1 to the top-left at full width and gives webview1 the full area beneath it.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_productosservicios {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0 + 0));
views.get("actionbar1").vw.setTop((int)(0 + 0));
views.get("actionbar1").vw.setWidth((int)(0 + width * 1));
views.get("webview1").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + 0));
views.get("webview1").vw.setWidth((int)(0 + width * 1));
// Subtracts the bar height directly instead of reading webview1's top. For height 1280 and a
// 112-high bar, this gives 1168.
views.get("webview1").vw.setHeight((int)(0 + height * 1 - views.get("actionbar1").vw.getHeight()));
// A full-width view centered on width/2 always gets left 0.
views.get("webview1").vw.setLeft((int)(0 + width * 0.5 - views.get("webview1").vw.getWidth()/2));
}}
