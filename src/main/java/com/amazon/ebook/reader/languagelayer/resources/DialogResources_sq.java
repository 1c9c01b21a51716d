/*
 * Builds, in its only constructor, the key-to-value table that a dialog's panes read: pixVal
 * sizes, Insets, borders, FontCache fonts, grid-bag constraints, row limits and text patterns.
 * Every value is created once, when the constructor runs, and each row makes its own object. Keys
 * are grouped by prefix, one group per pane, and several groups repeat one shape, such as 3 in
 * each max_rows key and 2 in its landscape key. Besides CONTENTS_DEFAULT, the constructor fills
 * four size-named arrays. Only the 1264x1680 array holds rows, and it overrides two keys.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/** Albanian (SQ) translation for DialogResources. */
public class DialogResources_sq extends KindleResourceBundle {

    /** Default constructor. */
    public DialogResources_sq() {
        // Each row is a two-element {key, value} pair, and each value is built once, when this
        // constructor runs. Keep the key spelling and the value type when editing, because lookups
        // are by exact key.
        CONTENTS_DEFAULT = new Object[][]{
            //
            // General
            //
            // White outer line around a black inner line.
            {"dialog.border", BorderFactory.createCompoundBorder(
                                    BorderFactory.createLineBorder(KindleColor.WHITE, pixVal(2.02f)),
                                    BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(2.02f)))},

            {"dialog.content.border", BorderFactory.createEmptyBorder(
                                            pixVal(0f),  /* top */
                                            pixVal(3.92f),/* left */
                                            pixVal(0f),  /* bottom */
                                            pixVal(3.92f) /* right */)},

            {"dialog.title.height", new Integer(pixVal(21.24f))},

            {"dialog.header.height", new Integer(pixVal(21.22f))},

            {"dialog.title.border", BorderFactory.createCompoundBorder(
                                        new SeparatorBorder(KindleColor.black, pixVal(1.02f)),
                                        BorderFactory.createEmptyBorder(
                                            pixVal(0f),    // top
                                            pixVal(6.79f), // left
                                            pixVal(0f),    // bottom
                                            pixVal(0f)))}, // right

            {"dialog.margins.top", new Insets(
                                        pixVal(11.62f), // top
                                        pixVal(16.66f), // left
                                        pixVal(17.43f), // bottom
                                        pixVal(16.66f))}, // right

            {"dialog.margins.bottom", new Insets(
                                            pixVal(17.43f), // top
                                            pixVal(16.66f), // left
                                            pixVal(11.62f), // bottom
                                            pixVal(16.66f))}, // right

            {"dialog.title.name", "18048\u300cW\u00f2rd W\u00efs\u00eb\u300d"},

            {"title.term.font", FontCache.getInstance().getFont("25422\u300cd\u00ec\u00e1l\u00f3g\u300d", Font.BOLD, 9)},

            {"title.pos.font", FontCache.getInstance().getFont("32010\u300cd\u00ed\u00e2l\u00f4g\u300d", Font.PLAIN, 9)},

            // Add a pair of parentheses around the input string.
            {"title.pos.pattern", "({0})"},
            // {0} selects whether the part of speech {1} is shown in parentheses.
            {"title.pos.label.pattern", "31039\u300c{0,select,true{({1})} other{}}\u300d"},

            {"title.pos.border", BorderFactory.createEmptyBorder(
                                                pixVal(0f), // top
                                                pixVal(3.8f), // left
                                                pixVal(0f), // bottom
                                                pixVal(0f))}, // right

            //
            // OPTIONS
            //
            {"options.footer.height", new Integer(pixVal(20.48f))},

            {"options.cell.height", new Integer(pixVal(13.42f))},

            //
            // WORD-EXPLORERS
            //
            {"explorer.max_rows",           new Integer(3)},
            {"explorer.max_rows.landscape", new Integer(2)},

            {"explorer.title.label", "47570\u300cTh\u00ees w\u00f5rd c\u00e3n \u00e4ls\u00f6 m\u00e8\u00e5n:\u2014\u2014\u300d"},

            {"explorer.title.font", FontCache.getInstance().getFont("15969\u300cd\u00ef\u00e0l\u00f8g\u300d", Font.BOLD, 8)},

            // Border around the explorer title.
            {"explorer.title.border", BorderFactory.createCompoundBorder(
                                                BorderFactory.createEmptyBorder(
                                                    pixVal(3.92f),  // top
                                                    pixVal(6.8f),   // left
                                                    pixVal(0f),     // bottom
                                                    pixVal(6.8f)),  // right margin
                                                BorderFactory.createCompoundBorder(
                                                    new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                                    BorderFactory.createEmptyBorder(
                                                        pixVal(0f),   // top padding
                                                        pixVal(0f),   // left padding
                                                        pixVal(3.92f),// bottom padding
                                                        pixVal(0f)))  // right
                                              )},

            //
            // FULL INFO PANE (fullinfo)
            //

            {"fullinfo.border", BorderFactory.createEmptyBorder(
                                    pixVal(0f), // top margin
                                    pixVal(6.8f), // left margin
                                    pixVal(0f),
                                    pixVal(6.8f))}, // right margin

            {"fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder(
                                    pixVal(0.87f), // top margin
                                    pixVal(0f),// left margin
                                    pixVal(0.42f),
                                    pixVal(0f))}, // right margin

