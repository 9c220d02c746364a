/*
 * Lays out a one-time-code entry screen. An action bar spans the top, then a title, a destination
 * label, a code field and an OK button are stacked down the centre, each top taken from the bottom
 * of the view above it.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_codeotp{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("actionbar1").vw.setLeft((int)(0));
views.get("actionbar1").vw.setTop((int)(0));
views.get("actionbar1").vw.setWidth((int)(1d * width));
views.get("imghead01").vw.setTop((int)((views.get("actionbar1").vw.getHeight()) + (70d * scale)));
views.get("imghead01").vw.setWidth((int)(0.8d * width));
// The height is 18% of the width just set: a screen 720 wide gives width 576, height 103 after
// truncation and left 360 - 288 = 72.
views.get("imghead01").vw.setHeight((int)(views.get("imghead01").vw.getWidth() * 0.18d));
views.get("imghead01").vw.setLeft((int)((0.5d * width) - (views.get("imghead01").vw.getWidth() / 2)));
// The title is placed from the action bar alone, 30*scale down, so it starts higher than the
// header image at 70*scale.
views.get("lbltitulo").vw.setTop((int)((views.get("actionbar1").vw.getHeight()) + (30d * scale)));
views.get("lbltitulo").vw.setWidth((int)(0.9d * width));
views.get("lbltitulo").vw.setLeft((int)((0.5d * width) - (views.get("lbltitulo").vw.getWidth() / 2)));
views.get("lbldestinootp").vw.setTop((int)((views.get("lbltitulo").vw.getTop() + views.get("lbltitulo").vw.getHeight()) + (20d * scale)));
views.get("lbldestinootp").vw.setWidth((int)(0.7d * width));
views.get("lbldestinootp").vw.setLeft((int)((0.5d * width) - (views.get("lbldestinootp").vw.getWidth() / 2)));
views.get("txtotp").vw.setTop((int)((views.get("lbldestinootp").vw.getTop() + views.get("lbldestinootp").vw.getHeight()) + (5d * scale)));
views.get("txtotp").vw.setWidth((int)(0.5d * width));
views.get("txtotp").vw.setLeft((int)((0.5d * width) - (views.get("txtotp").vw.getWidth() / 2)));
// The gap before the OK button is 50*scale, larger than the 20 and 5 used above.
views.get("cmdok").vw.setTop((int)((views.get("txtotp").vw.getTop() + views.get("txtotp").vw.getHeight()) + (50d * scale)));
views.get("cmdok").vw.setLeft((int)((0.5d * width) - (views.get("cmdok").vw.getWidth() / 2)));
}
}
