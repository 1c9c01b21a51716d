/*
 * Handles a /purchase_canceled ad command: matches needs non-empty orderId and requestId from the
 * query, and execute reports an online cancel of that order and request to the registration
 * controller; asin is parsed by the base class but not needed.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.text.StringUtils;

import java.net.URI;

public class PurchaseCanceledCommandHandler extends OrderCommandHandler
  implements AdCommandHandler
{
  public static final String PURCHASE_CANCELED_PATH = "/purchase_canceled";

  public PurchaseCanceledCommandHandler(URI paramURI)
  {
    super(paramURI);
  }

  public void execute(StoreBooklet paramStoreBooklet)
  {
    paramStoreBooklet.getState().getRegistrationController().onOnlineCancel(this.orderId, this.requestId);
  }

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/purchase_canceled".equals(paramURI.getPath())))
    {
      if ((!StringUtils.isEmpty(this.orderId)) && 
        (!StringUtils.isEmpty(this.requestId))) {
        return true;
      }
    }
    return false;
  }

  public String getSlotId()
  {
    return null;
  }
}
