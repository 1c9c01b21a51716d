/*
 * Supplies the Chinese text, fonts, borders and sizes for a book-rating screen, its bottom panel,
 * each book cell, and the confirmation dialog shown when leaving with too few ratings. A single
 * constructor fills the inherited CONTENTS_DEFAULT table with key-value rows. Every size or border
 * value is built from pixVal results, because Dimension and EmptyBorder take whole-number
 * arguments.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class RatingsResources_zh extends KindleResourceBundle {

    public RatingsResources_zh() {
        // Each row is a {key, value} pair, and row order carries no meaning. The header text and
        // the dialog message both state the same 10-book figure, and the show-more label states 3
        // books, so any change to those numbers has to be made in the text itself. Count patterns
        // use number,integer, so books_rated with 7 reads 已评分的书：7 本. The star label's three plural
        // branches are identical, so 3 gives 3 星. The show-more border puts a black pixVal(1.1f)
        // line outside padding of 5, 6, 5, 6 (top, left, bottom, right).
        CONTENTS_DEFAULT = new Object[][] {
            { "RatingsScreen.header.description.dim", new Dimension(pixVal(257.28f), pixVal(45.12f)) },
            { "RatingsScreen.header.description.text.border", new EmptyBorder(pixVal(7.68f), pixVal(11.04f), 0, pixVal(11.04f)) },
            { "RatingsScreen.header.step.text", "第 2 步/共 2 步" },
            { "RatingsScreen.top.header.text", "立即为您读过的书评分或将您感兴趣的书标记为“想读”。为至少 10 本书评分可获得最佳推荐。" },
            { "RatingsBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(64.4f)) },
            { "RatingsBottomPanel.topPanel.dim", new Dimension(pixVal(257.28f), pixVal(23.76f)) },
            { "RatingsBottomPanel.topPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f)) },
            { "RatingsBottomPanel.books_rated.text", "已评分的书：{0, number, integer} 本" },
            { "RatingsBottomPanel.books_rated.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "RatingsBottomPanel.component.padding", new Integer(pixVal(14.4f)) },
            { "RatingsBottomPanel.showMoreBooks.text", "显示另外 3 本" },
            { "RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer(pixVal(4.8f)) },
            { "RatingsBottomPanel.showMoreBooks.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(
                    KindleColor.BLACK, pixVal(1.1f)), BorderFactory
                    .createEmptyBorder(pixVal(5), pixVal(6), pixVal(5), pixVal(6))) },
            { "RatingsCell.starRating.dim", new Dimension(pixVal(82), pixVal(14.98f)) },
            { "RatingsCell.coverImage.vfiller.dim", new Dimension(0, pixVal(7.68f)) },
            { "RatingsCell.starRating.vfiller.dim", new Dimension(0, pixVal(10.08f)) },
            { "RatingsCell.wantToReadbutton.dim", new Dimension(pixVal(72), pixVal(21.12f)) },
            { "RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)) },
            { "RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "RatingsCell.wantToReadbutton.text", "想读" },
            { "RatingsNextAction.ConfirmationDialog.title", "探索完毕？" },
            { "RatingsNextAction.ConfirmationDialog.message", "您所提供评分的书目不足 10 本。评分越多，推荐越好。" },
            { "RatingsNextAction.ConfirmationDialog.yes.text", "评分完毕" },
            { "RatingsNextAction.ConfirmationDialog.no.text", "继续评分" },
            { "coverImage.dim", new Dimension(pixVal(72), pixVal(120)) },
            { "RatingsCell.coverImage.accessibility.label", "《{0}》（作者：{1}）" },
            { "star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} 星} one {{0, number,integer} 星} other {{0, number,integer} 星}}" },
        };
    }

}
