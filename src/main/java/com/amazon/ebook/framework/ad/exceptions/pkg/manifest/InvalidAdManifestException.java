package com.amazon.ebook.framework.ad.exceptions.pkg.manifest;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.ad.odot.OdotEventType;
import com.amazon.ebook.framework.ad.odot.OdotMessage;
import com.amazon.ebook.util.log.Logger;

/*
 * InvalidAdManifestException - InvalidAdManifestException indicates the
 * ad manifest read from the disk is for some reason invalid
 */
public class InvalidAdManifestException extends AdManifestException {

   public InvalidAdManifestException( Logger LOG, OdotEventType eventType, BookletContext context ) {      
      super(LOG, "Ad package manifest is not valid");
      
      // Report invalid ad manifest
      OdotMessage.createPageView( "adID", 0, "Ad package manifest is not valid", eventType, context );      
   }


   /** The same, from a framework environment that is not a booklet context (reported without one). */
   public InvalidAdManifestException( Logger LOG, OdotEventType eventType, Object context ) {
      this( LOG, eventType, context instanceof BookletContext ? (BookletContext) context : null );
   }
}
