/*
 * Wires a footer scrubber, a page flip chrome provider and a BEV panel into the reader for each
 * shown book, and removes them again when that book closes. initialize stores the SDK, and every
 * later call reaches the reader through it. onOpenBook calls prepareBook, which installs a
 * provisional swipe action and, for books without scrubber support, a progress bar. onBookShown
 * calls openBook, which builds the scrubber pieces, hides the saved progress bar and binds the
 * real swipe action; onCloseBook calls closeBook, which reverses this. Iterator callbacks go to
 * ReadingScrubberIteratorController through the same ScrubberState. BevPanelAction opens the BEV
 * with JSON reader data, and BevEventListener handles the events the BEV sends back.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetKwisUtils;
import com.amazon.ebook.booklet.reader.impl.ui.ProgressBarImpl;
import com.amazon.ebook.booklet.reader.plugin.jit.JITTPermanentState;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.FooterScrubber;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.IteratorEventHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.DisplayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.fastmetrics.FastMetricsConstants;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.util.MetricsPublisherUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * openBook, closeBook and onIteratorShown synchronize on the controller, and the progress bar
 * restore that closeBook may post takes the same lock, so these steps never interleave with one
 * another.
 */
public class ReadingScrubberController extends ReaderPlugin
  implements IteratorEventHandler, PowerManagementStateListener, CloseBookHandler<Book>, OpenBookHandler<Book>, ShownBookHandler<Book>
{
  private static final Log LOG = Log.getLog("ReadingScrubberController");

  /**
   * Shared with iteratorController: the book, SDK, footer scrubber, chrome provider, saved
   * progress bar and the scrubbing, BEV and JIT flags all live here.
   */
  private final ScrubberState scrubberState;

  private final ReadingScrubberIteratorController iteratorController;

  public ReadingScrubberController()
  {
    scrubberState = new ScrubberState();
    iteratorController = new ReadingScrubberIteratorController(scrubberState);
  }

  /**
   * Runs when a book is shown. The book is recorded before the support check, so closeBook can
   * later tell whether a close belongs to the current book, even for a book without scrubber
   * support.
   */
  public synchronized void openBook(Book book)
  {
    scrubberState.setBook(book);

    // The registry still holds the previous book's footer scrubber, if any; without this a stale
    // scrubber would stay registered next to the new one.
    if (scrubberState.getFooterScrubber() != null) {
        scrubberState.getReaderSdk().getHandlerRegistry().unregister(scrubberState.getFooterScrubber());
    }

    // Books without scrubber support get a null chrome provider and none of the swipe, handler or
    // power listener setup below.
    if (!ReaderUtils.supportsScrubber(book))
    {
      scrubberState.setChromeProvider((ChromeScrubberProvider) null);
      return;
    }

    // A single BevPanelAction is handed to both the footer scrubber and the chrome provider, so
    // the BEV opens the same way from either one.
    BevPanelAction bevAction = new BevPanelAction();
    scrubberState.setFooterScrubber(new FooterScrubber(scrubberState.getReaderSdk(), bevAction));
    // The chrome provider's page flip action posts this book's footer scrubber.
    scrubberState.setChromeProvider(new ChromeScrubberProvider(scrubberState.getFooterScrubber().createPostDialogAction(), bevAction, scrubberState.getReaderSdk()));

    scrubberState.getReaderSdk().getHandlerRegistry().register(scrubberState.getFooterScrubber());

    // Save the current progress bar and clear it
    scrubberState.setSavedState(scrubberState.getReaderSdk().getReaderUi().getProgressBar());
    scrubberState.getReaderSdk().getReaderUi().setProgressBar(null);

    // The footer changes are queued on the SDK rather than run inline. The sample indicator
    // appears only for sample books outside demo mode, and refreshFooter comes last so the footer
    // repaints with both changes.
    scrubberState.getReaderSdk().invokeLater(new Runnable()
    {
      @Override
      public void run()
      {
        scrubberState.getReaderSdk().getReaderUi().setFooterEnabled(true);

        if (!DemoUtils.isDemoMode() && scrubberState.getReaderSdk().getBookContext().getBookInfo().isSample())
        {
          ContentPanel panel = (ContentPanel) scrubberState.getReaderSdk().getReaderUi().getContentPanel();
          panel.showSampleIndicator();
        }

        scrubberState.getReaderSdk().getReaderUi().refreshFooter();
      }
    });

    scrubberState.getChromeProvider().init();

    // Bind the footer swipe to the page flip action
    ContentPanel panel = (ContentPanel) scrubberState.getReaderSdk().getReaderUi().getContentPanel();
    // With no content panel, the swipe stays unbound and the scrubbing flag is left as
    // prepareBook's swipe may have set it.
    if (panel != null)
    {
      // A footer swipe records the same action in three metrics systems and then runs the chrome
      // provider's page flip action with a null event.
      AbstractAction swipeAction = new AbstractAction()
      {
        @Override
        public void actionPerformed(ActionEvent event)
        {
          DeviceMetricsCapture.capture("RdrScrubberOpen", "FooterActionSwipe", 1, false);
          MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.FOOTER_NAVIGATION, "FooterActionSwipe");
          FastMetricsUtils.recordAction(
                  (String) FastMetricsConstants.LABELS.get("chrome.footer.action.swipe.label"),
                  "Reader",
                  "Swipe",
                  "null");
          scrubberState.getChromeProvider().getPageFlipAction().actionPerformed(null);
        }
      };

      panel.setSwipeAction(swipeAction);

      // Re-fire a swipe that was requested before the action was bound
      if (scrubberState.isScrubberRequested())
      {
        scrubberState.getReaderSdk().invokeLater(new Runnable()
        {
          @Override
          public void run()
          {
            swipeAction.actionPerformed(null);
          }

        });
      }
      
      // Clears the flag that prepareBook's provisional swipe action sets, now that the real swipe
      // action is bound.
      scrubberState.setScrubbing(false);
    }
    ((EventManager)scrubberState.getReaderSdk().getEventManager()).addHandler((EventHandler) this);

    // Register for PSEs
    PowerService service = (PowerService) scrubberState.getReaderSdk().getService(PowerService.class);
    if (service != null)
    {
      service.addListener(this);
    }
    else
    {
      LOG.log(Log.ERROR, new String[] { "PowerService" }, "Couldn't add listener");
    }
  }

