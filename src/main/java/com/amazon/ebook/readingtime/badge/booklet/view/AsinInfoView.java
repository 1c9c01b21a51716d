package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.IndexedModelBoundedRangeModel;
import com.amazon.ebook.readingtime.badge.booklet.controller.ViewSwitchListener;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.profile.Profile;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * View listing the reading progress of each title.
 */
public class AsinInfoView extends ChildReadingProgressView {
    private static final Log LOG = Log.vd("AsinInfoView");
    /**
     * List panel utilizing cell instances to show asin info
     */
    public class AsinInfoTableView extends ContentTable.ContentTableView {

        /**
         * Constructor
         *
         * @param provider
         *            The model behind this table
         * @param width
         *            Width of this table
         * @param height
         *            Height of this table
         */
        public AsinInfoTableView(ContentCellProvider provider, int width, int height) {
            // The outer view is passed as the enclosing table; this inner class must be created
            // from an AsinInfoView instance.
            super(AsinInfoView.this, provider, width, height);
            ResourceBundle booletResources = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            setBorder((Border) booletResources.getObject("asininfo.list.panel.border"));
        }

        /**
         * Update all the views
         */
        public void updateViews() {
            // The cells are refreshed on the event dispatch thread, so updateViews may be called
            // from any thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    int pageItemCount = getPageItemCount();
                    for (int i = 0; i < pageItemCount; ++i) {
                        // Cell i and element i share the same index, so this assumes the
                        // provider's element order matches the cell order on the page.
                        AsinInfoListCell cell = (AsinInfoListCell) lI(i);
                        AsinProgressUIData data = (AsinProgressUIData)model.getElementAt(i);
                        // Each cell receives its data together with its position within the page.
                        cell.a(data, i);
                    }
                }
            });
        }
    }

    public AsinInfoView(DCBooklet booklet, ContentCellProvider provider, ChildReadingProgressModel model, int asinInfoListType, int widthOfList, Profile mProfile, ViewSwitchListener listener) {
        super(booklet, provider, model, "LIST_VIEW_MODE", asinInfoListType,widthOfList, mProfile, listener);
    }

    /**
     * Initialize UI for this {@link AsinInfoView}.
     */
    @Override
    public void a(final Profile mProfile, final ViewSwitchListener listener) {
        try {
            // The table view must exist before super.a runs, since the superclass setup builds on
            // it.
            contentView = new AsinInfoTableView(cellProvider, cellSize.width,  cellSize.height);
            super.a(mProfile, listener);
        } catch (Exception e) {
            // Any failure during setup is logged rather than thrown, so the view may be left
            // partly built.
            LOG.error("Init UI in AsinInfoView encountered an error ",e);
        }
    }

    /**
     * Create the panel where the list is displayed.
     */
    @Override
    protected void WX() {
        super.WX();
        ResourceBundle booletResources = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
        // The border is applied after super.WX() so that it overrides whatever the base panel set.
        scrollPane.setBorder(((Border) booletResources.getObject("asininfo.contentPanel.scrollPane.border")));
    }

    /** initialize the scrollbar */
    @Override
    protected void WZ() {
        // No scrollbar is created when WY() reports none is needed.
        if (!WY()) {
            return;
        }

        // create a new scrollBarPanel and model
        scrollBar = new ChildProgressFixedWidthScrollBarPanel();
        scrollBar.setName("scrollBar");
        ResourceBundle booletResources = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");

        // The number of rows per page comes from the "asininfo.list.number" resource, which must
        // be an Integer or the cast fails.
        scrollBarModel = new IndexedModelBoundedRangeModel(contentModel, (Integer) (booletResources.getObject("asininfo.list.number")));
        scrollBar.setModel(scrollBarModel);
        // The maximum is set after the model is attached, so the scrollbar range covers every item
        // in contentModel.
        scrollBarModel.setMaximum(contentModel.getSize());
        scrollPane.add(scrollBar, BorderLayout.EAST);
    }

}
