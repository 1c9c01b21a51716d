/*
 * Supplies the Russian text, fonts, icon, borders and pixel sizes for the sample-download step of
 * the book wizard as one key-to-value table. The constructor fills the inherited CONTENTS_DEFAULT
 * array when the bundle is built, so every pixVal size and every screen-width Dimension is fixed
 * at that moment. The values are of mixed types (String, Border, Dimension, Integer, Font, icon,
 * Gap), so whatever reads a key must cast to the type stored under it. The counted strings use ICU
 * plural syntax and expect a single numeric argument.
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
 * This is the Russian variant of the downloads bundle. Many of its keys also appear in the Kindle
 * Unlimited downloads bundle. The Goodreads attribution and progress dialog keys appear only here,
 * and the checkmark inset is split into separate x and y keys.
 */
public class DownloadsResources_ru extends KindleResourceBundle {
    /**
     * Builds every value eagerly. Fonts come from the shared FontCache instance, the Goodreads
     * logo is created from the resource path given to createImageIcon, and widths come from the
     * default Toolkit's screen size. A screen-size change after construction is therefore not
     * reflected.
     */
    public DownloadsResources_ru()
    {
        // Each row is a {key, value} pair. In the plural patterns, the exact =0 branch is tried
        // first, then the Russian CLDR categories apply. For the button, 0 gives the skip label, 1
        // or 21 the one form, 3 the few form "Загрузить 3 пробных образца", and 5 or 11 the many
        // form. The header likewise turns a count of 2 into "2 книги, отмеченные как «Хочу
        // прочесть»". Border arguments are ordered top, left, bottom, right, so the header and
        // sub-header labels get only a left inset.
        this.CONTENTS_DEFAULT = (new Object[][]{
            {
                "downloadsNextAction.button.text", "{0,plural,=0 {Пропустить} one {Загрузить {0,number,integer} пробный образец} few {Загрузить {0,number,integer} пробных образца} many {Загрузить {0,number,integer} пробных образцов} other {Загрузить {0,number,integer} пробных образцов}}"
            },
            {
                "downloads.step.text", "Загрузить образцы"
            },
            {
                "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, 0)
            },
            {
                "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal( 24.4f))
            },
            {
                "downloads.header.padding", new Integer(pixVal( 8.0f))
            },
            {
                "downloads.poweredBy.goodReads.label", "На платформе"
            },
            {
                "downloads.poweredBy.goodReads.widget.value", "На платформе Goodreads"
            },
            {
                "downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)
            },
            {
                "downloads.poweredBy.goodReads.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png")
            },
            {
                "downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(12.0f))
            },
            {
                "downloads.poweredBy.goodReads.padding.bottom", new Integer(pixVal(11.0f))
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
                "downloads.description.text", "Спасибо! Коснитесь ниже, чтобы загрузить выбранные образцы."
            },
            {
                "downloads.goodreads.suggestions.header", "Рекомендации, основанные на ваших оценках"
            },
            {
                "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(5.0f))
            },
            {
                "downloads.wantToRead.suggestions.header", "{0,plural,=0 {{0,number,integer} книг, отмеченных как «Хочу прочесть»} one {{0,number,integer} книга, отмеченная как «Хочу прочесть»} few {{0,number,integer} книги, отмеченные как «Хочу прочесть»} many {{0,number,integer} книг, отмеченных как «Хочу прочесть»} other {{0,number,integer} книг, отмеченных как «Хочу прочесть»}}"
            },
            {
                "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8f))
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
                "CoverImage.icon.checkbox.checkMark.inset.x", new Integer(pixVal(1.8f))
            },
            {
                "CoverImage.icon.checkbox.checkMark.inset.y", new Integer(pixVal(3.1f))
            },
            {
                "CoverImage.icon.checkbox.checkMark.text", "\uf848"
            },
            {
                "CoverImage.icon.checkbox.accessibility.label", "Хочу загрузить"
            },
            {
                "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)
            },
            {
                "coverImage.dim", new Dimension( pixVal( 55.2f ),  pixVal( 86.4f))
            },
            {
                "downloads.progressDialog.title", "Получение книг"
            },
            {
                "downloads.progressDialog.dimension", new Dimension( pixVal( 218.0f ),  pixVal( 105.0f ) )
            },
            {
                "downloads.progressDialog.informationPanel.border",
                BorderFactory.createEmptyBorder( pixVal( 3.2f ),pixVal( 4.8f ), pixVal( 1.2f ), pixVal( 1.2f ) )
            },
            {
                "downloads.progressDialog.informationPanel.leftPadding", new Integer( pixVal( 1.2f ) )
            },
            {
                "downloads.progressDialog.spinner.componentPadding", new Integer( pixVal( 14.0f ) )
            },
            {
                "downloads.ConfirmationDialog.title", "Книги не выбраны"
            },
            {
                "downloads.ConfirmationDialog.message", "Вы действительно хотите выйти, не выбрав книги для чтения?"
            }
        });
    }
}
