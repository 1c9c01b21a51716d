package com.amazon.ebook.framework.purchase;

import com.amazon.ebook.util.lang.TypeSafeEnum;

import java.util.Map;

/**
 * This interface is used to interact with the purchasing mechanism and to
 * maintain the purchasing state.
 */
public interface PurchaseManager extends PurchaseStore {

    class PurchaseState extends TypeSafeEnum {
        public static final PurchaseState PURCHASED = new PurchaseState(
                "PURCHASED");

        public static final PurchaseState CANCELED = new PurchaseState(
                "CANCELED");

        public static final PurchaseState FAILED_OR_UNKNOWN = new PurchaseState(
                "FAILED_OR_UNKNOWN");

        /** The purchase manager's name for a failed (or unknown) outcome. */
        public static final PurchaseState FAILED = FAILED_OR_UNKNOWN;

        public static PurchaseState[] values() {
            return (PurchaseState[]) getValues(PurchaseState.class,
                    new PurchaseState[countValues(PurchaseState.class)]);
        }

        public static PurchaseState valueOf(String val) {
            return (PurchaseState) getValue(PurchaseState.class, val);
        }

        private PurchaseState(String val) {
            super(val);
        }
    }

    public static final String ACTION_BUY = "buy";

    public static final String ACTION_CANCEL = "cancel";

    public static final String FAILURE = "failure";

    public static final String EMPTY_STRING = "";

    // PUBLIC METHODS

    /**
     * Initializes the purchase manager.
     */
    void initialize();

    /**
     * @return true if this implementation is able to make purchases.
     */
    boolean isEnabled();

    /**
     * Sends the purchase request.
     *
     * @param asin
     *            the asin to purchase
     * @param requestId
     *            a unique id for this request
     * @throws PurchaseException
     *             if the request fails to be processed
     */
    void requestBuy(boolean rememberPassword, String asin, String requestId,
            int autoDeliverItem) throws PurchaseException;

    /**
     * Sends the request to cancel an item.
     *
     * @param orderId
     *            the order id of the item
     * @param asin
     *            the asin to cancel
     * @param requestId
     *            a unique id for this request
     * @throws PurchaseException
     *             if the request fails to be processed
     */
    void requestCancel(boolean rememberPassword, String asin, String orderId,
            String requestId) throws PurchaseException;

    /**
     * Clears the purchases and restores the purchase state.
     */
    void reset() throws PurchaseException;

    /** Told when the to-do list is scheduled; nothing to do by default. */
    default void onTodoScheduled() { }

    /**
     * Records the server's confirmation of a buy or cancel (process "buy"/"cancel", result "ok" or a
     * failure) on the existing purchase record.
     *
     * @return true if a matching purchase record exists.
     */
    default boolean processConfirmation(String orderId, String asin, String process, String result,
            String requestId, String recoverable) {
        PurchaseState state = !"ok".equals(result) ? PurchaseState.FAILED_OR_UNKNOWN
                : "cancel".equals(process) ? PurchaseState.CANCELED : PurchaseState.PURCHASED;
        return updatePurchaseState(orderId, asin, requestId, state);
    }

    /** Drops all purchase data on the device (reset). */
    default void removeAllPurchaseData() throws PurchaseException { reset(); }

    /**
     * Restores the purchases.
     */
    void refreshPurchases() throws PurchaseException;

    /**
     * Records a purchase with this manager.
     *
     * @param orderId
     *            the order id
     * @param asin
     *            the purchased asin
     * @param requestId
     *            the original request id
     * @param result
     *            the result
     */
    boolean recordPurchase(String orderId, String asin, String requestId,
            PurchaseState result);

    /**
     * Checks if the given values correspond to an already existing purchase
     * record.
     */
    boolean hasPurchase(String asin, String requestId, String orderId);

    /**
     * Checks if the item with the given asin is currently purchased.
     */
    boolean hasPurchaseFor(String asin);

    /**
     * Updates the state of an existing purchase.
     *
     * @return true if an existing purchase with the same attributes exists.
     */
    boolean updatePurchaseState(String orderId, String asin,
            String requestId, PurchaseState result);

    /**
     * Adds an action corresponding to a buy or cancel operation.
     *
     * @param type
     *            buy or cancel
     * @param requestId
     *            the request id
     * @param orderId
     *            the order id
     * @param asin
     *            the asin
     * @param displayName
     *            the display name of the item
     * @param constantKey
     *            the constant key
     * @return true if the operation can be performed.
     */
    boolean addPurchaseAction(String type, String requestId,
            String orderId, String asin, String displayName, String constantKey);

    /**
     * Clears the completed actions.
     */
    void clearCompleted();

    /**
     * @return a map of purchases.
     */
    Map getPurchases();

    /**
     * @return a map of actions.
     */
    Map getPurchaseActions();

    /**
     * @return true if the purchase manager is busy
     */
    boolean isBusy();

    /**
     * Adds a purchase listener.
     */
    void addListener(PurchaseListener listener);

    /**
     * Removes a purchase listener.
     */
    void removeListener(PurchaseListener listener);
}
