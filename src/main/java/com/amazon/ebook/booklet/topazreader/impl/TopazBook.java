package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.internal.AbstractBook;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.PositionFinder;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookMetadata;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContents;

import java.awt.Dimension;
import java.awt.Image;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Book backed by one ManagedTopaz document, which is opened in the constructor and released in
 * doClose. Positions are TopazPosition instances holding native locations.
 */
public class TopazBook extends AbstractBook
{
   
    private static Log LOG = Log.getLogger("TopazBook");
    
    // ------------------------------------------------------------------------
    // Private data
    // ------------------------------------------------------------------------
    
    private final ManagedTopaz managedTopaz;
    /**
     * Built by the constructor once the document is open; the book fails to open if it cannot be
     * built. getMetadata builds it on demand while it is still null.
     */
    private TopazMetadata metadata = null;
    /**
     * Font zoom table, chosen once in the constructor from the book language. setFontSize indexes
     * into it.
     */
    private final int[] zoomFactors;
    private TopazBookController controller;
    
    // Matches the CJK language codes.
    private static final LookupMatcher cjkMatcher = new LookupMatcher( "zh,ja,ko" );

    /**
     * Extensions passed to AbstractBook for the layout and style side files.
     */
    static final String layoutExtension = ".tal";
    static final String styleExtension = ".tas";

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------
    
    /**
     * Create a TopazBook instance.
     * 
     * @param path The path to the topaz document.
     * @param scheduler The scheduler.
     * @param controller The BookController instance.
     * @param p The Profile.
     * 
     * @throws BookException.
     */
    public TopazBook(final String path
                    , final BookStateManager scheduler
                    , final BookController controller
                    , final Profile p) throws BookException
    {
        // The superclass must be set up before the native document is opened, because ManagedTopaz
        // receives this book.
        super( scheduler, controller, path, p, layoutExtension, styleExtension);
        this.controller = (TopazBookController)controller;

        // managedTopaz is final and is assigned once after the try. Both failures throw, so it is
        // never left unassigned.
        ManagedTopaz tmpManagedTopaz = null;
        try
        {
            tmpManagedTopaz = new ManagedTopaz( path, this );
        }
        catch ( final TopazDRMException e )
        {
            LOG.error( "Unable to create Topaz book " );
            // DRM failures map to DRM_ERROR. All other TopazExceptions go through the metrics path
            // below.
            throw new BookException( ReaderException.DRM_ERROR, e );
        }
        catch ( TopazException te )
        {
            //
            // Wrap this TopazException into a BookException and add the
            // metrics describing the failure.
            //
            LOG.error( "Unable to create Topaz book ");
            final BookException bookException = new BookException( te );

            final Map metrics = new HashMap();
            metrics.put( MetricsIdentifiers.BOOK_FORMAT, "TOPAZ" );
            // The ASIN is added only when metadata was already built. Otherwise the metrics hold
            // only the format.
            if ( metadata != null && metadata.getASIN() != null )
            {
                metrics.put( MetricsIdentifiers.ASIN, metadata.getASIN() );
            }

            bookException.setMetrics( metrics );
            throw bookException;
        }
        // From here the native document is open. The later steps read its metadata, language and
        // zoom.
        managedTopaz = tmpManagedTopaz;

        // grab our resources
        final ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.topazreader.impl.resources.TopazReaderImplResources" );
        // Metadata is read after managedTopaz is set. Building it needs the open document.
        try
        {
            metadata = new TopazMetadata( this );
        }
        catch ( final IOException e )
        {
            throw new BookException( e );
        }
        catch ( final TopazException e )
        {
            throw new BookException( e );
        }
        final String language = metadata.getLanguage( true );
       
        // A non-empty match means the language is one of zh, ja or ko, and the CJK zoom table is
        // used.
        if ( cjkMatcher.match( language ).length() > 0 )
        {
           zoomFactors = (int[])resources.getObject("topazreader.default.font.zoom.factors.cjk");
        }
        else
        {
           zoomFactors = (int[])resources.getObject("topazreader.default.font.zoom.factors");
        }
        
        // Set the font size
        final ReaderUI ui = this.controller.getReaderSdk().getReaderUI();
        // Without a reader UI, neither zoom nor line spacing is applied here.
        if ( ui != null )
        {
           setFontSize( ui.getFontSize() );
           managedTopaz.setLineSpacing( this.controller.getLineSpacing() );
        }
   }

