/*
 * Lays out a header row and a scroll area from the screen size. A back button sits at fixed dip
 * offsets, an image and a title are chained to its right, and a full-width scroll view below them
 * fills the remaining height. Later steps read positions set by earlier ones, so the statement
 * order must stay.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_transferenciaexterna {


/**
 * Pixel example with width 1080, height 1920, scale 3 and a 90-pixel-square back button: button
 * top 300, left 60; image top 291, left 60+135=195; scroll view top 300+135=435, left 540-540=0,
 * height 1920-435=1485. A key absent from views makes get return null, and the following call
 * throws.
 */
public static void LS_general (LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views,
	int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="cmdgoback.top= 100dip";
views.get("cmdgoback").vw.setTop((int)((100d * scale)));
//BA.debugLine="cmdgoback.left = 20dip";
views.get("cmdgoback").vw.setLeft((int)((20d * scale)));
//BA.debugLine="imageview2.top=cmdgoback.top-3dip";
views.get("imageview2").vw.setTop((int)(views.get("cmdgoback").vw.getTop()-(3d * scale)));
//BA.debugLine="imageview2.left=cmdgoback.left+cmdgoback.Width*1.5";
views.get("imageview2").vw.setLeft((int)(views.get("cmdgoback").vw.getLeft()+views.get("cmdgoback").vw.getWidth()*1.5));
//BA.debugLine="lbltitulo.top=imageview2.TOp+3dip";
views.get("lbltitulo").vw.setTop((int)(views.get("imageview2").vw.getTop()+(3d * scale)));
//BA.debugLine="lbltitulo.left=imageview2.Left+imageview2.Width*1.2";
views.get("lbltitulo").vw.setLeft((int)(views.get("imageview2").vw.getLeft()+views.get("imageview2").vw.getWidth()*1.2));
//BA.debugLine="ScrollView1.top = cmdgoback.top+cmdgoback.Height*1.5";
views.get("scrollview1").vw.setTop((int)(views.get("cmdgoback").vw.getTop()+views.get("cmdgoback").vw.getHeight()*1.5));
//BA.debugLine="ScrollView1.Width = 100%x";
views.get("scrollview1").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLine="ScrollView1.left = 50%x - ScrollView1.Width/2";
views.get("scrollview1").vw.setLeft((int)((50d / 100 * width)-views.get("scrollview1").vw.getWidth()/2));
//BA.debugLine="ScrollView1.Height = 100%y - ScrollView1.top";
views.get("scrollview1").vw.setHeight((int)((100d / 100 * height)-views.get("scrollview1").vw.getTop()));
}
}
