/*
 * Keeps an ordered array of dictionaries for the open book and rebuilds it when a book opens, when
 * the default dictionary changes while a book is open, or when the dictionaries are updated while
 * a book is open. setUp must run first, because every handler and tearDown reads readerSDK, and
 * the rebuild also needs the DictionaryCardsHandler that setUp creates and registers beside this
 * plugin. The open book's language is mapped through the dictionary manager to a key that names
 * the default group, and the rebuild orders all loaded dictionaries around that key. The handlers
 * and getDictionaries are synchronized, so readers get the array only once a rebuild has finished.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.event.CloseBookHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DefaultDictionaryChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DictionariesUpdatedHandler;
import com.amazon.ebook.booklet.reader.sdk.event.OpenBookHandler;
import com.amazon.ebook.util.log.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SystemsCardProvider extends ReaderPlugin implements OpenBookHandler,
    DefaultDictionaryChangeHandler, CloseBookHandler, DictionariesUpdatedHandler
{
    /**
     * Logger named after the class; it warns when no default dictionary exists.
     */
    private static final Log log = Log
        .getLogger( SystemsCardProvider.class.getSimpleName() );

    private DictionaryCardsHandler cardsHandler;

    private ReaderSDK readerSDK;

    /**
     * Ordered list returned by getDictionaries; null before the first rebuild and when nothing is
     * loaded; each rebuild replaces it as a whole rather than editing it in place.
     */
    private Dictionary[] dictionaries;

    /**
     * Book that is open now, or null; the dictionary-change handlers rebuild only while it is set.
     */
    private Book currentBook;

    public String getName()
    {
        return SystemsCardProvider.class.getSimpleName();
    }

    public synchronized Dictionary[] getDictionaries()
    {
        return this.dictionaries;
    }

    public ReaderSDK getReaderSDK()
    {
        return this.readerSDK;
    }

    /**
     * Must run before any handler or tearDown, because those dereference readerSDK without a null
     * check.
     */
    protected void setUp( ReaderSDK inReaderSDK )
        throws BookException
    {
        this.readerSDK = inReaderSDK;
        Registry registry = this.readerSDK.getRegistry();
        // The handler is created only once, so calling setUp again reuses it instead of building a
        // new one.
        if ( this.cardsHandler == null ) {
            this.cardsHandler = new DictionaryCardsHandler( this );
        }
        registry.register( this );
        registry.register( this.cardsHandler );
        // No book is open right after registration, so the dictionary changes do nothing until a book opens.
        this.currentBook = null;
    }

    protected void tearDown()
    {
        // Unregisters in the reverse of the order setUp registered.
        Registry registry = this.readerSDK.getRegistry();
        registry.unregister( this.cardsHandler );
        registry.unregister( this );
    }

    protected void onContentReady( ReaderContentSDK inContentSdk )
        throws BookException
    {
    }

    protected void onDestroy()
    {
    }

    /**
     * Rebuilds the dictionary list: the default dictionary first, then the other dictionaries of the
     * same key, then the dictionaries of the remaining keys in sorted key order.
     */
    private void updateDictionaries( String inCurrentDictionaryName )
    {
        DictionaryManager dictManager = this.readerSDK.getDictionaryManager();
        List < Dictionary > loadedDictionaries = dictManager.getDictionaries();

        // With nothing loaded, the list is cleared to null rather than an empty array, so callers
        // of getDictionaries must handle null.
        if ( loadedDictionaries == null || loadedDictionaries.size() == 0 ) {
            this.dictionaries = null;
            return;
        }
        Set < String > newDictionaryKeys = dictManager.getLanguages();

        Dictionary defaultDictionary = dictManager
            .getDefaultDictionary( inCurrentDictionaryName );
        if ( defaultDictionary == null ) {
            log.warning( "No default dictionary set" );
            // Falls back to the first loaded dictionary and replaces the passed name with that
            // dictionary's key, so the grouping below puts that dictionary's group first.
            defaultDictionary = loadedDictionaries.get( 0 );
            inCurrentDictionaryName = dictManager
                .getDictionaryLanguage( defaultDictionary.getLanguage() );
        }
        // Sorted in natural order so the remaining groups come out in a fixed order, e.g. keys
        // {fr, de, en} with current key en give the en group, then de, then fr.
        Object[] sNewDictKeys = newDictionaryKeys.toArray();

        Arrays.sort( sNewDictKeys );

        // Sized to the number of loaded dictionaries and filled slot by slot, so the per-key lists
        // are expected to hold each loaded dictionary exactly once between them.
        Dictionary[] newDicts = new Dictionary[loadedDictionaries.size()];
        int currentIndex = 0;
        newDicts[currentIndex++] = defaultDictionary;

        List < Dictionary > dictionaries = dictManager
            .getDictionariesForLanguage( inCurrentDictionaryName );

        for ( int i = 0; i < dictionaries.size(); i++ ) {
            Dictionary d = dictionaries
                .get( i );
            // Compares by identity and skips the default, which already sits in slot 0.
            if ( defaultDictionary != d ) {
                newDicts[currentIndex++] = d;
            }
        }

        for ( int i = 0; i < sNewDictKeys.length; i++ ) {
            // Skips the current key because its group was already added after the default.
            if ( !inCurrentDictionaryName.equals( sNewDictKeys[i] ) ) {

                dictionaries = dictManager
                    .getDictionariesForLanguage( ( String ) sNewDictKeys[i] );
                for ( int j = 0; j < dictionaries.size(); j++ ) {
                    newDicts[currentIndex++] = dictionaries
                        .get( j );
                }
            }
        }
        // Each card is cleared before the new list is published.
        int nCards = this.cardsHandler.getCardCount();
        for ( int i = 0; i < nCards; i++ ) {
            this.cardsHandler.clearCard( i, false );
        }
        this.dictionaries = newDicts;
    }

    public synchronized void onBookOpened( Book inBook,
                                 boolean inFirstTime )
    {
        DictionaryManager dictManager = this.readerSDK.getDictionaryManager();
        // Maps the book's language to a dictionary key, which becomes the default group for the
        // rebuild.
        String bookGuid = inBook.getMetadata().getLanguage( true );
        String defaultDictionaryName = dictManager
            .getDictionaryLanguage( bookGuid );
        // Set before the rebuild so that later default or dictionary changes trigger rebuilds for
        // this book.
        this.currentBook = inBook;
        updateDictionaries( defaultDictionaryName );
    }

    public synchronized void onDefaultDictionaryChanged( String inNewDefaultDictionaryName,
                                 Dictionary inOldDefaultDictionary,
                                 Dictionary inNewDefaultDictionary )
    {
        // A default change with no open book is ignored. The list is rebuilt when the next book opens.
        if ( this.currentBook != null ) {
            updateDictionaries( inNewDefaultDictionaryName );
        }
    }

    public synchronized void onCloseBook( Book inBook,
                                 boolean inLastBook )
    {
        // After a close, later changes no longer rebuild the list, but the last list stays
        // readable through getDictionaries.
        this.currentBook = null;
    }

    public synchronized void onDictionariesUpdated()
    {
        // Ignores the update when no book is open; otherwise the open book's language chooses the
        // default group again.
        if ( this.currentBook != null ) {
            DictionaryManager dictManager = this.readerSDK.getDictionaryManager();
            String bookGuid = this.currentBook.getMetadata().getLanguage( true );
            String defaultDictName = dictManager
                .getDictionaryLanguage( bookGuid );
            updateDictionaries( defaultDictName );
        }
    }
}
