/*
 * Handles a /cancel ad command by reading adId, asin and requestId from the query; matches needs
 * all three non-empty, and execute reports an offline cancel for the request id and asin to the
 * registration controller.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.text.StringUtils;

import java.net.URI;

public class CancelCommandHandler
  implements AdCommandHandler
{
  public static final String CANCEL_PATH = "/cancel";
  private URI uri;
  private String adId;
  private String asin;
  private String requestId;

  public CancelCommandHandler(URI paramURI)
  {
    this.uri = paramURI;
    parseParams();
  }

  public void execute(StoreBooklet paramStoreBooklet)
  {
    // The second argument is always null here, and adId is checked by matches but not passed on.
    paramStoreBooklet.getState().getRegistrationController().onOfflineCancel(this.requestId, null, this.asin);
  }

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/cancel".equals(paramURI.getPath())))
    {
      if ((!StringUtils.isEmpty(this.adId)) && 
        (!StringUtils.isEmpty(this.asin)) && 
        (!StringUtils.isEmpty(this.requestId))) {
        return true;
      }
    }
    return false;
  }

  final void parseParams()
  {
    if (this.uri == null) {
      return;
    }
    UriQuery localUriQuery = new UriQuery(this.uri);

    this.adId = localUriQuery.getParam("adId");
    this.asin = localUriQuery.getParam("asin");
    this.requestId = localUriQuery.getParam("requestId");
  }

  /**
   * No slot id is parsed for this command, so this is always null.
   */
  public String getSlotId()
  {
    return null;
  }
}
