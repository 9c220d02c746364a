/*
 * Sets only the horizontal placement (width and left) of the form fields; their vertical positions
 * stay as already laid out, except that the action bar is pinned to the top-left corner. Single
 * fields take 90% of the width and are centred. Two rows, tipocuenta/nrocuenta and
 * tipoidentificacion/nroidentificacion, pair a 39% field with a second field that fills the rest
 * of the 90% row after a 5*scale gap. The second field of each pair reads the sizes already set on
 * its row, so the order of the statements matters.
 */
package com.syvinia.imbabura.designerscripts;

public class LS_tarjetascreditocrud {

	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		double sk=1.0;
		views.get("actionbar1").vw.setLeft((int)(0d*width));
		views.get("actionbar1").vw.setTop((int)(0d*height));
		views.get("actionbar1").vw.setWidth((int)((0d + sk*1) * width) - (int)(0d*width));

		//banco
		views.get("banco").vw.setWidth((int)((0d + sk*0.9d) * width) - (int)(0d*width));
		views.get("banco").vw.setLeft((int)(sk*0.5d*width - views.get("banco").vw.getWidth() / 2));
		//tipocuenta
		views.get("tipocuenta").vw.setWidth((int)((0d + sk*0.39d) * width) - (int)(0d*width));
		views.get("tipocuenta").vw.setLeft(views.get("banco").vw.getLeft());
		//nrocuenta
		views.get("nrocuenta").vw.setWidth((int)(views.get("banco").vw.getWidth() - views.get("tipocuenta").vw.getWidth() - 5.0 * scale));
		views.get("nrocuenta").vw.setLeft((int)(views.get("tipocuenta").vw.getLeft() + views.get("tipocuenta").vw.getWidth() + 5.0 * scale));
		//descripcion
		views.get("descripcion").vw.setWidth((int)((0d + sk*0.9d) * width) - (int)(0d*width));
		views.get("descripcion").vw.setLeft((int)(sk*0.5d*width - views.get("descripcion").vw.getWidth() / 2));
		//titular
		views.get("titular").vw.setWidth((int)((0d + sk*0.9d) * width) - (int)(0d*width));
		views.get("titular").vw.setLeft((int)(sk*0.5d*width - views.get("titular").vw.getWidth() / 2));
		//tipoidentificacion
		views.get("tipoidentificacion").vw.setWidth((int)((0d + sk*0.39d) * width) - (int)(0d*width));
		views.get("tipoidentificacion").vw.setLeft(views.get("titular").vw.getLeft());
		//nroidentificacion
		views.get("nroidentificacion").vw.setWidth((int)(views.get("titular").vw.getWidth() - views.get("tipoidentificacion").vw.getWidth() - 5.0 * scale));
		views.get("nroidentificacion").vw.setLeft((int)(views.get("tipoidentificacion").vw.getLeft() + views.get("tipoidentificacion").vw.getWidth() + 5.0 * scale));
		//email
		views.get("email").vw.setWidth((int)((0d + sk*0.9d) * width) - (int)(0d*width));
		views.get("email").vw.setLeft((int)(sk*0.5d*width - views.get("email").vw.getWidth() / 2));
		//panelvigente
		views.get("panelvigente").vw.setLeft((int)((0d + sk*0.95d) * width - views.get("panelvigente").vw.getWidth()));
		//cmdnext
		views.get("cmdnext").vw.setWidth((int)((0d + sk*0.7d) * width) - (int)(0d*width));
		views.get("cmdnext").vw.setLeft((int)(sk*0.5d*width - views.get("cmdnext").vw.getWidth() /2));
	}

}
