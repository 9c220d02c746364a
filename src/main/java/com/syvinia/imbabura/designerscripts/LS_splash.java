/*
 * Fills the screen width with a background kept at a 1.78 height-to-width ratio and centred on
 * both axes, then pins version to the bottom-right corner.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash  {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// background
views.get("background").vw.setWidth((int) ((width*1.0) - (0)));
views.get("background").vw.setHeight((int) ((views.get("background").vw.getWidth())*1.78 - (0)));
views.get("background").vw.setLeft((int) ((width*0.5) - ((views.get("background").vw.getWidth())/2)));
// For width 1080 the height is 1922, so on a screen 1920 high the top is 960 - 961 = -1 and the
// image overhangs slightly.
views.get("background").vw.setTop((int) ((height*0.5) - ((views.get("background").vw.getHeight())/2)));

// version
views.get("version").vw.setTop((int) (((height*1.0) - (views.get("version").vw.getHeight())) + (0)));
views.get("version").vw.setLeft((int) (((width*1.0) - (views.get("version").vw.getWidth())) - (20d*scale)));
	}

}
