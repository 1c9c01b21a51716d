/*
 * Builds the Albanian-locale table for the dictionary, more, note, highlight, change-dictionary
 * and X-Ray cards as key and value pairs. The values are strings, MessageFormat patterns, fonts
 * from the shared FontCache, borders, insets, image icons, grid-bag constraints and numbers. Code
 * that reads a key has to treat the value as the exact type stored here. Most lengths go through
 * pixVal so that they follow the display. The X-Ray button padding and height are instead stored
 * as Float ratios over 512, for example 25f/512f gives 0.048828125 and 6.5f/512f gives
 * 0.0126953125.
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
 * Albanian-locale resources for the dictionary, note, highlight and X-Ray cards. Fonts, icons and
 * borders are created when the bundle is constructed.
 */
public class SystemsCardsResources_sq extends KindleResourceBundle
{
    /**
     * Everything here goes into CONTENTS_DEFAULT, and the screen-specific arrays are left empty.
     * That means pixVal alone adjusts sizes to the display.
     */
    public SystemsCardsResources_sq()
    {
        // Each value is created once, when this constructor runs: the FontCache lookups, the three
        // createImageIcon calls and the grid-bag constraints. The share icons are still created
        // even though select.highlight.share.showIcon is false. Some pixel sizes are stored as
        // autoboxed Integers returned by pixVal. The two MessageFormat entries take a single
        // argument, {0}. The keys dictionarycard.def.definition.border and
        // dictionarycard.def.homonym.definition.border each appear twice. The first entry has a
        // zero bottom inset and the later one has pixVal(10.19f), so when changing either border,
        // edit both entries for that key.
        CONTENTS_DEFAULT = new Object[][] {
            {"dictionarycard.name",                 "41027\u300cD\u00efct\u00ec\u00f8n\u00e2ry\u300d"},
            {"dictionarycard.open",                 "41528\u300c\u00d3p\u00e8n D\u00edct\u00ee\u00f2n\u00e3ry\u300d"},
            {"dictionarycard.nodef",                "26286\u300cN\u00f3 D\u00e9f\u00efn\u00ect\u00ed\u00f4n F\u00f5\u00fand\u300d"},
            {"dictionarycard.label.nodictionary",   "27861\u300cN\u00f6 D\u00eect\u00ef\u00f8n\u00e4r\u00ec\u00eas \u00f2n D\u00ebv\u00edc\u00e8\u2014\u2014\u300d"},
            {"dictionarycard.label.dictnotfound",   "35818\u300cD\u00eect\u00ef\u00f3n\u00e5ry N\u00f4t F\u00f5\u00fbnd\u300d"},
            {"dictionarycard.def.nodictionary",     "09601\u300cTh\u00e9r\u00ea \u00e0r\u00eb n\u00f6 d\u00ecct\u00ed\u00f8n\u00e1r\u00ee\u00e8s \u00f2n y\u00f3\u00fbr d\u00e9v\u00efc\u00ea. T\u00f4 f\u00ecnd \u00e2 d\u00edct\u00ee\u00f5n\u00e3ry t\u00f6 d\u00f8wnl\u00f2\u00e4d, t\u00e5p \u00c4ll \u00efn th\u00eb t\u00f3p l\u00e8ft c\u00f4rn\u00e9r \u00f5f y\u00f6\u00f9r l\u00ecbr\u00e0ry scr\u00ea\u00ebn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"dictionarycard.def.dictnotfound",     "11534\u300cS\u00e8l\u00e9ct\u00ead d\u00edct\u00ee\u00f8n\u00e1ry n\u00f2t f\u00f3\u00fand.\u2014\u2014\u2014\u300d"},
            {"dictionarycard.def.nodictsupported",  new MessageFormat("25033\u300cTh\u00ebr\u00e8 \u00e2r\u00e9 n\u00f4 d\u00efct\u00ec\u00f5n\u00e3r\u00ed\u00eas \u00e4v\u00e5\u00eel\u00e0bl\u00eb f\u00f6r {0}.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d")},
            {"dictionarycard.def.nodictyet",        new MessageFormat("47511\u300cD\u00efct\u00ec\u00f8n\u00e1r\u00ed\u00e8s \u00e2r\u00e9 n\u00f2t y\u00eat \u00e3v\u00e4\u00eel\u00e5bl\u00eb f\u00f3r {0}.\u2014\u2014\u2014\u2014\u2014\u2014\u300d")},
            {"dictionarycard.def.nodictforlang",    "54576\u300cTh\u00e8r\u00e9 \u00e0r\u00ea n\u00f4 d\u00efct\u00ec\u00f5n\u00e1r\u00ed\u00ebs \u00f6n y\u00f8\u00fbr d\u00e8v\u00eec\u00e9 f\u00f2r th\u00efs b\u00f3\u00f4k's l\u00e2ng\u00fb\u00e3g\u00ea. T\u00f5 f\u00ecnd \u00e4 d\u00edct\u00ee\u00f6n\u00e5ry t\u00f8 d\u00f2wnl\u00f3\u00e0d, t\u00e1p \u00c5ll \u00efn th\u00eb t\u00f4p l\u00e8ft c\u00f5rn\u00e9r \u00f6f y\u00f8\u00f9r l\u00ecbr\u00e2ry scr\u00ea\u00ebn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            {"dictionarycard.def.font",             FontCache.getInstance().getFont("45422\u300cd\u00ed\u00e3l\u00f2g\u300d", Font.PLAIN, 8)},
            {"dictionarycard.def.definition.border",            BorderFactory.createEmptyBorder(
                                                                    pixVal(10.1887f),
                                                                    pixVal( 7.4717f),
                                                                    pixVal( 0.0000f),
                                                                    pixVal( 2.3774f))},
            {"dictionarycard.def.homonym.definition.border",    BorderFactory.createEmptyBorder(
                                                                    pixVal( 3.3962f),
                                                                    pixVal( 7.4717f),
                                                                    pixVal( 0.0000f),
                                                                    pixVal( 2.3774f))},
            {"dictionarycard.button.font",          FontCache.getInstance().getFont("36013\u300cd\u00ee\u00e4l\u00f3g\u300d", Font.BOLD, 10)},

            // accessibility
            {"dictionary.definition.word.seperator.accessibility",    " "},

            // markup
            {"dictionarycard.word.markupBegin",     "<H6>"},
            {"dictionarycard.word.markupEnd",       "&nbsp;</H6>"},
            {"dictionarycard.def.markupBegin",      ""},
            {"dictionarycard.def.markupEnd",        ""},
            {"dictionarycard.word.allMarkupBegin",  "<body>"},
            {"dictionarycard.word.allMarkupEnd",    "</body>"},

            // language names
            {"language.hi",         "27427\u300cH\u00efnd\u00ec\u300d"},
            {"language.ta",         "00550\u300cT\u00e5m\u00edl\u300d"},
            {"language.ml",         "18388\u300cM\u00e0l\u00e1y\u00e2l\u00e3m\u300d"},
            {"language.gu",         "61643\u300cG\u00faj\u00e4r\u00e5t\u00ee\u300d"},
            {"language.mr",         "21711\u300cM\u00e0r\u00e1th\u00ef\u300d"},
            {"language.zh-hant",    "13146\u300cTr\u00e2d\u00ect\u00ed\u00f4n\u00e3l Ch\u00een\u00e8s\u00e9\u300d"},

            {"select.command.button.same_width",    Boolean.TRUE},

            // more card
            {"select.more.label",                   "42078\u300cM\u00f5r\u00ea\u300d"},
            {"select.more.dialog.title",            "27498\u300cM\u00f6r\u00eb\u300d"},

            // note card
            {"select.note.label",                   "17438\u300cN\u00f8t\u00e8\u300d"},
            {"select.note.delete",                  "58260\u300cD\u00e9l\u00eat\u00eb N\u00f2t\u00e8\u300d"},

            // highlight card
            {"select.highlight.label",              "06202\u300cH\u00efghl\u00ecght\u300d"},
            {"select.highlight.remove",             "35421\u300cD\u00e9l\u00eat\u00eb\u300d"},
            {"select.highlight.undo",               "37682\u300c\u00d9nd\u00f3\u300d"},

            {"select.highlight.share",              "54378\u300cSh\u00e4r\u00e8\u300d"},
            {"select.highlight.share.icon",         createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png")},
            {"select.highlight.share.selected.icon",createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png")},
            {"select.highlight.share.disabled.icon",createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png")},
            {"select.highlight.share.showIcon",     false},

            // change dictionary card
            {"dictionarycard.change.font",          FontCache.getInstance().getFont("00267\u300cd\u00ed\u00e5l\u00f4g\u300d", Font.BOLD, 7)},
            {"dictionarycard.change.border",        BorderFactory.createEmptyBorder(
                                                                    pixVal(3.3962f),
                                                                    pixVal(6.7925f),
                                                                    pixVal(3.3962f),
                                                                    pixVal(6.7925f))},
            {"dictionarycard.change.insets.xor",    new Insets(
                                                                    pixVal(3.3962f),
                                                                    pixVal(6.7925f),
                                                                    pixVal(3.3962f),
                                                                    pixVal(6.7925f))},
            {"dictionarycard.change.title",         "62558\u300cS\u00e9l\u00eact N\u00ebw D\u00eect\u00ef\u00f5n\u00e0ry\u2014\u300d"},
            {"dictionarycard.change.title.font",    FontCache.getInstance().getFont("12565\u300cd\u00ec\u00e1l\u00f6g\u300d", Font.BOLD, 10)},
            {"dictionarycard.change.constraints",   KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                                                                        GridBagConstraints.EAST,
                                                                        GridBagConstraints.NONE,
                                                                        new Insets(0, 0, 0, 0), 0, 0)},

            {"xraycard.name", "61988\u300cX-R\u00e2y\u300d"},
            {"xraycard.priority", Integer.valueOf(25)},
            {"xraycard.nodef", "60742\u300cN\u00f8 X-R\u00e3y F\u00f2\u00fbnd\u300d"},
            {"xraycard.fulllaunch.open", "36947\u300c\u00d4p\u00e8n X-R\u00e4y\u300d"},

            {"xraycard.linkbar.wikipedia.open.displaytext", "59897\u300cF\u00fbll W\u00edk\u00eep\u00e9d\u00ef\u00e5 \u00c0rt\u00eccl\u00ea\u2014\u300d"},
            {"xraycard.linkbar.cc.license.text", "06217\u300cS\u00f9bj\u00ebct t\u00f3 \u00e0 Cr\u00e8\u00e1t\u00edv\u00e9 C\u00f4mm\u00f5ns L\u00eec\u00eans\u00eb\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"xraycard.linkbar.cc.license.url",  "http://creativecommons.org/licenses/by-sa/3.0/"},
            {"xraycard.linkbar.shelfari.open.displaytext", "41960\u300cM\u00f6r\u00e8 \u00f8n Sh\u00e9lf\u00e2r\u00ef\u300d"},

            {"xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY"},
            {"xraycard.fullxray.open.event", "21595\u300c\u00f2n\u00eaxt\u00ebrn\u00e3l\u300d"},

            {"xraycard.open.text", "36566\u300c\u00d5p\u00e8n X-R\u00e4y \u25b6\u300d"},
            {"xraycard.open.font", FontCache.getInstance().getFont("42793\u300cd\u00ec\u00e5l\u00f3g\u300d", Font.BOLD, 10)},

            {"xraycard.link.font",          FontCache.getInstance().getFont("05849\u300cd\u00ed\u00e0l\u00f4g\u300d", Font.PLAIN, 6)},
            {"xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0,
                                                                    KindleColor.BLACK)},

            // padding and height of the xray button, as fractions
            {"xraycard.open.button.padding.left", new Float(10f/512f)},
            {"xraycard.open.button.padding.right", new Float(10f/512f)},
            {"xraycard.open.button.padding.whitespace.bottom", new Float(6.5f/512f)},
            {"xraycard.open.button.height", new Float(25f/512f)},

            // quote marks around the excerpt
            {"xraycard.excerpt.lquote",     "\u201c"},
            {"xraycard.excerpt.rquote",     "\u201d"},

            // localized font family for the excerpt text of the X-Ray card
            {"xraycard.excerpt.fontfamily", "Serif"},

            // X-Ray card link bar height
            {"xraycard.link.bar.height", pixVal(8.49f)},

            // margin to the left and right of the text in the link bar
            {"xraycard.link.margin", pixVal(10.19f)},

            // bar height for the DNA Pill
            {"xraycard.dna.bar.height", pixVal(23.77f)},

            // distance between links
            {"xraycard.dna.link.gap", pixVal(12.23f)},

            // definition borders again, with bottom padding
            {"dictionarycard.def.definition.border",            new EmptyBorder(
                                                                    pixVal(10.19f),
                                                                    pixVal( 7.47f),
                                                                    pixVal(10.19f),
                                                                    pixVal( 2.38f))},
            {"dictionarycard.def.homonym.definition.border",    new EmptyBorder(
                                                                    pixVal( 3.4f),
                                                                    pixVal(7.47f),
                                                                    pixVal(10.19f),
                                                                    pixVal(2.38f))},
        };

        // per-resolution overrides; add entries here if any of the
        // entries above need to differ for a screen size.
        CONTENTS_600x800_167 = new Object[][] {};
        // Left empty, so the 758x1024 screen uses the defaults unchanged.
        CONTENTS_758x1024_212 = new Object[][] {};
        // Left empty as well. Any override added here must reuse a key from CONTENTS_DEFAULT.
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
