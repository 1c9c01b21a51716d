/*
 * Adapts a PDF document to the reader's book interface, with most calls going through getDocument,
 * which opens the document on first use and caches it. When opening fails the document stays null,
 * and callers fall back to null, zero, false or an empty string. Text is read by building word
 * iterators over a range of positions and joining their words. An inner search handler keeps the
 * last hit and drives a toolbar, sharing the outer fields searchHandler and toolBarSearchUI with
 * doClose, which dismisses the search UI before closing the document.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.SearchHandler;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.internal.AbstractBook;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.PositionFinder;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookMetadata;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContents;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.IOException;

public class PDFBook extends AbstractBook
{
  private static final Log LOG = Log.getLogger( "PDFBook" );
  public static final String PDS_EXTENSION = ".pds";
  public static final String PDT_EXTENSION = ".pdt";

  /**
   * Cached open document; null until getDocument opens one, after a failed open, or after a
   * successful doClose, and replaceable through setDocument.
   */
  private PDFDocument _document = null;
  private PDFBookMetaData metaData = null;
  /**
   * Kept with its concrete type because the document, the metadata and the search toolbar are
   * built from it.
   */
  private PDFBookController bookController;
  private PDFSearchHandler searchHandler = null;
  /**
   * Written by the inner handler's startSearchUI and dismissSearchUI; at most one toolbar is held,
   * because a new one replaces and dismisses the old.
   */
  private PDFToolBarSearchUI toolBarSearchUI;
  
  public PDFBook( String path, BookStateManager bookStateManager, PDFBookController bookController, Profile profile )
  {
    super( bookStateManager, bookController, path, profile, PDS_EXTENSION, PDT_EXTENSION );
    this.bookController = bookController;
  }

  public void setDocument( PDFDocument document )
  {
    _document = document;
  }

  public PDFDocument getDocument()
  {
    if ( _document == null )
    {
      // lazily (re)open the document; stays null if opening fails
      PDFDocument document = new PDFDocumentImpl( this, bookController );
      try
      {
        // The field is assigned only after open returns without PDFDocumentException, so a
        // document whose open threw is never cached and the next call tries again.
        document.open( "", 0 );
        _document = document;
      }
      catch ( PDFDocumentException e )
      {
        _document = null;
      }
    }
    return _document;
  }

  public Position getFirstPosition()
  {
    // Page 0 at offset 0 with a single empty rectangle as bounds; it needs no open document.
    return new PDFPosition( 0, 0, new Rectangle[] { new Rectangle() }, this );
  }

  @Override
  public Position getLastPosition()
  {
    if (getDocument() == null) {
      return null;
    }
    int pageCount = getPageCount2();
    // A 12-page document gives index 11; a document reporting 0 pages gives index -1.
    int lastPageIndex = pageCount - 1;
    
    Rectangle[] bounds = new Rectangle[] { new Rectangle() };
    PDFPosition position = new PDFPosition( lastPageIndex, 100000, 100000, bounds, this );

    return position;
  }

  public Position getStartPosition()
  {
    return null;
  }

  public Position getEndPosition()
  {
    return null;
  }

  public WordIterator createWordIterator( Position position )
  {
    // The user-store check comes first, so an unavailable service yields null even when the
    // document is open.
    UserStoreService service = (UserStoreService) controller.getContext().getService( UserStoreService.class );
    if ( !service.isAvailable() )
    {
      return null;
    }
    WordIterator it = null;
    if ( getDocument() != null )
    {
      // The iterator runs from the given position to the end of the document; the second
      // getDocument call returns the cached instance.
      PDFPosition lastPosition = ( PDFPosition )getLastPosition();
      it = PDFWordIterator.create( getDocument(), position, lastPosition );
    }
    else
    {
      LOG.error( "Unable to create the word iterator" );
    }
    return it;

  }

  public WordIterator createWordIteratorFrom( Position position, boolean isDictionary )
  {
    WordIterator it = null;
    PDFDocument pdfdocument = getDocument();
    if ( pdfdocument != null )
    {
      // Unlike createWordIterator, this skips the user-store check and passes the dictionary flag
      // through.
      it = PDFWordIterator.create( pdfdocument, position, ( PDFPosition )getLastPosition(), isDictionary );
    }
    else
    {
      LOG.error( "Unable to create the word iterator" );
    }
    return it;
  }

  public WordIterator createWordIteratorNear( Position position, int wordCount, int linesOffset, boolean isDictionary )
  {
    WordIterator it = null;
    // find the position to start from
    PDFDocument pdfdocument = getDocument();
    if ( pdfdocument != null )
    {
      PDFPosition pdfPosition = ( PDFPosition ) position;
      Rectangle[] bounds = pdfPosition.getBounds();
      Book book = pdfPosition.getBook();
      int pageIndex = pdfPosition.getPageIndex();
      // Only the page index is taken from the given position; the offset is reset to 0 so counting
      // starts at the top of that page.
      PDFPosition pagePosition = new PDFPosition( pageIndex, 0, bounds, book );
      
      // This iterator covers only the words from the page start up to the given position and is
      // used just for counting back.
      WordIterator it4Count = PDFWordIterator.create( pdfdocument, pagePosition, pdfPosition, isDictionary );

      Position startPosition = PositionFinder.findPosition( it4Count, position, wordCount );
      
      // Closed before the real iterator is created, so only one iterator is open at a time.
      it4Count.close();
      
      // createWordIterator applies the user-store check, so this can be null.
      it = createWordIterator( startPosition );
    }
    else
    {
      LOG.error( "Unable to create the word iterator" );
    }
    // A null result falls back to an iterator at the given position itself, which can also be null
    // for the same reason.
    return ( it != null ? it : createWordIterator( position ) );
  }

  public String getTextBetween( Position fromPosition, Position toPosition )
  {
    PDFDocument pdfdocument = getDocument();
    if ( pdfdocument != null )
    {
      // Both ends are given by the caller, and the dictionary flag is always true here.
      WordIterator it = PDFWordIterator.create( pdfdocument, fromPosition, toPosition, true );
      StringBuffer buffer = new StringBuffer( 256 );
      boolean first = true;
      while ( it.hasNext() )
      {
        WordEntry word = it.nextWord();
        // The first word never gets a separator: words "a" (leading space), "b" (none) and "c"
        // (leading space) give "ab c".
        if ( first )
        {
          first = false;
        }
        else if ( word.hasLeadingSpace() )
          buffer.append( " " );
        buffer.append( word.text );
      }
      it.close();
      return buffer.toString();
    }
    else
    {
      LOG.error( "Unable to create the word iterator" );
    }
    // An unopenable document gives the same empty string as a range with no words.
    return "";

  }

  public String getTextAfter( Position fromPosition, int count )
  {
    PDFDocument pdfdocument = getDocument();
    if ( pdfdocument != null )
    {
      WordIterator it =  PDFWordIterator.create( pdfdocument, fromPosition,
                                                 ( PDFPosition ) getLastPosition(), true );
      // count times 10 is only the starting buffer capacity; the buffer grows as needed.
      StringBuffer buffer = new StringBuffer( count * 10 );
      boolean first = true;
      // hasNext is tested before count is decremented, so at most count words are read; a count of
      // 3 reads up to three words, and a count of 0 or less yields an empty string.
      while ( it.hasNext() && count-- > 0 )
      {
        WordEntry word = it.nextWord();
        if ( first )
        {
          first = false;
        }
        else if ( word.hasLeadingSpace() )
          buffer.append( " " );
        buffer.append( word.text );
      }
      it.close();
      return buffer.toString();
    }
    else
    {
      LOG.error( "Unable to create the word iterator" );
    }
    return "";
  }

  @Override
  public BookMetadata getBookMetadata() 
  {
    // Built on the first call and reused afterwards.
    if( metaData == null )
    {
      metaData = new PDFBookMetaData( this, bookController );
    }
    return metaData;
  }

  public int getPageCount2()
  {
    // Returns 0 when the document cannot be opened; getLastPosition returns null in the same case.
    if (getDocument() == null) {
      return 0;
    } else {
      return getDocument().getPageCount();
    }
  }

  public int getClippingLimit2()
  {
    // Unlike getPageCount2, this doesn't check for null and throws if the document can't be
    // opened. getPageText behaves the same way.
    return getDocument().getClippingLimit();
  }

  public boolean isEncrypted()
  {
    PDFDocument document = getDocument();
    // False when the document cannot be opened.
    return document != null && document.isEncrypted();
  }

  public TableOfContents getTableOfContents()
  {
    TableOfContents toc = null;
    try
    {
      // Only PDFDocumentException is caught, which leaves toc null. A null document also leaves
      // toc null.
      PDFDocument document = getDocument();
      if ( document != null )
      {
        toc = document.getTableOfContents();
      }
    }
    catch ( PDFDocumentException e )
    {
      LOG.error( "Failed to get TOC", e );
    }
    return toc;
  }

  public Index getIndex()
  {
    return null;
  }

  public Image getThumbnail( Dimension size )
  {
    return null; 
  }

  public int getPageOffset()
  {
    return 0;
  }

  @Override
  public String getIdentifier()
  {
    return path;
  }

  String getPageText( int pageIndex )
  {
    // The value comes from the document's getPageName for this index.
    return getDocument().getPageName( pageIndex );
  }
  
  protected void doClose() throws IOException
  {
    // The search UI is dismissed while the document is still open, and the handler is dropped so
    // that getSearchHandler builds a new one.
    if ( searchHandler != null ) {
      searchHandler.dismissSearchUI();
      searchHandler = null;
    }
    if (_document != null) {
      // Both exception types become IOException; when close throws, the field keeps the document.
      try {
        _document.close();
        _document = null;
      } catch (PDFDocumentException e) {
        LOG.error("Closing the book failed");
        throw new IOException("Closing the book failed");
      } catch (PDFException e) {
        LOG.error("Closing the book failed");
        throw new IOException("Closing the book failed");
      }
    }
  }

  public int getType()
  {
    return IBook.BookType.PDF.getType();
  }

  public IBook.BookType getBookType()
  {
    return IBook.BookType.PDF;
  }

  /**
   * A non-static inner class, so it reads and writes the outer toolBarSearchUI and bookController
   * directly.
   */
  private class PDFSearchHandler implements SearchHandler
  {

    private PDFBook _book;

    /**
     * Captured at construction and refreshed only by findFirst; findNext, stopSearch and
     * startSearchUI use this copy.
     */
    private PDFDocument _document;
    /**
     * Last search result; null before any search and after findNext misses, which sends the next
     * findNext back to findFirst.
     */
    private PDFSearchItem currentItem = null;
    private String query;

    private PDFSearchHandler( PDFBook book )
    {
      _book = book;
      _document = _book.getDocument();
    }
    
    // SearchHandler's members under this handler's names.
    public Position startSearch( String query ) { return findFirst( query ); }
    public Position nextPreviousSearch( boolean goForward ) { return findNext( goForward ); }
    public void showUI( String query ) { startSearchUI( query ); }
    public boolean dismissUI() { return dismissSearchUI(); }

    public boolean isSearchPending() {
      // Reports no pending search in every case.
      return false;
    }

    public Position findFirst( String query )
    {
      _document = _book.getDocument();
      if ( _document != null )
      {
        this.query = query;
        // The search starts from the page the document reports as current.
        int currentPageIndex = _document.getCurrentPage().getPageIndex();
        currentItem = PDFSearch.startSearch( _document, currentPageIndex, query, true );
        if ( currentItem.isSuccess() )
        {

          ( ( PDFBookView )bookController.getBookView() ).setSearchHighlight(true);
          // The hit becomes a position from its page number and search index, with null bounds.
          PDFPosition position = 
            new PDFPosition( currentItem.getFoundPageNum(), 
                             currentItem.getFoundSearchIndex(), 
                             null, _book );
          return position;
        }
      }

      // Reached when the document cannot be opened or nothing is found; after a miss, currentItem
      // holds that unsuccessful item.
      return null;
    }

    public Position findNext( boolean isForward )
    {
      if ( currentItem != null )
      {
        PDFSearchItem item;
        if ( isForward )
        {
          item = PDFSearch.findNext( _document, currentItem );
        }
        else
        {
          item = PDFSearch.findPrevious( _document, currentItem );
        }
        // Only a successful item replaces currentItem, so a miss does not overwrite the last hit
        // before it is cleared below.
        if ( item.isSuccess() )
        {
          currentItem = item;
          ( ( PDFBookView )bookController.getBookView() ).setSearchHighlight(true);
          PDFPosition position = 
            new PDFPosition( item.getFoundPageNum(), 
                             item.getFoundSearchIndex(), 
                             null, _book );
          return position;
        } 
        else
        {
          // Clearing the item makes the next call restart with the stored query from the current
          // page.
          currentItem = null;
          return null;
        }
      }
      return findFirst( query );
    }

    @Override
    public void stopSearch() {
      PerformanceLog.start("PDFSearch_Stop");
      // The PerformanceLog start and end calls time only the stop call.
      PDFSearch.stopSearch( _document );
      PerformanceLog.end("PDFSearch_Stop");
    }

    public void startSearchUI( String query )
    {
      // Replaces an open toolbar directly, without the highlight and search-mode reset that
      // dismissSearchUI performs.
      if ( toolBarSearchUI != null)
      {
        toolBarSearchUI.dismiss();
        toolBarSearchUI = null;
      }

      // With no usable document no toolbar is shown, and any earlier one has already been
      // dismissed.
      if ( _document == null || _document.isUnavailable() ){
        return;
      }

      toolBarSearchUI = new PDFToolBarSearchUI( bookController.getContext() , this, query);
      toolBarSearchUI.init();
      toolBarSearchUI.show();

    }
    
    public boolean dismissSearchUI()
    {
      // Returns true only when a toolbar was open; that toolbar's search highlight is then turned
      // off and the framework's search mode is cleared.
      if ( toolBarSearchUI != null )
      {
        PerformanceLog.start("PDFSearch_DismissUI");
        ( ( PDFBookView )bookController.getBookView() ).setSearchHighlight(false);
        toolBarSearchUI.dismiss();
        toolBarSearchUI = null;
        FrameworkUtil.setSearchMode( bookController.getContext(), false );
        PerformanceLog.end("PDFSearch_DismissUI");
        return true;
      }
      return false;
    }
  }

  public SearchHandler getSearchHandler()
  {
    // Created on first request and reused until doClose drops it.
    if ( searchHandler == null ) 
    {
      searchHandler = new PDFSearchHandler( this );
    }
    return searchHandler;
  }

