package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.statemachine.Action;
import com.amazon.ebook.booklet.reader.utils.statemachine.Event;
import com.amazon.ebook.booklet.reader.utils.statemachine.State;
import com.amazon.ebook.booklet.reader.utils.statemachine.StateMachine;
import com.amazon.ebook.booklet.reader.utils.statemachine.StateTable;
import com.amazon.ebook.booklet.reader.utils.statemachine.StateTableEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.ChromeHeaderBar;

import java.awt.BorderLayout;
import java.util.Timer;

import javax.swing.JComponent;

/**
 * State machine used to process painting of content. This class allows painting
 * events to be ordered, allowing for display and batching.
 *
 */
public class ContentPainter extends StateMachine {
    /**
     * ContentPainter runs its actions through the StateMachine tables below; the public methods
     * only post events.
     */
    private static final Log LOG = Log.getLogger( "ContentPainter" );

    /** Painter is disabled. */
    public static final State stateDisabled = new State( "DISABLED" );

    /** Painter is currently enabled. This is the initial state. */
    public static final State stateEnabled = new State( "ENABLED" );

    /** Waiting for show content event before requesting new layout. */
    public static final State stateShowContentPending = new State( "SHOW_CONTENT_PENDING" );

    /** Disable the state machine. */
    public static final Event disableEvent = new Event( "DISABLE" );

    /** Enable the state machine. */
    public static final Event enableEvent = new Event( "ENABLE" );

    /** Event to request that the passed content be shown. */
    public static final Event showContentEvent = new Event( "SHOW_CONTENT" );

    /**
     * Signals that the implementation is done waiting for the chrome style,
     * either because the style change completed or because the wait expired.
     */
    public static final Event chromeExpiryEvent = new Event( "CHROME_STYLE_CHANGE_EXPIRY" );

    /** Event to request rendering of the current content with current dimensions in a new layout. */
    public static final Event layoutAndPaintEvent = new Event( "LAYOUT_AND_PAINT" );

    /**
     * Action that prepares the content to be displayed.
     */
    private final Action showContentAction = new Action() {
        @Override
        public Event execute( final Object[] args ) {
            return onShowContent( args );
        }
    };

    /**
     * An intermediate action for clearing the way for the actual onShowContent
     * action. Does the following:
     * <ul>
     * <li>Removes previously added content
     * <li>Kicks off the event back to show the content.
     * </ul>
     */
    private final Action pendingLayoutAction = new Action() {
        @Override
        public Event execute( final Object[] args ) {
            return invalidatePendingLayout( args );
        }
    };

    /**
     * Action that will cause the content to be displayed.
     */
    private final Action layoutAndPaintAction = new Action() {
        @Override
        public Event execute( final Object[] args ) {
            return onLayoutAndPaint( args );
        }
    };

    /**
     * Each event is listed first for the state that acts on it, then with a State.ANY entry that
     * ignores it and leaves the state unchanged. The final catch-all sends any other event back to
     * ENABLED.
     */
    private final StateTableEntry[] stateTable = {
            new StateTableEntry( State.ANY, disableEvent, Action.NONE, stateDisabled ),
            new StateTableEntry( State.ANY, enableEvent, Action.NONE, stateEnabled ),

            new StateTableEntry( stateEnabled, showContentEvent, showContentAction, stateShowContentPending ),
            // pending layout state would again get onShowContent event from UI manager during resize.
            // during resize the current content should first be removed from the panel.
            new StateTableEntry( stateShowContentPending, showContentEvent, pendingLayoutAction, stateEnabled ),
            new StateTableEntry( State.ANY, showContentEvent, Action.NONE, State.UNCHANGED ),

            new StateTableEntry( stateShowContentPending, chromeExpiryEvent, layoutAndPaintAction, stateEnabled ),
            new StateTableEntry( State.ANY, chromeExpiryEvent, Action.NONE, State.UNCHANGED ),

            new StateTableEntry( stateShowContentPending, layoutAndPaintEvent, layoutAndPaintAction, stateEnabled ),
            new StateTableEntry( State.ANY, layoutAndPaintEvent, Action.NONE, State.UNCHANGED ),

            new StateTableEntry( State.ANY, Event.ANY, Action.NONE, stateEnabled ),
    };

    /** Useful reference back to reader-sdk-impl. */
    private final ReaderSDKImpl readerSdk;

    /**
     * Delay in ms after which the wait for a chrome style change expires and
     * layout is triggered.
     */
    private static final long chromeExpiryDelayMs = 1000L;

