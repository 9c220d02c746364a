/*
 * Sizes and centres the views of one screen horizontally and leaves most vertical positions as
 * they are. The bar spans the full width, eight views take 90% of it and cmdnext takes 70%. The
 * only top computed here is cmdnext's, and it is taken from param1's top, which this method does
 * not change.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pagoservicios {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)((1d * width)));
views.get("txtcuentaorigen").vw.setWidth((int)((0.9d * width)));
// At 90% of a 1080 screen each of these views is 972 wide, so each one starts at 540 - 486 = 54.
views.get("txtcuentaorigen").vw.setLeft((int)((0.5d * width) - (views.get("txtcuentaorigen").vw.getWidth() / 2)));
views.get("txtcuentadestino").vw.setWidth((int)((0.9d * width)));
views.get("txtcuentadestino").vw.setLeft((int)((0.5d * width) - (views.get("txtcuentadestino").vw.getWidth() / 2)));
views.get("param1").vw.setWidth((int)((0.9d * width)));
views.get("param1").vw.setLeft((int)((0.5d * width) - (views.get("param1").vw.getWidth() / 2)));
views.get("param2").vw.setWidth((int)((0.9d * width)));
views.get("param2").vw.setLeft((int)((0.5d * width) - (views.get("param2").vw.getWidth() / 2)));
views.get("param3").vw.setWidth((int)((0.9d * width)));
views.get("param3").vw.setLeft((int)((0.5d * width) - (views.get("param3").vw.getWidth() / 2)));
views.get("param4").vw.setWidth((int)((0.9d * width)));
views.get("param4").vw.setLeft((int)((0.5d * width) - (views.get("param4").vw.getWidth() / 2)));
views.get("param5").vw.setWidth((int)((0.9d * width)));
views.get("param5").vw.setLeft((int)((0.5d * width) - (views.get("param5").vw.getWidth() / 2)));
views.get("titular").vw.setWidth((int)((0.9d * width)));
views.get("titular").vw.setLeft((int)((0.5d * width) - (views.get("titular").vw.getWidth() / 2)));
// cmdnext is placed 10 times scale below param1's current top, so with scale 2 it sits 20 below
// param1's top edge.
views.get("cmdnext").vw.setTop((int)((views.get("param1").vw.getTop()) + 10d * scale));
views.get("cmdnext").vw.setWidth((int)((0.7d * width)));
views.get("cmdnext").vw.setLeft((int)((0.5d * width) - (views.get("cmdnext").vw.getWidth() / 2)));
}
}
