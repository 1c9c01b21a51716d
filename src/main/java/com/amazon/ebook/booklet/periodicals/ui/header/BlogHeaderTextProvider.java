package com.amazon.ebook.booklet.periodicals.ui.header;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets.BlogWidget;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Class for providing Blog specific header text.
 * 
 */
public class BlogHeaderTextProvider extends HeaderTextProvider
{

    /**
     * Name of resource bundle used to lookup values used by the
     * ReadingPaneHeader UI object.
     */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.ui.resources.ReadingPaneHeaderResources";

    /**
     * Class to display text for Blog articles.
     * 
     * @param readerSdk Reference to the ReaderSDK instance, to provide
     *            knowledge of the current state.
     */
    public BlogHeaderTextProvider(ReaderSDK readerSdk)
    {
        super(readerSdk);
    }

    @Override
    public String getHeaderText(Position position)
    {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        Book book = readerSdk.getBook();

        if (book == null)
        {
            return resourceBundle.getString("message.default.string");
        }

        TableOfContents toc = book.getTableOfContents();

        if (toc == null)
        {
            return resourceBundle.getString("message.default.string");
        }

        TableOfContentsEntry currentEntry = toc.getEntry(position);

        if (currentEntry == null)
        {
            return resourceBundle.getString("message.default.string");
        }
        else
        {
            // Only "article" entries get blog header text; any other entry type falls through to
            // the default string.
            if (currentEntry.getType().equals("article"))
            {
                Date articleDate = BlogWidget.parseUpdatedTime(currentEntry);

                // With a date, the article start shows only the date, and any later position shows
                // the date and the label.
                if (articleDate != null)
                {
                    // Check if we are at the beginning of the article.
                    if (currentEntry.getPosition().equals(position))
                    {
                        MessageFormat messageFormat = (MessageFormat) resourceBundle
                                .getObject("message.blog.start.article");

                        return messageFormat.format(new Object[] { articleDate });
                    }
                    else
                    {
                        MessageFormat messageFormat = (MessageFormat) resourceBundle
                                .getObject("message.blog.complete");

                        // Create a message from the date and the title of the current
                        // entry and return it.
                        return messageFormat.format(new Object[] { articleDate, currentEntry.getLabel() });
                    }
                }
                else
                {
                    // Without a date, show the article label unless we are at
                    // the beginning of the article.
                    if (!currentEntry.getPosition()
                            .equals(position))
                    {
                        MessageFormat messageFormat = (MessageFormat) resourceBundle
                                .getObject("message.blog.article");

                        // Create a message from the label of the current entry
                        // and return it.
                        return messageFormat.format(new Object[] { currentEntry.getLabel() });
                    }
                }
            }
        }

        return resourceBundle.getString("message.default.string");
    }
}