    /**
     * Set on the showContent action when the content must be refreshed once
     * layout is performed.
     */
    private boolean contentNeedsRefresh;

    /**
     * Set during the showContent action so that the content can be removed once
     * it is replaced with the new content.
     */
    private ReaderUIContext previousContext;

    /** Timer used to ensure that we don't wait forever for the chrome style to be set. */
    private Timer chromeExpiryTimer;

    /**
     * Constructs the {@link ContentPainter}.
     *
     * @param readerSdk Used by the class.
     */
    public ContentPainter( final ReaderSDKImpl readerSdk ) {
        this.readerSdk = readerSdk;
        // Starts in ENABLED, so the first showContent call is acted on at once.
        initialize( new StateTable( stateTable ), stateEnabled );
    }

    /**
     * Disables the content painter.
     */
    public void disable() {
        // DISABLED has no showContent entry, so content requests are ignored until enable() is
        // called.
        postEvent( disableEvent, null );
    }

    /**
     * Re-enables the content painter.
     */
    public void enable() {
        postEvent( enableEvent, null );
    }

    /**
     * Shows the passed content, replacing the content already present.
     *
     * @param context The context to be shown.
     * @param animate whether switching contexts should be animated
     */
    public void showContent(final ReaderUIContext context, final boolean animate) {
        // The argument order must match the indexes read in onShowContent: the context at 0 and
        // the animate flag at 1.
        final Object[] args = new Object[] { context, new Boolean( animate ) };
        postEvent( showContentEvent, args );
    }

    public void requestLayoutAndPaint() {
        postEvent( layoutAndPaintEvent, null );
    }

    /**
     * Method called by the state machine when a layout operation already asked
     * for is pending and a caller has requested a new layout. This kind of
     * overlapping behavior might come during resize.
     *
     * @param args array of arguments, unused.
     * @return event to be rechecked to display the content.
     */
    private synchronized Event invalidatePendingLayout( final Object[] args ) {
        // Runs on a second showContent while the first still waits for layout. The old content is
        // removed, and the returned event is handled again from ENABLED.
        final JComponent component = readerSdk.getReaderUI().getMainPanel();
        LOG.warning( "There is another layout event already pending. Invalidating that and going ahead with the new event" );
        // Null when nothing has been shown before, so there is nothing to remove.
        if ( previousContext != null ) {
            component.remove( previousContext );
        }
        return showContentEvent;
    }

    /**
     * Method called by the state machine when a layout operation is requested. allows this event to be
     * actually acted upon or delayed if a chrome style change has been made by the implementation.
     *
     * @param args array of arguments, where the first is the context and second is animate flag.
     * @return event to be rechecked to display the content.
     */
    private synchronized Event onShowContent( final Object[] args ) {
        // The arguments are only built by showContent, so the casts match that layout.
        final ReaderUIContext context = (ReaderUIContext) args[ 0 ];
        final boolean animate = ( (Boolean) args[ 1 ] ).booleanValue();
        Event nextEventOnStateMachine = ContentPainter.layoutAndPaintEvent;
        // The outgoing context is read before setCurrentContext replaces it, so the switch notice
        // and the later removal both refer to it.
        final ReaderUIContext previous = readerSdk.getReaderUI().getCurrentContext();

        PerformanceLog.begin("onShowContent");
        readerSdk.getEventManager().onContextSwitch( previous, context );

        readerSdk.getReaderUI().setCurrentContext(context);

        // Kept until onLayoutAndPaint so the old content stays on screen until the new content is
        // added.
        previousContext = previous;
        contentNeedsRefresh = false;

        // Give the context extra preparation before it is considered to be
        // actively used.
        context.prepareForActivation();

        // Without animation or a loaded book, no refresh is requested and layout follows at once
        // through layoutAndPaintEvent.
        if ( animate && readerSdk.getLoadedBook() != null ) {

            context.setAnimated( animate );

            // Indicate that the content must be refreshed after layout is triggered.
            context.requestRefresh();
            contentNeedsRefresh = true;
            // If a chrome style was applied, layout waits for the style change. The state stays
            // SHOW_CONTENT_PENDING until chromeExpiryEvent or layoutAndPaintEvent arrives.
            if ( updateChromeStyle() ) {
                nextEventOnStateMachine = null;

                // Cancels an earlier expiry first, so only one delayed chromeExpiryEvent is ever
                // pending.
                final Timer timer = chromeExpiryTimer;
                if ( timer != null ) {
                    timer.cancel();
                }

                chromeExpiryTimer = postDelayedEvent( chromeExpiryEvent, null, chromeExpiryDelayMs );
            }
        }
        PerformanceLog.end("onShowContent");
        return nextEventOnStateMachine;
    }

