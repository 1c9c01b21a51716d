/*
 * Base for the book wizard's content sources: it reports no caching, treats every cell as not
 * selectable and makes dispose do nothing. It gives subclasses getSourceData, which reads whatever
 * data the active screen's controller delegate holds at the moment it is called.
 */
package com.amazon.ebook.bookwizard.source;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.source.AbstractContentSource;

public abstract class AbstractBookWizardContentSource extends AbstractContentSource {
    private static final Log LOG = Log.getLogger("BookWizard:AbstractBookWizardContentSource");
    
    public AbstractBookWizardContentSource( DCBooklet booklet )
    {
        super( booklet );
    }

    public boolean isCacheable()
    {
        return false;
    }

    public final boolean isSelectable( int cell )
    {
        // DO NOTHING !!!
        return( false );
    }

    public void dispose() {
        // DO NOTHING !!!
    }

    /**
     * Gets data from the source of this list.
     * @return Data from source of this list; null if any error occurs.
     */
    protected Object getSourceData()
    {
        // The controller is fetched from the booklet on each call, so the result depends on which
        // screen is active when a model is built.
        DisplayController dc = BookWizardBooklet.getInstance().getActiveController();

        if ( !( dc instanceof ViewController ) )
        {
            LOG.warning( "ActiveController is not instanceof ViewController while getting data" );
            // Returns null instead of throwing; the subclasses here treat any result that is not a
            // List as an empty list.
            return( null );
        }

        final ViewController vc = (ViewController)dc;

        if ( vc.getDelegate() == null )
        {
            LOG.warning( "controller.getDelegate() is null while getting data" );
            return( null );
        }

        return vc.getDelegate().getData();
    }
}
