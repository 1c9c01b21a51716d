package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderStateHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.internal.ScreenImage;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.profile.Profile;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * Controller for the Topaz format. It owns the current book, navigator and view, and persists line
 * spacing through LineSpacingStore under the key tpz.line.spacing.
 */
public class TopazBookController extends BookController implements
      DataStoreFactory, ReaderStateHandler
{

    private Log LOG = Log.getLogger("TopazBookController");
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.topazreader.impl.resources.TopazReaderImplResources" ;
    // ------------------------------------------------------------------------
    // Private data
    // ------------------------------------------------------------------------

    private TopazBook currentBook = null;
    private TopazBookView view = new TopazBookView( this );
    private TopazRendererCapabilities rendererCapabilities = new TopazRendererCapabilities( this );
    private TopazBookNavigator navigator = null;
    private final TopazPositionFactory positionFactory = new TopazPositionFactory();
    private final AnnotationProvider legacyProvider = new TopazLegacyProvider ();
    private static final TopazElementLinkAction elementLinkAction = new TopazElementLinkAction ();

    private ReaderSDK readerSdk = null;
    private ReaderContentSDK contentSdk = null;

    private LineSpacingStore lineSpacingStore = null;
    /**
     * Stays -1 until initialize loads the default from the resources.
     */
    private int defaultLineSpacing = -1;

    private TopazBookImageView imageView = null;     // the view for the image pages

    /**
     * Class used to store line spacing information
     */
    private static class LineSpacingStore extends DefaultDataStore {

        public static final String KEY = "tpz.line.spacing";

        private int lineSpacing;

        public void readState( final ReaderDataInput in, final Object obj
                , final HashMap state )
                throws IOException
        {
            lineSpacing = in.readInt();
            dirty = false;
        }
        public String getStoreKey()
        {
            return KEY;
        }

        public void writeState( final ReaderDataOutput out ) throws IOException
        {
            out.writeInt( lineSpacing );
            dirty = false;
        }
        public int getLineSpacing()
        {
            return lineSpacing;
        }
        public void setLineSpacing( final int i )
        {
            // don't store if it isn't required
            if ( i == lineSpacing )
            {
                return;
            }

            lineSpacing = i;
            dirty = true;
        }
    }

    /**
     * Close the current book.
     */
    public void closeBook()
    {
        // Clears only the references and resets the view. The native document is closed by the
        // book's doClose.
        navigator = null;
        currentBook = null;
        view.reset();
    }

    public ReaderSDK getReaderSdk()
    {
        return readerSdk;
    }

    public ReaderContentSDK getContentSdk()
    {
        return contentSdk;
    }

    /**
     * Initialize the controller
     *
     * @param sdk The top level implementation reference.
     * @param contentSdk The content implementation reference.
     */
    public void initialize( final ReaderSDK sdk , final ReaderContentSDK contentSdk)
    {
       // initialize must run before openBookAt and the line spacing methods, because those use
       // readerSdk and defaultLineSpacing.
       final ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );

        readerSdk = sdk;
        sdk.getStateRegistry().registerDataStoreFactory( this );
        sdk.getStateRegistry().registerStateHandler( this );
        
        // Any store from an earlier book is dropped. getLineSpacing returns the default until a
        // store is set or restored.
        lineSpacingStore = null;        
        defaultLineSpacing = (Integer)resources.getObject("topaz.line.spacing.default");

        this.contentSdk = contentSdk;
        
        // by default, not viewing an image
        imageView = new TopazBookImageView( readerSdk );
    }

    public boolean isImageViewOpen()
    {
        return imageView.isOpen();
    }

    public void closeImageView()
    {
        imageView.close();
    }

    /**
     * Gets the TopazBookImageView for this TopazBook.
     * 
     * @return The TopazBookImageView.
     */
    public TopazBookImageView getImageView()
    {
        return imageView;
    }
    
    /**
     * Get the shared element link action.
     *
     * @return TopazElementLinkAction.
     */
    public static TopazElementLinkAction getElementLinkAction ()
    {
        return elementLinkAction;
    }
    
   /**
     * Constructs a TopazBook for the given document.
     *
     * @param bookObject Document object path.
     * @param sch The task scheduler.
     * @param profile The Profile.
     *
     * @return Book The book.
     *
     * @throws BookException If there is a problem with the book.
     *
     */
    public Book openBook( final String bookObject, final BookStateManager sch
            , final Profile profile )
            throws BookException
    {
        return new TopazBook( bookObject, sch, this, profile );
    }
    
    /**
     * Get the navigator for the current book.
     *
     * @return The BookNavigator.
     */
    public BookNavigator getBookNavigator()
    {
        return navigator;
    }
    
    /**
     * Get the view for this book instance.
     *
     * @return The BookView.
     */
    public BookView getView()
    {
        return view;
    }
    
    /**
     *
     * @param book Book instance the capabilities are being asked for.
     */
    public RendererCapabilities getRendererCapabilities( final Book book )
    {
        return rendererCapabilities;
    }

    @Override
    public Book getBook()
    {
        return currentBook;
    }

    public TopazBook getTopazBook()
    {
        return currentBook;
    }

    
    /**
     * Get the screen image for the viewport. Not supported, always null.
     *
     * @param viewport Viewport being drawn
     */
    public ScreenImage getScreenImage( final Viewport viewport )
    {
        return null;
    }
    
    /**
     * Event handler.
     */
    public void onStart()
    {
    }

    /**
     * Open the specified book.
     *
     * @param book Book instance to open.
     * @param pid String passphrase to use for opening the book.
     * @param firstPos Position in the book from which to begin reading.
     *
     * @return <code>true</code> if the book is a TopazBook, <code>false</code>
     * otherwise.
     */
    public boolean openBookAt( final Book book, final String pid
            , final Position firstPos )
            throws BookException
    {
        if ( book instanceof TopazBook )
        {
            currentBook = (TopazBook)book;
            // A new navigator is created for each opened book.
            navigator = new TopazBookNavigator( this );
            
            // if we are passed a null position, query for saved position
            TopazPosition startPos = (TopazPosition) firstPos;
            // A null firstPos falls back to the last page read. If there is none, no jump is made
            // and the book stays where it opened.
            if ( null == startPos )
            {
                final LastPageRead read = book.getLastPageRead();
                if ( null != read )
                {
                    startPos = (TopazPosition) read.getPosition();
                }
            }
            
            if ( startPos != null )
            {
                navigator.gotoPosition( startPos );
            }
            // The UI refreshes even when no position was applied.
            readerSdk.getReaderUI().refresh();
            
            return true;
       }
        else
        {
            return false;
        }
    }
    
    /**
     * Event handler.
     */
    public void onStop()
    {
    }

    /**
     * Event handler.
     */
    public void onResume()
    {
    }

    /**
     * Event handler.
     */
    public void onFocusChanged( final boolean hasFocus )
    {
    }
    
    /**
     * Set the clipping region of the rendering viewport for the document
     * currently loaded.
     *
     * @param r Describes the clipping region.
     */
    public void setBounds( final Rectangle r )
    {
        // Requires an open book. currentBook is not checked for null here.
        currentBook.getManagedTopaz().setBounds( r );
    }
    
    /**
     * Draw the current page into the screen buffer.
     */
    public void drawPage()
    {
        // With no book open, drawing does nothing. Native errors are logged without the exception.
        if ( currentBook != null )
        {
            try
            {
                currentBook.getManagedTopaz().drawPage();
            }
            catch ( final TopazException e )
            {
                LOG.error( "Unable to draw page" );
            }
        }
    }
    
    /**
     * Draw the preview page.
     *
     * @param frame Frame for graphics.
     * @param insets Insets for graphics.
     */
    public void drawPreviewPage( final Frame frame, final Insets insets )
    {
        if ( currentBook != null )
        {
            try
            {
                currentBook.getManagedTopaz().drawPreviewPage(frame, insets);
            }
            catch ( final TopazException e )
            {
                LOG.error( "Unable to draw previewpage" );
            }
        }
    }

    /**
     * Get the book navigator for the current book.
     *
     * @return BookNavigator.
     */
    public TopazBookNavigator getBookNavigatorInstance()
    {
        return navigator;
    }
    
    /**
     * Get the PositionFactory for this book.
     *
     * @return PositionFactory instance.
     */
    public PositionFactory getPositionFactory()
    {
        return positionFactory;
    }
    
    /**
     * Implementation of the DataStoreFactory interface.
     *
     * @return DataStoreObject.
     */
    public DataStoreObject createDataStoreObject(final Object arg0)
    {
        // The argument is ignored, and each call returns a new empty store.
        return new LineSpacingStore();
    }
    
    /**
     * Implementation of the DataStoreFactory interface.
     *
     * @return String object containing the key.
     */
    public String getKey()
    {
        return LineSpacingStore.KEY;
    }

    /**
     *
     * @return HashMap
     */
    public HashMap getStateMap()
    {
        return null;
    }

    /**
     * Set the line spacing, creating and registering the store on first use.
     * 
     * @param i the line spacing as an integer.
     */
    public void setLineSpacing( final int i )
    {
        // The store is created and registered only on first use, so the default is never persisted
        // unless changed.
        if ( lineSpacingStore == null )
        {
            lineSpacingStore = new LineSpacingStore();
            readerSdk.getDataStoreManager().addDataStore( lineSpacingStore );
        }
        lineSpacingStore.setLineSpacing( i );
    }
    
    /**
     * Get the line spacing for the book. If no setting is found, the
     * default from the resources is used.
     * 
     * @return the saved linespacing or the default value if none is saved as an integer
     */
    public int getLineSpacing()
    {
        // Without a store, the resource default is returned, or -1 before initialize.
        return lineSpacingStore == null ? defaultLineSpacing
                                        : lineSpacingStore.getLineSpacing();
    }

    /**
     * Restore the state associated with the open book.
     *
     * @param state State object to restore from.
     */
    public void restoreState( final State state )
    {
        // Replaces any current store with the saved one. If the state has no entry, the result is
        // null and the default is used again.
        lineSpacingStore = (LineSpacingStore) state.getObject( LineSpacingStore.KEY );
    }
    
    /**
     * Get the current page number manager instance.
     *
     * @return PageNumberManager
     */
    public PageNumberManager getPageNumberManager()
    {
        return readerSdk.getPageNumberManager();
    }

    /**
     * Get the annotation provider.
     */
    public AnnotationProvider getAnnotationProvider()
    {
        return legacyProvider;
    }

    /** {@inheritDoc} */
    public void loadState( HashMap stateMap )
    {
    }

    /** {@inheritDoc} */
    public int getDataVersion()
    {
        // Version of the persisted data. The stored layout is a single int.
        return 2;
    }

    /** {@inheritDoc} */
    public String getBookExtension()
    {
        return ".tas";
    }

    /** {@inheritDoc} */
    public String getStyleExtension()
    {
        return ".tas";
    }

    // BookController's members under this controller's names.
    public BookNavigator getNavigator() { return getBookNavigator(); }
    public void attachSdk(ReaderSDK sdk, ReaderContentSDK contentSdk) { initialize(sdk, contentSdk); }
    public ReaderContentSDK getReaderContentSdk() { return getContentSdk(); }
    public BookView getBookView() { return getView(); }
    public ScreenImage createScreenImage(Viewport viewport) { return getScreenImage(viewport); }
    public Book createBook(String bookPath, BookStateManager bsm, Profile profile) throws BookException { return openBook(bookPath, bsm, profile); }
    public RendererCapabilities getRendererCapabilitiesFor(Book book) { return getRendererCapabilities(book); }
    /** Pages are laid out by the renderer on each turn. */
    public void setLayoutEnabled(boolean layoutEnabled) { }
    public int getPageCount() { return getTopazBook() == null ? 0 : getTopazBook().getPageCount(); }
    /** Lays the current page out again at the current position. */
    public void reloadBook() { getNavigator().refreshLayout(); }
    /** Reader state lives in the data stores the SDK saves. */
    public void saveState() { }
    public void restoreState() { }

    /** ReaderStateHandler's name for restoreState. */
    public void onStateChanged( final State state )
    {
        restoreState( state );
    }
}