    /**
     * Method called by the state machine when a layout operation is ready to be actually performed.
     * Performs layout operations on the content to be displayed.
     *
     * @param args array of arguments, unused.
     * @return event to be rechecked, null by default.
     */
    private synchronized Event onLayoutAndPaint( final Object[] args ) {
        final JComponent component = readerSdk.getReaderUI().getMainPanel();
        final ReaderUIContext context = readerSdk.getReaderUI().getCurrentContext();

        // Layout may arrive through layoutAndPaintEvent before the expiry fires, so the leftover
        // timer is stopped here.
        if ( chromeExpiryTimer != null ) {
            chromeExpiryTimer.cancel();
            chromeExpiryTimer = null;
        }

        PerformanceLog.begin("onLayoutAndPaint");

        // Removed before the new context is added. Both use BorderLayout.CENTER, and the old one
        // would otherwise stay a child of the panel.
        if ( previousContext != null ) {
            component.remove( previousContext );
            previousContext = null;
        }

        // Set only on the animated path, which already called requestRefresh on this context.
        if ( contentNeedsRefresh ) {
            context.refresh();
            contentNeedsRefresh = false;
        }

        component.add( context, BorderLayout.CENTER );

        JComponent footer = readerSdk.getReaderUI().getFooterComponent();
        if ( footer != null ) {
            footer.setVisible( context.isFooterVisible() );
        }
        // Runs on every layout, whatever visibility updateChromeStyle requested earlier.
        hideChromeHeader();

        // A validation failure is logged and not rethrown, so repaint and setActive(true) still
        // run.
        try {
            component.validate();
        } catch ( Throwable t ) {
            LOG.error( "Exception while validating main content panel.", t );
        }

        component.repaint();

        // Give the context a chance to activate itself.
        context.setActive(true);
        PerformanceLog.end("onLayoutAndPaint");
        return null;
    }

    /**
     * Updates the chrome based on the current context. Make sure not to hide
     * the chrome during a transition or splash screen.
     *
     * @return the result of the chrome update, false if no chrome header bar is available.
     */
    private boolean updateChromeStyle() {
        // Called after setCurrentContext, so this is the incoming context.
        ReaderUIContext context = readerSdk.getReaderUI().getCurrentContext();

        boolean setChromeSuccess = false;
        AbstractBooklet booklet = (AbstractBooklet) readerSdk.getBooklet();
        if ( booklet != null ) {
            PerformanceLog.begin("getService");
            final ChromeHeaderBar chrome = booklet.getBookletContext().getService( ChromeHeaderBar.class );
            PerformanceLog.end("getService");
            if ( chrome != null ) {
                PerformanceLog.begin("setChrome");
                // Don't re-display the chrome here if the splash screen is pending
                // or a page turn is in progress.
                setChromeSuccess = FrameworkUtil.applyChromeStyle( readerSdk, context.getChromeStyle(),
                        context.isChromeVisible()
                                && ( !readerSdk.getReaderUI().isSplashPending()
                                        || !readerSdk.getReaderUI().getCurrentContext().isPageTurnInProgress() )
                                && ( !readerSdk.getReaderUI().getCurrentContext().isPageTurnInProgress()
                                        || !readerSdk.getReaderUI().isBookLoading() ) );
                PerformanceLog.end("setChrome");
            }
        }

        // Returns false when there is no booklet or no chrome service; the caller then lays out at
        // once instead of waiting.
        return setChromeSuccess;
    }

    /**
     * Hides the chrome header bar unconditionally.
     */
    private void hideChromeHeader() {
        AbstractBooklet booklet = (AbstractBooklet) readerSdk.getBooklet();
        if ( booklet != null ) {
        	PerformanceLog.begin("getService");
            final ChromeHeaderBar chrome = booklet.getBookletContext().getService( ChromeHeaderBar.class );
            PerformanceLog.end("getService");
            if ( chrome != null ) {
            	PerformanceLog.begin("setChrome");
                chrome.setHeaderVisible( false );
                PerformanceLog.end("setChrome");
            }
        }
    }

    public void onResize() { requestLayoutAndPaint(); }
    public void showContext(final ReaderUIContext context, final boolean animate) { showContent(context, animate); }
}
