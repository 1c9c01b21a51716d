/*
 * Wraps a dictionary book so words can be looked up in it. The constructor opens the book through
 * the controller only to copy its metadata into final fields, then closes it again. lookupWord
 * formats the word for the given language, then gets a lookup provider from getLookupProvider,
 * which opens the book on first use. It turns each index item into a result through the
 * controller's result factory. The open book and provider are shared state, guarded by
 * synchronized methods and dropped by releaseResources, which clearCache and finalize also reach;
 * toPosition(DictionaryPosition) needs the book that a lookup has left open.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryException;
import com.amazon.ebook.util.dict.DictionaryLookupFormat;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.simple.JSONArray;

/**
 * Dictionary implementation.
 * Dictionary content is queried through a YJBook object
 * specific to its associated dictionary.
 *
 */
class YJDictionary implements Dictionary {

    private static final Log LOG = Log.getLogger( "YJDictionary" );

    /**
     * Supplies both book opening and the result factory used by lookupWord.
     */
    private YJDictionaryController controller;
    /**
     * Null until the first lookup and again after releaseResources.
     */
    private YJBook book;
    private DictionaryLookupProvider lookupProvider;
    /**
     * Kept so the book can be reopened by path after each release.
     */
    private final String path;
    private final String sourceLanguage;
    private final String targetLanguage;
    private final String displayName;
    private final String asin;
    private final String revision;
    private final String identifier;
    /**
     * Taken from the opened book at construction; getIndexJson and getContentsJson read files from
     * this path, not from path.
     */
    private final String bookPath;

    /**
     * Opens the book only to read metadata, then closes it; content type 4 is required or a
     * DictionaryException is thrown.
     */
    YJDictionary( YJDictionaryController controller, String path )
            throws BookException {
        this.controller = controller;
        this.path = path;

        YJBook dictionaryBook = null;
        try {
            dictionaryBook = this.controller.openYJBook( path );

            // The null check comes first so getMetadata is never called on a null book; a missing
            // book and a non-dictionary book both throw the same exception.
            if ( dictionaryBook == null
                 || dictionaryBook.getMetadata().getContentType() != 4 ) {
                throw new DictionaryException( "Book is not a Dictionary." );
            }

            this.sourceLanguage = dictionaryBook.getMetadata().getSourceLanguage();
            this.targetLanguage = dictionaryBook.getMetadata().getTargetLanguage();
            this.displayName = dictionaryBook.getMetadata().getTitle();
            this.asin = dictionaryBook.getMetadata().getASIN();
            this.revision = dictionaryBook.getMetadata().getRevision();
            this.identifier = dictionaryBook.getIdentifier();
            bookPath = dictionaryBook.getPath();
        }
        finally {
            // The book is closed after both a successful read and the DictionaryException; a
            // failed close is only logged, so the constructor still completes or the original
            // exception still propagates.
            if( dictionaryBook != null ) {
                try {
                    dictionaryBook.close();
                }
                catch( IOException e ) {
                    LOG.error( "Exception while closing the dictionary book inside dictionary constructor", e );
                }
            }
        }
    }

    /**
     * Synchronized like getLookupProvider and releaseResources, so a release cannot close the book
     * in the middle of a lookup. Any exception, including the wrapped BookException, is logged and
     * turned into an empty list, so callers see no results rather than a failure.
     */
    public synchronized List<YJDictionaryResult> lookupWord( String word, String language )
    {
        Profiler p = new Profiler( " yj lookup word " );
        try {
            p.dump( " start " );
            String formatted;
            // The language string picks the lookup format; an exception while parsing it or
            // formatting the word ends in the catch below.
            formatted = DictionaryLookupFormat.forLanguage( LanguageTag.parse(language) ).format(word);

            // A word that formats to empty returns an empty list without opening the book.
            if( StringUtil.isEmpty( formatted ) ) {
                if( Log.isDebugEnabled() ) {
                    LOG.debug( "formatted word after lookup was empty" );
                }
                return Collections.<YJDictionaryResult>emptyList();
            }
            else {
                // The first lookup with a non-empty formatted word is what opens the book.
                final DictionaryLookupProvider provider = getLookupProvider();
                // A null provider is not cached, so the next lookup tries to create one again
                // while reusing the already open book.
                if (provider == null) {
                    LOG.warning( "No lookup provider can be created for dictionary." );
                    return Collections.<YJDictionaryResult>emptyList();
                }
                List<DictionaryIndexItem> indexItems = provider.lookup(formatted);

                if( indexItems == null ) {
                    return Collections.<YJDictionaryResult>emptyList();
                } else {
                    // Sized to the number of index items, the most results that can be added.
                    List<YJDictionaryResult> ret = new ArrayList<YJDictionaryResult>(indexItems.size());
                    final YJDictionaryResult.YJDictionaryResultFactory resultFactory = controller.getResultFactory();
                    for ( final DictionaryIndexItem item : indexItems ) {
                        final YJDictionaryResult result = resultFactory.createResult( this, item );
                        if ( result != null ) {
                            ret.add( result);
                        }
                    }
                    // Results the factory rejects as null are skipped; the list is read-only.
                    return Collections.unmodifiableList( ret );
                }
            }
        } catch (Exception e) {
            LOG.error( "Exception while dictionary word lookup. ", e );
            return Collections.emptyList();
        } finally {
            // Runs on every return path, including the early empty returns.
            p.dump( " done " );
        }
    }

