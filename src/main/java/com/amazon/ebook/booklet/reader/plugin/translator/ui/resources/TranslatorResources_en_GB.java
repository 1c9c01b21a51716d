/*
 * British English UI resources for the reader's translation feature. The constructor fills one
 * key/value table with display strings, the supported language tags and their names, fonts from
 * the shared FontCache, Swing borders, dimensions and integer paddings. Sizes pass through the
 * inherited pixVal helper before they become borders, Dimensions or Integers, so every pixel value
 * is worked out once, when the bundle is built. The two other tables, for 167 and 212 DPI, are set
 * to empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * A resource bundle whose contents are the three inherited arrays that its constructor assigns.
 * Values are of mixed types (String, String[], Font, Border, Dimension, Integer), so a caller
 * reading a key gets an Object and must cast it to the type stored under that key.
 */
public class TranslatorResources_en_GB extends KindleResourceBundle
{
  /**
   * Every resource is built eagerly here, Font and Border objects included. Creating the bundle
   * therefore calls FontCache.getInstance() and BorderFactory once for each such entry.
   */
  public TranslatorResources_en_GB()
  {
     // Each row pairs a key with its value. Each of the 16 tags in supported.language.tags.dnt has
     // a matching language.<tag> name row. The dropdown pattern puts two no-break spaces and a
     // small down-pointing triangle after the {0} placeholder, so the arrow stays on the label's
     // line. createEmptyBorder takes top, left, bottom and right. The compound border puts its
     // 10,10,5,10 padding outside the black line border. The 1-pixel matte underline does not go
     // through pixVal. Fractional sizes such as 27.85f and .64f go to pixVal as floats, and the
     // results are stored as Integers.
     CONTENTS_DEFAULT = new Object[][]
     {
        { "selection.action.name",           "Translation" },
        { "dialog.title",                    "Translation" },
        { "options.from",                    "From:" },
        { "options.to",                      "To:" },
        { "supported.language.tags.dnt",
             new String[] { "zh-cn","zh-tw", "da","nl","en","fi","fr","de","hi","it","ja","ko","no","pt","ru","es" } },
        { "default.device.language",         "en" },

        { "language.en",                       "English" },
        { "language.zh-cn",                    "Chinese (Simplified)" },
        { "language.zh-tw",                    "Chinese (Traditional)" },
        { "language.nl",                       "Dutch" },
        { "language.fr",                       "French" },
        { "language.de",                       "German" },
        { "language.it",                       "Italian" },
        { "language.ja",                       "Japanese" },
        { "language.ko",                       "Korean" },
        { "language.pt",                       "Portuguese" },
        { "language.ru",                       "Russian" },
        { "language.es",                       "Spanish" },
        { "language.fi",                       "Finnish" },
        { "language.no",                       "Norwegian" },
        { "language.hi",                       "Hindi" },
        { "language.da",                       "Danish" },

        { "unknown.source.langugage",        "Unknown" },
        { "language.dropdown.arrow",         "{0}\u00a0\u00a0\u25BE" },
        { "detecting.message",               "Detecting..." },
        { "translating.message",             "Translating your selection..." },
        { "translation.no.text.selected",    "No text was selected for translation."},


        { "network.disable.airplane.mode.message", "Aeroplane Mode must be turned off to use this feature."},
        { "network.disable.airplane.mode.button",  "Turn Off Aeroplane Mode"},
        { "network.turn.on.wireless.message",      "Wireless must be turned on to use this feature."},
        { "network.turn.on.wireless.button",       "Turn On Wireless"},
        { "network.waiting.for.connection",        "Waiting for connection..."},
        { "network.not.detected",                  "No network detected. Please check your connection and try again."},
        { "about.message.forwardlink",             "About Translation" },
        { "about.message.backlink",                "Back to Translation"},
        { "user.registration.message",             "Your device must be registered to use this feature. Do you want to register now?" },
        { "user.registration.link.message",        "Register" },
        { "user.registration.link.text.color",           KindleColor.BLACK },

        { "response.cannot.contact.server",    "Unable to contact the server. Please try again later." },
        { "response.generic.error",            "An error occurred. Please try again." },

        //fonts
        { "translator.button.text.font",             FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
        { "translator.language.button.text.font",    FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
        { "translator.text.panel.font",              FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
        { "translator.registration.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
        { "translator.registration.button.text.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
        { "translator.provider.text.panel.font",     FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
        { "translator.provider.button.text.font",    FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

        //kindle menu size
        { "translator.language.menu.size",              new Integer(4) },

        // border
        {"registration.dialog.border",         BorderFactory.createEmptyBorder(
                    pixVal(10), // Insets.top
                    pixVal(10), // Insets.left
                    pixVal(10), // Insets.bottom
                    pixVal(10))}, // Insets.right
        { "about.translation.border.padding", BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0)},
        { "translation.text.warning.border.padding", BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0)},
        { "translation.text.warning.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
        { "about.translation.underline.border", BorderFactory.createMatteBorder(0, 0, 1, 0, KindleColor.BLACK)},

        { "dialog.textarea.dimension.portrait",   new Dimension(pixVal(216), pixVal(200))},
        { "dialog.textarea.dimension.landscape",  new Dimension(pixVal(310), pixVal(100))},
        { "dialog.textarea.border.padding",         new Integer(pixVal(10)) },
        { "dialog.textarea.textdisplay.border.padding", BorderFactory.createEmptyBorder(0, pixVal(5), 0, pixVal(5))},
        { "dialog.textarea.viewBorder.padding",         new Integer(pixVal(5)) },
        { "dialog.textarea.panel.border",             BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0) },
        { "dialog.textarea.displayContainer.border",  BorderFactory.createCompoundBorder(
                                                                      BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), pixVal(5), pixVal(10)),
                                                                      BorderFactory.createLineBorder(KindleColor.BLACK))},
        { "dialog.language.label.paddingright",       new Integer(pixVal(5))},
        { "translator.language.panel.border",         BorderFactory.createEmptyBorder(0, 0, 0, pixVal(5))},

        // Register dialog
        { "translator.register.button.size", new Dimension(pixVal(30), pixVal(30))},

        { "translation.kindle.menu.cell.height",      new Integer(pixVal(27.85f))},
        { "translation.kindle.menu.seperator.thickness", new Integer(pixVal(.64f))},
        { "translation.kindle.menu.bottom.margin",    new Integer(pixVal(6.79f))},
        { "translator.register.button.size", new Dimension(pixVal(30), pixVal(30)) },
        { "provider.dialog.textarea.border",         BorderFactory.createEmptyBorder(
              pixVal(10), // Insets.top
              pixVal(10), // Insets.left
              pixVal(10), // Insets.bottom
              pixVal(10))}, // Insets.right

        { "provider.back.text.border",               BorderFactory.createEmptyBorder(
                    pixVal(7), // Insets.top
                    pixVal(10), // Insets.left
                    pixVal(5), // Insets.bottom
                    pixVal(10))}, // Insets.right

      { "back.to.translation.padding",  new Integer(pixVal(20))},
     };

     // Empty table: this bundle defines no entries specific to 167 DPI, and all of its values,
     // pixVal-derived sizes included, sit in CONTENTS_DEFAULT.
     CONTENTS_DPI_167 = new Object[][] {};
     // Also empty, so this bundle gives no entries of its own for 212 DPI either.
     CONTENTS_DPI_212 = new Object[][] {};
  }
}
