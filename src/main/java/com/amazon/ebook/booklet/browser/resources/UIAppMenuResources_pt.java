/*
 * Gives the Portuguese labels of the browser's application menu entries, keyed for lookup through
 * getContents.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UIAppMenuResources_pt extends ListResourceBundle
{
	/**
	 * The history, bookmarks and settings labels match the view titles in BrowserUIResources_pt
	 * word for word.
	 */
	final static Object[][] contents = {
		{"open.history.view.label", "Histórico"},
		{"open.bookmarks.view.label", "Marcadores"},
		{"open.settings.view.label", "Configurações do navegador"},
		{"bookmark.this.page.label", "Marcar esta página"},
		{"enter.url.label", "Inserir URL"},
		{"article_mode.set.label", "Modo artigo"},
		{"article_mode.clear.label", "Modo web"},
		{"zoom.in.label", "Aplicar mais zoom"},
		{"zoom.out.label", "Aplicar menos zoom"},
        {"screen.rotation.label", "Rotação de tela"},
        {"font.size.label", "Alterar o tamanho da fonte"},
	};

	public Object[][] getContents() 
	{
		return contents;
	}
}
