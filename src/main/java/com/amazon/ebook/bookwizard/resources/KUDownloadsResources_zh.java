/*
 * Builds the Chinese key-value table for the book-selection downloads screen. It holds the button
 * and step labels, a plural-aware suggestions header, the text of the dialog shown when too many
 * books are picked, and sizes, borders, fonts and gaps for the header, the suggestion grid and the
 * cover checkboxes. Measurements are given as floats passed through the inherited pixVal, whose
 * int result feeds the Integer, Dimension, Gap and border constructors. Font sizes are plain ints
 * that skip pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

public class KUDownloadsResources_zh extends KindleResourceBundle
{
    /**
     * Fills the inherited table each time it runs, so every instance gets newly built Dimension
     * and Integer values.
     */
    public KUDownloadsResources_zh()
    {
        // Each row pairs a string key with its value. The three Dimension rows that take their
        // width from Toolkit's screen size read it at construction, so only their heights are
        // scaled and the width is fixed from then on. The suggestions header is a plural pattern
        // over argument 0, the number of books still selectable. A value of 0 picks the =0 branch,
        // which says ten books are chosen. A value of 1 picks the one branch and 3 picks the other
        // branch; these share wording and print the number, so 3 yields "还可再选择 3 本". The limit of
        // 10 is typed literally in that branch, in the description and in the dialog message.
        CONTENTS_DEFAULT = new Object[][] {
            { "downloadsNextAction.button.text", "完成" },
            { "downloads.step.text", "第 2 步/共 2 步" },
            { "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f)) },
            { "downloads.header.description.text.dim",
            new Dimension(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.4f)) },
            { "downloads.header.padding", new Integer(pixVal(12.9f)) },
            { "downloads.kindleunlimited.panel.dim",
                    new Dimension(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15.0f)) },
                    
            { "downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.7f)) },
            {
                "downloads.ku.suggestions.header",
                "{0,plural,=0 {您挑选了 10 本书。点击【完成】开始阅读。} one {还可再选择 {0,number,integer} 本。准备好开始阅读后点击【完成】。} other {还可再选择 {0,number,integer} 本。准备好开始阅读后点击【完成】。}}" },
            { "downloads.subHeader.font", com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "downloads.subHeader.padding.top", new Integer(pixVal(11.0f)) },
            { "downloads.subHeader.padding.bottom", new Integer(pixVal(5.0f)) },
            { "downloads.subHeader.label.border",
                    BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
            { "downloads.description.text", "欢迎使用 Kindle Unlimited 包月服务！我们针对您所选的类型，为您推荐了一些最热门的书。选择 10 本书开始阅读。" },
            
            
            { "downloads.mainPanel.dimensions",
                    new Dimension(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width,
                    pixVal(289.8f)) },
            
            { "downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.7f), 0) },
            { "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(3.5f)) },
            { "CoverImage.icon.tap.padding", new Integer(pixVal(7.0f)) },
            { "CoverImage.icon.checkbox.size", new Integer(pixVal(12.0f)) },
            { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f)) },
            { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f)) },
            { "CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal(2.4f)) },
            { "CoverImage.icon.checkbox.checkMark.text", "\uF848" },
            { "CoverImage.info.icon.accessibility.label", "图书信息" },
            
            { "CoverImage.icon.checkbox.checkMark.font",
                    com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "downloads.ConfirmationDialog.title", "无法选择电子书" },
            {
                "downloads.ConfirmationDialog.message",
                "很抱歉，您每次最多只能选择 10 本书。如需另选一本书，请先取消选中的一本书。" },
            { "downloads.ConfirmationDialog.ok.text", "确定" },
            { "coverImage.dim", new Dimension(pixVal(55.2f), pixVal(86.4f)) }
            
        };
    }

}