/**
 * Clears the scrubbing flag for every close; the rest runs only for a supported book that is still
 * the current one.
 */
public synchronized void closeBook(final Book book, boolean closeException)
  {
    scrubberState.setScrubbing(false);

    if (!ReaderUtils.supportsScrubber(book))
    {
      return;
    }

    // A close for a book that is no longer current is ignored, so it cannot tear down the footer
    // scrubber of a newer book.
    if (scrubberState.getBook() != book)
    {
      return;
    }
    scrubberState.getReaderSdk().getHandlerRegistry().unregister(scrubberState.getFooterScrubber());

    // This needs to happen on the EDT
   
    Runnable updateUI = new Runnable()
    {
        @Override
        public void run()
        {
          // Restore the saved progress bar
          synchronized(ReadingScrubberController.this)
          {
            // Don't update the progress bar if this book isn't current
            if (scrubberState.getBook() == book)
            {
              scrubberState.getReaderSdk().getReaderUi().setProgressBar(scrubberState.getProgressBar());
            }
          }
        }
    };

    // On the EDT the restore runs inline; from any other thread it is posted.
    if (EventQueue.isDispatchThread())
    {
      updateUI.run();
    }
    else
    {
      SwingUtilities.invokeLater(updateUI);
    }

    //Reset chrome state
    ContentPanel panel = (ContentPanel) scrubberState.getReaderSdk().getReaderUi().getContentPanel();
    // Drops the swipe binding so a footer swipe no longer reaches this book's chrome provider.
    if (panel != null)
    {
      panel.setSwipeAction(null);
    }

    // Unregister from PSEs
    PowerService service = (PowerService) scrubberState.getReaderSdk().getService(PowerService.class);
    if (service != null)
    {
      service.removeListener(this);
    }
    else
    {
      LOG.log(Log.ERROR, new String[] { "PowerService" }, "Couldn't remove listener");
    }
  }

  /**
   * Must run before any book event, because every other method reaches the reader through the SDK
   * stored here.
   */
  protected void initialize(ReaderSDK readingSDK)
    throws BookException
  {
    scrubberState.setReaderSdk(readingSDK);
    readingSDK.getHandlerRegistry().register(this);
  }

  /**
   * Only the controller is unregistered; openBook and closeBook handle the footer scrubber
   * registration.
   */
  protected void destroy()
  {
    //Don't unregister scrubber here, we reregister each time a book opens.

    scrubberState.getReaderSdk().getHandlerRegistry().unregister(this);
  }

  protected void initializeContent(ReaderContentSDK contentSDK) throws BookException {}

  protected void destroyContent() {}

  public String getName()
  {
    return "ScrubberPlugin";
  }

  public ReaderSDK getSdk()
  {
    return scrubberState.getReaderSdk();
  }

  @Override
  public int getIteratorPriority()
  {
    return 300;
  }

  @Override
  public long getIteratorDelay()
  {
    return 100L;
  }

  /**
   * Runs on onOpenBook. Until openBook binds the real action, a swipe here only sets the scrubbing
   * flag, which also stops onScrubPosition from showing the scrubber.
   */
  public void prepareBook(Book book, boolean onCreate)
    throws EventInvalidException
  { 
    //Add swipe handler
    ContentPanel contentPanel = (ContentPanel) scrubberState.getReaderSdk().getReaderUi().getContentPanel();
    contentPanel.setSwipeAction(new AbstractAction()
    {
      @Override
      public void actionPerformed(ActionEvent event)
      {
        scrubberState.setScrubbing(true);
      }
    });
        
    // The compact layout flag is recomputed for each prepared book.
    scrubberState.setLayoutFlag(ReaderUtils.isCompactLayout(scrubberState.getReaderSdk().getBookContext()));

    // Books without scrubber support get a ProgressBarImpl here, since openBook returns early for
    // them and leaves the progress bar untouched.
    if (!ReaderUtils.supportsScrubber(book))
    {
      scrubberState.getReaderSdk().getReaderUi().setProgressBar(new ProgressBarImpl(scrubberState.getReaderSdk(), true));
    }
  }

  @Override
  public void onIteratorDismissed()
  {
    iteratorController.dismissScrubber();
  }

  @Override
  public void onIteratorCancelled()
  {
    iteratorController.cancelScrubber();
  }

  /**
   * Shown positions go to the iterator controller, which shows the scrubber only when the
   * scrubbing flag is false.
   */
  @Override
  public synchronized void onIteratorShown(int x, int y, Position position)
  {
    iteratorController.onScrubPosition(x, y, position);
  }

  /**
   * Acts only on the "outOfScreenSaver" state: it hides the page flip chrome, closes an open BEV,
   * and then resets the chrome provider's state even when neither was open.
   */
  public void onPowerEvent(PowerManagementStateEvent pse)
  {
    String state = pse.getState();
	// This compares the contents of the state string with this literal, so any string instance
	// with the same text matches.
	if("outOfScreenSaver".equals(state)) {
		if(scrubberState.getChromeProvider().isShowing()) {
			if (Log.isDebugEnabled()) 
		    {
		      LOG.debug("Exiting screen saver, dismissing page flip scrubber");
		     }
			 scrubberState.getChromeProvider().hide();
			 scrubberState.getReaderSdk().getViewProvider().getBookView().redraw();
		}
		if(scrubberState.isBevOpen()) {
			if (Log.isDebugEnabled()) 
		    {
		      LOG.debug("Exiting screen saver, dismissing bird's eye view");
		     }

			//send close bev
	  		ReaderJNIFactory.closeBEV();

			scrubberState.setBevOpen(false);
			
			// The BEV-closed notification gets the navigator's current position as a decimal
			// string, because no BEV result is available here.
			Integer sceneId = scrubberState.getReaderSdk().getNavigator().getCurrentPosition().getIntValue();
            ((EventManager)scrubberState.getReaderSdk().getEventManager()).notifyBevClosed(Integer.toString(sceneId));

	  	  	((BevPanelAction) scrubberState.getChromeProvider().getBevPanelAction()).unregisterBevListener();
		}
      scrubberState.getChromeProvider().resetState();
      
	}
  }

