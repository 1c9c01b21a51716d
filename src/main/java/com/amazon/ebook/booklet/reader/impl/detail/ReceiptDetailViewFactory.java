/*
 * Builds the detail view for receipt catalog items. getModel wraps the entry in a ReceiptItemModel
 * and keeps it in receiptModel. getDetails then passes the model and a relabelled action list to
 * DialogFactory. The action list does not depend on archive state or query checks. The ReadState
 * step needs receiptModel, so it runs only after getModel on this same instance. Each action is
 * taken from the caller's commonActions map and renamed in place from the shared resource bundle.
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
 * Factory for receipt details view.
 */
public class ReceiptDetailViewFactory implements DetailViewPluginFactory {

    // our content item model
    private ReceiptItemModel receiptModel;

    /**
     * Arguments are validated before createActions reads commonActions. The context is not used by
     * this factory.
     */
    @Override
    public JComponent getDetails(BookletContext context, ContentItemModel contentItemModel, Map commonActions) {
        if (contentItemModel == null) {
            throw new IllegalArgumentException("model");
        }
        if (commonActions == null) {
            throw new IllegalArgumentException("commonActions");
        }

        return DialogFactory.createDetailViewDialog(contentItemModel,
            Areas.bvP(),
            Areas.getActionAreas(commonActions),
            createActions(commonActions));
    }

    /*
     * Creates the actions.
     */
    private List createActions(Map commonActions) {
        // Entries are added only for keys present in the map, and the list keeps the order of the
        // checks below.
        List actions = new ArrayList();
        ResourceBundle bundle = ResourceBundle.getBundle(ReaderDetailViewFactory.RESOURCES);

        Action addToAction = (Action) commonActions.get("AddToCollections");
        if (addToAction != null) {
            // putValue edits the Action object held by commonActions, so the label stays on that
            // shared instance.
            addToAction.putValue(Action.NAME, bundle.getString("addto.collection.label"));
            actions.add(addToAction);
        }

        // Only the device Delete action is offered here, with the receipt-specific label; there is
        // no archived branch or DeleteFromAccount handling.
        Action deleteAction = (Action) commonActions.get("Delete");
        if (deleteAction != null) {
            deleteAction.putValue(Action.NAME, bundle.getString("delete.receipt.label"));
            actions.add(deleteAction);
        }

        // Skipped when getModel has not yet set receiptModel. Otherwise ContentStateUtils.a gets
        // the list, the possibly null ReadState action and the model's entry.
        if (receiptModel != null) {
            ContentStateUtils.a
                (actions, (Action) commonActions.get("ReadState"),
                    receiptModel.getCatalogEntry());
        }

        Action goToAction = (Action) commonActions.get("GoToDialog");
        if (goToAction != null) {
            goToAction.putValue(Action.NAME, bundle.getString("goto.label"));
            actions.add(goToAction);
        }

        Action searchAction = (Action) commonActions.get("Search;");
        if (searchAction != null) {
            searchAction.putValue(Action.NAME, bundle.getString("search.receipt.label"));
            actions.add(searchAction);
        }

        // RemoveFromCollection is appended last whenever the map has it.
        Action removeAction = (Action) commonActions.get("RemoveFromCollection");
        if (removeAction != null) {
            removeAction.putValue(Action.NAME, bundle.getString("remove.from.collection.label"));
            actions.add(removeAction);
        }

        return actions;
    }

    @Override
    public ContentItemModel getModel(CatalogEntry item) {
        // Stored so that createActions can reach the entry, and each call replaces the previous
        // model. A non-CatalogItem entry throws ClassCastException.
        receiptModel = new ReceiptItemModel((CatalogItem) item);
        return receiptModel;
    }

    private static class ReceiptItemModel extends DefaultCatalogContentItemModel {

        public ReceiptItemModel(CatalogItem catalogItem) {
            super(catalogItem);
        }

        @Override
        public Icon getImage() {
            // When the superclass image has no size according to IconUtils.getIconSize, the
            // style-based icon from IconUtils.y is returned. Otherwise the image is passed on
            // together with its dimensions.
            Icon receiptImage = super.getImage();

            Dimension d =
                IconUtils
                    .getIconSize(receiptImage);

            return d == null
                ? IconUtils.y(IconUtils.IconStyle.gCC)
                : IconUtils.a(receiptImage, d);
        }
    }
}
