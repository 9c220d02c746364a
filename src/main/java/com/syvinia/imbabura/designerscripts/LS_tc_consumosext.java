/*
 * Stacks a form below the action bar: tarjetas, then two date fields side by side, then pais,
 * motivo and a button. The two date fields share one top and are centred at 27% and 74% of the
 * width, with widths of 43% and 42%. Each later top follows the previous view's bottom plus a
 * 15*scale gap, so the order of the statements matters.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_tc_consumosext {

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
		
		// Fecha Inicial
		views.get("fechaini").vw.setTop((int)(views.get("tarjetas").vw.getTop() + views.get("tarjetas").vw.getHeight() + sk*15d*scale));
		views.get("fechaini").vw.setWidth((int)((0d + sk*0.43d) * width) - (int)(0d*width));
		// At a width of 1080, the width is 464 and the left is (int)(291.6 - 232) = 59, so the
		// right edge is 523.
		views.get("fechaini").vw.setLeft((int)(0.27d*width - views.get("fechaini").vw.getWidth() / 2));
		
		// Fecha Final
		views.get("fechafin").vw.setTop((int)(views.get("tarjetas").vw.getTop() + views.get("tarjetas").vw.getHeight() + sk*15d*scale));
		views.get("fechafin").vw.setWidth((int)((0d + sk*0.42d) * width) - (int)(0d*width));
		// At a width of 1080, the width is 453 and, since 453/2 is the integer 226, the left is
		// (int)(799.2 - 226) = 573; that leaves a 50 px gap after fechaini.
		views.get("fechafin").vw.setLeft((int)(0.74d*width - views.get("fechafin").vw.getWidth() / 2));
		
		// Pais
		views.get("pais").vw.setTop((int)(views.get("fechafin").vw.getTop() + views.get("fechafin").vw.getHeight() + sk*15d*scale));
		views.get("pais").vw.setWidth(views.get("tarjetas").vw.getWidth());
		views.get("pais").vw.setLeft((int)(sk*0.5d*width - views.get("pais").vw.getWidth() / 2));
		
		// Motivo
		views.get("motivo").vw.setTop((int)(views.get("pais").vw.getTop() + views.get("pais").vw.getHeight() + sk*15d*scale));
		views.get("motivo").vw.setWidth(views.get("tarjetas").vw.getWidth());
		views.get("motivo").vw.setLeft((int)(sk*0.5d*width - views.get("motivo").vw.getWidth() / 2));
		
		// Btn cmdok
		views.get("cmdok").vw.setTop((int)(views.get("motivo").vw.getTop() + views.get("motivo").vw.getHeight() + sk*15d*scale));
		// Centred on the button's own width, which is left unchanged.
		views.get("cmdok").vw.setLeft((int)(sk*0.5d*width - views.get("cmdok").vw.getWidth() / 2));
		// Height matches tarjetas, set after the top and left, which don't depend on it.
		views.get("cmdok").vw.setHeight(views.get("tarjetas").vw.getHeight());
		
	}

}
