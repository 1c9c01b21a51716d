/*
 * Provides Dutch strings and sizes for cover images, for a generic error dialog, a
 * partial-download error, a slow-network dialog and a network error dialog, and for a next-action
 * button. The constructor assigns them as one key/value table to the inherited CONTENTS_DEFAULT,
 * building every font, border, Gap and Dimension at that moment.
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
 * The NetworkErrorDialog message comes in a long and a short form, and the short form is exactly
 * the second sentence of the long one.
 */
public class BWCommonResources_nl extends KindleResourceBundle {
    /**
     * CoverImage.accessibility.label takes two MessageFormat arguments, the first before 'van' and
     * the second after it, so arguments 3 and 12 give '3 van 12'.
     */
    public BWCommonResources_nl() {
        // NextAction.button.default.border nests an empty border inside a gray line border. The
        // line of pixVal(0.7f) lies outermost, and the inner border adds pixVal(12.91f) of padding
        // at the left and right only, with none at the top or bottom.
        CONTENTS_DEFAULT = (new Object[][] {
            { "CoverImage.dim", new Dimension(pixVal(67.92f), pixVal(101.89f)) },
            { "CoverImage.internal.padding", new Gap(pixVal(0.5f), pixVal(0.5f)) },
            { "description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "ErrorDialog.title", "Fout" },
            { "ErrorDialog.message", "Er is een onverwachte fout opgetreden. Probeer het opnieuw. Als het probleem zich blijft voordoen, neem je contact op met de klantenservice van Kindle via www.amazon.com/devicesupport." },
            { "ErrorDialog.yes.text", "OK" },
            { "PartialDownloadErrorDialog.message", "Niet alle geselecteerde boeken kunnen momenteel worden geleend. Probeer het opnieuw in de Kindle Store. Als het probleem zich blijft voordoen, neem je contact op met de klantenservice van Amazon via www.amazon.com/devicesupport." },
            { "SlowNetworkDialog.title", "Langzaam netwerk" },
            { "SlowNetworkDialog.message", "Kan geen gegevens ophalen vanwege langzaam netwerk" },
            { "SlowNetworkDialog.yes.text", "OK" },
            { "NetworkErrorDialog.title", "Netwerkfout" },
            { "NetworkErrorDialog.message.long", "Er is een netwerkfout opgetreden. Controleer je verbinding en probeer het opnieuw." },
            { "NetworkErrorDialog.message.short", "Controleer je verbinding en probeer het opnieuw." },
            { "NetworkErrorDialog.yes.text", "OK" },
            { "NextAction.button.text", "VOLGENDE" },
            { "NextAction.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "NextAction.button.dim", new Dimension(pixVal(257.43f), pixVal(27.66f)) },
            { "NextAction.button.default.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f)), BorderFactory.createEmptyBorder(0, pixVal(12.91f), 0, pixVal(12.91f))) },
            { "NextAction.button.xor.time", new Integer(400) }, 
            
            { "CoverImage.info.icon.padding", new Integer(pixVal(4.00f)) },
            { "CoverImage.checkbox.icon.padding", new Integer(pixVal(2.10f)) },
            { "CoverImage.accessibility.label", "{0} van {1}" },
            { "CoverImage.grayScale.width", new Integer(pixVal(120)) },
            { "CoverImage.grayScale.height", new Integer(pixVal(120)) },
            { "CoverImage.grayScale.quality", new Integer(pixVal(12)) },
        });
    }
}
