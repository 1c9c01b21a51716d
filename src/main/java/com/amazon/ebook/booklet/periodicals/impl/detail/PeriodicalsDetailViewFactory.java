/*
 * Routes detail-view requests for periodicals to a type-specific factory. getModel inspects the
 * entry's metadata, stores a magazine, newspaper, blog or default factory in a field and returns
 * that factory's model. getDetails forwards to whichever factory the last getModel call chose, so
 * getModel must come first. The nested actions reopen an issue by writing its file URI plus a
 * gotoaction query to the start property of com.torvolor.appmgrd, and the nested abstract model
 * formats publication dates.
 */
package com.amazon.ebook.booklet.periodicals.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.apps.util.detailview.DefaultDetailViewFactory;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.DefaultCatalogContentItemModel;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.swing.DetailViewPluginFactory;

import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

public class PeriodicalsDetailViewFactory implements DetailViewPluginFactory {
    /**
     * Bundle name shared by the periodical factories for action labels, the publication-date
     * format and the unknown-date text.
     */
    public static final String RESOURCES =
        "com.amazon.ebook.booklet.periodicals.impl.detail.resources.PeriodicalsDetailViewResources";

    private static final Log LOG = Log.getLogger("PeriodicalsDetailViewFactory");

    /**
     * Query key and values appended to the issue's file URI by the two navigation actions.
     */
    public static final String GOTO_ACTION_KEY = "gotoaction";
    public static final String FIRST_PAGE_VALUE = "first";
    public static final String CONTENT_VALUE = "content";
    /**
     * Action property key under which each navigation action stores its own class name.
     */
    public static final String ACTION_TEST_ID = "lab126TestID";
    
    /**
     * Replaced on each getModel that passes the metadata checks. It is null until then, so calling
     * getDetails before getModel throws NullPointerException.
     */
    private DetailViewPluginFactory delegateFactory;

    public PeriodicalsDetailViewFactory() {
        super();
    }

    /**
     * Returns a {@link JComponent} that represents the Content Details View. The
     * {@link Action}s in actionGroups can be used on the details.
     *
     * @param model the {@link ContentItemModel} over which to generate a
     * details view
     * @param commonActions a Set of {@link Action}s supported on this item that
     * applies to all Items.
     * @return a {@link JComponent} representing the details of the content.
     */
    public JComponent getDetails(BookletContext context, ContentItemModel model, Map commonActions) {
        return delegateFactory.getDetails(context, model, commonActions);

    }

    public ContentItemModel getModel(CatalogEntry catalogEntry) {
        try {
            // Checks run in this order, so an entry matching more than one type gets the first
            // matching factory; anything unmatched gets the default factory.
            if (MetadataUtils.isMagazine(catalogEntry)) {
                delegateFactory = new MagazineDetailViewFactory();
            }
            else if (MetadataUtils.isNewspaper(catalogEntry)) {
                delegateFactory = new NewspaperDetailViewFactory();
            }
            else if (MetadataUtils.isBlog(catalogEntry)) {
                delegateFactory = new BlogDetailViewFactory();
            }
            else {
                delegateFactory = new DefaultDetailViewFactory();
            }
        }
        catch (IllegalArgumentException e)
        {
            // An IllegalArgumentException here yields a null model and leaves the delegate
            // unchanged.
            LOG.error("Invalid periodical", e);
            return null;
        }
        return delegateFactory.getModel(catalogEntry);
    }

    /**
     * Reopens the item at its first page; the name becomes the label, and accessibility data and a
     * test id are set at construction.
     */
    static class GoToFirstPageAction extends AbstractAction
    {
        private CatalogItem catalogItem;

        public GoToFirstPageAction(String name, CatalogItem item ) {
            super(name);
            catalogItem = item;
            putValue("accessibility_data",AccessibleUtils.getUnSupportedAccessDataMap());
            
            putValue(ACTION_TEST_ID, "GoToFirstPageAction");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String fileLocation = catalogItem.getLocation();
            File file = new File(fileLocation);
            StringBuffer buf = new StringBuffer();
            try {
                // For a file whose URI is u, the value written is u?gotoaction=first. A location
                // that cannot form a URI is logged and nothing is launched.
                buf.append(URIUtility.fileToURI(file).toString());
                buf.append('?');
                buf.append(GOTO_ACTION_KEY);
                buf.append('=');
                buf.append(FIRST_PAGE_VALUE);
                FrameworkUtil.setLipcProperty("com.torvolor.appmgrd", "start", buf.toString());
            } catch (URISyntaxException uriSyntE) {
                LOG.error("Could not obtain URI for the file. Invalid file",uriSyntE);
            }
        }
    }

    /**
     * Same launch as GoToFirstPageAction, with the query value content instead of first.
     */
    static class GoToContentViewAction extends AbstractAction
    {
        private CatalogItem catalogItem;

        public GoToContentViewAction(String name, CatalogItem item ) {
            super(name);
            catalogItem = item;
            putValue("accessibility_data",AccessibleUtils.getUnSupportedAccessDataMap());
            
            putValue(ACTION_TEST_ID, "GoToContentViewAction");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            String fileLocation = catalogItem.getLocation();
            File file = new File(fileLocation);
            StringBuffer buf = new StringBuffer();
            try {
                // The value written is the file URI followed by ?gotoaction=content; a
                // URISyntaxException is logged and no launch is requested.
                buf.append(URIUtility.fileToURI(file).toString());
                buf.append('?');
                buf.append(GOTO_ACTION_KEY);
                buf.append('=');
                buf.append(CONTENT_VALUE);
                FrameworkUtil.setLipcProperty("com.torvolor.appmgrd", "start", buf.toString());
            } catch (URISyntaxException uriSyntE) {
                LOG.error("Could not obtain URI for the file. Invalid file",uriSyntE);
            }
        }

        /**
         * Abstract base for the magazine, newspaper and blog models, reached through this action
         * class; it alters only the publication-date text.
         */
        protected abstract static class PeriodicalsContentItemModel extends DefaultCatalogContentItemModel
        {
            public PeriodicalsContentItemModel(CatalogItem catalogEntry) {
                super(catalogEntry);
            }

            public String getDisplayText( int index, int format )
            {
                // Negative indexes are rejected before the bundle is loaded.
                if ( index < 0 )
                    throw new IllegalArgumentException( "index" );

                ResourceBundle resources = ResourceBundle.getBundle( RESOURCES );
                switch(index)
                {
                    // Only index 3 is special. Format 2 gives the formatted publication date, or
                    // the unknown-date string when the date is null. Format 3 gives null, and any
                    // other format falls out of the switch to the default text.
                    case 3:
                        if(format == 2)
                        {
                            Date pubDate = catalogItem.getPublicationDate();
                            if(pubDate == null)
                            {
                                return resources.getString( "publication.date.unknown" );
                            }

                            // The bundle must hold a MessageFormat from the ebook text-format
                            // package under this key, or the cast fails.
                            MessageFormat formatter = ( MessageFormat ) resources.getObject( "publication.date.format" );

                            return formatter.format( new Object[] { pubDate } );
                        }
                        else if(format == 3) {
                            return null;
                        }
                }
                return super.getDisplayText( index, format );
            }
        }
    }
}
