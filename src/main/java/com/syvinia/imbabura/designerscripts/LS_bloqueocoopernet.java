/*
 * Places a back button, an image and a title in a row near the top. It then centres an 80%-wide
 * view 15 scaled units below the title and a cmdok button 20 units below that.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_bloqueocoopernet{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("cmdgoback").vw.setTop((int)(0d+ Scale * 100d));
views.get("cmdgoback").vw.setLeft((int)(0d+ Scale * 20d));
views.get("imageview2").vw.setTop((int)(views.get("cmdgoback").vw.getTop() - (0d+ Scale * 3d)));
views.get("imageview2").vw.setLeft((int)(views.get("cmdgoback").vw.getLeft() + views.get("cmdgoback").vw.getWidth() * 1.5d));
views.get("lbltitulo").vw.setTop((int)(views.get("imageview2").vw.getTop() + (0d+ Scale * 3d)));
views.get("lbltitulo").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth() * 1.2d));
views.get("motivos").vw.setTop((int)(0d+ ((views.get("lbltitulo").vw.getTop() + views.get("lbltitulo").vw.getHeight())) + Scale * 15d));
views.get("motivos").vw.setWidth((int)(0.8d * ScreenWidth));
// On a 480 px screen the view is 384 px wide, and its left edge is 240 - 192 = 48.
views.get("motivos").vw.setLeft((int)(0.5d * ScreenWidth - views.get("motivos").vw.getWidth() /2));
views.get("cmdok").vw.setTop((int)(0d+ ((views.get("motivos").vw.getTop() + views.get("motivos").vw.getHeight())) + Scale * 20d));
// Centring uses cmdok's own width from the layout, since the script never sets it.
views.get("cmdok").vw.setLeft((int)(0.5d * ScreenWidth - views.get("cmdok").vw.getWidth() /2));
}
}
