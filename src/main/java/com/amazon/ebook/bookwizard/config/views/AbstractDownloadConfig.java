/*
 * Base for the download-list views. It supplies a cached loading cover renderer, a scroll panel
 * around the content, an empty content source, and helpers that gesture handling uses to find the
 * toggle button and to judge whether a cell is on screen. Subclasses build the panels and must
 * call createScrollPane before refresh, because refresh reads the kept scroll panel to hand its
 * vertical scrollbar's action map to the booklet's gesture handler. Cells are not built through a
 * grid here.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.action.DownloadsNextAction;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.source.EmptySource;
import com.amazon.ebook.bookwizard.view.WidgetizedScrollPanel;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;
import com.amazon.kindle.control.controller.GridController;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;

/**
 * Lays out the downloads panel.
 *
 */

public abstract class AbstractDownloadConfig extends BookWizardViewConfig {

    /**
     * Bundle name returned by getResourceBundleName for this view's texts.
     */
    protected static final String resourceBundleName = "com.amazon.ebook.bookwizard.resources.DownloadsPanel";

    /**
     * Content id given to the empty content source.
     */
    public static final String contentKey = "downloads.content";

    protected AbstractAction backAction;

    /**
     * Null until a subclass sets it; getToggleButtonLocation returns null while it is.
     */
    protected MultilineToggleButton toggleButton;
    protected CoverRenderer coverRenderer;
    protected CoverRenderer secondaryCoverRenderer;
    protected CoverRendererInfo coverRendererInfo;
    protected DownloadsNextAction nextAction;
    /**
     * Set only by createScrollPane and read by refresh; the scrollPane field below is a separate
     * field and is not set in this class.
     */
    protected WidgetizedScrollPanel scrollPanel;
    /** The downloads views' names for their scroll pane and next button (newer generation of the views). */
    protected WidgetizedScrollPanel scrollPane;
    protected MultilineToggleButton nextButton;

    public AbstractDownloadConfig(String id) {
        super(id);
    }

    public String getResourceBundleName(){
        return resourceBundleName;
    }

  /**
   * Built lazily on the first call and cached: the loading image scaled to coverImage.dim from the
   * downloads resources. Later calls return the same renderer.
   */
  protected CoverRenderer getCoverRenderer() {
    if (this.coverRenderer == null) {
      ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KUDownloadsResources");
      Dimension dim = (Dimension)bundle.getObject("coverImage.dim");

      this.coverRenderer = createLoadingRenderer(dim);
    }
    return this.coverRenderer;
  }

    /** Wraps the component in this view's scroll panel and keeps it as the panel refresh() uses. */
    protected WidgetizedScrollPanel createScrollPane(Component component) {
        // Storing the field is what refresh depends on; calling wrapInScrollPanel alone creates a
        // panel without keeping it.
        scrollPanel = wrapInScrollPanel(component);
        return scrollPanel;
    }

    protected WidgetizedScrollPanel wrapInScrollPanel(Component component) {
        // create panel and set a border
        WidgetizedScrollPanel scrollPanel = new WidgetizedScrollPanel(component);
        // The panel scrolls vertically only, has an empty border, and uses Swing's backing-store
        // mode, which paints the viewport through an off-screen image.
        scrollPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPanel.setBorder(BorderFactory.createEmptyBorder());
        scrollPanel.getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
        return scrollPanel;
    }

    public ContentSource createContentSource() {
        // empty content source
        return new EmptySource(BookWizardBooklet.getInstance(), contentKey);
    }

    public ContentCell createCell(GridController controller, int row) {
        // not used
        return null;
    }

    /**
     * Throws a NullPointerException if createScrollPane has not run yet, since scrollPanel is
     * still null.
     */
    public void refresh() {
        // make sure the action map for back gesture's event is refreshed
        BookWizardBooklet.getInstance().getGestureHandler().setGestureActionMap(scrollPanel.getVerticalScrollBar().getActionMap());
    }

    /*
     * Helper methods for GESTURES
     */
    public Point getToggleButtonLocation() {
        if (toggleButton != null) {
            return toggleButton.getLocationOnScreen();
        } else {
            return null;
        }
    }

    /**
     * A cell counts as visible only when its visible rectangle has its full size. Partly shown and
     * hidden cells both give false; for example, a 100x120 cell showing 100x60 is false.
     */
    public boolean isCellVisible(ContentCell cell) {
        Rectangle vr = cell.getVisibleRect();
        if (vr.getSize().equals(cell.getSize())) {
            // cell is fully showing
            return true;
        } else if (vr.isEmpty()) {
            // cell is not showing
            return false;
        } else {
            // cell is partially showing
            return false;
        }
    }

    /**
     * For these views, "selected" means fully visible.
     */
    public boolean isCellSelected(ContentCell cell) { return isCellVisible(cell); }
}
