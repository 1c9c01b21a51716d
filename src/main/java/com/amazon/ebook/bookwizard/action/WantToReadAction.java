/*
 * Toggles a book's want-to-read state when its button is tapped and keeps the download mark equal
 * to that state. Turning the state on clears any star rating. It then updates the interacted-books
 * set, the bottom panel's count and the reading-stream record.
 */
package com.amazon.ebook.bookwizard.action;

import com.amazon.agui.swing.StarRatingWidget;
import com.amazon.ebook.bookwizard.config.views.RatingsConfig;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;

public class WantToReadAction
extends AbstractAction
{
    private final static Log LOG = Log.getLogger("BookWizard:WantToReadAction");
    private final static LogMessage wantToReadLogMessage = new LogMessage("want to read info", new String[] { "isWantToRead(markedForDownload)" });

    protected final BWBook book;
    /**
     * May be null, in which case only the book's rating is reset, with no widget to update.
     */
    protected final StarRatingWidget ratingWidget;
    //used to help with reading stream reporting
    private final String screenName;

    public WantToReadAction(BWBook book, StarRatingWidget ratingWidget, String screenName)
    {
        this.book = book;
        this.ratingWidget = ratingWidget;
        this.screenName = screenName;
    }


    @Override
    public void actionPerformed(ActionEvent event)
    {
        book.toggleWantToRead();
        // markedForDownload follows wantToRead on every tap, so untoggling also removes the
        // download mark.
        book.setMarkedForDownload(book.isWantToRead());
        // Want to read and a rating exclude each other: turning it on resets the rating to 0 in
        // both the book and the widget.
        if (book.isWantToRead()) {
            book.setRating(0D);
            if(null != ratingWidget) {
                ratingWidget.setValue(0);
                ratingWidget.repaint();
            }
        }
        if (Log.isDebugEnabled()) {
            LOG.logInfo(
                wantToReadLogMessage,
                new String[] { Boolean.toString(book.isWantToRead()) },
                "tapped want to read button"
            );
            LogUtil.logBook(LOG, book, "tapped want to read button");
        }
        // Example: after toggling on, wantToRead is true and the book is added; toggling off with
        // rating 0 removes it.
        if(book.getRating() > 0 || book.isWantToRead()) {
            UserInteractedData.getInstance().addInteractedBook(book);
        } else {
            UserInteractedData.getInstance().removeInteractedBook(book);
        }
        RatingsConfig.getInstance().getBottomPanel().updateBooksRatedLabel();
        ReadingStreams.recordActionWithMetadata(screenName, "WantToReadClicked", new HashMap() {{ put("IsWantToReadSelected", book.isWantToRead());
                                                                           put("ASIN", book.getASIN());}});

    }
}
