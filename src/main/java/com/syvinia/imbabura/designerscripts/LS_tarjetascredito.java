/*
 * Lays out a screen by stacking views from top to bottom: the action bar, "cortes", "tarjetas", a
 * row of two buttons, and a web view that takes the remaining height. Each view's top is computed
 * from the position and height of the view above it, so the statements must run in this order.
 * Heights are set here only for the buttons and the web view; the other views keep the heights
 * they already had. Every view is looked up by name, and a missing key makes get return null,
 * which throws a NullPointerException.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_tarjetascredito {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// sk is 1.0, so every sk* product below equals the plain fraction.
		double sk=1.0;
		views.get("actionbar1").vw.setLeft((int)(0d*width));
		views.get("actionbar1").vw.setWidth((int)((0d + sk*1) * width) - (int)(0d*width));
		
		// Top is 1.3 times the action bar height: a 56 px bar gives 72.8, truncated to 72.
		views.get("cortes").vw.setTop((int)((0d + views.get("actionbar1").vw.getHeight() + 0d*height)*1.3d));
		views.get("cortes").vw.setWidth((int)((0d + sk*0.9d) * width) - (int)(0d*width));
		// Centres the view using half the width minus half the view's width: a width of 1080 gives
		// a view width of 972 and a left of 540 - 486 = 54.
		views.get("cortes").vw.setLeft((int)(sk*0.5d*width - views.get("cortes").vw.getWidth() / 2));
		
		// tarjetas ubicada bajo la de cortes
		views.get("tarjetas").vw.setTop((int)(0d + views.get("cortes").vw.getTop() + views.get("cortes").vw.getHeight()*(1 + sk*0.25d)));
		views.get("tarjetas").vw.setWidth((int)((0d + sk*0.9d) * width) - (int)(0d*width));
		views.get("tarjetas").vw.setLeft((int)(sk*0.5d*width - views.get("tarjetas").vw.getWidth() / 2));
		
		// botones izquierdo y derecho inferior
		views.get("cmdok").vw.setTop((int)(views.get("tarjetas").vw.getTop() + views.get("tarjetas").vw.getHeight()*(1+sk*0.25d)));
		// Both buttons split the tarjetas width with a 10*scale gap between them: a width of 972
		// at scale 2 gives each button 486 - 10 = 476.
		views.get("cmdok").vw.setWidth((int)(views.get("tarjetas").vw.getWidth() / 2.0 - 5.0 * scale));
		views.get("cmdok").vw.setLeft(views.get("tarjetas").vw.getLeft());
		views.get("cmdok").vw.setHeight(views.get("tarjetas").vw.getHeight());
		
		views.get("cmdpagar").vw.setHeight(views.get("tarjetas").vw.getHeight());
		views.get("cmdpagar").vw.setTop(views.get("cmdok").vw.getTop());
		views.get("cmdpagar").vw.setWidth(views.get("cmdok").vw.getWidth());
		// The left edge skips cmdok plus the gap, so the right edge falls at tarjetas left + 476 +
		// 20 + 476, which matches the right edge of tarjetas.
		views.get("cmdpagar").vw.setLeft((int)(views.get("tarjetas").vw.getLeft() + views.get("cmdok").vw.getWidth() + 10.0 * scale));
		
		// WebView
		views.get("webview1").vw.setTop((int)(0d + views.get("cmdok").vw.getTop() + views.get("cmdok").vw.getHeight()*(1 + sk*0.25d)));
		views.get("webview1").vw.setWidth((int)((0d + sk*1) * width) - (int)(0d*width));
		views.get("webview1").vw.setLeft((int)(sk*0.5d*width - views.get("webview1").vw.getWidth() / 2));
		// Fills the height down to 10*scale above the bottom; a top closer than that gives a zero
		// or negative height.
		views.get("webview1").vw.setHeight((int)(height - views.get("webview1").vw.getTop() - 10.0 * scale));
	}

}