            {"fullinfo.footer.height", new Integer(pixVal(23.77f))},

            {"fullinfo.footer.helpful.label", "26803\u300cW\u00e1s th\u00ecs h\u00e9lpf\u00fal?\u300d"},

            {"fullinfo.footer.thankyou.label", "57405\u300cTh\u00e2nk y\u00f2\u00fb f\u00f3r y\u00f4\u00fbr f\u00ea\u00ebdb\u00e3ck!\u2014\u2014\u2014\u300d"},

            {"fullinfo.footer.label.font", FontCache.getInstance().getFont("31646\u300cd\u00ed\u00e4l\u00f5g\u300d", Font.BOLD, 7)},

            {"fullinfo.footer.label.border", BorderFactory.createEmptyBorder(
                                pixVal(3.92f),// top
                                pixVal(0f),   // left
                                pixVal(3.92f),// bottom
                                pixVal(0f))}, // right

            //
            // SIMPLE INFO AREA (simpleinfo)
            //

            // {0} is the word, in curly quotes.
            {"simpleinfo.title.pattern", "\u201c{0}\u201d"},

            {"simpleinfo.title.font", FontCache.getInstance().getFont("57318\u300cd\u00ee\u00e5l\u00f6g\u300d", Font.BOLD, 9)},

            {"simpleinfo.title.border", BorderFactory.createEmptyBorder(
                                                    pixVal(3.92f), //top
                                                    pixVal(0f), // left
                                                    pixVal(0f), // bottom
                                                    pixVal(0f))},

            {"simpleinfo.definition.border", BorderFactory.createEmptyBorder(
                                                pixVal(0f), // top margin
                                                pixVal(6.8f), // left margin
                                                pixVal(0f),
                                                pixVal(6.8f))}, // right margin

            {"simpleinfo.footer.height", new Integer(pixVal(20.48f))},

            {"simpleinfo.footer.border", BorderFactory.createEmptyBorder(
                                                    pixVal(3.92f), //top
                                                    pixVal(0f), // left
                                                    pixVal(3.92f), // bottom
                                                    pixVal(0f))}, // right

            {"simpleinfo.title.constraints", KindleSwingUtilities.createGridBagConstraints(
                                                        0, // gridx
                                                        0, // gridy
                                                        1, // gridwidth
                                                        1, // gridheight
                                                        1, // weightx
                                                        .2, // weighty
                                                        GridBagConstraints.NORTH, // anchor
                                                        GridBagConstraints.BOTH, // fill
                                                        new Insets( // insets
                                                            pixVal(0f),
                                                            pixVal(0f),
                                                            pixVal(0f),
                                                            pixVal(0f)),
                                                        0, // ipadx
                                                        0)}, // ipady


            {"simpleinfo.definition.constraints", KindleSwingUtilities.createGridBagConstraints(
                                                        0, // gridx
                                                        1, // gridy
                                                        1, // gridwidth
                                                        1, // gridheight
                                                        1.0, // weightx
                                                        .9, // weighty
                                                        GridBagConstraints.CENTER, // anchor
                                                        GridBagConstraints.BOTH, // fill
                                                        new Insets( // insets
                                                            pixVal(0f),
                                                            pixVal(0f),
                                                            pixVal(0f),
                                                            pixVal(0f)),
                                                        0, // ipadx
                                                        0)}, // ipady

