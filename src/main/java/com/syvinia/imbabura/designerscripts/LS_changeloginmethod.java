/*
 * Positions the views of a login-method screen in a fixed order, because each step reads a
 * position or size written for an earlier view. A back button goes at a fixed scaled offset, with
 * an image and a title to its right, and two equal square buttons are stacked below with a label
 * centred beside each.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

//B4A=true
public class LS_changeloginmethod{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("cmdgoback").vw.setTop((int)((100d) * scale));
views.get("cmdgoback").vw.setLeft((int)((20d) * scale));
// The image sits 3*scale above the back button and starts half a button-width past its right edge.
// With scale 2 and a button at left 40 that is 60 wide, this gives top 194 and left 130.
views.get("imageview2").vw.setTop((int)((views.get("cmdgoback").vw.getTop()) - ((3d) * scale)));
views.get("imageview2").vw.setLeft((int)((views.get("cmdgoback").vw.getLeft()) + (views.get("cmdgoback").vw.getWidth() * 1.5)));
// Adding the 3*scale back puts the title's top level with the back button's top.
views.get("lbltitulo").vw.setTop((int)(((views.get("imageview2").vw.getTop()) + ((3d) * scale))));
views.get("lbltitulo").vw.setLeft((int)((views.get("imageview2").vw.getLeft()) + (views.get("imageview2").vw.getWidth() * 1.2)));
views.get("cmdloginhuella").vw.setTop((int)((views.get("lbltitulo").vw.getTop()) + (views.get("lbltitulo").vw.getHeight() * 2.5)));
views.get("cmdloginhuella").vw.setLeft((int)(0.15d * width));
views.get("cmdloginhuella").vw.setHeight((int)(80d * scale));
// The width copies the height just set, so the button is square, and the button below copies both
// values.
views.get("cmdloginhuella").vw.setWidth((views.get("cmdloginhuella").vw.getHeight()));
views.get("cmdloginpatron").vw.setTop((int)((views.get("cmdloginhuella").vw.getTop()) + (views.get("cmdloginhuella").vw.getHeight() * 1.25)));
views.get("cmdloginpatron").vw.setLeft((views.get("cmdloginhuella").vw.getLeft()));
views.get("cmdloginpatron").vw.setHeight((views.get("cmdloginhuella").vw.getHeight()));
views.get("cmdloginpatron").vw.setWidth((views.get("cmdloginhuella").vw.getWidth()));
// Centres the label vertically on its button: a button at top 300 and 160 high, with a label 50
// high, gives 300 + 80 - 25 = 355.
views.get("lblhuella").vw.setTop((int)(((views.get("cmdloginhuella").vw.getTop()) + (views.get("cmdloginhuella").vw.getHeight() / 2d) - (views.get("lblhuella").vw.getHeight() / 2))));
views.get("lblhuella").vw.setLeft((int)(((views.get("cmdloginhuella").vw.getLeft() + views.get("cmdloginhuella").vw.getWidth()) + (0.05d * width))));
// The width stretches the label so its right edge lands at 90% of the screen width, whatever left
// was computed above.
views.get("lblhuella").vw.setWidth((int)(((0.9d * width) - views.get("lblhuella").vw.getLeft())));
views.get("lblpatron").vw.setTop((int)(((views.get("cmdloginpatron").vw.getTop()) + (views.get("cmdloginpatron").vw.getHeight() / 2d) - (views.get("lblpatron").vw.getHeight() / 2))));
views.get("lblpatron").vw.setLeft((int)((views.get("cmdloginhuella").vw.getLeft() + views.get("cmdloginhuella").vw.getWidth()) + (0.05d * width)));
views.get("lblpatron").vw.setWidth((int)(((0.9d * width) - views.get("lblpatron").vw.getLeft())));
}
}
