package com.amazon.ebook.readingtime.badge.booklet.view;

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
 * This class acts as a cell container to display information about reading
 * activity of a specific book
 *
 */
public class AsinInfoListCell extends ContentCell implements MultipleWidgetData {

    private static final Log LOG = Log.vd(AsinInfoListCell.class.getSimpleName());
    private AsinInfoPane asinInfoPane;

    /** Creates the cell container
     * @param model
     * @param maxColumns
     * @param index the index in the list
     * @param originator
     */
    public AsinInfoListCell(final ChildReadingProgressModel model, final int maxColumns, final String originator, final int index) {
        // The base class receives maxColumns in the slot where ActivityListCell passes the index.
        super(model, maxColumns, originator);
        KFTCoverCell coverImage = new KFTCoverCell(model, maxColumns, originator);
        initUi(model, index, coverImage);
    }

    /**
     * Initializes the UI for this class
     * @param model
     * @param index the index of this cell
     * @param coverImage the cover thumbnail for the book
     */
    private void initUi(final ChildReadingProgressModel model, final int index, final KFTCoverCell coverImage) {
        try {
            this.setLayout(new BorderLayout());
            asinInfoPane = new AsinInfoPane(coverImage, index);
            // The cell fills itself at construction from the model element at its own index; that
            // element must be AsinProgressUIData or null.
            updateData((AsinProgressUIData) model.getElementAt(index), index);
            this.add(asinInfoPane);
        } catch (Exception e) {
            // A failure is logged only; asinInfoPane may then be null and later updates will
            // throw.
            LOG.error("Init UI in " + AsinInfoListCell.class.getSimpleName() + " encountered an error ", e);
        }
    }

    public void a(final AsinProgressUIData asinProgressUIData, final int index) { updateData(asinProgressUIData, index); }

    /**
     * Updates the data displayed in this cell
     * @param asinProgressUIData
     * the data to display in this cell
     * @param index
     * the index of the cell
     */
    public void updateData(final AsinProgressUIData asinProgressUIData, final int index) {
       if (asinProgressUIData!=null){
          asinInfoPane.a(asinProgressUIData);
          this.setVisible(true);
          // Every row but the first gets the outer border, giving separators between rows and none
          // above the first.
          if (index > 0){
             ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
             this.setBorder((Border) resourceBundle.getObject("asininfo.outer.border"));
          } else {
            this.setBorder(null);
          }
       }else {
          // A null item hides the cell rather than showing stale data.
          this.setVisible(false);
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
