/*
 * Sets the scale rate to 0.3, then scales every view in the map together, with no per-view
 * positioning.
 */
package com.syvinia.imbabura.designerscripts;

//Actual scripts
public class LS_inversion{
 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3); 
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	}
}
