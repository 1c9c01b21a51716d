/*
 * Reads words from a YJBook's SDK content, starting at the offset of a given position. The SDK
 * word iterator is created lazily by init on first use. close disposes it once and marks the
 * iterator disposed, after which hasNext answers false and the read methods throw
 * UnsupportedOperationException. Each SDK word is copied into a WordEntry with YJPosition bounds
 * and then disposed, and finalize only logs if close was never called.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.yjsdk.YJSDKWord;
import com.amazon.ebook.yjsdk.YJSDKWordIterator;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.IWord;

public class YJWordIterator implements WordIterator {

    private static final Log LOG = Log.getLogger( "YJWordIterator" );

    private YJSDKWordIterator sdkIterator;
    private final YJBook book;
    private final YJPosition startPosition;
    private boolean disposed;

    public YJWordIterator( YJBookController controller, 
            Book book, Position startPosition )
    {
        // The book and position must be YJBook and YJPosition, or these casts throw
        // ClassCastException.
        this.book = (YJBook) book;
        this.startPosition = (YJPosition) startPosition;
        this.disposed = false;
    }

    private void init()
    {
        // Safe to call repeatedly; the iterator is created only once, at the start offset.
        if( sdkIterator == null ) {
            sdkIterator = book.getSdkDocument().getContent().createWordIterator(
                    startPosition.getOffset() );
        }
    }
    
    @Override
    public void close()
    {
        // The flag stops a second dispose. An iterator that was never initialized is still marked
        // disposed.
        if( !disposed ) {
        	if ( sdkIterator != null ) {
        		sdkIterator.dispose();
        	}
            disposed = true;
        }
    }

    public String getText( int position1, int position2 )
    {
        // Creates two temporary SDK positions from int offsets, asks the iterator for the text
        // between them, and then disposes both.
        init();        
        IPosition sdkPos1 = getSdkPosition( position1 );
        IPosition sdkPos2 = getSdkPosition( position2 );
        String result = sdkIterator.getText( sdkPos1, sdkPos2 );
        if( sdkPos1 != null ) {
            sdkPos1.dispose();
        }
        if( sdkPos2 != null ) {
            sdkPos2.dispose();
        }
        return result;
    }

    private IPosition getSdkPosition( int intPosition )
    {
        return book.getSdkDocument().getContent().createPosition( intPosition );
    }

    @Override
    public boolean hasNext()
    {
        boolean result;
        if( disposed ) {
            result = false;
        }
        else {
            if( sdkIterator == null ) {
                init();
                // init can leave the iterator null if the content returns none; that case reads as
                // no more words.
                if( sdkIterator == null ) {
                    LOG.error( "Unexpected null iterator" );
                    return false;
                }
            }
            result = sdkIterator.hasNext();
        }
        return result;
    }

    public boolean isBusy()
    {
        // Reads are synchronous, so the iterator never reports busy.
        return false;
    }

    public WordEntry readWordEntry()
    {
        WordEntry result = null; 
        if( disposed ) {
            throw new UnsupportedOperationException(
                "Disposed iterator has no words" );
        }
        if( sdkIterator == null ) {
            init();
            if( sdkIterator == null ) {
                LOG.warning( "Unexpected null iterator" );
                return null;
            }
        }
        // Advances forward. A null word is logged and gives a null entry.
        YJSDKWord word = sdkIterator.nextWord();
        if( word != null ) {
            YJPosition pos1 = new YJPosition( book, word.getStartPosition() );
            boolean hasPrefixSpace = word.hasLeadingSpace();
            boolean hasSuffixSpace = word.hasTrailingSpace();
            YJPosition pos2 = new YJPosition( book, word.getEndPosition() );
            // Forward entries keep the end position and whether a space comes before and after the
            // word.
            result = new WordEntry.WordEntryBuilder( word.get(), pos1 ).setEnd( pos2 )
                    .setLeadingSpace( hasPrefixSpace ).setTrailingSpace( hasSuffixSpace ).build();
            word.dispose();
        }
        else {
            LOG.warning( "Unexpected null word" );
        }
        return result;
    }

    public WordEntry getPreviousWordEntry() {
        return readPreviousWordEntry();
    }

    private WordEntry readPreviousWordEntry()
    {
        WordEntry result = null; 
        if( disposed ) {
            throw new UnsupportedOperationException(
                "Disposed iterator has no words" );
        }
        if( sdkIterator == null ) {
            init();
            if( sdkIterator == null ) {
                LOG.warning( "Unexpected null iterator" );
                return null;
            }
        }
        // Moves backward. The entry built here has only a start position and no spacing flags,
        // unlike forward reads.
        YJSDKWord word = sdkIterator.previousWord();
        if( word != null ) {
            YJPosition pos1 = new YJPosition( book, word.getPosition() );
            result = new WordEntry( word.get(), pos1 );
            word.dispose();
        }
        else {
            LOG.warning( "Unexpected null word" );
        }
        return result;
    }

    @Override
    protected void finalize()
    {
        // Only logs; the SDK iterator is not disposed here.
        if( !disposed ) {
            LOG.error( "WordIterator not disposed before garbage collection" );
        }
    }

    public Position getStartPosition() {
        return startPosition;
    }

    public void setTimeout( int timeoutMillis ) {
        // no-op
    }

    /**
     * Applies the same disposed and lazy-init checks as the reads, and returns the SDK's word
     * array unchanged.
     */
    public IWord[] previous( int howMany ) throws YJReaderSDKException {
        if( disposed ) {
            throw new UnsupportedOperationException(
                    "Disposed iterator has no words" );
        }
        if( sdkIterator == null ) {
            init();
            if( sdkIterator == null ) {
                LOG.warning( "Unexpected null iterator" );
                return null;
            }
        }
        return sdkIterator.previous( howMany );
    }

    public com.amazon.kindle.reader.commons.interfaces.IPosition getStartIPosition() {
        return getStartPosition();
    }

	/**
	 * Same forward read as readWordEntry, typed as IWordEntry.
	 */
	public IWordEntry getWordEntry() {
        return readWordEntry();
	}

    // WordIterator's members under this iterator's names; the entries say whether a space precedes each word.
    public WordEntry next() { return readWordEntry(); }
    /**
     * Always true, since entries carry their own leading and trailing space flags.
     */
    public boolean isSpaceIncluded() { return true; }
}