/**
 * Adapts the generic book event to prepareBook; the cast assumes the reader only sends Book
 * instances.
 */
@Override
public void onOpenBook(IBook book, boolean onCreate) throws EventInvalidException
{
	prepareBook((Book) book, onCreate);
}

/**
 * Adapts the shown event to openBook.
 */
@Override
public void onBookShown(IBook book)
{
	openBook((Book) book);
}

/**
 * Adapts the close event to closeBook.
 */
@Override
public void onCloseBook(IBook book, boolean closeException)
{
	closeBook((Book) book, closeException);
}

/**
 * Opens the BEV. The LIPC listener is registered before openBEV, so the BEV's result event can
 * reach BevEventListener. The focused position comes from the footer's first element while the
 * page flip chrome is showing, and otherwise from the main screen; for example, an empty footer
 * whose main screen starts at position 1520 sends "1520". Metrics record whether the tap came from
 * the page flip chrome or the regular chrome.
 */
private class BevPanelAction extends AbstractAction
{
  @Override
  public void actionPerformed(ActionEvent e)
  {
    registerBevListener();

    BookView view = scrubberState.getReaderSdk().getViewProvider().getBookView();

    // Stays empty when neither screen has elements, and openBEV then receives an empty focus.
    String focusedPosition = "";

    if (scrubberState.getChromeProvider().isShowing())
    {
      // First try and get focus from the footer
      focusedPosition = getFirstElementId(view.getFooterScreenInfo());
    }

    if (StringUtil.isEmpty(focusedPosition))
    {
      //Else we'll take focus from the current scenes
      focusedPosition = getFirstElementId(view.getScreenInfo());
    }

    if (scrubberState.getChromeProvider().isShowing())
    {
      DeviceMetricsCapture.capture("BEVPanelOpen", "TapOnBEVButtonFromPageFlip", 1, false);
      MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.NON_LINEAR_NAVIGATION, "TapOnBEVButtonFromPageFlip");
    }
    else
    {
      DeviceMetricsCapture.capture("BEVPanelOpen", "TapOnBEVButtonFromChrome", 1, false);
      MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.NON_LINEAR_NAVIGATION, "TapOnBEVButtonFromChrome");

