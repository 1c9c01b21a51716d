/*
 * Keeps a one-shot flag that makes the next help-text check report true. The flag is raised when a
 * book opens, because the constructor registers for open-book events, or when markPending is
 * called. isHelpTextIdEnabled clears it on read through consumePending, so each raise yields a
 * single true.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

public final class ASRHelpTextIdSaver implements OpenBookHandler<Book> {
   private final ReaderSDK readerSdk;
   private boolean helpTextPending = false;

   public ASRHelpTextIdSaver(ReaderSDK readerSdk) {
      this.readerSdk = readerSdk;
      // Registering here means the instance receives open-book events as soon as it is built.
      this.readerSdk.getEventManager().registerHandler(this);
   }

   public void onBookOpened(Book book, boolean startedReading) throws EventInvalidException {
      this.helpTextPending = true;
   }

   public void markPending() {
      synchronized(this) {
         this.helpTextPending = true;
      }
   }

   /**
    * Tests and clears under the object's lock, so two concurrent callers cannot both get true for
    * one marking.
    */
   public synchronized boolean consumePending() {
      synchronized(this) {
         if (this.helpTextPending) {
            this.helpTextPending = false;
            return true;
         } else {
            return false;
         }
      }
   }

   /** True once after each marking: the help text id is written on the first widget read after it. */
   public boolean isHelpTextIdEnabled() {
      return consumePending();
   }

   @Override
   public void handleOpenBook(IBook book, boolean startedReading) throws EventInvalidException {
      this.onBookOpened((Book)book, startedReading);
   }
}
