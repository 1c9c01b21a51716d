/*
 * Supplies the Japanese strings, fonts, sizes and a dotted stroke for a pinyin opt-in dialog that
 * shows a sample gloss widget element. The constructor fills the default table and leaves three
 * screen tables empty. Unlike the other bundles shown, it also puts one entry in a 1264x1680_300
 * table.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_ja extends KindleResourceBundle
{
  public PinyinFTUXResources_ja()
  {
    // Integer values are boxed with new Integer because the table holds Objects. The line stroke
    // is 1 wide with cap 0 and join 0 (BasicStroke.CAP_BUTT and JOIN_MITER) and dash array {1} at
    // phase 0, so it draws one unit and skips one. enable.text.pattern picks its first branch when
    // argument 0 is true and the other branch otherwise.
    CONTENTS_DEFAULT = new Object[][]{
      { "dialog.title", "拼音" }, 
      { "dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(170.4F)) }, 
      { "dialog.bounds", new Dimension(pixVal(223.94F), pixVal(168.4F)) }, 
      { "dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(9.72F), pixVal(4.8F), pixVal(9.72F)) }, 
      { "dialog.close.text", "閉じる" }, 
      { "dialog.radio.button.height", new Integer(pixVal(13.09F)) }, 
      { "bold.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) }, 
      { "plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) }, 
      { "header.pattern", "難しい中国語の文字にヒントを表示しますか?" }, 
      { "explanation.text", "子供や中国語学習者の助けとなるよう、中国語の本の難しい文字に拼音を表示することができます。" }, 
      { "widget.element.dnt", new GlossWidgetElement("dú", "\u8b9f", false) }, 
      { "how_to_use.text", "" }, 
      { "enable.text.pattern", "{0,select,true{この機能をオフにするにはメニューから「拼音」を選択してください。} other{対応する本で拼音を有効にしますか?}}" }, 
      { "button.label", "拼音を表示" }, 
      { "gloss.widget.height", new Integer(pixVal(37.2F)) }, 
      { "gloss.widget.padding", new Integer(pixVal(0.51F)) }, 
      { "gloss.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) }, 
      { "gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("dialog", Font.ITALIC, 9) }, 
      { "gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92F)) }, 
      { "gloss.widget.term.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 12) }, 
      { "gloss.widget.caret.width", new Integer(pixVal(3.6F)) }, 
      { "gloss.widget.caret.height", new Integer(pixVal(1.8F)) }, 
      { "gloss.widget.line.stroke", new BasicStroke(1.0F, 0, 0, 1.0F, new float[] { 1.0F }, 0.0F) } };
    CONTENTS_1072x1448_300 = new Object[0][];

    CONTENTS_758x1024_212 = new Object[0][];

    CONTENTS_600x800_167 = new Object[0][];

    // Holds the same 223.94 by 170.4 reader bounds as the default table, which are 2 taller than
    // dialog.bounds at 168.4.
    CONTENTS_1264x1680_300 = new Object[][]{
      { "dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(170.4F)) } };
  }
}
