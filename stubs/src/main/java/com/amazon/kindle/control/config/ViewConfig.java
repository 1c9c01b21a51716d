// Stand-in for the device's booklet display-control toolkit: describes one view of a booklet (its panels, source and cells).
package com.amazon.kindle.control.config;

import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.PanelController;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewController builds the view from its config: the header views, the panels and the bottom
 * views, top to bottom; a grid of cells when the config makes cells for a content source.
 */
public class ViewConfig {
    private final DCBooklet booklet;
    private final String name;

    public ViewConfig(DCBooklet booklet, String name) {
        this.booklet = booklet;
        this.name = name;
        AppConfig.register(this);
    }

    /** The view's name (its history and registry key). */
    public String getName() { return name; }

    public DCBooklet getBooklet() { return booklet; }

    /** Where the view's items come from; none by default. */
    public ContentSource createContentSource() { return null; }

    /** The cell at the index of the grid; views with cells write this. */
    public ContentCell createCell(GridController controller, int index) { return null; }

    /** Components shown above the panels. */
    public List createHeaderViews(PanelController controller, String key) { return new ArrayList(); }

    /** The view's panels. */
    public List createPanels(PanelController controller, String key) { return new ArrayList(); }

    /** Components shown below the panels. */
    public List createBottomViews(PanelController controller, String key) { return new ArrayList(); }

    /** How the view's cells are drawn; none by default. */
    protected Object getCoverRendererInfo() { return null; }

    /** Name of the resources the panel is styled with. */
    public String getPanelClassName() { return name; }

    protected String getHeaderText() { return null; }

    /** Id of the view's page (accessibility data). */
    public int getPageId() { return 0; }

    public int getViewId() { return getPageId(); }

    /** Called before the view is shown again. */
    protected void refreshBeforeShow() { }

    /** Called when the view is shown. */
    protected void onShow() { }

    /** Runs the hooks of a view about to be shown (called by its controller). */
    public final void beforeShow() {
        refreshBeforeShow();
        onShow();
    }
}
