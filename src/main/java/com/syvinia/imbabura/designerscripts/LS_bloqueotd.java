/*
 * Holds two layout variants. One positions a top bar, a 90%-wide centred view, a full-width menu
 * 50 scaled units below the bar and a 70%-wide centred button. The general variant only rescales
 * all views through LayoutBuilder.scaleAll.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_bloqueotd{

public static void LS_320x480_1 (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(0d+ ScreenWidth * 1d));
views.get("tarjetadebito").vw.setWidth((int)(0.9d * ScreenWidth));
views.get("tarjetadebito").vw.setLeft((int)(0.5d * ScreenWidth - views.get("tarjetadebito").vw.getWidth() /2));
views.get("menu1").vw.setTop((int)(0d+ ((views.get("actionbar1").vw.getTop() + views.get("actionbar1").vw.getHeight())) + Scale * 50d));
views.get("menu1").vw.setWidth((int)(0d+ ScreenWidth * 1d));
// The menu is 70% of the screen height, e.g. 336 px on a 480 px tall screen, regardless of its top
// offset.
views.get("menu1").vw.setHeight((int)(0d+ ScreenHeight * 0.7d));
views.get("menu1").vw.setLeft((int)(0.5d * ScreenWidth - views.get("menu1").vw.getWidth() /2));
views.get("cmdnext").vw.setWidth((int)(0.7d * ScreenWidth));
views.get("cmdnext").vw.setLeft((int)(0.5d * ScreenWidth - views.get("cmdnext").vw.getWidth() /2));
}

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
// The scale rate is set before scaleAll so that the scaling uses 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
