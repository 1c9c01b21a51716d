/*
 * Builds the detail view for PDF catalog items. getModel stores the entry in catalogItem and
 * returns a PdfItemModel. getDetails must come after getModel, because createActions reads
 * catalogItem and passes it to the metadata, query and pronunciation helpers. createActions picks
 * a different set of actions from the caller's commonActions map for archived and non-archived
 * items and renames each one in place from the shared resource bundle. It ends with the
 * pronunciation and remove-from-collection steps that both branches share. PdfItemModel wraps the
 * title in a template, hides one display field and uses a fixed icon.
 */
package com.amazon.ebook.booklet.reader.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Factory for PDF details view.
 */
public class PDFDetailViewFactory implements DetailViewPluginFactory {

    /**
     * Set by getModel and read throughout createActions; it holds the entry from the most recent
     * getModel call on this instance.
     */
    private CatalogItem catalogItem;
    private static final String DELETE_FROM_ACCOUNT = "DeleteFromAccount";

    /**
     * Nulls are rejected up front because createActions dereferences commonActions immediately.
     * The context is handed on for the QueryUtils checks.
     */
    @Override
    public JComponent getDetails(BookletContext context, ContentItemModel contentItemModel, Map commonActions) {
        if (contentItemModel == null) {
            throw new IllegalArgumentException("model");
        }
        if (commonActions == null) {
            throw new IllegalArgumentException("commonActions");
        }

        return DialogFactory.createDetailViewDialog(contentItemModel, Areas.bvP(),
            Areas.getActionAreas(commonActions), createActions(context, commonActions));
    }

    @Override
    public ContentItemModel getModel(CatalogEntry item) {
        // Stores the entry for createActions. An entry that is not a CatalogItem fails here with
        // ClassCastException.
        catalogItem = (CatalogItem)item;
        return new PdfItemModel((CatalogItem)item);
    }

    /*
     * Creates the toolbar actions.
     */
    private List createActions(BookletContext context, Map commonActions) {

        // Actions are appended in the order the checks below run, and that insertion order is the
        // order of the returned list.
        List actions = new ArrayList();
        ResourceBundle bundle = ResourceBundle
            .getBundle(ReaderDetailViewFactory.RESOURCES);
        Action deleteAction = (Action) commonActions.get(DELETE_FROM_ACCOUNT);
        // Both flags stay false when no DeleteFromAccount action is supplied. isArchived becomes
        // true whenever that action exists, whatever catalogItem.isArchived() says, and it is used
        // only to choose label keys further down.
        boolean hasDeleteFromAccount = false;
        boolean isArchived = false;
        if (deleteAction != null) {
            // Checks whether the delete-from-account action is applicable
            hasDeleteFromAccount = MetadataUtils.aw(catalogItem);
            isArchived = true; // selects the alternative remove/delete labels
        }

        // Example: an archived item whose map holds AddToHome, DeleteFromAccount (accepted by
        // MetadataUtils.aw) and AddToCollections yields those three in that order. Whatever
        // ContentStateUtils.a adds for ReadState follows, and then the shared tail at the end of
        // the method.
        if (catalogItem.isArchived()) {
            // Only add actions permitted by content from archived menu.
            Action addToHomeAction = (Action) commonActions
                .get("AddToHome");
            if (addToHomeAction != null) {
                addToHomeAction.putValue(Action.NAME, bundle
                    .getString("archive.addtohome.label"));
                addToHomeAction.putValue("accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap());
                // AddToHome is still listed but is disabled whenever QueryUtils.a returns true for
                // this context and item.
                addToHomeAction.setEnabled(!QueryUtils.a(context, catalogItem));
                actions.add(addToHomeAction);
            }
            // deleteAction cannot be null here, because hasDeleteFromAccount can only become true
            // after that action was found.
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
            ContentStateUtils.a(actions, (Action) commonActions.get("ReadState"), catalogItem);
        } else {
            // Non-archived document.
            Action addToAction = (Action) commonActions.get("AddToCollections");
            if (addToAction != null) {
                addToAction.putValue(Action.NAME, bundle.getString("addto.collection.label"));
                actions.add(addToAction);
            }
            // When QueryUtils.a(context, item, true) holds, Remove and possibly DeleteFromAccount
            // are offered. Otherwise the device Delete action is offered, so at most one of Remove
            // and Delete is ever added.
            if (QueryUtils.a(context, catalogItem, true)) {
                Action removeAction = (Action) commonActions.get("Remove");
                if (removeAction != null) {
                    // With a DeleteFromAccount action in the map, Remove gets the remove.label.dfl
                    // text; without one it gets remove.label.
                    String key = isArchived ? "remove.label.dfl"
                        : "remove.label";

                    removeAction.putValue(Action.NAME, bundle.getString
                        (key));
                    actions.add(removeAction);
    
                }
                if (hasDeleteFromAccount) {
                    deleteAction.putValue(Action.NAME, bundle.getString("deletefromlibrary.remove.button.text.book"));
                    actions.add(deleteAction);
                }
            } else {
                Action deleteFromDeviceAction = (Action) commonActions.get("Delete");
                if (deleteFromDeviceAction != null) {
                    // This uses the same remove.label.dfl key as Remove when DeleteFromAccount
                    // exists, so both paths show the same text in that case.
                    String key = isArchived ? "remove.label.dfl"
                        : "delete.document.label";
                    
                    deleteFromDeviceAction.putValue(Action.NAME, bundle.getString(key));
                    actions.add(deleteFromDeviceAction);
                }
            }

            // Runs after the remove/delete choice, so anything it adds for ReadState sits after
            // those entries in the list.
            ContentStateUtils.a(actions, (Action) commonActions.get("ReadState"), catalogItem);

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
                // Search is enabled explicitly, which overrides any disabled state the shared
                // Action object carried in.
                searchAction.setEnabled(true);
                actions.add(searchAction);
            }
        }

        // Applies to both branches. The action is listed only when PronunciationUtils.az accepts
        // the item, the map has the action, and the label built by PronunciationUtils.a passes
        // StringUtil.wG.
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

        // Added last in both branches, so whenever the map has it, it closes the list.
        Action removeAction = (Action) commonActions.get("RemoveFromCollection");
        if (removeAction != null) {
            removeAction.putValue(Action.NAME, bundle.getString("remove.from.collection.label"));
            actions.add(removeAction);
        }

        return actions;
    }


    private static class PdfItemModel extends DefaultCatalogContentItemModel {

        public PdfItemModel(CatalogItem catalogItem) {
            super(catalogItem);
        }

        @Override
        public String getDisplayText(int x, int index) {
            // A negative field number throws IllegalArgumentException before the bundle is loaded.
            if (x < 0) {
                throw new IllegalArgumentException("index");
            }
            ResourceBundle bundle = ResourceBundle
                    .getBundle(ReaderDetailViewFactory.RESOURCES);

            // The superclass text for field 0 becomes argument {0} of the pdf.title.template
            // pattern. A missing key throws MissingResourceException.
            if (x == 0) {
                // wraps the title text in the PDF title template
                return MessageFormat.format(bundle
                        .getString("pdf.title.template"),
                        new Object[] { super.getDisplayText(x, index) });
            }

            // text index 4 is not shown for PDFs
            if (x == 4) {
                return null;
            } else {
                // Every other non-negative field is taken unchanged from the superclass.
                return super.getDisplayText(x, index);
            }
        }

        @Override
        public Icon getImage() {
            // The superclass image is never consulted, so every PDF shows the same style-based
            // icon from IconUtils.x.
            return IconUtils.x(IconUtils.IconStyle.gCC);
        }
    }


}
