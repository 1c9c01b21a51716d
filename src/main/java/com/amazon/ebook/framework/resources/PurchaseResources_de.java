/*
 * Holds German texts for purchase flows: error titles and messages, offline thank-you and
 * cancellation wording, registration prompts, and two page templates for the offline screens. The
 * templates are layout markup that places each text and image at fixed x and y positions. The
 * templates and several messages contain <% name %> placeholders that are not filled in here. The
 * thank-you message takes the day count as a MessageFormat integer argument.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class PurchaseResources_de extends ListResourceBundle
{
  /**
   * Placeholder names such as customer-name, thumb-img, cancel-link and view-special-offers-link
   * are left as literal text, so each must keep its exact spelling. thumb-img sits after a
   * data:image/gif;base64, prefix, so its value must be base64-encoded GIF data. In the
   * MessageFormat message, a single quote starts quoted text, so any apostrophe added to the
   * German would need doubling. Long values are joined with +, which yields one constant string.
   */
  private static final Object[][] CONTENTS =
  {
    // server-error exception
    {"purchase.general.server.error.title","Fehler"},
    {"purchase.general.server.error.msg","Ihr Einkauf konnte nicht abgeschlossen werden. Es liegt ein technisches Problem vor. Bitte versuchen Sie es später erneut."},

    // device-error exception
    {"purchase.general.device.error.title","Fehler"},
    {"purchase.general.device.error.msg","Ihre Anfrage konnte nicht verarbeitet werden. Bitte versuchen Sie es später erneut."},

    // purchase limit exception
    {"purchase.limit.title","Einkaufsobergrenze erreicht"},
    {"purchase.limit.msg","Ihr Einkauf konnte nicht abgeschlossen werden. Sie haben die maximale Anzahl an Produkten erreicht."},

    // offer-expired exception
    {"purchase.expired.offer.title","Angebot abgelaufen"},
    {"purchase.expired.offer.msg","Ihr Einkauf konnte nicht abgeschlossen werden. Dieses Angebot ist nicht mehr gültig."},
	
    // Default customer name
    {"purchase.offline.default.customer","Kunde"},

    // offline thank-you msg; {0} is the number of days left to connect
    {"purchase.offline.thankyou.msg","Um Ihre AmazonLocal-Bestellung abzuschließen, stellen Sie innerhalb " +
    		"der nächsten {0,number,integer} Tage eine WLAN-Verbindung her. Sobald Ihre Bestellung bearbeitet " +
    		"wurde, senden wir Ihnen einen Gutschein zu Ihrer Startseite und eine Benachrichtung zu Ihrem " +
    		"E-Mail-Konto. Der Gutschein enthält Anweisungen, wie er einzulösen ist."},

    // text for the link to the open purchase transactions
    {"purchase.offline.thankyou.pendingtext","Sie haben weitere offene Bestellungen. Klicken Sie hier, um sie anzuzeigen"},

    // cancel purchase text
    {"purchase.offline.thankyou.canceltext","Versehentlich gekauft? Diese Bestellung stornieren"},

    // thank-you msg components
    {"purchase.offline.thankyou.headline","<% customer-name %>, Sie sind fast fertig."},
    {"purchase.offline.thankyou.subheadline","Ihre Bestellung wird aufgegeben, sobald Sie mit dem drahtlosen Netzwerk verbunden sind."},
    {"purchase.offline.alloffers.text","Alle Sonderangebote"},
    {"purchase.offline.cancelled.headline","Bestellung storniert"},
    {"purchase.offline.cancelled.msg",
         "Ihre Bestellung für <% option-title %> von <% merchant-name %> wurde erfolgreich storniert. " +
         "Ihre Kreditkarte wurde nicht belastet."},

    // offline page templates
    {"purchase.offline.thankyou.template",
         "<root version=\"2.0\" defaultDiv=\"offline\">" +
            "<instructions>" +
                "<div name=\"offline\">" +
                    "<text x=\"40\" y=\"94\"><span size=\"+1\"><b><% thankyou-headline %></b></span></text>" +
                    "<text x=\"40\" y=\"120\"><span size=\"-2\"><% thankyou-subheadline %></span></text>" +
                    "<text x=\"40\" y=\"170\" width=\"520\" height=\"140\" lineSpacing=\"24\"><span size=\"-2\"><% thankyou-msg %></span></text>" +
                    "<image x=\"40\" y=\"340\" url=\"data:image/gif;base64,<% thumb-img %>\" />" +
                    "<text x=\"155\" y=\"356\" height=\"100\" width=\"400\" lineSpacing=\"24\"><span size=\"+1\"><b><% deal-title %></b></span><br/><span size=\"-2\"><i><% merchant-name %></i></span></text>" +
                    "<text x=\"95\" y=\"641\"><% view-pending-transactions-link %></text>" +
                    "<text x=\"347\" y=\"681\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text>" +
                    "<text x=\"166\" y=\"721\"><a href=\"<% cancel-link %>\"><% cancel-text %></a></text>" +
                "</div>" +
            "</instructions>" +
        "</root>"},

    {"purchase.offline.cancel.template",
        "<root version=\"2.0\" defaultDiv=\"offline\">" +
            "<instructions>" +
                "<div name=\"offline\">" +
                    "<text x=\"40\" y=\"94\"><span size=\"+1\"><% cancelled-headline %></span></text>" +
                    "<text x=\"40\" y=\"138\" width=\"520\" height=\"200\" lineSpacing=\"24\"><span size=\"-2\"><% cancel-msg %></span></text>" +
                    "<text x=\"347\" y=\"665\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text>" +
                "</div>" +
            "</instructions>" +
        "</root>"},

    // device not registered
    {"purchase.device.unregistered.title","Anmeldung erforderlich"},
    {"purchase.device.unregistered.message","Um Sonderangebote kaufen zu können, müssen Sie Ihren Kindle zuerst in einem Amazon-Konto anmelden."},
    {"purchase.device.unregistered.cancel","Abbrechen"},
    {"purchase.device.unregistered.register", "Anmelden"},
  };

  /**
   * Returns the private array, so a lookup gives back each message or template exactly as written,
   * with its placeholders still in place.
   */
  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
