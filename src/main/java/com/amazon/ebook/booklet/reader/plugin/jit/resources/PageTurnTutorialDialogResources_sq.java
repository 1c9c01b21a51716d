/*
 * Supplies the page-turn tutorial dialog's resources as one key-to-value table, built when the
 * bundle is constructed. Display text and classpath image paths sit beside ready-made Swing
 * objects: borders, a font, rectangles, dimensions, plain sizes and grid-bag constraints that
 * together describe the dialog's layout. Consumers fetch finished objects by key instead of
 * computing geometry themselves. Every size goes through the inherited pixVal before it is stored,
 * so all geometry here is expressed in one unscaled unit.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Text, image paths and layout geometry for the page-turn tutorial dialog.
 */
public class PageTurnTutorialDialogResources_sq extends KindleResourceBundle
{
  /**
   * Fills the inherited CONTENTS_DEFAULT table rather than overriding a lookup method, so the
   * table exists only once this constructor has run. Every pixVal call, the FontCache lookup and
   * every constraints object is evaluated here, once per instance. The stored values therefore
   * reflect whatever pixVal and FontCache returned at construction and do not follow later
   * changes. Because pixVal is applied to each operand separately, derived sizes can differ by
   * rounding from a sum scaled as a whole. Adding an entry means adding another two-element row
   * below; nothing else in this class has to change.
   */
  public PageTurnTutorialDialogResources_sq()
  {
    // Each row is a key followed by its value, and a key must match exactly the string the dialog
    // code looks up. The four image rows differ only in their handedness and orientation
    // directories, and all four name the same file. Empty borders take top, left, bottom and
    // right, so the dialog gets 21.6 on top, 15.6 at each side and nothing below, while the
    // command bar gets 7.2 below. Unscaled, the dialog width 218.18 minus 2 × 15.6 gives 186.98,
    // just above the content width of 186.96.
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.title",
            "17211\u300cW\u00ealc\u00f5m\u00eb t\u00f6 y\u00f8\u00fbr b\u00f2\u00f3k.\u2014\u300d" },
        { "jitt.tutorial.nextPageByTap.text",
            "31664\u300cT\u00e3p \u00f4r sw\u00eep\u00e8 \u00f5n th\u00e9 r\u00efght s\u00ecd\u00ea \u00f6f th\u00eb scr\u00e8\u00e9n t\u00f8 t\u00f9rn t\u00f2 th\u00ea n\u00ebxt p\u00e4g\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.nextPageByButton.text",
            "21335\u300cT\u00e5p \u00f3r sw\u00edp\u00e9 \u00f4n th\u00ea r\u00eeght s\u00efd\u00eb \u00f5f th\u00e8 scr\u00e9\u00ean, \u00f6r pr\u00ebss th\u00e8 t\u00f8p b\u00fatt\u00f2n, t\u00f3 t\u00fbrn t\u00f4 th\u00e9 n\u00eaxt p\u00e0g\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.prevPageByTap.text",
            "54353\u300cT\u00e1p \u00f5r sw\u00ecp\u00e8 \u00f6n th\u00e9 l\u00eaft s\u00edd\u00eb \u00f8f th\u00e8 scr\u00e9\u00ean t\u00f2 g\u00f3 b\u00e2ck \u00e3 p\u00e4g\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.prevPageByButton.text",
            "07830\u300cT\u00e5p \u00f4r sw\u00eep\u00e8 \u00f5n th\u00e9 l\u00eaft s\u00efd\u00eb \u00f6f th\u00e8 scr\u00e9\u00ean, \u00f8r pr\u00ebss th\u00e8 b\u00f2tt\u00f3m b\u00fbtt\u00f4n, t\u00f5 g\u00f6 b\u00e0ck \u00e1 p\u00e2g\u00e9.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.bring.toolbar.text",
            "42567\u300cT\u00e3p th\u00ea t\u00f8p \u00f2f th\u00eb p\u00e4g\u00e8 t\u00f3 d\u00ecspl\u00e5y th\u00e9 t\u00f4\u00f5lb\u00e0r t\u00f6 \u00e1cc\u00eass p\u00e2g\u00eb d\u00edspl\u00e3y s\u00e8tt\u00eengs \u00f8r \u00e9x\u00eft y\u00f2\u00f9r b\u00f3\u00f4k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "jitt.tutorial.closebtn.text",
            "35015\u300cD\u00d2N\u00c9\u300d" },
        { "jitt.tutorial.turnPage.image.right_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png" },
        { "jitt.tutorial.turnPage.image.left_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png" },
        { "jitt.tutorial.turnPage.image.right_handed.vertical",
            "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png" },
        { "jitt.tutorial.turnPage.image.left_handed.horizontal",
            "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png" },
        { "jitt.tutorial.dialog.border",
            BorderFactory.createEmptyBorder(pixVal(21.6F), pixVal(15.6F), 0,
                pixVal(15.6F)) },
        { "jitt.tutorial.dialog.font",
            FontCache.getInstance().getFont("01423\u300cd\u00ec\u00e4l\u00f5g\u300d", 0, 8) },
        { "jitt.tutorial.dialog.bounds",
            new Rectangle(0, 0, pixVal(218.18F), pixVal(247.88F)) },
        { "jitt.tutorial.dialog.title.padding.top", pixVal(4.8F) },
        { "jitt.tutorial.content.height", pixVal(70.56F) },
        { "jitt.tutorial.content.padding.top", pixVal(4.8F) },
        { "jitt.tutorial.image.bounds",
            new Rectangle(pixVal(19.68F), 0, pixVal(147.6F), pixVal(71.6F)) },
        { "jitt.tutorial.content.dimension",
            new Dimension(pixVal(186.96F), pixVal(110.56F)) },
        { "jitt.tutorial.imgpanel.dimension",
            new Dimension(pixVal(186.26F), pixVal(71.76F)) },
        { "jitt.tutorial.imglabel.dimension",
            new Dimension(pixVal(147.6F), pixVal(71.76F)) },
        { "jitt.tutorial.commandbar.border",
            BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(7.2F),
                pixVal(12.0F)) },
        {
            "jitt.tutorial.imgpanel.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D,
                0.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0) },
        {
            "jitt.tutorial.separator.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D,
                0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0) },
        {
            "jitt.tutorial.title.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0D,
                0.0D, 17, 0, new Insets(pixVal(2.64F), 0, 0, 0), 0, 0) },
        {
            "jitt.tutorial.listview.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0D,
                0.0D, 10, 2, new Insets(pixVal(4.8F), pixVal(2.4F), 0, 0), 0, 0) },
        {
            "jitt.tutorial.listitem.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D,
                0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0) },
        {
            "jitt.tutorial.imglabel.constraints",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D,
                0.0D, 10, 3, new Insets(0, pixVal(10.0F), 0, 0), 0, 0) },
        {
            "jitt.tutorial.closebtn.constraints",
            KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0D,
                0.0D, 11, 0, new Insets(0, 0, 0, 0), 0, 0) } };
  }
}
