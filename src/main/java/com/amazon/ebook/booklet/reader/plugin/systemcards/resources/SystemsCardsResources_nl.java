/*
 * Builds the Dutch resource table for the dictionary card, the text selection commands, highlight
 * sharing and the X-Ray card. Callers must cast each value to its type: plain strings,
 * MessageFormat objects with one argument, Fonts from FontCache, empty and matte borders, Insets,
 * a GridBagConstraints, Booleans, Integers, Floats and image icons. Each of these objects is
 * created while the constructor runs, so every new instance makes its own borders and icons and
 * queries the font cache again. The three resolution-specific tables end up with zero rows.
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
 * The class does not override getContents as a plain ListResourceBundle would. Instead it fills
 * inherited content tables, and pixVal and createImageIcon are inherited helpers whose results go
 * straight into the entries. The X-Ray open-button padding and height entries are Float literals
 * and are not passed through pixVal, unlike the pixel sizes. The X-Ray names use a non-breaking
 * hyphen, so a line wrap cannot split them.
 */
public class SystemsCardsResources_nl extends KindleResourceBundle
{
  /** Constructor */
  public SystemsCardsResources_nl()
  {
    // The two nodict MessageFormat entries are already compiled patterns, so a caller formats them
    // with one argument for {0} and does not build a pattern from text. The markup begin/end pairs
    // work as follows: the word pair opens and closes an H6 heading, with a non-breaking space
    // entity before the close; the all-markup pair holds body tags; the definition pair is empty.
    // createEmptyBorder and Insets take top, left, bottom, right, so the change border and its xor
    // insets are equal on each axis. The matte border draws only a black bottom edge. The change
    // constraints pass anchor EAST and fill NONE with unit weights and zero insets.
    CONTENTS_DEFAULT = 
      new Object[][]
      {
        { "dictionarycard.name", "Woordenboek" },
        { "dictionarycard.open", "Woordenboek openen" },
        { "dictionarycard.nodef", "Geen definitie gevonden" },              
        { "dictionarycard.label.nodictionary", "Geen woordenboeken op apparaat" },              
        { "dictionarycard.label.dictnotfound", "Woordenboek niet gevonden" },
        
        { "dictionarycard.def.nodictionary", "Er staan geen woordenboeken op je apparaat. Tik op Alle in de linkerbovenhoek van je bibliotheekscherm om een woordenboek te zoeken dat je kunt downloaden." },
        
        { "dictionarycard.def.dictnotfound", "Geselecteerd woordenboek niet gevonden." },
        { "dictionarycard.def.nodictsupported", new MessageFormat( "Er zijn geen woordenboeken beschikbaar voor {0}." ) },
        { "dictionarycard.def.nodictyet", new MessageFormat( "Woordenboeken zijn nog niet beschikbaar voor {0}." ) },
        { "dictionarycard.def.nodictforlang", "Er staan geen woordenboeken op je apparaat voor de taal van dit boek. Tik op Alle in de linkerbovenhoek van je bibliotheekscherm om een woordenboek te zoeken dat je kunt downloaden." },
        { "dictionarycard.def.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },

        { "dictionarycard.def.definition.border",       
          BorderFactory.createEmptyBorder( 
          pixVal(10.1887f), pixVal(7.4717f), pixVal(0.00f), pixVal(2.3774f) ) },

        { "dictionarycard.def.homonym.definition.border",       
          BorderFactory.createEmptyBorder( 
          pixVal(3.3962f), pixVal(7.4717f), pixVal(0.00f), pixVal(2.3774f) ) }, 

        { "dictionarycard.button.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },

        { "dictionary.definition.word.seperator.accessibility", " " },

        { "dictionarycard.word.markupBegin", "<H6>" },
        { "dictionarycard.word.markupEnd", "&nbsp;</H6>" },
        { "dictionarycard.def.markupBegin", "" },
        { "dictionarycard.def.markupEnd", "" },
        { "dictionarycard.word.allMarkupBegin", "<body>" },
        { "dictionarycard.word.allMarkupEnd", "</body>" },
        
        { "language.hi", "Hindi" },
        { "language.ta", "Tamil" },
        { "language.ml", "Malayalam" },
        { "language.gu", "Gujarati" },
        { "language.mr", "Marathi" },
        { "language.zh-hant", "Traditioneel Chinees" },

        { "select.command.button.same_width", Boolean.TRUE },
        { "select.more.label", "Meer" },
        { "select.more.dialog.title", "Meer" },

        { "select.note.label", "Notitie" },
        { "select.note.delete", "Notitie verwijderen" },

        { "select.highlight.label", "Highlighten" },
        { "select.highlight.remove", "Verwijderen" },
        { "select.highlight.undo", "Ongedaan maken" },
        { "select.highlight.share", "Delen" },

        { "select.highlight.share.icon",
          createImageIcon( "/com/amazon/ebook/reader/assets/cab_share.png" ) },
        
        { "select.highlight.share.selected.icon",
          createImageIcon( "/com/amazon/ebook/reader/assets/cab_share_active.png" ) },
        
        { "select.highlight.share.disabled.icon",
          createImageIcon( "/com/amazon/ebook/reader/assets/cab_share_disabled.png" ) },
        
        { "select.highlight.share.showIcon", Boolean.FALSE },
        
        { "dictionarycard.change.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },        
        { "dictionarycard.change.border", 
          BorderFactory.createEmptyBorder(  pixVal(3.3962f), pixVal(6.7925f), 
            pixVal(3.3962f),pixVal( 6.7925f) ) },        
        { "dictionarycard.change.insets.xor", 
          new Insets( pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f) ) },
        
        { "dictionarycard.change.title", "Nieuw woordenboek selecteren" },        
        { "dictionarycard.change.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },
        
        { "dictionarycard.change.constraints", 
          KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1.0d, 1.0d, 
          GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) },

        { "xraycard.name", "X\u2011Ray" },
        { "xraycard.priority", new Integer( 25 )},
        { "xraycard.nodef", "Geen X\u2011Ray gevonden" }, 

        { "xraycard.fulllaunch.open", "X\u2011Ray openen" },
        
        { "xraycard.linkbar.wikipedia.open.displaytext", "Volledig Wikipedia-artikel" },
        { "xraycard.linkbar.cc.license.text", "Creative Commons License is van toepassing" },
        { "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.nl" },
        { "xraycard.linkbar.shelfari.open.displaytext", "Meer op Shelfari" },
        { "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY" },
        { "xraycard.fullxray.open.event", "onexternal" },

        { "xraycard.open.text", "X\u2011Ray openen \u25B6" },
        { "xraycard.open.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },
        
        { "xraycard.link.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },        
        { "xraycard.link.underline.border",
          BorderFactory.createMatteBorder(
          0, 0, pixVal(0.3400f), 0, KindleColor.BLACK ) },
        
        { "xraycard.open.button.padding.left", new Float( 0.01953125f ) },
        { "xraycard.open.button.padding.right", new Float( 0.01953125f ) },
        { "xraycard.open.button.padding.whitespace.bottom", new Float( 0.0126953125f ) },        
        { "xraycard.open.button.height", new Float( 0.048828125f ) },              
        
        { "xraycard.excerpt.lquote", "\u201c" },
        { "xraycard.excerpt.rquote", "\u201d" },
        { "xraycard.excerpt.fontfamily", "Serif" },        

        { "xraycard.link.bar.height", new Integer( pixVal(8.49f) ) },
        { "xraycard.link.margin", new Integer( pixVal(10.19f) ) },
        { "xraycard.dna.bar.height", new Integer( pixVal(23.77f) ) },
        { "xraycard.dna.link.gap", new Integer( pixVal(12.23f) ) },

        { "dictionarycard.def.definition.border",       
          new EmptyBorder( pixVal(10.19f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f) ) },

        { "dictionarycard.def.homonym.definition.border",       
          new EmptyBorder( pixVal(3.4f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f) ) }
      };
    
    // Each of the three resolution-specific tables is a zero-row array, so all of this class's own
    // entries sit in the default table above.
    CONTENTS_600x800_167 = new Object[ 0][];
    CONTENTS_758x1024_212 = new Object[ 0][];
    CONTENTS_1072x1448_300 = new Object[ 0][];
  }
}
