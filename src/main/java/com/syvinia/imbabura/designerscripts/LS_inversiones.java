/*
 * Pins actionbar1 full width at the top and fills the rest of the screen below it with webview1.
 * Both the top and the height of webview1 come from the action bar's height.
 */
package com.syvinia.imbabura.designerscripts;

//Actual scripts
public class LS_inversiones{
 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3); 
		views.get("actionbar1").vw.setLeft((int)(0d*scale));
views.get("actionbar1").vw.setTop((int)(0d*scale));
views.get("actionbar1").vw.setWidth((int)((width * 1d)));
views.get("actionbar1").vw.setLeft((int)(0d*scale));
views.get("actionbar1").vw.setTop((int)(0d*scale));
views.get("actionbar1").vw.setWidth((int)((width * 1d)));
views.get("webview1").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("webview1").vw.setWidth((int)((width * 1d)));
// Because the width already equals the screen width, this centering gives 0: for width 401 it is
// 200.5 - 200, which truncates to 0.
views.get("webview1").vw.setLeft((int)((0.5d* width - views.get("webview1").vw.getWidth()/2)));
views.get("webview1").vw.setHeight((int)((height * 1d) - views.get("actionbar1").vw.getHeight()));
	}
}
