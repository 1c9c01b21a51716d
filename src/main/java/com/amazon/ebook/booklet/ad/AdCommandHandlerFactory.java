/*
 * Picks an ad command handler by exact match on the URI's decoded path, builds it so its
 * constructor parses the query, then keeps it only if its matches check passes; otherwise null is
 * returned. Paths compare by string equality, so "/buy/" or "/Buy" get no handler.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.util.log.Logger;

import java.net.URI;

public class AdCommandHandlerFactory
{
  private static final Logger logger = Logger.getInstance("AdCommandHandlerFactory");

  public static AdCommandHandler create(URI paramURI)
  {
    AdCommandHandler handler = null;
    String path = paramURI.getPath();
    if ("/details".equals(path)) {
      handler = new AdDetailsCommandHandler(paramURI);
    }
    else if ("/browser".equals(path)) {
      handler = new LaunchBrowserCommandHandler(paramURI);
    }
    else if ("/buy".equals(path)) {
      handler = new BuyCommandHandler(paramURI);
    }
    else if ("/cancel".equals(path)) {
      handler = new CancelCommandHandler(paramURI);
    }
    else if ("/purchased".equals(path)) {
      handler = new PurchasedCommandHandler(paramURI);
    }
    else if ("/purchase_canceled".equals(path)) {
      handler = new PurchaseCanceledCommandHandler(paramURI);
    }
    else if ("/viewSpecialOffers".equals(path)) {
      handler = new ViewSpecialOffersCommandHandler();
    }
    else if ("/viewPendingTransactions".equals(path)) {
      handler = new ViewPendingTransactionsCommandHandler();
    } else if (Logger.isDebugEnabled()) {
      logger.debug(new StringBuffer().append("No handler found for command ").append(paramURI.toString()).toString());
    }
    // A known path with a missing required parameter also gives null: "/buy?adId=a&asin=b" builds
    // a BuyCommandHandler, but matches fails without quantity.
    if ((handler != null) && (handler.matches(paramURI))) {
      return handler;
    }
    if (Logger.isDebugEnabled()) {
      logger.debug("Invalid URI for handler");
    }
    return null;
  }
}
