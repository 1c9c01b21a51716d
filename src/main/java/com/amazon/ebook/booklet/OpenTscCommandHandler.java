/*
 * Turns an /open_tsc command URI into a handler that opens a content preview: fromUri checks the
 * path and reads the title and contentKey query parameters, and executeCommand logs an OPEN_TSC
 * event, then posts a booklet event of type 105 carrying a PreviewRequest built from those values.
 * factory wraps fromUri so the handler can be registered wherever a CommandHandlerFactory is
 * accepted.
 */
package com.amazon.ebook.booklet;

import com.amazon.ebook.booklet.reader.preview.PreviewRequest;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;

public class OpenTscCommandHandler extends StoreCommandHandler
{
  private static Logger LOG = Logger.getInstance("OpenTSCCommandHandler");
  private static final String OPEN_TSC_PATH = "/open_tsc";
  private final String title;
  private final String contentKey;
  /**
   * Built lazily by toString and then reused; title and contentKey are final, so the cached text
   * cannot go stale.
   */
  private String description;

  private OpenTscCommandHandler(String paramTitle, String paramContentKey)
  {
    this.title = paramTitle;
    this.contentKey = paramContentKey;
  }

  public String getTitle()
  {
    return this.title;
  }

  public String getContentKey()
  {
    return this.contentKey;
  }

  protected void executeCommand(StoreBooklet paramStoreBooklet)
  {
    // The log entry carries the content key and the current time in milliseconds.
    StoreBooklet.getLog().infoEvent(LogLevel.OPEN_TSC, new String[] { this.contentKey, String.valueOf(System.currentTimeMillis()) }, null);

    postOpenPreviewEvent(paramStoreBooklet.getBookletContext().getBookletServices());
  }

  void postOpenPreviewEvent(BookletServices paramBookletServices)
  {
    PreviewRequest localPreviewRequest = new PreviewRequest(this.contentKey, this.title, null);

    BookletEvent localBookletEvent = paramBookletServices.createEvent(105, localPreviewRequest, true);
    try
    {
      paramBookletServices.postEvent(localBookletEvent);
    }
    catch (BookletException localBookletException)
    {
      // A failed post is only logged with the event's text; no error reaches the caller.
      LOG.errorEvent(LogLevel.OPEN_PREVIEW_FAILED, new String[] { localBookletEvent.toString() }, "Exception when posting OPEN_PREVIEW event.", localBookletException);
    }
  }

  public String toString()
  {
    if (this.description == null) {
      this.description = new StringBuffer("OpenTSCCommandHandler:contentKey=").append(this.contentKey).append(", title=").append(this.title).toString();
    }
    return this.description;
  }

  static OpenTscCommandHandler fromUri(URI paramURI)
  {
    // A URI that checkPath rejects yields null.
    if (!checkPath(paramURI, "/open_tsc", LOG))
      return null;
    UriQuery localUriQuery = new UriQuery(paramURI);

    String title = localUriQuery.getParam("title");
    String contentKey = localUriQuery.getParam("contentKey");
    // contentKey is mandatory: null or empty yields null, while a missing title only warns and the
    // handler keeps a null title.
    if ((contentKey == null) || (contentKey.length() == 0)) {
      LOG.error("contentKey is required.");
      return null;
    }
    if (title == null) {
      LOG.warn("Title was not provided.");
    }
    return new OpenTscCommandHandler(title, contentKey);
  }

  public static CommandHandlerFactory factory()
  {
    return new CommandHandlerFactory()
    {
      public StoreCommandHandler createHandler(URI paramURI) {
        return OpenTscCommandHandler.fromUri(paramURI);
      }
    };
  }
}
