package com.amazon.ebook.booklet.periodicals.ui.header;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Class for providing the header text.
 * 
 */
public class HeaderTextProvider
{
    private static final Log LOG = Log.getLogger("HeaderTextProvider");

    /**
     * Name of resource bundle used to lookup values used by the
     * ReadingPaneHeader UI object.
     */
    private static final String RESOURCE_BUNDLE_NAME =
        "com.amazon.ebook.booklet.periodicals.ui.resources.ReadingPaneHeaderResources";
    /**
     * Resource bundle used to lookup values used by the ReadingPaneHeader UI
     * object.
     */
    private static ResourceBundle resources;

    /**
     * ReaderSDK instance to retrieve state information.
     */
    protected ReaderSDK readerSdk = null;

    /**
     * Class constructor.
     * 
     * @param readerSdk Reference to the reader-sdk instance, used to provide
     *            content information. Cannot be null.
     */
    public HeaderTextProvider(ReaderSDK readerSdk)
    {
        this.readerSdk = readerSdk;
    }

    /**
     * Gets the text that needs to be displayed in the Header.
     * 
     * @param current The current position in the book.
     *
     * @return The text that needs to be displayed in the Header.
     */
    public String getHeaderText(Position current)
    {
        // The bundle is stored in a static field shared by all instances.
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        Book book = readerSdk.getBook();

        if (book == null)
        {
            return resources.getString("message.default.string");
        }

        TableOfContents toc = book.getTableOfContents();

        if (toc == null)
        {
            return resources.getString("message.default.string");
        }

        TableOfContentsEntry currentEntry = toc.getEntry(current);

        if (currentEntry == null)
        {
            return resources.getString("message.default.string");
        }

        TableOfContentsEntry nEntry = null;

        try
        {
            // A failed parent lookup is logged and leaves nEntry null, so an article then falls
            // through to the section and default checks.
            nEntry = toc.getParent(currentEntry);
        }
        catch (TOCException ex)
        {
            LOG.error("Exception when trying to get parent of current article", ex);
        }

        // An article is labelled with its parent as the section; an article without a parent gets
        // the default string.
        if (currentEntry.getType().equals("article") && nEntry != null)
        {
            // At the article's first position only the section label is shown, and the article
            // label is added once reading moves past it.
            if (currentEntry.getPosition().equals(current))
            {
                // We are at the start of the article. Only the section label
                // will be displayed.
                MessageFormat messageFormat = (MessageFormat) resources.getObject("message.start.article");

                // Create a message from the label of the current entry and
                // return it.
                return messageFormat.format(new Object[] { nEntry.getLabel() });
            }
            else
            {
                MessageFormat messageFormat = (MessageFormat) resources.getObject("message.complete");

                // Create a message from the label of the parent of the
                // current entry (section) and the label of the current
                // entry (article). Then return it.
                return messageFormat.format(new Object[] { nEntry.getLabel(), currentEntry.getLabel() });
            }
        }
        else if (currentEntry.getType().equals("section"))
        {
            // We are at the beginning of a section, display the section name
            // here.
            MessageFormat messageFormat = (MessageFormat) resources.getObject("message.section");

            // Create a message from the label of the current entry and return it.
            return messageFormat.format(new Object[] { currentEntry.getLabel() });
        }
        return resources.getString("message.default.string");
    }
}
