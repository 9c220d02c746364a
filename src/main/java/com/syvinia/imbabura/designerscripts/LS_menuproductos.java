package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuproductos
{

/**
 * Places actionbar1 at the top-left, full width, then menu1 below it at full width, 70% height,
 * and centered.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerViews.get("actionbar1").vw.setLeft((int) (0));
designerViews.get("actionbar1").vw.setTop((int) (0));
designerViews.get("actionbar1").vw.setWidth((int) (1*width));
// actionbar1's height is not set here, so menu1's top moves with whatever height that view already
// has.
designerViews.get("menu1").vw.setTop((int) (designerViews.get("actionbar1").vw.getTop()+designerViews.get("actionbar1").vw.getHeight()+50.0*scale));
designerViews.get("menu1").vw.setWidth((int) (1*width));
designerViews.get("menu1").vw.setHeight((int) (height*0.7));
designerViews.get("menu1").vw.setLeft((int) (width*0.5-designerViews.get("menu1").vw.getWidth()/2));
return;
}
}
