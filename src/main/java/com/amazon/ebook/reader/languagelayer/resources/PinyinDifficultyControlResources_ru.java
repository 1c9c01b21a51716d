/*
 * Russian layout and texts for the pinyin difficulty slider dialog, its hide/show widget button
 * and the ftux hint box. The dialog and the ftux box each have separate portrait and landscape
 * rectangles. Borders, rectangles, button sizes and insets are passed through pixVal, fonts come
 * from FontCache, and grid-bag constraints come from KindleSwingUtilities. Only the default table
 * has entries.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PinyinDifficultyControlResources_ru
  extends KindleResourceBundle
{
  public PinyinDifficultyControlResources_ru()
  {
    // The dialog rectangles share x 13.4 and height 80.2 and differ in y and width. The ftux boxes
    // reuse those y values and end at the same right edge before pixVal: in portrait 90.23 +
    // 153.65 = 243.88 = 13.4 + 230.48, and in landscape 180.47 + 153.65 = 334.12 = 13.4 + 320.72.
    // The slider and widget constraints differ only in their second argument, 0 versus 1, and
    // ftux.text.constraints repeats the widget values. The widget button fonts differ only in the
    // FontCache style argument, 0 versus 1.
    this.CONTENTS_DEFAULT = new Object[][] { { "dialog.content.border", 
      
      
      
      BorderFactory.createEmptyBorder(pixVal(3.4F), 
      pixVal(0.0F), 
      pixVal(6.8F), 
      pixVal(0.0F)) }, { "dialog.portrait.bounds", 
      
      
      
      new Rectangle(pixVal(13.4F), 
      pixVal(250.4F), 
      pixVal(230.48F), 
      pixVal(80.2F)) }, { "dialog.landscape.bounds", 
      
      
      
      new Rectangle(pixVal(13.4F), 
      pixVal(159.4F), 
      pixVal(320.72F), 
      pixVal(80.2F)) }, { "slider.font", 
      
      
      FontCache.getInstance().getFont("dialog", 0,9) }, { "slider.border", 
      
      
      
      BorderFactory.createEmptyBorder(pixVal(0.0F), 
      pixVal(7.2F), 
      pixVal(0.0F), 
      pixVal(7.2F)) }, { "slider.fewer.label", "Меньше пиньиня" }, { "slider.more.label", "Больше пиньиня" }, { "slider.layout.constraints", 
      
      
      
      KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 1, 
      
      new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, { "widget.hide.label", "Скрыть" }, { "widget.show.label", "Показать" }, { "widget.button.border", 
      
      
      
      
      BorderFactory.createEmptyBorder(pixVal(2.4F), 
      pixVal(4.8F), 
      pixVal(2.4F), 
      pixVal(4.8F)) }, { "widget.button.font", 
      
      
      
      FontCache.getInstance().getFont("dialog", 0,8) }, { "widget.button.font.bold", 
      
      
      
      FontCache.getInstance().getFont("dialog", 1,8) }, { "widget.layout.constraints", 
      
      
      
      KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, 
      
      new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, { "ftux.font", 
      
      



      
      FontCache.getInstance().getFont("dialog", 0,9) }, { "ftux.border", 
      
      
      
      BorderFactory.createEmptyBorder(pixVal(0.0F), 
      pixVal(7.2F), 
      pixVal(0.0F), 
      pixVal(7.2F)) }, { "ftux.portrait.bounds", 
      
      
      
      new Rectangle(pixVal(90.23F), 
      pixVal(250.4F), 
      pixVal(153.65F), 
      pixVal(85.2F)) }, { "ftux.landscape.bounds", 
      
      
      
      new Rectangle(pixVal(180.47F), 
      pixVal(159.4F), 
      pixVal(153.65F), 
      pixVal(85.2F)) }, { "ftux.text", "Коснитесь здесь и используйте ползунок, чтобы отрегулировать количество подсказок." }, { "ftux.text.constraints", 
      
      
      
      KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1, 
      
      new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) }, { "ftux.button.size", 
      new Dimension(pixVal(18.2F), pixVal(18.2F)) }, { "ftux.button.constraints", 
      
      
      
      KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 12, 0, 
      
      new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0) } };
    // All three screen-size tables are empty, so this bundle supplies entries only through its
    // default table.
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }
}
