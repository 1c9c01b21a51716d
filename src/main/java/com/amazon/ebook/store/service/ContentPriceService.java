package com.amazon.ebook.store.service;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Source of ContentPriceInfo objects. The three getPriceInfo methods never return null; missing or
 * invalid fields are reported inside the returned object. getPriceInfo returns the cached object
 * while it is unexpired and caches a newly fetched one. Listeners added with addListener learn of
 * each newly created object asynchronously, so not necessarily before the call returns. In
 * DeviceReady code paths, getPriceInfoForVariant must read only the cache and start no service
 * calls. forceRefresh is a hint: false lets the implementation serve a cached price. requestPrices
 * is asynchronous, and a null requestContext there asks for the overall book price. A null context
 * passed to cancelPrices may cancel pending requests for every context. setPriceOverride takes a
 * display string such as USD 0.99, not a float, and applies to one request context.
 */
public interface ContentPriceService
{
  /*
   * Interface class that defines an Enum type for default content price source.
   */
  static class PriceSource extends AbstractEnum
  {
    /* 
     * Check for price only in the local cache without making store call 
     */
    public static final PriceSource localSource          = new PriceSource("local");
    
    /*
     * Check for price only in the remote store. If unable to get the price from the store 
     * throw an exception. 
     */
    public static final PriceSource remoteSource         = new PriceSource("remote");
    
    /* 
     * Check price in local cache and if there is no price value retrieve it from the store. If unable to get the 
     * price from the store throw an exception. 
     */
    public static final PriceSource localPreferredSource = new PriceSource("local_preferred");

    /** The source callers take when they name none: the cache, then the store. */
    public static final PriceSource DEFAULT = localPreferredSource;
    /** The price service's names: the store only, the network only, the store then the network. */
    public static final PriceSource CACHE = localSource;
    public static final PriceSource NETWORK = remoteSource;
    public static final PriceSource CACHE_THEN_NETWORK = localPreferredSource;
    /** The price kept with the book (its sidecar): the local cache. */
    public static final PriceSource SIDECAR = localSource;

    /**
     * private constructor for enum.
     * 
     * @param name
     *  The name of the enum
     */
    private PriceSource(String name)
    {
      // Nested in an interface, so the class is implicitly public and static. With the constructor
      // private, only the three constants above can exist. localSource never contacts the store.
      // remoteSource and localPreferredSource may throw when the store cannot supply a price, the
      // latter only after a cache miss.
      super(name);
    }
  }
  
  
  /**
   * Returns a price object which indicates whether the book is purchasable and how much it
   * costs. This price object contains specific details about the asin and may include specific
   * properties to ensure this is valid, currency specific details, etc.
   * 
   * Note that if more price information is available than just localized pricing information,
   * such as free trials or borrows, the core purchase or borrow path should be used instead of this method.
   * 
   * The price info object would be cached if it is new and not previously cached. Alternatively 
   * this method will return the ContentPriceInfo from the cache if it is currently cached and 
   * has not expired.
   * 
   * Expiration is defined by the price service. If the price has expired, it will be requested from the 
   * price service implementation again. The implementation may maintain the cached object or create a
   * new object with new information.
   * 
   * The PriceChangedListeners associated with this ContentPriceService would be
   * notified asynchronously whenever a ContentPriceInfo object is created.
   * 
   * @param book
   *        The book to request the price information for
   *      
   * @param defaultPriceSource
   *          ContentPriceService.PriceSource indicating how the price will be determined. 
   *          See the ContentPriceService.PriceSource documentation for details.
   *        
   * @return
   *        A non-null object containing transaction specific pricing information. Details such as null
   *        or invalid fields would be contained in the ContentPriceInfo response itself to allow clients 
   *        to handle the details as they see fit. 
   */
  ContentPriceInfo getPriceInfo(Book book, PriceSource defaultPriceSource);

  /** The price of another item (by ASIN) offered from the book; the book's own price by default. */
  default ContentPriceInfo getPriceInfo(Book book, String asin, PriceSource defaultPriceSource) {
    return getPriceInfo(book, defaultPriceSource);
  }

