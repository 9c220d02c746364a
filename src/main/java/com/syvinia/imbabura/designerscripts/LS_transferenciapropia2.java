/*
 * Positions five views in one vertical column. cuentadb, cuentacr, monto and motivo each get 80%
 * of the width and are centred, and cmdok is centred below them without a width change. Each top
 * is computed from the top, and sometimes the height, of the view placed just before it, so the
 * statements must run in this order. Dip amounts become pixels by multiplying by scale, and every
 * result is truncated to int.
 */
package com.syvinia.imbabura.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_transferenciapropia2 {

/**
 * The scale rate is set to 0.3 before any view is touched. Width must be set before left, because
 * left reads the width back: with width 480, 80% gives 384 and left is 240 - 384/2 = 48. cmdok
 * keeps its existing width, so its centring uses whatever width it already has. A name missing
 * from Views makes get return null, and the .vw access then throws NullPointerException.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> Views, int width, int height, float scale){
//BA.debugLine="SetScaleRate(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="cuentadb.Top = 10dip";
Views.get("cuentadb").vw.setTop((int)(10d*scale));
//BA.debugLine="cuentadb.Width=80%x";
Views.get("cuentadb").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="cuentadb.left=50%x - cuentadb.width/2";
Views.get("cuentadb").vw.setLeft((int)(50d / 100 * width - (Views.get("cuentadb").vw.getWidth()/2)));
//BA.debugLine="cuentacr.top = cuentadb.top +50dip";
Views.get("cuentacr").vw.setTop((int)(Views.get("cuentadb").vw.getTop()+50d*scale));
//BA.debugLine="cuentacr.Width=80%x";
Views.get("cuentacr").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="cuentacr.left=50%x - cuentacr.width/2";
Views.get("cuentacr").vw.setLeft((int)(50d / 100 * width - (Views.get("cuentacr").vw.getWidth()/2)));
//BA.debugLine="monto.top = cuentacr.top+cuentacr.height +10dip";
Views.get("monto").vw.setTop((int)(Views.get("cuentacr").vw.getTop()+Views.get("cuentacr").vw.getHeight()+10d*scale));
//BA.debugLine="monto.Width=80%x";
Views.get("monto").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="monto.left=50%x - monto.width/2";
Views.get("monto").vw.setLeft((int)(50d / 100 * width - (Views.get("monto").vw.getWidth()/2)));
//BA.debugLine="motivo.top = monto.top+ +50dip";
Views.get("motivo").vw.setTop((int)(Views.get("monto").vw.getTop()+50d*scale));
//BA.debugLine="motivo.Width=80%x";
Views.get("motivo").vw.setWidth((int)((80d / 100 * width)));
//BA.debugLine="motivo.left=50%x - motivo.width/2";
Views.get("motivo").vw.setLeft((int)(50d / 100 * width - (Views.get("motivo").vw.getWidth()/2)));
//BA.debugLine="cmdok.top =motivo.top+motivo.height +20dip";
Views.get("cmdok").vw.setTop((int)(Views.get("motivo").vw.getTop()+Views.get("motivo").vw.getHeight()+20d*scale));
//BA.debugLine="cmdok.left=50%x - cmdok.width/2";
Views.get("cmdok").vw.setLeft((int)(50d / 100 * width - (Views.get("cmdok").vw.getWidth()/2)));
//BA.debugLine="End Sub";
}
}
