/*
 * Provides the French resources for choosing a wireless provider: the switch-confirmation overlay,
 * the scanning and populating pages, technology labels, spoken cues, fonts, layout numbers and
 * timer durations. Text rows are Strings, layout and index rows are Integer, the two timers are
 * Long, and fonts and colors are framework objects, so each key must be read with the matching
 * cast. Fonts are fetched from FontProvider while the class initializes, so a failure there shows
 * up as an ExceptionInInitializerError the first time the bundle loads. The footer text and the
 * default access sound are empty strings.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class MCSResources_fr extends ListResourceBundle {
	 
	/**
	 * Several technology keys share one label: both gsm keys map to 2G, and the three utran
	 * hsdpa/hsupa keys all map to 3G+. The name pattern joins two arguments, so A and 3G give A
	 * (3G). The prompt format joins three arguments with comma-space, giving a, b, c. The max wait
	 * is 1000L*60*3 = 180000 ms and the screen-saver deferral is 60000 ms. The L suffix keeps the
	 * product a long, and callers must cast these values to Long, not Integer.
	 */
	static final Object [][] contents =
		new Object[][] {
				
		  //switch wireless provider confirmation dialogue
		  {"switch.wireless.provider.overlay.label", "Changement de fournisseur de r\u00E9seau sans fil"},
		  {"switch.wireless.provider.overlay.body.without.current.provider", "Votre Kindle va perdre sa connexion lors de ce processus. Le changement manuel de fournisseur de r\u00E9seau sans fil peut prendre plusieurs minutes et votre Kindle risque de ne pas se reconnecter correctement au r\u00E9seau Amazon Whispernet. Voulez-vous continuer ?"},
		  
		  //MCS
		  {"wireless.provider.page.footer.text",  ""},
		  {"wireless.provider.page.header.text",  "Fournisseurs de r\u00E9seau sans fil disponibles"},
		  {"wireless.provider.page.scanning.text.1",   "Recherche des fournisseurs de r\u00E9seau sans fil disponibles."},
		  {"wireless.provider.page.scanning.text.2",   "Cette op\u00E9ration peut prendre plusieurs minutes..."},
		  {"wireless.provider.page.switch.automatically.text",  "Changer automatiquement (recommand\u00E9)"},

		  // MCS

		  // how to display a main item
		  {"wireless.provider.main.item.name.with.technology.pattern",    "{0} ({1})"},

		  // displayable names for technologies:
		  {"wireless.technology.gsm",                 "2G"},
		  {"wireless.technology.gsm.compact",         "2G"},
		  {"wireless.technology.utran",               "3G"},
		  {"wireless.technology.gsm.egprs",           "EDGE"},
		  {"wireless.technology.utran_hsdpa",         "3G+"},
		  {"wireless.technology.utran.hsupa",         "3G+"},
		  {"wireless.technology.utran.hsdpa.hsupa",   "3G+"},

		  // Common params for MCS
		  {"wireless.provider.page.scanning.font",                FontProvider.getInstance().getFontWithFlags(787, true, true)},
		  {"wireless.provider.main.item.font",                    FontProvider.getInstance().getFontWithFlags(277, true, false)},
		  {"wireless.provider.populating.page.instruction.text.font", FontProvider.getInstance().getFontWithFlags(785, true, true)},
		  {"default.menu.item.index.for.mcs",                     new Integer(5)},
		  {"wireless.provider.populating.page.item.x.margin",     new Integer(60)},
		  {"wireless.provider.main.item.text.line.y.margin",      new Integer(6)},


		  // duration values
		  {"mcs.max.wait.timer",                                 new Long(1000L*60*3)},  // three minutes
		  {"mcs.defer.screen.saver.timer",                       new Long(1000L*60)},
		  {"mcs.item.cursor.height",                             new Integer(5)},


		  // strings
		  {"wireless.provider.populating.page.instruction.text",  "S\u00e9lectionnez \u00ab\u00a0Changer automatiquement\u00a0\u00bb pour permettre \u00e0 votre Kindle de choisir automatiquement le meilleur fournisseur de r\u00E9seau sans fil (par d\u00E9faut)."},

		  // TTS strings
		  {"mcs.connected.sound",              "connected"},
		  {"mcs.not.connected.sound",          "not connected"},
		  {"mcs.2g.sound",                     "two g"},
		  {"mcs.3g.sound",                     "three g"},
		  {"mcs.edge.sound",                   "edge"},
		  {"mcs.3gplus.sound",                 "three g plus"},
		  {"mcs.scanning.view.sound",          "MCS Scanning View"},
		  {"mcs.populating.view.sound",        "MCS Populating View"},
		  {"mcs.pause.sound",                  ", "},




		  // NON I18N
		  {"mcs.util.get.default.button",                    new Integer(1)},
		  {"mcs.table.row.height.default",                   new Integer(64)},
		  {"mcs.footer.bar.x",                               new Integer(0)},
		  {"mcs.list.item.font.draw.color",                  Colors.f},
		  {"mcs.list.item.cursor.erase.color",               Colors.K},
		  {"mcs.list.item.prompt.format",                    "{0}, {1}, {2}"},
		  {"mcs.list.item.access.default.sound",             ""},            // no TTS
		  {"mcs.list.item.carrier.scan",                     "Analyse du fournisseur"},
		  {"mcs.populating.view.screen.cursor.x",            new Integer(60)},
		};
	    
	
	
	/**
	 * Returns the shared static array itself, so every lookup through this bundle sees the same
	 * rows.
	 */
	public Object [][] getContents() { return contents; }
}
