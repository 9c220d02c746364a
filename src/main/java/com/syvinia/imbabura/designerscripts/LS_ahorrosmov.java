/*
 * Stacks a full-width bar, a fixed-height web view, two date fields, a row of three buttons and a
 * second web view filling the rest of the screen. Most positions are read from views placed
 * earlier, so the statements must keep this order.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_ahorrosmov{

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int ScreenWidth, int ScreenHeight, float Scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
views.get("actionbar1").vw.setLeft((int)(0d));
views.get("actionbar1").vw.setTop((int)(0d));
views.get("actionbar1").vw.setWidth((int)(0d+ ScreenWidth * 1d));
views.get("webview1").vw.setTop((int)(views.get("actionbar1").vw.getHeight()));
views.get("webview1").vw.setWidth((int)(0d+ ScreenWidth * 1d));
views.get("webview1").vw.setLeft((int)((0.5d * ScreenWidth - views.get("webview1").vw.getWidth() /2)));
// Fixed at 265 scaled units rather than filling the screen, leaving the remaining height for the
// second web view.
views.get("webview1").vw.setHeight((int)(0d+ Scale * 265d));
views.get("txtfechaini").vw.setTop((int)(0d+ Scale * 215d));
// Date fields centre on 26% and 74% of the width: with a 480 px screen and 100 px fields the lefts
// truncate to 74 and 305.
views.get("txtfechaini").vw.setLeft((int)(0.26d * ScreenWidth - views.get("txtfechaini").vw.getWidth() /2));
views.get("txtfechafin").vw.setTop((int)(views.get("txtfechaini").vw.getTop()));
views.get("txtfechafin").vw.setLeft((int)(0.74d * ScreenWidth - views.get("txtfechafin").vw.getWidth() /2));
views.get("cmdok").vw.setTop((int)(0d+ ((views.get("txtfechafin").vw.getTop() + views.get("txtfechafin").vw.getHeight())) + Scale * 10d));
views.get("cmdok").vw.setLeft((int)(0.1d * views.get("actionbar1").vw.getWidth()));
// With a 480 px bar and Scale 1, cmdok starts at 48 and is 128 - 5 = 123 wide.
views.get("cmdok").vw.setWidth((int)(0.8d * views.get("actionbar1").vw.getWidth() / 3d - (0d+ Scale * 5d)));
views.get("cmdtransferencia").vw.setTop((int)(views.get("cmdok").vw.getTop()));
views.get("cmdtransferencia").vw.setLeft((int)(0d+ ((views.get("cmdok").vw.getLeft() + views.get("cmdok").vw.getWidth())) + (0d+ Scale * 5d)));
views.get("cmdtransferencia").vw.setWidth((int)(views.get("cmdok").vw.getWidth()));
views.get("cmdtarjeta").vw.setTop((int)(views.get("cmdtransferencia").vw.getTop()));
views.get("cmdtarjeta").vw.setLeft((int)(0d+ ((views.get("cmdtransferencia").vw.getLeft() + views.get("cmdtransferencia").vw.getWidth())) + (0d+ Scale * 5d)));
// The last button gets 5 extra units; at Scale 1 on a 480 px bar the row ends at 432, which is 90%
// of the bar.
views.get("cmdtarjeta").vw.setWidth((int)(views.get("cmdtransferencia").vw.getWidth() + (0d+ Scale * 5d)));
views.get("webview2").vw.setTop((int)((views.get("webview1").vw.getTop() + views.get("webview1").vw.getHeight())));
views.get("webview2").vw.setWidth((int)(0d+ ScreenWidth * 1d));
views.get("webview2").vw.setLeft((int)((0.5d * ScreenWidth - views.get("webview2").vw.getWidth() /2)));
// Screen height minus webview1's bottom edge, so this view ends at the screen bottom.
views.get("webview2").vw.setHeight((int)(0d+ ScreenHeight * 1d-(views.get("webview1").vw.getTop() + views.get("webview1").vw.getHeight())));
}
}