      FastMetricsUtils.recordAction(
              (String) FastMetricsConstants.LABELS.get("chrome.bird.eye.view.label"),
              "Reader",
              "Tap",
              "null");
    }

	// The BEV flag is set and listeners are told only after the native call returns.
	ReaderJNIFactory.openBEV(focusedPosition, buildBevData());

    scrubberState.setBevOpen(true);
    ((EventManager)scrubberState.getReaderSdk().getEventManager()).notifyBevOpened(focusedPosition);
  }

  /**
   * Builds the JSON string sent to the BEV from the book's reader info, or an empty string when
   * the provider returns null. It adds the display mode ("location" for LOCATION position type,
   * "page" otherwise), the history value, showJIT and Largemode. For example, LOCATION positions
   * and display mode 0 add "display":"location" and "Largemode":"false".
   */
  private String buildBevData()
  {
    Profiler pr = new Profiler("BEV Collecting Reader Data");

    try
    {
      JSONObject readerInfoObject = scrubberState.getReaderSdk().getBookServices()
                                                 .getReaderInfoProvider()
                                                 .getReaderInfo(scrubberState.getBook());

      if (readerInfoObject == null)
      {
        return EMPTY_STRING;
      }

      if(PositionType.LOCATION == scrubberState.getReaderSdk().getPositionSettings().getPositionType()) {
    	  readerInfoObject.put(DISPLAY_KEY, LOCATION);
      }
      else {
    	  readerInfoObject.put(DISPLAY_KEY, PAGE_KEY);
      }

      readerInfoObject.put(HISTORY_KEY, scrubberState.getChromeProvider().getBevCallbacks().getHistoryValue());
      // Show the JIT card only if it is still enabled and shown for this book
      if ("true".equals((JITTPermanentState.getInstance().getBevIntroductionTutorialCard())) && scrubberState.isJitShown())
      {
    	  readerInfoObject.put(SHOW_JIT_KEY, "true");
      }
      else
      {
    	  readerInfoObject.put(SHOW_JIT_KEY, "false");
      }

      readerInfoObject.put(LARGE_MODE_KEY, DisplayInfo.getDisplayMode() == 1 ? "true" : "false");

      if (Log.isDebugEnabled())
      {
        LOG.debug("READERBEV:: The data sent to BEV is : " + readerInfoObject.toJSONString());
      }

      return readerInfoObject.toJSONString();
    }
    finally
    {
      // The profiler dump sits in finally, so it also runs on the early null return and when an
      // exception is thrown.
      pr.dump();
    }
  }

  /**
   * Returns the first element's position as a decimal string, or an empty string for a null screen
   * or a null or empty element array; later elements are ignored.
   */
  private String getFirstElementId(ScreenInfo screen)
  {
	if (screen == null)
	{
	  return EMPTY_STRING;
	}
	Element[] elements = screen.getElements();
	if (elements != null && elements.length > 0)
    {
	  return Integer.toString(elements[0].getPosition().getIntValue());
    }
	return EMPTY_STRING;
  }

  /**
   * A LIPC failure is only logged, and the BEV still opens, but its result events then have no
   * listener here. The same bevListener instance is added on every open.
   */
  private void registerBevListener()
  {
    try
    {
      LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.bev").addLipcEventListener(bevListener);
    }
    catch (LipcException ex)
    {
      LOG.warning("Could not register for BEV events", ex);
    }
  }

  /**
   * Public so onPowerEvent can remove the listener when the screen saver closes the BEV.
   */
  public void unregisterBevListener()
  {
    try
    {
      LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.bev").removeLipcEventListener(bevListener);
    }
    catch (LipcException ex)
    {
      LOG.warning("Could not deregister BEV event listener", ex);
    }
  }

  // ---- Members ---- //

  private final LipcEventListener bevListener = new BevEventListener();

  // ---- Constants ---- //

  private static final String EMPTY_STRING = "";

  /**
   * Keys and values added to the reader info JSON in buildBevData; LOCATION and PAGE_KEY are the
   * two values of DISPLAY_KEY.
   */
  private static final String DISPLAY_KEY = "display";
  private static final String LOCATION = "location";
  private static final String PAGE_KEY = "page";
  private static final String HISTORY_KEY = "History";
  private static final String LARGE_MODE_KEY = "Largemode";
  private static final String SHOW_JIT_KEY = "showJIT";
    
}

