// Stand-in for the device's booklet display-control toolkit: shows the items of a view's content source as a grid of cells.
package com.amazon.kindle.control.controller;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.AbstractDisplayController;
import com.amazon.kindle.control.view.GridView;

import javax.swing.JPanel;

public class GridController extends AbstractDisplayController {
    private final ViewController owner;
    private final GridView view;

    public GridController(ViewController owner) {
        super(owner.bCi());
        this.owner = owner;
        this.view = new GridView(this);
        view.setName(owner.bbF() + ".grid");
    }

    /** The items of the view's content source. */
    public IndexedListModel getModel() {
        return owner.getContentSource() == null ? null : owner.getContentSource().getModel();
    }

    /** The cell at the index, made by the view's config. */
    public ContentCell createCell(int index) {
        return owner.getConfig().createCell(this, index);
    }

    public String bbF() { return owner.bbF() + ".grid"; }

    public JPanel getPanel() { return view; }

    public JPanel getContentPanel() { return view; }

    public JPanel Wh() { return view; }

    public JPanel getView() { return view; }

    public GridView getGrid() { return view; }

    public GridView getGridView() { return view; }

    public ViewController getViewController() { return owner; }
}
