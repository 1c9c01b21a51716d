/*
 * Opens the shared KFT database when a user store event reports state 0, logging the change first
 * and then passing this listener to the user store service; events with any other state are
 * ignored.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.restricted.runtime.Framework;

public class KFTUserStoreListener implements UserStoreListener
{
  private static final Log LOG = Log.rP("KFTUserStoreListener");

  /**
   * The single "reason" field is filled with "UserStoreOnline" when the debug message is logged.
   */
  public static final LogMessage USER_STORE_ONLINE_MESSAGE = new LogMessage("KFTUserStoreOnline", new String[] { "reason" });

  public void a(UserStoreEvent event)
  {
    // State 0: the user store is online; initialize once, then stop listening
    if (0 == event.getState())
    {
      LOG.logDebug(USER_STORE_ONLINE_MESSAGE, new String[] { "UserStoreOnline" }, "Initializing KFT database as user store is online");
      // Opens the singleton, so later getInstance callers get this same opened database.
      KFTDatabase.getInstance().open();
      Framework.getService(UserStoreService.class).b(this);
    }
  }
}
