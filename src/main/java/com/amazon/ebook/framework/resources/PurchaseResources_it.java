/*
 * Italian texts for purchase flows: server and device errors, purchase limits, expired offers, the
 * offline order thank-you and cancellation screens, and the device registration prompt. Two XML
 * layout templates place named placeholders written as <% name %> at fixed coordinates. Those
 * placeholders are filled in separately from the keyed strings here, such as the thank-you
 * headline, message, links and cancel texts. Everything is reached through getContents.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/*
 * Purchase localization text
 */
public class PurchaseResources_it extends ListResourceBundle {
  /**
   * The texts use the typographic apostrophe (’) rather than the ASCII one. This matters for the
   * thank-you message, which is a MessageFormat pattern with {0,number,integer} for the number of
   * days: there, an ASCII apostrophe would start a quoted section and could keep the placeholder
   * from being replaced. In the thank-you template, the headline sits at (40,94) and the
   * subheadline at (40,120). The message goes in a 520 by 140 box at (40,170). The thumbnail is a
   * base64 GIF data URI at (40,340), with the deal title beside it at x 155. The cancel template
   * has only the headline, the message and the all-offers link. Both templates give their root a
   * defaultDiv of "offline", matching the single div they contain. Some placeholders, such as
   * customer-name in the headline, appear inside these keyed texts, so they also need replacing
   * after the text is inserted.
   */
  private static final Object contents[][] = {
    // Purchases
    {"purchase.general.server.error.title", "Errore" },
    {"purchase.general.server.error.msg", "Impossibile completare l’acquisto. Si sono verificati problemi tecnici. Riprovare più tardi." },
    {"purchase.general.device.error.title", "Errore" },
    {"purchase.general.device.error.msg", "Non siamo in grado di elaborare la richiesta. Riprovare più tardi." },
    {"purchase.limit.title", "Raggiunto limite acquisti" },
    {"purchase.limit.msg", "Impossibile completare l’acquisto. È stata raggiunta la quantità massima di acquisti consentita." },
    {"purchase.expired.offer.title", "Offerta scaduta" },
    {"purchase.expired.offer.msg", "Impossibile completare l’acquisto. L’offerta è scaduta" },
    {"purchase.offline.default.customer", "cliente" },
    {"purchase.offline.thankyou.msg", "Per completare l’ordine AmazonLocal, esegui la connessione a una rete wireless entro i prossimi {0,number,integer} giorni. Invieremo un voucher alla tua Home page e una notifica al tuo account e-mail non appena l’ordine verrà elaborato. Il voucher conterrà le istruzioni per attivare l’offerta." },
    {"purchase.offline.thankyou.pendingtext", "Hai altri ordini in sospeso. Clicca qui per vederli" },
    {"purchase.offline.thankyou.canceltext", "Hai acquistato per sbaglio? Annulla l’ordine" },
    {"purchase.offline.thankyou.headline", "<% customer-name %>, hai quasi terminato." },
    {"purchase.offline.thankyou.subheadline", "L’ordine sarà inserito al momento del collegamento wireless." },
    {"purchase.offline.alloffers.text", "Vedi tutte le offerte speciali" },
    {"purchase.offline.cancelled.headline", "Ordine annullato" },
    {"purchase.offline.cancelled.msg", "Annullamento dell’ordine completato per <% option-title %> da <% merchant-name %>. Nessun addebito effettuato sulla carta di credito." },

    // xml instructions
    {"purchase.offline.thankyou.template",
                 "<root version=\"2.0\" defaultDiv=\"offline\">" +
                 "<instructions><div name=\"offline\">" +
                 "<text x=\"40\" y=\"94\"><span size=\"+1\"><b><% thankyou-headline %></b></span></text>" +
                 "<text x=\"40\" y=\"120\"><span size=\"-2\"><% thankyou-subheadline %></span></text>" +
                 "<text x=\"40\" y=\"170\" width=\"520\" height=\"140\" lineSpacing=\"24\"><span size=\"-2\"><% thankyou-msg %></span></text>" +
                 "<image x=\"40\" y=\"340\" url=\"data:image/gif;base64,<% thumb-img %>\" />" +
                 "<text x=\"155\" y=\"356\" height=\"100\" width=\"400\" lineSpacing=\"24\"><span size=\"+1\"><b><% deal-title %></b></span><br/><span size=\"-2\"><i><% merchant-name %></i></span></text>" +
                 "<text x=\"95\" y=\"641\"><% view-pending-transactions-link %></text>" +
                 "<text x=\"347\" y=\"681\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text>" +
                 "<text x=\"166\" y=\"721\"><a href=\"<% cancel-link %>\"><% cancel-text %></a></text></div></instructions>" +
                 "</root>"},
    {"purchase.offline.cancel.template",
                 "<root version=\"2.0\" defaultDiv=\"offline\">" +
                 "<instructions><div name=\"offline\">" +
                 "<text x=\"40\" y=\"94\"><span size=\"+1\"><% cancelled-headline %></span></text>" +
                 "<text x=\"40\" y=\"138\" width=\"520\" height=\"200\" lineSpacing=\"24\"><span size=\"-2\"><% cancel-msg %></span></text>" +
                 "<text x=\"347\" y=\"665\"><a href=\"<% view-special-offers-link %>\"><% alloffers-text %></a></text></div></instructions>" +
                 "</root>" },

    // Device unregistered
    {"purchase.device.unregistered.title", "Registrazione necessaria "},
    {"purchase.device.unregistered.message", "Per acquistare le offerte speciali, è necessario innanzitutto registrare Kindle su un account Amazon."},
    {"purchase.device.unregistered.cancel", "annulla"},
    {"purchase.device.unregistered.register", "registra"},
  };

  /**
   * Returns the shared static array itself. ListResourceBundle reads it when the first lookup
   * happens.
   */
  protected Object[][] getContents()
  {
      return contents;
  }
}
