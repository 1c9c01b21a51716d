/*
 * Builds the detail view for notice catalog items. getModel wraps the entry in a NoticeItemModel
 * and keeps it in noticeModel. getDetails then passes the model, the action areas and a relabelled
 * action list to DialogFactory. The ReadState step in createActions reads noticeModel, so it runs
 * only when getModel was called on this same instance first; otherwise that step is skipped. Every
 * action comes from the caller's commonActions map and is renamed in place from the shared
 * resource bundle before it is listed.
 */
package com.amazon.ebook.booklet.reader.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.apps.util.ContentStateUtils;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.detailview.Areas;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.DefaultCatalogContentItemModel;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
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
 * Factory for notice details view.
 */
public class NoticeDetailViewFactory implements DetailViewPluginFactory {

    // our content item model
    private NoticeItemModel noticeModel;

    /**
     * Both arguments are checked before any work is done, because createActions reads
     * commonActions directly. The context argument is not used by this factory.
     */
    @Override
    public JComponent getDetails(BookletContext context, ContentItemModel contentItemModel, Map commonActions) {
        if (contentItemModel == null) {
            throw new IllegalArgumentException("model");
        }
        if (commonActions == null) {
            throw new IllegalArgumentException("commonActions");
        }

        return DialogFactory.createDetailViewDialog(
            contentItemModel,
            Areas.bvL(),
            Areas.getActionAreas(commonActions),
            createActions(commonActions));
    }

    /*
     * Creates the actions.
     */
    private List createActions(Map commonActions) {
        // Each action is added only when its key is present in the map, so the returned list keeps
        // the order of these checks. The capacity of 5 is only a starting size, and the list grows
        // if more entries are added.
        List actions = new ArrayList(5);
        ResourceBundle bundle = ResourceBundle.getBundle(ReaderDetailViewFactory.RESOURCES);

        Action addToAction = (Action) commonActions.get("AddToCollections");
        if (addToAction != null) {
            // putValue changes the Action object that commonActions holds, so the new label stays
            // on that shared instance after this view is built.
            addToAction.putValue(Action.NAME, bundle.getString("addto.collection.label"));
            actions.add(addToAction);
        }

        Action deleteAction = (Action) commonActions.get("Delete");
        if (deleteAction != null) {
            deleteAction.putValue(Action.NAME, bundle.getString("delete.notice.label"));
            actions.add(deleteAction);
        }

        Action removeAction = (Action) commonActions.get("RemoveFromCollection");
        if (removeAction != null) {
            removeAction.putValue(Action.NAME, bundle.getString("remove.from.collection.label"));
            actions.add(removeAction);
        }
        // ContentStateUtils.a gets the list, the ReadState action (which may be null) and the
        // model's catalog entry. This step is skipped entirely until getModel has set noticeModel.
        if (noticeModel != null) {
            ContentStateUtils.a(actions, (Action) commonActions.get("ReadState"),
                noticeModel.getCatalogEntry());
        }
        Action goToAction = (Action) commonActions.get("GoToDialog");
        if (goToAction != null) {
            goToAction.putValue(Action.NAME, bundle.getString("goto.label"));
            actions.add(goToAction);
        }

        Action searchAction = (Action) commonActions.get("Search;");
        if (searchAction != null) {
            searchAction.putValue(Action.NAME, bundle.getString("search.notice.label"));
            actions.add(searchAction);
        }

        return actions;
    }

    @Override
    public ContentItemModel getModel(CatalogEntry item) {
        // The model is kept so that a later createActions call can reach its catalog entry, and
        // each call replaces it. An entry that is not a CatalogItem fails here with
        // ClassCastException.
        noticeModel = new NoticeItemModel((CatalogItem) item);
        return noticeModel;
    }

    private static class NoticeItemModel extends DefaultCatalogContentItemModel {

        public NoticeItemModel(CatalogItem catalogItem) {
            super(catalogItem);
        }

        @Override
        public Icon getImage() {
            // When IconUtils.getIconSize yields null for the superclass image, the style-based
            // icon from IconUtils.q is returned instead. Otherwise the image is passed on together
            // with its size.
            Icon image = super.getImage();
            Dimension d =
                IconUtils
                    .getIconSize(image);

            return d == null ? IconUtils.q(IconUtils.IconStyle.gCC)
                : IconUtils.a(image, d);
        }

    }

}