/*--------------------------------------------------------------------------
|   Bev Event Listener
|   This event listener simply listens to LIPC event sent by the Bird's Eye
|   View screen and takes appropriate action.
+-------------------------------------------------------------------------*/
private class BevEventListener implements LipcEventListener
{
  /**
   * lpvEvent events are only logged and leave the BEV open. Any other event reads the back, pos,
   * fwd and currentPos fields from its JSON argument and then acts on its name:
   * panelSelectedNewPos navigates, scrubToNewPos moves the scrub position, and any other name
   * counts as a close. All three then close the BEV, clear the flag, notify listeners with bevPos
   * and remove this listener.
   */
  @Override
  public void onLipcEvent(LipcEvent event)
  {
    // These defaults stand when the event has no argument, so navigation is skipped and listeners
    // get an empty position.
    int backPos = -1;
    int forumPos = -1;
    String bevPos = "";
    String currentPos = "";

    if (LPV_EVENT.equals(event.getEventName()))
    {
      logLpvEvent(event);
      return;
    }

    if(event.getArgCount() > 0)
    {
      JSONObject bevResultObject = (JSONObject) JSONValue.parse((String)event.getArg(0));
      backPos = readPosInt(bevResultObject, "back");
      bevPos = readPosString(bevResultObject, POS_KEY);
      forumPos = readPosInt(bevResultObject, "fwd");
      currentPos = readPosString(bevResultObject, CURRENT_POS_KEY);

      // Prefer the reader's own position when it is near the renderer's BEV position
      if (MrprSheetKwisUtils.isMrprPhase2Enabled() && !MrprSheetKwisUtils.isNewBevPagePinsEnabled()) {
        String bevRealPos = scrubberState.getChromeProvider().getBevCallbacks().resolvePosition(bevPos, forumPos, backPos);
        if (!StringUtil.isEmpty(bevPos) && toPosition(bevPos).isNear(toPosition(bevRealPos))) {
          LOG.info("updating renderer bev position to original reader position");
          bevPos = bevRealPos;
        } else {
          LOG.info("Couldn't update renderer bev position as it's not near original reader position");
        }
      }
    }

    // A thumbnail was selected: close the BEV and go to its position.
    if (PANEL_NEW_POS_EVENT.equals(event.getEventName()))
    {
      DeviceMetricsCapture.capture("BEVPanelClose", "TapOnThumbnail", 1, false);
      MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.NON_LINEAR_NAVIGATION, "BEVPanelClose");

      dismissBevPanel();

      if(MrprSheetKwisUtils.isNewBevPagePinsEnabled()) {
        scrubberState.getChromeProvider().getBevCallbacks().applyBevPosition(true, toPosition(currentPos));
      } else {
        scrubberState.getChromeProvider().getBevCallbacks().applyBevPosition(backPos, forumPos, true, toPosition(bevPos));
      }

      //Goto the bev position.
      gotoPosition(bevPos);
    }
    // The page flip scrubber was requested at the BEV position.
    else if (SCRUB_NEW_POS_EVENT.equals(event.getEventName()))
    {
      DeviceMetricsCapture.capture("RdrScrubberOpen", "TapOnScrubberButtonFromBEV", 1, false);
      MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.NON_LINEAR_NAVIGATION, "TapOnPageFlipButton");

