/*
 * Holds the Dutch texts and sizes for a step where the user picks sample books to download. These
 * cover the header and its description, a small credit line with an icon, suggestion headers,
 * cover images with a checkbox, a progress dialog and a dialog for leaving with nothing picked.
 * The constructor assigns all rows as one key/value table to the inherited CONTENTS_DEFAULT.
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
 * Widths here come from Toolkit.getDefaultToolkit().getScreenSize(), read while the constructor
 * runs rather than taken from a fixed constant. So the header, the credit panel and the main panel
 * take the screen width of that moment, while their heights go through pixVal.
 */
public class DownloadsResources_nl extends KindleResourceBundle
{
    /**
     * downloadsNextAction.button.text selects by count in ICU plural syntax: =0 matches zero
     * exactly and gives 'Overslaan', one gives '1 fragment downloaden', and other gives '4
     * fragmenten downloaden' for 4. downloads.wantToRead.suggestions.header works the same way,
     * but its =0 branch still prints the number, giving '0 boeken die ...' with the same plural
     * noun as the other branch.
     */
    public DownloadsResources_nl()
    {
        // The cover checkbox is set up through a size, an inset, a border thickness and x and y
        // insets for its check mark. The mark's text is one private-use character with its own
        // font, and 'Wil ik downloaden' is its accessibility label. The credit label 'Door ' keeps
        // its trailing space, while the widget value holds the full phrase.
        CONTENTS_DEFAULT = (new Object[][] {
                { "downloadsNextAction.button.text", "{0,plural,=0 {Overslaan} one {{0,number,integer} fragment downloaden} other {{0,number,integer} fragmenten downloaden}}" },
                { "downloads.step.text", "Je fragmenten downloaden" },
                { "downloads.header.description.text.border", new EmptyBorder(0, pixVal(10.41f), 0, 0) },
                { "downloads.header.description.text.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(24.40f)) },
                { "downloads.header.padding", new Integer(pixVal(8.0f)) },
                { "downloads.poweredBy.goodReads.label", "Door " },
                { "downloads.poweredBy.goodReads.widget.value", "Door Goodreads" },
                { "downloads.poweredBy.goodReads.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) }, 
                { "downloads.poweredBy.goodReads.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png") },
                { "downloads.poweredBy.goodReads.panel.dim", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(12.0f)) },
                { "downloads.poweredBy.goodReads.padding.bottom", new Integer(pixVal(11)) },
                { "downloads.subHeader.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) }, 
                { "downloads.subHeader.padding.top", new Integer(pixVal(11)) }, 
                { "downloads.subHeader.padding.bottom", new Integer(pixVal(5)) }, 
                { "downloads.subHeader.label.border", BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) }, 
                { "downloads.description.text", "Bedankt. Tik hieronder om de aangevinkte fragmenten te downloaden." },
                { "downloads.goodreads.suggestions.header", "Suggesties op basis van je beoordelingen" },
                { "downloads.suggestions.grid.gap", new Gap(pixVal(5.0f), pixVal(5.0f)) },
                { "downloads.wantToRead.suggestions.header", "{0,plural,=0 {{0,number,integer} boeken die je hebt gemarkeerd als \u2018Wil ik lezen\u2019} one {{0,number,integer} boek dat je hebt gemarkeerd als \u2018Wil ik lezen\u2019} other {{0,number,integer} boeken die je hebt gemarkeerd als \u2018Wil ik lezen\u2019}}" },
                { "downloads.mainPanel.dimensions", new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, pixVal(289.80f)) },

                { "CoverImage.icon.tap.padding", new Integer(pixVal(7f)) },
                { "CoverImage.icon.checkbox.size", new Integer(pixVal(12)) },
                { "CoverImage.icon.checkbox.inset", new Integer(pixVal(10.8f)) },
                { "CoverImage.icon.checkbox.border.thickness", new Integer(pixVal(1.2f)) },
                { "CoverImage.icon.checkbox.checkMark.inset.x", new Integer(pixVal(1.8f)) },
                { "CoverImage.icon.checkbox.checkMark.inset.y", new Integer(pixVal(3.1f)) },
                { "CoverImage.icon.checkbox.checkMark.text", "\uf848" },
                { "CoverImage.icon.checkbox.accessibility.label", "Wil ik downloaden" },
                { "CoverImage.icon.checkbox.checkMark.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "coverImage.dim", new Dimension(pixVal(55.20f), pixVal(86.40f)) },

                { "downloads.progressDialog.title", "Je boeken ophalen" }, 
                { "downloads.progressDialog.dimension", new Dimension(pixVal(218), pixVal(105)) }, 
                { "downloads.progressDialog.informationPanel.border", BorderFactory.createEmptyBorder(pixVal(3.2f), pixVal(4.8f), pixVal(1.2f), pixVal(1.2f)) }, 
                { "downloads.progressDialog.informationPanel.leftPadding", new Integer(pixVal(1.2f)) }, 
                { "downloads.progressDialog.spinner.componentPadding", new Integer(pixVal(14)) },

                { "downloads.ConfirmationDialog.title", "Geen boeken geselecteerd" },
                { "downloads.ConfirmationDialog.message", "Weet je zeker dat je wilt afsluiten zonder een boek te selecteren om te lezen?" }, 
                });
    }
}
