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
 * Resource keys and default values for the "Dictionary" card.
 */
public class SystemsCardsResources
    extends KindleResourceBundle
{
    /**
     * As in the homonym bundle, the per-density tables are empty, so every device uses the values
     * in this default table.
     */
    public SystemsCardsResources()
    {
        // Later rows repeat the definition border keys with different values. Which row wins
        // depends on how KindleResourceBundle loads the table, so check both rows before editing
        // either.
        CONTENTS_DEFAULT = new Object[][] {
            // DefinitionCard settings
            { "dictionarycard.name", "Dictionary" },
            { "dictionarycard.open", "Open Dictionary" },
            { "dictionarycard.nodef", "No Definition Found" },
            { "dictionarycard.label.nodictionary", "No Dictionaries on Device" },
            { "dictionarycard.label.dictnotfound", "Dictionary Not Found" },
            { "dictionarycard.def.nodictionary", "There are no dictionaries on your device. To find a dictionary to download, tap All in the top left corner of your library screen." },
            { "dictionarycard.def.dictnotfound", "Selected dictionary not found." },
            { "dictionarycard.def.nodictsupported", new MessageFormat( "There are no dictionaries available for {0}." ) },
            { "dictionarycard.def.nodictyet", new MessageFormat( "Dictionaries are not yet available for {0}." ) },
            { "dictionarycard.def.nodictforlang", "There are no dictionaries on your device for this book's language. To find a dictionary to download, tap All in the top left corner of your library screen." },
            // Uses pt rather than items to prevent scaling.
            { "dictionarycard.def.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) }, 
            { "dictionarycard.def.definition.border", BorderFactory.createEmptyBorder( pixVal(10.1887f), pixVal(7.4717f), pixVal(0f), pixVal(2.3774f) ) }, 
            { "dictionarycard.def.homonym.definition.border", BorderFactory.createEmptyBorder( pixVal(3.3962f), pixVal(7.4717f), pixVal(0f), pixVal(2.3774f) ) }, 

            // Dictionary button font
            { "dictionarycard.button.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) }, 

            // Dictionary definition codes.
            { "dictionary.definition.word.seperator.accessibility", " " },
            { "dictionarycard.word.markupBegin", "<H6>" },
            { "dictionarycard.word.markupEnd", "&nbsp;</H6>" },
            { "dictionarycard.def.markupBegin", "" },
            { "dictionarycard.def.markupEnd", "" },
            { "dictionarycard.word.allMarkupBegin", "<body>" },
            { "dictionarycard.word.allMarkupEnd", "</body>" },

            // Language names
            { "language.hi", "Hindi" },
            { "language.ta", "Tamil" },
            { "language.ml", "Malayalam" },
            { "language.gu", "Gujarati" },
            { "language.mr", "Marathi" },
            { "language.zh-hant", "Traditional Chinese" },

            // Selection resources

            // Make sure all the buttons in the more dialog are the same size
            { "select.command.button.same_width", Boolean.TRUE },
            { "select.more.label", "More" },
            { "select.more.dialog.title", "More" },
            { "select.note.label", "Note" },
            { "select.note.delete", "Delete Note" },
            { "select.highlight.label", "Highlight" },
            { "select.highlight.remove", "Delete" },
            { "select.highlight.undo", "Undo" },
            { "select.highlight.share", "Share" },
            { "select.highlight.share.icon", createImageIcon( "/com/amazon/ebook/reader/assets/cab_share.png" ) },
            { "select.highlight.share.selected.icon", createImageIcon( "/com/amazon/ebook/reader/assets/cab_share_active.png" ) },
            { "select.highlight.share.disabled.icon", createImageIcon( "/com/amazon/ebook/reader/assets/cab_share_disabled.png" ) },
            { "select.highlight.share.showIcon", Boolean.FALSE},

            // Dictionary Change UI resources

            // Font for the Change Dictionary button. Uses pt rather than items to prevent scaling.
            { "dictionarycard.change.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) }, 
            { "dictionarycard.change.border", BorderFactory.createEmptyBorder( pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f) ) }, 
            { "dictionarycard.change.insets.xor", new Insets( pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f) ) }, 
            { "dictionarycard.change.title", "Select New Dictionary" },
            // Uses pt rather than items to prevent scaling.
            { "dictionarycard.change.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) }, 
            // GridBagLayout constraints for the title label inside of the Change UI.
            { "dictionarycard.change.constraints", KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) }, 

            // XrayCard settings
            { "xraycard.name", "X-Ray" },
            { "xraycard.priority", new Integer( 25 ) },
            { "xraycard.nodef", "No X-Ray Found" },
            { "xraycard.fulllaunch.open", "Open X-Ray" },
            { "xraycard.linkbar.wikipedia.open.displaytext", "Full Wikipedia Article" },
            { "xraycard.linkbar.cc.license.text", "Subject to a Creative Commons License" },
            { "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/" },
            { "xraycard.linkbar.shelfari.open.displaytext", "More on Shelfari" },
            { "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY" },
            { "xraycard.fullxray.open.event", "onexternal" },
            { "xraycard.open.text", "Open X-Ray \u25B6" },
            // Uses pt rather than items to prevent scaling.
            { "xraycard.open.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) }, 
            // Uses pt rather than items to prevent scaling.
            { "xraycard.link.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) }, 
            { "xraycard.link.underline.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.3400f), 0, KindleColor.BLACK ) }, 

            // fraction of the width of the screen which is blank around the button
            { "xraycard.open.button.padding.left", new Float( 0.01953125f ) }, 

            // fraction of the width of the screen which is blank around the button
            { "xraycard.open.button.padding.right", new Float( 0.01953125f ) }, 

            // fraction of the width of the screen which is blank below the button
            { "xraycard.open.button.padding.whitespace.bottom", new Float( 0.0126953125f ) }, 

            // fraction of the height of the screen used for the button
            { "xraycard.open.button.height", new Float( 0.048828125f ) }, 

            { "xraycard.excerpt.lquote", "\u201c" },
            { "xraycard.excerpt.rquote", "\u201d" },
            { "xraycard.excerpt.fontfamily", "Serif" },

            // Height of the link bar
            { "xraycard.link.bar.height", new Integer( pixVal(8.49f) ) },

            // Additional link title margin to match guidelines
            { "xraycard.link.margin", new Integer( pixVal(10.19f) ) },

            // Height of the DNA bar
            { "xraycard.dna.bar.height", new Integer( pixVal(23.77f) ) },

            // Additional gap between DNA Bar and link menu.
            { "xraycard.dna.link.gap", new Integer( pixVal(12.23f) ) },
            // The text box associated with a definition.  
            { "dictionarycard.def.definition.border", new EmptyBorder( pixVal(10.19f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f) ) }, 
            { "dictionarycard.def.homonym.definition.border", new EmptyBorder( pixVal(3.4f), pixVal(7.47f), pixVal(10.19f), pixVal(2.38f) ) }, 
        };

        // Resources for 167 PPI devices
        CONTENTS_600x800_167 = new Object[0][];

        // Resources for 212 PPI devices
        CONTENTS_758x1024_212 = new Object[0][];

        // Resources for 300 PPI devices
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
