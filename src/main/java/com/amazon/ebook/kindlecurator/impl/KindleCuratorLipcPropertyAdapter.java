/*
 * Exposes the curator service to other processes over LIPC as two string properties: reading
 * bookInfo returns the book cover manager's UI string, and setting buttonClicked opens the detail
 * view of the current ad's item on a pool thread. register must run before any property access,
 * since it stores the service that both handlers use; unregister closes the source. Property names
 * outside these two are logged and either handed to the superclass on set or answered with an
 * empty string on read.
 */
package com.amazon.ebook.kindlecurator.impl;

import com.amazon.ebook.kindlecurator.bookcover.BookCoverManager;
import com.amazon.ebook.kindlecuratorservice.interfaces.KCcampaignNavigationProperty;
import com.amazon.ebook.kindlecuratorservice.interfaces.KindleCuratorItem;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

public final class KindleCuratorLipcPropertyAdapter extends LipcPropertyAdapter {

    private LipcSource lipcSource;
    private static final String SERVICE_NAME = "com.torvolor.kindlecurator";
    private static final Log LOG = Log.getLogger(
            "KindleCuratorLipcPropertyAdapter" );
    /**
     * Set at the start of register, before the source is created, so it is non-null even when
     * register fails.
     */
    private KindleCuratorServiceImpl service;

    /**
     * Properties exported over LIPC.
     */
    private static final String PROPERTY_BOOK_INFO = "bookInfo";
    private static final String PROPERTY_BUTTON_CLICKED = "buttonClicked";

    /**
     * Alias for register, returning false when the LIPC source could not be created or its
     * properties exported.
     */
    public boolean registerProperties( KindleCuratorServiceImpl service ) { return register( service ); }

    public void unregisterProperties() { unregister(); }

    public boolean register( KindleCuratorServiceImpl service ) {
        this.service = service;
        try {
            this.lipcSource = LipcService.getInstance().createSource( SERVICE_NAME );
            this.lipcSource.exportStringProperty( PROPERTY_BOOK_INFO, this, 1 );
            this.lipcSource.exportStringProperty( PROPERTY_BUTTON_CLICKED, this, 2 );
        } catch ( final LipcException e ) {
            // Failure is logged as an event carrying the LIPC error code, and the caller gets
            // false.
            LOG.logEvent( Log.ERROR,
                    new String[]{Integer.toString( e.getErrorCode() )},
                    "COM_LAB126_CURATOR_LIPC_FAILED", null );
            return false;
        }
        return true;
    }

    public void unregister() {
        // Does nothing if register never created a source; close errors are logged, not thrown.
        if ( this.lipcSource != null ) {
            try {
                this.lipcSource.close();
            } catch ( final LipcException e ) {
                LOG.log( Log.ERROR, new String[]{Integer.toString( e.getErrorCode() )}, null );
            }
        }
    }

    @Override
    public void setProperty( String name, String value ) throws LipcException {
        // Matching is case-sensitive here, unlike bookInfo reads, and an empty value counts as no
        // click and falls through to the superclass.
        if ( PROPERTY_BUTTON_CLICKED.equals( name ) && StringUtil.isNotEmpty( value ) ) {
            // The work runs on a pool thread, so setProperty returns without waiting for the
            // detail view to open.
            ThreadPool.getInstance().execute( new Runnable() {
                @Override
                public void run() {
                    KindleCuratorCampaignResponse response = service.getResponse( KCcampaignNavigationProperty.CURRENT_AD );
                    LOG.info( "response null:" + ( response == null ? null : response.getItem() ) );
                    // Nothing opens when there is no current ad response or it carries no item.
                    if ( response != null && response.getItem() != null ) {
                        KindleCuratorItem item = response.getItem();
                        item.openDetail();
                    }
                }
            }, "Curator-Action-Thread" );
        } else {
            LOG.warning( "No handler provied for " + name );
            super.setProperty( name, value );
        }
    }

    public String getStringProperty( String name ) throws LipcException {
        if ( Log.isDebugEnabled() ) {
            LOG.debug( "getStringProperty: " + name + ": " + System.currentTimeMillis() );
        }
        if ( name != null ) {
            // Name matching is case-insensitive, so BOOKINFO also reaches this branch.
            if ( PROPERTY_BOOK_INFO.equalsIgnoreCase( name ) ) {
                BookCoverManager bookCoverManager = service.getBookCoverManager();
                String itemString = null;

                if ( bookCoverManager != null ) {
                    // Grab bookInfo from BookCoverManager
                    itemString = bookCoverManager.getUiString();
                }
                // Null, not empty, when the service has no book cover manager.
                return itemString;
            } else {
                LOG.error( "getStringProperty was called for an unsupported property: " + name );
                // Unknown names and a null name both yield an empty string rather than an error.
                return "";
            }
        }
        return "";
    }

}
