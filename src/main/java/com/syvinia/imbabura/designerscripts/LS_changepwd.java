/*
 * Holds two layouts for a password-change screen. One stacks a message, three text fields and an
 * OK button down the centre below the action bar; the other only sets the scale rate and scales
 * every view.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_changepwd{

public static void LS_320x480_1(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));
views.get("lbluserpwdmsg").vw.setTop((int)((views.get("actionbar1").vw.getHeight()) + ((20d) * scale)));
// Centring pattern used below: left is half the screen width minus half the view's own width, so a
// screen 320 wide and a view 200 wide give left 60.
views.get("lbluserpwdmsg").vw.setLeft((int)((0.5d * width) - (views.get("lbluserpwdmsg").vw.getWidth() / 2)));
// Each top is the previous view's bottom plus a scaled gap, 20 here and 30 before the OK button,
// so these lines depend on this order.
views.get("txtoldpwd").vw.setTop((int)((views.get("lbluserpwdmsg").vw.getTop() + views.get("lbluserpwdmsg").vw.getHeight()) + ((20d) * scale)));
views.get("txtoldpwd").vw.setLeft((int)((0.5d * width) - (views.get("txtoldpwd").vw.getWidth() / 2)));
views.get("txtnewpwd1").vw.setTop((int)((views.get("txtoldpwd").vw.getTop() + views.get("txtoldpwd").vw.getHeight()) + ((20d) * scale)));
views.get("txtnewpwd1").vw.setLeft((int)((0.5d * width) - (views.get("txtnewpwd1").vw.getWidth() / 2)));
views.get("txtnewpwd2").vw.setTop((int)((views.get("txtnewpwd1").vw.getTop() + views.get("txtnewpwd1").vw.getHeight()) + ((20d) * scale)));
views.get("txtnewpwd2").vw.setLeft((int)((0.5d * width) - (views.get("txtnewpwd2").vw.getWidth() / 2)));
views.get("cmdok").vw.setTop((int)((views.get("txtnewpwd2").vw.getTop() + views.get("txtnewpwd2").vw.getHeight()) + (30d * scale)));
views.get("cmdok").vw.setLeft((int)((0.5d * width) - (views.get("cmdok").vw.getWidth() / 2)));
}
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
