/*
 * Sends corrections-view events to the Reading Streams service: dialog opened, dialog closed and
 * feedback submitted. Each method looks the service up through the reader SDK at call time. When
 * no service is returned it logs an error and drops the event. Otherwise it wraps the publish call
 * in a Runnable that it passes to the service's i method. All three events share one scope string,
 * built at class load.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

/**
 * Publishes corrections view events to the Reading Streams service.
 */
public class CorrectionsReadingStreamsPublisher {

   /**
    * Built once from the two path parts "Book" and "ReportContentError", so every event this class
    * sends carries the same scope.
    */
   private final static String   BOOK_SCOPE     = ScopeBuilder.build( new String[] { "Book", "ReportContentError" } );
   private static final String   SUBMIT_ACTION  = "Submit";

   private static final Log      LOG            = Log.uf( "CorrectionsReadingStreamsPublisher" );

   private final ReaderSDK       readerSdk;

   public CorrectionsReadingStreamsPublisher( final ReaderSDK readerSdk ) {
      this.readerSdk = readerSdk;
   }

   public void publishViewOpened() {
      // Looked up on each call rather than kept from the constructor, so every publish uses
      // whatever the SDK returns at that moment.
      final ReadingStreamsService service = (ReadingStreamsService) readerSdk.getService ( ReadingStreamsService.class );

      if ( service == null ) {
         LOG.error( "Could not get Reading Streams Service to publish data." );
      } else {
         service.i( new Runnable() {
            public void run() {
               service.LI( BOOK_SCOPE );
            }
         } );
      }
   }

   public void publishViewClosed() {
      final ReadingStreamsService service = (ReadingStreamsService) readerSdk.getService ( ReadingStreamsService.class );

      if ( service == null ) {
         LOG.error( "Could not get Reading Streams Service to publish data." );
      } else {
         service.i( new Runnable() {
            public void run() {
               service.LJ( BOOK_SCOPE );
            }
         } );
      }
   }

   /**
    * Sends the scope together with the fixed "Submit" action, whereas the opened and closed events
    * send the scope alone.
    */
   public void publishSubmit() {
      final ReadingStreamsService service = (ReadingStreamsService) readerSdk.getService ( ReadingStreamsService.class );

      if ( service == null ) {
         LOG.error( "Could not get Reading Streams Service to publish data." );
      } else {
         service.i( new Runnable() {
            public void run() {
               service.gB( BOOK_SCOPE, SUBMIT_ACTION );
            }
         } );
      }
   }
}
