package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.IndexedModelBoundedRangeModel;
import com.amazon.ebook.badge.notifier.PillowNotifier;
import com.amazon.ebook.readingtime.badge.booklet.controller.BadgeHomeController;
import com.amazon.ebook.readingtime.badge.booklet.controller.ViewSwitchListener;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.profile.Profile;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * The top level view of Badge Booklet
 *
 */
public class BadgeHomeView extends ChildReadingProgressView {
    /** to log message */
    private static final Log LOG = Log.vd("BadgeHomeView");

    /**
     * Panel list
     */
    protected JPanel listPanel;

    /**
     * List panel utilizing cell instances to show different menu items
     */
    public class BadgeHomeTableView extends ContentTable.ContentTableView {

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
        public BadgeHomeTableView(ContentCellProvider provider, int width, int height) {
            super(BadgeHomeView.this, provider, width, height);
            ResourceBundle booletResources = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            setBorder((Border) booletResources.getObject("badge.list.panel.border"));
        }

        /**
         * Update all the views
         */
        public void updateViews() {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    int size = getPageItemCount();
                    for (int i = 0; i < size; ++i) {
                        // The cursor offset turns a cell's position on the page into its index in
                        // the whole model. For example, with cursor 6, cell 2 shows item 8.
                        int index = contentModel.getCursor() + i;
                        BadgeListCell pic =(BadgeListCell) lI(i);
                        pic.updateCell(index);
                    }
                }
            });
        }
    }

    public BadgeHomeView(DCBooklet booklet, BadgeHomeController controller, ChildReadingProgressModel model, int asinInfoListType, int widthOfList, Profile mProfile, ViewSwitchListener listener) {
        super(booklet, controller, model, "LIST_VIEW_MODE", asinInfoListType,widthOfList, mProfile, listener);
    }


    /**
     * Initialize UI for this {@link BadgeHomeView}.
     */
    @Override
    public void a(final Profile mProfile, final ViewSwitchListener listener) {
        try {
            // The table view must exist before super.a runs its setup.
            contentView = new BadgeHomeTableView(cellProvider, cellSize.width,  cellSize.height);
            super.a(mProfile, listener);
        } catch (Exception e) {
            // Errors during setup are logged and not rethrown.
            LOG.error("Init UI in BadgeHomeView encountered an error ",e);
        }
    }

    /**
     * Notify the {@link PillowNotifier} for the given profile.
     */
    public void notifyProfile(Profile mProfile) {
        if (mProfile != null) {
            PillowNotifier.clearBadgeAvailable(mProfile.aQu());
        }
    }


    /**
     * Set whether the list panel is visible
     *
     * @param visible
     */
    public void setPanelVisible(boolean visible) {
        // listPanel is never assigned here, so this relies on it being set elsewhere.
        listPanel.setVisible(visible);
    }

    /**
     * Create the panel where the list is displayed.
     */
    @Override
    protected void WX() {
        super.WX();
        ResourceBundle booletResources = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
        scrollPane.setBorder(((Border) booletResources.getObject("badge.contentPanel.scrollPane.border")));
    }

    /**
     * Initialize the scrollbar
     */
    @Override
    protected void WZ() {
        if (!WY()) {
            return;
        }

        scrollBar = new ChildReadingProgressView.ChildProgressFixedWidthScrollBarPanel();
        scrollBar.setName("scrollBar");
        ResourceBundle booletResources = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
        // The "badges.in.page" resource must be an Integer; it is auto-unboxed here.
        int badgesNumberInPage = (Integer) (booletResources.getObject("badges.in.page"));
        scrollBarModel = new IndexedModelBoundedRangeModel(contentModel, badgesNumberInPage);
        scrollBar.setModel(scrollBarModel);
        // set maximum to the size of the model
        scrollBarModel.setMaximum(contentModel.getSize());
        scrollPane.add(scrollBar, BorderLayout.EAST);
    }
}
