/*
 * Sizes a header image and a menu inside a display view whose width depends on the screen's shape.
 * Squarer screens get a display width of height / 1.5 and a header at 55% of it, while taller
 * screens get the full width and an 80% header. The header's height then follows from its width,
 * and menu1 is set below the header and takes the display's width.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuprincipal
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> designerViews, int width, int height, float scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Screens with an aspect ratio below 1.6 get a centered display narrower than the screen
if ((height*1.0)/(width*1.0)<1.6) { 
// Only on squarer screens does label1 grow, by 30 scaled units added to its current height.
designerViews.get("label1").vw.setHeight((int) (designerViews.get("label1").vw.getHeight()+30.0*scale));
designerViews.get("display").vw.setWidth((int) ((height*1.0)/1.5));
// Centers display; width 1000, height 1200 gives a ratio of 1.2, width 800 and left (1000 - 800) /
// 2 = 100.
designerViews.get("display").vw.setLeft((int) ((width*1.0-designerViews.get("display").vw.getWidth())/2.0));
// Must run after display's width is set, since it reads it; 800 * .55 gives 440.
designerViews.get("imghead01").vw.setWidth((int) (designerViews.get("display").vw.getWidth()*.55));
 }else {
designerViews.get("display").vw.setWidth((int) (1*width));
designerViews.get("display").vw.setLeft((int) (0));
// For width 720, height 1280 (ratio about 1.78), display is 720 and the header 576.
designerViews.get("imghead01").vw.setWidth((int) (designerViews.get("display").vw.getWidth()*.8));
 };
designerViews.get("imghead01").vw.setTop((int) (20.0*scale));
// Height keeps an 0.18 ratio to the width chosen in the branch; 576 gives 103 after truncation.
designerViews.get("imghead01").vw.setHeight((int) (designerViews.get("imghead01").vw.getWidth()*.18));
// Centered on the screen width, which matches display's center in both branches; 440 wide on 1000
// gives left 280.
designerViews.get("imghead01").vw.setLeft((int) (width*0.5-designerViews.get("imghead01").vw.getWidth()/2));
// Depends only on the header's height plus a 40-unit scaled gap.
designerViews.get("menu1").vw.setTop((int) (designerViews.get("imghead01").vw.getHeight()+40.0*scale));
designerViews.get("menu1").vw.setWidth((int) (designerViews.get("display").vw.getWidth()));
designerViews.get("menu1").vw.setHeight((int) (height*.9));
designerViews.get("menu1").vw.setLeft((int) (width*0.5-designerViews.get("menu1").vw.getWidth()/2));
return;
}
}
