/*
 * Handles a /details ad command: the adId query parameter is parsed into slotId, and execute, when
 * that is present, has wireless turned on, records an "ad banner" action and asks the action
 * handler to open the ad's details. matches checks only the path, so a details URI without adId
 * still gets a handler, and execute then just logs an error.
 */
package com.amazon.ebook.booklet.ad;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.DeviceMode;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;

public class AdDetailsCommandHandler
  implements AdCommandHandler
{
  private static final Logger logger = Logger.getInstance("AdDetailsCommandHandler");

  public static final String DETAILS_PATH = "/details";
  private URI uri;
  private String slotId;

  private AdDetailsCommandHandler()
  {
  }

  public AdDetailsCommandHandler(URI paramURI)
  {
    this.uri = paramURI;
    parseParams();
  }

  public void execute(StoreBooklet paramStoreBooklet)
  {
    if (this.slotId != null)
    {
      ThreadPool localTaskRunner = ThreadPool.getInstance();
      // Wireless is turned on by a task handed to the shared ThreadPool, before the details are
      // opened.
      WirelessEnableTask localWirelessEnableTask = new WirelessEnableTask(paramStoreBooklet.getBookletContext());
      localTaskRunner.submit(localWirelessEnableTask, "AdDetailsWirelessOn");

      StoreBooklet.metrics.recordAction("ad banner");

      paramStoreBooklet.getState().getActionHandler().openAdDetails(this.slotId);
    }
    else
    {
      logger.error(new StringBuffer().append("Details not viewable, ad does not exist: ").append(this.slotId).toString());
    }
  }

  public boolean matches(URI paramURI)
  {
    if ((paramURI != null) && ("/details".equals(paramURI.getPath()))) {
      return true;
    }
    return false;
  }

  public String getSlotId()
  {
    return null;
  }

  final void parseParams()
  {
    // With no URI, as with the private constructor, slotId stays null.
    if (this.uri == null) {
      return;
    }
    UriQuery localUriQuery = new UriQuery(this.uri);

    this.slotId = localUriQuery.getParam("adId");
  }

  private class WirelessEnableTask
    implements Runnable
  {
    private BookletContext bookletContext;

    public WirelessEnableTask(BookletContext paramBookletContext)
    {
      this.bookletContext = paramBookletContext;
    }

    public void run()
    {
      // On a managed device whose policy disables wireless toggling, the policy's message is shown
      // and wireless is left as it is.
      if ((this.bookletContext.getDevice().getMode() == DeviceMode.MANAGED) && 
        (this.bookletContext.getPolicies().isEnabled("device.policy.action.togglewireless.disabled")))
      {
        String message = this.bookletContext.getPolicies().getString("device.policy.action.settings.wifisettings.disabled");

        this.bookletContext.getUIManager().showMessage(new ViewMessage(message, 0));
        return;
      }
      this.bookletContext.getWirelessManager().setWirelessEnabled(true);
    }
  }
}
