/*
 * Keeps a book's star rating and want-to-read flag in step whenever its star widget changes. It
 * copies the widget value into the book and clears the paired want-to-read button unless the
 * rating is zero. It then updates the interacted-books set in UserInteractedData and the bottom
 * panel's count, and records the rating under the given screen name.
 */
package com.amazon.ebook.bookwizard.action;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.agui.swing.StarRatingWidget;
import com.amazon.ebook.bookwizard.config.views.RatingsConfig;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class StarRatingChangeListener
implements ChangeListener
{
    private final static Log LOG = Log.getLogger("BookWizard:StarRatingChangeListener");
    private final static LogMessage ratingLogMessage = new LogMessage("Star Rating info", new String[] { "rating", "wantToReadLabel" });

    private final StarRatingWidget ratingWidget;
    private final MultilineToggleButton wantToReadButton;
    private final BWBook book;
    private final String screenName;


    public StarRatingChangeListener(BWBook book, StarRatingWidget ratingWidget, MultilineToggleButton wantToReadButton, String screenName)
    {
        this.ratingWidget = ratingWidget;
        this.wantToReadButton = wantToReadButton;
        this.book = book;
        this.screenName = screenName;
    }


    @Override
    public void stateChanged(ChangeEvent event)
    {
        book.setRating(this.ratingWidget.getValue());
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
        // A nonzero rating always clears want to read; a zero rating keeps it only if the book
        // already had it. Example: rating 3 deselects the button and sets wantToRead false; rating
        // 0 on a want-to-read book keeps both selected.
        this.wantToReadButton.setSelected(this.ratingWidget.getValue() == 0 && book.isWantToRead());
        this.wantToReadButton.repaint();
        // The book's flag is copied from the button after the button is set, so the two cannot
        // disagree.
        this.book.setWantToRead(this.wantToReadButton.isSelected());
        AccessibleUtils.addAccessDataEntry(this.wantToReadButton, "aria-selected", this.wantToReadButton.isSelected());
        if (Log.isDebugEnabled()) {
            LOG.logInfo(ratingLogMessage, new String[] {
                Integer.toString((int) book.getRating()),
                resources.getString("RatingsCell.wantToReadbutton.text")
            }, "want to read info in star rating state change listener");
            LogUtil.logBook(LOG, book, "rated using star rating widget");
        }
        // A book counts as interacted when it has a rating or is marked want to read; clearing the
        // rating to 0 on a book not marked want to read removes it from the set.
        if(book.getRating() > 0 || book.isWantToRead()) {
            UserInteractedData.getInstance().addInteractedBook(book);
        } else {
            UserInteractedData.getInstance().removeInteractedBook(book);
        }
        // Runs after the interacted set changes so the label shows the new count.
        RatingsConfig.getInstance().getBottomPanel().updateBooksRatedLabel();
        // The rating is cast to int for the metric, which drops any fraction.
        ReadingStreams.recordActionWithMetadata(screenName, "BookRated", new HashMap() {{put("BookRating", new Integer((int) book.getRating()));
                                            put("ASIN", book.getASIN());}});
    }
}
