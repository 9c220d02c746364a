/*
 * Stacks the form views in one centred column below the action bar. Each top equals the previous
 * view's top plus its height plus a gap of 10*scale or 15*scale, so every statement depends on the
 * ones before it. tarjetas is 90% of the width. datostarjeta is 80% wide with a fixed height. The
 * views from cvc onward copy the 90% width down the chain. cmdok keeps its own size and is only
 * placed.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_tc_avances {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		double sk=1.0;
		views.get("actionbar1").vw.setLeft((int)(0d*width));
		views.get("actionbar1").vw.setWidth((int)((0d + sk*1) * width) - (int)(0d*width));
		
		// tarjeta
		views.get("tarjetas").vw.setTop((int)(0d + views.get("actionbar1").vw.getHeight() + sk*15d*scale));
		views.get("tarjetas").vw.setWidth((int)((0d + sk*0.9d) * width) - (int)(0d*width));
		views.get("tarjetas").vw.setLeft((int)(sk*0.5d*width - views.get("tarjetas").vw.getWidth() / 2));
		
		// Datos tarjeta
		views.get("datostarjeta").vw.setTop((int)(views.get("tarjetas").vw.getTop() + views.get("tarjetas").vw.getHeight() + sk*10d*scale));
		views.get("datostarjeta").vw.setWidth((int)((0d + sk*0.8d) * width) - (int)(0d*width));
		// The subtracted term is zero, so the height is 60*scale truncated: scale 1.5 gives 90.
		views.get("datostarjeta").vw.setHeight((int)((0d + sk*60d) * scale) - (int)(0d*height));
		views.get("datostarjeta").vw.setLeft((int)(sk*0.5d*width - views.get("datostarjeta").vw.getWidth() / 2));
		
		// CVC
		views.get("cvc").vw.setTop((int)(views.get("datostarjeta").vw.getTop() + views.get("datostarjeta").vw.getHeight() + sk*10d*scale));
		// Copies the width of tarjetas rather than the 80% of datostarjeta. Each later view copies
		// the one before it, so all of them end up 90% wide.
		views.get("cvc").vw.setWidth(views.get("tarjetas").vw.getWidth());
		views.get("cvc").vw.setLeft((int)(sk*0.5d*width - views.get("cvc").vw.getWidth() / 2));
		
		// Fecha Vence
		views.get("vence").vw.setTop((int)(views.get("cvc").vw.getTop() + views.get("cvc").vw.getHeight() + sk*15d*scale));
		views.get("vence").vw.setWidth(views.get("tarjetas").vw.getWidth());
		views.get("vence").vw.setLeft((int)(sk*0.5d*width - views.get("vence").vw.getWidth() / 2));
		
		// Cuenta
		views.get("cuentascredito").vw.setTop((int)(views.get("vence").vw.getTop() + views.get("vence").vw.getHeight() + sk*15d*scale));
		views.get("cuentascredito").vw.setWidth(views.get("vence").vw.getWidth());
		views.get("cuentascredito").vw.setLeft((int)(sk*0.5d*width - views.get("cuentascredito").vw.getWidth() / 2));
		
		// Tipo Plazo
		views.get("tipoplazo").vw.setTop((int)(views.get("cuentascredito").vw.getTop() + views.get("cuentascredito").vw.getHeight() + sk*15d*scale));
		views.get("tipoplazo").vw.setWidth(views.get("cuentascredito").vw.getWidth());
		views.get("tipoplazo").vw.setLeft((int)(sk*0.5d*width - views.get("tipoplazo").vw.getWidth() / 2));
		
		// Valor Avance
		views.get("valoravance").vw.setTop((int)(views.get("tipoplazo").vw.getTop() + views.get("tipoplazo").vw.getHeight() + sk*15d*scale));
		views.get("valoravance").vw.setWidth(views.get("tipoplazo").vw.getWidth());
		views.get("valoravance").vw.setLeft((int)(sk*0.5d*width - views.get("valoravance").vw.getWidth() / 2));
		
		// Btn cmdok
		views.get("cmdok").vw.setTop((int)(views.get("valoravance").vw.getTop() + views.get("valoravance").vw.getHeight() + sk*15d*scale));
		views.get("cmdok").vw.setLeft((int)(sk*0.5d*width - views.get("cmdok").vw.getWidth() / 2));
	}

}
