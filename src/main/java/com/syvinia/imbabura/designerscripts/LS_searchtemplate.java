/*
 * Positions no view individually: after setting the scale rate to 0.3, it passes every view in the
 * map to LayoutBuilder.scaleAll.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_searchtemplate {
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
