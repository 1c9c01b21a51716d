/*
 * Supplies the Spanish resource table for the reader's dictionary card, X-Ray card and
 * text-selection command bars. The constructor fills one default table of key and value rows, and
 * three further tables that stay empty. Values are of mixed types: plain strings, MessageFormat
 * patterns, fonts taken from the shared FontCache, borders, insets, grid constraints, icons and
 * boxed numbers. Code that reads a key must cast the value to the type stored for that key.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Spanish values for dictionary, X-Ray and selection command bar cards. Fonts, borders and icons
 * are built when the constructor runs, not when a key is looked up.
 */
public class SystemsCardsResources_es extends KindleResourceBundle {
	
	/**
	 * Every value is created inside this constructor, so each new instance asks FontCache for its
	 * fonts again and rebuilds its borders and icons. Each row is a two-element array holding a
	 * key and its value. The inherited pixVal helper must return an int, because its result goes
	 * into Insets, into the BorderFactory calls and into Integer. The MessageFormat entries keep a
	 * {0} placeholder for the caller to fill. Formatting "No hay diccionarios disponibles para
	 * {0}." with the argument "Hindi" gives "No hay diccionarios disponibles para Hindi." The
	 * change border and the change insets are built from the same four pixVal calls, so edit both
	 * together to keep them equal.
	 */
	public SystemsCardsResources_es() {
		// Java would add this call if it were left out. The superclass is fully constructed before
		// the body runs, and the table needs that because it calls the inherited pixVal and
		// createImageIcon helpers while the rows are being built. The share icons also go through
		// this, so they cannot be created in a static initializer as long as createImageIcon stays
		// an instance method.
		super();
		
		// The two dictionarycard.def border keys appear twice in this table, first built with
		// BorderFactory and later as EmptyBorder objects with different insets. Keep both entries
		// in mind when changing either key.
		CONTENTS_DEFAULT = new Object[][] { 
				
				//dictionary card messages
				{ "dictionarycard.name", "Diccionario" },
	            { "dictionarycard.open", "Abrir diccionario", },
	            { "dictionarycard.nodef", "No se ha encontrado una definici\u00f3n", },
	            { "dictionarycard.label.nodictionary", "No hay diccionarios en el dispositivo", },
	            { "dictionarycard.label.dictnotfound", "No se ha encontrado el diccionario", },
	            { "dictionarycard.def.nodictionary", "No hay diccionarios en el dispositivo. Para descargar un diccionario, pulsa Todo en la esquina superior izquierda de la pantalla de la biblioteca.", },
	            { "dictionarycard.def.dictnotfound", "No se ha encontrado el diccionario seleccionado.", },
	            { "dictionarycard.def.nodictsupported", new MessageFormat("No hay diccionarios disponibles para {0}.") },
	            { "dictionarycard.def.nodictyet", new MessageFormat("Todav\u00eda no hay diccionarios disponibles para {0}.") },
	            { "dictionarycard.def.nodictforlang", "No hay diccionarios en el dispositivo para el idioma de este libro. Para descargar un diccionario, pulsa Todo en la esquina superior izquierda de la pantalla de la biblioteca.", },

	            { "dictionarycard.def.font",                            FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
	            { "dictionarycard.def.definition.border",               BorderFactory.createEmptyBorder(pixVal(10.1887f), pixVal(7.4717f), pixVal(0.0f), pixVal(2.3774f)) },
	            { "dictionarycard.def.homonym.definition.border",       BorderFactory.createEmptyBorder(pixVal(3.3962f),  pixVal(7.4717f), pixVal(0.0f), pixVal(2.3774f)) },                                    

	            { "dictionarycard.button.font",                         FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
	  
	            { "dictionary.definition.word.seperator.accessibility",    " " },
	            
	            { "dictionarycard.word.markupBegin",           		"<H6>" },
	            { "dictionarycard.word.markupEnd",           		"&nbsp;</H6>" },
	            { "dictionarycard.def.markupBegin",                 ""},
	            { "dictionarycard.def.markupEnd",                   ""},
	            
	   		 	{ "dictionarycard.word.allMarkupBegin",             "<body>" },
				{ "dictionarycard.word.allMarkupEnd",               "</body>" },
    
	  		 	//language codes
				{ "language.hi", "Hindi" },
				{ "language.ta", "Tamil" },
				{ "language.ml", "Malayalam" },
				{ "language.gu", "Guyarat\u00ed" },
				{ "language.mr", "Marat\u00ed" },
	            { "language.zh-hant", "Chino tradicional" },
				
				//more command bar
				{ "select.command.button.same_width", Boolean.TRUE },
				{ "select.more.label",          "M\u00e1s" },
				{ "select.more.dialog.title",   "M\u00e1s" },

				//note command bar
				{ "select.note.label",    "Nota" },
				{ "select.note.delete",   "Eliminar nota" },
				
				//highlight command bar
				{ "select.highlight.label",   "Subrayado" },
				{ "select.highlight.remove",  "Eliminar" },
				{ "select.highlight.undo",    "Deshacer" },
				{ "select.highlight.share", "Compartir" },
				{ "select.highlight.share.icon", this.createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png") },
				{ "select.highlight.share.selected.icon",    this.createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png") },
				{ "select.highlight.share.disabled.icon",    this.createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png") },
				{ "select.highlight.share.showIcon", false },					

				{ "dictionarycard.change.font",                        FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
				{ "dictionarycard.change.border",                      BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
				{ "dictionarycard.change.insets.xor",                  new Insets(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f) ) }, 

				{ "dictionarycard.change.title",                       "Seleccionar un nuevo diccionario" },
				{ "dictionarycard.change.title.font",                  FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
				{ "dictionarycard.change.constraints",                 KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0) },
				
				// xray card messages
				{ "xraycard.name", "X-Ray" },
	            { "xraycard.priority", new Integer(25) },
				{ "xraycard.nodef", "No hay X\u2011Ray", },
				{ "xraycard.fulllaunch.open", "Abrir X\u2011Ray", },
				{ "xraycard.linkbar.wikipedia.open.displaytext", "Art\u00edculo de Wikipedia completo" },
				{ "xraycard.linkbar.cc.license.text", "Sujeto a una licencia de Creative Commons" },
				{ "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.es" },
				{ "xraycard.linkbar.shelfari.open.displaytext", "M\u00e1s en Shelfari" },
				{ "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY" },
				{ "xraycard.fullxray.open.event", "onexternal" },
				{ "xraycard.open.text", "Abrir X\u2011Ray \u25b6", },
				{ "xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10), },
				{ "xraycard.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6), },
				{ "xraycard.link.underline.border", BorderFactory.createMatteBorder(0,0, pixVal(0.34f), 0, KindleColor.BLACK), },
				{ "xraycard.open.button.padding.left", new Float(0.01953125), },
				{ "xraycard.open.button.padding.right", new Float(0.01953125), },
				{ "xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125), },
				{ "xraycard.open.button.height", new Float(0.048828125), },
				{ "xraycard.excerpt.lquote", "\u201c", },
				{ "xraycard.excerpt.rquote", "\u201d", }, 
				{ "xraycard.excerpt.fontfamily", "Serif", },
				{ "xraycard.link.bar.height", new Integer(pixVal(8.49f)), },
				{ "xraycard.link.margin", new Integer(pixVal(10.19f)), },
				{ "xraycard.dna.bar.height", new Integer(pixVal(23.77f)), },
				{ "xraycard.dna.link.gap", new Integer(pixVal(12.23f)), },					
				
				{ "dictionarycard.def.definition.border", 
				  new EmptyBorder(pixVal(10.19f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f)) },
				{ "dictionarycard.def.homonym.definition.border", 
				  new EmptyBorder(pixVal(3.4f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f)) },
		};
		
		// Empty tables mean no per-resolution overrides; only the default entries apply.
		CONTENTS_600x800_167 = new Object[][] { };
		// Every key added here must be a row of the same key and value shape used in
		// CONTENTS_DEFAULT. If a border or font added here should agree with a default one, build
		// it the same way, through pixVal and FontCache.
		CONTENTS_758x1024_212 = new Object[][] { };
		// This table follows the same rules as the two before it. Each override needs its own row
		// holding the full key string. An empty array, not null, is assigned here, just as for the
		// other two tables.
		CONTENTS_1072x1448_300 = new Object[][] { };
	}
}
