/*
 * Supplies Spanish home-screen texts as key/value rows: a personalization label, the dictionaries
 * collection name, wireless and license alerts, and sound names.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeResources_es extends ListResourceBundle
{
	/**
	 * The license alert uses "\n\n" to separate its paragraphs and also ends with "\n\n". The
	 * returned string therefore finishes with a blank line.
	 */
	static final Object[][] contents = {
		{"home.menu.personalization.label", "Mi Kindle"},
		{"home.dictionaries.collection.name", "Diccionarios"},
		{"download.wan.off", "La conexi\u00f3n inal\u00e1mbrica est\u00e1 desactivada. Act\u00edvala y vuelve a intentarlo."},
                {"exceeded.licenses.alert", "Este contenido no puede descargarse en este momento porque todas sus licencias est\u00e1n siendo utilizadas en tus otros dispositivos.\n\nPara descargarlo en este dispositivo, puedes eliminarlo en alguno de los otros o comprar otra copia en la Tienda Kindle.\n\n"},
                {"home.viewdownloaditem.menuitem.label", "View Downloading Items"},
                {"home.view.sound", "Home"},
                {"home.delete.button.sound", "delete"},
                {"home.remove.button.sound", "remove from device"}

	};

   public Object[][] getContents()
   {
      return contents;
   }
}
