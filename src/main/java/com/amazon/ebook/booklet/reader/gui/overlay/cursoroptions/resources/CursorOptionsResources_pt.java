/*
 * Maps cursor-option keys to lowercase Portuguese labels for the cursor options overlay; every
 * value is a plain String readable with getString.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.cursoroptions.resources;

import java.util.ListResourceBundle;

public class CursorOptionsResources_pt extends ListResourceBundle
{

	/**
	 * Stays protected, as ListResourceBundle declares it, and bundle lookups still reach it.
	 */
	protected Object[][] getContents()
	{
		return CursorOptionsResources_pt.contents;
	}

	static final Object[][] contents = 
	{
		{"full.definition", "definição completa"},
		{"cancel",    "cancelar"},
		{"highlight.start",   "iniciar destaque"},
		{"highlight.end",     "finalizar destaque"},
		{"highlight.delete",  "excluir destaque"},
		{"note.delete",  "excluir nota"},
		{"share",    "compartilhar"},
		{"create.note",    "criar nota"},
		{"follow",    "seguir link"}
	};

}
