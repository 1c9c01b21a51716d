// Stand-in for the device's booklet display-control toolkit: the display controller of a view described by a ViewConfig.
package com.amazon.kindle.control.controller;

import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.AbstractDisplayController;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.config.ViewConfig;

import java.util.List;

import javax.swing.JPanel;

/**
 * One controller per view name and booklet (registered in the booklet). The view's data (what it
 * was opened with) is kept in its {@link Delegate}; its items come from the config's content source.
 */
public class ViewController extends AbstractDisplayController {

    /** Holds the data a view is shown with. */
    public static class Delegate {
        private Object data;

        public Object getData() { return data; }

        public void setData(Object data) { this.data = data; }
    }

    private final ViewConfig config;
    private final Delegate delegate = new Delegate();
    private ContentSource contentSource;
    private PanelController panelController;

    protected ViewController(DCBooklet booklet, ViewConfig config) {
        super(booklet);
        this.config = config;
    }

    /** Makes the controller of the view and registers it in the booklet under the view's name. */
    public static ViewController createController(DCBooklet booklet, ViewConfig config) {
        ViewController controller = new ViewController(booklet, config);
        booklet.a(config.getName(), controller);
        return controller;
    }

    /** The booklet's controller of the view, made when there is none. */
    public static ViewController getViewController(DCBooklet booklet, ViewConfig config) {
        DisplayController controller = booklet.Bs(config.getName());
        return controller instanceof ViewController ? (ViewController) controller : createController(booklet, config);
    }

    public static ViewController getController(DCBooklet booklet, ViewConfig config) {
        return getViewController(booklet, config);
    }

    public static ViewController find(DCBooklet booklet, ViewConfig config) {
        return getViewController(booklet, config);
    }

    public static ViewController a(DCBooklet booklet, ViewConfig config) {
        return getViewController(booklet, config);
    }

    /** The controller of the view, which also runs its behaviors and holds its data model. */
    public static ViewController getBehaviorManager(DCBooklet booklet, ViewConfig config) {
        return getViewController(booklet, config);
    }

    /** Shows the view with the data it holds. */
    public static ViewController showView(DCBooklet booklet, ViewConfig config) {
        ViewController controller = getViewController(booklet, config);
        controller.showView(controller.getDelegate().getData());
        return controller;
    }

    /** Drops the built view of the name, so it is built again when shown. */
    public static void resetView(DCBooklet booklet, String name) {
        DisplayController controller = booklet.Bs(name);
        if (controller instanceof ViewController) {
            ((ViewController) controller).reset();
        }
    }

    public static void clearViews(DCBooklet booklet, String name) {
        resetView(booklet, name);
    }

    private void reset() {
        panelController = null;
        if (contentSource != null) {
            contentSource.refresh();
        }
    }

    public ViewConfig getConfig() { return config; }

    public Delegate getDelegate() { return delegate; }

    /** The data model of the view (its delegate). */
    public Delegate getModel() { return delegate; }

    /** Sets the books the view shows. */
    public void setBooks(List books) { delegate.setData(books); }

    public ContentSource getContentSource() {
        if (contentSource == null) {
            contentSource = config.createContentSource();
        }
        return contentSource;
    }

    public PanelController getPanelController() {
        if (panelController == null) {
            panelController = new PanelController(this);
            panelController.build(config);
        }
        return panelController;
    }

    public String bbF() { return config.getName(); }

    public JPanel getContentPanel() { return getPanelController().getPanel(); }

    /** Takes the data the view is opened with. */
    public void O(Object message) {
        super.O(message);
        if (message != null) {
            delegate.setData(message);
        }
    }

    public void load() {
        getPanelController();
        config.beforeShow();
    }

    /** Shows the view in its booklet with the data. */
    public void showView(Object data) {
        delegate.setData(data);
        if (contentSource != null) {
            contentSource.refresh();
        }
        b(data, true);
    }

    /** Shows the items in the view. */
    public void loadItems(List items) {
        delegate.setData(items);
        if (contentSource != null) {
            contentSource.refresh();
        }
        DisplayController body = getPanelController().getBodyController();
        if (body instanceof GridController) {
            ((GridController) body).getGridView().initGUI();
        }
    }
}
