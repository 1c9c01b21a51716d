package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.pdfreader.impl.PDFBook;
import com.amazon.ebook.booklet.pdfreader.impl.PDFDocument;
import com.amazon.ebook.booklet.reader.BookReader;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.framework.booklet.AbstractBooklet;
import com.amazon.ebook.framework.booklet.BookletContext;

import java.awt.event.KeyListener;
import java.util.Locale;

/**
 * The search booklet: holds its settings and its background indexer.
 */
public class BookletApp extends AbstractBooklet
{
    private static BookletApp instance;

    private SearchIndexer indexer;
    private SearchSettings settings;

    public BookletApp()
    {
        setName("Search");
        instance = this;
    }

    /** The search booklet takes no keys of its own. */
    public KeyListener getKeyListener()
    {
        return null;
    }

    public static BookletApp getInstance()
    {
        return instance;
    }

    /**
     * @return the booklet (this application).
     */
    public static BookletApp getBooklet()
    {
        return instance;
    }

    /**
     * Starts the background indexer: the catalog is read and indexing is
     * scheduled. The indexer runs where the context provides the catalog,
     * the device manager and the user storage.
     */
    public void create(BookletContext ctx)
    {
        super.create(ctx);
        instance = this;
        if (ctx != null && ctx.getContent() != null && ctx.getDeviceManager() != null
            && ctx.getStorageManager() != null)
        {
            getIndexer().getSourceRegistry().reloadCatalog();
        }
    }

    public void destroy()
    {
        if (indexer != null)
        {
            indexer.closeIndexes();
        }
        super.destroy();
    }

    /**
     * @return the booklet, as the host of overlays and uploads.
     */
    public static com.amazon.ebook.framework.Booklet getContext()
    {
        return instance;
    }

    public static synchronized SearchIndexer getIndexer()
    {
        if (instance.indexer == null)
        {
            instance.indexer = new SearchIndexer();
        }
        return instance.indexer;
    }

    /**
     * @return the indexer, which also answers which titles are searchable.
     */
    public static SearchIndexer getIndexManager()
    {
        return getIndexer();
    }

    public static synchronized SearchSettings getSettings()
    {
        if (instance.settings == null)
        {
            BookletContext ctx = instance.getBookletContext();
            instance.settings = new SearchSettings(ctx == null ? null : ctx.getDataDir());
        }
        return instance.settings;
    }

    /**
     * @return the catalog content the indexer knows, by path.
     */
    public ContentRoster getContentManager()
    {
        return getIndexer().getSourceRegistry();
    }

    /**
     * Opens the PDF document at the path (through the reader); null if it
     * cannot be opened.
     */
    public PDFDocument openDocument(String path)
    {
        try
        {
            Book book = BookReader.getInstance().getBook(path);
            return book instanceof PDFBook ? ((PDFBook) book).getDocument() : null;
        }
        catch (BookException e)
        {
            Logger.logError("Unable to open PDF document " + path, e);
            return null;
        }
    }

    /**
     * @return the languages searches are stemmed in: the booklet's locale
     *         language, then English.
     */
    public String getLanguages()
    {
        BookletContext ctx = getBookletContext();
        String locale = ctx == null ? null : ctx.getLocale();
        String lang = locale == null || locale.length() < 2 ? Locale.getDefault().getLanguage() : locale.substring(0, 2);
        return "en".equals(lang) ? lang : lang + ",en";
    }
}
