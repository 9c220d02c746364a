/*
 * Lays out a screen as a full-width bar, a header image, dotmatrix1 and a footer image, each
 * centred horizontally and stacked below the one before. The size of each view must be set before
 * the next view reads its bottom edge.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_onboarddotmatrix {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)((1d * width)));
views.get("imghead01").vw.setWidth((int)((0.8d * width)));
views.get("imghead01").vw.setHeight((int)((views.get("imghead01").vw.getWidth() * 0.18)));
views.get("imghead01").vw.setLeft((int)((0.5d * width) - (views.get("imghead01").vw.getWidth() / 2)));
views.get("imghead01").vw.setTop((int)((views.get("actionbar1").vw.getHeight()) + 70d * scale));
views.get("dotmatrix1").vw.setWidth((int)((0.7d * width)));
views.get("dotmatrix1").vw.setTop((int)((views.get("imghead01").vw.getTop() + views.get("imghead01").vw.getHeight()) + 30d * scale));
// The height is the width just set plus 40 times scale, so the view is always taller than it is
// wide. With width 1080 and scale 2 this gives 756 + 80 = 836.
views.get("dotmatrix1").vw.setHeight((int)((views.get("dotmatrix1").vw.getWidth() + 40d * scale)));
views.get("dotmatrix1").vw.setLeft((int)((0.5d * width) - (views.get("dotmatrix1").vw.getWidth() / 2)));
views.get("imgfoot01").vw.setWidth((int)((0.35d * width)));
views.get("imgfoot01").vw.setLeft((int)((0.5d * width) - views.get("imgfoot01").vw.getWidth() / 2));
// Only width, left and top are set, so imgfoot01 keeps its existing height.
views.get("imgfoot01").vw.setTop((int)((views.get("dotmatrix1").vw.getTop() + views.get("dotmatrix1").vw.getHeight()) + 20d * scale));
}
}
