/*
 * Sets up the French Word Wise download-progress resources, all in the default table: a low-memory
 * notice and three dialogs that each offer an action (download paused, airplane mode, Wi-Fi
 * required). Each of the three dialogs has the same key set under its own prefix: title, text,
 * bounds, text font, text border, a close label and one action label. The resolution tables are
 * left empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DownloadProgressResources_fr extends KindleResourceBundle
{
    public DownloadProgressResources_fr() {
        this.CONTENTS_DEFAULT = new Object[][] { { "lowmemory.dialog.title", "M\u00e9moire pleine" }, { "lowmemory.dialog.text", "Word Wise ne peut pas \u00eatre t\u00e9l\u00e9charg\u00e9 pour ce livre car votre Kindle n\u02bca pas assez de m\u00e9moire disponible. Vous pouvez lib\u00e9rer de la m\u00e9moire sur votre Kindle en supprimant du contenu de l\u02bcAccueil." }, { "downloadpaused.dialog.title", "T\u00e9l\u00e9chargement interrompu" }, { "downloadpaused.dialog.text", "Impossible de t\u00e9l\u00e9charger Word Wise pour ce livre. Voulez-vous r\u00e9essayer\u00a0?" }, { "downloadpaused.dialog.bounds", new Rectangle(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(223.94f), this.pixVal(101.9f)) }, { "downloadpaused.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, { "downloadpaused.dialog.text.border", BorderFactory.createEmptyBorder(this.pixVal(9.72f), this.pixVal(9.72f), this.pixVal(9.72f), this.pixVal(9.72f)) }, { "downloadpaused.dialog.closebutton", "Fermer" }, { "downloadpaused.dialog.retrybutton", "R\u00c9ESSAYER" }, { "airplanemode.dialog.title", "Mode avion" }, { "airplanemode.dialog.text", "Impossible de t\u00e9l\u00e9charger Word Wise pour ce livre car le mode avion est activ\u00e9. Voulez-vous d\u00e9sactiver le mode avion et reprendre le t\u00e9l\u00e9chargement\u00a0?" }, { "airplanemode.dialog.bounds", new Rectangle(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(223.94f), this.pixVal(101.9f)) }, { "airplanemode.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, { "airplanemode.dialog.text.border", BorderFactory.createEmptyBorder(this.pixVal(9.72f), this.pixVal(9.72f), this.pixVal(9.72f), this.pixVal(9.72f)) }, { "airplanemode.dialog.closebutton", "Fermer" }, { "airplanemode.dialog.offbutton", "D\u00c9SACTIVER" }, { "wifi.dialog.title", "Wi-Fi requis" }, { "wifi.dialog.text", "La mise \u00e0 jour gratuite n\u00e9cessaire pour activer Word Wise ne peut pas \u00eatre t\u00e9l\u00e9charg\u00e9e sans une connexion Wi-Fi. Souhaitez-vous vous connecter \u00e0 un r\u00e9seau Wi-Fi pour continuer le t\u00e9l\u00e9chargement\u00a0?" }, { "wifi.dialog.bounds", new Rectangle(this.pixVal(0.0f), this.pixVal(0.0f), this.pixVal(223.94f), this.pixVal(121.9f)) }, { "wifi.dialog.text.font", FontCache.getInstance().getFont("dialog", 0, 8) }, { "wifi.dialog.text.border", BorderFactory.createEmptyBorder(this.pixVal(9.72f), this.pixVal(9.72f), this.pixVal(9.72f), this.pixVal(9.72f)) }, { "wifi.dialog.closebutton", "Fermer" }, { "wifi.dialog.connectbutton", "SE CONNECTER" } };
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
