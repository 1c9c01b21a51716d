/*
 * Supplies the Chinese text, sizes, fonts and stroke for a dialog that offers to turn on pinyin
 * glosses. The constructor fills CONTENTS_DEFAULT with every key and then fills the per-resolution
 * tables; only the 1264x1680 table has an entry, and it repeats the default dialog.bounds.reader
 * size. pixVal turns each float measure into the int that Dimension, the border and Integer need.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_zh extends KindleResourceBundle {

    public PinyinFTUXResources_zh() {
        CONTENTS_DEFAULT = new Object[][] {
                { "dialog.title", "生字注音" },
                { "dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(170.40f)) },
                { "dialog.bounds", new Dimension(pixVal(223.94f), pixVal(168.40f)) },
                { "dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f)) },
                { "dialog.close.text", "关闭" },
                { "dialog.radio.button.height", new Integer(pixVal(13.09f)) },
                { "bold.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
                { "plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
                { "header.pattern", "是否需要中文生词帮助？" },
                { "explanation.text", "【生字注音】功能在书中显示生字读音，辅助小读者和中文学习者阅读中文图书。" },
                { "widget.element.dnt", new GlossWidgetElement("dú", "\u8b9f", false) },
                { "how_to_use.text", "" },
                { "enable.text.pattern", "{0,select,true{点击【菜单】并选择【生字注音】以关闭该功能。} other{是否为所有兼容电子书打开【生字注音】？}}" },
                { "button.label", "打开【生字注音】" },
                { "gloss.widget.height", new Integer(pixVal(37.20f)) },
                { "gloss.widget.padding", new Integer(pixVal(0.51f)) },
                { "gloss.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("dialog", Font.ITALIC, 9) },
                { "gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92f)) },
                { "gloss.widget.term.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 12) },
                { "gloss.widget.caret.width", new Integer(pixVal(3.60f)) },
                { "gloss.widget.caret.height", new Integer(pixVal(1.8f)) },
                { "gloss.widget.line.stroke", new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1.0f }, 0.0f) }
        };

        // This table and the next two are empty, so these resolutions add no entries of their own.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_1264x1680_300 = new Object[][] {
                { "dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(170.40f)) },
        };
    }
}
