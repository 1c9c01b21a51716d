/*
 * Supplies the Chinese text, image paths and layout values for the page-turn tutorial dialog as a
 * single key/value table. The constructor builds four asset directories for left- or right-handed
 * use in horizontal or vertical orientation. It joins each directory with the same image file name
 * and stores the result in CONTENTS_DEFAULT, a table inherited from KindleResourceBundle,
 * alongside the translated strings, borders, font, bounds, dimensions and grid-bag constraints.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class PageTurnTutorialDialogResources_zh extends KindleResourceBundle
{
  /**
   * All work happens at construction. Every fractional measure goes through pixVal, whose result
   * must be int-compatible because the Rectangle, Dimension, Insets and createEmptyBorder
   * arguments take ints.
   */
  public PageTurnTutorialDialogResources_zh()
  {
    // The four prefixes differ only in handedness and orientation. For example, rightHorizontalDir
    // plus "/pageturn_openbook_forward_by_tap.png" gives
    // ".../right_handed/horizontal/pageturn_openbook_forward_by_tap.png", which is stored under
    // the key ending "right_handed.horizontal".
    String leftHorizontalDir = "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal";
    String leftVerticalDir = "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical";
    String rightHorizontalDir = "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal";
    String rightVerticalDir = "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical";
    // Image entries hold path strings rather than loaded images, so a reader must resolve the path
    // itself. Values mix String, Border, Font, Rectangle, Integer, Dimension and constraint
    // objects, so each key must be read as the type stored under it. Some sizes are repeated
    // across keys: 70.56 appears in both content.height and content.dimension, and 71.76 in both
    // the imgpanel and imglabel dimensions. Changing one of these without its partner lets the two
    // keys drift apart.
    this.CONTENTS_DEFAULT = new Object[][] { { "jitt.tutorial.title", "欢迎阅读您的书籍。" }, { "jitt.tutorial.nextPageByTap.text", "点击右侧翻页。" }, { "jitt.tutorial.nextPageByButton.text", "点击右侧或顶部按钮翻页。" }, { "jitt.tutorial.prevPageByTap.text", "点击左侧返回到上一页。" }, { "jitt.tutorial.prevPageByButton.text", "点击左侧或底部按钮返回到上一页。" }, { "jitt.tutorial.bring.toolbar.text", "点击页面顶端以显示工具栏，关闭书籍。" }, { "jitt.tutorial.closebtn.text", "完成" }, { "jitt.tutorial.turnPage.image.right_handed.horizontal", rightHorizontalDir + "/pageturn_openbook_forward_by_tap.png" }, { "jitt.tutorial.turnPage.image.left_handed.vertical", leftVerticalDir + "/pageturn_openbook_forward_by_tap.png" }, { "jitt.tutorial.turnPage.image.right_handed.vertical", rightVerticalDir + "/pageturn_openbook_forward_by_tap.png" }, { "jitt.tutorial.turnPage.image.left_handed.horizontal", leftHorizontalDir + "/pageturn_openbook_forward_by_tap.png" }, { "jitt.tutorial.dialog.border", BorderFactory.createEmptyBorder(pixVal(21.6F), pixVal(15.6F), 0, pixVal(15.6F)) }, { "jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", 0, 8) }, { "jitt.tutorial.dialog.bounds", new Rectangle(0, 0, pixVal(218.18F), pixVal(206.88F)) }, { "jitt.tutorial.dialog.title.padding.top", Integer.valueOf(pixVal(4.8F)) }, { "jitt.tutorial.content.height", Integer.valueOf(pixVal(70.56F)) }, { "jitt.tutorial.content.padding.top", Integer.valueOf(pixVal(4.8F)) }, { "jitt.tutorial.image.bounds", new Rectangle(pixVal(19.68F), 0, pixVal(147.6F), pixVal(71.6F)) }, { "jitt.tutorial.content.dimension", new Dimension(pixVal(186.96F), pixVal(70.56F)) }, { "jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26F), pixVal(71.76F)) }, { "jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6F), pixVal(71.76F)) }, { "jitt.tutorial.commandbar.border", BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(7.2F), pixVal(12.0F)) }, { "jitt.tutorial.imgpanel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0) }, { "jitt.tutorial.separator.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0) }, { "jitt.tutorial.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(pixVal(2.64F), 0, 0, 0), 0, 0) }, { "jitt.tutorial.listview.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(pixVal(4.8F), pixVal(2.4F), 0, 0), 0, 0) }, { "jitt.tutorial.listitem.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0) }, { "jitt.tutorial.imglabel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 3, new Insets(0, pixVal(10.0F), 0, 0), 0, 0) }, { "jitt.tutorial.closebtn.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 11, 0, new Insets(0, 0, 0, 0), 0, 0) } };
  }
}
