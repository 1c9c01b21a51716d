/*
 * Italian header, button and per-state progress texts for the item download view, plus a font,
 * heights and a collator strength, served by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class DownloadResources_it extends ListResourceBundle {
	/**
	 * Returns the static table itself, and the font inside it was created once when the class
	 * initialized.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * In the progress texts {0} is a number followed by a literal percent sign, e.g. 42 gives "in
	 * sospeso - 42%". The wireless and wifi keys differ only in capitalization. A width percentage
	 * of 30 on a 600-wide widget gives the first text field 180. Collator strength 0 compares base
	 * letters only and ignores accents and case.
	 */
	static final Object[][] CONTENTS = {
			{"download.view.header.text", "Download elementi in corso"},
			{"download.view.header.right.str", ""},
			{"download.view.footer.close.button.str","chiudi"},
			{"download.progress.widget.text.2.complete", "download completato" },
			{"download.progress.widget.text.2.pending", "in sospeso - {0}%" },
			{"download.progress.widget.text.2.downloading", "download in corso - {0}%" },
			{"download.progress.widget.text.2.wireless.required", "connessione Wi-Fi necessaria - {0}%" },
			{"download.progress.widget.text.2.insufficient.space", "spazio insufficiente - {0}%" },
			{"download.progress.widget.text.2.wifi.required", "Connessione Wi-Fi necessaria - {0}%" },
			{"download.progress.widget.text.2.failed", "errore" },
			{"download.progress.widget.text.2.default", "" },
			{"download.progress.widget.text.2.font", FontProvider.getInstance().getFontWithFlags(787,true,false)},
            {"download.progress.widget.text.1.width.percentage", new Integer(30)}, //field width as a percentage of the widget width
			{"download.view.name.sound", "Downloading Items" },
			{"download.progress.widget.height", new Integer(64) },
			{"download.widget.height.default", new Integer(0) },
			{"download.view.header.filter.items.format",
				   "0#Visualizzazione di {0,number,integer} elementi" +
				"|1#Visualizzazione di {0,number,integer} elemento" +
				"|2#Visualizzazione di {0,number,integer} elementi" },
			{"download.view.cde.type.ebts","EBTS" },
			{"download.view.transfer.comparator.collator.strength",  new Integer( 0 ) /* Collator.PRIMARY */},

		};
}
