package com.amazon.ebook.booklet.reader.history.commands;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;

/**
 * Launch command to go to a book detail page
 */
public class StoreViewDetailPageCommand extends BackStackIntegratedAppLauncher.ExternalAppCommand {
    /**
     * The asin of the content to show
     */
    private final String asin;
    /**
     * The referrer for the request
     */
    private final String referrer;

    /**
     * Create a command to view the store detail page of an asin
     *
     * @param asin The asin of the item to show the details for
     * @param referrer The referrer identifying this reader as context for the open request
     */
    public StoreViewDetailPageCommand(final String asin, final String referrer) {
        // Stored once, so each execution of the command opens the same detail page.
        this.asin = asin;
        this.referrer = referrer;
    }

    @Override
    public void execute() {
        // The first argument is passed as null; the page is identified only by asin and referrer.
        SwitchAppUtils.viewDetailPage(null, asin, referrer);
    }
}
