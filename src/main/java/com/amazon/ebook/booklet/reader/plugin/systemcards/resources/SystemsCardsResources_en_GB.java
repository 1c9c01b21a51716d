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
 * The ResourceBundle class for the Systems Cards Plugin.
 */

public class SystemsCardsResources_en_GB extends KindleResourceBundle
{
    /**
     * Creates an instance of the resource bundle.
     */
    public SystemsCardsResources_en_GB()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            // Dictionary Card
            {"dictionarycard.name", "Dictionary"}, //This the plugin's name.
            {"dictionarycard.open", "Open Dictionary"}, //Used as a tooltip over the dictionary button
            {"dictionarycard.nodef", "No Definition Found"},  //This string is used whenever no definition is found for the selected word
            {"dictionarycard.label.nodictionary", "No Dictionaries on Device"},
            {"dictionarycard.label.dictnotfound", "Dictionary Not Found"},
            {"dictionarycard.def.nodictionary", "There are no dictionaries on your device. To find a dictionary to download, tap All in the top left corner of your library screen."},
            {"dictionarycard.def.dictnotfound", "Selected dictionary not found."},
            {"dictionarycard.def.nodictsupported", new MessageFormat("There are no dictionaries available for {0}.")},
            {"dictionarycard.def.nodictyet", new MessageFormat("Dictionaries are not yet available for {0}.")},
            {"dictionarycard.def.nodictforlang", "There are no dictionaries on your device for this book\u02bcs language. To find a dictionary to download, tap All in the top left corner of your library screen."},
            {"dictionarycard.def.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"dictionarycard.def.definition.border", BorderFactory.createEmptyBorder(pixVal(10.1887f),pixVal(7.4717f),pixVal(0.0000f),pixVal(2.3774f))},
            {"dictionarycard.def.homonym.definition.border", BorderFactory.createEmptyBorder(pixVal(3.3962f),pixVal(7.4717f),pixVal(0.0000f),pixVal(2.3774f))},
            {"dictionarycard.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

            {"dictionary.definition.word.seperator.accessibility", " "},//Used when TTS'ing the Dictionary card between the title and body text

            {"dictionarycard.word.markupBegin", "<H6>"},
            {"dictionarycard.word.markupEnd", "&nbsp;</H6>"},

            {"dictionarycard.def.markupBegin", ""},
            {"dictionarycard.def.markupEnd", ""},

            {"dictionarycard.word.allMarkupBegin", "<body>"},
            {"dictionarycard.word.allMarkupEnd", "</body>"},

            {"language.hi", "Hindi"},
            {"language.ta", "Tamil"},
            {"language.ml", "Malayalam"},
            {"language.gu", "Gujarati"},
            {"language.mr", "Marathi"},
            {"language.zh-hant", "Traditional Chinese"},


            // The SELECT command bar buttons share the same width
            {"select.command.button.same_width", Boolean.TRUE},

            // The label of the last button on the commandbar.
            {"select.more.label", "More"},

            // The title of the dialog that the more button opens
            {"select.more.dialog.title", "More"},

            {"select.note.label", "Note"},

            {"select.note.delete", "Delete Note"},

            // The label of the highlight button
            {"select.highlight.label", "Highlight"},

            // String to button to remove a highlight from a content page
            {"select.highlight.remove", "Delete"},

            {"select.highlight.undo", "Undo"},

            // String to button to share a highlight
            {"select.highlight.share", "Share"},
            {"select.highlight.share.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png")},
            {"select.highlight.share.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png")},
            {"select.highlight.share.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png") },

            // whether the Share button shows its icon
            {"select.highlight.share.showIcon", Boolean.FALSE },

            { "dictionarycard.change.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            { "dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
            { "dictionarycard.change.insets.xor", new Insets(pixVal(3.3962f), pixVal(6.7925f), pixVal(3.3962f), pixVal(6.7925f)) },
            { "dictionarycard.change.title", "Select New Dictionary" },
            { "dictionarycard.change.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            { "dictionarycard.change.constraints",KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.EAST,GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0) },

            //the X-Ray Card
            { "xraycard.name", "X\u2011Ray"}, //This the plugin's name.
            { "xraycard.priority", 25 },
            { "xraycard.nodef", "No X\u2011Ray Found" },  //This string is used whenever no text in a selection match an X-Ray entry.
            { "xraycard.fulllaunch.open", "Open X\u2011Ray" }, // This string is used in the full-screen X-Ray Card as a title over the X-Ray Menu.

            { "xraycard.linkbar.wikipedia.open.displaytext", "Full Wikipedia Article"}, //This is the text on the button at the link bar of an X-Ray card that goes directly to Wikipedia.
            { "xraycard.linkbar.cc.license.text", "Subject to a Creative Commons Licence"}, //This is the text on the button at the link bar of an X-Ray card that goes to the Wikipedia CC license.
            { "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.en"}, //This is the URL for the CC license for the url used for the button.
            { "xraycard.linkbar.shelfari.open.displaytext", "More on Shelfari"}, //This is the text on the button at the link bar of an X-Ray card that goes to Shelfari.
            { "xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY" }, //The ID used by the WebViewer to open the WidgetLauncher
            { "xraycard.fullxray.open.event", "onexternal" }, //The event at Web Viewer launches the WidgetLauncher.

            { "xraycard.open.text", "Open X\u2011Ray \u25b6" }, // This string is used whenever the X-Ray Text Search defaults to X-Ray as the lookup destination.
            {"xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            {"xraycard.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)},


            {"xraycard.open.button.padding.left", Float.valueOf(0.01953125f)},
            {"xraycard.open.button.padding.right", Float.valueOf(0.01953125f)},
            {"xraycard.open.button.padding.whitespace.bottom", Float.valueOf(0.0126953125f)},
            {"xraycard.open.button.height", Float.valueOf(0.048828125f)},

            { "xraycard.excerpt.lquote", "\u201c"},
            { "xraycard.excerpt.rquote", "\u201d"},
            { "xraycard.excerpt.fontfamily", "Serif"},
            {"xraycard.link.bar.height", new Integer(pixVal(8.49f))},
            {"xraycard.link.margin", new Integer(pixVal(10.19f))},
            {"xraycard.dna.bar.height", new Integer(pixVal(23.77f))},
            {"xraycard.dna.link.gap", new Integer(pixVal(12.23f))},
            {"dictionarycard.def.definition.border", new EmptyBorder(pixVal(10.19f),pixVal(7.47f),pixVal(10.19f),pixVal(2.38f))},
            {"dictionarycard.def.homonym.definition.border", new EmptyBorder(pixVal(3.4f),pixVal(7.47f),pixVal(10.19f),pixVal(2.38f))},
        };

        // Empty, so the defaults apply at this resolution.
        CONTENTS_600x800_167 = new Object[][]
        {
        };

        // Empty, so the defaults apply at this resolution.
        CONTENTS_758x1024_212 = new Object[][]
        {
        };

        // Empty, so the defaults apply at this resolution.
        CONTENTS_1072x1448_300 = new Object[][]
        {
        };
    }
}
