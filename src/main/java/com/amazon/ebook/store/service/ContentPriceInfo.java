package com.amazon.ebook.store.service;

/**
 * Provides pricing information for a specific book and the ability
 * to initialize purchasing for that book.
 */
public interface ContentPriceInfo
{
  /**
   * Returns the asin or reference id of the content this object represents
   */
  public String getAsin();
  
  /**
   * Returns the list of store communication client identifiers
   * used to match this pricing info. All values are trimmed, empty
   * values are filtered and duplicate values are removed
   * 
   * @return
   *  The clientIds or null if this object does not represent the
   *  pricing for any particular request.
   */
  public abstract String getClientIds();

  /**
   * Returns an indication of the validity of this pricing information for the book.
   * Validity is defined as:
   *  (Book has a currently valid ASIN)
   * AND
   *  (Book Store is aware of this book)
   * AND
   * (At the time of this ContentPriceInfo object's creation, the book was known to be publicly listed)
   */
  public abstract boolean isValid();
  
  /**
   * Check whether the book should be viewed as part of the 
   * Kindle Unlimited catalog
   */
  public abstract boolean isKUEligible();
  
  /**
   * Determines if price should be displayed
   */
  public abstract boolean isDisplayable();

  /**
   * Returns the numeric price value without the currency symbols  
   * in the format specific to the user's localization characteristics.
   * Likely to be empty if this is a period or enterprise lending token.
   * 
   * @return numeric value of the price
   */
  public abstract float getPriceValue();

  /**
   * Returns the currency symbol for the region the pricing was requested from
   */
  public abstract String getCurrencyCode();

  /**
   * Callbacks for one purchase, delivered on the UI thread as ContentPurchaseController.purchase
   * states. onPriceConfirmed passes the price held when purchase was pressed and the price the
   * store now reports. If the user will not accept the new price, the flow must end with
   * onPurchaseCancelled. priceFormat includes the currency symbol, unlike getPriceValue, which
   * returns the bare number. onPurchaseFailure carries a message that may include suggestions.
   * onPurchaseMessage reports an error as text, and onPurchaseException passes the store's
   * exception itself.
   */
  public interface PurchaseResponseHandler
  {
    /**
     * The purchase was successful.
     */
    void onPurchaseSuccess();

    /**
     * The purchase failed
     * 
     * @param message
     *  A message describing the failure. Suggestions, if any, are provided with the message.
     */
    void onPurchaseFailure(String message);
    
    /**
     * The purchase was cancelled by the user
     */
    void onPurchaseCancelled();
    
    /**
     * Before purchase is completed, user is confirming that the price is the price 
     * they want to pay. This should be used to update the pricing information that 
     * was retrieved and initially displayed to the user in case the information
     * has changed. onPurchaseCancelled should be called if the user
     * cannot accept the updated price.
     * 
     * @param previousPrice
     *  The price stored in the ContentPriceInfo when the purchase button was pressed.
     *  
     * @param currentPrice
     *  The currently price determined when the purchase request is queried from the store.
     *  
     *  @param priceFormat
     *  The number format the price will be presented in. Includes the currency symbol.
     */
    void onPriceConfirmed(float previousPrice, float currentPrice, String priceFormat);

    /**
     * Called in order to notify a user an error has occurred. 
     * 
     * @param message 
     *  Description about error that has occurred.
     */
    void onPurchaseMessage(String message);

    /**
     * Called in order to notify a user of an exception that has occurred when retrieving price
     * 
     * @param e
     *  The exception from the store will state the reason it was generated.
     */
    void onPurchaseException(Exception e);

