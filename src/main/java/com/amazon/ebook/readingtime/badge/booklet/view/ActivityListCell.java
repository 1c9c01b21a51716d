package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.ebook.readingtime.badge.booklet.controller.ChildReadingProgressController;
import com.amazon.ebook.readingtime.badge.booklet.model.ActivityData;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.border.Border;

/**
 * This class acts as a cell container to display contents of the reading
 * activity list
 *
 */
public class ActivityListCell extends ContentCell implements MultipleWidgetData{
    private static final Log LOG = Log.vd(ActivityListCell.class.getSimpleName());
    private ProgressDashBoardPane dashBoardPane;

    /** Creates the cell container
     * @param model
     * @param index the index in the list
     * @param originator
     */
    public ActivityListCell(final ChildReadingProgressController cpController, final ChildReadingProgressModel model, final int index, final String originator) {
        // The base class gets the model and index; the cell keeps no reference to the model
        // itself.
        super(model, index, originator);
        initUi(cpController);
    }

    /**
     * Initializes the UI
     * @param cpController
     * the reading progress controller
     */
    private void initUi(final ChildReadingProgressController cpController) {
        // Any failure while building the UI is logged and swallowed, leaving dashBoardPane null if
        // the pane was not created.
        try {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            this.setLayout(new BorderLayout());
            this.setBorder((Border) resourceBundle.getObject("progress.dashboard.timespan.border.bottom"));

            // The pane is created once per cell; later data changes reuse it through updateData.
            dashBoardPane = new ProgressDashBoardPane(cpController);
            this.add(dashBoardPane);
        } catch (Exception e) {
            LOG.error("Init UI in " + ActivityListCell.class.getSimpleName() + " encountered an error ", e);
        }
    }

    /**
     * Updates the data displayed in this cell
     *
     * @param activityUIData
     * the data to display in this cell
     */
    public void updateData(final ActivityData activityUIData) {
        // A null item is ignored, so the cell keeps showing its previous data rather than
        // clearing.
        if (activityUIData!=null){
                dashBoardPane.b(activityUIData);
        }
    }

    // ContentCell overrides
    @Override
    public String a(final CatalogEntry originator, final int index) {
        // not used
        return null;
    }

    public CellRenderer WI() {
     // not used
        return null;
    }

    /**
    * {@inheritDoc}
    */
    public List getWidgetNames() {
       // A new empty list on each call: this cell exposes no named widgets of its own and relies
       // on child enumeration.
       List elements = new ArrayList();
       return elements;
    }

    /**
    * {@inheritDoc}
    */
    public UIWidgetData getWidgetInfo(String name) {
        return null;
    }

    /**
    * {@inheritDoc}
    */
    public boolean shouldEnumerateChildren() {
        return true;
    }



}
