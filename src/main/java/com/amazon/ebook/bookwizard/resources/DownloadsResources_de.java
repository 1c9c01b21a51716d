/*
 * Provides the German table for the sample-download step, filled once in the constructor. It
 * covers header and sub-header texts and spacing, the "powered by Goodreads" line and logo, and
 * suggestion grid gaps. It also covers cover-image checkbox geometry, the progress dialog and the
 * confirmation dialog shown when no book is chosen. Three panel widths come from the screen size
 * that the AWT Toolkit reports at construction time, not from a fixed Kindle constant.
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
 * The next-action text is a plural template on the number of selected samples. An exact =0 match
 * wins over the plural categories, so 0 gives "Überspringen", 1 gives "Download 1 Leseprobe" and 4
 * gives "Download 4 Leseproben". This plural syntax is ICU style; java.text.MessageFormat has no
 * plural format type.
 */
public class DownloadsResources_de extends KindleResourceBundle {
    /**
     * The want-to-read header counts marked books. 0 gives "0 Bücher, die Sie markiert haben für
     * Ihre Lesewunschliste", 1 switches to the singular "1 Buch, das", and 5 returns to "Bücher,
     * die". Screen widths from Toolkit are doubles cast to int, which drops any fraction.
     */
    public DownloadsResources_de() {
        // The checkbox entries combine into one control. It is a pixVal(12f) box with an inset of
        // pixVal(10.8f) and a pixVal(1.2f) border, a check-mark glyph offset pixVal(1.8f) in x and
        // pixVal(3.1f) in y, and pixVal(7f) of tap padding. coverImage.dim, with a lower-case c,
        // is 55.2 by 86.4 scaled units, smaller than the 67.92 by 101.89 CoverImage.dim in
        // BWCommonResources_de.
        CONTENTS_DEFAULT = new Object[][] {
            { "downloadsNextAction.button.text",
            "{0,plural,=0 {Überspringen} one {Download {0,number,integer} Leseprobe} other {Download {0,number,integer} Leseproben}}" },
            { "downloads.step.text",
            "Ihre Leseproben herunterladen" },
            { "downloads.header.description.text.border",
            new EmptyBorder(0, pixVal(10.41f), 0, 0) },
            { "downloads.header.description.text.dim",
            new Dimension(
                (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(),
                pixVal(24.4f)) },
            { "downloads.header.padding",
            new Integer(pixVal(8f)) },
            { "downloads.poweredBy.goodReads.label",
            "Unterstützt von" },
            { "downloads.poweredBy.goodReads.widget.value",
            "Unterstützt von Goodreads" },
            { "downloads.poweredBy.goodReads.label.font",
            FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "downloads.poweredBy.goodReads.icon",
            createImageIcon("/com/amazon/ebook/bookwizard/assets/goodreads_logo_sm.png") },
            { "downloads.poweredBy.goodReads.panel.dim",
            new Dimension(
                (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() ,
                pixVal(12f)) },
            { "downloads.poweredBy.goodReads.padding.bottom",
            new Integer(pixVal(11f)) },
            { "downloads.subHeader.font",
            FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "downloads.subHeader.padding.top",
            new Integer(pixVal(11f)) },
            { "downloads.subHeader.padding.bottom",
            new Integer(pixVal(5f)) },
            { "downloads.subHeader.label.border",
            BorderFactory.createEmptyBorder(0, pixVal(8.76f), 0, 0) },
            { "downloads.description.text",
            "Danke. Bitte unten antippen, um die markierten Leseproben herunterzuladen." },
            { "downloads.goodreads.suggestions.header",
            "Empfehlungen aufgrund Ihrer Bewertungen" },
            { "downloads.suggestions.grid.gap",
            new Gap(pixVal(5f), pixVal(5f)) },
            { "downloads.wantToRead.suggestions.header",
            "{0,plural,=0 {{0,number,integer} Bücher, die Sie markiert haben für Ihre Lesewunschliste} one {{0,number,integer} Buch, das Sie markiert haben für Ihre Lesewunschliste} other {{0,number,integer} Bücher, die Sie markiert haben für Ihre Lesewunschliste}}" },
            { "downloads.mainPanel.dimensions",
            new Dimension(
                (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth() ,
                pixVal(289.8f)) },
            { "CoverImage.icon.tap.padding",
            new Integer(pixVal(7f)) },
            { "CoverImage.icon.checkbox.size",
            new Integer(pixVal(12f)) },
            { "CoverImage.icon.checkbox.inset",
            new Integer(pixVal(10.8f)) },
            { "CoverImage.icon.checkbox.border.thickness",
            new Integer(pixVal(1.2f)) },
            { "CoverImage.icon.checkbox.checkMark.inset.x",
            new Integer(pixVal(1.8f)) },
            { "CoverImage.icon.checkbox.checkMark.inset.y",
            new Integer(pixVal(3.1f)) },
            { "CoverImage.icon.checkbox.checkMark.text",
            "\uf848" },
            { "CoverImage.icon.checkbox.accessibility.label",
            "Download-Wunschliste" },
            { "CoverImage.icon.checkbox.checkMark.font",
            FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "coverImage.dim",
            new Dimension(pixVal(55.2f), pixVal(86.4f)) },
            { "downloads.progressDialog.title",
            "Ihre Bücher werden abgerufen" },
            { "downloads.progressDialog.dimension",
            new Dimension( pixVal(218f), pixVal(105f)) },
            { "downloads.progressDialog.informationPanel.border",
            BorderFactory.createEmptyBorder(pixVal(3.2f), pixVal(4.8f), pixVal(1.2f), pixVal(1.2f)) },
            { "downloads.progressDialog.informationPanel.leftPadding",
            new Integer(pixVal(1.2f)) },
            { "downloads.progressDialog.spinner.componentPadding",
            new Integer(pixVal(14f)) },
            { "downloads.ConfirmationDialog.title",
            "Keine Bücher ausgewählt" },
            { "downloads.ConfirmationDialog.message",
            "Möchten Sie wirklich beenden, ohne Bücher zum Lesen auszuwählen?" }
        };
    }
}