    /*
     * The buy-from-content requests' outcomes: success, failure, an error, a higher price to confirm,
     * an extra verification message, a price the store refused (a failure without a message).
     */
    default void onPurchaseSucceeded() { onPurchaseSuccess(); }
    default void onPurchaseFailed(String message) { onPurchaseFailure(message); }
    default void onError(Exception e) { onPurchaseException(e); }
    default void onPriceIncreased(float previousPrice, float currentPrice, String priceFormat) {
      onPriceConfirmed(previousPrice, currentPrice, priceFormat);
    }
    default void onMfaChallenge(String message) { onPurchaseMessage(message); }
    default void onInvalidPrice() { onPurchaseFailure(null); }
  }
  
  /**
   * Returns the Epoch time (in milliseconds) when the price information was no longer valid.
   */
  public abstract long getExpirationTime();

  /** When the price should be fetched again: when it stops being valid. */
  public default long getRefreshTime() { return getExpirationTime(); }

  /** The bare price (getPriceValue), as store purchase requests take it. */
  public default float getPrice() { return getPriceValue(); }

  /**
   * The price for display with its currency: formatted by the currency when getCurrencyCode is an
   * ISO 4217 code, else that symbol followed by the price.
   */
  public default String getFormattedPrice() {
    final String code = getCurrencyCode();
    if (code == null) {
      return String.valueOf(getPrice());
    }
    try {
      final java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
      format.setCurrency(java.util.Currency.getInstance(code));
      return format.format(getPriceValue());
    } catch (IllegalArgumentException notAnIsoCode) {
      return code + getPrice();
    }
  }

  /**
   * Result of ContentPurchaseController.unbuy. onUnbuyFailure carries no message or exception, so
   * the handler itself must decide what error to show.
   */
  public interface UnbuyResponseHandler
  {
    /**
     * The request to unbuy the book was successful. 
     */
    public default void onUnbuySuccess() { onPurchaseConfirmed(); }
    
    /**
     * The request to unbuy the book has failed.
     * Handlers are responsible for handling error display. 
     */
    public default void onUnbuyFailure() { onPurchaseDeclined(); }

    /** The footers' names: the purchase was cancelled (confirmed / accepted) or kept (declined / ignored). */
    default void onPurchaseConfirmed() { onPurchaseAccepted(); }
    default void onPurchaseAccepted() { }
    default void onPurchaseDeclined() { onPurchaseIgnored(); }
    default void onPurchaseIgnored() { }

    default void onUnbuySucceeded() { onUnbuySuccess(); }
    default void onUnbuyFailed() { onUnbuyFailure(); }
  }

  /**
   * The use of the ContentPriceInfo object to make purchases should be encapsulated by the controller.
   * This will provide UI components access to purchase services without the higher level details of
   * what generates a ContentPriceInfo object. A separation of these two responsibilities will allow
   * the UI components to focus on UI related responsibilities and not worry about how the ContentPriceInfo
   * object was generated.  
   */
  public interface ContentPurchaseController
  {
    /**
     * Initiates purchase process, allowing user to make the 
     * appropriate adjustments to the current state of the application (ie sending the 
     * user to the appropriate store/cloud reader).
     * 
     * NOTE: This needs to be called from the UI thread for DeviceReady code paths.  
     * If we can't determine whether or not the user is at a DeviceReady or a Cloud
     * code path, then the call needs to happen from the UI thread.  The 
     * handler will always be called from the UI thread.
     */
    public abstract void purchase(PurchaseResponseHandler responseHandler);

    /**
     * A purchase of the content is currently in progress.
     */
    public abstract boolean isPurchaseInProgress();

    /**
     * Unbuy this content.
     */
    public abstract void unbuy(UnbuyResponseHandler responseHandler);

    /** Whether the purchase can still be cancelled; not here (a cancellation is refused). */
    public default boolean isUnbuyable() { return false; }

    public default void requestUnbuy(UnbuyResponseHandler responseHandler) { unbuy(responseHandler); }
  }

  /**
   * Returns the purchase controller which is associated with this object
   * 
   * @return
   */
  public abstract ContentPurchaseController getPurchaseController();

  /** The unbuy side of the purchase controller. */
  public default ContentPurchaseController getUnbuyInfo() { return getPurchaseController(); }
}
