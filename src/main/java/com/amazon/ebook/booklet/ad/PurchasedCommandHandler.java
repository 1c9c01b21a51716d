/*
 * Handles a /purchased ad command: matches needs orderId, asin and requestId all non-empty, and
 * execute hands the three to the registration controller's recordPurchase. getSlotId always gives
 * null, since no slot id is parsed.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.text.StringUtils;

import java.net.URI;

public class PurchasedCommandHandler extends OrderCommandHandler
  implements AdCommandHandler
{
  public static final String PURCHASED_PATH = "/purchased";

  public PurchasedCommandHandler(URI paramURI)
  {
    super(paramURI);
  }

  public void execute(StoreBooklet paramStoreBooklet)
  {
    paramStoreBooklet.getState().getRegistrationController().recordPurchase(this.orderId, this.asin, this.requestId);
  }

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/purchased".equals(paramURI.getPath())))
    {
      if ((!StringUtils.isEmpty(this.orderId)) && 
        (!StringUtils.isEmpty(this.asin)) && 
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
