/*
 * Handles "/ensure_wifi_connection" URIs that carry a success URL, a failure URL and an optional
 * non-negative delay. When it runs, it first registers a page-load listener with the page manager.
 * It then asks the WifiConnectionController to request a connection with a WifiCallback. When the
 * controller reports connected or failed, the callback loads the matching URL, unless a new page
 * has started loading since the listener was registered. The listener is removed when the
 * controller calls onComplete. The callback refuses to prompt once the store is no longer ready,
 * and it can open the connection dialog on the AWT event thread.
 */
package com.amazon.ebook.booklet;

import com.amazon.ebook.action.PageManager;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.controller.WifiConnectionController;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.service.comm.ConnectionPrompt;
import com.amazon.ebook.util.UriQuery;
import com.amazon.ebook.util.log.Logger;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;

/*
* Flow for this guy
* 
* Parse the uri
* 
* Call ensureConnection passing a WifiConnectionController.ICallback
* and a WifiConnectionController
*
*/

public class EnsureWifiConnectionCommandHandler extends StoreCommandHandler
{
  private static final Logger log = Logger.getInstance("EnsureWifiConnectionCommandHandler");
  private static final String PATH = "/ensure_wifi_connection";

  /**
   * Delay used when the parameter is absent, unparseable or negative.
   */
  static final int DEFAULT_DELAY = 0;

  private final String successUrl;
  private final String failUrl;
  private final int delay;

  
  private EnsureWifiConnectionCommandHandler(String successUrl, String failUrl, int delay)
  {
    this.successUrl = successUrl;
    this.failUrl = failUrl;
    this.delay = delay;
  }

  protected void executeCommand(StoreBooklet book)
  {
    PageManager pageLoader = book.getState().getActionHandler().getPageManager();
    // The listener is registered before the connection is requested, so any page that starts
    // loading during the attempt is noticed; it stays registered until WifiCallback.onComplete
    // removes it.
    final PageLoadListener loadListener = new PageLoadListener(pageLoader);
    
    WifiConnectionController.ICallback callback = new WifiCallback(book, loadListener, successUrl, failUrl);

    ensureConnection(book.getState().getAccountController(), callback, delay);

  }

  /*
   * Do the actual call out to business logic layer.
   * 
   * @param controller Controller to use
   * @param callback Callback hook
   * @param delay Delay
   */
  void ensureConnection(WifiConnectionController controller,  WifiConnectionController.ICallback callback, int delay)
  {
    // Everything after this is driven by the controller calling back into WifiCallback with the
    // given delay.
    controller.requestConnection(callback,  delay);
  }

  public String getSuccessUrl() {
    return successUrl;
  }
  public String getFailUrl() {
    return failUrl;
  }

  public int getDelay() {
    return delay;
  }

  /*
   * Parse a URI into EnsureWifiConnectionCommandHandler if it is a valid command
   * 
   * @param uri URI in question
   * @return EnsureWifiConnection handler if valid, null otherwise
   */
  static EnsureWifiConnectionCommandHandler parse(URI uri)
  {
    if (!checkPath(uri, PATH, log))
      return null;

    UriQuery query = new UriQuery(uri);
    String successUrl = query.getParam("successUrl");
    String failUrl = query.getParam("failUrl");
    String delayString = query.getParam("delay");

    // Only an absent parameter is rejected here; an empty successUrl or failUrl is accepted.
    if (successUrl == null)
    {
      log.error("successUrl is required.");
      return null;
    }
    if (failUrl == null)
    {
      log.error("failUrl is required.");
      return null;
    }

    int delay = DEFAULT_DELAY;
    if (delayString != null)
    {
      try
      {
        // e.g. "delay=500" gives 500, "delay=-1" keeps 0, and "delay=x" is logged and keeps 0.
        int d = Integer.parseInt(delayString);
        if (d >= 0)
          delay = d;
      }
      catch (NumberFormatException e)
      {
        log.warnException("Delay parameter was invalid.  The default will be used.", e);
      }

    }

    return new EnsureWifiConnectionCommandHandler(successUrl, failUrl, delay);
  }


  
  public static CommandHandlerFactory createFactory()
  {
    return new CommandHandlerFactory(){
      public StoreCommandHandler createHandler(URI uri)
      {
        return EnsureWifiConnectionCommandHandler.parse(uri);
      }
    };
  }
  
