/*
 * Stacks a column below the action bar: tarjetas at 90% of the width, then datostarjeta at 80%
 * with a fixed height, then valordiferir, plazo and cuota, each copying the width of the view
 * above, and finally the button. Each top equals the previous view's top plus its height plus a
 * gap of 10*scale, or 15*scale before the button, so the statements must keep this order.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_tc_diferir {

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
		// The subtracted term is zero, so the height is 50*scale truncated: scale 1.5 gives 75.
		views.get("datostarjeta").vw.setHeight((int)((0d + sk*50d) * scale) - (int)(0d*height));
		views.get("datostarjeta").vw.setLeft((int)(sk*0.5d*width - views.get("datostarjeta").vw.getWidth() / 2));
		
		// Valor Diferir
		views.get("valordiferir").vw.setTop((int)(views.get("datostarjeta").vw.getTop() + views.get("datostarjeta").vw.getHeight() + sk*10d*scale));
		// Takes the 80% width of datostarjeta, so these fields are narrower than tarjetas.
		views.get("valordiferir").vw.setWidth(views.get("datostarjeta").vw.getWidth());
		views.get("valordiferir").vw.setLeft((int)(sk*0.5d*width - views.get("valordiferir").vw.getWidth() / 2));
		
		// Plazo
		views.get("plazo").vw.setTop((int)(views.get("valordiferir").vw.getTop() + views.get("valordiferir").vw.getHeight() + sk*10d*scale));
		views.get("plazo").vw.setWidth(views.get("valordiferir").vw.getWidth());
		views.get("plazo").vw.setLeft((int)(sk*0.5d*width - views.get("plazo").vw.getWidth() / 2));
		
		// Cuota
		views.get("cuota").vw.setTop((int)(views.get("plazo").vw.getTop() + views.get("plazo").vw.getHeight() + sk*10d*scale));
		// The width chains through plazo and valordiferir, so it is still 80%.
		views.get("cuota").vw.setWidth(views.get("plazo").vw.getWidth());
		views.get("cuota").vw.setLeft((int)(sk*0.5d*width - views.get("cuota").vw.getWidth() / 2));
		
		// Btn cmdok
		views.get("cmdok").vw.setTop((int)(views.get("cuota").vw.getTop() + views.get("cuota").vw.getHeight() + sk*15d*scale));
		// The button keeps its own width and height; only its top and left are set.
		views.get("cmdok").vw.setLeft((int)(sk*0.5d*width - views.get("cmdok").vw.getWidth() / 2));
		
	}

}
