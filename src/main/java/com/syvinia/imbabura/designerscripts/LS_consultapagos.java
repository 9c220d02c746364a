/*
 * Lays out a payment query form. A header row of back button, image and label comes first. An
 * account field and two date fields follow, stacked and centred at 80% of the screen width, with a
 * centred OK button last. Each field's top is the previous field's bottom plus a scaled gap, so
 * the order of statements matters.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_consultapagos {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("cmdgoback").vw.setTop((int)(100d*scale));
views.get("cmdgoback").vw.setLeft((int)(20d*scale));
views.get("imageview2").vw.setTop((int)(views.get("cmdgoback").vw.getTop()));
views.get("imageview2").vw.setLeft((int)(views.get("cmdgoback").vw.getLeft() + views.get("cmdgoback").vw.getWidth() * 1.5));
// Unlike the confirmation layouts, the image and label share the back button's top exactly. The
// label sits 1.5 image widths to the right of the image's left edge.
views.get("label1").vw.setTop((int)(views.get("imageview2").vw.getTop()));
views.get("label1").vw.setLeft((int)(views.get("imageview2").vw.getLeft() + views.get("imageview2").vw.getWidth() * 1.5));
views.get("txtcuenta").vw.setTop((int)(views.get("cmdgoback").vw.getTop() + views.get("cmdgoback").vw.getHeight() + 20d*scale));
views.get("txtcuenta").vw.setWidth((int)(0.8d*width));
views.get("txtcuenta").vw.setLeft((int)(0.5d*width-views.get("txtcuenta").vw.getWidth()/2));
views.get("txtfechaini").vw.setTop((int)(views.get("txtcuenta").vw.getTop() + views.get("txtcuenta").vw.getHeight() + 10d*scale));
// Copies the account field's width so all three fields line up; with width 1000 each is 800 wide
// at left 100.
views.get("txtfechaini").vw.setWidth((int)(views.get("txtcuenta").vw.getWidth()));
views.get("txtfechaini").vw.setLeft((int)(0.5d*width-views.get("txtfechaini").vw.getWidth()/2));
views.get("txtfechafin").vw.setTop((int)(views.get("txtfechaini").vw.getTop() + views.get("txtfechaini").vw.getHeight() + 10d*scale));
views.get("txtfechafin").vw.setWidth((int)(views.get("txtfechaini").vw.getWidth()));
views.get("txtfechafin").vw.setLeft((int)(0.5d*width-views.get("txtfechafin").vw.getWidth()/2));
views.get("cmdok").vw.setTop((int)(views.get("txtfechafin").vw.getTop() + views.get("txtfechafin").vw.getHeight() + 20d*scale));
views.get("cmdok").vw.setLeft((int)(0.5d*width-views.get("cmdok").vw.getWidth()/2));

}
}