  /**
   * Connection callback that turns the controller's outcome into navigation, held back by the
   * store's ready flag and by any page load seen by the listener.
   */
  private static class WifiCallback implements WifiConnectionController.ICallback
  {
    private static final Logger log = Logger.getInstance("EnsureWifiConnectionCommandHandler.WifiCallback");
    private final StoreBooklet booklet;
    private final PageLoadListener pageListener;
    private final String successUrl;
    private final String failUrl;

    WifiCallback(StoreBooklet booklet, PageLoadListener pageListener, String successUrl, String failUrl)
    {
      this.booklet = booklet;
      this.pageListener = pageListener;
      this.successUrl = successUrl;
      this.failUrl = failUrl;
    }


    @SuppressWarnings("unused")
    public void start()
    {
    }
    
    @SuppressWarnings("unused")
    public boolean shouldPrompt()
    {
      if (Logger.isDebugEnabled())
        log.debug("shouldProceed");

      // check to see if we left the Store while the request was in progress
      if (!booklet.getState().isReady())
      {
        if (Logger.isDebugEnabled())
          log.debug("Store is no longer active.  Aborting ensure connection.");
        // StoreBooklet.stop clears the ready flag, so once the store has stopped the controller is
        // told not to prompt.
        return false;
      }
      return true;
    }

    /*
     * @param url URL to load 
     */
    private void navigateTo(String url)
    {
      
      // When any page started loading after the command began, the result URL is dropped so the
      // newer navigation is not replaced.
      if (pageListener.loaded)
      {
        if (Logger.isDebugEnabled())
          log.debug("New page has loaded.  Ignoring request to navigate to URL as a result of connection attempt.");
      } else
      {
        booklet.getState().getActionHandler().loadUrl(url);
      }
    }
    
    @SuppressWarnings("unused")
    public void onConnected()
    {
      if (Logger.isDebugEnabled())
        log.debug("connectionCreated");
      navigateTo(successUrl);
    }

    @SuppressWarnings("unused")
    public void onFailed()
    {
      if (Logger.isDebugEnabled())
        log.debug("connectionFailed");
      navigateTo(failUrl);
    }

    public void showWifiDialog()
    {
      try
      {
        // Blocks the calling thread until the dialog request has run on the AWT event thread;
        // invokeAndWait throws an Error if called from that event thread itself.
        EventQueue.invokeAndWait(new Runnable()
        {
          public void run()
          {
            try
            {
              // A failure here is logged only when debug logging is on.
              booklet.getBookletContext().getConnectionService().ensureConnection(true, ConnectionPrompt.DIRECT);
            }
            catch (CommunicationException e)
            {
              if (Logger.isDebugEnabled())
                log.debugException("Request to ensureConnection with prompt DIRECT failed.", e);
            }
          }
        });
      }
      catch (InterruptedException e)
      {
        log.logException(LogLevel.ERROR, null, "InterruptedException thrown when displaying ensureConnection dialog.", e);
        // Restores the interrupt flag that catching InterruptedException cleared, so code further
        // up can still see it.
        Thread.currentThread().interrupt();
      }
      catch (InvocationTargetException e)
      {
        log.logException(LogLevel.ERROR, null, "InvocationTargetException thrown when displaying ensureConnection dialog.", e);
      }
    }

    /**
     * After this the page manager no longer notifies the listener, so loaded stops changing.
     */
    public void onComplete()
    {
      // unregister page loader
      pageListener.unregister();
    }

    @SuppressWarnings("unused")
    public void onCancelled()
    {
    }
  }

  /**
   * Non-static inner class that adds itself to the page manager in its constructor and flips
   * loaded on the first page-loading event.
   */
  private class PageLoadListener extends com.amazon.ebook.action.PageManager.PageLoadListener
  {
    /**
     * Volatile because onPageLoading writes it and WifiCallback.navigateTo reads it, which may
     * happen on different threads.
     */
    volatile boolean loaded = false;
    final PageManager pageLoader;
    
    public PageLoadListener(PageManager pageManager)
    {
      pageLoader = pageManager;
      pageManager.addPageLoadListener(this);
    }


    public void onPageLoading()
    {
      loaded = true;
    }

    void unregister()
    {
      pageLoader.removePageLoadListener(this);
    }
  }

  
}
