/*
 * Lays out a request confirmation screen in the same order as the other confirmation layouts. The
 * back button sits at fixed scaled offsets with the image and title to its right. The datos view
 * and the OK button are centred beneath, each derived from views already placed.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_confirmarsolicitudtd {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("cmdgoback").vw.setTop((int)(100d*scale));
views.get("cmdgoback").vw.setLeft((int)(20d*scale));
views.get("imageview2").vw.setTop((int)(views.get("cmdgoback").vw.getTop() - 3d*scale));
views.get("imageview2").vw.setLeft((int)(views.get("cmdgoback").vw.getLeft() + views.get("cmdgoback").vw.getWidth() * 1.5));
views.get("lbltitulo").vw.setTop((int)(views.get("imageview2").vw.getTop() + 3d*scale));
views.get("lbltitulo").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth() * 1.2));
views.get("datos").vw.setTop((int)(views.get("cmdgoback").vw.getTop() + views.get("cmdgoback").vw.getHeight() * 1.8));
views.get("datos").vw.setWidth((int)(0.8d*width));
views.get("datos").vw.setLeft((int)(0.5d*width-views.get("datos").vw.getWidth()/2));
// The button is moved but not resized, so its designer width drives the centring; it sits 40
// scaled units below datos.
views.get("cmdok").vw.setTop((int)(views.get("datos").vw.getTop() + views.get("datos").vw.getHeight() + 40d*scale));
views.get("cmdok").vw.setLeft((int)(0.5d*width-views.get("cmdok").vw.getWidth()/2));

}
}
