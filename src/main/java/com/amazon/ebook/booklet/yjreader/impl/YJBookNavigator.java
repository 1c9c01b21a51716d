/*
 * Drives reading navigation for one book by turning position, page-label, percent, landmark, index
 * and link requests into calls on the static YJRenderer, most of them funnelled through
 * gotoPosition, which hides the table viewer and jumps to a position string. Questions about the
 * current screen (first or last screen, the element under a point, which ways a table can pan,
 * which tables a selection touches) are answered from the YJScreenInfo of the controller's book
 * view, whose extra elements are the hit-test targets. Table zoom and pan go to the controller's
 * table viewer and stop the FlashTimerTask that startFlash schedules. Page turns share the
 * renderer-wide drawPending flag, and selection changes keep an AnnotationMetadata object in step
 * with the selection.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ExternalLinkDispatcher;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.yjreadersdk.ELandmarkType;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

public class YJBookNavigator extends BookNavigator
{
    private static final Log LOG = Log.getLogger( "YJBookNavigator" ); 
   
    // Reader constants
    private static final int UP = 0;
    private static final int DOWN = 1;
    private static final int LEFT = 2;
    private static final int RIGHT = 3;
    
    private static final int VIEW_MODE_PAGE = 0;
    private static final int VIEW_MODE_TABLE = 1;
    private static final int VIEW_MODE_SCROLL = 2;

    /**
     * Bounds that setTableZoom clamps the requested level into before it reaches the table viewer;
     * for example 2.0 becomes 1.4 and 0.3 becomes 0.5.
     */
    private static final double MAX_TABLE_ZOOM = 1.4f; 
    private static final double MIN_TABLE_ZOOM = 0.5f;
    /**
     * Page label tried by goToCover when the book has no cover landmark.
     */
    private static final String COVER_LABEL = "Cover";

    /**
     * Logged by gotoPosition when the renderer throws; its single parameter is filled with the
     * position string that failed.
     */
    private static final LogMessage GOTO_POSITION_FAILED_MESSAGE = 
        new LogMessage(
            "GotoYJPosition failed in renderer", 
            new String[] { "longPosition" });
    
    // Reader variables
    protected final YJBook book;
    /**
     * Both fields are set once, by casting the constructor's arguments, and every screen query
     * below goes through controller.getBookView().
     */
    protected final YJBookController controller;
    
    //Metadata relating to current selection
    protected AnnotationMetadata annotationMetadata;  

    /**
     * Landmark table built from the book at construction and never rebuilt; goToLandmark reads its
     * entries.
     */
    private YJLandmarks landmarks; 

    /**
     * Position string handed to the renderer by openBookAt when the requested position has an
     * empty string.
     */
    private String defaultPositionId = "0";

    // Used for periodic flashes indicating scrollable tables
    private FlashTimerTask flashTimer = null;

    /**
     * Casts both arguments, so any Book or BookController other than the YJ types fails here with
     * ClassCastException.
     */
    public YJBookNavigator( Book aBook, BookController aController )
    {
        book = (YJBook) aBook;
        controller = (YJBookController) aController;
        landmarks = new YJLandmarks( book );
    }

    public Book getBook()
    {
        return book;
    }

    @Override
    public Position getCurrentPosition()
    {
        // Tries, in order, the start of the current viewport, the last-page-read position, the end
        // reading position and the book's start position; each later source is consulted only when
        // the earlier ones gave null.
        Position pos = null;
        try
        {
            // A null anywhere along book view, screen info and viewport throws
            // NullPointerException, which is caught and logged so the fallbacks below take over.
            pos = controller.getBookView().getScreenInfo().getViewport().getStartPosition();
        }
        catch ( NullPointerException e )
        {
            LOG.error( "Current position unknown; assuming start position" );
        }
        if ( pos == null && book.getLastPageRead() != null )
        {
            pos = book.getLastPageRead().getPosition();
        }
        if ( pos == null )
        {
            pos = book.getEndReadingPosition() == null ? book.createStartPosition() : book
                  .getEndReadingPosition();
        }
        return pos;
    }

    public String[] getLinkTargets()
    {
        return null;
    }
    
    /**
     * Get current viewport. Default implementation looks into
     * current screen info.
     * 
     * @return current viewport
     */
    protected Viewport createViewport()
    {
        // Uses the current screen info's viewport when there is one; otherwise builds a YJViewport
        // whose start and end are the same position, the last-read one if known, else the book
        // start.
        ScreenInfo curScreenInfo = controller.getBookView().getCurrentScreenInfo();
        if ( curScreenInfo != null )
        {
            return curScreenInfo.getViewport();
        }

        // Get invalid viewport if screen info is null
        Position start = book.createStartPosition();
        LastPageRead alp = book.getLastPageRead();
        if ( alp != null )
        {
            Position pos = alp.getPosition();
            if ( pos != null )
            {
                start = pos;
            }
        }
        Viewport viewport = new YJViewport( book, controller, start, start, 0, 0 );

        return viewport;
    }

    public void setTableZoom( ReaderSDK readerSdk, boolean up, double scale, double zoomLevel, int newX, int newY, int x, int y, boolean isHwKey )
    {
        // Does nothing unless the table viewer is open.
        if ( DataTablesUtil.isTableViewerOpen() )
        {
            // Kill the scrolling table flashes when the user is zooming
            stopFlash();
            
            // Limit zoom in/out
            if ( zoomLevel > MAX_TABLE_ZOOM )
                zoomLevel = MAX_TABLE_ZOOM;
            if ( zoomLevel < MIN_TABLE_ZOOM )
                zoomLevel = MIN_TABLE_ZOOM;

            // Animation is switched off on the viewer before zoomTable receives the clamped level
            // narrowed to float, centred on x and y.
            controller.getTableViewer().setAnimationEnabled( false );
            controller.getTableViewer().zoomTable( x, y, (float) zoomLevel );
            
        }

    }

    public boolean canZoomTable( boolean up, double scale, double zoomLevel, boolean isHwKey )
    {
        // Zooming needs a screen, a level that is a real number and no active selection; NaN is
        // refused outright.
        boolean retVal = ( controller.getBookView().getScreenInfo() != null )
            && !Double.isNaN( zoomLevel ) && !hasSelection();

        if ( DataTablesUtil.isTableViewerOpen() )
        {
            ITableViewer tableViewer = DataTablesUtil.getTableViewer();
            // With the viewer open, the only further refusal is a table already at its minimum
            // scale with a level not above 1: current 0.5 equal to minimum 0.5 with level 0.8
            // gives false, level 1.2 gives true. The scales are compared with exact equality.
            retVal = retVal && 
                ( tableViewer.getCurrentScale() != tableViewer.getMinScale() || zoomLevel > 1 );
        }
        
        return retVal;
    }

    public void firstPage()
    {
        navigateToPosition( book.createStartPosition() );
    }

    public void openBookAt( String contentDir, Position pos )
    {
        // Requires a YJPosition; an empty position string is replaced by defaultPositionId before
        // the renderer opens the file.
        String strPos = ((YJPosition)pos).getPositionString();
        if ( StringUtil.isEmpty( strPos ) )
        {
            strPos = defaultPositionId;
        }
        try
        {
            YJRenderer.openBookFile( book.getPath(), contentDir, strPos );
        }
        catch ( IOException e )
        {
            LOG.error( "The renderer failed to open document", e );
            // Open failures are not rethrown: they are wrapped as BOOK_OPEN_FAILED, tagged with
            // metrics dimensions (content format YJ, plus the ASIN when metadata exists) and
            // handed to the SDK's error handler.
            ReaderException readerException =
                new ReaderException( ReaderException.BOOK_OPEN_FAILED, e );
            Map dimen = new HashMap();
            dimen.put( MetricsIdentifiers.CONTENT_FORMAT, "YJ" );
            if ( book != null && book.getMetadata() != null )
                dimen.put( MetricsIdentifiers.ASIN, book.getMetadata().getASIN() );
            readerException.setMetricsDimensions( dimen );
            controller.getReaderSDK().handleError( readerException );
        }
    }
    
    @Override
    public void clearSelection()
    {
        // Dropping the metadata as well means the next successful setSelection starts from a new
        // AnnotationMetadata object.
        super.clearSelection();
        annotationMetadata = null;
    }

    public void close()
    {
        // Navigator resources are released before the renderer closes the book; a renderer failure
        // on close is only logged.
        releaseResources();
        
        try
        {
            YJRenderer.closeBook();
        }
        catch ( IOException e )
        {
            LOG.error( "The renderer failed to close document", e );
        }
    }

    @Override
    public void navigateToPosition( Position pos )
    {
        // Every Position reaching the navigator must be a YJPosition; other kinds fail on this
        // cast.
        gotoPosition( (YJPosition) pos );
    }

    protected void gotoPosition( YJPosition pos )
    {
        try
        {
            // The table viewer is set invisible, with this reason string, before every jump, so it
            // is closed before the renderer moves.
            DataTablesUtil.setTableViewerVisible(false, "RdrDataTableTableViewerCloseContextSwitch");
            YJRenderer.gotoYJPosition(  pos.getPositionString() );
        }
        catch ( IOException e )
        {
            // A renderer failure is logged with the position string and not reported to the
            // caller, so callers cannot tell whether the jump happened.
            LOG.log(
                GOTO_POSITION_FAILED_MESSAGE, 
                new String[] { pos.getPositionString() }, 
                e.getMessage() );
        }
    }

    protected void gotoPositionId( int id )
    {
        // Wraps a numeric position id as a YJPosition of this book; page-number, percent and
        // dictionary-index navigation all arrive here.
        gotoPosition( new YJPosition( book, id ) );
    }

    protected void jumpToLink( String str ) throws IOException
    {
        // Passes the string to the renderer unchanged; unlike most renderer calls in this class,
        // the IOException reaches the caller.
        YJRenderer.jumpToLink( str );
    }
    
    @Override
    public boolean followLink( Link l )
    {
        // The table viewer is hidden before the link type is examined, so it closes even for links
        // that end up returning false.
        DataTablesUtil.setTableViewerVisible(false, "RdrDataTableTableViewerCloseContextSwitch");
        
        YJLinkObject link = (YJLinkObject) l;
        // Type 3 goes to ExternalLinkDispatcher with this book; types 1 and 4 treat the address as
        // a position string and navigate; type 2 opens the address as an image unless
        // accessibility is enabled; any other type returns false.
        if ( link.getLinkType() == 3 )
        {
            ExternalLinkDispatcher externalLinkDispatcher = new ExternalLinkDispatcher();
            externalLinkDispatcher.dispatch( link.getAddress(), this.getBook() );
        }
        else if ( link.getLinkType() == 1 || link.getLinkType() == 4 )
        {
            String stringposition = ( (YJLinkObject) l ).getAddress();
            YJPosition navigatePosition = new YJPosition( this.getBook(), stringposition);                 
            navigateToPosition(navigatePosition);            
        }
        else 
        {
            if ( link.getLinkType() == 2 && !ReaderAccessibilityUtils.isAccessibilityEnabled() )
            {
                return openImage( link.getAddress() );
            }
            return false;
        }
        return true;
    }

    public void goToTocEntry( TableOfContentsEntry entry )
    {
        // A null entry is ignored.
        if ( entry != null )
        {
            navigateToPosition( entry.getPosition() );
        }
    }

    public void goToPageNumber( String pageLabel )
    {
        // Nothing moves when there is no SDK, no page number manager, or the book has no page
        // numbers.
        PageNumberManager pageNumberManager = null;
        ReaderSDK readerSdk = controller.getReaderSDK();
        if ( readerSdk != null )
        {
            pageNumberManager = readerSdk.getPageNumberManager();
        }

        if ( pageNumberManager != null && pageNumberManager.hasPageNumbers() )
        {
            // Ids past the book's end position are pulled back to the last page label. Example:
            // end id 9000, requested label maps to 9500, last label maps to 8800, so the reader
            // goes to 8800; had the last label also mapped past 9000, goToLastPage would be used
            // instead.
            int desiredPageEndId = pageNumberManager.getPositionIdForLabel( pageLabel );
            int currentPageEndId = ((YJPosition)getBook().createEndPosition()).getId();
            
            if ( desiredPageEndId > currentPageEndId )
            {
                String pageNameAtEnd = pageNumberManager.getLastPageLabel();
                desiredPageEndId = pageNumberManager.getPositionIdForLabel(pageNameAtEnd);
                
                // Still beyond the end: the user is already on the last page
                if ( desiredPageEndId > currentPageEndId )
                {
                    goToLastPage();
                    return;
                }
            }
            // A negative id leaves the position unchanged.
            if ( desiredPageEndId >= 0 )
            {
                gotoPositionId( desiredPageEndId );
            }
        }
    }

    public boolean goToCover()
    {
        // Go to cover photo - check metadata, then kindle metadata for cover label
        boolean retValue = goToLandmark( ELandmarkType.kLandmarkType_CoverPage ) || 
                           goToPageLabel( COVER_LABEL );
        // When neither the cover landmark nor the Cover label worked, the label the page number
        // manager gives for the cover is tried, but only for books with page labels.
        if (!retValue) {
            if (controller.getBookCapabilities().hasPageLabels()) {
                final String coverAI = controller.getReaderSDK().getPageNumberManager().getCoverPageLabel();
                retValue = goToPageLabel(coverAI); 
            }
        }
        // no cover - go to first page
        if ( !retValue )
        {
            if ( isAtFirstScreen() )
            {
                firstPage();
            }
        }
        
        return false;
    }

    public boolean goToPageLabel( String pageLabel )
    {
        // Needs a non-empty label, a book with page labels and a byte-offset based current page
        // position; otherwise it returns false without moving.
        if ( !StringUtil.isEmpty( pageLabel ) && controller.getBookCapabilities().hasPageLabels())
        {
            Position pos = controller.getBookView().getPagePosition();
            if ( pos instanceof ByteOffsetBasedPosition )
            {
                ByteOffsetBasedPosition bpos = (ByteOffsetBasedPosition) pos;
                PageNumberManager pageNumberManager = controller.getReaderSDK().getPageNumberManager();
                // Labels compare case-insensitively, so xii matches a current page labelled XII.
                if ( pageLabel.equalsIgnoreCase( pageNumberManager.getPageLabel( bpos ) ) )
                {
                    // If target page is the current page, don't reposition
                    return true;
                }

                int pageId = pageNumberManager.getPositionIdForLabel( pageLabel );
                // -1 marks a label with no position; a found id is turned into a position through
                // the controller's factory from its decimal string, so 1234 becomes "1234".
                if ( pageId != -1 )
                {
                    try
                    {
                        Position p = controller.getPositionFactory().createPosition( Integer.toString( pageId ), book);
                        navigateToPosition( p );
                        return true;
                    }
                    catch ( Exception e )
                    {
                        // Any exception while creating or going to the position is logged with the
                        // id and reported as false.
                        LOG.error( "Exception in creating YJPosition or Going to the created position positionId="
                                   + pageId, e );
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public void goToLastPage()
    {
        // Go to the position recorded in the book as the end position
        gotoPosition( (YJPosition) getBook().createEndPosition() );
    }
    
    /**
     * Goes to given percent of the content.<br/> A percent of
     * 0 will place the user at the start of the content and
     * a percent of 100 will place the user at the last page.
     * <br/>Values outside these bounds will result in the user
     * being at the first or last page.
     *
     * @param percentage A percent of 0-100 to go to
     */
    public void goToPercent( int percentage )
    {
        // Between the bounds the last position id is scaled with integer arithmetic, multiplying
        // before dividing: for a last id of 5000 and 37 percent, 5000 * 37 / 100 = 1850, truncated
        // once.
        if ( percentage <= 0 )
        {
            gotoPositionId( 0 );
            return;
        }
        if ( percentage >= 100 )
        {
            goToLastPage();
            return;
        }

        gotoPositionId( book.getLastPositionId() * percentage / 100 );
    }

    public synchronized boolean goToEnd()
    {
        // Always returns true; renderer failures are only logged inside gotoPosition.
        // goToEndChecked and the END guide item both land here.
        Position p = book.getEndReadingPosition();
        navigateToPosition( p );
        return true;
    }

    public boolean goToEndChecked( boolean trigger )
    {
        return goToEnd();
    }
    
    public void navigateGuide( GuideItem item )
    {
        // Only the START and END guide items act; any other item is ignored.
        if ( GuideItem.START.equals( item ) )
        {
            onGuideStart();
        }
        else if ( GuideItem.END.equals( item ) )
        {
            goToEnd();
        }
    }

    public void onIndexChanged( int index )
    {

    }

    private boolean hasLabel(String labelName)
    {
        return false;
    }

    public void onGuideStart()
    {

    }

    public void goToIndex( int index )
    {
        // The book's index position for the given index must be a YJPosition.
        navigateToPosition( (YJPosition) book.getIndexPosition( index ) );
    }

    public boolean canGoBack()
    {
        return false;
    }

    @Override
    public boolean goToIndexItem( IndexItem item )
    {
        // DictionaryIndexItem entries in books of content type 4 jump straight to their start
        // position id; everything else uses the base class handling.
        if ( item instanceof DictionaryIndexItem
            && book.getMetadata().getContentType() == 4 )
        {
            gotoPositionId( ( (DictionaryIndexItem) item ).getStartPosition() );
            return true;
        }
        else
        {
            return super.goToIndexItem( item );
        }
    }

    @Override
    public boolean hasIndex()
    {
        // For content type 4 the answer comes from the SDK's book descriptor instead of the base
        // class.
        if ( book.getMetadata().getContentType() == 4 )
        {
            return book.getSdk().getBookDescriptor( book ).hasIndex();
        }
        else
        {
            return super.hasIndex();
        }
    }
    
    public boolean isAtLastScreen()
    {
        // Reads the right-page flag of the current YJScreenInfo; with no screen info it reports
        // true.
        YJScreenInfo csi = (YJScreenInfo) controller.getBookView().getScreenInfo();
        
        // Possibly no book exists at all
        if ( csi == null )
        {
            return true;
        }

        return csi.getRightPage();
    }
    
    public boolean isAtFirstScreen()
    {
        // Reads the left-page flag of the current YJScreenInfo; with no screen info it reports
        // true.
        YJScreenInfo csi = (YJScreenInfo) controller.getBookView().getScreenInfo();
        
        // Possibly no book exists at all
        if ( csi == null )
        {
            return true;
        }

        return csi.getLeftPage();
    }

    /**
     * Request renderer to move to next page.
     * @return true if the renderer was asked to turn the page
     */
    protected boolean nextPage()
    {
        // Skip while a previous page turn is still pending
        if ( YJRenderer.drawPending)
        {
            LOG.warning("nextPage skipped");
            return false;
        }
        
        // The identity check stops a navigator whose book the controller no longer holds from
        // turning pages.
        if ( controller.getBook() == book )
        {
            // drawPending is set before the renderer call; it lives on YJRenderer, not on this
            // navigator, and while it stays set both nextPage and previousPage return without
            // calling the renderer.
            YJRenderer.drawPending = true;
            try
            {
                YJRenderer.nextPage();
                return true;
            }
            catch ( IOException e )
            {
                LOG.error( "The renderer failed to turn to next page", e );
            }
        }
        else
        {
            LOG.error( "Book no longer loaded" );
        }
        return false;
    }

    protected void previousPage()
    {
        // Unlike nextPage, a pending draw makes this return without logging.
        if (YJRenderer.drawPending) return; 
        if ( controller.getBook() == book )
        {
            if ( isAtFirstScreen() )
            {
                YJRenderer.drawPending = true;
                try
                {
                    YJRenderer.previousPage();
                }
                catch ( IOException e )
                {
                    LOG.error( "The renderer failed to turn to previous page", e );
                }
            }
            else
            {
                goToCover();
            }
        }
        else
        {
            LOG.error( "Book no longer loaded" );
        }
    }

    public Element getElementAt( Point p )
    {
        Element retElem = null;
        
        // Shift the touch point 30 pixels up before the lookup
        Point pClickAboveToggleBar = new Point( p.x, (p.y - 30) );
        // Example: a touch at (100, 200) is looked up at (100, 170); touches within 30 pixels of
        // the top give a negative y.
        retElem = findElementAt( pClickAboveToggleBar );
        
        return retElem;
    }
    
    /**
     * Returns the first element, scanning the extra-element array from its end, that has any area
     * containing the point; null when there is no screen info or no hit. The book view must be a
     * YJBookView.
     */
    private Element findElementAt(Point p)
    {
        Element retVal = null;
        YJScreenInfo csi = (YJScreenInfo) ((YJBookView)controller.getBookView()).getScreenInfo();
        if ( csi == null ) return null;

        Element[] extraElements = csi.getExtraElements();

        // Look through the elements to see if any is at the point p
        // Do in reverse order, to find top ones first
        for ( int i = extraElements.length - 1; i >= 0; i-- )
        {
            Element elem = extraElements[i];
            
            for ( int j = 0; j < elem.getAreaCount(); j++ )
            {                
                Rectangle rg = elem.getArea( j ); 
                if ( rg.contains( p ))
                {                    
                    retVal = elem; 
                    break;
                }
            }
            
            if ( retVal != null )
                break;
        }

        return retVal;
    }

    
    /**
     * The four direction checks differ only in the direction constant handed to hasTableFlag.
     */
    public boolean isTableDown( Element elem )
    {
        return hasTableFlag( elem, DOWN );
    }

    public boolean isTableUp( Element elem )
    {
        return hasTableFlag( elem, UP );
    }

    public boolean isTableRight( Element elem )
    {
        return hasTableFlag( elem, RIGHT );
    }

    public boolean isTableLeft( Element elem )
    {
        return hasTableFlag( elem, LEFT );
    }
    
    private boolean hasTableFlag( Element elem, int dir )
    {        
        YJScreenInfo csi = (YJScreenInfo) controller.getBookView().getScreenInfo();
        if ( csi == null )
        {
            return false;
        }

        Element[] extraElements = csi.getExtraElements();
        if ( extraElements == null || extraElements.length == 0 ) {
            return false;
        }

        // Build the flag to look for
        int panFlag = 0;
        // Each direction maps to one flag bit: UP 1, DOWN 2, LEFT 4, and anything else, RIGHT
        // included, 8. Example: an element whose flags are 6 (2 | 4) reports true for DOWN and
        // LEFT and false for UP and RIGHT.
        switch ( dir )
        {
            case UP:
                panFlag |= 1;
                break;

            case DOWN:
                panFlag |= 2;
                break;

            case LEFT:
                panFlag |= 4;
                break;

            default:
                panFlag |= 8;
                break;
        }
        
            
        // Look for the matching element carrying the flag
        // Do in reverse order, to find top ones first
        for ( int i = extraElements.length - 1; i >= 0; i-- )
        {
            // Every extra element is cast to YJElement. One matches when it starts at the same
            // position as elem and carries the bit; the test sits inside the per-area loop, so an
            // extra element with no areas is never matched.
            YJElement extraElem = (YJElement) extraElements[ i ];
            
            for ( int j = 0; j < extraElem.getAreaCount(); j++ )
            {                
                if ( elem.getStartPosition().equals( extraElem.getStartPosition() )
                    && ( extraElem.getFlags() & panFlag ) != 0 )
                {                    
                    return true;
                }
            }            
        }

        // Hit the end with no test passing, must be false
        return false;        
    }
    
    /**
     * Each move method passes its direction constant both to hasTableFlag and on to the renderer,
     * so these constants are values the renderer receives.
     */
    public boolean moveTableRight( Element elem )
    {
        return moveTable( elem, RIGHT );
    }

    public boolean moveTableLeft( Element elem )
    {
        return moveTable( elem, LEFT );
    }
    
    public boolean moveTableUp( Element elem )
    {
        return moveTable( elem, UP );
    }
    
    public boolean moveTableDown( Element elem )
    {
        return moveTable( elem, DOWN );
    }
    
    public boolean resetTable( Element elem )
    {
        // A null element gives false; otherwise the result is true once the reset was requested,
        // and a renderer failure is only logged.
        boolean retVal = false;
        if ( elem != null )
        {
            try
            {
                YJRenderer.resetTable( ((YJPosition)elem.getStartPosition()).getPositionString());
            }
            catch ( IOException e )
            {
                LOG.error( "The renderer failed to reset the table panning", e );
            }
            
            retVal = true;
        }
        
        return retVal;
    }
    
    public boolean isTableSupported()
    {
        return true;
    }
    
    /**
     * Select the range between the given elements and, on success,
     * record metadata about the selected area.
     */
    @Override
    public boolean setSelection( Element start, Element end )
    {
        // Metadata is gathered only when the base class accepted the selection, over the range
        // from the selection start's start position to the selection end's end position, into the
        // object from obtainAnnotationMetadata, which is reused until clearSelection drops it.
        boolean retVal = super.setSelection(start, end);
        if ( retVal )
        {   
            // Selection was successful so capture metadata about the selection area
            updateAnnotationMetadata( getSelectionStart().getStartPosition(), getSelectionEnd().getEndPosition(), obtainAnnotationMetadata() );
        }
        return retVal;
    }   
    
    /**
     * Creates the shared metadata object on first use, so getCurrentAnnotationMetadata returns
     * null before any successful selection and after clearSelection.
     */
    private AnnotationMetadata obtainAnnotationMetadata()
    {
        if( annotationMetadata == null )
            annotationMetadata =  new AnnotationMetadata();
        return annotationMetadata;
    }
    
    /**
     * Only ever sets flags to true on the object passed in; it returns early, leaving the object
     * as it was, while the table viewer is active or when the screen info is not a YJScreenInfo.
     */
    private void updateAnnotationMetadata( Position start, Position end, AnnotationMetadata metaDataInOut )
    {   
        //If the table viewer is active
        if( controller.getTableViewer().isActive() )
            return;
        
        BookView view = controller.getBookView();
        if (!(view.getScreenInfo() instanceof YJScreenInfo) )
            return;
        
        Element[] arr = ((YJScreenInfo)view.getScreenInfo()).getExtraElements();
        // Every extra element is cast to YJTableElement.
        for ( int i = 0 ; i < arr.length ; i++ )
        {
            //Table intersects with selection region
            YJTableElement table = (YJTableElement) arr[ i ];
            // Overlap test on closed ranges: table start not after selection end and table end not
            // before selection start. A table spanning 100..200 overlaps a selection 150..300 but
            // not 201..300. Only the first overlapping table counts, and a scale below 1 also
            // marks it as scaled.
            if( table.getStartPosition().compareTo( end ) <= 0
                && table.getEndPosition().compareTo( start ) >= 0  )
            {
                metaDataInOut.setContainsTable( true ); // => it is a  page contains table

                if ( table.getScale() < 1 ) 
                    metaDataInOut.setContainsScaledTable( true );
                
                //no need to check for additional intersecting tables
                break;
            }         
           
        }
    }  
    
    @Override
    public AnnotationMetadata getCurrentAnnotationMetadata()
    {
        return  annotationMetadata;
    }
    
    /**
     * Builds a new object on every call, so it never touches the metadata kept for the current
     * selection.
     */
    @Override
    public AnnotationMetadata createAnnotationMetadata( Position start, Position end )
    {
        //Create new metadata object
        AnnotationMetadata retVal =  new AnnotationMetadata();

        //Fill in data ..
        updateAnnotationMetadata( start, end, retVal );

        return retVal;
    }

    private boolean moveTable( Element elem, int dir )
    {
        boolean retVal = false;
        if (elem != null)
        {
            // Query whether moving table with given element towards
            // given direction is valid operation...            
            boolean movePossible = hasTableFlag(elem, dir);
            if ( movePossible )
            {
                // Perform the move
                try
                {
                    // The renderer receives the element's start position string, the direction
                    // constant and 200; the result is true once the direction was allowed, even
                    // when the renderer call failed and was logged.
                    YJRenderer.moveTable( ((YJPosition)elem.getStartPosition()).getPositionString(), dir, 200 );
                }
                catch ( IOException e )
                {
                    LOG.error( "The renderer failed to move the table", e );
                }
        
                retVal = true;             
            }
        }
        
        return retVal;
    }
    
    /**
     * Overlays on the content panel are hidden before the renderer opens the image, and the panel
     * must be a ContentPanel for the cast.
     */
    public boolean openImage(String resourceName)
    {
        ((ContentPanel)controller.getReaderSDK().getReaderUI().getContentPanel()).hideOverlays();
        try
        {
            YJRenderer.openImage( resourceName );
            return true;
        }
        catch (IOException e)
        {
           LOG.error("failed to open image", e);
           return false;
        }
    }
    
    public boolean goToLandmark( ELandmarkType landmarkType )
    {
        // True only when the landmark table has an entry of that type; the jump itself reports
        // failures only through the log.
        YJLandmarkEntry entry = landmarks.getEntry( landmarkType );
        if ( entry != null )
        {
            navigateToPosition( entry.getPosition() );
            return true;
        }
        else
        {
            return false;
        }
    }
 
    public boolean isFootnotePosition( Position position )
    {
    	// True only when the controller has a footnote decorator with a current footnote position,
    	// and both that position and the given one are YJPositions with equal position strings;
    	// the comparison is by string, not by object.
    	YJFootNoteDecorator footNoteDecorator = 
    		controller.getFootNoteDecorator();
    	Position footNotePosition = null;
    	if(footNoteDecorator != null)
    	{
    		footNotePosition = footNoteDecorator.getFootNotePosition();
    	}
    	
    	if ((footNotePosition != null) && 
    			( footNotePosition instanceof YJPosition ) &&
    			( position instanceof YJPosition ))
    	{
	    	String footNoteAddress = ((YJPosition)footNotePosition).getPositionString();
	    	String positionAddress = ((YJPosition)position).getPositionString();
	    	
	    	if(StringUtil.equalsNullSafe(footNoteAddress, positionAddress))
	    	{
	    		return true;
	    	}
    	}
        return false;
    }

	/**
	 * Returns the first extra element, scanning forward through the array rather than in
	 * findElementAt's reverse order, whose first area intersects the query's first area.
	 */
	public Element getOverlappingElement( Element queryElement )
	{
	    if ( queryElement == null )
	    {
	        return null;
	    }
	
	    Element retElement = null;
	    
	    YJScreenInfo csi = (YJScreenInfo) controller.getBookView().getScreenInfo();
	    if ( csi == null )
	    {
	        return null;
	    }
	    
	    Element[] extraElements = csi.getExtraElements();
	    
	    // Query element may have multiple areas as described by Rectangle, but we'll
	    // just assume one, the first.
	    Rectangle queryElementRect = queryElement.getArea( 0 );
	    
	    for ( int i = 0; i < extraElements.length; i++ )
	    {
	        Element testElement = extraElements[ i ];
	        Rectangle testElementRect = testElement.getArea( 0 );
	        
	        if ( testElementRect.intersects( queryElementRect ) )
	        {
	            retElement = testElement;
	            break;
	        }
	    }
	    
	    // Will be null unless intersection found
	    return retElement;
	}

	//==========  some table stuff ===========

    @Override
    public Element getSelectionStart()
    {
        if ( !selectionActive ) return null;

        if ( selectionReversed )
            return currentEndElement;

        return initialEndElement;
    }

    @Override
    public Element getSelectionEnd()
    {
        if ( !selectionActive ) return null;

        if ( selectionReversed )
            return initialStartElement;

        return currentStartElement;
    }
    
    public boolean hasElementAt( Point clickPos )
    {
        // Uses the same 30-pixel upward shift as getElementAt.
        return getElementAt(clickPos) != null;
    }

    public void panTable2( int dx, int dy, boolean animation )
    {
        // Does nothing unless the table viewer is open; like setTableZoom, it stops the flashes
        // and turns off viewer animation before panning by dx and dy.
        if ( DataTablesUtil.isTableViewerOpen() )
        {
            // Kill the scrolling table flashes when the user is panning
            stopFlash();

            controller.getTableViewer().setAnimationEnabled( false );
            controller.getTableViewer().panTable(dx, dy);
        }
    }
  
    
    /** 
     * Inner class responsible for flashing the
     * scrolling table indicator flashes
     */
    final class FlashTimerTask extends java.util.TimerTask
    {
        final static int FLASH_SHOW_TICKS = 4;
        private static final int FLASH_MAX_TICKS = 12;
        
        /**
         * Counts runs since scheduling; cancel puts it back to 0.
         */
        int flashTicks = 0;
        
        @Override
        public void run()
        {
            flashTicks++;
            // Only the first tick turns on one flash indicator and tells the viewer it is
            // flashing; every tick repaints the content panel so the indicator is drawn.
            if (flashTicks == 1)
            {
                ((YJBookView)controller.getBookView()).setFlashIndicatorCount( 1 );

                // Let the table viewer know that we are drawing flashes
                DataTablesUtil.getTableViewer().setFlashing( true );
            }
            ((ContentPanel)controller.getReaderSDK().getReaderUI().getContentPanel()).repaint();
            // With, say, a 500 ms initial delay and a 250 ms repeat, the twelfth tick comes at 500
            // + 11 * 250 = 3250 ms. Self-cancelling only stops the ticks; clearing the indicator
            // count and the viewer's flashing flag is done in stopFlash.
            if ( flashTicks >= FLASH_MAX_TICKS )
            {
                cancel();
                if( Log.isDebugEnabled() )
                {
                    LOG.debug( "Self destructing EndUXTimerTask" );
                }
            }
        }
        
        @Override
        public boolean cancel()
        {
            // The counter goes back to 0 on every cancel, whether it comes from stopFlash or from
            // the task itself.
            flashTicks = 0;
            return super.cancel();
        }        
    }


    /**
     * Stops any running flash first, so the previous task is cancelled before flashTimer is
     * replaced.
     */
    public synchronized void startFlash()
    {
        // Stop any flashing already in progress before restarting
        stopFlash();

        // The initial delay and the repeat period, in milliseconds, are read as Integer objects
        // under these keys; a missing key or a value of another type throws here.
        ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.booklet.yjreader.impl.resources.YJReaderImplResources");
        // A new Timer is created on every call.
        Timer t = new Timer();        
        flashTimer = new FlashTimerTask();
        t.scheduleAtFixedRate(
            flashTimer, 
            ((Integer)res.getObject("viewer.flash.timer.intial")).intValue(), 
            ((Integer)res.getObject("viewer.flash.timer.repeat")).intValue());
    }

    public void stopFlash()
    {
        // A null flashTimer means nothing is flashing, and the call does nothing.
        if ( flashTimer != null)
        {   
            // Stop drawing new Flash indicators
            flashTimer.cancel();
            // Remove any flash indicators drawn to the screen
            ((YJBookView)controller.getBookView()).setFlashIndicatorCount( 0 );            

            // Let the table viewer know that there are no longer any
            // flashes being drawn
            DataTablesUtil.getTableViewer().setFlashing( false );
            
            flashTimer = null;
        }
    }
	
    public IPosition getCurrentLocation()
    {
        // Same fallbacks as getCurrentPosition, seen through the IPosition interface.
        return getCurrentPosition();
    }


    // BookNavigator's members under this navigator's names.
    public void goToPosition( Position position ) { navigateToPosition( position ); }
    /** Page index n is the page labelled n + 1. */
    public void goToPageIndex( int pageIndex ) { goToPageLabel( Integer.toString( pageIndex + 1 ) ); }
    public boolean navigateToLink( Link link ) { return followLink( link ); }
    public void navigateToTocEntry( TableOfContentsEntry tocEntry ) { goToTocEntry( tocEntry ); }
    /**
     * Anchor failures are caught and logged here, so callers never see the IOException jumpToLink
     * throws.
     */
    public void navigateToAnchor( String anchor )
    {
        try
        {
            jumpToLink( anchor );
        }
        catch ( IOException e )
        {
            LOG.error( "The renderer failed to jump to anchor " + anchor, e );
        }
    }
    protected void turnToPreviousPage() { previousPage(); }
    /**
     * Both page turns go through previousPage and nextPage, so they share the drawPending guard.
     */
    protected boolean turnToNextPage() { return nextPage(); }
    /** The renderer pages by position, not by a page offset in the chapter. */
    public void setPageOffset( int currentPage ) { }
    public void goToBookEnd() { goToLastPage(); }
    public boolean isAtStart() { return isAtFirstScreen(); }
    public boolean isFirstPage() { return isAtFirstScreen(); }
    /**
     * The inverse of isAtLastScreen, so with no screen info it reports false.
     */
    public boolean hasNextPage() { return !isAtLastScreen(); }
    public boolean setTwoPageView( boolean twoPageView ) { return false; }
    /**
     * Landscape means strictly wider than tall; a square viewport counts as portrait.
     */
    public boolean isLandscape() { Viewport v = getViewport(); return v.getWidth() > v.getHeight(); }
    /** Lays the page out again from the current position. */
    public void refreshLayout() { navigateToPosition( getCurrentPosition() ); }
    public void setScale( int scale ) { }
    public void navigateToGuideItem( GuideItem guideItem ) { navigateGuide( guideItem ); }
    public String[] getSupportedFeatures() { return new String[0]; }
    /**
     * The book field is final and set in the constructor, so this is true whenever a non-null book
     * was passed in.
     */
    public boolean isLoaded() { return getBook() != null; }
    public AnnotationMetadata getAnnotationMetadata() { return getCurrentAnnotationMetadata(); }
    public AnnotationMetadata getAnnotationMetadataFor( Position start, Position end ) { return createAnnotationMetadata( start, end ); }

    /** Follows a footnote or target link from an element; true when the navigator moved. */
    public boolean navigateGuide( YJLinkObject link ) { return followLink( link ); }

    public boolean navigateTo( IndexItem item ) { return goToIndexItem( item ); }
    public void refreshCurrentPage() { refreshLayout(); }
    // This navigator keeps no queue of navigation requests made while the table viewer suspends
    // navigation, so there is nothing to replay.
    public void processPendingNavigation() { }

    /** A guide link goes to a place in the book (a page or encoded address); note links show their note instead. */
    public boolean isGuideLink( YJElement element )
    {
        // The element's link must be a YJLinkObject; a null link is not a guide link, and any link
        // that is neither TYPE_NOTE nor TYPE_FOOTNOTE counts.
        final YJLinkObject link = (YJLinkObject) element.getLink();
        return link != null && link.getLinkType() != YJLinkObject.TYPE_NOTE && link.getLinkType() != YJLinkObject.TYPE_FOOTNOTE;
    }
}
