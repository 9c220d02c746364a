/*
 * Lays out a card receipt screen like the transfer receipt. It adds a fixed-height data block, a
 * success image overlapping the block's top edge and two buttons side by side below it.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_comprobantetarjetamutualista{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));
views.get("lbltitulo").vw.setTop((int)((views.get("actionbar1").vw.getTop()) + (views.get("actionbar1").vw.getHeight() * 1.8d)));
views.get("lbltitulo").vw.setWidth((int)(0.9d * width));
views.get("lbltitulo").vw.setLeft((int)((0.5d * width) - (views.get("lbltitulo").vw.getWidth() / 2)));
views.get("lbltitulocomprobante").vw.setTop((int)((views.get("actionbar1").vw.getTop()) + (views.get("actionbar1").vw.getHeight() * 1.4d)));
views.get("lbltitulocomprobante").vw.setWidth((int)(0.8d * width));
// The receipt title's height is also tied to the action bar, at 1.4 times its height, so the data
// block's top follows the bar's size.
views.get("lbltitulocomprobante").vw.setHeight((int)(views.get("actionbar1").vw.getHeight() * 1.4d));
views.get("lbltitulocomprobante").vw.setLeft((int)((0.5d * width) - (views.get("lbltitulocomprobante").vw.getWidth() / 2)));
views.get("datos").vw.setTop((int)((views.get("lbltitulocomprobante").vw.getTop() + views.get("lbltitulocomprobante").vw.getHeight()) + (60d * scale)));
views.get("datos").vw.setWidth((int)(0.7d * width));
views.get("datos").vw.setLeft((int)((0.5d * width) - (views.get("datos").vw.getWidth() / 2)));
views.get("datos").vw.setHeight((int)(230d * scale));
// The image's top is 45*scale above the data block's top, so it overlaps that edge; it is centred
// but keeps its own size.
views.get("imgsuccess").vw.setTop((int)((views.get("datos").vw.getTop()) - (45d * scale)));
views.get("imgsuccess").vw.setLeft((int)((0.5d * width) - (views.get("imgsuccess").vw.getWidth() / 2)));
views.get("cmdok").vw.setTop((int)((views.get("datos").vw.getTop() + views.get("datos").vw.getHeight()) + (30d * scale)));
// Together the two buttons span exactly the title's width. With width 720 and scale 2, the title
// is 576 wide at left 72, OK is 288 - 10 = 278 wide at 72, and the second button runs from 72 +
// 278 + 20 = 370 to 648.
views.get("cmdok").vw.setWidth((int)((views.get("lbltitulocomprobante").vw.getWidth() / 2d) - (5d * scale)));
views.get("cmdok").vw.setLeft((views.get("lbltitulocomprobante").vw.getLeft()));
views.get("cmdnueva").vw.setTop((int)((views.get("datos").vw.getTop() + views.get("datos").vw.getHeight()) + (30d * scale)));
views.get("cmdnueva").vw.setWidth((views.get("cmdok").vw.getWidth()));
views.get("cmdnueva").vw.setLeft((int)((views.get("cmdok").vw.getLeft() + views.get("cmdok").vw.getWidth()) + (10d * scale)));
}
}
