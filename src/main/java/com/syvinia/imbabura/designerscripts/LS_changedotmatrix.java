/*
 * In one variant, sizes a dot matrix under a full-width top bar and centres it horizontally. The
 * general variant only rescales all views.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_changedotmatrix{

public static void LS_320x480_1 (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(0d+ ScreenWidth * 1d));
views.get("dotmatrix1").vw.setWidth((int)(0d+ ScreenWidth * 0.7d));
// Height is the width plus 40 scaled units, so on a 480 px screen at Scale 1 the matrix is 336
// wide and 376 tall.
views.get("dotmatrix1").vw.setHeight((int)(views.get("dotmatrix1").vw.getWidth() + (0d+ Scale * 40d)));
views.get("dotmatrix1").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + (0d+ Scale * 50d)));
// Centring needs the width set first; 240 - 168 gives a left edge of 72.
views.get("dotmatrix1").vw.setLeft((int)((0.5d * ScreenWidth - views.get("dotmatrix1").vw.getWidth() /2)));
}

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
