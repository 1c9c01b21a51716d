/*
 * Handles a /buy ad command: the constructor reads adId, asin, quantity and an optional slotId
 * from the query, matches demands the first three be non-empty, and execute passes them to the
 * registration controller's buy.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.text.StringUtils;

import java.net.URI;

public class BuyCommandHandler
  implements AdCommandHandler
{
  public static final String BUY_PATH = "/buy";
  private URI uri;
  private String adId;
  private String asin;
  private String quantity;
  private String slotId;

  public BuyCommandHandler(URI paramURI)
  {
    this.uri = paramURI;
    parseParams();
  }

  public void execute(StoreBooklet paramStoreBooklet)
  {
    // quantity must be a decimal int: a value such as "2" becomes 2, while "two" makes
    // Integer.parseInt throw NumberFormatException, which is not caught here.
    paramStoreBooklet.getState().getRegistrationController().buy(this.adId, this.asin, Integer.parseInt(this.quantity));
  }

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/buy".equals(paramURI.getPath())))
    {
      if ((!StringUtils.isEmpty(this.adId)) && 
        (!StringUtils.isEmpty(this.asin)) && 
        (!StringUtils.isEmpty(this.quantity))) {
        return true;
      }
    }
    return false;
  }

  public String getSlotId()
  {
    return this.slotId;
  }

  final void parseParams()
  {
    if (this.uri == null) {
      return;
    }
    UriQuery localUriQuery = new UriQuery(this.uri);

    this.adId = localUriQuery.getParam("adId");
    this.asin = localUriQuery.getParam("asin");
    this.quantity = localUriQuery.getParam("quantity");
    this.slotId = localUriQuery.getParam("slotId");
    // An empty slotId is stored as null, so getSlotId gives either a real id or null.
    if (StringUtils.isEmpty(this.slotId))
      this.slotId = null;
  }
}
