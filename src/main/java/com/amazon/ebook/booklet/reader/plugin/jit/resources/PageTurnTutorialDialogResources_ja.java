/*
 * Supplies the Japanese localized values for the page-turn tutorial dialog as one key-to-value
 * table built in the constructor. The table mixes display text, image resource paths and
 * ready-made Swing layout objects. The text and image entries come in variants, so the caller
 * picks a key by input method or by handedness and orientation; each of the four handedness and
 * orientation combinations has a path here. Numeric sizes pass through the inherited pixVal before
 * they are stored, so each border, bound, dimension and inset holds already converted values. Each
 * lookup must cast the Object it gets to the type stored under that key.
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
 * Japanese strings and layout values for the page-turn tutorial dialog. Layout sizes go through
 * pixVal, so they are given as fractional units rather than raw pixels.
 */
public class PageTurnTutorialDialogResources_ja extends KindleResourceBundle
{
    /**
     * The table is a list of two-element rows, with the key first and the value second. Values
     * keep their concrete types: Strings for text and paths, a Border, a Font, Rectangles,
     * Dimensions, GridBagConstraints, and, for the padding and content-height keys, the pixVal
     * result stored as a boxed number. The image entries hold only classpath paths, not loaded
     * images. The ByButton texts add pressing a button to the tap or swipe instruction of the
     * ByTap texts. Sizes are tied together. The dialog width of 218.18, minus the two 15.6 side
     * insets of the dialog border, gives 186.98, about the content width of 186.96. The image
     * bounds width and the image label width both use 147.6, so changing one without its partner
     * lets them disagree.
     */
    public PageTurnTutorialDialogResources_ja()
    {
        // Keys must match the base bundle's keys exactly. A key missing here falls back to
        // whatever parent lookup the bundle uses.
        CONTENTS_DEFAULT = new Object[][]{
                {
                    "jitt.tutorial.title", "ようこそ!"
                }, {
                    "jitt.tutorial.nextPageByTap.text", "次のページに進むには、画面の右側をタップまたはスワイプします。"
                }, {
                    "jitt.tutorial.nextPageByButton.text", "次のページに進むには、画面の右側をタップまたはスワイプするか、上のボタンを押します。"
                }, {
                    "jitt.tutorial.prevPageByTap.text", "前のページに戻るには、画面の左側をタップまたはスワイプします。"
                }, {
                    "jitt.tutorial.prevPageByButton.text", "前のページに戻るには、画面の左側をタップまたはスワイプするか、下のボタンを押します。"
                }, {
                    "jitt.tutorial.bring.toolbar.text", "ページの上端をタップするとツールバーが開きます。ここからページの表示設定画面を開いたり、本を閉じたりすることができます。"
                }, {
                    "jitt.tutorial.closebtn.text", "完了"
                }, {
                    "jitt.tutorial.turnPage.image.right_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png"
                }, {
                    "jitt.tutorial.turnPage.image.left_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png"
                }, {
                    "jitt.tutorial.turnPage.image.right_handed.vertical", "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png"
                }, {
                    "jitt.tutorial.turnPage.image.left_handed.horizontal", "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png"
                }, {
                    "jitt.tutorial.dialog.border", BorderFactory.createEmptyBorder(pixVal(21.6F), pixVal(15.6F), 0, pixVal(15.6F))
                }, {
                    "jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", 0, 8)
                }, {
                    "jitt.tutorial.dialog.bounds", new Rectangle(0, 0, pixVal(218.18F), pixVal(247.88F))
                }, {
                    "jitt.tutorial.dialog.title.padding.top", pixVal(4.8F)
                }, {
                    "jitt.tutorial.content.height", pixVal(70.56F)
                }, {
                    "jitt.tutorial.content.padding.top", pixVal(4.8F)
                }, {
                    "jitt.tutorial.image.bounds", new Rectangle(pixVal(19.68F), 0, pixVal(147.6F), pixVal(71.6F))
                }, {
                    "jitt.tutorial.content.dimension", new Dimension(pixVal(186.96F), pixVal(110.56F))
                }, {
                    "jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26F), pixVal(71.76F))
                }, {
                    "jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6F), pixVal(71.76F))
                }, {
                    "jitt.tutorial.commandbar.border", BorderFactory.createEmptyBorder(0, pixVal(12.0F), pixVal(7.2F), pixVal(12.0F))
                }, {
                    "jitt.tutorial.imgpanel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0)
                }, {
                    "jitt.tutorial.separator.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0)
                }, {
                    "jitt.tutorial.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(pixVal(2.64F), 0, 0, 0), 0, 0)
                }, {
                    "jitt.tutorial.listview.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(pixVal(4.8F), pixVal(2.4F), 0, 0), 0, 0)
                }, {
                    "jitt.tutorial.listitem.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0)
                }, {
                    "jitt.tutorial.imglabel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 3, new Insets(0, pixVal(10.0F), 0, 0), 0, 0)
                }, {
                    "jitt.tutorial.closebtn.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 11, 0, new Insets(0, 0, 0, 0), 0, 0)
                }
            };
    }
}
