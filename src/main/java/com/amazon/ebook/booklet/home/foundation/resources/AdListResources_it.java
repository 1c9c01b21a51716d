/*
 * Supplies the Italian ad list screen with its texts, spoken strings, pixel layout numbers, fonts
 * and colors, as one static key/value array that ListResourceBundle serves by key. The array and
 * every object in it are created once, when the class initializes. That includes the fonts fetched
 * from FontProvider and the ready ChoiceFormat. getContents only hands back that same array, so
 * every lookup through this class shares those instances rather than building new ones.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Italian ad list resources. adList.filter.format is stored as a ready ChoiceFormat object, not as
 * a pattern string. Read it with getObject, because getString would fail its String cast.
 */
public class AdListResources_it extends ListResourceBundle {
	/**
	 * ListResourceBundle reads this array once, on the first lookup, to build its key table. A
	 * null key or value makes that first lookup throw NullPointerException. If a key appears
	 * twice, its last value wins.
	 */
	public Object[][] getContents() {
		// Returns the static array itself, not a copy, so a second call yields the identical
		// reference and no font or format is rebuilt per call.
		return CONTENTS;
	}
	
	/**
	 * In adList.filter.format the limits 0, 1 and 2 pick the text: a count of 1 selects
	 * "elemento", while 0 and any count of 2 or more select "elementi"; a negative count falls to
	 * the first choice. ChoiceFormat leaves {0,number,integer} in its output as plain text, so the
	 * number appears only if that result then goes through a MessageFormat. The position template
	 * takes index and total, so 3 and 12 give "elemento 3 di 12". The headline top of 32 and
	 * subheadline top of 90 both fall inside the 130-pixel row height.
	 */
	static final Object[][] CONTENTS = {
		{ "adList.header.text" ,                     "Offerte speciali e sponsor" },
		{ "adList.header.pending.transactions.text", "Ordini in sospeso" },

		{ "adList.wireless.notice.text",             "(scegliere un elemento per attivare la modalit\u00e0 wireless)" },
		{ "adList.bottom.margin",                   new Integer(11) },
		{ "adList.wireless.notice.font", FontProvider.getInstance().getFontWithFlags(17,true, true) },
		
		{ "adList.filter.format",                   new ChoiceFormat("0#Visualizzazione di {0,number,integer} elementi"                        
		                                                                   +"|1#Visualizzazione di {0,number,integer} elemento"
		                                                                   +"|2#Visualizzazione di {0,number,integer} elementi") },
		{ "adList.pause.sound",                     ", " },
		{ "adList.view.sound",                      "Special offers and sponsors, choosing an item turns wireless on" },
		{ "adList.additem.sound",                   "Show Detail Page" },
		{ "adList.item.position.sound.template",    "elemento {0,number,integer} di {1,number,integer}" },

		{ "adList.row.height",                      new Integer(130) },
		{ "adList.icon.left.margin",                new Integer( 40) },
		{ "adList.icon.top.margin",                 new Integer( 15) },
		
		{ "adList.headline.left.margin",            new Integer(160) },
		{ "adList.headline.top.margin",             new Integer( 32) },
		{ "adList.headline.right.margin",           new Integer( 40) },
		{ "adList.headline.row.height",             new Integer( 29) },
		
		{ "adList.subheadline.left.margin",         new Integer(160) },
		{ "adList.subheadline.top.margin",          new Integer( 90) },
		{ "adList.subheadline.row.height",          new Integer( 21) },
		
		{ "adList.thumbnail.dimension.max",         new Dimension( 100, 100) },
		
		{ "adList.headline.underline.dotspacing.x", new Integer( 2) },
		{ "adList.headline.font",    FontProvider.getInstance().getFontWithFlags(277, true, false) },
		{ "adList.subheadline.font", FontProvider.getInstance().getFontWithFlags(17,  true, false) },


		{ "adList.widget.pending.transactions.headline", "Ordini in sospeso: connettiti ad Amazon per completare\u0020il tuo acquisto." },
		{ "adList.widget.pending.transactions.subheadline", "Clicca per vedere tutti i tuoi ordini in sospeso." },
		{ "adList.widget.click.to.connect.headline", "Clicca per connetterti ora ad Amazon e completare gli ordini elencati sotto." },
		{ "adList.widget.click.to.connect.subheadline", "(Attiva la connessione wireless)" },
		{ "adList.widget.no.pending.transactions.headline", "Tutti gli ordini inoltrati" },
		{ "adList.widget.no.pending.transactions.subheadline", "Clicca per visualizzare le offerte speciali." },
		{ "adList.overlay.unable.to.connect.title",  "Impossibile connettersi" },
		{ "adList.overlay.unable.to.connect.body",   "In questo momento non siamo in grado di completare i tuoi ordini. Riprova pi\u00f9 tardi." },

		{ "adList.item.screen.cursor.x",            new Integer( 60) },
		{ "adList.item.screen.cursor.height",
		                                            new Integer( 4) },
		{ "adList.item.cursor.spacing",             new Integer( 6) },
		{ "adList.item.line.width.margin",          new Integer( 5) },
		{ "adList.item.line.top.margin",            new Integer( 129) },

		{ "text.color", Colors.I },
		{ "divider.color", Colors.h },
		{ "highlight.color", Colors.I },
		{ "clear.color", Colors.C },
	};

}
