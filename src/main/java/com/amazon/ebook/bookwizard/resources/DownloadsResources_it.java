/*
 * Supplies Italian values for a sample-download step. These include the next-button and header
 * texts, a "Con tecnologia Goodreads" strip with a small logo, the suggestion grid gap and
 * headers, sizes for the checkbox drawn on cover images, a progress dialog, and a confirmation
 * dialog for leaving with nothing selected. Most sizes pass through the inherited pixVal. Three
 * widths come from Toolkit.getDefaultToolkit().getScreenSize(), read once when the bundle is
 * built, so they reflect the screen at that moment.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Declares no members of its own; everything sits in the inherited CONTENTS_DEFAULT table.
 */
public class DownloadsResources_it extends KindleResourceBundle
{

    /**
     * Builds every value at construction, including the logo icon from createImageIcon and the
     * three screen-size queries.
     */
    public DownloadsResources_it()
    {
        // downloadsNextAction.button.text picks a branch from the count: 0 gives "Salta", 1 gives
        // "Scarica 1 estratto", and 7 gives "Scarica 7 estratti".
        // downloads.wantToRead.suggestions.header is chosen the same way, so 1 gives "1 libro
        // contrassegnati come \"Voglio leggere\"" and 12 gives "12 libri ...". The powered-by
        // strip has both a short label shown beside the icon and a full phrase for the widget
        // value. The key coverImage.dim differs from CoverImage.dim in BWCommonResources_it only
        // by letter case, so the two are distinct keys with different sizes.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "downloadsNextAction.button.text", "{0,plural,=0 {Salta} one {Scarica {0,number,integer} estratto} other {Scarica {0,number,integer} estratti}}"
            }, {
                "downloads.step.text", "Download estratti"
            }, {
                "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41F), 0, 0)
            }, {
                "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(24.4F))
            }, {
                "downloads.header.padding", Integer.valueOf(pixVal(8F))
            }, {
                "downloads.poweredBy.goodReads.label", "Con tecnologia"
            }, {
                "downloads.poweredBy.goodReads.widget.value", "Con tecnologia Goodreads"
            }, {
                "downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "downloads.poweredBy.goodReads.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png")
            }, {
                "downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(12F))
            }, {
                "downloads.poweredBy.goodReads.padding.bottom", Integer.valueOf(pixVal(11F))
            }, {
                "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "downloads.subHeader.padding.top", Integer.valueOf(pixVal(11F))
            }, {
                "downloads.subHeader.padding.bottom", Integer.valueOf(pixVal(5F))
            }, {
                "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76F), 0, 0)
            }, {
                "downloads.description.text", "Grazie. Tocca qui sotto per scaricare gli estratti selezionati."
            }, {
                "downloads.goodreads.suggestions.header", "Suggerimenti basati sulle tue valutazioni"
            }, {
                "downloads.suggestions.grid.gap", new Gap(pixVal(5F), pixVal(5F))
            }, {
                "downloads.wantToRead.suggestions.header", "{0,plural,=0 {{0,number,integer} libri contrassegnati come \"Voglio leggere\"} one {{0,number,integer} libro contrassegnati come \"Voglio leggere\"} other {{0,number,integer} libri contrassegnati come \"Voglio leggere\"}}"
            }, {
                "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.8F))
            }, {
                "CoverImage.icon.tap.padding", Integer.valueOf(pixVal(7F))
            }, {
                "CoverImage.icon.checkbox.size", Integer.valueOf(pixVal(12F))
            }, {
                "CoverImage.icon.checkbox.inset", Integer.valueOf(pixVal(10.8F))
            }, {
                "CoverImage.icon.checkbox.border.thickness", Integer.valueOf(pixVal(1.2F))
            }, {
                "CoverImage.icon.checkbox.checkMark.inset.x", Integer.valueOf(pixVal(1.8F))
            }, {
                "CoverImage.icon.checkbox.checkMark.inset.y", Integer.valueOf(pixVal(3.1F))
            }, {
                "CoverImage.icon.checkbox.checkMark.text", "\uF848"
            }, {
                "CoverImage.icon.checkbox.accessibility.label", "Voglio scaricare"
            }, {
                "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "coverImage.dim", new Dimension(pixVal(55.2F), pixVal(86.4F))
            }, {
                "downloads.progressDialog.title", "Ottenere libri"
            }, {
                "downloads.progressDialog.dimension", new Dimension(pixVal(218F), pixVal(105F))
            }, {
                "downloads.progressDialog.informationPanel.border", BorderFactory.createEmptyBorder(pixVal(3.2F), pixVal(4.8F), pixVal(1.2F), pixVal(1.2F))
            }, {
                "downloads.progressDialog.informationPanel.leftPadding", Integer.valueOf(pixVal(1.2F))
            }, {
                "downloads.progressDialog.spinner.componentPadding", Integer.valueOf(pixVal(14F))
            }, {
                "downloads.ConfirmationDialog.title", "Nessun libro selezionato"
            }, {
                "downloads.ConfirmationDialog.message", "Sei sicuro di voler uscire senza selezionare libri da leggere?"
            }
        });
    }
}
