/*
 * Handles a /viewSpecialOffers command, which reads no query parameters: matches checks only the
 * path, and execute posts a booklet event of type 153 with no payload.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;

import java.net.URI;

public class ViewSpecialOffersCommandHandler
  implements AdCommandHandler
{
  private static final Logger logger = LoggerFactory.getLogger("ViewSpecialOffersCommandHandler");
  private static final ErrorCode VIEW_ADS_LIST_FAILURE = new ErrorCode("PostViewAdsListEventFailure", null);

  public static final String VIEW_SPECIAL_OFFERS_PATH = "/viewSpecialOffers";

  public void execute(StoreBooklet paramStoreBooklet)
  {
    // A BookletException from creating or posting the event is logged under
    // PostViewAdsListEventFailure with an empty message and not passed to the caller.
    try
    {
      BookletEvent localBookletEvent = paramStoreBooklet.getBookletContext().getBookletServices().createEvent(153, null, true);
      paramStoreBooklet.getBookletContext().getBookletServices().postEvent(localBookletEvent);
    }
    catch (BookletException localBookletException)
    {
      logger.errorEvent(VIEW_ADS_LIST_FAILURE, null, "", localBookletException);
    }
  }

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/viewSpecialOffers".equals(paramURI.getPath()))) {
      return true;
    }
    return false;
  }

  /**
   * This command carries no slot id, so this is always null.
   */
  public String getSlotId()
  {
    return null;
  }
}
