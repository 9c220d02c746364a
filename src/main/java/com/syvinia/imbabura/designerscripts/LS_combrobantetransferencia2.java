/*
 * Lays out a transfer receipt screen. It places a full-width action bar, two titles positioned
 * from the action bar's height, a data block under the second title and a centred OK button under
 * the data.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_combrobantetransferencia2{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));
// Tops scale with the action bar height: a bar 112 high puts this title at 201 and the next one at
// 156, so the receipt title sits higher.
views.get("lbltitulo").vw.setTop((int)((views.get("actionbar1").vw.getTop()) + (views.get("actionbar1").vw.getHeight() * 1.8d)));
views.get("lbltitulo").vw.setWidth((int)(0.9d * width));
views.get("lbltitulo").vw.setLeft((int)((0.5d * width) - (views.get("lbltitulo").vw.getWidth() / 2)));
views.get("lbltitulocomprobante").vw.setTop((int)((views.get("actionbar1").vw.getTop()) + (views.get("actionbar1").vw.getHeight() * 1.4d)));
views.get("lbltitulocomprobante").vw.setWidth((int)(0.8d * width));
views.get("lbltitulocomprobante").vw.setLeft((int)((0.5d * width) - (views.get("lbltitulocomprobante").vw.getWidth() / 2)));
// Only the receipt title feeds the data block's top; no later view uses the other title's
// position.
views.get("datos").vw.setTop((int)((views.get("lbltitulocomprobante").vw.getTop() + views.get("lbltitulocomprobante").vw.getHeight()) + ((20d) * scale)));
views.get("datos").vw.setWidth((int)(0.9d * width));
views.get("datos").vw.setLeft((int)((0.5d * width) - (views.get("datos").vw.getWidth() / 2)));
views.get("cmdok").vw.setTop((int)((views.get("datos").vw.getTop() + views.get("datos").vw.getHeight()) + ((30d) * scale)));
views.get("cmdok").vw.setLeft((int)((0.5d * width) - (views.get("cmdok").vw.getWidth() / 2)));
}
}
