/*
 * Builds the key-value data a Wikipedia lookup dialog reads through KindleResourceBundle2: display
 * strings, HTML templates with numbered placeholders such as {0}, three-part font entries, and
 * sizes held as Dimension, Insets, Integer and Border objects. The constructor fills two inherited
 * tables, a full default table and a smaller one that replaces only the five HTML font entries.
 * Lookup and the choice between tables happen in the superclass, so this class only supplies data
 * and has no behaviour of its own. Every value, including the Font fetched from FontCache, is
 * created once when an instance is built.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The _sq suffix follows Java's ResourceBundle naming, where a suffix after the base name selects
 * a language code, here sq. The class declares no fields or methods. It only fills tables it
 * inherits, so its keys need to match the keys the dialog code asks for.
 */
public class WikipediaResources_sq extends KindleResourceBundle2
{
    /**
     * Builds both tables eagerly, so an instance costs one FontCache lookup and one Border. Most
     * sizes go through pixVal with float arguments, some of them fractional, such as 94.42 by
     * 27.17 for the command bar button and 18.48 for the disabled title bar padding. Two values
     * skip pixVal. dialog.textarea.repeated.height is stored as the plain Integer 50, and the
     * free-time panel font gets size 9 directly from FontCache.getFont with Font.PLAIN.
     */
    public WikipediaResources_sq()
    {
    // Each row is a two-element array, a key followed by its value, and the value types differ by
    // key: String, Integer, Dimension, Insets, Object[], Font or Border. Callers must cast to the
    // type used here. Insets and createEmptyBorder take top, left, bottom, right. So
    // dialog.textarea.border.insets is 5 on three sides and 2 on the right, the doc border is 7
    // top and left and 10 bottom and right, and the padding is 4 top and bottom with 1 on the
    // sides. The vertical scrollbar Dimension sets only a width of pixVal(7) and a height of 0.
    // Each font entry is a three-element array, the same count as the placeholders {0} to {2} in
    // html.tag.style.font. The override table keeps the numeric prefixes of the first and third
    // elements and gives the second a new one. In html.tag.div, {2} sits between the tags and {1}
    // inside the opening tag, while html.tag.body takes {0} in its head and {1} in its body.
    CONTENTS_DEFAULT = new Object[][]
    {
        {"selection.action.name",                             "59704\u300cW\u00eck\u00edp\u00e8d\u00ee\u00e0\u300d"},
        {"dialog.title",                                      "13675\u300cW\u00efk\u00ecp\u00e9d\u00ed\u00e1\u300d"},

        {"dialog.tabarea.tabbutton.height",                   pixVal(34f)},
        {"dialog.titlebar.disabled.yPadding",                 pixVal(18.48f)},

        {"CommandBar.dialog.buttonPreferredSize",             new Dimension(
                                                                  pixVal(94.42f),
                                                                  pixVal(27.17f)  ) },


        {"dialog.scrolling.repeated.height",                  pixVal(15f)            },

        {"dialog.textarea.dimension.portrait",                new Dimension(
                                                                   pixVal(216f),
                                                                   pixVal(110f)   ) },
        {"dialog.textarea.dimension.landscape",               new Dimension(
                                                                   pixVal(328f),
                                                                   pixVal(90f)    ) },
        {"dialog.textarea.border.insets",                     new Insets(
                                                                      pixVal(5f),
                                                                      pixVal(5f ),
                                                                      pixVal(5f),
                                                                      pixVal(2f)        ) },
        {"dialog.textarea.doc.border.insets",                 new Insets(
                                                                    pixVal(7f),
                                                                    pixVal(7f),
                                                                    pixVal(10f),
                                                                    pixVal(10f)        ) },
        {"dialog.textarea.padding.hardcoded",                 new Insets(
                                                                    pixVal(4f),
                                                                    pixVal(1f),
                                                                    pixVal(4f),
                                                                    pixVal(1f)       ) },
        {"dialog.textarea.fading.height",                     pixVal(12f)            },
        {"dialog.textarea.repeated.height",                             50      },
        {"dialog.textarea.left.offset",                       pixVal(23.774f)        },

        {"dialog.scrollbar.vertical.dimension",               new Dimension(
                                                                   pixVal(7f),
                                                                   0           ) },
        {"dialog.scrollbar.vertical.border.padding",          new Insets(
                                                                   pixVal(10f ),
                                                                   pixVal(10f ),
                                                                   pixVal(10f ),
                                                                   pixVal(10f )) },
        {"html.tag.style.font",         "21776\u300c styl\u00ea=\"f\u00f2nt-f\u00e2m\u00eely:{0}; f\u00f3nt-s\u00efz\u00eb:{1}; f\u00f4nt-styl\u00e8:{2};\"; \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"html.tag.div",                "27940\u300c<d\u00ecv d\u00edr=\"{0}\" {1}>{2}</d\u00eev>\u300d"  },
        {"html.tag.header.style",       "43630\u300c<styl\u00e9 typ\u00ea=\"t\u00ebxt/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</styl\u00e8>\u2014\u2014\u2014\u2014\u2014\u2014\u300d"   },
        {"html.tag.body",               "21471\u300c<html l\u00e3ng=\"\u00e9n\"><h\u00ea\u00e4d>{0}</h\u00eb\u00e5d><b\u00f5dy>{1}</b\u00f6dy></html>\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"                },
        {"html.tab.open.wikipedia.component",                                     "32087\u300c<br/><str\u00f8ng><\u00e0 hr\u00e8f=\"{0}\" styl\u00e9=\"t\u00eaxt-d\u00ebc\u00f2r\u00e1t\u00ef\u00f3n:n\u00f4n\u00e8;\" x\u00f5r=\"tr\u00f9\u00e9\" t\u00ectl\u00ea=\"\u00d2p\u00ebn W\u00edk\u00eep\u00e8d\u00ef\u00e2 \u25b6\">\u00d3p\u00e9n W\u00eck\u00edp\u00ead\u00ee\u00e3 \u25b6</\u00e4></str\u00f6ng>\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"   },

        {"html.content.font",                                 new Object[] {
                                                                       "37320\u300cd\u00ef\u00e5l\u00f8g, s\u00ebr\u00ecf\u300d",
                                                                       "18036\u300c9pt\u300d",
                                                                       "59534\u300cn\u00f2rm\u00e0l\u300d",
                                                                    }                   },

        {"html.license.font",                                 new Object[] {
                                                                       "21296\u300cd\u00ed\u00e1l\u00f3g, s\u00e8r\u00eef\u300d",
                                                                       "45960\u300c5pt\u300d",
                                                                       "10870\u300cn\u00f4rm\u00e2l\u300d",                                                                     }                   },
        {"html.wikilink.font",                                new Object[] {
                                                                       "09953\u300cd\u00ef\u00e3l\u00f5g, s\u00e4ns-s\u00e9r\u00ecf\u300d",
                                                                       "05475\u300c9pt\u300d",
                                                                       "34139\u300cb\u00f6ld\u300d",
                                                                    }                   },
        {"html.message.searching.font",                       new Object[] {
                                                                       "61858\u300cd\u00ed\u00e5l\u00f8g, s\u00ear\u00eef\u300d",
                                                                       "09758\u300c9pt\u300d",
                                                                       "01779\u300c\u00eft\u00e0l\u00ecc\u300d",
                                                                    }                   },


        {"html.message.errors.font",                          new Object[] {
                                                                       "60007\u300cd\u00ed\u00e1l\u00f2g, s\u00ebr\u00eef\u300d",
                                                                       "15835\u300c9pt\u300d",
                                                                       "37665\u300cn\u00f3rm\u00e2l\u300d",
                                                                    }                   },
        {"searching.message",                                 "23584\u300cS\u00e8\u00e3rch\u00efng W\u00eck\u00edp\u00e9d\u00ee\u00e4...\u2014\u300d"},
        {"wikipedia.disabled.in.freetime", "30137\u300cW\u00efk\u00ecp\u00ead\u00ed\u00e5 l\u00f4\u00f5k\u00faps \u00e0r\u00eb n\u00f6t \u00e1v\u00e2\u00eel\u00e3bl\u00e8 wh\u00efl\u00e9 \u00fbs\u00ecng \u00c0m\u00e4z\u00f8n K\u00edds.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"wikipedia.freetime.text.panel.font",                FontCache.getInstance().getFont("44282\u300cd\u00ee\u00e5l\u00f2g\u300d", Font.PLAIN, 9)},
        {"wikipedia.freetime.dialog.border",                  BorderFactory.createEmptyBorder(  pixVal(10f),
                                                                                                  pixVal(10f),
                                                                                                  pixVal(10f),
                                                                                                  pixVal(10f)   )},
        {"wikipedia.no.selection.title",                      "12163\u300cN\u00f3 S\u00eal\u00ebct\u00ef\u00f4n\u300d"},
        {"wikipedia.no.selection",                            "22965\u300cN\u00f5 W\u00eck\u00edp\u00e8d\u00ee\u00e0 r\u00e9s\u00fblts w\u00ear\u00eb f\u00f6\u00f9nd f\u00f8r y\u00f2\u00far s\u00e8l\u00e9ct\u00ef\u00f3n.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"network.disable.airplane.mode.message",             "13376\u300c\u00c1\u00ecrpl\u00e1n\u00ea M\u00f4d\u00eb m\u00fbst b\u00e8 t\u00fbrn\u00e9d \u00f5ff t\u00f6 \u00f9s\u00ea th\u00eds f\u00eb\u00e2t\u00far\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"network.disable.airplane.mode.button",              "19284\u300cT\u00fbrn \u00f8ff \u00c2\u00eerpl\u00e3n\u00e9 M\u00f2d\u00ea\u2014\u300d"},
        {"network.turn.on.wireless.message",                  "23066\u300cW\u00efr\u00ebl\u00e8ss m\u00fbst b\u00e9 t\u00f9rn\u00ead \u00f3n t\u00f4 \u00fas\u00eb th\u00ecs f\u00e8\u00e4t\u00fbr\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"network.turn.on.wireless.button",                   "59990\u300cT\u00fbrn \u00f5n W\u00edr\u00eal\u00ebss\u300d"},
        {"network.waiting.for.connection",                    "64396\u300cW\u00e5\u00eet\u00efng f\u00f6r c\u00f8nn\u00e8ct\u00ec\u00f2n...\u2014\u2014\u300d"},
        {"network.not.detected",                              "41097\u300cN\u00f3 n\u00e9tw\u00f4rk d\u00eat\u00ebct\u00e8d. Pl\u00e9\u00e0s\u00ea ch\u00ebck y\u00f5\u00f9r c\u00f6nn\u00e8ct\u00ed\u00f8n \u00e1nd try \u00e2g\u00e3\u00een.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"response.cannot.contact.server",                    "02712\u300c\u00d9n\u00e4bl\u00e9 t\u00f2 c\u00f3nt\u00e5ct th\u00ea s\u00ebrv\u00e8r.  Pl\u00e9\u00e0s\u00ea try \u00e1g\u00e2\u00efn l\u00e3t\u00ebr.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
        {"response.generic.error",                            "21729\u300c\u00c3n \u00e8rr\u00f4r \u00f5cc\u00farr\u00e9d.  Pl\u00ea\u00e4s\u00eb try \u00e5g\u00e0\u00ecn.\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}
    };

    // Font overrides for 1264x1680 screens at 300 dpi
    CONTENTS_1264x1680_300 = new Object[][]
    {
        {"html.content.font",                                 new Object[] {
                                                                       "37320\u300cd\u00ed\u00e1l\u00f6g, s\u00e8r\u00eef\u300d",
                                                                       "32906\u300c10pt\u300d",
                                                                       "59534\u300cn\u00f8rm\u00e2l\u300d",
                                                                    }                   },

        {"html.license.font",                                 new Object[] {
                                                                       "21296\u300cd\u00ef\u00e3l\u00f2g, s\u00e9r\u00ecf\u300d",
                                                                       "49099\u300c6pt\u300d",
                                                                       "10870\u300cn\u00f3rm\u00e4l\u300d",                                                                     }                   },
        {"html.wikilink.font",                                new Object[] {
                                                                       "09953\u300cd\u00ed\u00e5l\u00f4g, s\u00e0ns-s\u00ear\u00eef\u300d",
                                                                       "54173\u300c10pt\u300d",
                                                                       "34139\u300cb\u00f5ld\u300d",
                                                                    }                   },
        {"html.message.searching.font",                       new Object[] {
                                                                       "61858\u300cd\u00ef\u00e1l\u00f6g, s\u00ebr\u00ecf\u300d",
                                                                       "57568\u300c10pt\u300d",
                                                                       "01779\u300c\u00edt\u00e2l\u00eec\u300d",
                                                                    }                   },


        {"html.message.errors.font",                          new Object[] {
                                                                       "60007\u300cd\u00ef\u00e3l\u00f8g, s\u00e8r\u00ecf\u300d",
                                                                       "64293\u300c10pt\u300d",
                                                                       "37665\u300cn\u00f2rm\u00e4l\u300d",
                                                                    }                   },
    };
    }
}
