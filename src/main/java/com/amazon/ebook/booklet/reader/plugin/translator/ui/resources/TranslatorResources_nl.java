/*
 * Supplies the Dutch text and layout values for the translation feature of the reader as a Kindle
 * resource bundle. The constructor fills one default table of key/value pairs, covering dialog and
 * menu labels, language names, network and registration messages, the lists of language tags
 * offered for translation, fonts, borders, sizes and check-mark icons. Sizes and paddings are
 * passed through the inherited pixVal before storing. Three resolution-specific tables are set to
 * empty arrays, so every lookup for this locale is served from the default table. Values are of
 * mixed types, so each reader of a key must cast to the type stored here.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

// Locale: nl

public class TranslatorResources_nl extends KindleResourceBundle
{
    /**
     * Fills the content tables for the Dutch locale. Strings and "default.device.language" are
     * Dutch, while the keys and language tags stay the same as in every other locale.
     */
    public TranslatorResources_nl()
    {
        // Each row is a key followed by its value, and values range from String and String[] to
        // Font, Integer, Dimension, Border and icon objects, all built once when the constructor
        // runs. The tag lists differ only by set: the plain list has 16 tags, the withrtl lists
        // put "ar" in front (17), and the et lists append af, ca, is, sw, sv and cy (22 and 23).
        // Each of these 23 tags has a matching language.<tag> name row below. The dropdown arrow
        // pattern fills {0} with a name, so "Engels" becomes Engels, two non-breaking spaces, then
        // a small down-pointing triangle.
        CONTENTS_DEFAULT = new Object[][] {
            // The translation action name that is to be displayed in the
            // text selection popup menu.
            {"selection.action.name",                                   "Vertaling"},
            // Text to be displayed in the Translation dialog Title.
            {"dialog.title",                                            "Vertaling"},
            // Text to be displayed in the From Language column text area next to
            // the drop down box label.
            {"options.from",                                            "Van:"},
            // Text to be displayed in the To Language column text area next to
            // the drop down box label.
            {"options.to",                                              "Naar:"},
            // The source language tags for which the translation of source text
            // is supported.
            {"supported.language.tags.dnt.withrtl",                     new String[] {"ar",
                                                                                      "zh-cn",
                                                                                      "zh-tw",
                                                                                      "da",
                                                                                      "nl",
                                                                                      "en",
                                                                                      "fi",
                                                                                      "fr",
                                                                                      "de",
                                                                                      "hi",
                                                                                      "it",
                                                                                      "ja",
                                                                                      "ko",
                                                                                      "no",
                                                                                      "pt",
                                                                                      "ru",
                                                                                      "es"}},

            {"supported.language.tags.dnt",                             new String[] {"zh-cn",
                                                                                      "zh-tw",
                                                                                      "da",
                                                                                      "nl",
                                                                                      "en",
                                                                                      "fi",
                                                                                      "fr",
                                                                                      "de",
                                                                                      "hi",
                                                                                      "it",
                                                                                      "ja",
                                                                                      "ko",
                                                                                      "no",
                                                                                      "pt",
                                                                                      "ru",
                                                                                      "es"}},

            {"supported.language.tags.dnt.withrtl.et",                  new String[] {"ar",
                                                                                      "zh-cn",
                                                                                      "zh-tw",
                                                                                      "da",
                                                                                      "nl",
                                                                                      "en",
                                                                                      "fi",
                                                                                      "fr",
                                                                                      "de",
                                                                                      "hi",
                                                                                      "it",
                                                                                      "ja",
                                                                                      "ko",
                                                                                      "no",
                                                                                      "pt",
                                                                                      "ru",
                                                                                      "es",
                                                                                      "af",
                                                                                      "ca",
                                                                                      "is",
                                                                                      "sw",
                                                                                      "sv",
                                                                                      "cy"}},

            {"supported.language.tags.dnt.et",                          new String[] {"zh-cn",
                                                                                      "zh-tw",
                                                                                      "da",
                                                                                      "nl",
                                                                                      "en",
                                                                                      "fi",
                                                                                      "fr",
                                                                                      "de",
                                                                                      "hi",
                                                                                      "it",
                                                                                      "ja",
                                                                                      "ko",
                                                                                      "no",
                                                                                      "pt",
                                                                                      "ru",
                                                                                      "es",
                                                                                      "af",
                                                                                      "ca",
                                                                                      "is",
                                                                                      "sw",
                                                                                      "sv",
                                                                                      "cy"}},
            // The default device language corresponding to the language resource
            // that is loaded in the Kindle device
            {"default.device.language",                                 "nl"},
            // The text to be displayed as the name of the language in the
            // language drop down menu.
            {"language.en",                                             "Engels"},
            {"language.ar",                                             "Arabisch"},
            {"language.zh-cn",                                          "Vereenvoudigd Chinees"},
            {"language.zh-tw",                                          "Traditioneel Chinees"},
            {"language.nl",                                             "Nederlands"},
            {"language.fr",                                             "Frans"},
            {"language.de",                                             "Duits"},
            {"language.it",                                             "Italiaans"},
            {"language.ja",                                             "Japans"},
            {"language.ko",                                             "Koreaans"},
            {"language.pt",                                             "Portugees"},
            {"language.ru",                                             "Russisch"},
            {"language.es",                                             "Spaans"},
            {"language.fi",                                             "Fins"},
            {"language.no",                                             "Noors"},
            {"language.hi",                                             "Hindi"},
            {"language.da",                                             "Deens"},
            {"language.af",                                             "Afrikaans"},
            {"language.ca",                                             "Catalaans"},
            {"language.is",                                             "IJslands"},
            {"language.sw",                                             "Swahili"},
            {"language.sv",                                             "Zweeds"},
            {"language.cy",                                             "Welsh"},
            {"unknown.source.langugage",                                "Onbekend"},
            // The string seen at the end at of ComboBox segment, next to the language name,
            // to show it as a drop down menu.
            {"language.dropdown.arrow",                                 "{0}\u00a0\u00a0\u25be"},
            // Progress and status messages shown in the translation view.
            {"detecting.message",                                       "Detecteren..."},
            {"translating.message",                                     "Je selectie wordt vertaald..."},
            {"translation.no.text.selected",                            "Er is geen tekst geselecteerd om te vertalen."},
            // Error message to be displayed if airplane mode is ON and failed connection
            // report is received by any network use case.
            {"network.disable.airplane.mode.message",                   "Vliegtuigmodus moet worden uitgeschakeld om deze functie te kunnen gebruiken."},
            {"network.disable.airplane.mode.button",                    "Vliegtuigmodus uitschakelen"},
            {"network.turn.on.wireless.message",                        "Draadloze verbindingen moeten worden ingeschakeld om deze functie te kunnen gebruiken."},
            {"network.turn.on.wireless.button",                         "Draadloze verbindingen inschakelen"},
            {"network.waiting.for.connection",                          "Wachten op verbinding..."},
            {"network.not.detected",                                    "Geen netwerk gedetecteerd. Controleer je verbinding en probeer het nogmaals."},
            {"about.message.forwardlink",                               "Over Vertaling"},
            {"about.message.backlink",                                  "Terug naar Vertaling"},
            // Error message to be displayed if device is not registered.
            {"user.registration.message",                               "Je apparaat moet worden geregistreerd om deze functie te kunnen gebruiken. Wil je nu registreren?"},
            {"user.registration.link.message",                          "Registreren"},
            {"user.registration.link.text.color",                       KindleColor.BLACK},
            // Error message to be displayed if the server cannot be contacted.
            {"response.cannot.contact.server",                          "Kan geen verbinding maken met de server. Probeer het later nogmaals."},
            // The message to be displayed as a generic error message.
            {"response.generic.error",                                  "Er is een fout opgetreden. Probeer het nogmaals."},
            // Error message to be displayed whenever the language is not supported.
            {"response.unsupported.language",                           "Niet-ondersteunde taal. Je kunt dit oplossen door de Kindle te updaten"},

            // Fonts used in the translator views.
            {"translator.button.text.font",                             FontCache.getInstance().getFont ("dialog", Font.PLAIN, 6)},
            {"translator.language.button.text.font",                    FontCache.getInstance().getFont ("dialog", Font.PLAIN, 8)},
            {"translator.text.panel.font",                              FontCache.getInstance().getFont ("dialog", Font.PLAIN, 9)},
            {"translator.registration.text.panel.font",                 FontCache.getInstance().getFont ("dialog", Font.PLAIN, 9)},
            {"translator.registration.button.text.font",                FontCache.getInstance().getFont ("dialog", Font.BOLD, 10)},
            {"translator.provider.text.panel.font",                     FontCache.getInstance().getFont ("dialog", Font.PLAIN, 9)},
            {"translator.provider.button.text.font",                    FontCache.getInstance().getFont ("dialog", Font.BOLD, 10)},
            {"translator.language.menu.size",                           new Integer(4)},
            {"registration.dialog.border",                              BorderFactory.createEmptyBorder (pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f))},
            {"about.translation.border.padding",                        BorderFactory.createEmptyBorder (pixVal(5f), 0, pixVal(5f), 0)},    //t,l,b,r
            {"translation.text.warning.border.padding",                 BorderFactory.createEmptyBorder (pixVal(5f), 0, pixVal(5f), 0)},
            {"translation.text.warning.font",                           FontCache.getInstance().getFont ("dialog", Font.PLAIN, 5)},
            {"about.translation.underline.border",                      BorderFactory.createMatteBorder (0, 0, 1, 0, KindleColor.BLACK)},

            // The dimensions for the TextArea.
            {"dialog.textarea.dimension.portrait",                      new Dimension (pixVal(216f), pixVal(200f))},
            {"dialog.textarea.dimension.landscape",                     new Dimension (pixVal(310f), pixVal(100f))},
            {"dialog.textarea.textdisplay.border.padding",              BorderFactory.createEmptyBorder(0, pixVal(5f), 0, pixVal(5f))},
            {"dialog.textarea.viewBorder.padding",                      new Integer(pixVal(8f))},
            {"dialog.textarea.panel.border",                            BorderFactory.createEmptyBorder(pixVal(5f), 0, pixVal(5f), 0)},     //t,l,b,r
            {"dialog.textarea.displayContainer.border",                 BorderFactory.createCompoundBorder (BorderFactory.createEmptyBorder (pixVal(10f), pixVal(10f), pixVal(5f), pixVal(10f)),
                                                                                                            BorderFactory.createLineBorder(KindleColor.BLACK))},
            {"dialog.language.label.paddingright",                      new Integer(pixVal(5f))},
            {"translator.language.panel.label.border",                  BorderFactory.createEmptyBorder(0, 0, 0, pixVal(1f))},
            {"translator.language.panel.border",                        BorderFactory.createEmptyBorder(pixVal(10f), pixVal(10f), 0, 0)},

            {"translator.language.panel.horizontalGap",                 new Integer(pixVal(3.396f))},
            {"translator.language.panel.verticalGap",                   new Integer(pixVal(0f))},

            {"translator.register.button.size",                         new Dimension(pixVal(30f), pixVal(30f))},

            // BEGIN: Specific settings for pop up menu
            {"translation.kindle.menu.cell.height",                     new Integer(pixVal(27.85f))},
            {"translation.kindle.menu.seperator.thickness",             new Integer(pixVal(0.64f))},
            {"translation.kindle.menu.bottom.margin",                   new Integer(pixVal(6.79f))},
            // END: Specific settings for pop up menu

            // The size for the Register Button.
            {"translator.register.button.size",                         new Dimension(pixVal(30f), pixVal(30f))},

            // Border for provider dialog.
            {"provider.dialog.textarea.border",                         BorderFactory.createEmptyBorder (pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f))},
            {"provider.back.text.border",                               BorderFactory.createEmptyBorder (pixVal(7f), pixVal(10f), pixVal(5f), pixVal(10f))},
            {"back.to.translation.padding",                             new Integer(pixVal(20f))},

            {"translator.menuItem.selected.image",                      createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
            {"translator.menuItem.selected.image.xored",                createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
        };

        // Empty, so this locale adds no entries for this screen size. Only keys whose value must
        // differ at this resolution belong here.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // Empty like the table above, so this locale has no overrides for this screen size.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Empty like the tables above, so this locale has no overrides for this screen size.
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
