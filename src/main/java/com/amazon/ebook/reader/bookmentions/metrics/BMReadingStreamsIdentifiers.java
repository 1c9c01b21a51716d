/*
 * Holds only string constants whose values fall into groups by prefix: book-mention attributes,
 * tap events, actions under "BMAction" and errors under "BMError". Each field is a compile-time
 * constant, so Java copies its value into any class that reads it, and a changed value reaches
 * that class only after it is recompiled.
 */
package com.amazon.ebook.reader.bookmentions.metrics;

/**
 * Has no methods or instance state, and every member is a public static final String, so the
 * constants are read through the class name.
 */
public class BMReadingStreamsIdentifiers
{
   public static final String bookMentionAsin = "BookMentionAsin";

   public static final String bookMentionLocation = "BookMentionLocation";
   
   public static final String bookMentionSourceAsin = "BookMentionSourceAsin";
   
   public static final String bookMentionSourceAsinFormat = "BookMentionSourceAsinFormat";
   
   public static final String bookMentionsInformation = "BookMentionsInformation";
   
   public static final String bookMentionsPerPage = "BookMentionsPerPage";
   
   public static final String bookMentionHasNoSample = "BookMentionHasNoSample";
   
   public static final String bookMentionIsPeriodical = "BookMentionIsPeriodical";
   
   public static final String bookMentionsOwned = "BookMentionsOwned";
   
   /**
    * Here and in the related tap and action fields, the values spell "KU" and "PR" in upper case
    * while the field names use "Ku" and "Pr", so a text search must match each spelling
    * separately.
    */
   public static final String bookMentionsKuBorrowEligible = "BookMentionsKUBorrowEligible";
   
   public static final String bookMentionsPrBorrowEligible = "BookMentionsPRBorrowEligible";
   
   public static final String bookMentionsOffersResponse = "BookMentionsOffersResponse";
   
   /**
    * The value writes "UnSupported" with a capital S but the field name does not, so searching by
    * one spelling misses the other.
    */
   public static final String tapUnsupportedBookMention = "TapUnSupportedBookMention";
   
   public static final String tapOwnedBookMention = "TapOwnedBookMention";
   
   public static final String tapKuEligibleBookMention = "TapKUEligibleBookMention";
   
   public static final String tapPrEligibleBookMention = "TapPREligibleBookMention";
   
   /**
    * The value "BMAction" is the exact prefix of every action value that follows, up to and
    * including bmActionUnsupportedAsinAction.
    */
   public static final String bmAction = "BMAction";
   
   public static final String bmActionPopDialog = "BMActionPopDialog";
   
   public static final String bmActionDismissDialog = "BMActionDismissDialog";
   
   public static final String bmActionBuyThisBookNowAction = "BMActionBuyThisBookNowAction";
   
   public static final String bmActionReadForFreeKuAction = "BMActionReadForFreeKUAction";
   
   public static final String bmActionReadForFreePrAction = "BMActionReadForFreePRAction";
   
   public static final String bmActionViewInStoreAction = "BMActionViewInStoreAction";
   
   public static final String bmActionTrySampleAction = "BMActionTrySampleAction";
   
   public static final String bmActionViewOnGoodreadsAction = "BMActionViewOnGoodreadsAction";
   
   public static final String bmActionAddToGoodreadsShelfAction = "BMActionAddToGoodreadsShelfAction";
   
   public static final String bmActionAddToWishListAction = "BMActionAddToWishListAction";
   
   public static final String bmActionRemoveFromWishListAction = "BMActionRemoveFromWishListAction";
   
   public static final String bmActionUnsupportedAsinAction = "BMActionUnSupportedAsinAction";
   
   /**
    * Likewise, "BMError" begins every error value declared below it.
    */
   public static final String bmError = "BMError";
   
   public static final String bmErrorInvalidUrl = "BMErrorInvalidUrl";
   
   public static final String bmErrorInvalidEndpoint = "BMErrorInvalidEndpoint";
   
   public static final String bmErrorDefaultMpReturned = "BMErrorDefaultMPReturned";
   
   public static final String bmErrorInvalidResponse = "BMErrorInvalidResponse";
   
   public static final String bmErrorParsingException = "BMErrorParsingException";
   
   public static final String bmErrorUnregisteredDevice = "BMErrorUnregisteredDevice";
   
   public static final String bmErrorActionFailed = "BMErrorActionFailed";
   
   public static final String bmErrorOffersRequestFailed = "BMErrorOffersRequestFailed";
   
   public static final String bmErrorEmptyDescription = "BMErrorEmptyDescription";
}
