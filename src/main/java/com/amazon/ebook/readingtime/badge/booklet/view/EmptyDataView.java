package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.ebook.readingtime.badge.booklet.controller.ViewSwitchListener;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.profile.Profile;

import java.awt.BorderLayout;

import javax.swing.JTextPane;

/**
 * Empty view that shows instructions when an empty grid is shown.
 * 
 */
public class EmptyDataView extends ChildReadingProgressView {
    private static final Log LOG = Log.vd(EmptyDataView.class.getSimpleName());

    protected JTextPane emptyMessagePane;

    /**
     * Constructor for this view
     * 
     * @param booklet
     * @param provider Cell provider
     * @param model The book model for this view
     * @param width Width of view in pixels
     * @param height Height of view in pixels
     * @param profile Instance of Profile for the profile to be updated
     */
    public EmptyDataView(DCBooklet booklet, ContentCellProvider provider,
            ChildReadingProgressModel model, int width, int height, Profile profile,
            ViewSwitchListener switchListener) {
        super(booklet, provider, model, "LIST_VIEW_MODE", width, height, profile,
                switchListener);
    }

    /**
     * Initialize UI for view
     * 
     * @param profile Instance of Profile for the profile to be updated
     */
    @Override
    public void initUi(final Profile profile, final ViewSwitchListener switchListener) {
        try {
            // contentView is replaced before super.initUi so WX installs this empty table view in the
            // scroll pane.
            contentView = new EmptyTableView(cellProvider, cellSize.width, cellSize.height);
            emptyMessagePane = new JTextPane();

            // super.initUi has its own catch, so an error inside it is logged there and this
            // method continues.
            super.initUi(profile, switchListener);

            // The message pane goes in the scroll pane's centre; an east scroll bar, if WY
            // required one, stays beside it.
            scrollPane.add(emptyMessagePane, BorderLayout.CENTER);
        } catch (Exception e) {
            LOG.error("Init UI in EmptyDataView encountered an error ", e);
        }
    }

    /**
     * Set the message that will be shown in the emptyMessagePane.
     * 
     * @param emptyMessage This is the message that will be displayed in the pane.
     */
    public void setEmptyMessage(String emptyMessage) {
        // Throws if initUi failed before the pane was created.
        emptyMessagePane.setText(emptyMessage);
    }

    // Table view used by this empty view
    public class EmptyTableView extends ContentTable.ContentTableView {

        public EmptyTableView(ContentCellProvider provider, int width, int height) {
            // The model cellProvider is passed where a cell provider is expected, so it must serve both
            // roles.
            super(provider, width, height);
        }
    }
}
