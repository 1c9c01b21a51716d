/*
 * Fills, in its constructor, the default key-to-value table for the dictionary, selection and
 * X-Ray cards under the zh locale suffix. The table mixes text, MessageFormat objects, FontCache
 * fonts, icons from createImageIcon, borders, Insets, grid-bag constraints and sizes. Pixel sizes
 * pass through the inherited pixVal, while the open-button paddings and height are stored as raw
 * fractions. The three size-named tables get zero rows, so each value lives only in the default
 * table.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class SystemsCardsResources_zh extends KindleResourceBundle
{
    /**
     * Every font, icon, border and MessageFormat is created as the bundle is constructed, not at
     * lookup time.
     */
    public SystemsCardsResources_zh()
    {
        // The two MessageFormat values are objects rather than pattern strings, so a caller reads
        // them with getObject and formats its argument into their {0} slot.
        CONTENTS_DEFAULT = new Object[][] {
            {"dictionarycard.name", "\u5b57\u5178"}, {"dictionarycard.open", "\u6253\u5f00\u5b57\u5178"}, {"dictionarycard.nodef", "\u65e0\u6cd5\u627e\u5230\u91ca\u4e49"}, {"dictionarycard.label.nodictionary", "\u672c\u673a\u4e0a\u6ca1\u6709\u5b57\u5178"}, {"dictionarycard.label.dictnotfound", "\u65e0\u6cd5\u627e\u5230\u5b57\u5178"}, {"dictionarycard.def.nodictionary", "\u60a8\u7684\u8bbe\u5907\u4e0a\u6ca1\u6709\u5b57\u5178\u3002\u8981\u67e5\u627e\u5e76\u4e0b\u8f7d\u5b57\u5178\uff0c\u8bf7\u5728\u5185\u5bb9\u5e93\u5c4f\u5e55\u5de6\u4e0a\u89d2\u70b9\u51fb\u3010\u5168\u90e8\u3011\u3002"}, {"dictionarycard.def.dictnotfound", "\u65e0\u6cd5\u627e\u5230\u9009\u5b9a\u5b57\u5178"}, {"dictionarycard.def.nodictsupported", new MessageFormat("\u76ee\u524d\u6ca1\u6709{0}\u5b57\u5178\u3002")},
            {"dictionarycard.def.nodictyet", new MessageFormat("\u76ee\u524d\u8fd8\u6ca1\u6709{0}\u5b57\u5178\u3002")}, {"dictionarycard.def.nodictforlang", "\u60a8\u7684\u8bbe\u5907\u4e0a\u6ca1\u6709\u9002\u7528\u4e8e\u8fd9\u672c\u4e66\u4e2d\u8bed\u8a00\u7684\u5b57\u5178\u3002\u8981\u67e5\u627e\u5e76\u4e0b\u8f7d\u5b57\u5178\uff0c\u8bf7\u5728\u5185\u5bb9\u5e93\u5c4f\u5e55\u5de6\u4e0a\u89d2\u70b9\u51fb\u3010\u5168\u90e8\u3011\u3002"}, {"dictionarycard.def.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"dictionarycard.def.definition.border", BorderFactory.createEmptyBorder(pixVal(10.1887F), pixVal(7.4717F), pixVal(0.0F), pixVal(2.3774F))}, {"dictionarycard.def.homonym.definition.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(7.4717F), pixVal(0.0F), pixVal(2.3774F))},
            {"dictionarycard.button.font", FontCache.getInstance().getFont("dialog", 1, 10)}, {"dictionary.definition.word.seperator.accessibility", " "}, {"dictionarycard.word.markupBegin", "<H6>"}, {"dictionarycard.word.markupEnd", "&nbsp;</H6>"}, {"dictionarycard.def.markupBegin", ""}, {"dictionarycard.def.markupEnd", ""}, {"dictionarycard.word.allMarkupBegin", "<body>"}, {"dictionarycard.word.allMarkupEnd", "</body>"}, {"language.hi", "\u5370\u5730\u8bed"}, {"language.ta", "\u5766\u7c73\u5c14\u8bed"},
            {"language.ml", "\u9a6c\u62c9\u96c5\u62c9\u59c6\u8bed"}, {"language.gu", "\u53e4\u5409\u62c9\u7279\u8bed"}, {"language.mr", "\u9a6c\u62c9\u5730\u8bed"}, {"language.zh-hant", "\u7e41\u4f53\u4e2d\u6587"}, {"select.command.button.same_width", Boolean.TRUE}, {"select.more.label", "\u66f4\u591a"}, {"select.more.dialog.title", "\u66f4\u591a"}, {"select.note.label", "\u7b14\u8bb0"}, {"select.note.delete", "\u5220\u9664\u7b14\u8bb0"}, {"select.highlight.label", "\u6807\u6ce8"},
            {"select.highlight.remove", "\u5220\u9664"}, {"select.highlight.undo", "\u64a4\u9500"}, {"select.highlight.share", "\u5206\u4eab"}, {"select.highlight.share.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share.png")}, {"select.highlight.share.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_active.png")}, {"select.highlight.share.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/cab_share_disabled.png")}, {"select.highlight.share.showIcon", Boolean.FALSE}, {"dictionarycard.change.font", FontCache.getInstance().getFont("dialog", 1, 7)},
            {"dictionarycard.change.border", BorderFactory.createEmptyBorder(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))}, {"dictionarycard.change.insets.xor", new Insets(pixVal(3.3962F), pixVal(6.7925F), pixVal(3.3962F), pixVal(6.7925F))}, {"dictionarycard.change.title", "\u9009\u62e9\u65b0\u5b57\u5178"}, {"dictionarycard.change.title.font", FontCache.getInstance().getFont("dialog", 1, 10)}, {"dictionarycard.change.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 13, 0, new Insets(0, 0, 0, 0), 0, 0)}, {"xraycard.name", "X\u2011Ray"},
            {"xraycard.priority", new Integer(25)}, {"xraycard.nodef", "\u672a\u627e\u5230\u3016X\u2011Ray\u3017\u5185\u5bb9"}, {"xraycard.fulllaunch.open", "\u6253\u5f00\u3016X\u2011Ray\u3017"}, {"xraycard.linkbar.wikipedia.open.displaytext", "\u7ef4\u57fa\u767e\u79d1\u5168\u6587"}, {"xraycard.linkbar.cc.license.text", "\u53d7\u300a\u77e5\u8bc6\u5171\u4eab\u8bb8\u53ef\u534f\u8bae\u300b\u7ea6\u675f"}, {"xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/"}, {"xraycard.linkbar.shelfari.open.displaytext", "\u66f4\u591a Shelfari \u5185\u5bb9"},
            {"xraycard.fullxray.open.id", "http://kindle.amazon.com/ns/widgets/XRAY"}, {"xraycard.fullxray.open.event", "onexternal"}, {"xraycard.open.text", "\u6253\u5f00\u3016X\u2011Ray\u3017\u25b6"}, {"xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 10)}, {"xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6)}, {"xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)}, {"xraycard.open.button.padding.left", new Float(0.01953125D)}, {"xraycard.open.button.padding.right", new Float(0.01953125D)},
            {"xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125D)}, {"xraycard.open.button.height", new Float(0.048828125D)}, {"xraycard.excerpt.lquote", "\u201c"}, {"xraycard.excerpt.rquote", "\u201d"}, {"xraycard.excerpt.fontfamily", "Serif"}, {"xraycard.link.bar.height", new Integer(pixVal(8.49F))}, {"xraycard.link.margin", new Integer(pixVal(10.19F))}, {"xraycard.dna.bar.height", new Integer(pixVal(23.77F))}, {"xraycard.dna.link.gap", new Integer(pixVal(12.23F))}, {"dictionarycard.def.definition.border", new EmptyBorder(pixVal(10.19F), pixVal(7.47F), pixVal(10.19F), pixVal(2.38F))},
            {"dictionarycard.def.homonym.definition.border", new EmptyBorder(pixVal(3.4F), pixVal(7.47F), pixVal(10.19F), pixVal(2.38F))}
        };
        // The size-named tables are zero-row arrays, so this class adds no per-size entries beyond
        // the default table.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
