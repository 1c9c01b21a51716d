package com.amazon.ebook.framework.policy;

import com.amazon.ebook.framework.booklet.BookletContext;

/**
 * What parental controls forbid a booklet: the store, and purchases.
 */
public class ParentalControls extends ParentalUtils {

    /** Whether parental controls block the store. */
    public static boolean isRestricted(BookletContext context) {
        // This checks the store only. Purchases are asked separately through isPurchaseRestricted.
        return isKindleStoreDisabled(context);
    }

    /** Whether parental controls block purchases. */
    public static boolean isPurchaseRestricted(BookletContext context) {
        // A null context means no restriction. Purchases count as blocked only while parental
        // controls are on and the purchases action is disabled.
        return context != null && context.getSettings().isParentalControlOn()
            && context.getSettings().isUserActionDisabled(SettingsStore.UserAction.PURCHASES_DISABLED);
    }
}
