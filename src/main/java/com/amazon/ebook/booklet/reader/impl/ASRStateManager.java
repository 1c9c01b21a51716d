/*
 * Locks screen orientation for the screen reader while a book is in use. Opening a book registers
 * this object as a status listener with the screen reader service, and closing the book
 * unregisters it. Showing a book locks orientation if the screen reader is already enabled. A
 * status change to 2 locks orientation, marks the help-text flag pending on the SDK's
 * ASRHelpTextIdSaver, and switches back to the reader if a data table is open.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.ContentPanelWidgetDataHelper;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.screenReader.ScreenReaderService;
import com.amazon.kindle.screenReader.ScreenReaderStatusListener;
import com.amazon.kindle.swing.actions.ScreenOrientationAction;

public class ASRStateManager implements CloseBookHandler<Book>, OpenBookHandler<Book>, ShownBookHandler<Book>, ScreenReaderStatusListener {
   private static final Log LOG = Log.getLogger("ASRStateManager");
   private final ReaderSDK readerSdk;

   public ASRStateManager(ReaderSDK readerSDK) {
      this.readerSdk = readerSDK;
      // Registering in the constructor is what delivers the open, shown and close events that add
      // and remove the status listener.
      this.readerSdk.getEventManager().registerHandler(this);
   }

   /**
    * Only status 2 triggers anything; every other value is ignored. The cast throws
    * ClassCastException if the SDK given to the constructor is not a ReaderSDKImpl.
    */
   public void onScreenReaderStatusChange(int status) {
      if (2 == status) {
         this.lockOrientation();
         ((ReaderSDKImpl)this.readerSdk).getAsrHelpTextIdSaver().markPending();
         if (DataTablesUtil.isDataTableOpen()) {
            SwitchAppUtils.switchToReader();
         }
      }

   }

   @Override
   public int getPriority() {
      return 100;
   }

   /**
    * When the service is unavailable, the failure is only logged and no listener is added, so this
    * book gets no status changes.
    */
   public void registerListener(Book book, boolean openingFlippedBackside) throws EventInvalidException {
      ScreenReaderService reader = ReaderAccessibilityUtils.getScreenReaderService();
      if (reader == null) {
         LOG.logEvent(Log.SERVICE_ERROR, new String[]{"ScreenReaderService"}, "adding ASR event listener to ScreenReaderService failed");
      } else {
         reader.addStatusListener(this);
      }

   }

   /**
    * Removes the same listener that registerListener added; an unavailable service is only logged.
    */
   public void unregisterListener(Book book, boolean closingFlippedBackside) {
      ScreenReaderService reader = ReaderAccessibilityUtils.getScreenReaderService();
      if (reader == null) {
         LOG.logEvent(Log.SERVICE_ERROR, new String[]{"ScreenReaderService"}, "removing ASR event listener to ScreenReaderService failed");
      } else {
         reader.removeStatusListener(this);
      }

   }

   @Override
   public long getTimeout() {
      return 100L;
   }

   /**
    * Covers the case where the screen reader was already on before the book appeared, when no
    * status change would arrive.
    */
   public void onShownBook(Book book) {
      if (ReaderAccessibilityUtils.isScreenReaderEnabled()) {
         this.lockOrientation();
      }

   }

   /**
    * Acts only when orientation changes are allowed and the periodical widget is supported. It
    * fires the orientation action once with a null event. It then copies that action's Name and
    * the rotation-lock accessibility data onto the instance from LockRotationAction.getInstance,
    * so the rotation control shows the matching label.
    */
   private void lockOrientation() {
      if (FrameworkUtil.isOrientationChangeAllowed(this.readerSdk) && ContentPanelWidgetDataHelper.isPeriodicalWidgetSupported(this.readerSdk)) {
         ScreenOrientationAction orientationAction = new ScreenOrientationAction(this.readerSdk.getContext());
         orientationAction.actionPerformed(null);
         FrameworkUtil.LockRotationAction rotationAction = FrameworkUtil.LockRotationAction.getInstance(this.readerSdk.getContext(), this.readerSdk);
         rotationAction.putValue("Name", orientationAction.getValue("Name"));
         rotationAction.putValue("accessibility_property", AccessibilityData.forRotationLock());
      }

   }

   @Override
   public void handleOpenBook(IBook book, boolean openingFlippedBackside) throws EventInvalidException {
      this.registerListener((Book)book, openingFlippedBackside);
   }

   @Override
   public void handleShownBook(IBook book) {
      this.onShownBook((Book)book);
   }

   @Override
   public void handleCloseBook(IBook book, boolean closingFlippedBackside) {
      this.unregisterListener((Book)book, closingFlippedBackside);
   }
}
