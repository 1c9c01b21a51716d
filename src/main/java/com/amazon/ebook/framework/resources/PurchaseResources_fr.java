/*
 * Holds French texts and markup templates for purchase flows. These include title-and-message
 * pairs for server, device, limit and expired-offer errors, the screens for an offline order's
 * thank-you and cancellation, and a registration prompt. The two templates embed <% name %> slots,
 * several of whose names echo entries here, such as thankyou-headline and cancel-msg. The headline
 * and the cancellation message carry their own slots for the customer, option and merchant names.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_fr extends ListResourceBundle {
	/**
	 * The thank-you message mixes the MessageFormat placeholder {0,number,integer} with French
	 * text. Its apostrophes are the typographic ’, which MessageFormat leaves alone, whereas an
	 * ASCII ' would open a quoted run and hide the placeholder. Given 7, it reads "dans les 7
	 * prochains jours". The templates are XML strings with escaped quotes that place text and
	 * image elements by x and y coordinates. Their image source is a base64 GIF data URI completed
	 * by the thumb-img slot.
	 */
	private static final Object[][] contents = {

		{"purchase.general.server.error.title", "Erreur"},
		{"purchase.general.server.error.msg", "Votre achat n’a pas pu aboutir. Nous rencontrons des difficultés techniques. Veuillez réessayer ultérieurement."},

		{"purchase.general.device.error.title", "Erreur"},
		{"purchase.general.device.error.msg", "Nous ne pouvons pas traiter votre demande. Veuillez réessayer ultérieurement."},

		{"purchase.limit.title", "Limite d’achats atteinte"},
		{"purchase.limit.msg", "Votre achat n’a pas pu aboutir car vous avez atteint le nombre maximal d’achats."},

		{"purchase.expired.offer.title", "Offre expirée"},
		{"purchase.expired.offer.msg", "Votre achat n’a pas pu aboutir car cette offre a expiré."},

		{"purchase.offline.default.customer", "client"},
		{"purchase.offline.thankyou.msg", "Pour finaliser votre commande AmazonLocal, connectez-vous à un réseau sans fil dans les {0,number,integer} prochains jours. Nous enverrons un bon de confirmation sur votre page d’accueil et une notification vous sera envoyée par e-mail une fois la commande traitée. Ce bon comportera les instructions sur la façon de faire valoir cette offre."},
		{"purchase.offline.thankyou.pendingtext", "Vous avez d’autres commandes en attente. Cliquez ici pour les afficher."},
		{"purchase.offline.thankyou.canceltext", "Vous avez lancé une commande par accident ? Annulez cette commande."},
		{"purchase.offline.thankyou.headline", "<% customer-name %>, vous avez presque fini."},
		{"purchase.offline.thankyou.subheadline", "Votre commande sera passée lorsque vous vous connecterez à un réseau sans fil."},
		{"purchase.offline.alloffers.text", "Afficher toutes les offres spéciales."},
		{"purchase.offline.cancelled.headline", "Commande annulée"},
		{"purchase.offline.cancelled.msg", "La commande suivante : <% option-title %> chez <% merchant-name %> a été annulée. Votre carte n’a pas été chargée."},

		{"purchase.offline.thankyou.template", "<root version=\"2.0\" defaultDiv=\"offline\"><instructions><div name=\"offline\"><text x=\"40\" y=\"94\"><span size=\"+1\"><b><% thankyou-headline %></b></span></text><text x=\"40\" y=\"120\"><span size=\"-2\"><% thankyou-subheadline %></span></text><text x=\"40\" y=\"170\" width=\"520\" height=\"140\" lineSpacing=\"24\"><span size=\"-2\"><% thankyou-msg %></span></text><image x=\"40\" y=\"340\" url=\"data:image/gif;base64,<% thumb-img %>\" /><text x=\"155\" y=\"356\" height=\"100\" width=\"400\" lineSpacing=\"24\"><span size=\"+1\"><b><% deal-title %></b></span><br/><span size=\"-2\"><i><% merchant-name %></i></span></text><text x=\"95\" y=\"641\"><% view-pending-transactions-link %></text><text x=\"347\" y=\"681\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text><text x=\"166\" y=\"721\"><a href=\"<% cancel-link %>\"><% cancel-text %></a></text></div></instructions></root>"},
		{"purchase.offline.cancel.template", "<root version=\"2.0\" defaultDiv=\"offline\"><instructions><div name=\"offline\"><text x=\"40\" y=\"94\"><span size=\"+1\"><% cancelled-headline %></span></text><text x=\"40\" y=\"138\" width=\"520\" height=\"200\" lineSpacing=\"24\"><span size=\"-2\"><% cancel-msg %></span></text><text x=\"347\" y=\"665\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text></div></instructions></root>"},

		{"purchase.device.unregistered.title", "Enregistrement obligatoire"},
		{"purchase.device.unregistered.message", "Pour accéder aux offres spéciales, vous devez d’abord enregistrer votre Kindle sur un compte Amazon."},
		{"purchase.device.unregistered.cancel", "annuler"},
		{"purchase.device.unregistered.register", "enregistrer"}
	};

	/**
	 * Returns the shared static array. ListResourceBundle reads it on the first lookup to build
	 * its key map, and a later duplicate key replaces an earlier one.
	 */
	protected Object[][] getContents() {
		return contents;
	}
}
