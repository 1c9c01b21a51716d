/*
 * Supplies the Russian strings and layout values for the Kindle Unlimited version of the download
 * step, where the reader picks up to ten books instead of downloading samples. As in the other
 * bundles, the constructor fills CONTENTS_DEFAULT once, so pixVal sizes and screen-width
 * dimensions are fixed at construction. The limit of 10 is literal text in three strings: the
 * description, the zero branch of the plural header and the confirmation message. Changing the
 * limit means editing all three together.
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

/**
 * Shares many keys with the sample downloads bundle but uses different values for some, such as a
 * grid gap of 5 by 3.5 instead of 5 by 5 and larger header padding. It adds keys for the Kindle
 * Unlimited panel, the scrollbar and the info icon.
 */
public class KUDownloadsResources_ru extends KindleResourceBundle {
    public KUDownloadsResources_ru()
    {
        // The suggestions header argument counts the picks still available. A count of 0 gives the
        // all-ten-chosen sentence, 1 or 21 the one form, 4 the few form "еще 4 книги", and 7 the
        // many form. The scrollbar Dimension has zero height, so it carries only a width. Unlike
        // the sample downloads bundle, the checkmark uses a single inset key, and an OK label is
        // supplied for the confirmation dialog. The description string ends with a trailing space
        // that is part of the value.
        this.CONTENTS_DEFAULT = (new Object[][]{
            {
                "downloadsNextAction.button.text", "ГОТОВО"
            },
            {
                "downloads.step.text", "Шаг 2 из 2"
            },
            {
                "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f))
            },
            {
                "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal( 32.4f))
            },
            {
                "downloads.header.padding", new Integer(pixVal( 12.9f))
            },
            {
                "downloads.kindleunlimited.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15.0f))
            },
            {
                "downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.7f))
            },
            {
                "downloads.ku.suggestions.header", "{0,plural,=0 {Вы выбрали 10 книг. Коснитесь «Готово», чтобы начать чтение.} one {Вы можете выбрать еще {0,number,integer} книгу. Коснитесь «Готово», чтобы подтвердить выбор и начать чтение.} few {Вы можете выбрать еще {0,number,integer} книги. Коснитесь «Готово», чтобы подтвердить выбор и начать чтение.} many {Вы можете выбрать еще {0,number,integer} книг. Коснитесь «Готово», чтобы подтвердить выбор и начать чтение.} other {Вы можете выбрать еще {0,number,integer} книг. Коснитесь «Готово», чтобы подтвердить выбор и начать чтение.}}"
            },
            {
                "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
            },
            {
                "downloads.subHeader.padding.top", new Integer(pixVal(11.0f))
            },
            {
                "downloads.subHeader.padding.bottom", new Integer(pixVal(5.0f))
            },
            {
                "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0)
            },
            {
                "downloads.description.text", "Добро пожаловать в Kindle Unlimited! Вот несколько популярных книг в выбранных вами жанрах. Выберите до 10 книг и начинайте читать. "
            },
            {
                "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8f))
            },
            {
                "downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.7f), 0)
            },
            {
                "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(3.5f))
            },
            {
                "CoverImage.icon.tap.padding", new Integer(pixVal(7.0f))
            },
            {
                "CoverImage.icon.checkbox.size", new Integer(pixVal(12.0f))
            },
            {
                "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f))
            },
            {
                "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f))
            },
            {
                "CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal(2.4f))
            },
            {
                "CoverImage.icon.checkbox.checkMark.text", "\uf848"
            },
            {
                "CoverImage.info.icon.accessibility.label", "Сведения о книге"
            },
            {
                "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)
            },
            {
                "downloads.ConfirmationDialog.title", "Не удалось выбрать книгу"
            },
            {
                "downloads.ConfirmationDialog.message", "Можно выбрать до 10 книг. Отмените выбор одной из книг, чтобы выбрать новую."
            },
            {
                "downloads.ConfirmationDialog.ok.text", "OK"
            },
            {
                "coverImage.dim", new Dimension( pixVal( 55.2f ),  pixVal( 86.4f))
            }
        });
    }
}
