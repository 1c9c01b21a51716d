/*
 * Gives the Portuguese labels for the browser settings actions; JavaScript and images each have an
 * enable and a disable label, one key per state.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UISettingsViewResources_pt extends ListResourceBundle
{
	final static Object[][] contents = {
		{"clear.cache.label", "Limpar cache"},
		{"clear.history.label", "Limpar histórico"},
		{"clear.cookies.label", "Limpar cookies"},
		{"enable.js.label", "Ativar Javascript"},
		{"disable.js.label", "Desativar Javascript"},
		{"enable.images.label", "Ativar imagens"},
		{"disable.images.label", "Desativar imagens"},
	};

	public Object[][] getContents() 
	{
		return contents;
	}
}