  /**
   * Returns a price object which indicates details about whether the book
   * configuration is purchasable and how much it costs. This price object contains
   * information specific to a particular asin/configuration combination and may 
   * include specific properties to ensure this is valid, currency specific details,
   * etc.
   * 
   * NOTE: For Book Service implementations in a DeviceReady code path, this needs
   * to get the price ONLY from the cache. It should not initiate any service calls.
   * 
   * @param book construct with the reference id and configuration
   * @param request context helps in retrieving the accurate pricing information 
   *                the client should expect from this request.
   * @param defaultPriceSource ContentPriceService.PriceSource indicating how the price will be determined. 
   *          See the ContentPriceService.PriceSource documentation for details.
   *        
   * @return A non-null object containing transaction specific pricing information. Details such as null
   *        or invalid fields would be contained in the ContentPriceInfo response itself to allow clients 
   *        to handle the details as they see fit.
   */
  ContentPriceInfo getPriceInfoForVariant(Book book,
                                          String requestContext, 
                                          PriceSource defaultPriceSource);

  /**
   * Returns a price object which indicates details about whether the book
   * configuration is purchasable and how much it costs. This price object contains
   * information specific to a particular asin/configuration combination and may 
   * include specific properties to ensure this is valid, currency specific details,
   * etc.
   * 
   * @param book construct with the reference id and configuration
   * @param request context helps in retrieving the accurate pricing information 
   *                the client should expect from this request.
   * @param defaultPriceSource ContentPriceService.PriceSource indicating how the price will be determined. 
   *          See the ContentPriceService.PriceSource documentation for details.
   * @param forceRefresh Hint to the price service to refresh the cached price. True indicates that get 
   *                     price should return the latest price from the store, the underlying api 
   *                     implementation can force more checks from the store or resort to a reasonable 
   *                     caching mechanism if this variable is false.
   *        
   * @return A non-null object containing transaction specific pricing information. Details such as null
   *        or invalid fields would be contained in the ContentPriceInfo response itself to allow clients 
   *        to handle the details as they see fit.
   */
  ContentPriceInfo getPriceInfoRefreshed(Book book,
                                         String requestContext, 
                                         PriceSource defaultPriceSource, 
                                         boolean forceRefresh);
  
  /**
   * This adds the 'listener' to the 'PriceChanged' event
   */
  void addListener(ContentPriceServiceListener listener);
  
  /**
   * This removes the 'listener' from the 'PriceChanged' event
   */
  void removeListener(ContentPriceServiceListener listener);

  default void a(ContentPriceServiceListener listener) { addListener(listener); }

  /** Ref-tag prefixes the footers give their buy and unbuy requests; this service sends none. */
  default void registerReasonPrefixes(String buyPrefix, String unbuyPrefix) { }
  default void setRefTagPrefixes(String buyPrefix, String unbuyPrefix) { registerReasonPrefixes(buyPrefix, unbuyPrefix); }

  /** Tells the user the purchase was cancelled (a message of the service's own; none here). */
  default void showUnbuySuccess(com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk,
                                com.amazon.ebook.booklet.reader.sdk.content.Book book, String asin) { }
  /** Tells the user the purchase could not be cancelled (none here). */
  default void showUnbuyFailure(com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk,
                                com.amazon.ebook.booklet.reader.sdk.content.Book book, String asin) { }
  /** The sample footer's names: a cancelled purchase is confirmed, a kept one declined. */
  default void confirmPurchase(com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk,
                               com.amazon.ebook.booklet.reader.sdk.content.Book book, String asin) { showUnbuySuccess(sdk, book, asin); }
  default void declinePurchase(com.amazon.ebook.booklet.reader.sdk.ReaderSDK sdk,
                               com.amazon.ebook.booklet.reader.sdk.content.Book book, String asin) { showUnbuyFailure(sdk, book, asin); }

  /**
   * Asynchronous request price for the given Book.
   * 
   * @param sdk   Reader SDK handle
   * @param book  Book in question
   * @param requestContext  Opaque string describing source GUI element that 
   *                        initiated the request. if null, overall book price
   *                        would be returned.
   */
  void requestPrices(ReaderSDK sdk, Book book, String requestContext);
  
  /**
   * Cancel pending requests for the given Book.
   * 
   * @param sdk   Reader SDK handle
   * @param book  Book in question
   * @param requestContext  Request context associated with the request
   *                        that needs to be cancelled. null context might cancel
   *                        pending requests for all contexts.
   */
  void cancelPrices(ReaderSDK sdk, Book book, String requestContext);
  
  /**
   * Instructs ContentPriceService to override calculated value with this one
   * @param priceValue the string representation of the overriding price. ex $0.00 or USD 0.99
   * @param requestContext the request context the override applies to
   */
  void setPriceOverride(String priceValue, String requestContext);
}