    /**
     * Set the text size from an index into the zoom factors.
     * An index outside of the zoom factors falls back to 0.
     */
    void setFontSize( int multiplier )
    {
        // if they go off either end of the zoom settings
        // fall back to the first one
        if ( multiplier < 0 || multiplier >= zoomFactors.length )
        {
            // An out-of-range index such as -1, or the table length, selects entry 0 instead of
            // throwing.
            multiplier = 0;
        }

        managedTopaz.setZoomFactor( zoomFactors[ multiplier ] );        
    }

    /**
     * Gets the TopazBookController for this TopazBook.
     * 
     * @return The BookController.
     */
    public TopazBookController getController()
    {
        return controller;
    }

    /**
     * Gets the length of the book.
     * 
     * @return Integer representing the book length.
     */
    @Override
    public int getBookLength()
    {
        return managedTopaz.getBookLength();
    }

    /**
     * Get the preview image for the document. Not supported, always null.
     * 
     * @param size Dimension of image requested.
     */
    public Image getPreviewImage(final Dimension size)
    {
        return null;
    }

    /**
     * Get the index of the document. Not yet implemented.
     */
    public Index getIndex()
    {
        return null;
    }
    
    /**
     * Get the meta-data for the book.
     * 
     * @return Book meta-data.
     */
    @Override
    public BookMetadata getMetadata()
    {
        if ( metadata == null )
        {
            try
            {
                metadata = new TopazMetadata( this );
            }
            catch ( final IOException e )
            {
                LOG.error("failed to create topaz meta data " + e);
            }
            catch ( final TopazException e )
            {
                LOG.error("failed to create topaz meta data " + e);
            }
        }
        return metadata;
    }

    /**
     * Get the beginning of this book.
     * 
     * @return Get the position at the beginning of the book.
     */
    public Position getBeginningPosition()
    {
        return new TopazPosition(0, this);
    }

    /**
     * Get the end of this book.
     * 
     * @return Position at the end of the book.
     */
    public Position getEndPosition()
    {
        return new TopazPosition(managedTopaz.getBookLength(), this);
    }
    
    /**
     * Falls back to the beginning of the book when the native start location cannot be read.
     */
    public Position getStartReadingPosition()
    {
        int start;
        
        try
        {
            start = managedTopaz.getStartReadingLocation();
            return new TopazPosition(start, this);
        }
        catch (final TopazException ex)
        {
            LOG.warning("Failed to get start position", ex);
            return getBeginningPosition();
        }
    }
    
    /**
     * Get the most recently saved position.
     * 
     * @return Position of last saved location in book.
     */
    public Position getSavedPosition()
    {
        return null;
    }
    
    /**
     * Get the page count for this book.
     * 
     * @return Integer representing the number of pages.
     */
    public int getPageCount()
    {
        return managedTopaz.getPageCount();
    }
    
    /**
     * Get the text between the specified positions.
     * 
     * @param beginPosition the start position at which to start getting text
     * @param endPosition the end position at which to stop getting text
     * @return String representing the text in the book at the specified positions.
     */
    public String getTextBetween(final Position beginPosition, final Position endPosition)
    {
        return null;
    }
    
    /**
     * Get the word iterator at the given position.
     * 
     * @param pos Position at which to create the iterator.
     * @return WordIterator created at the specified position.
     */
    @Override
    public WordIterator getWordIterator(final Position pos)
    {
        // only available while the user store service is available
        final UserStoreService service = (UserStoreService) controller.getReaderSdk().getService(
                UserStoreService.class);
        // Returns null while the user store service is unavailable. Callers must handle a missing
        // iterator.
        if (service.isAvailable())
        {
            return new TopazWordIterator( this, managedTopaz, ( (TopazPosition) pos ).getLocation() );
        }
        return null;
    }
    
