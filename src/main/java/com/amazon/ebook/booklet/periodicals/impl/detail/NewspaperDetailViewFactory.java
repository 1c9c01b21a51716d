/*
 * Builds the detail-view dialog for a newspaper issue. getModel saves the catalog item and wraps
 * it in a model that shows the issue's scaled image, falling back to the stock newspaper icon.
 * getDetails passes that model, the standard info and action areas and the result of buildActions
 * to DialogFactory. getModel must be called first on the same instance, since buildActions reads
 * the saved item. The actions and labels match those of the magazine factory.
 */
package com.amazon.ebook.booklet.periodicals.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.ebook.booklet.periodicals.common.ui.ViewBackIssuesAction;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.ContentStateUtils;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.QueryUtils;
import com.amazon.kindle.apps.util.detailview.Areas;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.restricted.booklet.impl.BookletImplementation;
import com.amazon.kindle.swing.DetailViewPluginFactory;
import com.amazon.kindle.swing.DialogFactory;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Detail View Dialog implementation for Newspapers
 */
public class NewspaperDetailViewFactory implements DetailViewPluginFactory {
    /**
     * Null until getModel runs. buildActions calls isArchived on it, so a null here surfaces as a
     * NullPointerException from getDetails.
     */
    private CatalogItem catalogItem = null;

    public NewspaperDetailViewFactory() {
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
     * @throws IllegalArgumentException If either argument is <code>null</code>
     */
    public JComponent getDetails(BookletContext context,
            ContentItemModel model, Map commonActions) {
        // Null arguments are rejected with IllegalArgumentException naming the argument, before
        // any dialog is built.
        if (model == null) {
            throw new IllegalArgumentException("model");
        }
        if (commonActions == null) {
            throw new IllegalArgumentException("commonActions");
        }

        final JComponent details = DialogFactory.createDetailViewDialog(model,
                Areas.getInfoAreas(), Areas.getActionAreas(commonActions),
                buildActions(context, commonActions));
        return details;
    }

    public ContentItemModel getModel(CatalogEntry catalogEntry) {
        catalogItem = (CatalogItem) catalogEntry;
        ContentItemModel model = new NewspaperContentItemModel(
                (CatalogItem) catalogEntry);
        return model;
    }

    /**
     * Picks actions according to whether the issue is archived. Shared actions from the map are
     * renamed in place from the detail-view bundle, and a key absent from the map is simply left
     * out.
     */
    private List buildActions(BookletContext context, Map unmodifiedActions) {
        final List actions = new ArrayList();

        final ResourceBundle resources = ResourceBundle.getBundle(PeriodicalsDetailViewFactory.RESOURCES);

        if (catalogItem.isArchived()) {
            Action addToHome = (Action) unmodifiedActions.get("AddToHome");
            if (addToHome != null) {
                addToHome.putValue(Action.NAME, resources.getString("archive.addtohome.label"));
                // Add-to-home still appears for an issue already on the device, but disabled.
                addToHome.setEnabled(!QueryUtils.isOnDevice(context, catalogItem));
                actions.add(addToHome);
            }
            final Action addToCollections = (Action) unmodifiedActions.get("AddToCollections");
            if (addToCollections != null) {
                addToCollections.putValue(Action.NAME, resources.getString("addto.collection.label"));
                actions.add(addToCollections);
            }
            // The read-state entry goes through ContentStateUtils with the item rather than being
            // appended directly.
            ContentStateUtils.addReadStateAction(actions, (Action) unmodifiedActions.get("ReadState"), catalogItem);
        } else {
            final Action addtoCollectionsAction = (Action) unmodifiedActions.get("AddToCollections");
            if (addtoCollectionsAction != null) {
                addtoCollectionsAction.putValue(Action.NAME, resources.getString("addto.collection.label"));
                actions.add(addtoCollectionsAction);
            }

            // Delete uses the issue label, not the blog one.
            Action delete = (Action) unmodifiedActions.get("Delete");
            if (delete != null) {
                delete.putValue(Action.NAME, resources.getString("delete.issue.label"));
                actions.add(delete);
            }

            ContentStateUtils.addReadStateAction(actions, (Action) unmodifiedActions.get("ReadState"), catalogItem);

            // Go-to-first-page and go-to-contents are constructed here, so every non-archived
            // issue gets both.
            actions.add(new PeriodicalsDetailViewFactory.GoToFirstPageAction(resources.getString("menu.action.goto_first_page"), catalogItem));
            actions.add(new PeriodicalsDetailViewFactory.GoToContentViewAction(resources.getString("menu.action.goto_content_page"), catalogItem));

            Action Search = (Action) unmodifiedActions.get("Search;");
            if (Search != null) {
                Search.putValue(Action.NAME, resources.getString("search.issue.label"));
                Search.putValue("accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                actions.add(Search);
            }


            // Keep and don't-keep are mutually exclusive: PeriodicalsUtil.isKept picks which key
            // to look up, and nothing is added when that key is absent.
            if (PeriodicalsUtil.isKept(catalogItem))
            {
                Action dontkeepissue = (Action)unmodifiedActions.get( "DontKeepThisIssue");
                if ( dontkeepissue != null )
                {
                    dontkeepissue.putValue( Action.NAME, resources.getString( "dontkeep.issue.label" ) );
                    dontkeepissue.putValue( "accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                    actions.add( dontkeepissue );
                }
            }
            else
            {
                Action keepissue = (Action)unmodifiedActions.get( "KeepThisIssue");
                if ( keepissue != null )
                {
                    keepissue.putValue( Action.NAME, resources.getString( "keep.issue.label" ) );
                    keepissue.putValue( "accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                    actions.add( keepissue );
                }
            }
            // Requires the context to be a BookletImplementation; any other implementation fails
            // the cast with ClassCastException.
            Booklet booklet = ((BookletImplementation)context).getBooklet();
            if (booklet instanceof DCBooklet)
            {
                String pvc = "PVC_COLLECTION";
                // Comparing from the literal means a null launch source counts as not
                // PVC_COLLECTION, so the back-issues action is offered. Booklets that are not
                // DCBooklet never get it.
                if (!pvc.equals(((DCBooklet)booklet).getLaunchContext().getLaunchSource()))
                {
                    // The instance initializer of this anonymous subclass sets the accessibility
                    // data after the ViewBackIssuesAction constructor has finished.
                    actions.add(new ViewBackIssuesAction(resources.getString("menu.action.view_back_issues"), catalogItem){{
                        this.putValue( "accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap() );
                    }});
                }
            }

        }

        return actions;
    }

    /**
     * Newspaper model; only the image differs from the shared periodicals model, which supplies
     * the publication-date text.
     */
    private static class NewspaperContentItemModel extends PeriodicalsDetailViewFactory.GoToContentViewAction.PeriodicalsContentItemModel {

        public NewspaperContentItemModel(CatalogItem catalogEntry) {
            super(catalogEntry);
        }

        /**
         * Uses the inherited image when IconUtils can report its size, scaling it to that size. A
         * null size means falling back to the stock newspaper icon.
         */
        @Override
        public Icon getImage() {
            Icon image = super.getImage();
            Dimension iconSize = IconUtils.getIconSize(image);
            if (iconSize == null) {
                return IconUtils.getNewspaperIcon(IconUtils.IconStyle.DETAIL_VIEW);
            }
            return IconUtils.scaleIcon(image, iconSize);
        }
    }
}
