/*
 * Supplies the Russian strings, sizes, fonts and line stroke for the Pinyin first-use dialog and
 * its gloss widget, stored as key/value rows. The constructor fills the default table inherited
 * from KindleResourceBundle and one table for each screen resolution. Every size goes through
 * pixVal, so its final scale comes from that inherited method. Every value, including fonts, the
 * border and the stroke, is created once, when the bundle is constructed.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_ru extends KindleResourceBundle {

	/**
	 * All five tables are assigned here, so each one is set as soon as construction finishes.
	 */
	public PinyinFTUXResources_ru()
    {
        // Each row pairs a key with its value. The border's insets are top 4.8, left 9.72, bottom
        // 4.8 and right 9.72 before pixVal. The enable pattern picks the hint about the menu icon
        // when argument 0 is true and the offer to enable Pinyin otherwise. The line stroke is 1
        // unit wide with butt caps and miter joins, and its one-element dash array {1} draws 1
        // unit on and 1 unit off, starting at phase 0.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dialog.title", "Пиньинь"
            }, {
                "dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(185.4F))
            }, {
                "dialog.bounds", new Dimension(pixVal(223.94F), pixVal(182.4F))
            }, {
                "dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(9.72F), pixVal(4.8F), pixVal(9.72F))
            }, {
                "dialog.close.text", "Закрыть"
            }, {
                "dialog.radio.button.height", new Integer(pixVal(13.09F))
            }, {
                "bold.font", FontCache.getInstance().getFont("dialog", 1, 9)
            }, {
                "plain.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "header.pattern", "Нужна помощь в понимании сложных китайских иероглифов?"
            }, {
                "explanation.text", "Функция «Пиньинь» помогает юным читателям и читателям, изучающим китайский язык, понимать сложные иероглифы в книгах. Когда функция включена, отображается фонетическая транскрипция для сложных иероглифов."
            }, {
                "widget.element.dnt", new GlossWidgetElement("dú", "讟", false)
            }, {
                "how_to_use.text", ""
            }, {
                "enable.text.pattern", "{0,select,true{Чтобы отключить эту функцию, коснитесь значка меню и выберите «Пиньинь».} other{Включить пиньинь для всех совместимых книг?}}"
            }, {
                "button.label", "Включить пиньинь"
            }, {
                "gloss.widget.height", new Integer(pixVal(37.2F))
            }, {
                "gloss.widget.padding", new Integer(pixVal(0.51F))
            }, {
                "gloss.widget.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("dialog", 2, 9)
            }, {
                "gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92F))
            }, {
                "gloss.widget.term.font", FontCache.getInstance().getFont("dialog", 0, 12)
            }, {
                "gloss.widget.caret.width", new Integer(pixVal(3.6F))
            }, {
                "gloss.widget.caret.height", new Integer(pixVal(1.8F))
            }, {
                "gloss.widget.line.stroke", new BasicStroke(1.0F, 0, 0, 1.0F, new float[] {
                    1.0F
                }, 0.0F)
            }
        });
        // The three resolution tables below have no rows, so they add no entries of their own.
        CONTENTS_1072x1448_300 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_600x800_167 = (new Object[0][]);
        // This table has a single row that repeats dialog.bounds.reader with the same width of
        // 223.94 and height of 185.4 as the default. dialog.bounds, whose height is 182.4, has no
        // row here.
        CONTENTS_1264x1680_300 = (new Object[][] {
            {
                "dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(185.4F))
            }
        });
    }
}
