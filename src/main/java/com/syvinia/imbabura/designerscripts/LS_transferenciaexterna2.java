/*
 * Lays out a vertically stacked form on one screen. Each field's width is a percentage of the
 * screen width, and the field is centered by subtracting half that width from the midpoint, so
 * width must be set before left. Most fields start a fixed 50dip below the previous field's top,
 * whatever their height. The detail view and the confirm button instead start below the bottom
 * edge of the view above. The button beside the second field is right-aligned to it and keeps its
 * own size.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds only the static layout method and keeps no state between calls.
 */
public class LS_transferenciaexterna2 {


/**
 * Widths are taken from width in pixels, dip offsets are multiplied by scale, and each int cast
 * drops the fraction. Example with width 1080 and scale 3: cuentadb top 30, width 864, left
 * 540-432=108; cuentacr top 180; with add 120 wide, add left is 108+864-120=852; datoscuentacr
 * width 810, left 135. Every key must be present in views, because get returns null for a missing
 * one and the next call throws.
 */
public static void LS_general (LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views,
	int width, int height, float scale) {
// Heights of datoscuentacr, mensaje and cmdok are never set here. The gaps below datoscuentacr and
// mensaje therefore depend on the heights those views already have when this runs.
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="cuentadb.top = 10dip";
views.get("cuentadb").vw.setTop((int)((10d * scale)));
//BA.debugLine="cuentadb.Width = 80%x";
views.get("cuentadb").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="cuentadb.left = 50%x - cuentadb.width / 2";
views.get("cuentadb").vw.setLeft((int)((50d / 100 * width)-views.get("cuentadb").vw.getWidth() / 2));
//BA.debugLine="cuentacr.top = cuentadb.top + 50dip";
views.get("cuentacr").vw.setTop((int)(views.get("cuentadb").vw.getTop()+(50d * scale)));
//BA.debugLine="cuentacr.width = 80%x";
views.get("cuentacr").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="cuentacr.left = 50%x - cuentacr.width / 2";
views.get("cuentacr").vw.setLeft((int)((50d / 100 * width)-views.get("cuentacr").vw.getWidth() / 2));
//BA.debugLine="add.top = cuentacr.top";
views.get("add").vw.setTop((int)(views.get("cuentacr").vw.getTop()));
//BA.debugLine="add.left = cuentacr.left+cuentacr.width- add.width";
views.get("add").vw.setLeft((int)(views.get("cuentacr").vw.getLeft()+views.get("cuentacr").vw.getWidth()-views.get("add").vw.getWidth()));
//BA.debugLine="datoscuentacr.top = cuentacr.top+50dip";
views.get("datoscuentacr").vw.setTop((int)(views.get("cuentacr").vw.getTop()+(50d * scale)));
//BA.debugLine="datoscuentacr.width = 75%x";
views.get("datoscuentacr").vw.setWidth((int)((75d / 100 * width)));
//BA.debugLine="datoscuentacr.left = 50%x - datoscuentacr.width/2";
views.get("datoscuentacr").vw.setLeft((int)((50d / 100 * width)-views.get("datoscuentacr").vw.getWidth()/2));
//BA.debugLine="email.top = datoscuentacr.top+datoscuentacr.Height + 10dip";
views.get("email").vw.setTop((int)(views.get("datoscuentacr").vw.getTop()+views.get("datoscuentacr").vw.getHeight()+(10d * scale)));
//BA.debugLine="email.width = 80%x";
views.get("email").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="email.left = 50%x - email.width / 2";
views.get("email").vw.setLeft((int)((50d / 100 * width)-views.get("email").vw.getWidth() / 2));
//BA.debugLine="telefonomovil.top = email.top + 50dip";
views.get("telefonomovil").vw.setTop((int)(views.get("email").vw.getTop()+(50d * scale)));
//BA.debugLine="telefonomovil.width = 80%x";
views.get("telefonomovil").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="telefonomovil.left = 50%x - telefonomovil.width/2";
views.get("telefonomovil").vw.setLeft((int)((50d / 100 * width)-views.get("telefonomovil").vw.getWidth()/2));
//BA.debugLine="monto.top = telefonomovil.top + 50dip";
views.get("monto").vw.setTop((int)(views.get("telefonomovil").vw.getTop()+(50d * scale)));
//BA.debugLine="monto.width = 80%x";
views.get("monto").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="monto.left = 50%x - monto.width/2";
views.get("monto").vw.setLeft((int)((50d / 100 * width)-views.get("monto").vw.getWidth()/2));
//BA.debugLine="motivo.top = monto.top + 50dip";
views.get("motivo").vw.setTop((int)(views.get("monto").vw.getTop()+(50d * scale)));
//BA.debugLine="motivo.width = 80%x";
views.get("motivo").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="motivo.left = 50%x - motivo.width/2";
views.get("motivo").vw.setLeft((int)((50d / 100 * width)-views.get("motivo").vw.getWidth()/2));
//BA.debugLine="mensaje.top = motivo.Top + 50dip";
views.get("mensaje").vw.setTop((int)(views.get("motivo").vw.getTop()+(50d * scale)));
//BA.debugLine="mensaje.width = 78%x";
views.get("mensaje").vw.setWidth((int)((78d / 100 * width)));
//BA.debugLine="mensaje.left = 50%x - mensaje.width/2";
views.get("mensaje").vw.setLeft((int)((50d / 100 * width)-views.get("mensaje").vw.getWidth()/2));
//BA.debugLine="cmdok.top = mensaje.top+mensaje.height + 20dip";
views.get("cmdok").vw.setTop((int)(views.get("mensaje").vw.getTop()+views.get("mensaje").vw.getHeight()+(20d * scale)));
//BA.debugLine="cmdok.left = 50%x - cmdok.width/2";
views.get("cmdok").vw.setLeft((int)((50d / 100 * width)-views.get("cmdok").vw.getWidth()/2));
}
}
