/*
 * Base for history handlers that bring a periodical view back from saved history.
 * restoreFromHistory first adopts the UI controller stored in the history map. It then runs three
 * steps in order (applyHistory against the current book, canRestore and clearEntry) and succeeds
 * only if each returns true, with a failing step stopping the rest. Subclasses supply how history
 * is read and applied.
 */
package com.amazon.ebook.booklet.periodicals.common.history;

import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.net.URI;
import java.util.Map;

public abstract class PeriodicalsHistoryHandler extends ReaderHistoryHandler {
   private static final Log LOG = Log.getLog("PeriodicalsHistoryHandler");
   public static final String uiControllerKey = "uiController";
   protected PeriodicalsUI periodicalsUI;

   public PeriodicalsHistoryHandler(ReaderSDK readerSDK, PeriodicalsUI ui) {
      super(readerSDK);
      this.periodicalsUI = ui;
   }

   public boolean restoreFromHistory(URI bookUri, Map historyInfo) {
      // The controller is replaced whenever none is held or the stored one differs, so the later
      // steps act on the UI saved with the history.
      PeriodicalsUI controllerActual = (PeriodicalsUI)historyInfo.get("uiController");
      if (this.periodicalsUI == null || !this.periodicalsUI.equals(controllerActual)) {
         this.periodicalsUI = (PeriodicalsUI)historyInfo.get("uiController");
      }

      if (!this.applyHistory(historyInfo, this.readerSdk.getCurrentBook())) {
         return false;
      } else if (!this.canRestore()) {
         return false;
      } else {
         return !this.clearEntry() ? false : true;
      }
   }

   /**
    * Compares only the path parts of the open book and the URI; false when no book is open or
    * either path is null.
    */
   protected boolean matchesBookPath(URI bookUri) {
      Book book = this.readerSdk.getCurrentBook();
      if (book == null) {
         return false;
      } else {
         String bookActual = book.getPath();
         String bookExpected = bookUri.getPath();
         return bookActual != null && bookExpected != null && bookActual.equals(bookExpected);
      }
   }

   /**
    * Returns null instead of throwing when the serialized position cannot be read, so callers
    * treat null as a failed restore.
    */
   protected Position parsePosition(String positionString, Book book) {
      Position position;
      try {
         position = this.readerSdk.getContentManager().getPositionFactory().createPosition(positionString, book);
      } catch (InvalidObjectException e) {
         LOG.error("Unable to create position from serialized data", e);
         return null;
      } catch (IOException e) {
         LOG.error("Invalid data while trying to load Position", e);
         return null;
      }

      return position;
   }

   /**
    * By default every applied history may restore; subclasses can refuse here, before clearEntry
    * runs.
    */
   protected boolean canRestore() {
      return true;
   }

   protected abstract boolean applyHistory(Map historyInfo, Book book);

   protected abstract boolean clearEntry();

   public void reset() {
      this.periodicalsUI = null;
   }
}
