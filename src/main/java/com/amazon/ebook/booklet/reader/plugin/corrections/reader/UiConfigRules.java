/*
 * Decides whether the corrections action is hidden, disabled or enabled for a book. A missing book
 * or missing metadata hides it. A book that fails the identifier checks, or a device that is not
 * registered, gets a disabled action. Everything else gets an enabled one.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.reader;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

/**
 * Helper class used to check current conditions.
 * Rules are implemented as separate methods.
 */
public class UiConfigRules {

   public static final int STATE_HIDDEN    = 0;
   public static final int STATE_DISABLED  = 1;
   public static final int STATE_ENABLED   = 2;

   public static int stateFor( final Book book ) {
      return computeState( book );
   }

   // ------------------------------------//
   // PRIVATE METHODS
   // ------------------------------------//

   private static int computeState( final Book book ) {
      final int state;

      if ( book == null || book.getMetadata() == null ) {
         state = STATE_HIDDEN;
      } else if ( !isEligibleForCorrections( book ) || !isRegistered() ) {
         state = STATE_DISABLED;
      } else {
         state = STATE_ENABLED;
      }

      return state;
   }

   private static boolean isRegistered() {
      final AmazonRegistrationService amazonRegistrationService = Framework.getService( AmazonRegistrationService.class );
      return amazonRegistrationService.isRegistered();
   }

   /**
    * The ASIN must pass the negated pU check, be exactly 10 characters long and be alphanumeric.
    * The GUID must pass the negated pU check and must not contain ":PlaceholderAmzGuid". For
    * example, "B00ABC1234" passes the length and character tests, while the nine-character
    * "B00ABC123" fails.
    */
   private static boolean isEligibleForCorrections( final Book book ) {
      if ( book == null ) {
         return false;
      }
      return !StringUtil.pU( book.getMetadata().getASIN() ) && book.getMetadata().getASIN().length() == 10 && StringUtil.isAlphanumeric( book.getMetadata().getASIN() ) &&
            !StringUtil.pU( book.getMetadata().getGUID() ) &&
            book.getMetadata().getGUID().indexOf( ":PlaceholderAmzGuid" ) == -1;
   }
}
