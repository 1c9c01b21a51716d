/*
 * Supplies the German text, sizes, borders and fonts for the book-download selection step as a
 * key-to-value table held in the inherited CONTENTS_DEFAULT field. Layout numbers go through
 * pixVal, which turns each float into the int that the Dimension, EmptyBorder, Gap and Integer
 * values take, while font point sizes are passed unchanged. Entries whose width is the screen
 * width read it from the default AWT toolkit when the bundle is built.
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

public class KUDownloadsResources_de extends KindleResourceBundle
{
    /** Constructs a new instance of KUDownloadsResources_de */
    public KUDownloadsResources_de()
    {
        super();

        // The table is assigned after super() returns, since Java runs the superclass constructor
        // first, and the screen size is read only at this point, so a later change in screen size
        // needs a new instance. The suggestions header picks a branch by its numeric argument:
        // exactly 0 gives the all-10-chosen sentence, 1 the singular and any other count the
        // plural with the number inserted, so 4 gives "bis zu 4 weitere Bücher". The limit of 10
        // is written as literal text here, in the description and in the dialog message.
        CONTENTS_DEFAULT = new Object[][] {
            { "downloadsNextAction.button.text", "FERTIG" },
            { "downloads.step.text", "Schritt 2 von 2" },
            { "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, pixVal(10.41f)) },
            { "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(32.40f)) },
            { "downloads.header.padding", new Integer(pixVal(12.90f)) },
            { "downloads.kindleunlimited.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(15.00f)) },
            { "downloads.kindleunlimited.padding.bottom", new Integer(pixVal(6.70f)) },
            { "downloads.ku.suggestions.header", "{0,plural,=0 {Sie haben 10 Bücher ausgewählt. Tippen Sie auf \u201EFertig\u201C, um mit dem Lesen zu beginnen.} one {Wählen Sie bis zu {0,number,integer} weiteres Buch. Tippen Sie auf \u201EFertig\u201C, wenn Sie bereit sind, mit dem Lesen zu beginnen.} other {Wählen Sie bis zu {0,number,integer} weitere Bücher. Tippen Sie auf \u201EFertig\u201C, wenn Sie bereit sind, mit dem Lesen zu beginnen.}}" },
            { "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "downloads.subHeader.padding.top", new Integer(pixVal(11.0f)) },
            { "downloads.subHeader.padding.bottom", new Integer(pixVal(5.0f)) },
            { "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
            { "downloads.description.text", "Willkommen bei Kindle Unlimited! Hier sind einige der besten Bücher der von Ihnen gewählten Genres. Wählen Sie bis zu 10 Bücher aus und beginnen Sie mit dem Lesen. " },
            { "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.80f)) },
            { "downloads.vertical.scrollbar.dimensions", new Dimension(pixVal(3.70f), 0) },
            { "downloads.suggestions.grid.gap", new Gap(pixVal(5.00f), pixVal(3.50f)) },
            { "CoverImage.icon.tap.padding", new Integer(pixVal(7.00f)) },
            { "CoverImage.icon.checkbox.size", new Integer(pixVal(12.0f)) },
            { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f)) },
            { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f)) },
            { "CoverImage.icon.checkbox.checkMark.inset", new Integer(pixVal(2.4f)) },
            { "CoverImage.icon.checkbox.checkMark.text", "\uf848" },
            { "CoverImage.info.icon.accessibility.label", "Buchinformationen"},
            { "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "downloads.ConfirmationDialog.title", "Buch kann nicht ausgewählt werden" },
            { "downloads.ConfirmationDialog.message", "Sie können nur 10 Bücher gleichzeitig auswählen. Wählen Sie ein Buch wieder ab, bevor Sie ein neues auswählen." },
            { "downloads.ConfirmationDialog.ok.text", "OK" },
            { "coverImage.dim", new Dimension(pixVal(55.2f), pixVal(86.4f)) }
        };
    }

}
