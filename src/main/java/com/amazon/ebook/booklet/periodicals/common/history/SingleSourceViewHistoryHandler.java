/*
 * History handler for views built from one table-of-contents entry: it saves that entry's position
 * in a map and, on restore, looks the entry back up in the book.
 */
package com.amazon.ebook.booklet.periodicals.common.history;

import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class SingleSourceViewHistoryHandler extends PeriodicalsHistoryHandler {
   private static final Log LOG = Log.getLog("SingleSourceViewHistoryHandler");
   protected static final String viewStartEntryPositionKey = "viewStartEntryPosition";
   protected TableOfContentsEntry viewStartEntry;

   public SingleSourceViewHistoryHandler(ReaderSDK readerSDK, PeriodicalsUI ui) {
      super(readerSDK, ui);
   }

   /**
    * A null entry yields an empty map with no position stored.
    */
   public Map createHistoryMap(TableOfContentsEntry tocEntryContext) {
      Map historyInfo = new HashMap();
      if (tocEntryContext != null) {
         Position pos = tocEntryContext.getPosition();
         historyInfo.put("viewStartEntryPosition", pos.serialize());
      }

      return historyInfo;
   }

   @Override
   protected boolean applyHistory(Map historyInfo, Book book) {
      // Restore fails when the position cannot be parsed, when no entry sits at it, or when the
      // entry's type is not "article". viewStartEntry is set to whatever entry was found even when
      // the type check fails, and clearEntry later uses it.
      String posStr = (String)historyInfo.get("viewStartEntryPosition");
      Position pos = this.parsePosition(posStr, book);
      if (pos == null) {
         return false;
      } else {
         this.viewStartEntry = book.getTableOfContents().findEntry(pos);
         return this.viewStartEntry != null && "article".equals(this.viewStartEntry.getType());
      }
   }
}
