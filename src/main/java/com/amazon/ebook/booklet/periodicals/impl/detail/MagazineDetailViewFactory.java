/*
 * Builds the detail-view dialog for a magazine issue. getModel records the catalog item and wraps
 * it in a model whose image is the issue's own image scaled to its size, or the stock magazine
 * icon when no size can be read. getDetails then combines that model with the standard info and
 * action areas and the list from buildActions. buildActions depends on the item stored by
 * getModel, so the two calls must come in that order on one instance. Issues on the device get
 * reading, navigation, search, keep-toggle and back-issue actions; archived ones get a shorter
 * list.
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
 * Detail View Dialog implementation for Magazines
 */
public class MagazineDetailViewFactory implements DetailViewPluginFactory {
    /**
     * Set by getModel and read throughout buildActions; it reflects only the last entry modeled.
     */
    private CatalogItem catalogItem = null;
    private static final boolean DEBUG_ENABLED = false;

    public MagazineDetailViewFactory() {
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
     * @throws NullPointerException If either argument is <code>null</code>
     */
    public JComponent getDetails(BookletContext context,
            ContentItemModel model, Map commonActions) {
        // A null argument is reported as NullPointerException carrying the argument's name.
        if (model == null) {
            throw new NullPointerException("model");
        }
        if (commonActions == null) {
            throw new NullPointerException("commonActions");
        }
        
        final JComponent details = DialogFactory.createDetailViewDialog(model,
                Areas.getInfoAreas(), Areas.getActionAreas(commonActions), buildActions(context, commonActions));
    
        return details;
    }
    

    public ContentItemModel getModel(CatalogEntry catalogEntry) {
        catalogItem = (CatalogItem)catalogEntry;
        ContentItemModel model = new MagazineContentItemModel((CatalogItem) catalogEntry);
        return model;
    }

    /**
     * Selects actions by archive state. Actions from the map are the caller's own objects and are
     * renamed in place from the detail-view bundle. Any key absent from the map is skipped rather
     * than failing.
     */
    private List buildActions(BookletContext context, Map unmodifiedActions) {
        final List actions = new ArrayList();

        final ResourceBundle resources = ResourceBundle.getBundle(PeriodicalsDetailViewFactory.RESOURCES);

        if (catalogItem.isArchived()) {
            Action addToHome = (Action) unmodifiedActions.get("AddToHome");
            if (addToHome != null) {
                addToHome.putValue(Action.NAME, resources.getString("archive.addtohome.label"));
                // Add-to-home is kept in the list but disabled when the issue already exists on
                // the device.
                addToHome.setEnabled(!QueryUtils.isOnDevice(context, catalogItem));
                actions.add(addToHome);
            }
            final Action addToCollections = (Action) unmodifiedActions.get("AddToCollections");
            if (addToCollections != null) {
                addToCollections.putValue(Action.NAME, resources.getString("addto.collection.label"));
                actions.add(addToCollections);
            }
            // The read-state action is handed to ContentStateUtils together with the item instead
            // of being added directly, even when the map lacks it and the value is null.
            ContentStateUtils.addReadStateAction(actions, (Action) unmodifiedActions.get("ReadState"), catalogItem);
            addExtraActions(actions, unmodifiedActions);
        } 
        else
        {
            final Action addtoCollectionsAction = (Action) unmodifiedActions.get("AddToCollections");
            if (addtoCollectionsAction != null) {
                addtoCollectionsAction.putValue(Action.NAME, resources.getString("addto.collection.label"));
                actions.add(addtoCollectionsAction);
            }
            Action delete = (Action) unmodifiedActions.get("Delete");
            if (delete != null) {
                delete.putValue(Action.NAME, resources.getString("delete.issue.label"));
                actions.add(delete);
            }

            ContentStateUtils.addReadStateAction(actions, (Action) unmodifiedActions.get("ReadState"), catalogItem);
            addExtraActions(actions, unmodifiedActions);

            // These two navigation actions are created here, so every non-archived issue offers
            // them whatever the map contains.
            actions.add(new PeriodicalsDetailViewFactory.GoToFirstPageAction(resources.getString("menu.action.goto_first_page"), catalogItem));
            actions.add(new PeriodicalsDetailViewFactory.GoToContentViewAction(resources.getString("menu.action.goto_content_page"), catalogItem));

            Action Search = (Action)unmodifiedActions.get("Search;");
            if (Search != null) {
                Search.putValue(Action.NAME, resources.getString("search.issue.label"));
                Search.putValue( "accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                actions.add(Search);
            }

            // At most one of the keep and don't-keep actions can appear. An issue already kept
            // offers only don't-keep, any other issue offers only keep, and either one is dropped
            // if it is missing from the map.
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
            // The context must be a BookletImplementation; any other BookletContext makes this
            // cast throw ClassCastException.
            Booklet booklet = ((BookletImplementation)context).getBooklet();
            if (booklet instanceof DCBooklet)
            {
                String pvc = "PVC_COLLECTION";
                // The literal is the receiver of equals, so a null launch source compares unequal
                // and the back-issues action is still added. Only a launch from PVC_COLLECTION
                // suppresses it.
                if (!pvc.equals(((DCBooklet)booklet).getLaunchContext().getLaunchSource()))
                {
                    // The double-brace block is an anonymous subclass whose initializer runs after
                    // the ViewBackIssuesAction constructor, attaching the
                    // unsupported-accessibility map to this one instance.
                    actions.add(new ViewBackIssuesAction(resources.getString("menu.action.view_back_issues"), catalogItem){{
                        this.putValue( "accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap() );
                    }});
                }
            }
        }

        return actions;
    }
    
    private void addExtraActions(List actions, Map unmodifiedActions) {
        // do nothing
    }
    
    private static class MagazineContentItemModel extends PeriodicalsDetailViewFactory.GoToContentViewAction.PeriodicalsContentItemModel
    {
        public MagazineContentItemModel(CatalogItem catalogEntry)
        {
            super(catalogEntry);
        }

        /**
         * Starts from the inherited image. When IconUtils reports no size for it, the stock
         * magazine icon is used; otherwise the image is scaled to its own reported size.
         */
        public Icon getImage()
        {
            Icon image = super.getImage();
            Dimension iconSize = IconUtils.getIconSize(image);
            if(iconSize == null)
            {
                return IconUtils.getMagazineIcon(IconUtils.IconStyle.DETAIL_VIEW);
            }
            return IconUtils.scaleIcon(image, iconSize);
        }
    }
}
