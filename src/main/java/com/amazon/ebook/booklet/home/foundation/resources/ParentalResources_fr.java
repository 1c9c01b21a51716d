/*
 * Holds the French parental-control settings page: the header and description, the on/off labels
 * for the browser, store and archive widgets, the save prompt and its header, and three Integer
 * layout values.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ParentalResources_fr extends ListResourceBundle
{
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Every value is a String except the last three rows, which are Integer: a maximum of 9
	 * description lines, an overlay height of 250 and a widget spacing of 60. Read those with
	 * getObject, because getString throws a ClassCastException on a non-String. desc.cursor.text
	 * is an empty string.
	 */
	static final Object[][] contents =
	{			
		{"header.text", "Contr\u00F4le parental"},
		{"desc.body.text", "Lorsque le contr\u00F4le parental est activ\u00E9, D\u00E9senregistrement et Restaurer les param\u00E8tres par d\u00E9faut sont d\u00E9sactiv\u00E9s.\n\nLorsque la boutique Kindle est verrouill\u00E9e, vous pouvez continuer \u00E0 acheter des livres sur votre ordinateur et les envoyer sur votre Kindle."},
		{"desc.cursor.text", ""},
		{"cursor.set", "d\u00E9finir"},
		{"body.text", "Pr\u00E9cisez les restrictions sur votre Kindle."},
		{"body.text.disabled", "Ce Kindle est un appareil g\u00E9r\u00E9. Le contr\u00F4le parental est bloqu\u00E9."},
		{"widget.browser.header", "Navigateur Web"},
		{"widget.store.header", "Boutique Kindle"},
		{"widget.archive.header", "Archives"},
		{"widget.browser.body", "Acc\u00E9der au navigateur Web exp\u00E9rimental"},
		{"widget.store.body", "Acc\u00E9der \u00E0 la boutique Kindle"},
		{"widget.archive.body", "Acc\u00E9der aux Archives"},
		{"widget.cursor.on", "activer"},
		{"widget.cursor.off", "d\u00E9sactiver"},
		{"password.body.text", "D\u00E9finir le mot de passe du contr\u00F4le parental"},
		{"submit.body.text", "Choisissez sauvegarder pour modifier le contr\u00F4le parental et red\u00E9marrer votre Kindle"},
		{"submit.header.text", "Le contr\u00F4le parental a chang\u00E9 :"},
		{"submit.button.submit.text", "sauvegarder"},
		{"settings.widget.max.num.desc.lines", new Integer(9)},
		{"parental.pwd.overlay.height", new Integer(250)},
		{"parental.widget.spacing", new Integer(60)}							
	};
}
