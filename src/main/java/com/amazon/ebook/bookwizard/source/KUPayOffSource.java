/*
 * Supplies the pay-off screen with the list of books handed on by the previous screen, read
 * through getSourceData each time a model is created, and logs those books when debug logging is
 * on. When that data is missing or is not a List, an empty list is used instead of failing.
 */
package com.amazon.ebook.bookwizard.source;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.bookwizard.data.IndexedBookWizardModel;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.DCBooklet;

import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;

public class KUPayOffSource extends AbstractBookWizardContentSource {
    private static final Log LOG = Log.getLogger("BookWizard:KUPayOffSource");

    /*package*/ static final String KEY = "kupayoff.content";

    public KUPayOffSource(DCBooklet booklet)
    {
        super(booklet);
    }

    @Override
    public String getKey()
    {
        return KEY;
    }

    public AbstractAction createAction(final Booklet booklet, final ContentCell cell, final String action)
    {
        // No action; returns null.
        return null;
    }

    public IndexedListModel createModel() {
        // Get Books
        final List gnrs = getBooks();
        
        if ( Log.isDebugEnabled() )
        {
            LOG.debug( "Books from KUPayOff source" );
            LogUtil.logBooks( LOG, gnrs );
        }
        
        return new IndexedBookWizardModel( gnrs );
    }

    /**
     * Gets the list of books passed from the previous screen
     * @return List of Books
     */
    private List getBooks() {
        final Object booksData = getSourceData();

        if ( !( booksData instanceof List ) )
        {
            LOG.error( "returning empty list since data from previous screen is not " +
			   "instance of List while getting KUBooksList" );
            // Returning an empty list instead of null lets createModel always build a model; the
            // error log records the mismatch.
            return Collections.EMPTY_LIST;
        }

        return (List) booksData;
    }
    /**
     * Removes this source's entry, keyed by getModelCacheKey, from the inherited modelCache, so
     * the earlier model built from older screen data is not kept.
     */
    @Override
    public void refresh()
    {
        // remove cached model, so that query again
        modelCache.remove( getModelCacheKey() );
    }
 }
