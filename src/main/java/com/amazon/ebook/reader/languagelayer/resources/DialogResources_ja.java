/*
 * Fills Word Wise's dialog resource tables with Japanese labels, fonts, borders, heights, row
 * limits and grid-bag constraints, all in the constructor. CONTENTS_DEFAULT carries the full key
 * set, and the profile tables only repeat keys already found there. The explorer, low confidence,
 * meaning override and term issue dialogs share one layout: a 3-row limit in portrait and 2 in
 * landscape, and a title border of side padding around a bottom rule and bottom padding. The term
 * issue title is the exception, with side padding of 0.8 instead of 6.8. Message patterns read
 * argument 0 as a select that picks a true branch or an other branch, and later arguments fill in
 * that branch's text.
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

/**
 * Japanese layout resources for dialogs and menus in Word Wise.
 */
public class DialogResources_ja extends KindleResourceBundle
{
    /**
     * Each table is built once, when the bundle is constructed; borders, fonts and constraints are
     * shared instances, so one screen's override replaces the whole object for its key.
     */
    public DialogResources_ja()
    {
        // Defaults apply on every screen unless a profile table repeats the key. Each title border
        // nests an outer side padding, a bottom rule and a bottom padding, so the rule spans the
        // width between the side insets.
        CONTENTS_DEFAULT = new Object[][] {
            // Default dialog border size, margins, titles
            { "dialog.border", BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(KindleColor.WHITE, pixVal(2.02f)),
                BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(2.02f)))
            },
            { "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(3.92f), pixVal(0.0f), pixVal(3.92f)) },
            { "dialog.title.height", new Integer(pixVal(21.24f)) },
            { "dialog.header.height", new Integer(pixVal(21.22f)) },
            { "dialog.title.border",
                BorderFactory.createCompoundBorder(
                    new SeparatorBorder(KindleColor.black, pixVal(1.02f)),
                    BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.79f), pixVal(0.0f), pixVal(0.0f)))
            },
            { "dialog.margins.top", new Insets(pixVal(11.62f), pixVal(16.66f), pixVal(17.43f), pixVal(16.66f)) },
            { "dialog.margins.bottom", new Insets(pixVal(17.43f), pixVal(16.66f), pixVal(11.62f), pixVal(16.66f)) },
            { "dialog.title.name", "Word Wise" },

            // Popup bubble titles
            { "title.term.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "title.pos.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "title.pos.pattern", "({0})" },
            { "title.pos.label.pattern", "{0,select,true{({1})} other{}}" },
            { "title.pos.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(3.8f), pixVal(0.0f), pixVal(0.0f)) },

            // Options footer
            { "options.footer.height", new Integer(pixVal(20.48f)) },
            { "options.cell.height", new Integer(pixVal(13.42f)) },

            // Explorer
            { "explorer.max_rows", new Integer(3) },
            { "explorer.max_rows.landscape", new Integer(2) },
            { "explorer.title.label", "\u8003\u3048\u3089\u308c\u308b\u305d\u306e\u4ed6\u306e\u610f\u5473:" },
            { "explorer.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "explorer.title.border",
                BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)), // Left & Right padding
                    BorderFactory.createCompoundBorder(
                        new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), // Bottom border
                        BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f)))) // Bottom padding
            },

            // FullInfo
            { "fullinfo.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)) },
            { "fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder(pixVal(0.87f), pixVal(0.0f), pixVal(0.42f), pixVal(0.0f)) },
            { "fullinfo.footer.height", new Integer(pixVal(23.77f)) },
            { "fullinfo.footer.helpful.label", "\u3053\u308c\u306f\u5f79\u306b\u7acb\u3061\u307e\u3057\u305f\u304b?" },
            { "fullinfo.footer.thankyou.label", "\u30d5\u30a3\u30fc\u30c9\u30d0\u30c3\u30af\u3092\u9001\u4fe1\u3044\u305f\u3060\u304d\u3042\u308a\u304c\u3068\u3046\u3054\u3056\u3044\u307e\u3059!" },
            { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "fullinfo.footer.label.border", BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f)) },

            // Simple popup (smaller in size)
            { "simpleinfo.title.pattern", "\u201c{0}\u201d" },
            { "simpleinfo.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "simpleinfo.title.border", BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)) },
            { "simpleinfo.definition.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)) },
            { "simpleinfo.footer.height", new Integer(pixVal(20.48f)) },
            { "simpleinfo.footer.border", BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f)) },
            { "simpleinfo.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.2d, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
            { "simpleinfo.definition.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.9d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
            { "simpleinfo.footer.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0d, 0.1d, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },

            // Low confidence dialog
            { "lowconfidence.max_rows", new Integer(3) },
            { "lowconfidence.max_rows.landscape", new Integer(2) },
            { "lowconfidence.title.label", "\u3069\u308c\u304c\u4e00\u756a\u6b63\u78ba\u3067\u3059\u304b?" },
            { "lowconfidence.none.label", "\u3053\u308c\u3089\u306e\u3069\u308c\u3067\u3082\u306a\u3044" },
            { "lowconfidence.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "lowconfidence.title.border",
                BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)), // Left & Right padding
                    BorderFactory.createCompoundBorder(
                        new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), // Bottom border
                        BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f)))) // Bottom padding
            },

            // FTUX
            { "ftux.header.label", "\u8907\u6570\u306e\u610f\u5473\u304b\u3089\u9078\u629e" },
            { "ftux.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "ftux.header.border", BorderFactory.createEmptyBorder(pixVal(5.1f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)) },
            { "ftux.header.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.1d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
            { "ftux.middle.text", "\u5358\u8a9e\u306b\u8907\u6570\u306e\u610f\u5473\u304c\u3042\u308a\u3001\u305d\u306e\u6587\u8108\u306b\u6700\u9069\u306a\u610f\u5473\u304c\u5224\u65ad\u3067\u304d\u306a\u3044\u5834\u5408\u3001\u8003\u3048\u3089\u308c\u308b\u610f\u5473\u3092\u3059\u3079\u3066\u8868\u793a\u3057\u3066\u3001\u30e6\u30fc\u30b6\u30fc\u81ea\u8eab\u304c\u6700\u3082\u6b63\u3057\u3044\u3082\u306e\u3092\u9078\u629e\u3067\u304d\u308b\u3088\u3046\u306b\u3057\u307e\u3059\u3002" },
            { "ftux.middle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "ftux.middle.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)) },
            { "ftux.middle.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.4d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
            { "ftux.button.label", "\u610f\u5473\u3092\u898b\u308b \u25b6" },
            { "ftux.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "ftux.button.border", BorderFactory.createEmptyBorder(pixVal(5.1f), pixVal(6.8f), pixVal(5.1f), pixVal(6.8f)) },
            { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0d, 0.1d, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },

            // Meaning override dialog
            { "override.max_rows", new Integer(3) },
            { "override.max_rows.landscape", new Integer(2) },
            { "override.none.label", "\u3053\u308c\u3089\u306e\u3069\u308c\u3067\u3082\u306a\u3044" },
            { "override.title.label", "\u3069\u308c\u304c\u4e00\u756a\u6b63\u78ba\u3067\u3059\u304b?" },
            { "override.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "override.title.border",
                BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(6.8f), pixVal(0.0f), pixVal(6.8f)), // Left & Right padding
                    BorderFactory.createCompoundBorder(
                        new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), // Bottom border
                        BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f)))) // Bottom padding
            },

            // Term issue reporting dialog
            { "type.max_rows", new Integer(3) },
            { "type.max_rows.landscape", new Integer(2) },
            { "type.option.already_know.label", "\u3053\u306e\u8a00\u8449\u306e\u610f\u5473\u3092\u65e2\u306b\u77e5\u3063\u3066\u3044\u308b" },
            { "type.option.hard_words.label", "\u30d2\u30f3\u30c8\u306b\u96e3\u3057\u3044\u8a00\u8449\u304c\u4f7f\u308f\u308c\u3066\u3044\u308b" },
            { "type.option.wrong_meaning.label", "\u610f\u5473\u304c\u9593\u9055\u3063\u3066\u3044\u308b" },
            { "type.title.label", "\u3042\u308a\u304c\u3068\u3046\u3054\u3056\u3044\u307e\u3059\u3002\u554f\u984c\u306b\u3064\u3044\u3066\u3082\u3046\u5c11\u3057\u8a73\u3057\u304f\u304a\u805e\u304b\u305b\u304f\u3060\u3055\u3044\u3002" },
            { "type.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "type.title.border",
                BorderFactory.createCompoundBorder(
                    BorderFactory.createEmptyBorder(pixVal(3.92f), pixVal(0.8f), pixVal(0.0f), pixVal(0.8f)), // Left & Right padding
                    BorderFactory.createCompoundBorder(
                        new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68f)), // Bottom border
                        BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(3.92f), pixVal(0.0f)))) // Bottom padding
            },

            // Term definition
            { "definition.header.pattern", "{0,select,true{{1}\u3067\u306e\u5b9a\u7fa9} other{\u5b9a\u7fa9}}" },
            { "definition.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "definition.text.font.family", "serif" },
            { "definition.text.font.size", new Integer(8) },
            { "definition.text.pattern", "<html>{0,select,true{{1}.&nbsp;<i>\u201c{2}\u201d</i>} other{{1}.}}</html>" },
            { "definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>" },

            // Similar words, or also referred as Similar Terms
            { "similar_words.header.label", "\u985e\u7fa9\u8a9e" },
            { "similar_words.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "similar_words.text.font", FontCache.getInstance().getFont("serif", Font.PLAIN, 8) },
            { "similar_words.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(6.87f), pixVal(0.0f)) },
            { "similar_words.placeholder.height", new Integer(pixVal(22.14f)) },
        };

        // Empty profile tables fall back entirely to the defaults above.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // Unlike the 1264x1680 table at the end, this profile raises no font size, so the
        // full-info footer label stays bold at 7 and the definition text at size 8.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Every size on this screen is the same pixVal expression used in the defaults. To change
        // a value only here, add its key with a complete replacement object, because a partial
        // border or constraints object cannot be merged with the default one.
        CONTENTS_600x800_167 = new Object[][] {
        };

        // Only the listed keys change for this screen; the footer label font rises from 7 to 8 and
        // the definition text size from 8 to 9, and the rest fall back to the defaults.
        CONTENTS_1264x1680_300 = new Object[][] {
            // FullInfo
            { "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

            // Term definition
            { "definition.text.font.size", new Integer(9) },
        };
    }
}
