package com.amazon.ebook.framework.purchase;

import com.amazon.ebook.util.lang.TypeSafeEnum;

import org.json.simple.JSONObject;

/**
 * This interface represents an action done to purchase an item. It can have two
 * flavors: buy and cancel.
 */
public interface PurchaseAction extends PurchaseRequest {

    class PurchaseActionType extends TypeSafeEnum {
        public static final PurchaseActionType BUY = new PurchaseActionType(
                "BUY");

        public static final PurchaseActionType CANCEL = new PurchaseActionType(
                "CANCEL");

        public static PurchaseActionType[] values() {
            return (PurchaseActionType[]) getValues(PurchaseActionType.class,
                    new PurchaseActionType[countValues(PurchaseActionType.class)]);
        }

        public static PurchaseActionType valueOf(String val) {
            return (PurchaseActionType) getValue(PurchaseActionType.class, val);
        }

        private PurchaseActionType(String val) {
            super(val);
        }
    }

    /**
     * @return the type of the action.
     */
    PurchaseActionType getType();

    /**
     * @return the display name of the purchase action for use in the UI.
     */
    String getDisplayName();

    /**
     * @return the request identifier
     */
    String getRequestId();

    /**
     * @return the asin of this action
     */
    String getAsin();

    /**
     * @return the creation date of this action
     */
    long getCreated();

    /**
     * @return the order id
     */
    String getOrderId();

    JSONObject toJson();
}
