/*
 * Fills an Italian resource bundle for the dialogs shown when a Pinyin download cannot go on: low
 * memory, a paused download, Airplane Mode switched on, and no Wi-Fi. Keys share one prefix per
 * dialog. The low-memory group holds only a title and text. Each of the other three groups also
 * has bounds, a text font, a text border, a close label and one action label. All entries are in
 * CONTENTS_DEFAULT, and the remaining tables are empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDownloadProgressResources_it extends KindleResourceBundle
{

	public PinyinDownloadProgressResources_it()
	{
		// Each Rectangle starts at 0,0 with width 223.94, and the heights differ: 101.9 for the
		// paused dialog, 118.9 for Airplane Mode and 121.9 for Wi-Fi. The text borders are 9.72 on
		// all four sides. The action labels are upper case, while the close labels are not.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"lowmemory.dialog.title", "Memoria piena"
			}, {
				"lowmemory.dialog.text", "Impossibile scaricare Pinyin per questo libro poich\u00E9 il tuo Kindle non dispone di spazio sufficiente. Puoi liberare spazio rimuovendo contenuti dalla schermata iniziale."
			}, {
				"downloadpaused.dialog.title", "Download in pausa"
			}, {
				"downloadpaused.dialog.text", "Si \u00E8 verificato un errore nello scaricare Pinyin per questo libro. Vuoi provare a scaricarlo nuovamente?"
			}, {
				"downloadpaused.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(101.9F))
			}, {
				"downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F))
			}, {
				"downloadpaused.dialog.closebutton", "Chiudi"
			}, {
				"downloadpaused.dialog.retrybutton", "RIPROVA"
			}, {
				"airplanemode.dialog.title", "Modalit\u00E0 Aeroplano"
			}, {
				"airplanemode.dialog.text", "Impossibile scaricare Pinyin per questo libro perch\u00E9 la Modalit\u00E0 Aeroplano \u00E8 attivata. Vuoi disattivare la Modalit\u00E0 Aeroplano e riprendere il download?"
			}, {
				"airplanemode.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(118.9F))
			}, {
				"airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F))
			}, {
				"airplanemode.dialog.closebutton", "Chiudi"
			}, {
				"airplanemode.dialog.offbutton", "SPEGNI"
			}, {
				"wifi.dialog.title", "Connessione Wi-Fi necessaria"
			}, {
				"wifi.dialog.text", "Impossibile scaricare un aggiornamento gratuito necessario per attivare Pinyin senza una connessione Wi-Fi. Vuoi connetterti a una rete Wi-Fi per continuare il download?"
			}, {
				"wifi.dialog.bounds", new Rectangle(pixVal(0.0F), pixVal(0.0F), pixVal(223.94F), pixVal(121.9F))
			}, {
				"wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72F), pixVal(9.72F), pixVal(9.72F), pixVal(9.72F))
			}, {
				"wifi.dialog.closebutton", "Chiudi"
			}, {
				"wifi.dialog.connectbutton", "CONNETTI"
			}
		});
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
