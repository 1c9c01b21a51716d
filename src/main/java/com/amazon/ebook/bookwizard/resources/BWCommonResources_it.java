/*
 * Supplies Italian values for cover images (size, padding, icon padding, grayscale settings and an
 * accessibility label), the texts of the error, partial-download, slow-network and network-error
 * dialogs, and the look of the "AVANTI" next button. Sizes go through the inherited pixVal. Values
 * are read by key, and the table has no logic of its own.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Adds no members; the content lives only in the inherited CONTENTS_DEFAULT table that the
 * constructor sets.
 */
public class BWCommonResources_it extends KindleResourceBundle
{

    /**
     * Creates each font, border, gap and size once, at construction time.
     */
    public BWCommonResources_it()
    {
        // NextAction.button.default.border is a compound border: an outer GRAY_06 line of
        // pixVal(0.7F) around an inner empty border that pads pixVal(12.91F) on the left and right
        // only. NextAction.button.xor.time is a plain 400 that does not go through pixVal, unlike
        // the sizes around it. NetworkErrorDialog has a long and a short message for the same
        // condition. CoverImage.accessibility.label joins two arguments with "di", so 3 and 10
        // give "3 di 10". The two grayScale size keys share one value, pixVal(120F).
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "CoverImage.dim", new Dimension(pixVal(67.92F), pixVal(101.89F))
            }, {
                "CoverImage.internal.padding", new Gap(pixVal(0.5F), pixVal(0.5F))
            }, {
                "description.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "ErrorDialog.title", "Errore"
            }, {
                "ErrorDialog.message", "Si \u00e8 verificato un errore imprevisto. Riprova. Se il problema persiste, contatta il Servizio Clienti Amazon a www.amazon.com/devicesupport."
            }, {
                "ErrorDialog.yes.text", "OK"
            }, {
                "PartialDownloadErrorDialog.message", "Impossibile prendere in prestito tutti i libri selezionati in questo momento. Riprova dal Kindle Store. Se il problema persiste, contatta il Servizio Clienti Amazon a www.amazon.com/devicesupport."
            }, {
                "SlowNetworkDialog.title", "Rete lenta"
            }, {
                "SlowNetworkDialog.message", "Impossibile ottenere i dati a causa della lentezza della rete"
            }, {
                "SlowNetworkDialog.yes.text", "OK"
            }, {
                "NetworkErrorDialog.title", "Errore di rete"
            }, {
                "NetworkErrorDialog.message.long", "Si \u00e8 verificato un errore di rete. Verifica la tua connessione e riprova."
            }, {
                "NetworkErrorDialog.message.short", "Verifica la tua connessione e riprova."
            }, {
                "NetworkErrorDialog.yes.text", "OK"
            }, {
                "NextAction.button.text", "AVANTI"
            }, {
                "NextAction.button.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "NextAction.button.dim", new Dimension(pixVal(257.43F), pixVal(27.66F))
            }, {
                "NextAction.button.default.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7F)), BorderFactory.createEmptyBorder(0, pixVal(12.91F), 0, pixVal(12.91F)))
            }, {
                "NextAction.button.xor.time", Integer.valueOf(400)
            }, {
                "CoverImage.info.icon.padding", Integer.valueOf(pixVal(4F))
            }, {
                "CoverImage.checkbox.icon.padding", Integer.valueOf(pixVal(2.1F))
            }, {
                "CoverImage.accessibility.label", "{0} di {1}"
            }, {
                "CoverImage.grayScale.width", Integer.valueOf(pixVal(120F))
            }, {
                "CoverImage.grayScale.height", Integer.valueOf(pixVal(120F))
            }, {
                "CoverImage.grayScale.quality", Integer.valueOf(pixVal(12F))
            }
        });
    }
}
