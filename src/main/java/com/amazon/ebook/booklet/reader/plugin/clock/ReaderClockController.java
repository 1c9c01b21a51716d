package com.amazon.ebook.booklet.reader.plugin.clock;

import com.amazon.ebook.booklet.reader.plugin.clock.data.ClockDataStoreFactory;
import com.amazon.ebook.booklet.reader.plugin.clock.data.ReaderClockDataStore;
import com.amazon.ebook.booklet.reader.plugin.clock.ui.ReaderClockView;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.io.IOException;

/**
 * ReaderClockController is used to coordinate and synchronize the UI and the
 * model of the Reader clock feature.
 * 
 */
public class ReaderClockController extends ReaderPlugin implements ReaderGlobalStateHandler, ReadingEventHandler,
        CloseBookHandler<Book>, OpenBookHandler<Book>
{
    /** Class Log instance. */
    private static final Log LOG = Log.tm( "ReaderClockController" );

    /** View types where clock will be displayed */
    private static final int[] VIEW_TYPES_ALLOWED = new int[] { 0, 1, 2, 4 };

    /** View types that block the clock */
    private static final int[] VIEW_TYPES_BLOCKED = new int[] { 5, 6 };

    /** View types that are required for the clock */
    private static final int[] VIEW_TYPES_REQUIRED = new int[] { 0 };

    /** Plugin id for which application data is checked to allow the clock */
    private static final String PLUGIN_ID = "ReaderClock";

    /** ReaderSDK instance */
    private ReaderSDK readerSdk;

    /**
     * ReaderClockView instance that renders the clock in the reader
     */
    private ReaderClockView clockView;

    /**
     * ReaderClockModel instance that generates the time livefeeds
     */
    private ReaderClockModel clockModel;

    /**
     * TimeUpdateHandler instance that handles the time period updates generated
     * by the clockModel.
     */
    private TimeUpdateHandler timeUpdateHandler;

    /**
     * ReaderClockDataStore instance holding persisted Clock display state
     */
    private ReaderClockDataStore dataStore;

    /**
     * Factory registered with the Reader SDK to create the clock data store
     */
    private ClockDataStoreFactory dataStoreFactory;

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#e(com.amazon.ebook.booklet.reader.sdk.ReaderSDK)
     */
    @Override
    protected void e( ReaderSDK sdk ) throws BookException
    {
        // Set before anything else, because the view and every later callback reach the SDK
        // through this field and mK().
        readerSdk = sdk;
        // Create the clock view.
        clockView = new ReaderClockView( this );
        // Kept in a field because tG() hands this same factory instance back to readerSdk.II().
        dataStoreFactory = new ClockDataStoreFactory();
        // Set up a callback from Reader SDK event manager to get global states.
        readerSdk.getRegistry().a( this );
        readerSdk.getRegistry().addStoreFactory( dataStoreFactory );
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#tG()
     */
    @Override
    protected void tG()
    {
        // Mirrors e(): the same controller and factory instances passed there are passed here
        // again.
        readerSdk.getRegistry().unregister( this );
        readerSdk.getRegistry().removeStoreFactory( dataStoreFactory );
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#a(com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK)
     */
    @Override
    protected void a( ReaderContentSDK arg0 ) throws BookException
    {
        // Create the clock model
        clockModel = new ReaderClockModel();
        // The model and listener are created here, so clockModel is null until this has run. tF()
        // removes the listener through the handler reference stored here.
        timeUpdateHandler = new ClockTimeUpdateListener( this );
        clockModel.addListener( timeUpdateHandler );
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ReaderPlugin#tF()
     */
    @Override
    protected void tF()
    {
        // Only the listener is detached. A scheduled tick task keeps refreshing the model's text,
        // but no longer reaches this controller.
        clockModel.removeListener( timeUpdateHandler );
    }

    /**
     * Method called when a book is opened
     * 
     * @param book
     *            Book instance
     * @param paged
     *            flag passed with the open event
     */
    public void onBookOpened( Book book, boolean paged )
    {
        // When the current view doesn't allow the clock, nothing is registered and the model is
        // neither started nor stopped. The toggle action only appears for allowed views.
        if ( canShowClock() ) {
            // We can show the clock display toggle action.
            readerSdk.getRegistry().a( clockView.getToggleActionProvider() );

            // If Clock was turned on the last time we had a book open, then
            // let's hang onto it.
            if ( dataStore.isClockOn() ) {
                // Set up UI and pagedecorators.
                clockView.showClock();
                // Start up the model engine, refresh now, but don't publish
                // right away, we want to update the Ui first after the page
                // gets decorated(next updateClockUi call), and the following
                // refresh that happens in the clockmodel after the first timer
                // has ticked(after a minute), can be the one that publishes the
                // first refresh.
                clockModel.startClock( false );
            } else {
                // Tear down the UI and remove from PageDecorators
                clockView.hideClock();
                // Stop the ticking model, no need to get fresh time when we're
                // not publishing it.
                clockModel.stopClock();
            }
        }
    }

    /** The reader's open-book and close-book events. */
    public void open( Book book, boolean paged )
    {
        onBookOpened( book, paged );
    }

    public void close( Book book, boolean paged )
    {
        a( book, paged );
    }

    /**
     * Method called when a book is being closed
     * 
     * @param book
     *            Book instance
     * @param paged
     *            flag passed with the close event
     */
    public void a( Book book, boolean paged )
    {
        // The display and timer are torn down, but the persisted flag is kept, so the next opened
        // book restores the clock. The toggle provider is handed to b() outside this check, so
        // that happens in every view.
        if ( canShowClock() ) {
            // We can show the clock.
            if ( dataStore.isClockOn() ) {
                // We really need to clean up the ReaderClockView, that will pull
                // that rug from it's registered PageDecorator.
                clockView.hideClock();
                // No point keeping the timer going when we're not drawing a
                // clock.
                clockModel.stopClock();
            }
        }
        // Don't show the toggle action anymore.
        readerSdk.getRegistry().unregister( clockView.getToggleActionProvider() );
    }

    /**
     * Method called when an event occurred during book being open
     * 
     * @param type
     *            Event type
     * @param value
     *            Event value
     * @see com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler#b(java.lang.Integer,
     *      java.lang.Integer)
     */
    public void b( Integer type, Integer value )
    {
        // Events of type duf with one of these three values repeat the open-book setup. Unlike
        // onBookOpened, the model publishes at once (startClock(true)), so the clock is redrawn
        // immediately.
        if ( type == ReadingEventHandler.duf ) {
            if ( value == ReadingEventHandler.duh || value == ReadingEventHandler.duj ||
                    value == ReadingEventHandler.dup ) {
                if ( canShowClock() ) {
                    // Show the toggle action
                    readerSdk.getRegistry().a( clockView.getToggleActionProvider() );
                    // If Clock was turned on the last time we had a book open,
                    // then
                    // let's hang onto it.
                    if ( dataStore.isClockOn() ) {
                        // Set up UI and pagedecorators again.
                        clockView.showClock();
                        // Start up the model engine, refresh now and publish
                        // update to tick the clock ui.
                        clockModel.startClock( true );
                    } else {
                        // Tear down the UI and remove from PageDecorators
                        clockView.hideClock();
                        // Stop the ticking model, no need to get fresh time
                        // when
                        // we're not publishing it.
                        clockModel.stopClock();
                    }
                }
            }
        } else if ( type == ReadingEventHandler.due ) {
            // Events of type due with these values mirror the close-book teardown: drawing and
            // ticking stop if the clock is on, and the toggle provider always goes to b().
            if ( value == ReadingEventHandler.dug || value == ReadingEventHandler.dui ||
                    value == ReadingEventHandler.duo ) {
                // Hide the clock for these events.
                if ( canShowClock() ) {
                    // We can show the clock.
                    if ( dataStore.isClockOn() ) {
                        // We really need to clean up the ReaderClockView, that
                        // will
                        // pull that rug from it's registered PageDecorator.
                        clockView.hideClock();
                        // No point keeping the timer going when we're not
                        // drawing a
                        // clock.
                        clockModel.stopClock();
                    }
                }
                // Runs whatever canShowClock() returns, matching a(Book, boolean).
                readerSdk.getRegistry().unregister( clockView.getToggleActionProvider() );
            }
        }
    }

    public void onReadingEvent( Integer type, Integer value ) { b( type, value ); }

    /**
     * Method to turn clock on and update the model and view.
     */
    public void turnOn()
    {
        // Guarded by the persisted flag, so a repeated turnOn() neither restarts the timer nor
        // saves again. dataStore is only set once a global state has been delivered through
        // a(State).
        if ( !dataStore.isClockOn() ) {
            // Start the interactions between Model and View. i.e Start the
            // generation of
            // clock lifeFeeds from Model.
            LOG.info( "Turning on reader clock" );
            // Started without publishing. The view draws the time refreshed here when it is next
            // decorated.
            clockModel.startClock( false );
            clockView.setClockActive( true );
            // The store must hold the new value before saveGlobalState() runs, because the store
            // serializes its current flag.
            dataStore.setClockOn( true );
            saveGlobalState();
        }
    }

    /**
     * Method to turn clock off and disable the updates from the model and view.
     */
    public void turnOff()
    {
        // Does nothing when the clock is already off, so a second turnOff() doesn't save again.
        if ( dataStore.isClockOn() ) {
            LOG.info( "Turning off reader clock" );
            // Tear down the interactions between Model and View. i.e Shutdown.
            clockModel.stopClock();
            // Trigger the ReaderClockView to refresh.
            clockView.setClockActive( false );
            dataStore.setClockOn( false );
            saveGlobalState();
        }
    }

    /**
     * Method called by the clock model to refresh the clock view. We go in a
     * hierarchy fashion all the way down to ClockUi
     */
    public void updateClockUi()
    {
        // Can run on the model's java.util.Timer thread when a tick publishes, and also on
        // whichever thread calls startClock(true).
        String currentClockTime = getClockTime();
        clockView.updateTime( currentClockTime );
    }

    /**
     * Method to get the clock state
     */
    public boolean isClockOn()
    {
        return dataStore.isClockOn();
    }

    /**
     * Method to get check if clock is shown at the current position
     */
    public boolean canShowClock()
    {
        // Evaluated afresh on each call from readerSdk.mF(), so the answer can differ between the
        // open, close and reading events that call it.
        return ReaderUtils.a( readerSdk.getCurrentBook(), VIEW_TYPES_ALLOWED, VIEW_TYPES_REQUIRED, VIEW_TYPES_BLOCKED, PLUGIN_ID );
    }

    /**
     * Gets ClockTime from model
     * 
     * @return The current ClockTime .
     */
    public String getClockTime()
    {
        // Null until the model's first refresh. layoutClock treats null or empty text as nothing
        // to draw.
        return clockModel.getClockTime();
    }

    /**
     * Returns the readerSdk instance
     */
    public ReaderSDK mK()
    {
        return readerSdk;
    }

    /**
     * Get the name of the plugin.
     * 
     * @return the name of plugin for kindle test
     */
    public String getName()
    {
        return "ReaderClockPlugin";
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler#a(com.amazon.ebook.booklet.reader.sdk.content.util.State)
     */
    public void a( State newState )
    {
        // Load the clock states
        loadClockState( newState );
    }

    /**
     * Method used to persist the Clock state into the application data db.
     */
    private void saveGlobalState()
    {
        // A failed save is only logged. The in-memory flag has already changed and stays changed.
        try {
            readerSdk.getGlobalState().save();
        } catch ( IOException e ) {
            LOG.warning( "Exception when saving the global state", e );
        }
    }

    /**
     * Method used to load the clock data store instance from the new global
     * state.
     * 
     * @param newState
     *            State instance
     */
    private void loadClockState( State newState )
    {
        // On a null state the previous dataStore, if any, is kept unchanged.
        if ( newState == null ) {
            // Can't get clock data, since the state we were passed in was null
            LOG.warning( "Could not initialise clock data since the new state passed in was null" );
            return;
        }
        // Load the reader clock data from the new state
        dataStore = (ReaderClockDataStore) newState.get( ReaderClockDataStore.KEY );
        // A state without a clock entry gets a fresh store with the clock off. That store is added
        // back to the state, so later saves include it.
        if ( dataStore == null ) {
            LOG.info( "Using a new clock data store" );
            // New state doesn't seem to have one, create a new one.
            dataStore = new ReaderClockDataStore();
            if ( Log.baL() ) {
                LOG.debug( "Created new timer data store :" + dataStore );
            }
            // Keep track of it in our state, so we hang on to it.
            newState.add( dataStore );
        }
        if ( Log.baL() ) {
            LOG.debug( " clock data is loaded as : " + dataStore.isClockOn() );
        }
    }

    /**
     * Open book callback for generic books, forwarded to onBookOpened.
     */
    public void a( IBook book, boolean paged ) throws EventInvalidException
    {
        // The cast expects every opened book to be a Book; any other IBook raises
        // ClassCastException.
        onBookOpened( (Book) book, paged );
    }

    /**
     * Close book callback for generic books, forwarded to a(Book, boolean).
     */
    public void b( IBook book, boolean paged )
    {
        // Same cast rule as the open callback.
        a( (Book) book, paged );
    }
}
