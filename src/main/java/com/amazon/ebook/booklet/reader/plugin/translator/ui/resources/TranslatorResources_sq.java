/*
 * Builds, in the constructor, the key-to-value tables this KindleResourceBundle subclass serves
 * for the translation dialog. Those values are display strings, language-tag arrays, FontCache
 * fonts, Swing borders, Dimensions, Integer spacings and two image icons. Every pixel quantity
 * passes through the inherited pixVal before it is stored. All objects are created once, when the
 * bundle is constructed, not when a key is looked up. Each language tag in the four tag arrays has
 * a matching "language.<tag>" name entry, so code can turn a tag into a label by building that
 * key.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Albanian ("sq") strings, fonts and layout values for the translation dialog, looked up by key
 * through KindleResourceBundle. Every key here is matched exactly as spelled, including
 * "unknown.source.langugage" and "translation.kindle.menu.seperator.thickness". Correcting the
 * spelling in one place only would break those lookups.
 */
public class TranslatorResources_sq extends KindleResourceBundle
{
  /**
   * Fills the default table and the three per-screen tables. The per-screen tables for 600x800,
   * 758x1024 and 1072x1448 are left empty, so they hold no overrides of their own. Every value in
   * this bundle is defined only in the default table.
   */
  public TranslatorResources_sq()
  {
    this.CONTENTS_DEFAULT = new Object[][] {
      //   Translation related resources
      //      "key", value
      // Plugin Selection Action Name
      {"selection.action.name",                     "53179「Trànslátìòn」"},
    
      // Dialog Labels
      {"dialog.title",                              "05096「Trânslãtíón」"},
      {"options.from",                              "63617「Frôm:」"},
      {"options.to",                                "04287「Tõ:」"},
      
      // Supported Language Tag, index of language code and language name should be consistent with each other
      // of both arrays
      {"supported.language.tags.dnt.withrtl",   new String[] {"ar", "zh-cn", "zh-tw", "da", "nl",
                                                          "en", "fi", "fr", "de", "hi",
                                                          "it", "ja", "ko", "no",
                                                          "pt", "ru", "es"}},
      {"supported.language.tags.dnt",               new String[] {"zh-cn", "zh-tw","da", "nl", "en", "fi", "fr", "de", "hi", "it",
                                                               "ja", "ko", "no", "pt", "ru", "es"}},
      {"supported.language.tags.dnt.withrtl.et",    new String[] {"ar", "zh-cn", "zh-tw", "da", "nl",
                                                                "en", "fi", "fr", "de", "hi",
                                                                "it", "ja", "ko", "no",
                                                                "pt", "ru", "es", "af", "ca", "is",
                                                                "sw", "sv", "cy"}},
      {"supported.language.tags.dnt.et",            new String[] {"zh-cn", "zh-tw","da",  "nl",
                                                                  "en", "fi", "fr", "de",
                                                                  "hi", "it", "ja", "ko",
                                                                  "no", "pt",  "ru", "es",
                                                                  "af", "ca", "is", "sw", "sv",
                                                                  "cy"}},

      // default device language
      {"default.device.language",                   "56865「én」"},
      // languages supported currently
      {"language.en",                               "14436「Ènglísh」"},
      {"language.ar",                               "47392「Àräbîc」"},
      {"language.zh-cn",                            "48474「Sïmplìfíêd Chînësè」"},
      {"language.zh-tw",                            "22483「Trådïtìönàl Chínésê」"},
      {"language.nl",                               "54391「Dûtch」"},
      {"language.fr",                               "54611「Frënch」"},
      {"language.de",                               "36602「Gèrmán」"},
      {"language.it",                               "62954「Ìtâlîãn」"},
      {"language.ja",                               "65047「Jäpånésê」"},
      {"language.ko",                               "36405「Kørëàn」"},
      {"language.pt",                               "39140「Pòrtùgúèsé」"},
      {"language.ru",                               "22145「Rûssïán」"},
      {"language.es",                               "40571「Spânìsh」"},
      {"language.fi",                               "32457「Fínnîsh」"},
      {"language.no",                               "32050「Nórwêgïãn」"},
      {"language.hi",                               "09870「Hìndí」"},
      {"language.da",                               "65365「Dänîsh」"},
      
      {"language.af",                               "53476「Áfrïkåàns」"},
      {"language.ca",                               "38513「Cátâlãn」"},
      {"language.is",                               "51387「Ícëländìc」"},
      {"language.sw",                               "25290「Swåhílî」"},
      {"language.sv",                               "33257「Swèdïsh」"},
      {"language.cy",                               "47828「Wélsh」"},
      
      // For Unknown language
      {"unknown.source.langugage",                  "41969「Ùnknôwn」"},
      
      // Message format for language select drop down
      {"language.dropdown.arrow",                   "{0}\u00a0\u00a0▾"},

      // Status messages
      {"detecting.message",                         "19676「Dêtëct\u00ECng...」"}, 
      {"translating.message",                       "14997「Trànslátíng yõûr sèléctîön...———」"},
      
      // Error Messages
      {"translation.no.text.selected",              "03081「Nø têxt wâs sëlèctéd fòr trãnslätïón.——————」"},
      {"network.disable.airplane.mode.message",     "15013「Âìrplånê Môdë mùst bè túrnéd õff tö ûsê thís fëàtûrè.——————————」"},
      {"network.disable.airplane.mode.button",      "17841「Tùrn øff Ãîrpláné Mòdê—」"},
      {"network.turn.on.wireless.message",          "21759「Wïrëlèss múst bé tûrnêd ón tô ûsë thìs fèâtùré.—————————」"},
      {"network.turn.on.wireless.button",           "58547「Túrn õn Wírêlëss」"},
      {"network.waiting.for.connection",            "62825「Wãîtïng för cønnèctìòn...——」"},
      {"network.not.detected",                      "59410「Nó nétwôrk dêtëctèd.  Pléäsê chëck yõûr cönnèctíøn ånd try àgáîn.——————————————」"},
      {"about.message.forwardlink",                 "37666「Äbòût Trânslãtïón」"},
      {"about.message.backlink",                    "12455「Bäck tô Trånslàtìõn」"},
      {"user.registration.message",                 "31642「Yöùr dévícê múst bë règîstérêd tø ûsë thïs fèátûré. Dò yóù wânt tô rêgìstër nõw?———————————————" + 
                                                         "———」"},
      {"user.registration.link.message",            "03629「Règístér」"},
      {"user.registration.link.text.color",         KindleColor.BLACK},
      
      // Error Messages
      {"response.cannot.contact.server",            "01149「Únãblê tö cøntäct thë sèrvér.  Plêåsë try àgáîn lâtèr.———————————」"},      
      {"response.generic.error",                    "23044「Ån érròr óccúrrêd.  Plëãsè try ägåïn.——————」"},
      {"response.unsupported.language",             "10969「Ûnsûppôrtéd Làngûágê.  Ûpdâtìng yõùr Kíndlë mãy rèsölvé thîs.—————————————」"},
      
      // Translation UI fonts
      //      "key", value
      {"translator.button.text.font",               FontCache.getInstance().getFont("30059「dïäløg」", 0, 6)},
      {"translator.language.button.text.font",      FontCache.getInstance().getFont("17749「dìålòg」", 0, 8)},
      {"translator.text.panel.font",                FontCache.getInstance().getFont("54853「díàlóg」", 0, 9)},
      
      {"translator.registration.text.panel.font",   FontCache.getInstance().getFont("03578「dîálôg」", 0, 9)},
      {"translator.registration.button.text.font",  FontCache.getInstance().getFont("28086「dïâlõg」", 1, 10)},
      {"translator.provider.text.panel.font",       FontCache.getInstance().getFont("23250「dìãlög」", 0, 9)},
      {"translator.provider.button.text.font",      FontCache.getInstance().getFont("61278「díäløg」", 1, 10)},

      {"translator.language.menu.size",             new Integer(4) }, // Show 4 menu-items at a time
      
      // Translation UI tuning data
      //      "key", value
      {"registration.dialog.border",                BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), pixVal(10), pixVal(10))},
      {"about.translation.border.padding",          BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0)},
      {"translation.text.warning.border.padding",   BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5), 0)},
      {"translation.text.warning.font",             FontCache.getInstance().getFont("11142「dîålòg」", 0, 5)},
      {"about.translation.underline.border",        BorderFactory.createMatteBorder(0, 0, 1, 0, KindleColor.BLACK)},
      {"dialog.textarea.dimension.portrait",        new Dimension(pixVal(216), pixVal(200) )},
      {"dialog.textarea.dimension.landscape",       new Dimension(pixVal(310), pixVal(100) )},
      {"dialog.textarea.textdisplay.border.padding",BorderFactory.createEmptyBorder(0, pixVal(5), 0, pixVal(5))},
      {"dialog.textarea.viewBorder.padding",        new Integer(pixVal(8)) },    
      {"dialog.textarea.panel.border",              BorderFactory.createEmptyBorder(pixVal(5), 0, pixVal(5),0 )},
      {"dialog.textarea.displayContainer.border",   BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), pixVal(5), pixVal(10) ), BorderFactory.createLineBorder(KindleColor.BLACK))},
       
      {"dialog.language.label.paddingright",        new Integer(pixVal(5)) },
      {"translator.language.panel.label.border",    BorderFactory.createEmptyBorder(0, 0, 0, pixVal(1))},
      {"translator.language.panel.border",          BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), 0, 0)},
      
      // Fractional pixel values are passed on to pixVal unchanged
      {"translator.language.panel.horizontalGap",   new Integer(pixVal(3.396f)) },
      {"translator.language.panel.verticalGap",     new Integer(pixVal(0.0f)) },
      {"translator.register.button.size",           new Dimension(pixVal(30), pixVal(30))},
      {"translation.kindle.menu.cell.height",       new Integer(pixVal(27.85f)) },
      {"translation.kindle.menu.seperator.thickness",new Integer(pixVal(0.64f)) },
      {"translation.kindle.menu.bottom.margin",     new Integer(pixVal(6.79f)) },
      {"translator.register.button.size",           new Dimension(pixVal(30), pixVal(30))},
      // Choose provider UI resources
      {"provider.dialog.textarea.border",           BorderFactory.createEmptyBorder(pixVal(10), pixVal(10), pixVal(10), pixVal(10) )},
      {"provider.back.text.border",                 BorderFactory.createEmptyBorder(pixVal(7), pixVal(10), pixVal(5), pixVal(10) )},
      {"back.to.translation.padding",               new Integer(pixVal(20)) },
      
      {"translator.menuItem.selected.image",              createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
      {"translator.menuItem.selected.image.xored",        createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
    
    };

    // Translation UI look for 600x800 at 167 ppi
    this.CONTENTS_600x800_167 = new Object[][] {
    };

    // Translation UI Look-Feel for 758x1024 at 212 ppi
    this.CONTENTS_758x1024_212 = new Object[][] {
    };

    // Translation UI Look-Feel for 1072x1448 at 300 ppi
    this.CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
