/*
 * Builds a header row from a back button, an image and a title. Below it, two 80%-wide centred
 * views and a centred cmdok button are stacked, each positioned from the bottom edge of the view
 * above.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_bloqeotarjetadebito{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("cmdgoback").vw.setTop((int)(0d+ Scale * 100d));
views.get("cmdgoback").vw.setLeft((int)(0d+ Scale * 20d));
// The image sits 3 scaled units above the back button and starts half a button-width past its
// right edge; the title then drops back the same 3 units, lining up with the button's top.
views.get("imageview2").vw.setTop((int)(views.get("cmdgoback").vw.getTop() - (0d+ Scale * 3d)));
views.get("imageview2").vw.setLeft((int)(views.get("cmdgoback").vw.getLeft() + views.get("cmdgoback").vw.getWidth() * 1.5d));
views.get("lbltitulo").vw.setTop((int)(views.get("imageview2").vw.getTop() + (0d+ Scale * 3d)));
views.get("lbltitulo").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth() * 1.2d));
views.get("tarjetas").vw.setTop((int)(0d+ ((views.get("lbltitulo").vw.getTop() + views.get("lbltitulo").vw.getHeight())) + Scale * 20d));
views.get("tarjetas").vw.setWidth((int)(0.8d * ScreenWidth));
views.get("tarjetas").vw.setLeft((int)(0.5d * ScreenWidth - views.get("tarjetas").vw.getWidth() /2));
views.get("motivos").vw.setTop((int)(0d+ ((views.get("tarjetas").vw.getTop() + views.get("tarjetas").vw.getHeight())) + Scale * 10d));
views.get("motivos").vw.setWidth((int)(0.8d * ScreenWidth));
views.get("motivos").vw.setLeft((int)(0.5d * ScreenWidth - views.get("motivos").vw.getWidth() /2));
views.get("cmdok").vw.setTop((int)(0d+ ((views.get("motivos").vw.getTop() + views.get("motivos").vw.getHeight())) + Scale * 20d));
// cmdok keeps its layout width, so only its left edge is computed for centring.
views.get("cmdok").vw.setLeft((int)(0.5d * ScreenWidth - views.get("cmdok").vw.getWidth() /2));
}
}
