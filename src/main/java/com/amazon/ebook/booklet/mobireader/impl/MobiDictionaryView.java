package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.AbstractDictionaryView;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.mobipocket.common.library.reader.BookItem;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class MobiDictionaryView extends AbstractDictionaryView
{
    private static final Log LOG = Log.getLogger( "MobiDictionaryView" );
    /**
     * The book that has the dictionary to be shown
     */
    BookItem bookItem;

    public MobiDictionaryView(
            MobiDictionaryController controller,
            BookItem bookItem )
    {
        super( controller );
        this.bookItem = bookItem;
    }

    /**
     * The scroll bar panel is named after super.setScrollBarPanel, which is where it is set up.
     */
    @Override
    public void setScrollBarPanel( JPanel panel )
    {
        checkNotFlushed();
        super.setScrollBarPanel( panel );
        scrollBarPanel.setName("Dictionary_View_Scroll_Panel");
    }

    /**
     * The controller bounds have to be updated before the scrollbar, since counting pages needs
     * the view sized to the new bounds.
     */
    @Override
    public void setBounds( Rectangle rectangle )
    {
        checkNotFlushed();
        super.setBounds( rectangle );
        // update the bounds on the bookview manager
        getController().updateBounds( bookItem, rectangle );
        // update the scroll bars based on the page count and the bounds
        updateScrollbar( rectangle );
    }

    public void paintDefinition( Graphics2D g )
    {
        checkNotFlushed();
        // paint the current page of the definition
        getController().paint( bookItem, bounds, g );
    }

    protected MobiDictionaryController getController()
    {
        checkNotFlushed();
        return ( MobiDictionaryController ) super.getController();
    }

    /**
     * Update the custom scrollbar with the number of pages available.
     * The number of steps in the scroll bar is each page found in the
     * definition.
     */
    private void updateScrollbar( Rectangle bounds )
    {
        checkNotFlushed();
        if ( scrollBarPanel == null )
        {
            return;
        }
        int pageCount = getController().countPages( this, bookItem );
        float stepSize;
        // With no extra pages, a visible scrollbar is hidden. When it is already hidden, the else
        // branch still sets its values.
        if ( pageCount == 0 && scrollbar.isVisible() )
        {
            // hide the scrollbar
            scrollbar.setVisible( false );
            scrollBarPanel.validate();
        }
        else
        {
            // The height is split over pageCount + 1 screens. For example, height 600 with 2 extra
            // pages gives steps of 200, and scroll depth 1 puts the thumb at 200.
            stepSize = ( float ) bounds.height / ( pageCount + 1 );
            int currScrollPosition = ( int ) ( getController().getScrollStackSize() * stepSize );
            scrollbar.setValues( currScrollPosition, ( int ) stepSize + 1, 0, bounds.height );
        }
        AccessibleUtils.addClientAccessDataMap( scrollBarPanel, AccessibleUtils.getScrollbarAccessibilityData( scrollbar ) );
    }

    @Override
    public void flush()
    {
        checkNotFlushed();
        try
        {
            if ( Log.isDebugEnabled() )
            {
                LOG.debug( "flushing MobiDictionaryView." );
            }
            // The finally block still runs the parent flush and marks the view flushed if clearing
            // fails.
            this.bookItem = null;
        }
        finally
        {
            super.flush();
            markFlushed();
        }
    }

    protected DictionaryController getDictionaryController()
    {
        return getController();
    }
}
