package com.amazon.ebook.booklet.reader.history.commands;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;

/**
 * This class is a launch command to buy a book at a given price through the store.
 */
public class BuyNowWithPriceCommand extends BackStackIntegratedAppLauncher.ExternalAppCommand {
    /**
     * The book to buy
     */
    private final Book book;
    /**
     * The price to buy the book for
     */
    private final float price;
    /**
     * The asin of the book
     */
    private final String asin;
    /**
     * The referrer string
     **/
    private final String referrer;

    /**
     * Create a new launch command for buying a book
     *
     * @param book     The book to be bought
     * @param price    The price of the book
     * @param asin     The asin of the book
     * @param referrer The referrer identifier
     */
    public BuyNowWithPriceCommand(final Book book, final float price, final String asin, final String referrer) {
        // Fields are final, so re-running the command from the back stack always repeats the same
        // purchase request.
        this.book = book;
        this.price = price;
        this.asin = asin;
        this.referrer = referrer;
    }

    @Override
    public void execute() {
        // The second argument is passed as null; the book, price, asin and referrer captured at
        // construction are forwarded unchanged each time this command runs.
        SwitchAppUtils.buyNowWithPrice(book, null, price, asin, referrer);
    }
}
