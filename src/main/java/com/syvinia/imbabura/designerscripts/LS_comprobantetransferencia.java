/*
 * Lays out a transfer receipt screen from the screen width and density scale. Each step reads
 * positions and sizes set by the steps above it, so the statements must stay in this order. A
 * full-width bar sits at the top, with labels and the datos panel centred below it and two equal
 * buttons sharing a row under the panel.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_comprobantetransferencia {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setWidth((int)(1d*width));
views.get("lbltitulo").vw.setTop((int)(views.get("actionbar1").vw.getTop() + views.get("actionbar1").vw.getHeight() * 1.8));
views.get("lbltitulo").vw.setWidth((int)(0.9d*width));
// Centring needs the width assigned just above: left is half the screen width minus half the view
// width.
views.get("lbltitulo").vw.setLeft((int)(0.5d*width-views.get("lbltitulo").vw.getWidth()/2));
views.get("lbltitulocomprobante").vw.setTop((int)(views.get("actionbar1").vw.getTop() + views.get("actionbar1").vw.getHeight() * 1.4));
views.get("lbltitulocomprobante").vw.setWidth((int)(0.8d*width));
views.get("lbltitulocomprobante").vw.setHeight((int)(views.get("actionbar1").vw.getHeight() * 1.4));
views.get("lbltitulocomprobante").vw.setLeft((int)(0.5d*width-views.get("lbltitulocomprobante").vw.getWidth()/2));
views.get("datos").vw.setTop((int)(views.get("lbltitulocomprobante").vw.getTop() + views.get("lbltitulocomprobante").vw.getHeight() + 60d*scale));
views.get("datos").vw.setWidth((int)(0.7d*width));
views.get("datos").vw.setLeft((int)(0.5d*width-views.get("datos").vw.getWidth()/2));
views.get("datos").vw.setHeight((int)(230d*scale));
// Starts 45 scaled units above the top of datos, so the image overlaps the panel's upper edge.
views.get("imgsuccess").vw.setTop((int)(views.get("datos").vw.getTop() - 45d*scale));
views.get("imgsuccess").vw.setLeft((int)(0.5d*width-views.get("imgsuccess").vw.getWidth()/2));
views.get("cmdok").vw.setTop((int)(views.get("datos").vw.getTop() + views.get("datos").vw.getHeight() + 30d*scale));
// Each button is half the label width less 5 units, and there is a 10-unit gap between them, so
// the pair spans the label exactly. With width 1000 the label is 800 wide at left 100, and the
// buttons run from 100 to 900, give or take integer truncation.
views.get("cmdok").vw.setWidth((int)((views.get("lbltitulocomprobante").vw.getWidth() / 2.0) - 5d*scale));
views.get("cmdok").vw.setLeft((int)(views.get("lbltitulocomprobante").vw.getLeft()));
views.get("cmdnueva").vw.setTop((int)(views.get("datos").vw.getTop() + views.get("datos").vw.getHeight() + 30d*scale));
views.get("cmdnueva").vw.setWidth((int)(views.get("cmdok").vw.getWidth()));
views.get("cmdnueva").vw.setLeft((int)(views.get("cmdok").vw.getLeft() + views.get("cmdok").vw.getWidth() + 10d*scale));

}
}
