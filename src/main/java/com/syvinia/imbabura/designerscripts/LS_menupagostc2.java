/*
 * Offers two layouts for the actionbar1 and menu1 views. LS_320x480_1 pins actionbar1 at the top
 * across the width and stacks menu1 beneath it at full width and 70% height. LS_general just sets
 * the scale rate and scales the whole map through LayoutBuilder.scaleAll.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menupagostc2
{

public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
designerViews.get("actionbar1").vw.setLeft((int) (0));
designerViews.get("actionbar1").vw.setTop((int) (0));
designerViews.get("actionbar1").vw.setWidth((int) (1*width));
// Must follow the actionbar1 steps, since it reads that view's top after it is set to 0; scale 2
// adds a 100-unit gap.
designerViews.get("menu1").vw.setTop((int) (designerViews.get("actionbar1").vw.getTop()+designerViews.get("actionbar1").vw.getHeight()+50.0*scale));
designerViews.get("menu1").vw.setWidth((int) (1*width));
designerViews.get("menu1").vw.setHeight((int) (height*0.7));
// The cast truncates toward zero; with width 481, 240.5 - 240 = 0.5 becomes 0.
designerViews.get("menu1").vw.setLeft((int) (width*0.5-designerViews.get("menu1").vw.getWidth()/2));
return;
}
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// No view is moved by name here, so a map without actionbar1 or menu1 does not fail in this
// method.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(designerViews);
return;
}
}
