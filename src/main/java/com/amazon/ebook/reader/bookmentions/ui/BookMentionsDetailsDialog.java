/*
 * Shows the details dialog for one book mention. The constructor builds the item model, asks
 * BookMentionsActionsFactory for the actions that match the mention's store offers, and installs a
 * BMDetailView with an area map. Posting and closing the dialog each record a metric keyed by the
 * mention's ASIN.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import com.amazon.ebook.booklet.reader.impl.fastmetrics.FMKwisUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.reader.bookmentions.metrics.BookMentionsMetrics;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.kindle.apps.util.detailview.Areas;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.swing.DetailViewDialog;
import com.amazon.kindle.swing.area.AreaConstants;
import com.amazon.kindle.swing.area.AreaMap;
import com.sun.java.swing.text.SimpleAttributeSet;

import java.awt.Font;
import java.awt.Insets;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

public class BookMentionsDetailsDialog extends DetailViewDialog
{
    private static final String RESOURCES = "com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDialogResources";

    private ReaderSDK readerSdk;
    private List< Action > actions;
    private BookMentionsItemModel itemModel;
    private BookMentionsElement element;

    public BookMentionsDetailsDialog( final ReaderSDK readerSdk, BookMentionsElement element )
    {
        // The dialog is named after the active booklet context; the cast requires the SDK to
        // return a BookletContext.
        super( ( ( BookletContext ) readerSdk.getActiveBookletContext() ).getName() );
        this.readerSdk = readerSdk;
        this.element = element;
        this.itemModel = new BookMentionsItemModel( element );
        // The action list is computed once here, so store state that changes while the dialog is
        // open does not change the offered actions.
        this.actions = BookMentionsActionsFactory.getActions( element, ( Booklet ) readerSdk.getActiveBooklet() );
        updateView( new BMDetailView( itemModel, createAreaMap(), actions ) );
    }

    @Override
    public void postDialog()
    {
        super.postDialog();

        BookMentionsMetrics
                .recordAction( element.getAsin(), "BMActionPopDialog", element.mm().ra() );
        // An extra metric is recorded only when the treatment check is on, in addition to the
        // action record above.
        if ( FMKwisUtil.isTreatmentOn() )
        {
            BookMentionsMetrics
                    .recordMetric( element.getAsin(), "BMActionPopDialog", element.mm().ra());
        }
    }

    @Override
    public void closeDialog()
    {
        // Runs before the superclass closes the dialog. The dismiss metric is logged after the
        // close.
        // Refresh the reader view after the dialog, as the other plug-ins do (ReaderUI.aF = refreshReaderView).
        readerSdk.getReaderUI().refreshReaderView( true );
        super.closeDialog();
        BookMentionsMetrics
                .recordAction( element.getAsin(), "BMActionDismissDialog", element.mm().ra() );
    }

    private AreaMap createAreaMap()
    {
        // Starts from the default area map. When BookMentionsUtils.aOy() is true, the title area's
        // font, insets and maximum lines are replaced with bundle values. A bundle value of the
        // wrong type makes the cast throw ClassCastException.
        AreaMap areaMap = Areas.boL();
        if ( BookMentionsUtils.aOy() )
        {

            ResourceBundle resources = ResourceBundle.getBundle( RESOURCES );

            SimpleAttributeSet set = new SimpleAttributeSet();
            AreaConstants.setFont( set, ( Font ) resources
                    .getObject( "BookDetailViewFactory.scaled.areas.title.font" ) );
            AreaConstants.setInsets( set,( Insets ) resources
                    .getObject( "BookDetailViewFactory.scaled.areas.title.insets" ) );
            AreaConstants.setMaxLines( set,( Integer ) resources
                    .getObject( "BookDetailViewFactory.scaled.areas.title.lines" ) );
            areaMap.put( Areas.getTitleArea(), set );
        }

        return areaMap;
    }
}