    /**
     * Opens the book and creates the provider on first use; both stay open until releaseResources.
     */
    private synchronized DictionaryLookupProvider getLookupProvider() {
        if ( lookupProvider != null ) {
            return lookupProvider;
        } else {
            try {
                // If only the provider was dropped, the book that is still open is reused instead
                // of opened a second time.
                if ( book == null ) {
                    book = controller.openYJBook(path);
                }
                lookupProvider = book.getSdkDocument().createLookupProvider(book);
            } catch ( BookException e ) {
                LOG.error( "Exception occurred while getting dictionary book. " ,e );
                // Wrapped unchecked so lookupWord's catch handles it.
                throw new RuntimeException(e);
            }
            return lookupProvider;
        }
    }

    /**
     * Can be called repeatedly; a second call finds the book null and only clears the provider.
     */
    public synchronized void releaseResources() {
        if (book != null) {
            try {
                LOG.info("Closing dictionary book");
                book.close();
            }
            catch (IOException e) {
                LOG.error( "Exception while closing the dictionary book", e );
            }
            finally {
                // Cleared even if close fails, so a later lookup opens the book again.
                book = null;
            }
        }
        // The provider is cleared even when no book was open, so the next lookup rebuilds both.
        lookupProvider = null;
    }


    public String getSourceLanguage()
    {
        return sourceLanguage;
    }

    public String getTargetLanguage()
    {
        return targetLanguage;
    }

    @Override
    public String getDisplayName()
    {
        return displayName;
    }

    @Override
    public String getASIN()
    {
        return asin;
    }

    public String getRevision()
    {
        return revision;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public boolean isAvailable()
    {
        // Reported as available whether or not the book is currently open.
        return true;
    }

    @Override
    public Position toPosition( DictionaryPosition ldPosition )
    {
        // Works only while the book is open from a lookup and not yet released.
        if ( book == null ) {
            throw new RuntimeException( "Dictionary book not available." );
        }
        // The dictionary position's int value is used as the offset in the open book.
        return new YJPosition( book, ldPosition.intValue() );
    }

    public Position toPosition( Book dictionaryBook, DictionaryPosition dp )
    {
        // Uses the caller's book, so unlike the other overload it works after releaseResources.
        return new YJPosition( dictionaryBook, dp.intValue() );
    }

    public YJDictionaryController getController()
    {
        return controller;
    }

    YJBook getBook()
    {
        // Null unless a lookup has opened the book and it has not been released since.
        return book;
    }


    String getBookPath() {
        return bookPath;
    }

    JSONArray getIndexJson()
    {
        // Reads from disk on every call; nothing is cached.
        return YJFileUtil.readIndexJson( getBookPath() );
    }

    JSONArray getContentsJson() {
        return YJFileUtil.readContentsJson( getBookPath() );
    }

    @Override
    protected void finalize() throws Throwable
    {
        try {
            // Frees anything still open and logs a warning; errors here are logged and swallowed.
            if (lookupProvider != null || book != null) {
                LOG.warning( "Dictionary lookup cache was not flushed," +
                        " finalizer taking care of it now." );
                // Goes through the synchronized release, so it waits for any running lookup to
                // finish.
                releaseResources();
            }
        }
        catch( Throwable t ) {
            LOG.error( "Failure during Dictionary finalization.", t );
        }
    }

    public DictionaryController getDictionaryController() {
        return getController();
    }


    // Dictionary's members under this dictionary's names (MobiDictionary is joined the same way):
    // the language code is the source language, the "country code" the target language, the
    // version the revision, the file name the identifier.
    public List lookup( String searchTerm, String locale ) { return lookupWord( searchTerm, locale ); }
    public String getLanguageCode() { return getSourceLanguage(); }
    public String getCountryCode() { return getTargetLanguage(); }
    public String getVersion() { return getRevision(); }
    public String getFileName() { return getIdentifier(); }
    public boolean isDownloaded() { return isAvailable(); }
    public Position toBookPosition( Book book, DictionaryPosition dictionaryPosition ) { return toPosition( book, dictionaryPosition ); }
    public void clearCache() { releaseResources(); }
}
