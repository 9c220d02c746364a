/*
 * Places an action bar at the top and, 50 scaled units below it, three areas that share one top:
 * fingerprint1, dotmatrix1, and the pnluserpwd panel. The panel holds a message, user and password
 * fields and an OK button, stacked with 30-unit gaps, and these children are centered against the
 * panel's width rather than the screen's. The cmdfinger, cmddotmatrix and cmdpassword row sits
 * below dotmatrix1, so that view's height must be set before the row is placed.
 */
package com.syvinia.imbabura.designerscripts;

//Actual scripts
public class LS_login{
 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3); 
		views.get("actionbar1").vw.setLeft((int)(0d*scale));
views.get("actionbar1").vw.setTop((int)(0d*scale));
views.get("actionbar1").vw.setWidth((int)((width * 1d)));
views.get("fingerprint1").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + 50d*scale));
views.get("fingerprint1").vw.setLeft((int)(0.5d* width - views.get("fingerprint1").vw.getWidth()/2));
views.get("dotmatrix1").vw.setWidth((int)((width * 1d)*0.75));
views.get("dotmatrix1").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + 50d*scale));
// Height is the new width plus 40 scaled units: screen width 400 at scale 1 gives a view 300 wide
// and 340 tall, with left 50.
views.get("dotmatrix1").vw.setHeight((int)((views.get("dotmatrix1").vw.getWidth())+40d*scale));
views.get("dotmatrix1").vw.setLeft((int)(0.5d* width - views.get("dotmatrix1").vw.getWidth()/2));
views.get("pnluserpwd").vw.setTop((int)(views.get("actionbar1").vw.getHeight() + 50d*scale));
views.get("pnluserpwd").vw.setWidth((int)((width * 1d)*0.8));
views.get("pnluserpwd").vw.setLeft((int)(0.5d* width - views.get("pnluserpwd").vw.getWidth()/2));
views.get("lbluserpwdmsg").vw.setTop((int)(0d*scale));
views.get("lbluserpwdmsg").vw.setLeft((int)((views.get("pnluserpwd").vw.getWidth() - views.get("lbluserpwdmsg").vw.getWidth()) / 2d));
views.get("txtusuario").vw.setTop((int)(views.get("lbluserpwdmsg").vw.getHeight() + 30d*scale));
views.get("txtusuario").vw.setLeft((int)((views.get("pnluserpwd").vw.getWidth() - views.get("txtusuario").vw.getWidth()) / 2d));
views.get("txtpassword").vw.setTop((int)((views.get("txtusuario").vw.getTop() + views.get("txtusuario").vw.getHeight()) + 30d*scale));
views.get("txtpassword").vw.setLeft((int)((views.get("pnluserpwd").vw.getWidth() - views.get("txtpassword").vw.getWidth()) / 2d));
views.get("cmdok").vw.setTop((int)((views.get("txtpassword").vw.getTop() + views.get("txtpassword").vw.getHeight()) + 30d*scale));
views.get("cmdok").vw.setLeft((int)((views.get("pnluserpwd").vw.getWidth() - views.get("cmdok").vw.getWidth()) / 2d));
views.get("cmdfinger").vw.setTop((int)((views.get("dotmatrix1").vw.getTop() + views.get("dotmatrix1").vw.getHeight()) + 25d*scale));
// Only the tops follow cmdfinger; the lefts of these three buttons keep their layout values.
views.get("cmddotmatrix").vw.setTop((int)(views.get("cmdfinger").vw.getTop()));
views.get("cmdpassword").vw.setTop((int)(views.get("cmdfinger").vw.getTop()));
	}
}
