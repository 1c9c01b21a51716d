/*
 * Builds the detail view for Pdoc catalog items and follows the same flow as the PDF factory.
 * getModel stores the entry in catalogItem and wraps that same field in a PdocItemModel.
 * getDetails must come later, because createActions reads catalogItem and uses it to branch
 * between an archived set of actions and a non-archived set. It then appends the pronunciation and
 * remove-from-collection steps shared by both sets. Each action comes from the caller's
 * commonActions map and is relabelled in place from the shared resource bundle. PdocItemModel
 * replaces the title and icon for entries accepted by MetadataUtils.ao.
 */
package com.amazon.ebook.booklet.reader.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.ContentStateUtils;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.apps.util.PronunciationUtils;
import com.amazon.kindle.apps.util.QueryUtils;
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
 * Factory for Pdoc details view.
 */
public class PdocDetailViewFactory implements DetailViewPluginFactory {
    private static final String DELETE_FROM_ACCOUNT = "DeleteFromAccount";
    private static final Log LOG = Log.vd(PdocDetailViewFactory.class
            .getName());
    /**
     * Written by getModel and read by createActions; it holds the entry from the latest getModel
     * call on this instance.
     */
    private CatalogItem catalogItem;

    /**
     * Null checks come first because createActions reads commonActions at once. The context is
     * used only by the QueryUtils checks.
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
            Areas.bvN(),
            Areas.getActionAreas(commonActions),
            createActions(context, commonActions));
    }

    @Override
    public ContentItemModel getModel(CatalogEntry item) {
        // The model is built from the stored field, so the model and createActions always work on
        // the same cast entry. An entry that is not a CatalogItem throws ClassCastException here.
        catalogItem = (CatalogItem)item;
        return new PdocItemModel(catalogItem);
    }

    /*
     * Creates the toolbar actions.
     */
    private List createActions(BookletContext context, Map commonActions) {

        // The returned list keeps the order in which the checks below add entries.
        List actions = new ArrayList();
        ResourceBundle bundle = ResourceBundle
            .getBundle(ReaderDetailViewFactory.RESOURCES);
        Action deleteAction = (Action) commonActions
            .get(DELETE_FROM_ACCOUNT);
        // Both flags stay false without a DeleteFromAccount action. isArchived turns true whenever
        // that action is present, independent of catalogItem.isArchived(), and only selects label
        // keys later on.
        boolean hasDeleteFromAccount = false;
        boolean isArchived = false;
        if (deleteAction != null) {
            // Checks whether the delete-from-account action is
            // applicable
            hasDeleteFromAccount = MetadataUtils.aw(catalogItem);
            isArchived = true; // selects the alternative remove/delete
                               // labels
        }

        // Example: a non-archived item for which QueryUtils.a(context, item, true) is false, with
        // only AddToCollections and Delete in the map, yields AddToCollections, then Delete
        // labelled delete.document.label, then the ReadState, GoToDialog and Search steps.
        if(catalogItem.isArchived()) {
            //Only add actions permitted by content from archived menu.
            Action addToHomeAction = (Action)commonActions.get("AddToHome");
            if(addToHomeAction != null) {
                addToHomeAction.putValue(Action.NAME, bundle.getString("archive.addtohome.label"));
                addToHomeAction.putValue("accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                // AddToHome stays in the list but is disabled whenever QueryUtils.a returns true.
                addToHomeAction.setEnabled(!QueryUtils.a(context, catalogItem));
                actions.add(addToHomeAction);
            }
            // deleteAction is non-null whenever this flag is true, since the flag is set only
            // inside the null check above.
            if (hasDeleteFromAccount) {
                deleteAction.putValue(Action.NAME,
                    bundle.getString("deletefromlibrary.remove.button.text.book"));
                actions.add(deleteAction);
            }
            Action addToAction = (Action) commonActions.get("AddToCollections");
            if (addToAction != null) {
                addToAction.putValue(Action.NAME, bundle.getString("addto.collection.label"));
                actions.add(addToAction);
            }
            ContentStateUtils.a (actions, (Action) commonActions.get("ReadState"), catalogItem);
        } else {
            // Non-archived document.
            Action addToAction = (Action) commonActions.get("AddToCollections");
            if (addToAction != null) {
                addToAction.putValue(Action.NAME, bundle.getString("addto.collection.label"));
                actions.add(addToAction);
            }
            // This choice decides between Remove plus the optional DeleteFromAccount action and
            // the device Delete action. Only one of Remove and Delete is ever offered.
            if (QueryUtils.a(context, catalogItem, true)) {
                Action removeAction = (Action) commonActions.get("Remove");
                if (removeAction != null) {
                    // With DeleteFromAccount present, Remove shows remove.label.dfl; otherwise it
                    // shows remove.label.
                    String key = isArchived ? "remove.label.dfl"
                            : "remove.label";

                    removeAction.putValue(Action.NAME, bundle
                            .getString(key));
                    actions.add(removeAction);

                }
                if (hasDeleteFromAccount) {
                    deleteAction.putValue(
                        Action.NAME,
                        bundle.getString("deletefromlibrary.remove.button.text.book"));
                    actions.add(deleteAction);
                }
            } else {
                Action deleteFromDeviceAction = (Action) commonActions
                    .get("Delete");
                if (deleteFromDeviceAction != null) {
                    // Shares remove.label.dfl with Remove when DeleteFromAccount is present, so
                    // both paths then carry the same text.
                    String key = isArchived ? "remove.label.dfl"
                            : "delete.document.label";

                    deleteFromDeviceAction.putValue(Action.NAME, bundle
                            .getString(key));
                    actions.add(deleteFromDeviceAction);
                }
            }

            // Called after the remove/delete choice, so ReadState handling follows those entries
            // in the list.
            ContentStateUtils
                .a(actions, (Action) commonActions.get("ReadState"), catalogItem);

            Action goToAction = (Action) commonActions.get("GoToDialog");
            if (goToAction != null) {
                goToAction.putValue(Action.NAME, bundle.getString("goto.label"));
                goToAction.putValue("accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                actions.add(goToAction);
            }

            Action searchAction = (Action) commonActions.get("Search;");
            if (searchAction != null) {
                searchAction.putValue(Action.NAME, bundle.getString("search.document.label"));
                searchAction.putValue("accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                // Unlike the PDF factory, Search is not enabled here, so it keeps whatever enabled
                // state the shared Action already had.
                actions.add(searchAction);
            }
        }

        // Runs for both branches. The action is added only when az accepts the item, the map holds
        // it, and the generated label passes StringUtil.wG.
        if (PronunciationUtils.az
                (catalogItem)) {
            Action pronAction = (Action) commonActions.get("Pronunciation");
            if (pronAction != null) {
                String pronLabel = PronunciationUtils.a(bundle, "pronunciation.label.", catalogItem);
                if (StringUtil.wG(pronLabel)) {
                    pronAction.putValue(Action.NAME, pronLabel);
                    pronAction.putValue("accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                    actions.add(pronAction);
                }
            }
        }

        // Always appended last when present, after every branch-specific entry.
        Action removeAction = (Action) commonActions.get("RemoveFromCollection");
        if (removeAction != null) {
            removeAction.putValue(Action.NAME, bundle.getString("remove.from.collection.label"));
            actions.add(removeAction);
        }

        return actions;
    }

    private static class PdocItemModel extends DefaultCatalogContentItemModel {

        public PdocItemModel(CatalogItem catalogItem) {
            super(catalogItem);
        }

        /*
         * Returns the tags of the default model without catalog tags.
         */
        public List getLocalizedTags() {
            // Delegates to the one-argument overload with null.
            return getLocalizedTags(null);
        }

        @Override
        public String getDisplayText(int x, int index) {
            // For field 0, entries accepted by MetadataUtils.ao get the title from
            // MetadataUtils.bur in place of the catalog title. All other fields and entries come
            // from the superclass.
            if (x == 0 && MetadataUtils.ao(gKH)) {
                return MetadataUtils.bur();
            }
            return super.getDisplayText(x, index);
        }

        @Override
        public Icon getImage() {
            Icon superImage = super.getImage();

            Dimension d =
                IconUtils.getIconSize
                    (superImage);

            // A superclass image with a known size is used as is. Otherwise the fallback icon
            // depends on MetadataUtils.ao: l for accepted entries and m for all others.
            if (d != null) {
                return IconUtils.a(superImage, d);
            }
            if (MetadataUtils.ao(getCatalogEntry())) {
                return IconUtils.l(IconUtils.IconStyle.gCC);
            }

            return IconUtils.m(IconUtils.IconStyle.gCC);
        }
    }
}
