/*
 * Keeps one shared handler that restores the blog home view from history, showing home at the
 * saved entry.
 */
package com.amazon.ebook.booklet.periodicals.common.history;

import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

public class BlogHomeHistoryHandler extends SingleSourceViewHistoryHandler {
   private static BlogHomeHistoryHandler instance;

   /**
    * Creates the instance on first use. It registers with the history manager only when a non-null
    * SDK different from the held one is passed, but adds itself to the given UI, which must not be
    * null, on every call.
    */
   public static BlogHomeHistoryHandler getInstance(ReaderSDK readerSdk, PeriodicalsUI ui) {
      if (instance == null) {
         instance = new BlogHomeHistoryHandler();
      }

      if (readerSdk != null && !readerSdk.equals(instance.readerSdk)) {
         instance.readerSdk = readerSdk;
         readerSdk.getHistoryManager().registerHandler(instance);
      }

      instance.periodicalsUI = ui;
      ui.addHistoryHandler(instance);
      return instance;
   }

   private BlogHomeHistoryHandler() {
      super((ReaderSDK)null, (PeriodicalsUI)null);
   }

   @Override
   protected boolean clearEntry() {
      this.periodicalsUI.getCurrentUI().showHome(this.viewStartEntry);
      // Clearing the entry after use means a later clearEntry without a fresh applyHistory passes
      // null to showHome.
      this.viewStartEntry = null;
      return true;
   }
}
