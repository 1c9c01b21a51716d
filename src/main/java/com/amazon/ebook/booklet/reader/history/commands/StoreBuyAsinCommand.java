package com.amazon.ebook.booklet.reader.history.commands;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;

/**
 * Launch command to buy an asin directly from the store
 */
public class StoreBuyAsinCommand extends BackStackIntegratedAppLauncher.ExternalAppCommand {
    /**
     * The asin of the content to buy
     */
    private final String asin;
    /**
     * The referrer of the content to buy
     */
    private final String referrer;

    /**
     * Create a command to buy the given asin from the store
     *
     * @param asin     The asin of the content to buy
     * @param referrer The referrer identifying this reader as context for the request
     */
    public StoreBuyAsinCommand(final String asin, final String referrer) {
        // Both values are fixed at construction, so replaying this command repeats the same
        // request.
        this.asin = asin;
        this.referrer = referrer;
    }

    @Override
    public void execute() {
        // The first argument is passed as null; only the asin and referrer identify the purchase.
        SwitchAppUtils.buyAsin(null, this.asin, this.referrer);
    }
}
