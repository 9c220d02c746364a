/*
 * Positions the views of one screen top to bottom: actionbar1 is pinned at the origin, then
 * categoria, searchfor and clvlistitems are each placed directly under the previous view. Every
 * step reads geometry set by an earlier step, so the statements must keep this order.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_finderproductospago {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(width*1.0));
views.get("categoria").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("categoria").vw.setWidth((int)(width*1.0));
views.get("categoria").vw.setLeft((int)(10d*scale));
views.get("searchfor").vw.setTop((int)(views.get("categoria").vw.getTop()+views.get("categoria").vw.getHeight()+0d*scale));
views.get("searchfor").vw.setWidth((int)(width*1.0));
views.get("searchfor").vw.setLeft((int)(10d*scale));
views.get("clvlistitems").vw.setTop((int)(views.get("searchfor").vw.getTop()+views.get("searchfor").vw.getHeight()));
views.get("clvlistitems").vw.setWidth((int)(width*1.0));
views.get("clvlistitems").vw.setLeft((int)(width*0.5-views.get("clvlistitems").vw.getWidth()/2));
// The list takes whatever height remains below the three bars; for example, height 800 with bars
// 56, 48 and 48 tall gives 648.
views.get("clvlistitems").vw.setHeight((int)(height*1.0-views.get("actionbar1").vw.getHeight()-views.get("categoria").vw.getHeight()-views.get("searchfor").vw.getHeight()));
}
}
