/*
 * Holds the French values shared across the book wizard: cover image size and padding, the
 * next-step button's label, font, size and border, the grayscale cover settings, and the titles,
 * messages and button labels of the error, partial-download, slow-network and network-error
 * dialogs. Every value is built once in the constructor and stored in the inherited
 * CONTENTS_DEFAULT table.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.apps.awt.Gap;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class BWCommonResources_fr extends KindleResourceBundle {
    public BWCommonResources_fr() {
        this.CONTENTS_DEFAULT = new Object[][]{{"CoverImage.dim", new Dimension(this.pixVal(67.92f), this.pixVal(101.89f))}, {"CoverImage.internal.padding", new Gap(this.pixVal(0.5f), this.pixVal(0.5f))}, {"description.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"ErrorDialog.title", "Erreur"}, {"ErrorDialog.message", "Une erreur inattendue s\u02bcest produite. Veuillez réessayer. Si le problème persiste, contactez le service client Amazon à l\u02bcadresse www.amazon.com/kindlesupport."}, {"ErrorDialog.yes.text", "OK"}, {"PartialDownloadErrorDialog.message", "Vous ne pouvez pas emprunter tous les livres sélectionnés pour le moment. Veuillez réessayer depuis la boutique Kindle. Si le problème persiste, veuillez contacter le service client Amazon à l\u02bcadresse www.amazon.com/devicesupport."}, {"SlowNetworkDialog.title", "Réseau lent"}, {"SlowNetworkDialog.message", "Impossible d\u02bcobtenir les données en raison de la lenteur du réseau"}, {"SlowNetworkDialog.yes.text", "OK"}, {"NetworkErrorDialog.title", "Erreur réseau"}, {"NetworkErrorDialog.message.long", "Une erreur réseau s\u02bcest produite. Veuillez vérifier votre connexion et réessayer."}, {"NetworkErrorDialog.message.short", "Veuillez vérifier votre connexion et réessayer."}, {"NetworkErrorDialog.yes.text", "OK"}, {"NextAction.button.text", "SUIVANT"}, {"NextAction.button.font", FontCache.getInstance().getFont("dialog", 0, 9)}, {"NextAction.button.dim", new Dimension(this.pixVal(257.43f), this.pixVal(27.66f))}, {"NextAction.button.default.border", BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(KindleColor.GRAY_06, this.pixVal(0.7f)), BorderFactory.createEmptyBorder(0, this.pixVal(12.91f), 0, this.pixVal(12.91f)))}, {"NextAction.button.xor.time", new Integer(400)}, {"CoverImage.info.icon.padding", new Integer(this.pixVal(4.0f))}, {"CoverImage.checkbox.icon.padding", new Integer(this.pixVal(2.1f))}, {"CoverImage.accessibility.label", "{0} par {1}"}, {"CoverImage.grayScale.width", new Integer(this.pixVal(120.0f))}, {"CoverImage.grayScale.height", new Integer(this.pixVal(120.0f))}, {"CoverImage.grayScale.quality", new Integer(this.pixVal(12.0f))}};
    }
}
