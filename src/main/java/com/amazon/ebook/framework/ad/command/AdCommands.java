package com.amazon.ebook.framework.ad.command;

import com.amazon.ebook.util.log.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/*
 * AdCommands - ad kindle commands
 */
public class AdCommands {
   private static final Logger LOG = Logger.getInstance("AdCommand");

   public static final String HOST_AD = "ad";

   // */ad/..." commands
   public static final String PATH_BROWSER = "/browser";
   public static final String PATH_DETAILS = "/details";
   public static final String PATH_VIEW_SPECIAL_OFFERS = "/viewSpecialOffers";
   public static final String PATH_VIEW_PENDING_TRANSACTIONS = "/viewPendingTransactions";

   public static final String PATH_BUY = "/buy";
   public static final String PATH_CANCEL = "/cancel";
   public static final String PATH_PURCHASED = "/purchased";
   public static final String PATH_PURCHASE_CANCELED = "/purchase_canceled";

   // Command params
   public static final String PARAM_AD_ID = "adId";
   public static final String PARAM_URL = "url";

   public static final String PARAM_ADVERT_ID = "adId";
   public static final String PARAM_SLOT_ID = "slotId";
   public static final String PARAM_AD_IDENTIFIER = "adId";
   public static final String PARAM_ASIN = "asin";
   public static final String PARAM_QUANTITY = "quantity";

   public static final String PARAM_ORDER_ID = "orderId";
   public static final String PARAM_REQUEST_ID = "requestId";

   /**
    * @param adolUrl
    * @return TRUE if adolUrl starts with kindle://ad.  Note that this method
    * does not check that the command in the Url is known.
    */
   public static boolean isKindleAdUrl( String adolUrl ) {
      if(adolUrl == null) {
         return false;
      }
      
      return adolUrl.toLowerCase(Locale.US).indexOf(SCHEME_PREFIX) == 0;
   }
   
   /**
    * @param adolUrl - the Uri the check
    * @return TRUE if the Uri is /details or /viewSpecialOffers, FALSE otherwise
    */
   public static boolean isDetailsOrOffersUri(URI adolUrl) {
      if(adolUrl == null) {
         return false;
      }
      
      for( int i = 0; i < AdCommands.PRODUCT_PATHS.length; i++ ) {
         String path = PRODUCT_PATHS[i];
         // Compares the path exactly, so a trailing slash or different case does not match.
         if(path.equals(adolUrl.getPath()) ) {
            return true;
         }
      }
      
      return false;
   }
   
   /**
    * @param adolUrl - the Uri the check
    * @return TRUE if the Uri is a /buy command
    */
   public static boolean isBuyUri( URI adolUrl ) {
      if(adolUrl == null) {
         return false;
      }
      
      return PATH_BUY.equals( adolUrl.getPath() );
   }
   
   /*
    * Builds an ad kindle command
    * 
    * @param command - the ad command
    * @param params - the params as a map of names to values, may be null 
    */
   public static URI buildAdCommand( String command, Map params ) {
      if(command == null || command.length() == 0) {
         return null;
      }
      
      StringBuffer urlSpec = new StringBuffer();
      urlSpec.append(SCHEME_PREFIX);
      if(!command.startsWith("/")) {
         urlSpec.append("/");
      }
      urlSpec.append(command);
      
      // An empty map adds no "?", so the result is just the scheme, host and command path.
      if(params != null && !params.keySet().isEmpty()) {
         urlSpec.append("?");
         Iterator it = params.keySet().iterator();
         while(it.hasNext()) {
            String name = (String) it.next();
            String val = (String) params.get(name);
            // Names and values are appended unencoded; a null value becomes the text "null", and a
            // space or similar character makes the URI constructor fail, in which case null is
            // returned.
            urlSpec.append(name).append("=").append(val);
            urlSpec.append("&");
         }
         
         // remove the trailing &
         urlSpec.setLength(urlSpec.length() - 1);
      }
      
      try {
         return new URI(urlSpec.toString());
      }
      catch (URISyntaxException e) {
         LOG.error("Failed to build ad kindle command", e);
      }
      
      return null;
   }
   
   private static final String SCHEME_PREFIX = "kindle://" + HOST_AD;
   private static final String[] PRODUCT_PATHS = 
      { PATH_DETAILS, PATH_VIEW_SPECIAL_OFFERS };

   public static boolean isAdCommand( String url ) { return isKindleAdUrl( url ); }
   public static boolean isCommandUrl( String url ) { return isKindleAdUrl( url ); }
   public static URI buildUri( String command, Map params ) { return buildAdCommand( command, params ); }
   public static boolean isPurchaseCommand( URI url ) { return isBuyUri( url ); }
   /** Ad details and special offers stay open while parental controls block the store. */
   public static boolean isAllowedWhenStoreBlocked( URI url ) { return isDetailsOrOffersUri( url ); }
}