    /**
     * Get a word iterator near the given position.
     * 
     * @param position Base position to search near
     * @param skipWords The number of words to skip after the position
     * @param stopOffset The offset at which to stop
     * @param incWord Whether to include the word at the offset.
     * @return The WordIterator.
     */
    public WordIterator getWordIteratorNear(final Position position, final int skipWords, final int stopOffset,
            final boolean incWord)
    {
        // Start the iterator somewhat before the location being sought
        final ByteOffsetBasedPosition start = (ByteOffsetBasedPosition) position;
        // Starts about two bytes per skipped word before the target, never before 0. For example,
        // offset 10 with skipWords 8 starts at max(10 - 16, 0) = 0.
        final WordIterator tempIter = getWordIterator( new TopazPosition( Math.max( start.getByteOffset() - skipWords * 2,0), this ) );
        if ( tempIter == null )
        {
            return null;
        }

        final Position startWordPosition = PositionFinder.findPosition( tempIter, position, skipWords );
        // The temporary iterator is closed before the second iterator is created at the found
        // position.
        tempIter.close();

        return getWordIterator( startWordPosition );
    }
    
    /**
     * Returns true for the listed CJK, kana, Hangul and fullwidth ranges.
     */
    static final boolean isCjkChar( final char c )
    {
        // Every range below starts at or above 0x1100, so lower chars return early.
        if ( c < 0x1100 )
        {
            return false;
        }
        
        if ( 
             // CJK Unified Ideographs
             ( c >= 0x4e00 && c <= 0x9fff )

             // CJK Unified Ideographs Extension A
             || ( c >= 0x3400 && c <= 0x4DFF )
             
             // CJK Compatibility Ideographs	
             || ( c >= 0xf900 && c <= 0xfaff )
             
             // Ideographic Description Characters
             || ( c >= 0x2ff0 && c <= 0x2ffb )
             
             // Bopomofo
             || ( c >= 0x3100 && c <= 0x312f )
             
             // Hiragana
             || ( c >= 0x3040 && c <= 0x309f ) 
             
             // Katakana
             || ( c >= 0x30a0 && c <= 0x30ff )
             
             // Katakana Phonetic Extensions
             || ( c >= 0x31f0 && c <= 0x31ff )
             || ( c >= 0x31f0 && c <= 0x31ff )
             
             // Halfwidth and Fullwidth Forms
             || ( c >= 0xff00 && c <= 0xffef )
             
             // Hangul Jamo
             || ( c >= 0x1100 && c <= 0x11ff )
            
             // Hangul Compatibility Jamo
             || ( c >= 0x3130 && c <= 0x318f )
             
             // Hangul Syllables
             || ( c >= 0xac00 && c <= 0xd7a3 )
          
             // CJK Symbols and Punctuation
             || ( c >= 0x3000 && c <= 0x303f )
        )
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Removes each single space between two CJK chars, e.g. "日 本" becomes "日本". Also drops a final
     * whitespace char. Null and strings shorter than 2 are returned unchanged.
     */
    static String normalizeText( String text )
    {
        if ( text != null && text.length() >= 2 )
        {
            final StringBuffer sb = new StringBuffer( text.length() );
            
            // prev starts as a space, which is not CJK, so the first char is always kept.
            char prev = ' ';
            char c0 = ' ';
            char c1 = ' ';
            
            c1 = text.charAt(0);
            // Sliding window: c0 is the char being decided on, with prev before it and c1 after
            // it.
            for( int i = 1; i < text.length(); i++ )
            {
                // shift chars over
                prev = c0;
                c0 = c1;
                c1 = text.charAt(i);
                
                // check for space between CJK language chars
                if ( c0 == ' ' && isCjkChar( prev ) && isCjkChar( c1 ) )
                {
                    // skip
                }
                else
                {
                    sb.append( c0 );
                }
            }
            
            // The loop never emits the last char, so it is appended here unless it is whitespace.
            if ( !Character.isWhitespace(c1) )
            {
                sb.append(c1);
            }
            
            text = sb.toString();
        }
        
        return text;
    }
    
    /**
     * Get the text between the given positions. This will return null if there is no
     * document.
     * 
     * @param start The start position.
     * @param end The end position.
     * 
     * @return The text in the book spanned by the positions
     */
    protected String getTextRange( final Position start, final Position end )
    {
        String text = null;
        
        // Returns null when there is no document. getTextAround and getTextAhead return ""
        // instead.
        if ( managedTopaz != null)
        {
            final int startOffset = ((TopazPosition)start).getLocation();
            final int endOffset = ((TopazPosition)end).getLocation();
            text = managedTopaz.getText(startOffset, endOffset);
            text = normalizeText( text );
        }
        return text;

    }
    
    public String getTextAround( final Position position, final int halfLength )
    {
        if ( managedTopaz != null )
        {
            final int offset = ((TopazPosition)position).getLocation();
            // Reads 2 * halfLength from the position onward, not centred on it. Truncation and
            // normalization follow.
            final String text = managedTopaz.getText(offset, offset + (2 * halfLength));
            
            return normalizeText( TextUtils.truncateAround( text, halfLength, getMetadata().getLanguage(true) ) );
        }
        else
        {
            return "";
        }
    }
    
    /**
     * Get the table of contents for this book.
     * 
     * @return TableOfContents object.
     */
    public TableOfContents getContents()
    {
        return null;
    }

    /**
     * The identifier is the path.
     * 
     * @return A string identifying the book
     */
    @Override
    public String getIdentifier()
    {
        return path;
    }
    
    /**
     * Closes the book.
     * 
     * @throws IOException.
     */
    protected void doClose() throws IOException
    {
        managedTopaz.close();
    }
    
    /**
     * Get text ahead of the specified position.
     * 
     * @param pos Position to get subsequent text at.
     * @param length Length of text to get.
     * @return String containing the next specified text from the specified position.
     */
    String getTextAhead(final Position pos, final int length)
    {
        if (managedTopaz != null)
        {
            final int offset = ((TopazPosition) pos).getLocation();
            // Returned raw, without normalizeText, unlike getTextRange and getTextAround.
            final String text = managedTopaz.getText(offset, offset + length);
            
            return text;
        }
        else
        {
            return "";
        }
    }

    public int getType()
    {
        return IBook.BookType.TOPAZ.getType();
    }

    public IBook.BookType getBookType()
    {
        return IBook.BookType.TOPAZ;
    }

    ManagedTopaz getManagedTopaz()
    {
        return managedTopaz;
    }
    
    /**
     * drm status determined on demand
     */
    private Boolean cachedDrmProtected = null;
    
    /**
     * fixed format status determined on demand
     */
    private Boolean cachedFixedFormat = null;
    
    /**
     * The native answer is cached after the first query. With no document the result is true and
     * is not cached.
     */
    public boolean isDrmProtected()
    {
        if ( cachedDrmProtected != null )
            return cachedDrmProtected.booleanValue();
        if ( managedTopaz != null ) {
            cachedDrmProtected = new Boolean( managedTopaz.isDrmProtected() );
            return cachedDrmProtected;
        }

        return true;
    }
    
    /**
     * Cached the same way as isDrmProtected. It is true when there is no document.
     */
    public boolean isFixedFormat()
    {
        if ( cachedFixedFormat != null )
            return cachedFixedFormat.booleanValue();
        if ( managedTopaz != null ) {
            cachedFixedFormat = new Boolean( managedTopaz.isFixedFormat() );
            return cachedFixedFormat;
        }

        return true;
    }
    
    /**
     * Accessors for the Kindle interface types.
     */
    public IPosition getEndIPosition()
    {
        return getEndPosition ();
    }
    
    public IPosition getBeginningIPosition()
    {
        return getBeginningPosition ();
    }

    public ITableOfContents getIContents() { return getContents (); }

    public IBookMetadata getIMetadata() { return getMetadata (); }

    /** AbstractBook's name for getTextBetween: the text from one position to another. */
    protected String extractWords(Position begin, Position end) {
        return getTextBetween(begin, end);
    }

    /** Book's name for the cover image at a size. */
    public java.awt.Image getImageCover(java.awt.Dimension size) {
        return getPreviewImage(size);
    }

    // Book's members under this book's names.
    public Index getIndexManager() { return getIndex(); }
    public TableOfContents getTOC() { return getContents(); }
    public Position getStartPosition() { return getBeginningPosition(); }

    /** Book's text from a position: whole words, at most maxCharCnt characters. */
    public String getWords(final Position position, final int maxCharCnt) {
        final StringBuffer text = new StringBuffer();
        final WordIterator words = getWordIterator(position);
        try {
            while (words != null && words.hasNext() && text.length() < maxCharCnt) {
                final com.amazon.ebook.booklet.reader.sdk.content.WordEntry word = words.next();
                if (word == null) {
                    break;
                }
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(word.text);
            }
        } finally {
            if (words != null) {
                words.close();
            }
        }
        return text.length() > maxCharCnt ? text.substring(0, maxCharCnt) : text.toString();
    }
}
