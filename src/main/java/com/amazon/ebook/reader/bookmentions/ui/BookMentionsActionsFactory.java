/*
 * Builds the list of Swing actions offered for a tapped book mention, and supplies the action
 * classes behind each entry. getActions reads the element's StoreOffersResult and decides which
 * actions to add and in what order. It labels each action from the resource bundle and tags it
 * with a test ID. When performed, each action records a metric, then does one of four things:
 * opens the store detail page through the booklet services, switches app, posts a shelf dialog, or
 * hands store work to a pool thread that reports the outcome in a dialog. The wish list and sample
 * actions first check registration and whether the store is disabled, and stop early when either
 * check fails.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.reader.bookmentions.metrics.BookMentionsMetrics;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsStoreUtils;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.reader.bookmentions.util.StoreOffersResult;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.GestureDispatchUtils;
import com.amazon.kindle.apps.util.GrokUtils;
import com.amazon.kindle.apps.util.ScreenReaderUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletException;
import com.amazon.kindle.booklet.BookletServices;
import com.amazon.kindle.control.action.DetailsActions;
import com.amazon.kindle.control.action.URIActions;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.event.ActionEvent;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class  BookMentionsActionsFactory extends DetailsActions
{
    /**
     * Shared by every nested action class; their failure paths log through this logger and never
     * rethrow.
     */
    private static Log LOG = Log.tm( "BookMentionsActions" );

    /**
     * Absolute path of the resource bundle containing UI strings
     */
    private static String resourceBundleName =
            "com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDialogResources";

    /**
     * Target package and method for the property write that requests a wish list cache refresh
     * after a successful add or remove.
     */
    private static final String WISHLIST_PACKAGE = "com.torvolor.wishlist";
    private static final String REFRESH_CACHE_METHOD = "refreshCache";
    /**
     * Alert key shown by both the wish list and sample actions when the store is disabled.
     */
    private static final String STORE_DISABLED_KEY = "pcKindleStoreDisabled";
    private BookMentionsActionsFactory()
    {
        // Prevent instantiation
    }

    /**
     * Returns the actions in display order. An unsupported result gets only the unsupported
     * action. Otherwise the list holds an optional buy or borrow action, the store page action, an
     * optional sample action, the optional view and shelve actions, and an optional wish list add
     * or remove action. Example: a supported, buyable, unowned book that has a sample and fails
     * the registration check yields buy, view in store and try sample, plus a wish list entry when
     * wish lists are supported.
     */
    public static List< Action > getActions( BookMentionsElement element, Booklet booklet )
    {
        // The bundle is loaded on each call; every key read below must exist, or getString throws
        // MissingResourceException.
        ResourceBundle bundle = ResourceBundle.getBundle( resourceBundleName );
        List< Action > actionList = new ArrayList<Action>();
        // Read once and used by every branch below, except the owned check at the end, which reads
        // it again through the element.
        StoreOffersResult result = element.getStoreOffersResult();

        // if the store offer result ASIN is not supported only one action can be done here.
        if ( !result.isSupported() )
        {
            // Tap metrics like this one are recorded when the list is built, not when an action is
            // performed.
            BookMentionsMetrics.recordMentionsInformation( "TapUnSupportedBookMention" );
            Action unSupportedAsin = createUnsupportedAction( element );
            unSupportedAsin.putValue( "lab126TestID", "UnSupportedAsinAction" );
            unSupportedAsin.putValue( Action.NAME, bundle.getString( "unsupported.asin.label" ) );
            actionList.add( unSupportedAsin );

            // return here as you cannot do any more action for unsupported asins
            return actionList;
        }

        // Owned books get no buy action even when buyable; the label then depends on the offer,
        // and the free-read labels take precedence over the price label.
        if ( result.isBuyable() && !result.isOwned() )
        {
            // Create an purchase action
            Action action = createBuyAction( element, booklet );
            action.putValue( "lab126TestID", "BuyThisBookAction" );

            // Set up action label
            if ( result.isKindleUnlimitedEligible() )
            {
                // Checked before the borrow case, so a result eligible for both gets this label;
                // getActionMetricName checks in the same order, so the metric matches the label.
                action.putValue( Action.NAME, bundle.getString( "ku.borrow.label" ) );
                BookMentionsMetrics.recordMentionsInformation( "TapKUEligibleBookMention" );
            }
            else if ( result.isPrimeBorrowEligible() )
            {
                action.putValue( Action.NAME, bundle.getString( "pr.borrow.label" ) );
                BookMentionsMetrics.recordMentionsInformation( "TapPREligibleBookMention" );
            }
            else
            {
                // When StringUtil.pp is true for the price, the generic buy label is used;
                // otherwise the price object is passed as argument 0 into the priced label
                // pattern.
                String name = StringUtil.pp( result.getPrice() ) ? bundle
                        .getString( "buy.book.now.label" )
                        : MessageFormat.format( bundle.getString( "buy.book.with.price.label" ),
                                new Object[] { result.getPrice() } );
                action.putValue( Action.NAME, name );
            }
            actionList.add( action );
        }

        // View in store action is always added for supported ASINs
        // unless its unsupported
        Action action = createViewInStoreAction( element, booklet );
        action.putValue( "lab126TestID", "ViewInStoreAction" );
        action.putValue( Action.NAME, bundle.getString( "view.in.store.label" ) );
        // Only this action and the ViewOnGoodreadsAction set this key; the other actions leave it
        // unset.
        action.putValue( "isPreferredDisplayLink", Boolean.TRUE );
        actionList.add( action );

        // Try a sample option
        if ( result.isSampleAvailable() )
        {
            // No test ID is set here, so the one given by the TrySampleAction constructor stays.
            Action trySampleAction = createTrySampleAction( element );
            trySampleAction.putValue( Action.NAME, bundle.getString( "try.sample.label" ) );
            actionList.add( trySampleAction );
        }

        // Computed on every supported call, but it gates only the second section below, not the
        // wish list section.
        boolean isDeviceRegistered = CommunicationUtils2.isConnected( true, !GrokUtils.bmU() );

        // Second section - view and shelve on goodreads
        if ( !result.isNoPersonalizedOutput() && result.isAvailable() && isDeviceRegistered
                && GrokUtils.bmV() )
        {
            // Create a view action which is always added once book is available on goodreads
            action = createViewOnGoodreadsAction( element );
            action.putValue( "lab126TestID", "ViewOnGoodreadsAction" );
            action.putValue( Action.NAME, bundle.getString( "view.on.goodreads.label" ) );
            action.putValue( "isPreferredDisplayLink", Boolean.TRUE );
            actionList.add( action );

            // Add to goodreads action only for buyable books
            if ( result.isBuyable() && GrokUtils.bmW() )
            {
                // Nested inside the section, so the shelve action also needs personalised output,
                // availability and registration, in addition to a buyable result and the extra
                // check.
                action = createShelveOnGoodreadsAction( element, booklet );
                action.putValue( "lab126TestID", "ShelveOnGoodreadsAction" );
                action.putValue( Action.NAME, bundle.getString( "add.to.goodreads.label" ) );
                actionList.add( action );
            }
        }

        // Create a wish list action only if store is enabled
        if ( BookMentionsStoreUtils.isWishListSupported() && result.isBuyable() )
        {
            // Membership is checked while the list is built, so the chosen WishListAction keeps
            // its add or remove mode even if membership changes later.
            if ( BookMentionsStoreUtils.isInWishList( element.getAsin() ) )
            {
                action = createRemoveFromWishListAction( element );
                action.putValue( Action.NAME, bundle.getString( "remove.from.wishlist.label" ) );
                actionList.add( action );
            }
            else
            {
                action = createAddToWishListAction( element );
                action.putValue( Action.NAME, bundle.getString( "add.to.wishlist.label" ) );
                actionList.add( action );
            }
        }

        // Reached only for supported results, since unsupported ones returned early, so the owned
        // metric never fires for unsupported mentions.
        if ( element.getStoreOffersResult().isOwned() )
        {
            BookMentionsMetrics.recordMentionsInformation( "TapOwnedBookMention" );
        }

        return actionList;
    }

   

    /**
     * Each factory method returns a new action bound to the given element; nothing is cached
     * between calls.
     */
    public static Action createBuyAction( BookMentionsElement element, Booklet booklet )
    {
        Action action = new BuyAction( element, booklet );

        return action;
    }

    /**
     * Concrete implementation of the buy action. Opens the store detail page of the book.
     */
    private static class BuyAction extends AbstractAction
    {
        private BookMentionsElement element;
        private Booklet booklet;

        public BuyAction( BookMentionsElement element, Booklet booklet )
        {
            this.element = element;
            this.booklet = booklet;
            // getActions replaces this test ID with its own after construction.
            this.putValue( "lab126TestID", "TrySampleAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            // Picks the metric name using the same eligibility order that getActions uses for the
            // label.
            String actionName = getActionMetricName( element.getStoreOffersResult() );
            // Recorded before the page is opened, so a failed open yields both this record and a
            // failure report.
            BookMentionsMetrics
                    .recordAction( element.getAsin(), actionName, element.mm().ra() );

            URI uri = null;
            try
            {
                // Builds the store detail URI for the ASIN with the BookMentions source and hands
                // it to the booklet services; a bad URI or a failed booklet lookup is logged and
                // reported, not rethrown.
                uri = new URI( URIActions.eD( element.getAsin(), "BookMentions" ) );
                BookletServices bs = booklet.aPc().getService( BookletServices.class );
                bs.a( booklet, uri, null ); // just open the detail page
            }
            catch ( URISyntaxException e1 )
            {
                LOG.error( "Invalid URI syntax when go to book description, stack trace:" + e1 );
                BookMentionsMetrics.reportActionFailedError( element.getAsin(), actionName );
            }
            catch ( BookletException e1 )
            {
                LOG.error( "Can't find a booklet with the given content URI, stack trace:" + e1 );
                BookMentionsMetrics.reportActionFailedError( element.getAsin(), actionName );
            }
        }
    }

    /**
     * Example: a result eligible for both free-read paths maps to BMActionReadForFreeKUAction
     * because that check runs first; a result with neither maps to the buy name.
     */
    private static String getActionMetricName( StoreOffersResult result )
    {
        String actionName;
        if ( result.isKindleUnlimitedEligible() )
        {
            actionName = "BMActionReadForFreeKUAction";
        }
        else if ( result.isPrimeBorrowEligible() )
        {
            actionName = "BMActionReadForFreePRAction";
        }
        else
        {
            actionName = "BMActionBuyThisBookNowAction";
        }

        return actionName;
    }



    /**
     * Add mode; removal uses the same WishListAction class with the flag false.
     */
    public static Action createAddToWishListAction( BookMentionsElement element )
    {
        Action action = new WishListAction( element, true );

        return action;
    }

    public static Action createRemoveFromWishListAction( BookMentionsElement element )
    {
        Action action = new WishListAction( element, false );

        return action;
    }

    /**
     * Concrete implementation of the add to / remove from wish list action. The action can be
     * performed only if we are registered. If not log a metric and return;
     */
    private static class WishListAction extends AbstractAction
    {
        /**
         * Fixed at construction; selects the metric name, the update direction and which result
         * dialog is shown.
         */
        private final boolean isAdd;
        private BookMentionsElement element;

        public WishListAction( BookMentionsElement element, boolean add )
        {
            this.element = element;
            this.isAdd = add;
            this.putValue( "lab126TestID", "AddOrDeleteWishItemListAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            final String actionName =
                    isAdd ? "BMActionAddToWishListAction" : "BMActionRemoveFromWishListAction";
            BookMentionsMetrics
                    .recordAction( element.getAsin(), actionName, element.mm().ra() );
            // first verify if we are registered. If not raise a register notification.
            try
            {
                // If the registration check itself throws, the error is logged and the action
                // carries on as if the device were registered.
                if ( BookMentionsUtils.isUnregistered() )
                {
                    BookMentionsMetrics.reportUnregisteredDeviceError( element.getAsin(), actionName );
                    BookMentionsUtils.showRegistrationDialog();
                    return;
                }
            }
            catch ( Exception e1 )
            {
                LOG.error( "unable to check if device is registered", e1 );
            }

            // Checked on the calling thread before any work is queued; this path shows an alert
            // but reports no failure metric.
            if ( BookMentionsStoreUtils.isKindleStoreDisabled() )
            {
                BookMentionsStoreUtils.showSystemAlert( STORE_DISABLED_KEY );
                LOG.error( "Action cannot be performed as store is blocked" );
                return;
            }

            // The store update is queued on the pool, so this method returns without waiting for
            // the update to finish.
            ThreadPool.getInstance().execute( new Runnable()
            {

                @Override
                public void run()
                {
                    // Without a connection the task ends silently, with no update, no failure
                    // metric and no result dialog.
                    if ( !CommunicationUtils2.isConnected( false, true ) )
                    {
                        return;
                    }

                    boolean success =
                            BookMentionsStoreUtils.updateWishList( isAdd, element.getAsin() );

                    // If wishlist addition/removal succeed refresh the wishlist cache in the background,
                    // if it fails log a metric
                    if ( success )
                    {
                        // Only a successful update triggers the cache refresh; the result dialog
                        // below is shown in both cases.
                        FrameworkUtil.setLipcProperty(WISHLIST_PACKAGE, REFRESH_CACHE_METHOD, "BookMentions");
                    }
                    else
                    {
                        BookMentionsMetrics.reportActionFailedError( element.getAsin(), actionName );
                    }

                    BookMentionsStoreUtils.showWishListDialog( isAdd, success );
                }
            }, "AddORDeleteWishListItem" );
        }

    }



    public static Action createTrySampleAction( BookMentionsElement element )
    {
        Action action = new TrySampleAction( element );

        return action;
    }

    /**
     * Concrete implementation of try sample action. The action can be performed only if we are
     * registered. If not log a metric and return;
     */
    private static class TrySampleAction extends AbstractAction
    {
        private BookMentionsElement element;

        public TrySampleAction( BookMentionsElement element )
        {
            this.element = element;
            this.putValue( "lab126TestID", "TrySampleAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            // Declared final so the pool task below can read it.
            final String actionName = "BMActionTrySampleAction";
            BookMentionsMetrics
                    .recordAction( element.getAsin(), actionName, element.mm().ra() );
            // first verify if we are registered. If not raise a register notification.
            try
            {
                // Same registration and store-disabled gates as WishListAction, checked in the
                // same order.
                if ( BookMentionsUtils.isUnregistered() )
                {
                    BookMentionsMetrics.reportUnregisteredDeviceError( element.getAsin(), actionName );
                    BookMentionsUtils.showRegistrationDialog();
                    return;
                }
            }
            catch ( Exception e1 )
            {
                LOG.error( "unable to check if device is registered", e1 );
            }

            if ( BookMentionsStoreUtils.isKindleStoreDisabled() )
            {
                BookMentionsStoreUtils.showSystemAlert( STORE_DISABLED_KEY );
                LOG.error( "Action cannot be performed as store is blocked" );
                return;
            }

            ThreadPool.getInstance().execute( new Runnable()
            {

                @Override
                public void run()
                {
                    if ( !CommunicationUtils2.isConnected( false, true ) )
                    {
                        return;
                    }

                    // Starts false, so an exception from sendSample leaves the dialog reporting
                    // failure.
                    boolean success = false;
                    try
                    {
                        success = BookMentionsStoreUtils.sendSample( element.getAsin() );

                        if ( !success )
                        {
                            BookMentionsMetrics.reportActionFailedError( element.getAsin(), actionName );
                        }
                    }
                    catch ( Exception e )
                    {
                        LOG.error( "Error sending sample ", e );
                        // A false return and a thrown exception report the same failure metric,
                        // but only the exception is logged.
                        BookMentionsMetrics.reportActionFailedError( element.getAsin(), actionName );
                    }

                    BookMentionsStoreUtils.showTrySampleDialog( success );

                }
            }, "SendBookMentionSampleThread" );
        }
    }



    public static Action createViewInStoreAction( BookMentionsElement element, Booklet booklet )
    {
        Action action = new ViewInStoreAction( element, booklet );

        return action;
    }

    /**
     * Concrete implementation of the view in store action. Opens the store detail page of the book.
     */
    private static class ViewInStoreAction extends AbstractAction
    {
        private BookMentionsElement element;
        private Booklet booklet;

        public ViewInStoreAction( BookMentionsElement element, Booklet booklet )
        {
            this.element = element;
            this.booklet = booklet;
            this.putValue( "lab126TestID", "ViewInStoreAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            // Same navigation as BuyAction; it differs only in using a fixed metric name.
            String actionName = "BMActionViewInStoreAction";
            BookMentionsMetrics
                    .recordAction( element.getAsin(), actionName, element.mm().ra() );

            URI uri = null;
            try
            {
                uri = new URI( URIActions.eD( element.getAsin(), "BookMentions" ) );
                BookletServices bs = booklet.aPc().getService( BookletServices.class );
                bs.a( booklet, uri, null ); // just open the detail page
            }
            catch ( URISyntaxException e1 )
            {
                LOG.error( "Invalid URI syntax when go to book description, stack trace:" + e1 );
                BookMentionsMetrics.reportActionFailedError( element.getAsin(), actionName );
            }
            catch ( BookletException e1 )
            {
                LOG.error( "Can't find a booklet with the given content URI, stack trace:" + e1 );
                BookMentionsMetrics.reportActionFailedError( element.getAsin(), actionName );
            }
        }
    }

  

    public static Action createViewOnGoodreadsAction( BookMentionsElement element )
    {
        Action action = new ViewOnGoodreadsAction( element );

        return action;
    }

    /**
     * Concrete implementation of the view on goodreads action. Switches to the discovery app.
     */
    private static class ViewOnGoodreadsAction extends AbstractAction
    {
        private BookMentionsElement element;

        public ViewOnGoodreadsAction( BookMentionsElement element )
        {
            this.element = element;
            this.putValue( "lab126TestID", "ViewOnGoodreadsAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            String actionName = "BMActionViewOnGoodreadsAction";
            BookMentionsMetrics
                    .recordAction( element.getAsin(), actionName, element.mm().ra() );

            // Construct the switch app intent
            SwitchAppAction switchApp =
                    new SwitchAppAction( "OpenGrok", "com.torvolor.booklet.discovery" );
            // The query passes the ASIN and a source marker to the target app.
            Map< String, String > args = new HashMap< String, String >();
            args.put( "ASIN", element.getAsin() );
            args.put( "source", "BookMentionDialog" );

            switchApp.setQuery( args );

            // The switch is fired directly with a synthetic event whose id is 0 and whose command
            // is null.
            switchApp.actionPerformed( new ActionEvent( this, 0, null ) );

        }
    }

   

    public static Action createShelveOnGoodreadsAction( BookMentionsElement element,
            Booklet booklet )
    {
        Action action = new ShelveOnGoodreadsAction( element, booklet );

        return action;
    }

    /**
     * Concrete implementation of the shelve on goodreads action. Posts the shelf dialog.
     */
    private static class ShelveOnGoodreadsAction extends AbstractAction
    {
        private BookMentionsElement element;
        private Booklet booklet;

        public ShelveOnGoodreadsAction( BookMentionsElement element, Booklet booklet )
        {
            this.element = element;
            this.booklet = booklet;
            this.putValue( "lab126TestID", "ShelveOnGoodreadsAction" );
            // No other action in this class sets the feature key.
            this.putValue( "feature", "grok" );
            ScreenReaderUtils.c( this, null );
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            String actionName = "BMActionAddToGoodreadsShelfAction";
            BookMentionsMetrics.recordAction( element.getAsin(), actionName,
                    element.mm().ra() );

            // Create the shelf dialog and post it
            BMMarkShelfDialog dialog = new BMMarkShelfDialog( booklet, element,
                    "BookMentions" );
            // The dialog is always built but posted only when GestureDispatchUtils.isReady() is
            // true; otherwise the tap records its metric and shows nothing.
            if (GestureDispatchUtils.isReady()) 
                dialog.postDialog();
        }
    }



    public static Action createUnsupportedAction( BookMentionsElement element )
    {
        Action action = new UnSupportedAsinAction( element );

        return action;
    }

    /**
     * Concrete implementation of the unsupported ASIN action. Only logs a metric.
     */
    private static class UnSupportedAsinAction extends AbstractAction
    {
        private BookMentionsElement element;

        public UnSupportedAsinAction( BookMentionsElement element )
        {
            this.element = element;
            this.putValue( "lab126TestID", "UnSupportedAsinAction" );
        }

        @Override
        public void actionPerformed( ActionEvent e )
        {
            // Performing it only records this metric; the tap metric for unsupported mentions was
            // already recorded in getActions.
            String actionName = "BMActionUnSupportedAsinAction";
            BookMentionsMetrics
                    .recordAction( element.getAsin(), actionName, element.mm().ra() );
        }
    }
}
