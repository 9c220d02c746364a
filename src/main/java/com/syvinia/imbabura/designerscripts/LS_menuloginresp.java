/*
 * Stacks a centered column starting at a fixed 50-unit top. A header image at 80% of the screen
 * width comes first, then avatar, lblmsg01 and cmdlogin, then four buttons that copy cmdlogin's
 * width. Each top is the bottom of the view above plus a scaled gap of 30, 15 or 10 units, and
 * each left centers the view on the screen, so every width must be final before its left is
 * computed.
 */
package com.syvinia.imbabura.designerscripts;

//Actual scripts
public class LS_menuloginresp{
 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3); 
		views.get("imghead01").vw.setWidth((int)((width * 1d)*0.80d));
// Header height is 18% of its width: screen width 600 gives a header 480 wide and 86 tall.
views.get("imghead01").vw.setHeight((int)(((views.get("imghead01").vw.getWidth())*0.18d)));
views.get("imghead01").vw.setTop((int)(50d*scale));
views.get("imghead01").vw.setLeft((int)((0.5d* width - views.get("imghead01").vw.getWidth()/2)));
views.get("avatar").vw.setTop((int)((views.get("imghead01").vw.getTop() + views.get("imghead01").vw.getHeight()) + 30d*scale));
// Avatar, lblmsg01 and cmdlogin keep their layout sizes; only their positions are set here.
views.get("avatar").vw.setLeft((int)((0.5d* width - views.get("avatar").vw.getWidth()/2)));
views.get("lblmsg01").vw.setTop((int)((views.get("avatar").vw.getTop() + views.get("avatar").vw.getHeight()) + 15d*scale));
views.get("lblmsg01").vw.setLeft((int)((0.5d* width - views.get("lblmsg01").vw.getWidth()/2)));
views.get("cmdlogin").vw.setTop((int)((views.get("lblmsg01").vw.getTop() + views.get("lblmsg01").vw.getHeight()) + 10d*scale));
views.get("cmdlogin").vw.setLeft((int)((0.5d* width - views.get("cmdlogin").vw.getWidth()/2)));
// Copying cmdlogin's width before centering gives these four buttons exactly cmdlogin's left edge,
// so they line up with it.
views.get("cmddesbloquearusr").vw.setWidth((int)((views.get("cmdlogin").vw.getWidth())));
views.get("cmddesbloquearusr").vw.setTop((int)((views.get("cmdlogin").vw.getTop() + views.get("cmdlogin").vw.getHeight()) + 10d*scale));
views.get("cmddesbloquearusr").vw.setLeft((int)((0.5d* width - views.get("cmddesbloquearusr").vw.getWidth()/2)));
views.get("cmdgenerarpwd").vw.setWidth((int)((views.get("cmdlogin").vw.getWidth())));
views.get("cmdgenerarpwd").vw.setTop((int)((views.get("cmddesbloquearusr").vw.getTop() + views.get("cmddesbloquearusr").vw.getHeight()) + 10d*scale));
views.get("cmdgenerarpwd").vw.setLeft((int)((0.5d* width - views.get("cmdgenerarpwd").vw.getWidth()/2)));
views.get("cmdotracuenta").vw.setWidth((int)((views.get("cmdlogin").vw.getWidth())));
views.get("cmdotracuenta").vw.setTop((int)((views.get("cmdgenerarpwd").vw.getTop() + views.get("cmdgenerarpwd").vw.getHeight()) + 10d*scale));
views.get("cmdotracuenta").vw.setLeft((int)((0.5d* width - views.get("cmdotracuenta").vw.getWidth()/2)));
views.get("cmdproductosservicios").vw.setWidth((int)((views.get("cmdlogin").vw.getWidth())));
views.get("cmdproductosservicios").vw.setTop((int)((views.get("cmdotracuenta").vw.getTop() + views.get("cmdotracuenta").vw.getHeight()) + 10d*scale));
views.get("cmdproductosservicios").vw.setLeft((int)((0.5d* width - views.get("cmdproductosservicios").vw.getWidth()/2)));
	}
}
