/*
 * Supplies the German text for the dictionary, selection and X-Ray cards, along with the fonts,
 * borders, icons and layout numbers they use, as a key-value table. The constructor fills the
 * inherited CONTENTS_DEFAULT array with key-value rows, then sets three per-resolution tables to
 * empty arrays. Every value object is built when the bundle is instantiated: fonts come from
 * FontCache, icons from createImageIcon, and border and inset sizes written as float literals go
 * through pixVal, whose int result feeds the borders, Insets and Integer entries. Looking up a key
 * is left to the KindleResourceBundle base class.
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

/***************************************************************************************************
 * Contains the resources for the dictionary card.
 */
public class SystemsCardsResources_de extends KindleResourceBundle {

    /**
     * All tables are filled here, so the Font, Border, Insets and icon objects already exist by
     * the time any key is read, and building an instance pays the cost of loading three images and
     * several fonts.
     */
    public SystemsCardsResources_de() {
            CONTENTS_DEFAULT =
                new Object[][] { { "dictionarycard.name", "W\u00f6rterbuch"},
                	         { "dictionarycard.open", "W\u00f6rterbuch \u00f6ffnen"},
                	         { "dictionarycard.nodef", "Keine Definition gefunden"},
                	         { "dictionarycard.label.nodictionary", "Keine W\u00f6rterb\u00fccher vorhanden"},
                	         { "dictionarycard.label.dictnotfound", "W\u00f6rterbuch nicht gefunden"},
                	         { "dictionarycard.def.nodictionary", "Es sind keine W\u00f6rterb\u00fccher auf Ihrem Ger\u00e4t. Um ein W\u00f6rterbuch herunterzuladen, tippen Sie oben links auf der Bibliotheksseite auf \u201eAlle\u201c."},
                	         { "dictionarycard.def.dictnotfound", "Das ausgew\u00e4hlte W\u00f6rterbuch wurde nicht gefunden."},
                  	         { "dictionarycard.def.nodictsupported", new MessageFormat("Es sind keine W\u00f6rterb\u00fccher f\u00fcr {0} verf\u00fcgbar.")},
                	         { "dictionarycard.def.nodictyet", new MessageFormat("W\u00f6rterb\u00fccher sind f\u00fcr {0} noch nicht verf\u00fcgbar.")},
                	         { "dictionarycard.def.nodictforlang", "F\u00fcr die Sprache des Buches sind keine W\u00f6rterb\u00fccher auf Ihrem Ger\u00e4t. Um ein W\u00f6rterbuch herunterzuladen, tippen Sie oben links auf der Bibliotheksseite auf \u201eAlle\u201c."},
                                 { "dictionarycard.def.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                                 { "dictionarycard.def.definition.border", BorderFactory.createEmptyBorder(pixVal(10.1887f), pixVal(7.4717f), pixVal(0.000f), pixVal(2.3774f))},
                                 { "dictionarycard.def.homonym.definition.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(7.4717f), pixVal(0.000f), pixVal(2.3774f))},
                                 { "dictionarycard.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
                
                                 // Separator placed between words for accessibility rendering
                                 { "dictionary.definition.word.seperator.accessibility", " " },

                                 { "dictionarycard.word.markupBegin", "<H6>"},
                                 { "dictionarycard.word.markupEnd", "&nbsp;</H6>"},
                                 { "dictionarycard.def.markupBegin", ""},
                                 { "dictionarycard.def.markupEnd", ""},
                                 { "dictionarycard.word.allMarkupBegin", "<body>"},
                                 { "dictionarycard.word.allMarkupEnd", "</body>"},
                                 { "language.hi", "Hindi"},
                                 { "language.ta", "Tamil"},
                                 { "language.ml", "Malayalam"},
                                 { "language.gu", "Gujarati"},
                                 { "language.mr", "Marathi"},
                 		 { "language.zh-hant", "Traditionelles Chinesisch"},
                 		 // Command buttons share the same width
                		 { "select.command.button.same_width", Boolean.TRUE},
                		 
                        {"select.more.label", "Mehr"},
                        {"select.more.dialog.title", "Mehr"},
                        		 
                        {"select.note.label", "Notiz"},
                        {"select.note.delete", "L\u00f6schen"},
                        		 
                        {"select.highlight.label", "Markieren"},
                        {"select.highlight.remove", "L\u00f6schen"},
                        {"select.highlight.undo", "R\u00fcckg\u00e4ngig" },
                        {"select.highlight.share", "Teilen" },
                        {"select.highlight.share.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png")},
                        {"select.highlight.share.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png")},
                        {"select.highlight.share.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png")},
                        {"select.highlight.share.showIcon", false},

                        {"dictionarycard.change.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                        {"dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f))},
                        {"dictionarycard.change.insets.xor", new Insets(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f))},
                        {"dictionarycard.change.title", "Neues W\u00f6rterbuch ausw\u00e4hlen"},
                        {"dictionarycard.change.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
                        {"dictionarycard.change.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0)},


                	     // X-Ray
                	     { "xraycard.name", "X\u2011Ray"},
                	     { "xraycard.priority", new Integer(25) },
                	     { "xraycard.nodef", "X\u2011Ray nicht gefunden"},
                	     { "xraycard.fulllaunch.open", "X\u2011Ray \u00f6ffnen" },
                	     { "xraycard.linkbar.wikipedia.open.displaytext", "Vollst\u00e4ndiger Wikipedia-Artikel"},                	     
                	     { "xraycard.linkbar.cc.license.text", "Unterliegt einer Creative Commons-Lizenz"},
                	     { "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.de"},
                	     { "xraycard.linkbar.shelfari.open.displaytext", "Mehr dazu bei Shelfari"},
                	     { "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY"},
                	     { "xraycard.fullxray.open.event", "onexternal"},
                	     { "xraycard.open.text", "X\u2011Ray \u00f6ffnen\u25B6"},
                	     { "xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
                	     { "xraycard.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
                	     { "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)},
                	     { "xraycard.open.button.padding.left", new Float(0.01953125)},
                	     { "xraycard.open.button.padding.right", new Float(0.01953125)},
                	     { "xraycard.open.button.padding.whitespace.bottom", new Float(0.01269531250)},
                	     { "xraycard.open.button.height", new Float(0.0488281250)},
               	         { "xraycard.excerpt.lquote", "\u201E"},
               	         { "xraycard.excerpt.rquote", "\u201C"},
               	         { "xraycard.excerpt.fontfamily"  , "Serif"},
               	         { "xraycard.link.bar.height", new Integer(pixVal(8.49f))},
               	         { "xraycard.link.margin", new Integer(pixVal(10.19f))},

               	         { "xraycard.dna.bar.height", new Integer(pixVal(23.77f))},
               	         { "xraycard.dna.link.gap", new Integer(pixVal(12.23f))},

               	         { "dictionarycard.def.definition.border", new EmptyBorder(pixVal(10.19f),pixVal(7.47f),pixVal(10.19f),pixVal(2.38f))},
               	         { "dictionarycard.def.homonym.definition.border", new EmptyBorder(pixVal(3.4f),pixVal(7.47f),pixVal(10.19f),pixVal(2.38f))}

             };
            
            // No resolution overrides are set here, so the default entries apply to all three
            // screen profiles.
            CONTENTS_600x800_167 = new Object[][] { };
            // With this table empty, this profile takes every value from the default table.
            // Borders, insets and Integer sizes there scale only through pixVal, while the font
            // sizes passed to FontCache and the X-Ray padding and height Floats are stored as
            // written, without pixVal.
            CONTENTS_758x1024_212 = new Object[][] { };
            // These assignments come after CONTENTS_DEFAULT in the same constructor, so all four
            // tables are set by the time construction returns.
            CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
