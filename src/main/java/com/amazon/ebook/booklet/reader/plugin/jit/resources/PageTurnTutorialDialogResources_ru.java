/*
 * Maps resource keys to the Russian texts and layout values of the page-turn tutorial dialog. The
 * texts are the title, next and previous page instructions in a tap-only and a tap-or-button form,
 * the toolbar hint and the close label. Four image paths are keyed by handedness and orientation,
 * and the other values are borders, a plain 8-point font, bounds, sizes and GridBag constraints.
 * Every value is built once in the constructor and stored in CONTENTS_DEFAULT, the only table this
 * class fills.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Russian layout and text for the page-turn tutorial dialog. Sizes go through pixVal so one set of
 * numbers serves every screen density, and the image paths are shared with other locales.
 */
public class PageTurnTutorialDialogResources_ru extends KindleResourceBundle
{
    /**
     * The sizes fit together. The dialog is 218.18 wide and its border takes 15.6 on each side,
     * which leaves 186.98, close to the 186.96 content width. The image bounds start at 19.68 and
     * span 147.6, so they end at 167.28 inside the 186.26-wide image panel. The image panel,
     * separator, title and list view take rows 0 to 3 of column 0. The list item and image label
     * also use cell 0,0, and the close button uses cell 1,0. Each pixVal call and the font are
     * evaluated when the bundle is constructed, not when a key is looked up.
     */
    public PageTurnTutorialDialogResources_ru()
    {
        // The GridBag anchors 10, 11 and 17 are GridBagConstraints CENTER, NORTH and WEST. Fill 0,
        // 2 and 3 are NONE, HORIZONTAL and VERTICAL, so changing one of these ints silently
        // changes the layout.
        CONTENTS_DEFAULT = new Object[][] {
            {
                "jitt.tutorial.title", "Поздравляем вас с приобретением книги!"
            },
            {
                "jitt.tutorial.nextPageByTap.text", "Для перехода к следующей странице коснитесь или проведите пальцем в правой части экрана."
            },
            {
                "jitt.tutorial.nextPageByButton.text", "Для перехода к следующей странице коснитесь или проведите пальцем в правой части экрана или же нажмите верхнюю кнопку."
            },
            {
                "jitt.tutorial.prevPageByTap.text", "Для возврата на предыдущую страницу коснитесь или проведите пальцем в левой части экрана."
            },
            {
                "jitt.tutorial.prevPageByButton.text", "Для возврата на предыдущую страницу коснитесь или проведите пальцем в левой части экрана или же нажмите нижнюю кнопку."
            },
            {
                "jitt.tutorial.bring.toolbar.text", "Чтобы открыть панель инструментов для доступа к настройкам отображения страницы или выхода из книги, коснитесь в верхней части экрана."
            },
            {
                "jitt.tutorial.closebtn.text", "ГОТОВО"
            },
            {
                "jitt.tutorial.turnPage.image.right_handed.horizontal",
                    "/com/amazon/ebook/reader/assets/jitt/right_handed/horizontal/pageturn_openbook_forward_by_tap.png"
            },
            {
                "jitt.tutorial.turnPage.image.left_handed.vertical",
                    "/com/amazon/ebook/reader/assets/jitt/left_handed/vertical/pageturn_openbook_forward_by_tap.png"
            },
            {
                "jitt.tutorial.turnPage.image.right_handed.vertical",
                    "/com/amazon/ebook/reader/assets/jitt/right_handed/vertical/pageturn_openbook_forward_by_tap.png"
            },
            {
                "jitt.tutorial.turnPage.image.left_handed.horizontal",
                    "/com/amazon/ebook/reader/assets/jitt/left_handed/horizontal/pageturn_openbook_forward_by_tap.png"
            },
            {
                "jitt.tutorial.dialog.border", BorderFactory.createEmptyBorder(pixVal(21.6F), pixVal(15.6F), 0, pixVal(15.6F))
            },
            {
                "jitt.tutorial.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)
            },
            {
                "jitt.tutorial.dialog.bounds", new Rectangle(0, 0, pixVal(218.18F), pixVal(247.88F))
            },
            {
                "jitt.tutorial.dialog.title.padding.top", pixVal(4.8F)
            },
            {
                "jitt.tutorial.content.height", pixVal(70.56F)
            },
            {
                "jitt.tutorial.content.padding.top", pixVal(4.8F)
            },
            {
                "jitt.tutorial.image.bounds", new Rectangle(pixVal(19.68F), 0, pixVal(147.6F), pixVal(71.6F))
            },
            {
                "jitt.tutorial.content.dimension", new Dimension(pixVal(186.96F), pixVal(110.56F))
            },
            {
                "jitt.tutorial.imgpanel.dimension", new Dimension(pixVal(186.26F), pixVal(71.76F))
            },
            {
                "jitt.tutorial.imglabel.dimension", new Dimension(pixVal(147.6F), pixVal(71.76F))
            },
            {
                "jitt.tutorial.commandbar.border", BorderFactory.createEmptyBorder(0, pixVal(12F), pixVal(7.2F), pixVal(12F))
            },
            {
                "jitt.tutorial.imgpanel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0)
            },
            {
                "jitt.tutorial.separator.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0)
            },
            {
                "jitt.tutorial.title.constraints", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(pixVal(2.64F), 0, 0, 0), 0, 0)
            },
            {
                "jitt.tutorial.listview.constraints", KindleSwingUtilities.createGridBagConstraints(0, 3, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(pixVal(4.8F), pixVal(2.4F), 0, 0), 0, 0)
            },
            {
                "jitt.tutorial.listitem.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 11, 2, new Insets(0, 0, 0, 0), 0, 0)
            },
            {
                "jitt.tutorial.imglabel.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 3, new Insets(0, pixVal(10F), 0, 0), 0, 0)
            },
            {
                "jitt.tutorial.closebtn.constraints", KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 11, 0, new Insets(0, 0, 0, 0), 0, 0)
            }
        };
    }

}
