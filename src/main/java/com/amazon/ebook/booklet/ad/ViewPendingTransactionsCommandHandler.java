/*
 * Handles a /viewPendingTransactions command, which takes no query parameters: matches checks only
 * the path, and execute posts a booklet event of type 154 with no payload.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;

import java.net.URI;

public class ViewPendingTransactionsCommandHandler
  implements AdCommandHandler
{
  private static final Logger logger = LoggerFactory.getLogger("ViewPendingTransactionsCommandHandler");
  private static final ErrorCode VIEW_FAILURE = new ErrorCode("PostViewPendingTransactionsFailed", null);

  public static final String VIEW_PENDING_TRANSACTIONS_PATH = "/viewPendingTransactions";

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/viewPendingTransactions".equals(paramURI.getPath()))) {
      return true;
    }
    return false;
  }

  public void execute(StoreBooklet paramStoreBooklet)
  {
    // A BookletException from this block is caught and logged under
    // PostViewPendingTransactionsFailed with an empty message, so the caller sees no error.
    try
    {
      BookletEvent localBookletEvent = paramStoreBooklet.getBookletContext().getBookletServices().createEvent(154, null, true);
      paramStoreBooklet.getBookletContext().getBookletServices().postEvent(localBookletEvent);
    }
    catch (BookletException localBookletException)
    {
      logger.errorEvent(VIEW_FAILURE, null, "", localBookletException);
    }
  }

  /**
   * No slot id applies to this command; always null.
   */
  public String getSlotId()
  {
    return null;
  }
}
