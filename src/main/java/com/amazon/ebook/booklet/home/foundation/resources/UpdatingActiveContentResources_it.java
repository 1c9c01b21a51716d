/*
 * Collects the Italian strings and layout values for updating interactive content: the confirm
 * dialog with its release-notes link height, margins and font, the dialogs for a disallowed or
 * failed wireless connection, and the in-progress message with its spoken form.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class UpdatingActiveContentResources_it extends ListResourceBundle {

	/**
	 * The Integer entries must be read with getObject, since getString casts to String and throws
	 * ClassCastException on them. One disallowed-connection key starts with "am." unlike its
	 * neighbours, so callers must ask for that exact name; a lookup without it falls through the
	 * parent chain and ends in MissingResourceException if no bundle defines it. The spoken
	 * updating text stays in English.
	 */
	static final Object [][] contents = {
			{ "update.dialog.title.application",						"Aggiorna" },
			{ "update.dialog.text.application",						"Eseguire l’aggiornamento alla versione più recente?" },				
			{ "update.dialog.additionalheight",						new Integer(33) },
			{ "update.dialog.releasenotes",							"visualizza dettagli" },
			{ "update.dialog.releasenotes.highlight.height",			new Integer(4) },
			{ "update.dialog.releasenotes.font",						FontProvider.getInstance().getFontWithFlags(273, true, true) },
			{ "update.dialog.releasenotes.margin.top",				new Integer(173) },
			{ "update.dialog.releasenotes.margin.left",				new Integer(28) },

			{ "update.connect.disallowed.dialog.title",				"Connessione wireless necessaria" },				
			{ "am.update.connect.disallowed.dialog.text",				"Non è possibile aggiornare il contenuto interattivo senza una connessione wireless. Disattiva la Modalità Aeroplano e riprova." },

			{ "update.connect.error.dialog.title",						"Impossibile stabilire una connessione" },				
			{ "update.connect.error.dialog.text",						"In questo momento non è possibile connettere il Kindle. Riprovare più tardi." },				

			{ "updating.message.header",								"Aggiornamento in corso..." },				
			{ "updating.message.full",					"Non sarà possibile accedere a questo elemento finché l’aggiornamento non sarà completato. Puoi tornare alla Homepage; se scegli di rimanere su questa pagina, l’elemento aggiornato si aprirà automaticamente." },				
			{ "updating.view.spoken",					"Now updating the selected item. You will not be able to open this item from Home until the update is complete. You may return to Home, or, if you choose to stay on this page, the updated item will open automatically." },				

	};

	/** Overriden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
