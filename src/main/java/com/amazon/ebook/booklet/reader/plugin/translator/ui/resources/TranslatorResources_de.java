/*
 * Supplies the German strings and the layout values of the translator plugin as key/value pairs,
 * which the KindleResourceBundle base class serves by key. All tables are filled in the
 * constructor. CONTENTS_DEFAULT holds every entry. The three per-screen tables add nothing, so
 * every screen gets the default values. Values come in many types: strings, language-tag arrays,
 * colors, fonts, borders, dimensions, integers and icons. A caller must cast each one to the type
 * it expects for that key.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * German translations and layout values for the translator plugin, looked up by key through
 * KindleResourceBundle. Keys must match those in the other locale bundles; a key missing here
 * resolves however the base bundle handles absent keys, not to a German string.
 */
public class TranslatorResources_de extends KindleResourceBundle
{
  /**
   * Everything is built in the constructor because the fonts, borders and pixel sizes are computed
   * at construction by pixVal and FontCache rather than being compile-time constants.
   */
  public TranslatorResources_de ()
  {
    // Each row is a two-element {key, value} pair. The "dnt" tag list has 16 tags. The "withrtl"
    // lists add "ar" at the front, giving 17. The ".et" lists append six more tags, af through cy,
    // giving 22 and 23. Every tag in these lists has a matching "language.<tag>" name below. In
    // the dropdown pattern, {0} is a placeholder that is filled in later. The two non-breaking
    // spaces keep the arrow attached to that text. Font sizes are passed to FontCache unscaled,
    // while border insets follow BorderFactory's top, left, bottom, right order. The matte
    // border's single bottom pixel draws the underline.
    this.CONTENTS_DEFAULT = new Object [][]
    {
      {"selection.action.name",                            "Übersetzung"},
      {"dialog.title",                                     "Übersetzung"},
      {"options.from",                                     "Von:"},
      {"options.to",                                       "Nach:"},
      {"supported.language.tags.dnt.withrtl",              new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es" }},
      {"supported.language.tags.dnt",                      new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es" }},
      {"supported.language.tags.dnt.withrtl.et",           new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" }},
      {"supported.language.tags.dnt.et",                   new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" }},
      {"default.device.language",                          "de"},

      {"language.en",                                      "Englisch"},
      {"language.ar",                                      "Arabisch"},
      {"language.zh-cn",                                   "Vereinfachtes Chinesisch"},
      {"language.zh-tw",                                   "Traditionelles Chinesisch"},
      {"language.nl",                                      "Niederländisch"},
      {"language.fr",                                      "Französisch"},
      {"language.de",                                      "Deutsch"},
      {"language.it",                                      "Italienisch"},
      {"language.ja",                                      "Japanisch"},
      {"language.ko",                                      "Koreanisch"},
      {"language.pt",                                      "Portugiesisch"},
      {"language.ru",                                      "Russisch"},
      {"language.es",                                      "Spanisch"},
      {"language.fi",                                      "Finnisch"},
      {"language.no",                                      "Norwegisch"},
      {"language.hi",                                      "Hindi"},
      {"language.da",                                      "Dänisch"},
      {"language.af",                                      "Afrikaans"},
      {"language.ca",                                      "Katalanisch"},
      {"language.is",                                      "Isländisch"},
      {"language.sw",                                      "Suaheli"},
      {"language.sv",                                      "Schwedisch"},
      {"language.cy",                                      "Walisisch"},
      {"unknown.source.langugage",                         "Unbekannt"},

      // language menu button
      {"language.dropdown.arrow",                          "{0}\u00a0\u00a0\u25BE"},


      {"detecting.message",                                "Erkennung läuft..."},
      {"translating.message",                              "Ihre Auswahl wird übersetzt..."},
      {"translation.no.text.selected",                     "Es wurde kein Text zur Übersetzung ausgewählt."},


      // network warnings
      {"network.disable.airplane.mode.message",            "Der Flugmodus muss ausgeschaltet sein, um diese Funktion zu nutzen."},
      {"network.disable.airplane.mode.button",             "Flugmodus ausschalten"},
      {"network.turn.on.wireless.message",                 "Die Drahtlosverbindung muss eingeschaltet sein, um diese Funktion zu nutzen."},
      {"network.turn.on.wireless.button",                  "Drahtlosverbindung einschalten"},
      {"network.waiting.for.connection",                   "Warte auf Verbindung..."},
      {"network.not.detected",                             "Kein Netzwerk erkannt. Bitte überprüfen Sie Ihre Verbindung und versuchen Sie es erneut."},

      // Text associated with URL hyperlinks
      {"about.message.forwardlink",                        "Infos zur Übersetzung"},
      {"about.message.backlink",                           "Zurück zur Übersetzung"},

      // for User Registration
      {"user.registration.message",                        "Ihr Gerät muss angemeldet sein, um diese Funktion zu verwenden. Möchten Sie es jetzt anmelden?"},
      {"user.registration.link.message",                   "Anmelden"},
      {"user.registration.link.text.color",                KindleColor.BLACK},

      // Server response
      {"response.cannot.contact.server",                   "Keine Verbindung zum Server möglich. Bitte versuchen Sie es später noch einmal."},
      {"response.generic.error",                           "Ein Fehler ist aufgetreten. Bitte versuchen Sie es erneut."}, // if an unexpected error occurred
      {"response.unsupported.language",                    "Diese Sprache wird nicht unterstützt. Das Problem lässt sich möglicherweise durch eine Aktualisierung Ihres Kindle beheben."},

    // fonts used in Translation
      {"translator.button.text.font",                      FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
      {"translator.language.button.text.font",             FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"translator.text.panel.font",                       FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
      {"translator.registration.text.panel.font",          FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
      {"translator.registration.button.text.font",         FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
      {"translator.provider.text.panel.font",              FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
      {"translator.provider.button.text.font",             FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},

    // misc
      {"translator.language.menu.size",                    new Integer(4)},
      {"registration.dialog.border",                       BorderFactory.createEmptyBorder(pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f))},
      {"about.translation.border.padding",                 BorderFactory.createEmptyBorder(pixVal(5f), 0, pixVal(5f), 0)},
      {"translation.text.warning.border.padding",          BorderFactory.createEmptyBorder(pixVal(5f), 0, pixVal(5f), 0)},
      {"translation.text.warning.font",                    FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)},
      {"about.translation.underline.border",               BorderFactory.createMatteBorder(0, 0, 1, 0, KindleColor.BLACK)},


      {"dialog.textarea.dimension.portrait",               new Dimension(pixVal(216f), pixVal(200f))},
      {"dialog.textarea.dimension.landscape",              new Dimension(pixVal(310f), pixVal(100f))},
      {"dialog.textarea.textdisplay.border.padding",       BorderFactory.createEmptyBorder(0, pixVal(5f), 0, pixVal(5f))},
      {"dialog.textarea.viewBorder.padding",               new Integer(pixVal(8f))},
      {"dialog.textarea.panel.border",                     BorderFactory.createEmptyBorder(pixVal(5f), 0, pixVal(5f), 0)},
      {"dialog.textarea.displayContainer.border",          BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(10f), pixVal(10f), pixVal(5f), pixVal(10f)),
                                                             BorderFactory.createLineBorder(KindleColor.BLACK))},
      {"dialog.language.label.paddingright",               new Integer(pixVal(5f))},
      {"translator.language.panel.label.border",           BorderFactory.createEmptyBorder(0, 0, 0, pixVal(1f))},
      {"translator.language.panel.border",                 BorderFactory.createEmptyBorder(pixVal(10f), pixVal(10f), 0, 0 )},
      {"translator.language.panel.horizontalGap",          new Integer(pixVal(3.396f))},
      {"translator.language.panel.verticalGap",            new Integer(pixVal(0f))},

      {"translator.register.button.size",                  new Dimension(pixVal(30f), pixVal(30f))},
      {"translation.kindle.menu.cell.height",              new Integer(pixVal(27.85f))},
      {"translation.kindle.menu.seperator.thickness",      new Integer(pixVal(0.64f))},
      {"translation.kindle.menu.bottom.margin",            new Integer(pixVal(6.79f))},
      {"translator.register.button.size",                  new Dimension(pixVal(30f), pixVal(30f))},
      {"provider.dialog.textarea.border",                  BorderFactory.createEmptyBorder(pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f))},
      {"provider.back.text.border",                        BorderFactory.createEmptyBorder(pixVal(7f), pixVal(10f), pixVal(5f), pixVal(10f))},
      {"back.to.translation.padding",                      new Integer(pixVal(20f))},
      {"translator.menuItem.selected.image",               createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
      {"translator.menuItem.selected.image.xored",         createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
    };
    // Overrides for the 600x800 screen at 167 dpi. It is empty, so every key comes from
    // CONTENTS_DEFAULT on that screen.
    this.CONTENTS_600x800_167 = new Object[][]
    {
    };
    // Overrides for the 758x1024 screen at 212 dpi. It is empty, so CONTENTS_DEFAULT applies
    // unchanged.
    this.CONTENTS_758x1024_212 = new Object[][]
    {
    };
    // Overrides for the 1072x1448 screen at 300 dpi. It is empty as well; scaling for this screen
    // relies only on the pixVal values in the default table.
    this.CONTENTS_1072x1448_300 = new Object[][]
    {
    };
  }
}
