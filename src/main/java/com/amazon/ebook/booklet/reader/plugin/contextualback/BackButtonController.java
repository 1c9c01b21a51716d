/*
 * Manages one contextual back offer at a time, shown after the reader jumps away from a position.
 * registerBackButton stores the return position, sets initialized and shows a BackButtonDialog.
 * The offer ends through goBackToPosition, the dialog's panels, closing the book, or a search or
 * menu collision, and each of these routes through recordDismissal, dismiss and cleanup. The
 * dialog can also be hidden with a DIALOG_HIDDEN_REASON and comes back only when reshowDialog is
 * given that same reason, as the chrome LIPC events and the end-actions close do. Power and
 * registration events refetch the treatment that can switch the feature off.
 */
package com.amazon.ebook.booklet.reader.plugin.contextualback;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.BackButtonControllerInterface;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.EndActionsCloseEventHandler;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

public class BackButtonController
  implements BackButtonControllerInterface, EndActionsCloseEventHandler, PowerManagementStateListener, CloseBookHandler<Book>, LipcEventListener, RegistrationListener
{
  private static final Log LOG;
  /**
   * True from a successful registerBackButton until cleanup; most entry points do nothing while it
   * is false, and while it is true a new registration is refused as nested navigation.
   */
  private boolean initialized;
  private BackButtonDialog dialog;
  private ReaderSDK readerSdk;
  /**
   * Position the go-back action returns to; non-null exactly while an offer is active, and
   * reshowDialog refuses to show without it.
   */
  private Position lastPosition;
  private static final String CHROME_VISIBILITY_CHANGE_EVENT = "chromeVisiblityChange";
  private static final String CHROME_UP = "chromeUp";
  private static final String CHROME_DOWN = "chromeDown";
  private static final String WINMGR_SOURCE = "com.torvolor.winmgr";
  private static final String ACTIVE_DIALOG_COUNT = "activeDialogCount";
  /**
   * Used both to receive chrome visibility events and to read the active dialog count property.
   */
  private LipcTarget winMgrTarget;
  private static final int SLEEP_TIME = 50;
  /**
   * Non-null only while the dialog is temporarily hidden; hideDialog ignores a second hide, so the
   * first reason wins until a matching reshow or cleanup.
   */
  private DIALOG_HIDDEN_REASON hiddenReason;
  
  /**
   * Registers itself with the reader event manager for the close-book and end-actions callbacks,
   * and loads the treatment before any registration. A failure to add the LIPC listener is only
   * logged, and chrome up or down then never hides or reshows the dialog.
   */
  public BackButtonController(ReaderSDK readerSdk)
  {
    this.initialized = false;
    this.hiddenReason = null;
    this.readerSdk = readerSdk;
    readerSdk.getEventManager().register(this);
    BackButtonWeblabUtils.registerWeblab();
    this.winMgrTarget = LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.winmgr");
    try
    {
      this.winMgrTarget.addLipcEventListener("chromeVisiblityChange", this);
    }
    catch (Exception e)
    {
      LOG.warning("Exception while registering LIPC Listener " + e);
    }
    if (Log.isDebugEnabled()) {
      LOG.debug("BackButtonController instance created...");
    }
  }
  
  /**
   * Navigation must run before recordDismissal, because dismissal ends in cleanup, which nulls
   * lastPosition.
   */
  public void goBackToPosition()
  {
    if (!this.initialized)
    {
      LOG.warning("Back button not initialized...");
      return;
    }
    LOG.info("Going back to preivous reading position...");
    this.readerSdk.getNavigator().goToPosition(this.lastPosition);
    this.readerSdk.getReaderUI().refreshDisplay();
    recordDismissal(BackButtonMetrics.GO_TO_DISMISS);
  }
  
  public boolean isDialogShowing()
  {
    return (this.dialog != null) && (this.dialog.isShowing());
  }
  
  /**
   * A metric is published only when dismiss actually ended an offer, so a book close with no
   * active offer records nothing.
   */
  public void recordDismissal(String reason)
  {
    if (dismiss()) {
      BackButtonMetrics.recordAction(BackButtonMetrics.ACTION_DISMISSED, reason);
    }
  }
  
  /**
   * Returns false when no offer is active; otherwise it closes the dialog and resets all offer
   * state.
   */
  public boolean dismiss()
  {
    if (!this.initialized) {
      return false;
    }
    LOG.info("Closing Contextual Back Button Dialog");
    closeDialog();
    cleanup();
    return true;
  }
  
  /**
   * A new dialog is built for the stored position. For example, after hideDialog(CHROME),
   * reshowDialog(CHROME) shows it again, while reshowDialog(END_ACTIONS) returns without effect.
   */
  public void reshowDialog(DIALOG_HIDDEN_REASON reason)
  {
    if ((this.lastPosition == null) || (this.hiddenReason != reason)) {
      return;
    }
    showDialog();
    setHiddenReason(null);
    if (Log.isDebugEnabled()) {
      LOG.debug("Back Button Dialog displayed again...");
    }
  }
  
  /**
   * Closes the window but keeps dialog, lastPosition and initialized, so the offer stays alive and
   * can be reshown.
   */
  public void hideDialog(DIALOG_HIDDEN_REASON reason)
  {
    if ((this.dialog == null) || (this.hiddenReason != null)) {
      return;
    }
    closeDialog();
    setHiddenReason(reason);
    if (Log.isDebugEnabled()) {
      LOG.debug("Back Button Dialog hidden...");
    }
  }
  
  public void onBookClosed(Book book, boolean flag)
  {
    recordDismissal(BackButtonMetrics.CLOSE_BOOK_DISMISS);
  }
  
  public void onLipcEvent(LipcEvent event)
  {
    String arg;
    if ("chromeVisiblityChange".equals(event.getEventName()))
    {
      if (Log.isDebugEnabled()) {
        LOG.debug("Chrome LIPC event recevied");
      }
      // The first event argument carries the chrome state.
      arg = (String)event.getArg(0);
      if ("chromeUp".equals(arg))
      {
        ((ReaderUIImpl)this.readerSdk.getReaderUI()).clearLastInvokedAction();
        if (!this.initialized) {
          return;
        }
        hideDialog(DIALOG_HIDDEN_REASON.CHROME);
        LOG.info("Dialog hidden on ChromeUp event");
      }
      else if ("chromeDown".equals(arg))
      {
        if (this.initialized)
        {
          // When this returns true, the offer has already been dismissed inside the check, so no
          // reshow follows.
          if (isSearchOrMenuOpen()) {
            return;
          }
          reshowDialog(DIALOG_HIDDEN_REASON.CHROME);
          LOG.info("Dialog reshown on ChromeDown event");
        }
      }
    }
  }
  
  /**
   * Periodicals always return false. Otherwise the offer is dismissed when there is no last chrome
   * action, the window manager reports at least one active dialog, and the hide reason is not PFV.
   * For example, with a null action, a count of 1 and a CHROME reason, it dismisses and returns
   * true; with a count of 0 it returns false. The count is read only after the action test passes.
   */
  private boolean isSearchOrMenuOpen()
  {
    if (PeriodicalsUtil.isPeriodical(this.readerSdk.getCurrentBook()))
    {
      if (Log.isDebugEnabled()) {
        LOG.debug("Current Book is Periodical, skipping AaMenu/search check..");
      }
      return false;
    }
    String lastAction = ((ReaderUIImpl)this.readerSdk.getReaderUI()).getLastInvokedAction();
    if (Log.isDebugEnabled()) {
      LOG.debug("Last Chrome Action : " + lastAction);
    }
    if ((lastAction == null) && (getActiveDialogCount() > 0) && (this.hiddenReason != DIALOG_HIDDEN_REASON.PFV))
    {
      LOG.info("Search or AaMenu opened, Dismissing the Footer dialog to avoid collision");
      recordDismissal(BackButtonMetrics.SEARCH_AAMENU_DISMISS);
      return true;
    }
    return false;
  }
  
  /**
   * Any previous window is closed before it is replaced, so this controller keeps at most one
   * posted dialog, always built for the current lastPosition.
   */
  private void showDialog()
  {
    if (this.dialog != null) {
      this.dialog.closeDialog();
    }
    this.dialog = new BackButtonDialog(this, this.readerSdk, this.lastPosition);
    this.dialog.postDialog();
    LOG.info("Contextual Back button shown ");
  }
  
  /**
   * Ignored while no offer is active, so a hide reason can never outlive cleanup.
   */
  public void setHiddenReason(DIALOG_HIDDEN_REASON reason)
  {
    if (this.initialized)
    {
      this.hiddenReason = reason;
      if (Log.isDebugEnabled()) {
        LOG.debug(" Dialog is hidden due to " + this.hiddenReason);
      }
    }
  }
  
  private void closeDialog()
  {
    if (this.dialog != null) {
      this.dialog.closeDialog();
    }
  }
  
  /**
   * Returns to the idle state in which registerBackButton will accept a new offer.
   */
  private void cleanup()
  {
    this.lastPosition = null;
    this.initialized = false;
    this.dialog = null;
    this.hiddenReason = null;
  }
  
  /**
   * The guards run in this order: disabled treatment, an offer already active, another dialog or
   * sheet showing, then a null position. Every refusal except the disabled one publishes a
   * not-shown metric. Exceptions are only logged, and the finally block stops the performance
   * timer on every return path.
   */
  public void registerBackButton(String source, Position position)
  {
    try
    {
      PerformanceLog.start("BACK_BUTTON_REGISTER");
      if (BackButtonWeblabUtils.isBackButtonDisabled())
      {
        if (Log.isDebugEnabled()) {
          LOG.debug("Contextual Back Button is disabled..");
        }
        return;
      }
      if (this.initialized)
      {
        LOG.info("Already an back button being shown, skipping contextal back button for " + source);
        BackButtonMetrics.recordAction(BackButtonMetrics.ACTION_NOT_SHOWN, BackButtonMetrics.NESTED_NAVIGATION);
        return;
      }
      if ((this.readerSdk.getReaderUI().isDialogShowing()) || (((ReaderSDKImpl)this.readerSdk).getLprHandler().isMrprSheetShowing()))
      {
        LOG.info("Dialog or Footer was already being shown, skipping contextal back button for " + source);
        BackButtonMetrics.recordAction(BackButtonMetrics.ACTION_NOT_SHOWN, BackButtonMetrics.OTHER_DIALOG_IN_DISPLAY);
        return;
      }
      if (position == null)
      {
        LOG.info("Last reading position is null, skipping contextal back button for " + source);
        BackButtonMetrics.recordAction(BackButtonMetrics.ACTION_NOT_SHOWN, BackButtonMetrics.INVALID_POSITION);
        return;
      }
      // Both must be set before showDialog, which builds the dialog from lastPosition.
      this.lastPosition = position;
      this.initialized = true;
      showDialog();
      // The registration source is reported as the reason, and a null source becomes OTHER.
      BackButtonMetrics.recordAction(BackButtonMetrics.ACTION_SHOWN, source == null ? BackButtonMetrics.OTHER : source);
      if (Log.isDebugEnabled()) {
        LOG.debug("Back button Dialog shown with Back to Position pointing to : " + this.lastPosition.getUIString() + " for " + source);
      }
    }
    catch (Exception e)
    {
      LOG.info("Exception in Back Button registration " + e);
    }
    finally
    {
      PerformanceLog.stop("BACK_BUTTON_REGISTER");
    }
  }

  /** A jump away from the given position: offer the way back to it. */
  @Override
  public void onLinkBackAt(String page, Position position)
  {
    registerBackButton(page, position);
  }

  /** A link was followed: offer the way back to where the reader is now. */
  @Override
  public void onLinkBack(String linkTo)
  {
    registerBackButton(linkTo, this.readerSdk.getBookNavigator().getCurrentPosition());
  }
  
  @Override
  public void onEndActionsClose()
  {
    onCloseEndActions();
  }

  /**
   * Reshows only a dialog that was hidden with the END_ACTIONS reason.
   */
  public void onCloseEndActions()
  {
    if (this.initialized)
    {
      reshowDialog(DIALOG_HIDDEN_REASON.END_ACTIONS);
      LOG.info("Dialog reshown on closeEndActions event");
    }
  }
  
  public void onPowerStateChanged(PowerManagementStateEvent event)
  {
    // On leaving the screensaver, the cached treatment is refreshed so that a changed treatment
    // applies to the next registration.
    if ("outOfScreenSaver".equals(event.getState()))
    {
      if (Log.isDebugEnabled()) {
        LOG.debug("Refetching Weblab treatment on Out Of ScreenSaver Event");
      }
      BackButtonWeblabUtils.fetchTreatment();
    }
  }
  
  public void onRegistrationInfoChanged(RegistrationEvent event)
  {
    if ((RegistrationEvent.RegistrationEventType.REGISTERED.equals(event.getEventType())) || (RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(event.getEventType())))
    {
      if (Log.isDebugEnabled()) {
        LOG.info("Refetching Weblab treatment on Registration state change event");
      }
      BackButtonWeblabUtils.fetchTreatment();
    }
  }
  
  /**
   * Waits 50 ms, then reads the window manager's active dialog count. Any exception, including an
   * interrupted sleep, yields 0, which makes isSearchOrMenuOpen return false.
   */
  private int getActiveDialogCount()
  {
    int count = 0;
    try
    {
      Thread.sleep(50L);
      count = this.winMgrTarget.getIntProperty("activeDialogCount");
      if (Log.isDebugEnabled()) {
        LOG.debug("Active Dialog Count : " + count);
      }
    }
    catch (Exception e)
    {
      LOG.warning("Exception in getting active Dialog Count : " + e);
    }
    return count;
  }
  
  static
  {
    LOG = Log.getLogger("ContextualBackButtonController");
  }
  
  /**
   * Why the dialog is hidden. reshowDialog compares it by identity with hiddenReason.
   */
  public static enum DIALOG_HIDDEN_REASON
  {
    CHROME,  PFV,  BEV,  END_ACTIONS,  SMART_CARD,  GOTO,  XRAY;
    
    private DIALOG_HIDDEN_REASON() {}
  }
  
  @Override
  public void onCloseBook(IBook book, boolean flag)
  {
    // Casts to Book, so a book of any other IBook type throws here.
    onBookClosed((Book)book, flag);
  }
}
