/*
 * Places a full-width bar, then cmdok and webview1 below it, both starting at the same top.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_solicitudconsultaboletos  {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// actionbar1
views.get("actionbar1").vw.setLeft((int) ((0)));
views.get("actionbar1").vw.setWidth((int) ((width*1.0) - (0)));

// cmdok
views.get("cmdok").vw.setTop((int) (((views.get("actionbar1").vw.getHeight()) + (15d*scale))));
views.get("cmdok").vw.setWidth((int) ((width*0.9) - (0)));
views.get("cmdok").vw.setLeft((int) ((width*0.5) - ((views.get("cmdok").vw.getWidth())/2)));

// webview1
views.get("webview1").vw.setTop((int) ((views.get("cmdok").vw.getTop()) + (0)));
// At 1.12 times the width and centred, webview1's left goes negative, about -65 for width 1080, so
// it overhangs both sides equally. Its height is the full height minus the bar's height.
views.get("webview1").vw.setWidth((int) ((width*1.12) - (0)));
views.get("webview1").vw.setHeight((int) ((height*1.0) - (views.get("actionbar1").vw.getHeight())));
views.get("webview1").vw.setLeft((int) ((width*0.5) - ((views.get("webview1").vw.getWidth())/2)));
	}

}
