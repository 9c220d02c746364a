package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Lays out the terms screen: action bar on top, web view below it, then a message label above two
 * buttons at the bottom.
 */
public class LS_termsconditions {


/**
 * Each step reads values set by earlier ones, so every width must come before the left that
 * centres on it. The web view ends 20dip above lblmsg01, which ends 20dip above the buttons placed
 * 30dip from the bottom. With width 1080, cmdok is 378 px wide at left 567. A missing lower-case
 * key throws NullPointerException.
 */
public static void LS_general (LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views,
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="actionbar1.left = 0%x";
views.get("actionbar1").vw.setLeft((int)((0d / 100 * width)));
//BA.debugLine="actionbar1.top = 0%y";
views.get("actionbar1").vw.setTop((int)((0d / 100 * height)));
//BA.debugLine="actionbar1.Width = 100%x";
views.get("actionbar1").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLine="webview1.left = 20dip";
views.get("webview1").vw.setLeft((int)((20d * scale)));
//BA.debugLine="webview1.top = 0%y + actionbar1.Height + 20dip";
views.get("webview1").vw.setTop((int)((0d / 100 * height)+views.get("actionbar1").vw.getHeight()+(20d * scale)));
//BA.debugLine="webview1.Width = 100%x -40dip";
views.get("webview1").vw.setWidth((int)((100d / 100 * width)-(40d * scale)));
//BA.debugLine="webview1.Height = 100%y - actionbar1.Height - cmdCancel.Height - lblmsg01.Height - 90dip";
views.get("webview1").vw.setHeight((int)((100d / 100 * height)-views.get("actionbar1").vw.getHeight()-views.get("cmdcancel").vw.getHeight()-views.get("lblmsg01").vw.getHeight()-(90d * scale)));
//BA.debugLine="cmdCancel.Width = 35%x";
views.get("cmdcancel").vw.setWidth((int)((35d / 100 * width)));
//BA.debugLine="cmdCancel.left = 30%x - cmdCancel.width/2";
views.get("cmdcancel").vw.setLeft((int)((30d / 100 * width)-views.get("cmdcancel").vw.getWidth()/2));
//BA.debugLine="cmdCancel.top = 100%y - cmdCancel.height - 30dip";
views.get("cmdcancel").vw.setTop((int)((100d / 100 * height)-views.get("cmdcancel").vw.getHeight()-(30d * scale)));
//BA.debugLine="cmdok.width = 35%x";
views.get("cmdok").vw.setWidth((int)((35d / 100 * width)));
//BA.debugLine="cmdok.left = 70%x - cmdok.width/2";
views.get("cmdok").vw.setLeft((int)((70d / 100 * width)-views.get("cmdok").vw.getWidth()/2));
//BA.debugLine="cmdok.top = 100%y - cmdok.height - 30dip";
views.get("cmdok").vw.setTop((int)((100d / 100 * height)-views.get("cmdok").vw.getHeight()-(30d * scale)));
//BA.debugLine="lblmsg01.width = 90%x";
views.get("lblmsg01").vw.setWidth((int)((90d / 100 * width)));
//BA.debugLine="lblmsg01.left = 50%x - lblmsg01.width/2";
views.get("lblmsg01").vw.setLeft((int)((50d / 100 * width)-views.get("lblmsg01").vw.getWidth()/2));
//BA.debugLine="lblmsg01.top = 100%y - cmdCancel.height - lblmsg01.height - 50dip";
views.get("lblmsg01").vw.setTop((int)((100d / 100 * height)-views.get("cmdcancel").vw.getHeight()-views.get("lblmsg01").vw.getHeight()-(50d * scale)));
}
}