            {"simpleinfo.footer.constraints", KindleSwingUtilities.createGridBagConstraints(
                                                        0, // gridx
                                                        2, // gridy
                                                        1, // gridwidth
                                                        1, // gridheight
                                                        1.0, // weightx
                                                        .1, // weighty
                                                        GridBagConstraints.SOUTHWEST, // anchor
                                                        GridBagConstraints.HORIZONTAL, // fill
                                                        new Insets( // insets
                                                            pixVal(0f),
                                                            pixVal(0f),
                                                            pixVal(0f),
                                                            pixVal(0f)),
                                                        0, // ipadx
                                                        0)}, // ipady

            //
            // LOW CONFIDENCES (lowconfidence)
            //

            {"lowconfidence.max_rows",              new Integer(3)},
            {"lowconfidence.max_rows.landscape",    new Integer(2)},

            {"lowconfidence.title.label",
                "26334\u300cWh\u00efch \u00f8f th\u00e8s\u00e9 \u00ecs m\u00f2st h\u00ealpf\u00f9l?\u2014\u2014\u2014\u2014\u300d"},

            {"lowconfidence.none.label",
                "38257\u300cN\u00f3n\u00eb \u00f4f th\u00e8s\u00e9\u300d"},

            {"lowconfidence.title.font", FontCache.getInstance().getFont("27712\u300cd\u00ed\u00e0l\u00f5g\u300d", Font.BOLD, 8)},

            // Border around the low confidence title.
            {"lowconfidence.title.border", BorderFactory.createCompoundBorder(
                                                BorderFactory.createEmptyBorder(
                                                    pixVal(3.92f),  // top
                                                    pixVal(6.8f),   // left
                                                    pixVal(0f),     // bottom
                                                    pixVal(6.8f)),  // right margin
                                                BorderFactory.createCompoundBorder(
                                                    new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                                    BorderFactory.createEmptyBorder(
                                                        pixVal(0f),   // top padding
                                                        pixVal(0f),   // left padding
                                                        pixVal(3.92f),// bottom padding
                                                        pixVal(0f)))  // right
                                              )},

            //
            // FIRST-TIME INFO PANEL (ftux)
            //

            {"ftux.header.label", "06404\u300cM\u00falt\u00eepl\u00ea-Ch\u00f6\u00efc\u00eb H\u00ecnt\u300d"},
            {"ftux.header.font", FontCache.getInstance().getFont("52262\u300cd\u00ed\u00e1l\u00f8g\u300d", Font.BOLD, 9)},
            {"ftux.header.border", BorderFactory.createEmptyBorder(
                                        pixVal(5.1f), // top padding
                                        pixVal(6.8f), // left padding
                                        pixVal(0f), // bottom padding
                                        pixVal(6.8f))}, // right padding
            {"ftux.header.constraints", KindleSwingUtilities.createGridBagConstraints(
                                            0, // gridx
                                            0, // gridy
                                            1, // gridwidth
                                            1, // gridheight
                                            1, // weightx
                                            .1, // weighty
                                            GridBagConstraints.WEST, // anchor
                                            GridBagConstraints.HORIZONTAL, // fill
                                            new Insets( // insets
                                                pixVal(0f),
                                                pixVal(0f),
                                                pixVal(0f),
                                                pixVal(0f)),
                                            0, // ipadx
                                            0)}, // ipady