/**
 * These four methods return the same objects as their counterparts, typed as the commons
 * interfaces.
 */
public IPosition asLastPosition() {
	return getLastPosition();
}

public IPosition asFirstPosition() {
	return getFirstPosition();
}

public ITableOfContents asTableOfContents() {
	return getTableOfContents();
}

public IBookMetadata asBookMetadata() {
	return getBookMetadata();
}



    /** AbstractBook's name for getTextBetween: the text from one position to another. */
    protected String extractWords(Position begin, Position end) {
        return getTextBetween(begin, end);
    }

    /** Book's name for the cover image at a size. */
    public java.awt.Image getImageCover(java.awt.Dimension size) {
        return getThumbnail(size);
    }

    /** Book's name for the text that follows a position, up to a count. */
    public String getWords(Position position, int count) {
        return getTextAfter(position, count);
    }

    // Book's members under this book's names.
    public BookMetadata getMetadata() { return getBookMetadata(); }
    public Index getIndexManager() { return getIndex(); }
    /** Length in pages. */
    public int getBookLength() { return getPageCount2(); }
    public TableOfContents getTOC() { return getTableOfContents(); }
    public SearchHandler getSearchWithinBookHandler() { return getSearchHandler(); }
    public WordIterator getWordIterator(Position position) { return createWordIterator(position); }

    /** Reading starts on the first page. */
    public Position getStartReadingPosition() {
        return getFirstPosition();
    }

  /**
   * Forwards to getClippingLimit2, so it behaves the same way when the document cannot be opened.
   */
  public int getBookClippingLimit() { return getClippingLimit2(); }
}
