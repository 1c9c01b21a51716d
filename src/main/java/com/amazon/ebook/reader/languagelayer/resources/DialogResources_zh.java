/*
 * Supplies the Chinese labels together with the same fonts, margins, borders, row limits and
 * layout constraints as the Italian word-hint bundle. The keys match key for key and the numbers
 * are identical. The constructor fills CONTENTS_DEFAULT as {key, value} rows. It assigns
 * zero-length tables for three resolutions and a two-row override table for 1264x1680. All
 * non-ASCII text is written as Unicode escapes, so a label is edited by changing its escape
 * sequence.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Resource bundle for the Chinese word-hint dialogs. It holds their borders, margins, fonts,
 * labels, message patterns and grid layouts.
 */
public class DialogResources_zh extends KindleResourceBundle {

    /**
     * Long literals such as 0.20000000000000001D denote the same double values as 0.2D, 0.9D, 0.1D
     * and 0.4D, so these constraints carry exactly the Italian file's weights. The lowconfidence
     * and override groups hold identical label escapes under separate keys, so editing one leaves
     * the other unchanged. definition.text.pattern wraps {2} and ends the sentence with escaped
     * characters. definition.text.pattern.zh instead uses a plain period and no wrapping, and it
     * is identical to the Italian file's .zh pattern.
     */
    public DialogResources_zh() {
        // The top and bottom margins mirror each other. The top variant uses 11.62 above and 17.43
        // below, and the bottom variant swaps them, so the larger gap always sits on the same
        // side.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dialog.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.WHITE, pixVal(2.02F)), BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(
                2.02F)))
            }, {
                "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(3.92F), pixVal(0.0F), pixVal(3.92F))
            }, { "dialog.title.height", new Integer(pixVal(21.24F)) }, { "dialog.header.height", new Integer(pixVal(21.22F)) }, {
                "dialog.title.border", BorderFactory.createCompoundBorder(new SeparatorBorder(KindleColor.black, pixVal(1.02F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.79F),
                pixVal(0.0F), pixVal(0.0F)))
            }, {
                "dialog.margins.top", new Insets(pixVal(11.62F), pixVal(16.66F), pixVal(17.43F), pixVal(16.66F))
            }, {
                "dialog.margins.bottom", new Insets(pixVal(17.43F), pixVal(16.66F), pixVal(11.62F), pixVal(16.66F))
            }, { "dialog.title.name", "\u751F\u8BCD\u63D0\u793A" }, { "title.term.font", FontCache.getInstance().getFont("dialog", 1, 9) }, {
                "title.pos.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "title.pos.pattern", "({0})"
            }, { "title.pos.label.pattern", "{0,select,true{({1})} other{}}" }, {
                "title.pos.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(3.8F), pixVal(0.0F), pixVal(0.0F))
            }, {
                "options.footer.height", new Integer(pixVal(20.48F))
            }, { "options.cell.height", new Integer(pixVal(13.42F)) }, {
                "explorer.max_rows", new Integer(3)
            }, { "explorer.max_rows.landscape", new Integer(2) }, {
                "explorer.title.label", "\u672C\u5355\u8BCD\u5176\u4ED6\u610F\u601D\u8FD8\u5305\u62EC:"
            }, {
                "explorer.title.font", FontCache.getInstance().getFont("dialog", 1, 8)
            }, { "explorer.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(
            new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, {
                "fullinfo.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F))
            }, {
                "fullinfo.scrollable_pane.border", BorderFactory.createEmptyBorder(pixVal(0.87F), pixVal(0.0F), pixVal(0.42F), pixVal(0.0F))
            }, { "fullinfo.footer.height", new Integer(pixVal(23.77F)) }, {
                "fullinfo.footer.helpful.label", "\u662F\u5426\u6709\u5E2E\u52A9\uFF1F"
            }, { "fullinfo.footer.thankyou.label", "\u611F\u8C22\u60A8\u7684\u53CD\u9988\uFF01" }, {
                "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 7)
            }, { "fullinfo.footer.label.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)) }, {
                "simpleinfo.title.pattern", "\u201C{0}\u201D"
            }, { "simpleinfo.title.font", FontCache.getInstance().getFont("dialog", 1, 9) }, {
                "simpleinfo.title.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F))
            }, { "simpleinfo.definition.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)) }, {
                "simpleinfo.footer.height", new Integer(pixVal(20.48F))
            }, {
                "simpleinfo.footer.border", BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F))
            }, { "simpleinfo.title.constraints", KindleSwingUtilities.createGridBagConstraints(
            0, 0, 1, 1, 1D, 0.20000000000000001D, 11, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, { "simpleinfo.definition.constraints", KindleSwingUtilities.createGridBagConstraints(
            0, 1, 1, 1, 1D, 0.90000000000000002D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, { "simpleinfo.footer.constraints", KindleSwingUtilities.createGridBagConstraints(
            0, 2, 1, 1, 1D, 0.10000000000000001D, 16, 2, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, {
                "lowconfidence.max_rows", new Integer(3)
            }, { "lowconfidence.max_rows.landscape", new Integer(2) }, {
                "lowconfidence.title.label", "\u54EA\u4E00\u6761\u6700\u6709\u5E2E\u52A9?"
            }, { "lowconfidence.none.label", "\u4EE5\u4E0A\u7686\u975E" }, {
                "lowconfidence.title.font", FontCache.getInstance().getFont("dialog", 1, 8)
            }, { "lowconfidence.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(
            new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, {
                "ftux.header.label", "\u591A\u9009\u63D0\u793A"
            }, { "ftux.header.font", FontCache.getInstance().getFont("dialog", 1, 9) }, {
                "ftux.header.border", BorderFactory.createEmptyBorder(pixVal(5.1F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F))
            }, { "ftux.header.constraints", KindleSwingUtilities.createGridBagConstraints(
            0, 0, 1, 1, 1D, 0.10000000000000001D, 17, 2, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, {
                "ftux.middle.text", "\u53EF\u80FD\u5B58\u5728\u4E00\u8BCD\u591A\u4E49\u73B0\u8C61\uFF0C\u5982\u679C\u8BCD\u4E49\u4E0D\u660E\uFF0C\u3010\u751F\u8BCD\u63D0\u793A\u3011\u4F1A\u663E\u793A\u82E5\u5E72\u9879\u53EF\u80FD\u8BCD\u4E49\u5E76\u7531\u60A8\u9009\u51FA\u6700\u4E3A\u6709\u7528\u7684\u63D0\u793A\u3002"
            }, { "ftux.middle.font", FontCache.getInstance().getFont("dialog", 0, 8) }, {
                "ftux.middle.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F))
            }, { "ftux.middle.constraints", KindleSwingUtilities.createGridBagConstraints(
            0, 1, 1, 1, 1D, 0.40000000000000002D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, {
                "ftux.button.label", "\u67E5\u770B\u91CA\u4E49 \u25B6"
            }, { "ftux.button.font", FontCache.getInstance().getFont("dialog", 0, 8) }, {
                "ftux.button.border", BorderFactory.createEmptyBorder(pixVal(5.1F), pixVal(6.8F), pixVal(5.1F), pixVal(6.8F))
            }, { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(
            0, 3, 1, 1, 1D, 0.10000000000000001D, 14, 0, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, {
                "override.max_rows", new Integer(3)
            }, { "override.max_rows.landscape", new Integer(2) }, {
                "override.none.label", "\u4EE5\u4E0A\u7686\u975E"
            }, {
                "override.title.label", "\u54EA\u4E00\u6761\u6700\u6709\u5E2E\u52A9?"
            }, { "override.title.font", FontCache.getInstance().getFont("dialog", 1, 8) }, { "override.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(6.8F), pixVal(0.0F), pixVal(6.8F)), BorderFactory.createCompoundBorder(
            new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, {
                "type.max_rows", new Integer(3)
            }, { "type.max_rows.landscape", new Integer(2) }, {
                "type.option.already_know.label", "\u6211\u8BA4\u8BC6\u8BE5\u5355\u8BCD"
            }, { "type.option.hard_words.label", "\u63D0\u793A\u4F7F\u7528\u4E86\u751F\u50FB\u8BCD" }, {
                "type.option.wrong_meaning.label", "\u91CA\u4E49\u6709\u8BEF"
            }, { "type.title.label", "\u591A\u8C22\u3002\u53EF\u5426\u8BF7\u60A8\u8FDB\u4E00\u6B65\u8BF4\u660E\u95EE\u9898\uFF1F" }, {
                "type.title.font", FontCache.getInstance().getFont("dialog", 1, 8)
            }, { "type.title.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(3.92F), pixVal(0.8F), pixVal(0.0F), pixVal(0.8F)), BorderFactory.createCompoundBorder(
            new FragmentBorder(KindleColor.BLACK, FragmentBorder.BOTTOM, pixVal(0.68F)), BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(3.92F), pixVal(0.0F)))) }, {
                "definition.header.pattern", "{0,select,true{\u6765\u81EA {1} \u7684\u91CA\u4E49} other{\u91CA\u4E49}}"
            }, { "definition.header.font", FontCache.getInstance().getFont("dialog", 1, 9) }, {
                "definition.text.font.family", "serif"
            }, { "definition.text.font.size", new Integer(8) }, {
                "definition.text.pattern", "<html>{0,select,true{{1}\u3002&nbsp;<i>\u201C{2}\u201D</i>} other{{1}\u3002}}</html>"
            }, { "definition.text.pattern.zh", "<html>{0,select,true{{1}.&nbsp;<i>{2}</i>} other{{1}.}}</html>" }, {
                "similar_words.header.label", "\u8FD1\u4F3C\u5355\u8BCD"
            }, { "similar_words.header.font", FontCache.getInstance().getFont("dialog", 1, 9) }, {
                "similar_words.text.font", FontCache.getInstance().getFont("serif", 0, 8)
            }, { "similar_words.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(6.87F), pixVal(0.0F)) }, {
                "similar_words.placeholder.height", new Integer(pixVal(22.14F))
            }
        });
        // No entries at these resolutions beyond the defaults.
        CONTENTS_1072x1448_300 = (new Object[0][]);
        // Like the 1072x1448 table, this zero-length array leaves the 758x1024 case with a footer
        // label size of 7 and a definition text size of 8.
        CONTENTS_758x1024_212 = (new Object[0][]);
        // Any row added here would take the two-element {key, value} shape used in the default
        // table, as the 1264x1680 rows below do.
        CONTENTS_600x800_167 = (new Object[0][]);
        // At 1264x1680 the only changes are larger text sizes: the footer label goes from 7 to 8
        // and the definition text from 8 to 9. Every other key keeps its default value.
        CONTENTS_1264x1680_300 = (new Object[][] {
            {
                "fullinfo.footer.label.font", FontCache.getInstance().getFont("dialog", 1, 8)
            }, { "definition.text.font.size", new Integer(9) }
        });
    }
}