            {"ftux.middle.text",
                "21188\u300cS\u00f2m\u00e8 w\u00f3rds h\u00e2v\u00e9 m\u00f4r\u00ea th\u00e3n \u00f5n\u00eb p\u00f6ss\u00eebl\u00e8 m\u00e9\u00e4n\u00efng. Wh\u00ean w\u00eb'r\u00e8 \u00fbns\u00fbr\u00e9 \u00f8f th\u00ea c\u00f2rr\u00ebct m\u00e8\u00e5n\u00ecng \u00f3f \u00e0 w\u00f4rd \u00edn \u00e1 g\u00eev\u00e9n s\u00eant\u00ebnc\u00e8, w\u00e9'll sh\u00f5w y\u00f6\u00f9 \u00e2 l\u00efst \u00f8f p\u00f2ss\u00ecbl\u00ea m\u00eb\u00e3n\u00edngs \u00e4nd \u00e5sk y\u00f3\u00fa t\u00f4 p\u00eeck th\u00e8 \u00f5n\u00e9 th\u00e0t \u00efs m\u00f6st h\u00ealpf\u00fbl.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            {"ftux.middle.font", FontCache.getInstance().getFont("10718\u300cd\u00ec\u00e1l\u00f8g\u300d", Font.PLAIN, 8)},

            {"ftux.middle.border", BorderFactory.createEmptyBorder(
                                    pixVal(0f), // top padding
                                    pixVal(6.8f), // left padding
                                    pixVal(0f), // bottom padding
                                    pixVal(6.8f))}, // right padding

            {"ftux.middle.constraints", KindleSwingUtilities.createGridBagConstraints(
                                            0, // gridx
                                            1, // gridy
                                            1, // gridwidth
                                            1, // gridheight
                                            1, // weightx
                                            .4, // weighty
                                            GridBagConstraints.CENTER, // anchor
                                            GridBagConstraints.BOTH, // fill
                                            new Insets( // insets
                                                pixVal(0f),
                                                pixVal(0f),
                                                pixVal(0f),
                                                pixVal(0f)),
                                            0, // ipadx
                                            0)}, // ipady

            {"ftux.button.label", "17937\u300cS\u00eb\u00e8 M\u00e9\u00e2n\u00edngs \u25b6\u300d"},

            {"ftux.button.font", FontCache.getInstance().getFont("54939\u300cd\u00ee\u00e3l\u00f2g\u300d", Font.PLAIN, 8)},

            {"ftux.button.border", BorderFactory.createEmptyBorder(
                                    pixVal(5.1f), // top padding
                                    pixVal(6.8f), // left padding
                                    pixVal(5.1f), // bottom padding
                                    pixVal(6.8f))}, // right padding

            {"ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(
                                            0, // gridx
                                            3, // gridy
                                            1, // gridwidth
                                            1, // gridheight
                                            1, // weightx
                                            .1, // weighty
                                            GridBagConstraints.SOUTHEAST, // anchor
                                            GridBagConstraints.NONE, // fill
                                            new Insets( // insets
                                                pixVal(0f),
                                                pixVal(0f),
                                                pixVal(0f),
                                                pixVal(0f)),
                                            0, // ipadx
                                            0)}, // ipady

            //
            // NO DEFINITIONS CHOSEN (override)
            //

            {"override.max_rows", new Integer(3)},
            {"override.max_rows.landscape", new Integer(2)},

            {"override.none.label", "52095\u300cN\u00f3n\u00ea \u00f4f th\u00ebs\u00e8\u300d"},

            {"override.title.label",
                "17420\u300cWh\u00efch \u00f5f th\u00e9s\u00ea \u00ecs m\u00f6st h\u00eblpf\u00fbl?\u2014\u2014\u2014\u2014\u300d"},

            {"override.title.font", FontCache.getInstance().getFont("44626\u300cd\u00ed\u00e4l\u00f8g\u300d", Font.BOLD, 8)},

            // Border around the override title.
            {"override.title.border", BorderFactory.createCompoundBorder(
                                                BorderFactory.createEmptyBorder(
                                                    pixVal(3.92f),  // top
                                                    pixVal(6.8f),   // left
                                                    pixVal(0f),     // bottom
                                                    pixVal(6.8f)),  // right margin
                                                BorderFactory.createCompoundBorder(
                                                    new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                                    BorderFactory.createEmptyBorder(
                                                        pixVal(0f),   // top padding
                                                        pixVal(0f),   // left padding
                                                        pixVal(3.92f),// bottom padding
                                                        pixVal(0f)))  // right
                                              )},

            //
            // TYPE PICKER (type)
            //

            {"type.max_rows",           new Integer(3)},
            {"type.max_rows.landscape", new Integer(2)},

            {"type.option.already_know.label", "62358\u300c\u00cc \u00e5lr\u00e8\u00e0dy kn\u00f2w th\u00ees w\u00f3rd\u2014\u2014\u300d"},

            {"type.option.hard_words.label", "24835\u300cTh\u00e9 h\u00efnt \u00f9s\u00eas h\u00e1rd w\u00f4rds\u2014\u2014\u300d"},

