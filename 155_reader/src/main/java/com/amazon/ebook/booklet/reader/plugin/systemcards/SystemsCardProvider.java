package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.H;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.K;
import com.amazon.ebook.booklet.reader.sdk.event.CloseBookHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DefaultDictionaryChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.event.DictionariesUpdatedHandler;
import com.amazon.ebook.booklet.reader.sdk.event.OpenBookHandler;
import com.amazon.ebook.util.log.d;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SystemsCardProvider extends H implements OpenBookHandler,
    DefaultDictionaryChangeHandler, CloseBookHandler, DictionariesUpdatedHandler
{
    private static final d log = d
        .CBb( SystemsCardProvider.class.getSimpleName() );

    private G cardsHandler;

    private ReaderSDK readerSDK;

    private Dictionary[] dictionaries;

    private Book currentBook;

    public String Ec()
    {
        return SystemsCardProvider.class.getSimpleName();
    }

    public synchronized Dictionary[] RVB()
    {
        return this.dictionaries;
    }

    public ReaderSDK FPB()
    {
        return this.readerSDK;
    }

    protected void ARB( ReaderSDK inReaderSDK )
        throws com.amazon.ebook.booklet.reader.sdk.G
    {
        this.readerSDK = inReaderSDK;
        Registry registry = this.readerSDK.Ls();
        // The handler is created only once, so calling ARB again reuses it instead of building a
        // new one.
        if ( this.cardsHandler == null ) {
            this.cardsHandler = new G( this );
        }
        registry.yN( this );
        registry.gM( this.cardsHandler );
        // No book is open right after registration, so yO and VB do nothing until wO runs.
        this.currentBook = null;
    }

    protected void tqB()
    {
        // Unregisters in the reverse of the order ARB registered.
        Registry registry = this.readerSDK.Ls();
        registry.MN( this.cardsHandler );
        registry.Fp( this );
    }

    protected void RRB( ReaderContentSDK inContentSdk )
        throws com.amazon.ebook.booklet.reader.sdk.G
    {
    }

    protected void GrB()
    {
    }

    /**
     * Rebuilds the dictionary list: the default dictionary first, then the other dictionaries of the
     * same key, then the dictionaries of the remaining keys in sorted key order.
     */
    private void updateDictionaries( String inCurrentDictionaryName )
    {
        K dictManager = this.readerSDK.RQ();
        List < Dictionary > loadedDictionaries = dictManager.ehc();

        // With nothing loaded, the list is cleared to null rather than an empty array, so callers
        // of RVB must handle null.
        if ( loadedDictionaries == null || loadedDictionaries.size() == 0 ) {
            this.dictionaries = null;
            return;
        }
        Set < String > newDictionaryKeys = dictManager.Qhc();

        Dictionary defaultDictionary = dictManager
            .LHc( inCurrentDictionaryName );
        // When the name matches no dictionary, the first loaded one becomes the default, and the
        // name is then looked up again from that dictionary.
        if ( defaultDictionary == null ) {
            log.IkB( "No default dictionary set" );
            defaultDictionary = loadedDictionaries.get( 0 );
            inCurrentDictionaryName = dictManager
                .UHc( defaultDictionary.AT() );
        }
        Object[] sNewDictKeys = newDictionaryKeys.toArray();

        Arrays.sort( sNewDictKeys );

        // The array is sized to the loaded list and filled by position. Writes past that size
        // throw ArrayIndexOutOfBoundsException, and slots that are never written stay null.
        Dictionary[] newDicts = new Dictionary[loadedDictionaries.size()];
        int currentIndex = 0;
        newDicts[currentIndex++] = defaultDictionary;

        List < Dictionary > dictionaries = dictManager
            .uHc( inCurrentDictionaryName );

        for ( int i = 0; i < dictionaries.size(); i++ ) {
            Dictionary d = dictionaries
                .get( i );
            // Compared by reference, because the default is already stored in slot 0.
            if ( defaultDictionary != d ) {
                newDicts[currentIndex++] = d;
            }
        }

        // Keys are sorted first, so the dictionaries of the other keys are appended in a stable,
        // sorted key order.
        for ( int i = 0; i < sNewDictKeys.length; i++ ) {
            // The current key was already filled in by the loop above, so skipping it here keeps
            // any dictionary from being added twice.
            if ( !inCurrentDictionaryName.equals( sNewDictKeys[i] ) ) {

                dictionaries = dictManager
                    .uHc( ( String ) sNewDictKeys[i] );
                for ( int j = 0; j < dictionaries.size(); j++ ) {
                    newDicts[currentIndex++] = dictionaries
                        .get( j );
                }
            }
        }
        // Each card gets qO(i, false) before the new list is published.
        int nCards = this.cardsHandler.ON();
        for ( int i = 0; i < nCards; i++ ) {
            this.cardsHandler.qO( i, false );
        }
        this.dictionaries = newDicts;
    }

    public synchronized void wO( Book inBook,
                                 boolean inFirstTime )
    {
        K dictManager = this.readerSDK.RQ();
        String bookGuid = inBook.Kl().DMB( true );
        String defaultDictionaryName = dictManager
            .UHc( bookGuid );
        this.currentBook = inBook;
        updateDictionaries( defaultDictionaryName );
    }

    public synchronized void yO( String inNewDefaultDictionaryName,
                                 Dictionary inOldDefaultDictionary,
                                 Dictionary inNewDefaultDictionary )
    {
        // A default change with no open book is ignored. The list is rebuilt on the next wO.
        if ( this.currentBook != null ) {
            updateDictionaries( inNewDefaultDictionaryName );
        }
    }

    public synchronized void So( Book inBook,
                                 boolean inLastBook )
    {
        // The dictionary array is kept after the book closes. Only later updates are stopped.
        this.currentBook = null;
    }

    /**
     * Dictionaries changed while a book is open, so the list is rebuilt from that book's default
     * name.
     */
    public synchronized void VB()
    {
        if ( this.currentBook != null ) {
            K dictManager = this.readerSDK.RQ();
            String bookGuid = this.currentBook.Kl().DMB( true );
            String defaultDictName = dictManager
                .UHc( bookGuid );
            updateDictionaries( defaultDictName );
        }
    }
}
