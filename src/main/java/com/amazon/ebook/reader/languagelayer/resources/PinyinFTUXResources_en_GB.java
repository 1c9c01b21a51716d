/*
 * Supplies the British English text, fonts, sizes and a sample gloss for the Pinyin first-use
 * popup, including the measures used to draw the sample gloss widget. It is the only bundle here
 * that also fills a 1264x1680 table, which has one entry.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 Instances of PinyinFTUXResources_en_GB contain
 the resources used by the Pinyin first-use popup.
 */
public class PinyinFTUXResources_en_GB extends KindleResourceBundle
{

  public PinyinFTUXResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][]
    {
      {"dialog.title", "Pinyin"},
      {"dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(170.4f))},
      {"dialog.bounds", new Dimension(pixVal(223.94f), pixVal(168.4f))},
      {"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.80f), pixVal(9.72f),pixVal(4.80f), pixVal(9.72f))},
      {"dialog.close.text", "Close"},
      {"dialog.radio.button.height", new java.lang.Integer(pixVal(13.09f))},
      {"bold.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
      {"plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
      {"header.pattern", "Want help with challenging Chinese characters?"},
      {"explanation.text", "Pinyin helps young readers and readers learning Chinese by displaying "
                           + "pronunciation guides for the most challenging characters in the book."},
      {"widget.element.dnt", new GlossWidgetElement("d\u00FA", "\u8B9F", false)},
      {"how_to_use.text", ""},
      {"enable.text.pattern", "{0,select,true{Tap on Menu and choose Pinyin to turn this feature off.} other{Would you like to turn Pinyin on for all compatible books?}}"},
      {"button.label", "Turn Pinyin On"},
      {"gloss.widget.height", new java.lang.Integer(pixVal(37.2f))},
      {"gloss.widget.padding", new java.lang.Integer(pixVal(.51f))},
      {"gloss.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
      {"gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("dialog", Font.ITALIC, 9)},
      {"gloss.widget.lowconfidence.padding", new java.lang.Integer(pixVal(1.92f))},
      {"gloss.widget.term.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 12)},
      {"gloss.widget.caret.width", new java.lang.Integer(pixVal(3.6f))},
      {"gloss.widget.caret.height", new java.lang.Integer(pixVal(1.8f))},
      {"gloss.widget.line.stroke", new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] {1.0f}, 0.0f)},
    };

    /*
     1072x1448-specific resource contents.
     */
    CONTENTS_1072x1448_300 = new Object[][]
    {
    };

    /*
     758x1024-specific resource contents.
     */
    CONTENTS_758x1024_212 = new Object[][]
    {
    };

    /*
     600x800-specific resource contents.
     */
    CONTENTS_600x800_167 = new Object[][]
    {
    };

    /*
     1264x1680-specific resource contents.
     */
    CONTENTS_1264x1680_300 = new Object[][]
    {
      {"dialog.bounds.reader", new Dimension(pixVal(223.94f), pixVal(170.4f))},
    };
  }

}
