package com.amazon.ebook.booklet.reader.plugin.ea.ui.util;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.history.commands.StoreBuyAsinCommand;
import com.amazon.ebook.booklet.reader.history.commands.StoreViewDetailPageCommand;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

/**
 * Helper to launch Kindle Store pages.
 */
public class StoreUtil {

    private final static Log LOG = Log.getLogger("StoreUtil");
    
    /**
     * Opens the Kindle Store to the Buy page.
     * @param context
     * @param asin
     * @param refTag
     * @param source
     */
    public static void openStoreBuy(final Context context, final String asin, final RefTag refTag, final String source) {
        // refTag must be non-null; getRefTag is called straight away.
        context.launchExternalApp(new StoreBuyAsinCommand(asin, refTag.getRefTag()), source, "Store");
    }

    /**
     * Opens the Kindle Store to purchase the given content.
     * @param context
     * @param contentPriceInfo
     * @param refTag
     * @param source
     */
    public static void openStorePurchase(final Context context, final ContentPriceInfo contentPriceInfo, final RefTag refTag, final String source) {
        
        // The purchase details are read only when launch() runs, not when the command is created.
        BackStackIntegratedAppLauncher.ExternalAppCommand command = new BackStackIntegratedAppLauncher.ExternalAppCommand() {

            public void launch() {
                SwitchAppUtils.launchStorePurchase(context.getBook(), contentPriceInfo.getAsin(), contentPriceInfo.getPrice(),
                        contentPriceInfo.getCurrencyCode(), refTag.getRefTag());
            }
        };
        
        context.launchExternalApp(command, source, "Store");
    }

    /**
     * Opens the Kindle Store on the book detail page.
     * @param context
     * @param asin
     * @param refTag
     * @param source
     */
    public static void openStoreDetail(final Context context, final String asin, final RefTag refTag, final String source) {
        context.launchExternalApp(new StoreViewDetailPageCommand(asin, refTag.getRefTag()), source, "Store");
    }

    /** The buy-and-see-in-store row: its link opens the detail page, its button the purchase. */
    public static void openStoreForAsin(final Context context, final String asin, final RefTag refTag, final String source) {
        openStoreDetail(context, asin, refTag, source);
    }

    public static void openStoreForPrice(final Context context, final ContentPriceInfo contentPriceInfo, final RefTag refTag, final String source) {
        openStorePurchase(context, contentPriceInfo, refTag, source);
    }

    /**
     * Is use of the Kindle Store disabled on the device by a device policy?
     * @return true if the store is disabled
     */
    public static boolean isStoreDisabled() {
        final DevicePolicyUtils.ControlStatus status = DevicePolicyUtils.getControlStatusForAction("isKindleStoreDisabled");
        // Any status other than NO_CONTROLS, including a null one, counts as disabled.
        return status != DevicePolicyUtils.ControlStatus.NO_CONTROLS;
    }

}
