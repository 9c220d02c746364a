/*
 * Builds a horizontally centered login column: a header image sized from the screen width, a 3:4
 * avatar half the screen tall, a login button as wide as the avatar, and three 20-unit text rows
 * stacked with no gap. Previous and next buttons flank the avatar at 40% of the height, and
 * btnlink gets the avatar's exact bounds. Every position reads the final size of the view above
 * it, so the order of the statements matters.
 */
package com.syvinia.imbabura.designerscripts;

//Actual scripts
public class LS_menulogin{
 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3); 
		// Screens less than 1.6 times as tall as they are wide get a header at 70% of the width,
		// taller ones 80%. At 720 by 1280 the ratio is about 1.78, which gives 576.
		if ((height*1d) / (width*1d) < 1.6) {
    			views.get("imghead01").vw.setWidth((int)((width * 1d)*0.70d));
    			views.get("avatar").vw.setWidth((int)((views.get("imghead01").vw.getWidth()*0.80d)));
		}else {
    			views.get("imghead01").vw.setWidth((int)((width * 1d)*0.80d));
    			views.get("avatar").vw.setWidth((int)((views.get("imghead01").vw.getWidth()*0.80d)));
		}
views.get("imghead01").vw.setTop((int)((height * 1d)*0.08d));
// Header height is 18% of its width, so 576 gives 103 after truncation.
views.get("imghead01").vw.setHeight((int)(((views.get("imghead01").vw.getWidth())*0.18d)));
views.get("imghead01").vw.setLeft((int)((0.5d* width - views.get("imghead01").vw.getWidth()/2)));
views.get("avatar").vw.setTop((int)((views.get("imghead01").vw.getHeight() + views.get("imghead01").vw.getTop()) + (height * 1d)*0.05d));
views.get("avatar").vw.setHeight((int)((height * 1d)*0.50d));
// Width is three quarters of the height: a screen 1280 tall gives a 640 by 480 avatar, and
// centering on 720 puts its left at 120.
views.get("avatar").vw.setWidth((int)(((views.get("avatar").vw.getHeight())/4d*3d)));
views.get("avatar").vw.setLeft((int)((0.5d* width - views.get("avatar").vw.getWidth()/2)));
views.get("cmdlogin").vw.setTop((int)((views.get("avatar").vw.getTop() + views.get("avatar").vw.getHeight()) + 20d*scale));
views.get("cmdlogin").vw.setWidth((int)((views.get("avatar").vw.getWidth())));
// Centers cmdlogin on the avatar's midpoint. Since the widths are equal, it lands on the avatar's
// left edge, up to rounding of the halves.
views.get("cmdlogin").vw.setLeft((int)((views.get("avatar").vw.getLeft() + views.get("avatar").vw.getWidth() / 2) - views.get("cmdlogin").vw.getWidth() / 2));
views.get("lbldesbloqueo").vw.setTop((int)((views.get("cmdlogin").vw.getTop() + views.get("cmdlogin").vw.getHeight()) + 10d*scale));
views.get("lbldesbloqueo").vw.setWidth((int)((views.get("cmdlogin").vw.getWidth())));
views.get("lbldesbloqueo").vw.setLeft((int)((views.get("cmdlogin").vw.getLeft() + views.get("cmdlogin").vw.getWidth() / 2) - views.get("lbldesbloqueo").vw.getWidth() / 2));
views.get("lbldesbloqueo").vw.setHeight((int)(20d*scale));
views.get("label3").vw.setTop((int)((views.get("lbldesbloqueo").vw.getTop() + views.get("lbldesbloqueo").vw.getHeight())));
views.get("label3").vw.setWidth((int)((views.get("lbldesbloqueo").vw.getWidth())));
views.get("label3").vw.setLeft((int)((views.get("lbldesbloqueo").vw.getLeft() + views.get("lbldesbloqueo").vw.getWidth() / 2) - views.get("label3").vw.getWidth() / 2));
views.get("label3").vw.setHeight((int)(20d*scale));
// Height is set before the top here, but the top only reads label3, so this order does not change
// the result.
views.get("lblotracuenta").vw.setHeight((int)(20d*scale));
views.get("lblotracuenta").vw.setTop((int)((views.get("label3").vw.getTop() + views.get("label3").vw.getHeight())));
views.get("lblotracuenta").vw.setWidth((int)((views.get("lbldesbloqueo").vw.getWidth())));
views.get("lblotracuenta").vw.setLeft((int)((views.get("lbldesbloqueo").vw.getLeft() + views.get("lbldesbloqueo").vw.getWidth() / 2) - views.get("lblotracuenta").vw.getWidth() / 2));
views.get("btnprev").vw.setLeft((int)(views.get("avatar").vw.getLeft() - views.get("btnprev").vw.getWidth()));
views.get("btnprev").vw.setTop((int)((height * 1d)*0.40d));
views.get("btnnext").vw.setLeft((int)(views.get("avatar").vw.getLeft() + views.get("avatar").vw.getWidth()));
views.get("btnnext").vw.setTop((int)((height * 1d)*0.40d));
views.get("btnlink").vw.setHeight((int)(views.get("avatar").vw.getHeight()));
views.get("btnlink").vw.setWidth((int)(views.get("avatar").vw.getWidth()));
views.get("btnlink").vw.setTop((int)(views.get("avatar").vw.getTop()));
views.get("btnlink").vw.setLeft((int)(views.get("avatar").vw.getLeft()));
	}
}
