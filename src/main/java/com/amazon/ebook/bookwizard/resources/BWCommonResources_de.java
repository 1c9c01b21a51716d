/*
 * Holds German values shared across the book wizard screens, built once in the constructor and
 * assigned to CONTENTS_DEFAULT. It covers cover-image size and padding, the texts for the generic
 * error, partial-download, slow-network and network-error dialogs, and the look of the generic
 * next-action button. It also covers cover-image control padding, accessibility wording and
 * grey-scale sizes. Fonts come from FontCache and geometry is converted through pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * Some keys resemble keys in DownloadsResources_de but are spelled differently, such as
 * CoverImage.dim here versus coverImage.dim there, so they are separate entries with separate
 * values.
 */
public class BWCommonResources_de extends KindleResourceBundle {
    /**
     * NextAction.button.dim is pixVal(257.43f) wide, the same width as BWHeaderPanel.size. Its
     * compound border draws a pixVal(0.7f) GRAY_06 line outside an empty inset of pixVal(12.91f)
     * on the left and right, so the button text starts 12.91 scaled units inside the line.
     */
    public BWCommonResources_de() {
        // Not every number here goes through pixVal: NextAction.button.xor.time is stored raw as
        // 400 and does not scale with the display the way the geometry entries do.
        // CoverImage.accessibility.label takes a position and then a total, so arguments 3 and 10
        // give "3 von 10". Both error dialog messages embed the support address as plain text.
        CONTENTS_DEFAULT = new Object[][] {
             /**********************************************************************
             * Cover Image Panel
             **********************************************************************/
            { "CoverImage.dim", new Dimension(pixVal(67.92f), pixVal(101.89f)) },
            { "CoverImage.internal.padding", new Gap(pixVal(0.5f), pixVal(0.5f)) },
            { "description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
             /**********************************************************************
             * Error Dialog Resources
             **********************************************************************/
            { "ErrorDialog.title", "Fehler" },
            { "ErrorDialog.message", "Ein unerwarteter Fehler ist aufgetreten. Bitte versuchen Sie es erneut. Wenn das Problem weiterhin besteht, kontaktieren Sie bitte den Amazon-Kundenservice unter www.amazon.com/devicesupport."},
            { "ErrorDialog.yes.text", "OK" },
            { "PartialDownloadErrorDialog.message", "Nicht alle ausgewählten Bücher konnten zurzeit ausgeliehen werden. Bitte versuchen Sie es erneut aus dem Kindle-Shop. Wenn das Problem weiterhin besteht, wenden Sie sich bitte an den Amazon-Kundenservice unter www.amazon.com/devicesupport."},
            /**********************************************************************
             * Slow Network Dialog Resources
             **********************************************************************/
            { "SlowNetworkDialog.title", "Langsames Netzwerk" },
            { "SlowNetworkDialog.message", "Langsames Netzwerk - Daten können nicht geladen werden" },
            { "SlowNetworkDialog.yes.text", "OK" },
                 /**********************************************************************
             * Network Error Dialog Resources
             **********************************************************************/
            { "NetworkErrorDialog.title", "Netzwerkfehler" },
            { "NetworkErrorDialog.message.long", "Ein Netzwerkfehler ist aufgetreten. Bitte überprüfen Sie Ihre Verbindung und versuchen Sie es erneut." },
            { "NetworkErrorDialog.message.short", "Bitte überprüfen Sie Ihre Verbindung und versuchen Sie es erneut." },
            { "NetworkErrorDialog.yes.text", "OK" },
            /**********************************************************************
             * Generic Next Action Button
             **********************************************************************/
            { "NextAction.button.text", "WEITER"},
            { "NextAction.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9 ) },
            { "NextAction.button.dim",  new Dimension( pixVal(257.43f), pixVal(27.66f)) },
            { "NextAction.button.default.border",
                BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f) ),
                                                     BorderFactory.createEmptyBorder(0, pixVal(12.91f), 0, pixVal(12.91f)) ) },

            { "NextAction.button.xor.time", new Integer( 400) },
            /**********************************************************************
             * Cover Image Controls
             **********************************************************************/
            { "CoverImage.info.icon.padding", new Integer( pixVal(4.0f) ) },
            { "CoverImage.checkbox.icon.padding", new Integer(pixVal(2.1f)) },
            { "CoverImage.accessibility.label", "{0} von {1}" },
            { "CoverImage.grayScale.width", new Integer(pixVal(120f)) },
            { "CoverImage.grayScale.height", new Integer(pixVal(120f)) },
            { "CoverImage.grayScale.quality", new Integer(pixVal(12f)) }
        };
    }
}
