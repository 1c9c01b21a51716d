/*
 * Reports metrics for the buy-from footer and drives the reading streams for a shown book. When a
 * book is shown, onBookShown casts it to Book and starts the NextInSeries stream, passing whether
 * a next-in-series title is available. Footer display and footer actions go out as
 * MetricsPublisherUtils show and perform-action events, and endStream, or its alias is, closes the
 * stream named by the footer view. No state is kept between calls.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.plugin.nextinseries.NextInSeriesHelper;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.MetricsPublisherUtils;

/**
 * Publishes metrics and reading stream data for the buy-from-content footer.
 * 
 */
public class BuyFromContentDataPublisher implements ShownBookHandler<Book> {
    public static final String BUY_FROM_SAMPLE = "BuyFromSample";
    public static final String NEXT_IN_SERIES = "NextInSeries";
    public static final String BUY_NOW = "BuyNow";
    public static final String BUY_FROM_STORE = "BuyFromStore";
    public static final String LEARN_MORE = "LearnMore";
    public static final String VIEW_IN_STORE = "ViewInStore";

    /**
     * Both events use index 0, so only the footer and action view strings passed in tell the
     * reports apart.
     */
    private static final String FOOTER_SHOWN_EVENT = "eink_buy_from_footer_shown";
    private static final int FOOTER_SHOWN_INDEX = 0;
    private static final String FOOTER_ACTION_EVENT = "eink_buy_from_footer_action";
    private static final int FOOTER_ACTION_INDEX = 0;

    public void publishFooterShown(String footerView) {
        MetricsPublisherUtils.publishShowContext(FOOTER_SHOWN_EVENT, FOOTER_SHOWN_INDEX, footerView);
    }

    public void endStream(String footerView) {
        ReadingStreams.endStream(footerView);
    }

    public void publishFooterAction(String footerView, String actionView) {
        MetricsPublisherUtils.publishPerformAction(FOOTER_ACTION_EVENT, FOOTER_ACTION_INDEX, footerView, actionView);
    }

    /**
     * Delegates to endStream, so it has exactly the same effect.
     */
    public void is(String footerView) { endStream(footerView); }

    public void publishNextInSeries(Book book) {
        // The availability check on the book becomes the stream's flag, so the stream starts
        // whether or not a next title exists.
        ReadingStreams.startStream(NEXT_IN_SERIES, NextInSeriesHelper.isNextInSeriesAvailable(book), true,
                ReaderUtils.getCurrentContext(), false);
    }

    @Override
    public void onBookShown(IBook book) {
        // This cast throws ClassCastException if the shown book is any other IBook implementation.
        Book typedBook = (Book) book;
        publishNextInSeries(typedBook);
    }

    @Override
    public long getDelay() {
        return 0;
    }

    @Override
    public int getPriority() {
        return 100;
    }

}
