/*
 * Supplies the Spanish-locale reader menu resources as one static key/value table that
 * ListResourceBundle reads through getContents. Values mix translated labels, Integer layout
 * figures and a font object, so each lookup must be cast to the type its key holds.
 */
package com.amazon.ebook.booklet.reader.gui.menu.resources;

import com.amazon.ebook.framework.font.FontFactory;

import java.util.ListResourceBundle;

public class ReaderAppMenuResources_es extends ListResourceBundle {
	/**
	 * Built in the static initializer, so the FontFactory call runs at class load; a null font
	 * there would make ListResourceBundle throw NullPointerException when it indexes the table.
	 */
	static final Object[][] CONTENTS = { 
		{ "clip.this.article.finish", "Artículo recortado" }, 
		{ "menu.go.to", "Ir a..." }, 
		{ "menu.my.notes.and.marks", "Notas y marcadores" }, 
		{ "menu.popular.highlights", "Ver subrayados populares" },
		{ "most.popular.highlights.max", new Integer(10) },
		{ "most.popular.highlights.label", "Ver subrayados más populares" },			
		{ "menu.item.horizontal.justification", new Integer(0) },
		{ "menu.item.spacer.height", new Integer(15) },
		{ "menu.font.display", "Cambiar tamaño de fuente" }, 
		{ "menu.screen.rotation", "Rotación de pantalla" },
		{ "menu.zoom.contrast", "Ampliación y contraste" },
		{ "menu.kindle.image.comic.view", "Vista de panel del Kindle" },
		{ "menu.kindle.panel.comic.view", "Salir de la vista de panel" },
		{ "menu.kindle.image.children.view", "Texto emergente de Kindle" },
		{ "menu.kindle.panel.children.view", "Desactivar Texto emergente" },		
		{ "menu.zoom", "Ampliar" },
		{ "menu.item.top.margin", new Integer(5) },
		{ "menu.item.bottom.margin", new Integer(5) },
		{ "menu.item.landscape.font", FontFactory.getInstance().getFont(277) }
		};

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy.
		return CONTENTS;
	}
}
