/*
 * Handles a /browser ad command: the query gives adId, url and an optional slotId, matches needs
 * adId and url non-empty, and execute records a click for the ad, then posts a booklet event of
 * type 101 carrying a BrowserLaunchRequest for the url.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.ad.AdItem;
import com.amazon.ebook.framework.ad.AdMetrics;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.BrowserLaunchRequest;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;
import com.amazon.ebook.util.text.StringUtils;

import java.net.URI;

public class LaunchBrowserCommandHandler
  implements AdCommandHandler
{
  private static final Logger logger = LoggerFactory.getLogger("LaunchBrowserCommandHandler");

  private static final String AD_ID_KEY = "adId";

  private static final String URL_KEY = "url";

  public static final String BROWSER_PATH = "/browser";

  private static final ErrorCode LAUNCH_ERROR = new ErrorCode("LaunchBrowserCmdError", null);
  private URI uri;
  private String adId;
  /**
   * Ad version sent with the click metric: 1 from parseParams, replaced by the AdItem's version
   * when the booklet's ads hold one for adId.
   */
  private long version;
  private String url;
  private String slotId;

  private LaunchBrowserCommandHandler()
  {
  }

  public LaunchBrowserCommandHandler(URI paramURI)
  {
    this.uri = paramURI;
    parseParams();
  }

  public void execute(StoreBooklet paramStoreBooklet)
  {
    BrowserLaunchRequest localBrowserLaunchRequest = new BrowserLaunchRequest(this.url, null, true, true, false);

    BookletEvent localBookletEvent = paramStoreBooklet.getBookletContext().getBookletServices().createEvent(101, localBrowserLaunchRequest, true);

    // If the ad is unknown the version stays as it was, 1 for a fresh handler; a repeated execute
    // keeps any version set by an earlier run.
    AdItem localAdItem = paramStoreBooklet.getBookletContext().getAds().get(this.adId);
    if (localAdItem != null) {
      this.version = localAdItem.getVersion();
    }
    try
    {
      // The click is recorded before the post, so it counts even when posting the event fails; a
      // failure is only logged under LaunchBrowserCmdError.
      AdMetrics.recordClick(this.adId, this.version);
      paramStoreBooklet.getBookletContext().getBookletServices().postEvent(localBookletEvent);
    } catch (BookletException localBookletException) {
      logger.errorEvent(LAUNCH_ERROR, null, "Error posting open browser event", localBookletException);
    }
  }

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/browser".equals(paramURI.getPath())))
    {
      if ((!StringUtils.isEmpty(this.adId)) && 
        (!StringUtils.isEmpty(this.url))) {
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

    this.version = 1L;

    this.adId = localUriQuery.getParam("adId");
    this.url = localUriQuery.getParam("url");
    this.slotId = localUriQuery.getParam("slotId");
    // An empty slotId becomes null, so getSlotId gives a real id or null.
    if (StringUtils.isEmpty(this.slotId))
      this.slotId = null;
  }
}