            {"type.option.wrong_meaning.label", "14445\u300cTh\u00ecs m\u00eb\u00e2n\u00edng \u00ees wr\u00f5ng\u2014\u300d"},

            {"type.title.label", "11545\u300cTh\u00e3nk y\u00f6\u00fa. C\u00e4n y\u00f8\u00fb t\u00e8ll \u00fbs m\u00f2r\u00e9 \u00e5b\u00f3\u00f9t th\u00ea pr\u00f4bl\u00ebm?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            {"type.title.font", FontCache.getInstance().getFont("04076\u300cd\u00ef\u00e0l\u00f5g\u300d", Font.BOLD, 8)},

            // Border around the type picker title.
            {"type.title.border", BorderFactory.createCompoundBorder(
                                        BorderFactory.createEmptyBorder(
                                                        pixVal(3.92f),  // top
                                                        pixVal(0.8f),   // left
                                                        pixVal(0f),     // bottom
                                                        pixVal(0.8f)),  // right
                                        BorderFactory.createCompoundBorder(
                                            new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)),
                                            BorderFactory.createEmptyBorder(
                                                pixVal(0f),   // top padding
                                                pixVal(0f),   // left padding
                                                pixVal(3.92f),// bottom padding
                                                pixVal(0f)))  // right
                                    )},
            // {0} == boolean selecting whether the source {1} is named in the header
            { "definition.header.pattern", "52348\u300c{0,select,true{Definition from {1}} other{Definition}}\u300d" },

            { "definition.header.font", FontCache.getInstance().getFont("62208\u300cd\u00ec\u00e1l\u00f6g\u300d", Font.BOLD, 9) },

            {"definition.text.font.family", "serif"},
            {"definition.text.font.size", new Integer(8)},

            // {0} == boolean selecting whether {2} is shown after {1}
            // {1} == sense number
            // {2} == sense definition
            { "definition.text.pattern",
                "60174\u300c<html>{0,select,true{{1}.&nbsp;<i>\u201c{2}\u201d</i>} other{{1}.}}</html>\u300d"
            },
            { "definition.text.pattern.zh",
                "33961\u300c<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>\u300d"
            },

            {"similar_words.header.label", "19845\u300cS\u00edm\u00eel\u00e2r W\u00f8rds\u300d"},
            {"similar_words.header.font", FontCache.getInstance().getFont("27266\u300cd\u00ef\u00e3l\u00f2g\u300d", Font.BOLD, 9)},
            {"similar_words.text.font", FontCache.getInstance().getFont("serif",Font.PLAIN, 8)},
            {"similar_words.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(6.87f), pixVal(0f))},
            {"similar_words.placeholder.height", new Integer(pixVal(22.14f))},
        };
        // These three arrays are empty, so this class adds no entries for these variants.
        CONTENTS_1072x1448_300 = new Object[][]{};
        // With no rows here, the CONTENTS_DEFAULT grid-bag values are the only ones this class
        // gives for this size. The simpleinfo title, definition and footer rows sit at gridy 0, 1
        // and 2 with weighty .2, .9 and .1. Under GridBagLayout, 120 spare pixels of height would
        // split into about 20, 90 and 10. The ftux header, middle and button sit at gridy 0, 1 and
        // 3 with weighty .1, .4 and .1, so this bundle leaves row 2 unused.
        CONTENTS_758x1024_212 = new Object[][]{};
        // The same holds for the borders. Each explorer, lowconfidence, override and type title
        // border is an outer empty margin around a 0.68 bottom FragmentBorder plus 3.92 of bottom
        // padding. That margin is 3.92 at the top and 6.8 at the sides, or 0.8 for type.
        // dialog.margins.top and dialog.margins.bottom swap 11.62 and 17.43 between top and
        // bottom. A size array would need its own rows under the same keys to change any of these.
        CONTENTS_600x800_167 = new Object[][]{};
        // This array gives two keys different values from CONTENTS_DEFAULT. The footer label font
        // goes from size 7 to 8, and the definition text size goes from 8 to 9. Its font name
        // string also differs slightly from the default entry for the same key.
        CONTENTS_1264x1680_300 = new Object[][] {
            {"fullinfo.footer.label.font", FontCache.getInstance().getFont("31646\u300cd\u00ec\u00e4l\u00f3g\u300d", Font.BOLD, 8)},

            {"definition.text.font.size", new Integer(9)},
        };
    }
}
