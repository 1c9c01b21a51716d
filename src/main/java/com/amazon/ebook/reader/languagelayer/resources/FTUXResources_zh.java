/*
 * Holds the Chinese strings, fonts, sizes, borders and sample gloss elements for the FTUX dialog
 * that offers word hints, as one table of key/value pairs. Several texts are ICU select patterns
 * with one argument: the value true picks the first branch and any other value picks the second,
 * so header.pattern gives one of two questions.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class FTUXResources_zh extends KindleResourceBundle {
  public FTUXResources_zh() {
    // The two dialog sizes share the width 223.94 and differ only in height, 197.8 under
    // dialog.bounds.reader against 168.4, all before pixVal. The two widget.element.dnt entries
    // differ only in their first argument. The line stroke is 1.0 wide with dash array {1.0}, so
    // it draws alternating one-unit dashes and gaps, which makes a dotted line.
    CONTENTS_DEFAULT = new Object[][] {
        { "dialog.title", "生词提示" },
        { "dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(197.8f)) },
        { "dialog.bounds", new Dimension(pixVal(223.94f), pixVal(168.4f)) },
        { "dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f)) },
        {"dialog.close.text", "关闭" },
        { "dialog.radio.button.en", "英语" },
        { "dialog.radio.button.zh", "中文" },
        { "dialog.radio.button.height", pixVal(13.09f) },
        { "bold.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
        { "plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "header.pattern", "{0,select,true{是否需要生僻词提示？} other{是否需要英文图书阅读辅助？}}" },
        { "explanation.text", "{0,select,true{【生词提示】提供难词浅解，辅助小读者以及英语学习者阅读英文图书。} other{【生词提示】提供难词浅解，辅助英语学习者阅读英文图书。}}" },
        { "widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false) },
        { "widget.element.dnt.zh", new GlossWidgetElement("阐明", "elucidate", false) },
        { "how_to_use.text", "点击单词以查看释义、近似词及其他。" },
        { "enable.text.pattern", "{0,select,true{点击【菜单】并选择【生词提示】以关闭该功能。} other{是否为所有兼容电子书打开生词提示？}}" },
        { "button.label", "打开生词提示" },
        { "gloss.widget.height", pixVal(37.2f) },
        { "gloss.widget.padding", pixVal(0.51f) },
        { "gloss.widget.font", FontCache.getInstance().getFont("Helvetica Regular", Font.PLAIN, 9) },
        { "gloss.widget.font.italics", FontCache.getInstance().getFont("Helvetica Regular", Font.ITALIC, 9) },
        { "gloss.widget.lowconfidence.padding", pixVal(1.92f) },
        { "gloss.widget.term.font", FontCache.getInstance().getFont("serif", Font.PLAIN, 12) },
        { "gloss.widget.caret.width", pixVal(3.6f) },
        { "gloss.widget.caret.height", pixVal(1.8f) },
        { "gloss.widget.line.stroke", new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] {1.0f}, 0.0f)},
    };

    // This constructor sets all three per-resolution tables empty, so every key here is in
    // CONTENTS_DEFAULT.
    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
