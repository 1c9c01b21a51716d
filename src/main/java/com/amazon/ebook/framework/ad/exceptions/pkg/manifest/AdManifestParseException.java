package com.amazon.ebook.framework.ad.exceptions.pkg.manifest;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.ad.odot.OdotEventType;
import com.amazon.ebook.framework.ad.odot.OdotMessage;
import com.amazon.ebook.util.log.Logger;

/*
 * AdManifestParseException - AdManifestParseException indicates there is an
 * issue parsing the manifest file
 */
public class AdManifestParseException extends AdManifestException {

   public AdManifestParseException( Logger LOG, OdotEventType eventType, BookletContext context ) {      
      super( LOG, ERROR_MESSAGE );
      
      // Report Ad Manifest Parse Failure
      OdotMessage.createDeviceStatus( ERROR_MESSAGE, eventType, context );
   }
   
   /** The same, from a framework environment that is not a booklet context (reported without one). */
   public AdManifestParseException( Logger LOG, OdotEventType eventType, Object context ) {
      this( LOG, eventType, context instanceof BookletContext ? (BookletContext) context : null );
   }

   private static String ERROR_MESSAGE = "Ad package manifest parse failure";
}
