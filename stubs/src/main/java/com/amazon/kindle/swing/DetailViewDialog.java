// Stand-in for the library app's detail view dialog: a dialog showing a detail view.
package com.amazon.kindle.swing;

import com.amazon.agui.swing.KDialog;

import java.awt.BorderLayout;

/**
 * A dialog showing the detail view of a content item.
 */
public class DetailViewDialog extends KDialog {

    private DetailView view;

    public DetailViewDialog(String owner, DetailView view) {
        super(null);
        setAppId(owner);
        updateView(view);
    }

    /** A dialog with no view yet; subclasses show theirs with {@link #updateView}. */
    public DetailViewDialog(String owner) {
        this(owner, null);
    }

    /**
     * Show another detail view in the dialog.
     */
    public void updateView(DetailView newView) {
        if (view != null) {
            getContentPane().remove(view);
        }
        view = newView;
        if (view != null) {
            getContentPane().add(view, BorderLayout.CENTER);
        }
        revalidate();
        repaint();
    }

    public DetailView getDetailView() {
        return view;
    }
}
