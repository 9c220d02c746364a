/*
 * Positions an action bar, and a webview that fills the rest of the screen below it. A second
 * routine instead passes every view to scaleAll.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_userinfo {

/**
 * webview1's height is computed from its own top after that top is set, so it ends exactly at the
 * bottom edge. With height 480 and a 48-pixel bar, the top is 48 and the height is 432.
 */
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int width, int height, float scale){
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="actionbar1.Left = 0";
Views.get("actionbar1").vw.setLeft((int)(0));
//BA.debugLine="actionbar1.Top = 0";
Views.get("actionbar1").vw.setTop((int)(0));
//BA.debugLine="actionbar1.Width=100%x";
Views.get("actionbar1").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLine="webview1.top=actionbar1.Height";
Views.get("webview1").vw.setTop((int)(Views.get("actionbar1").vw.getHeight()));
//BA.debugLine="webview1.Width=100%x";
Views.get("webview1").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLine="webview1.left=50%x - webview1.width/2";
Views.get("webview1").vw.setLeft((int)(50d / 100 * width - (Views.get("webview1").vw.getWidth()/2)));
//BA.debugLine="webview1.height=100%y - webview1.top";
Views.get("webview1").vw.setHeight((int)((100d / 100 * height)-Views.get("webview1").vw.getTop()));
//BA.debugLine="End Sub";
}
/**
 * Only the 0.3 scale rate and scaleAll over the full Views map apply here.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int width, int height, float scale){
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="ScaleAll";
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Views);
//BA.debugLine="End Sub";
}
}
