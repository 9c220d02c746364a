/*
 * Lays out a confirmation screen. The back button is placed at fixed scaled offsets, and the image
 * and title follow it in a row. The lbldatos label and the OK button are stacked and centred
 * below, each position derived from views already placed.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_confirmar {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("cmdgoback").vw.setTop((int)(100d*scale));
views.get("cmdgoback").vw.setLeft((int)(20d*scale));
views.get("imageview2").vw.setTop((int)(views.get("cmdgoback").vw.getTop() - 3d*scale));
views.get("imageview2").vw.setLeft((int)(views.get("cmdgoback").vw.getLeft() + views.get("cmdgoback").vw.getWidth() * 1.5));
// Undoes the image's 3-unit lift so the title's top lines up with the back button's top.
views.get("lbltitulo").vw.setTop((int)(views.get("imageview2").vw.getTop() + 3d*scale));
views.get("lbltitulo").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth() * 1.2));
views.get("lbldatos").vw.setTop((int)(views.get("cmdgoback").vw.getTop() + views.get("cmdgoback").vw.getHeight() * 1.8));
views.get("lbldatos").vw.setWidth((int)(0.8d*width));
views.get("lbldatos").vw.setLeft((int)(0.5d*width-views.get("lbldatos").vw.getWidth()/2));
views.get("cmdok").vw.setTop((int)(views.get("lbldatos").vw.getTop() + views.get("lbldatos").vw.getHeight() + 40d*scale));
views.get("cmdok").vw.setLeft((int)(0.5d*width-views.get("cmdok").vw.getWidth()/2));

}
}
