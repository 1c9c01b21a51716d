/*
 * Italian texts, a font, a dialog width and zero catalog counters for adding collections copied
 * from another device, served by key through ListResourceBundle. The font is fetched once when the
 * class initializes.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class DeviceCollectionsResources_it extends ListResourceBundle {
	public Object[][] getContents() {
		return CONTENTS;
	}
	
	static final Object[][] CONTENTS = {
	   { "device.collections.header.format",
			    "0#Visualizzazione di {0,number,integer} dispositivi" + 
			       "|1#Visualizzazione di {0,number,integer} dispositivo" +
			       "|2#Visualizzazione di {0,number,integer} dispositivi" },
	   { "device.collections.header.text" ,          "Aggiungi raccolte da altro dispositivo" }, 
	   { "device.collections.label",                 "Aggiungi raccolte da altro dispositivo" }, 		
	   { "device.collection.font",                    FontProvider.getInstance().getFontWithFlags(791, true, false) },
	   { "device.collections.widget.author.label",       "" },
	   { "device.collections.merge.title",             "Aggiungi raccolte" },
	   { "device.collections.merge.body.template",      "Stai per aggiungere le raccolte da \"{0}\" a questo Kindle.\n\n"
	                                                   +"Tutti gli articoli che sono attualmente su entrambi i dispositivi verranno automaticamente organizzati in nuove raccolte. Se hai molti elementi l\u2019operazione potrebbe richiedere alcuni minuti. Vuoi continuare?" },
	   { "device.collections.merge.message",           "Importazione raccolte in corso..." },
	   { "device.collections.merge.width",             new Integer(560) },
	   { "device.collections.get.and.merge.collections.thread.name",   "Recupero raccolte dal backup in corso" },
	   { "device.catalog.item.generation", new Integer(0) },
	   { "device.catalog.item.version", new Integer(0) },
	   { "device.collections.view.sound",                "Add Collections" }
	};


}
