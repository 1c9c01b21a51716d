/*
 * Exposes a LIPC string property named "invoke" while a book is open, so another process can ask
 * the reader to show its chrome. Opening a book creates the LIPC source and exports the property
 * with this object as its handler. Closing the book removes the property and closes the source.
 * Reading the property returns a JSON array listing the one supported value. Writing "chrome"
 * schedules ContentPanel.showChrome through the SDK's invokeLater.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import org.json.simple.JSONArray;

public class BookActionsLipc extends LipcPropertyAdapter implements CloseBookHandler<Book>, OpenBookHandler<Book> {
   private static final Log LOG = Log.getLogger("BookActionsLipc");
   private static final String LIPC_SOURCE_NAME = "com.torvolor.reader.operations";
   private static final String INVOKE_PROPERTY = "invoke";
   private static final String CHROME_VALUE = "chrome";
   private final ContentPanel contentPanel;
   private LipcSource lipcSource;
   private final ReaderSDK readerSdk;

   public BookActionsLipc(final ReaderSDKImpl rdrSdk, ContentPanel contentPnl) {
      this.contentPanel = contentPnl;
      // Registering for open and close events ties the exported property's lifetime to the open
      // book.
      rdrSdk.getEventManager().registerHandler(this);
      this.readerSdk = rdrSdk;
   }

   /**
    * Both failures are logged and not rethrown, so opening the book goes on. If creating the
    * source fails, lipcSource keeps its prior value and no property is exported through a new
    * source.
    */
   private void exportLipcProperties() {
      try {
         LipcService lipcService = LipcService.getInstance();
         if (lipcService != null) {
            this.lipcSource = lipcService.createSource("com.torvolor.reader.operations");
         }
      } catch (LipcException e) {
         LOG.logException(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())}, "Failed to create lipc source", e);
      }

      if (this.lipcSource != null) {
         try {
            this.lipcSource.exportStringProperty("invoke", this, 3);
         } catch (LipcException e) {
            LOG.logException(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())}, "Error registering lipc properties", e);
         }
      }

   }

   /**
    * The finally block nulls lipcSource even when removal or close throws, so the next open
    * creates a fresh source.
    */
   private void cleanUp() {
      if (this.lipcSource != null) {
         try {
            this.lipcSource.removeExportedProperty("invoke");
            this.lipcSource.close();
         } catch (LipcException e) {
            LOG.logException(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())}, "Error unregistering lipc properties", e);
         } finally {
            this.lipcSource = null;
         }
      }

   }

   /**
    * Only "invoke", matched in any case, is readable, and its value is the JSON text ["chrome"].
    * Any other name throws LipcException with code 8, the same code setProperty uses for unknown
    * names.
    */
   public String getStringProperty(String property) throws LipcException {
      if ("invoke".equalsIgnoreCase(property)) {
         JSONArray jsonArray = new JSONArray();
         jsonArray.add("chrome");
         return jsonArray.toString();
      } else {
         throw new LipcException(8);
      }
   }

   /**
    * Both the name and the value match case-insensitively. The accepted value is deferred to the
    * SDK's invokeLater instead of running showChrome on the calling thread. An unknown value
    * throws code 12 and an unknown property throws code 8.
    */
   @Override
   public void setProperty(String property, String value) throws LipcException {
      if (property.equalsIgnoreCase("invoke")) {
         if ("chrome".equalsIgnoreCase(value)) {
            this.readerSdk.invokeLater(new Runnable() {
               @Override
               public void run() {
                  BookActionsLipc.this.contentPanel.showChrome();
               }
            });
         } else {
            throw new LipcException(12);
         }
      } else {
         throw new LipcException(8);
      }
   }

   public void onCloseBook(Book book, boolean flipResume) {
      this.cleanUp();
   }

   public void onOpenBook(Book book, boolean startedReading) throws EventInvalidException {
      this.exportLipcProperties();
   }

   @Override
   public void handleOpenBook(IBook book, boolean startedReading) throws EventInvalidException {
      this.onOpenBook((Book)book, startedReading);
   }

   @Override
   public void handleCloseBook(IBook book, boolean flipResume) {
      this.onCloseBook((Book)book, flipResume);
   }
}
