/*
 * Lays out a single form. An action bar is pinned across the top-left, with a cuentaorigen field
 * and panel1 stacked under it. webview1 is placed directly below the action bar at full width and
 * height, and the other inputs and a cmdnext button are resized and centred. Positions are derived
 * from widths and tops set earlier in the same method, so the statements depend on running in
 * order.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_transferinterna {

/**
 * Vertical offsets come from the action bar's height as it already stands, because this method
 * never assigns it. With a 56-pixel bar and scale 2, cuentaorigen lands at 56 + 40 = 96 and panel1
 * at 96 + 100 = 196. Views whose top is never assigned here, such as cuentadestino, keep the top
 * they already had. Each value is cast to int, so fractional pixels are dropped: 90% of 321 is
 * 288.9, which is stored as 288.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int width, int height, float scale){
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="actionbar1.Left = 0";
Views.get("actionbar1").vw.setLeft((int)(0));
//BA.debugLine="actionbar1.Top = 0";
Views.get("actionbar1").vw.setTop((int)(0));
//BA.debugLine="actionbar1.Width=100%x";
Views.get("actionbar1").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLine="cuentaorigen.top = actionbar1.Height +20dip";
Views.get("cuentaorigen").vw.setTop((int)(Views.get("actionbar1").vw.getHeight()+20d*scale));
//BA.debugLine="cuentaorigen.Width=90%x";
Views.get("cuentaorigen").vw.setWidth((int)((90d / 100 * width)));
//BA.debugLine="cuentaorigen.left=50%x - cuentaorigen.width/2";
Views.get("cuentaorigen").vw.setLeft((int)(50d / 100 * width - (Views.get("cuentaorigen").vw.getWidth()/2)));
//BA.debugLine="panel1.top = cuentaorigen.top +50dip";
Views.get("panel1").vw.setTop((int)(Views.get("cuentaorigen").vw.getTop()+50d*scale));
//BA.debugLine="panel1.Left= 0dip";
Views.get("panel1").vw.setLeft((int)(0d*scale));
//BA.debugLine="panel1.Width=100%x";
Views.get("panel1").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLine="panel1.height=100%y";
Views.get("panel1").vw.setHeight((int)((100d / 100 * height)));
//BA.debugLine="webview1.top=actionbar1.Height";
Views.get("webview1").vw.setTop((int)(Views.get("actionbar1").vw.getHeight()));
//BA.debugLine="webview1.left=0";
Views.get("webview1").vw.setLeft((int)(0d*scale));
//BA.debugLine="webview1.Width=100%x";
Views.get("webview1").vw.setWidth((int)((100d / 100 * width)));
//BA.debugLine="webview1.height=100%y";
Views.get("webview1").vw.setHeight((int)((100d / 100 * height)));
//BA.debugLine="cuentadestino.Width=90%x";
Views.get("cuentadestino").vw.setWidth((int)((90d / 100 * width)));
//BA.debugLine="cuentadestino.left=50%x - cuentadestino.width/2";
Views.get("cuentadestino").vw.setLeft((int)(50d / 100 * width - (Views.get("cuentadestino").vw.getWidth()/2)));
//BA.debugLine="valortransferir.Width=90%x";
Views.get("valortransferir").vw.setWidth((int)((90d / 100 * width)));
//BA.debugLine="valortransferir.left=50%x - valortransferir.width/2";
Views.get("valortransferir").vw.setLeft((int)(50d / 100 * width - (Views.get("valortransferir").vw.getWidth()/2)));
//BA.debugLine="motivo.Width=90%x";
Views.get("motivo").vw.setWidth((int)((90d / 100 * width)));
//BA.debugLine="motivo.left=50%x - motivo.width/2";
Views.get("motivo").vw.setLeft((int)(50d / 100 * width - (Views.get("motivo").vw.getWidth()/2)));
//BA.debugLine="email.Width=90%x";
Views.get("email").vw.setWidth((int)((90d / 100 * width)));
//BA.debugLine="email.left=50%x - email.width/2";
Views.get("email").vw.setLeft((int)(50d / 100 * width - (Views.get("email").vw.getWidth()/2)));
//BA.debugLine="cmdnext.width=70%x";
Views.get("cmdnext").vw.setWidth((int)((70d / 100 * width)));
//BA.debugLine="cmdnext.left=50%x - cmdnext.width/2";
Views.get("cmdnext").vw.setLeft((int)(50d / 100 * width - (Views.get("cmdnext").vw.getWidth()/2)));
//BA.debugLine="End Sub";
}
}
