/*
 * Lays out a header row: cmdgoback sits at fixed scaled offsets from the top-left, then imageview2
 * and lbltitulo are each placed to the right of the view before them.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_solicitudtd  {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// cmdgoback
views.get("cmdgoback").vw.setTop((int) (0 + (100d*scale)));
views.get("cmdgoback").vw.setLeft((int) (0 + (20d*scale)));

// imageview2
views.get("imageview2").vw.setTop((int) (((views.get("cmdgoback").vw.getTop()) - (3d*scale))));
// The gap scales with the previous view's width: for scale 2 and a cmdgoback 80 wide, left is 40 +
// 120 = 160.
views.get("imageview2").vw.setLeft((int) (((views.get("cmdgoback").vw.getLeft())) + (views.get("cmdgoback").vw.getWidth())*1.5));

// lbltitulo
views.get("lbltitulo").vw.setTop((int) (((views.get("imageview2").vw.getTop()) + (3d*scale))));
views.get("lbltitulo").vw.setLeft((int) (((views.get("imageview2").vw.getLeft())) + (views.get("imageview2").vw.getWidth())*1.2));
	}

}
