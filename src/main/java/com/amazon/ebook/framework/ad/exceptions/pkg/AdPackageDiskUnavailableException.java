package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.ad.odot.OdotEventType;
import com.amazon.ebook.framework.ad.odot.OdotMessage;
import com.amazon.ebook.util.log.Logger;

/*
 * AdPackageDiskUnavailableException - Indicates the disk holding the ad
 * package is not available
 */
public class AdPackageDiskUnavailableException extends AdPackageException {

   /**
    * @param reason - represents condition of unavailability of disk
    */
   public AdPackageDiskUnavailableException( Logger LOG, String msg, int reason ) {
      super( LOG, msg );
      this.reasonCode = reason;
      this.message = msg;
   }
   
   /** Reports the failure of the download group for the device family (reportDiskUnavailable). */
   public void reportToOdot( String group, String family, Object context ) {
      reportDiskUnavailable( group, com.amazon.ebook.framework.ad.odot.OdotContext.forFamilyMember( family ),
                             context instanceof BookletContext ? (BookletContext) context : null );
   }

   public void reportDiskUnavailable( String location, OdotEventType eventType, BookletContext context ) {
      // Only the USB reason reports a book close; every other code, including the two store-full
      // codes, reports a book open.
      if ( reasonCode == USER_STORE_USB ) {
         OdotMessage.createBookClose( location, 0, this.message, eventType, context );
      } else {
         OdotMessage.createBookOpen( location, 0, this.message, eventType, context );
      }
   }
      
   /**
    * These codes are public and not final, so code elsewhere can reassign them and change which
    * reason matches in the report method.
    */
   public static int INTERNAL_STORE_FULL = 0;
   public static int USER_STORE_FULL     = 1;
   public static int USER_STORE_USB      = 2;
   
   private String    message;
   private int       reasonCode;
}
