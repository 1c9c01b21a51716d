/*
 * Holds the French titles, messages, button labels and layout for four pinyin download dialogs,
 * stored under the key prefixes lowmemory, downloadpaused, airplanemode and wifi. The constructor
 * builds CONTENTS_DEFAULT and leaves the resolution tables empty. Lowmemory has only a title and
 * text; each other prefix adds bounds, a text font, a text border, a close label and one action
 * label.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * French dialogs for pinyin download failures: low memory, paused, airplane mode and missing
 * Wi-Fi.
 */
public class PinyinDownloadProgressResources_fr extends KindleResourceBundle
{
    /**
     * Every value, including the FontCache lookups, is created when the bundle is constructed, so
     * each instance holds its own Rectangle objects.
     */
    public PinyinDownloadProgressResources_fr()
    {
        // Multi-part texts rely on a trailing space at the end of every piece but the last, so
        // dropping one runs two words together. Every bounds rectangle sits at x and y zero with
        // width 223.94; downloadpaused and airplanemode are 101.90 tall and wifi is 121.90, twenty
        // more. All three text borders pad 9.72 on every side and use the same plain 8 point font.
        // Action labels are written in capitals while each close label is Fermer.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"lowmemory.dialog.title", "M\u00E9moire pleine"},
                {"lowmemory.dialog.text",
                    "Pinyin ne peut pas \u00EAtre t\u00e9l\u00e9charg\u00e9 pour ce livre car votre Kindle n\u02bca pas assez de m\u00e9moire disponible. "
                    + "Vous pouvez lib\u00e9rer de la m\u00e9moire sur votre Kindle en supprimant du contenu de l\u02bcAccueil."},

                {"downloadpaused.dialog.title", "T\u00e9l\u00e9chargement interrompu"},
                {"downloadpaused.dialog.text", "Impossible de t\u00e9l\u00e9charger Pinyin pour ce livre. Voulez-vous r\u00e9essayer\u00a0?"},
                {"downloadpaused.dialog.bounds", new Rectangle(pixVal(  0.00f), pixVal(  0.00f), pixVal(223.94f),  pixVal(101.90f))},
                {"downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f),  pixVal(9.72f),
                                                                                      pixVal(9.72f),  pixVal(9.72f))},
                {"downloadpaused.dialog.closebutton", "Fermer"},
                {"downloadpaused.dialog.retrybutton", "R\u00C9ESSAYER"},

                {"airplanemode.dialog.title", "Mode avion"},
                {"airplanemode.dialog.text",
                 "Impossible de t\u00e9l\u00e9charger Pinyin pour ce livre car le mode avion est activ\u00e9. "
                 + "Voulez-vous d\u00e9sactiver le mode avion et reprendre le t\u00e9l\u00e9chargement\u00a0?"},
                {"airplanemode.dialog.bounds", new Rectangle(pixVal(  0.00f), pixVal(  0.00f), pixVal(223.94f),  pixVal(101.90f))},
                {"airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f),  pixVal(9.72f),
                                                                                    pixVal(9.72f),  pixVal(9.72f))},
                {"airplanemode.dialog.closebutton", "Fermer"},
                {"airplanemode.dialog.offbutton", "D\u00C9SACTIVER"},

                {"wifi.dialog.title", "Wi-Fi requis"},
                {"wifi.dialog.text",
                   "La mise \u00e0 jour gratuite n\u00e9cessaire pour activer Pinyin ne peut pas \u00EAtre "
                   + "t\u00e9l\u00e9charg\u00e9e sans une connexion Wi-Fi. Souhaitez-vous vous connecter \u00e0 un r\u00e9seau Wi-Fi pour "
                   + "continuer le t\u00e9l\u00e9chargement\u00a0?"},
                {"wifi.dialog.bounds", new Rectangle(pixVal(  0.00f), pixVal(  0.00f), pixVal(223.94f),  pixVal(121.90f))},
                {"wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"wifi.dialog.text.border", BorderFactory.createEmptyBorder(pixVal(9.72f),  pixVal(9.72f),
                                                                            pixVal(9.72f),  pixVal(9.72f))},
                {"wifi.dialog.closebutton", "Fermer"},
                {"wifi.dialog.connectbutton", "SE CONNECTER"},
            };
        // Defaults only; no per-resolution overrides.
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