      // No navigation happens here; the position is handed to the chrome provider, and toPosition
      // may give null for an empty or unparsable bevPos.
      Position newPosition = toPosition(bevPos);

      scrubberState.getChromeProvider().setScrubPosition(newPosition);
      if(MrprSheetKwisUtils.isNewBevPagePinsEnabled()) {
        scrubberState.getChromeProvider().getBevCallbacks().applyBevPosition(false, toPosition(currentPos));
      } else {
        scrubberState.getChromeProvider().getBevCallbacks().applyBevPosition(backPos, forumPos, false, toPosition(bevPos));
      }
    }
    // The BEV was closed.
    else
    {
      DeviceMetricsCapture.capture("BEVPanelClose", "TapOnClose", 1, false);
      MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.NON_LINEAR_NAVIGATION, "TapOnClose");

      dismissBevPanel();
    }

    // Don't show the JIT card again once it has been shown
    if(scrubberState.isJitShown())
    {
        JITTPermanentState.getInstance().setBevIntroductionTutorialCard("false");
    }
    //Close BEV
    ReaderJNIFactory.closeBEV();

    scrubberState.setBevOpen(false);

    ((EventManager)scrubberState.getReaderSdk().getEventManager()).notifyBevClosed(bevPos);

    // Removing the listener after each handled event means the next BevPanelAction must register
    // it again.
    unregisterSelf();
  }

  /**
   * Events without an argument are ignored. With new page pins the MRPR pin metric is logged
   * instead; otherwise a direction of "back" logs BackToButtonPressed, and any other direction,
   * including a missing one, logs ForwardToButtonPressed.
   */
  private void logLpvEvent(LipcEvent event)
  {
    if (event.getArgCount() < 1)
    {
      return;
    }

    if(MrprSheetKwisUtils.isNewBevPagePinsEnabled())
    {
      logMrprPinAction(event);
      return;
    }

    JSONObject lpvObject = (JSONObject) JSONValue.parse((String)event.getArg(0));

    String eventType = JSONUtils.getString(lpvObject, "direction");
    int currentPageNumber = readPosInt(lpvObject, "fromPos");
    int nextPageNumber = readPosInt(lpvObject, "toPos");

    String eventKey = null;
    Map<String, String> eventData = new HashMap<String, String>();
    eventData.put("currentPosition", String.valueOf(currentPageNumber));

    // Add the position based on the type.
    if ("back".equals(eventType))
    {
      eventKey = "BackToButtonPressed";
      eventData.put("BackToPosition", String.valueOf(nextPageNumber));
    }
    else
    {
      eventKey = "ForwardToButtonPressed";
      eventData.put("ForwardToPosition", String.valueOf(nextPageNumber));
    }

    DeviceMetricsCapture.capture("BEVPanel", eventKey, 1, false);
  }

  private void logMrprPinAction(LipcEvent event) {
    JSONObject pinObject = (JSONObject) JSONValue.parse((String) event.getArg(0));

    // A missing isMRPR key counts as false and selects the "previous_page_pin_action" label; a
    // present key must hold a Boolean.
    boolean isMrpr = pinObject.containsKey("isMRPR") ? ((Boolean) pinObject.get("isMRPR")).booleanValue() : false;
    String metricsLabel = isMrpr ? "mrpr_page_pin_action" : "previous_page_pin_action";

    MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0, MetricsIdentifiers.NON_LINEAR_NAVIGATION, metricsLabel);
    DeviceMetricsCapture.capture("BEVPanel", metricsLabel, 1, false);
  }

  /**
   * Hides and redraws only when the page flip chrome is showing; otherwise it does nothing.
   */
  private void dismissBevPanel()
  {
    if(scrubberState.getChromeProvider().isShowing())
    {
      scrubberState.getChromeProvider().hide();
      scrubberState.getReaderSdk().getViewProvider().getBookView().redraw();
    }
  }

  /**
   * JSONUtils.getInt gives Integer.MIN_VALUE here for an absent value, which maps to an empty
   * string; for example, 250 becomes "250".
   */
  private String readPosString(JSONObject jobj, String key)
  {
    int pos = JSONUtils.getInt(jobj, key);

    if(pos == Integer.MIN_VALUE)
    {
      return EMPTY_STRING;
    }

    return String.valueOf(pos);
  }

  /**
   * Same lookup as readPosString, but an Integer.MIN_VALUE result becomes -1; the handler also
   * starts back and fwd at -1.
   */
  private int readPosInt(JSONObject jobj, String key)
  {
    int pos = JSONUtils.getInt(jobj, key);

    if(pos == Integer.MIN_VALUE)
    {
      return -1;
    }

    return pos;
  }

  /**
   * Empty or unparsable positions cause no navigation. The metric reads the current position
   * before goTo, so it records the starting point rather than the target.
   */
  private void gotoPosition(String position)
  {
    if (!StringUtil.isEmpty(position))
    {
      Position posObject = toPosition(position);

      if(posObject == null)
      {
        return;
      }

      com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils.recordNavigation(MetricsIdentifiers.NON_LINEAR_NAVIGATION, "bev_navigation", scrubberState.getReaderSdk().getNavigator().getCurrentPosition(), posObject);

      scrubberState.getReaderSdk().getNavigator().goTo(posObject);
      scrubberState.getReaderSdk().getReaderUi().refreshView();
    }
  }

  /**
   * Returns null for an empty string, and also when the book's position factory throws; the
   * exception is logged and not rethrown.
   */
  private Position toPosition(String pos)
  {
    Position posObj = null;

    if (StringUtil.isEmpty(pos))
    {
      return posObj;
    }

    try
    {
      posObj = scrubberState.getReaderSdk().getBookServices().getPositionFactory(scrubberState.getBook())
        .createPosition(pos, scrubberState.getBook());
    }
    catch (Exception ex)
    {
      LOG.warning("Error while converting the string to position object", ex);
    }

    return posObj;
  }

  private String[] splitEventArgs(LipcEvent event)
  {
    if (event.getArgCount() > 0)
    {
      return StringUtil.split((String)event.getArg(0), ' ');
    }

    return new String[0];
  }

  /**
   * Removes this instance from the same LIPC target that registerBevListener adds it to; a failure
   * is only logged.
   */
  private void unregisterSelf()
  {
    try
    {
      LipcService.getInstance().getDefaultSource().getTarget(BEV_SERVICE_NAME).removeLipcEventListener(this);
    }
    catch (LipcException ex)
    {
      LOG.warning("Could not deregister BEV event listener", ex);
    }
  }

  // ---- Constants ---- //

  private static final String EMPTY_STRING = "";
  /**
   * Event names that onLipcEvent checks; any other name except lpvEvent is treated as a close of
   * the BEV.
   */
  private static final String PANEL_NEW_POS_EVENT = "panelSelectedNewPos";
  private static final String SCRUB_NEW_POS_EVENT = "scrubToNewPos";
  private static final String BEV_SERVICE_NAME = "com.torvolor.bev";
  private static final String POS_KEY = "pos";
  private static final String CURRENT_POS_KEY = "currentPos";
  private static final String DIRECTION_KEY = "direction";
  private static final String FROM_POS_KEY = "fromPos";
  private static final String TO_POS_KEY = "toPos";
  private static final String LPV_EVENT = "lpvEvent";
  private static final String IS_MRPR_KEY = "isMRPR";
}
}
