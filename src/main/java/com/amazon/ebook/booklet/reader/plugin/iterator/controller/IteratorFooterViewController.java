package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.plugin.iterator.IteratorPlugin;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.IteratorEventHandler;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.KindleResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Provides the methods for turning on the iterator footer view.
 */
public class IteratorFooterViewController implements IteratorEventHandler {

    private boolean panelShown;
    private IteratorView view;
    private IteratorPlugin plugin;
    private ReaderSDK sdk;

    /**
     * The fields are assigned before registering, because events can arrive as soon as this object
     * is a handler.
     */
    public IteratorFooterViewController(IteratorPlugin plugin, ReaderSDK sdk) {
        this.plugin = plugin;
        this.sdk = sdk;
        ((EventManager) sdk.getEventManager()).registerHandler(this);
    }

    /**
     * Clears controller ref and invokes UI call to clear panel.
     */
    public void clearAndRefresh() {
        // The footer refresh is deferred to the Swing event thread, while the state is cleared
        // immediately.
        panelShown = false;
        view = null;
        SwingUtilities.invokeLater(() -> sdk.getViewManager().refreshFooter());
    }

    /**
     * Clears controller references without invoking UI updates.
     * This should be invoked when the footer has already been refreshed
     * through some other call, like refreshFooter().
     */
    public void clearState() {
        panelShown = false;
        view = null;
    }

    @Override
    public void onIterationStarted(int count, int current, Position position) {
        // No footer is shown when accessibility is on. panelShown is set only after the component
        // is installed on the Swing thread.
        if (!panelShown && !ReaderAccessibilityUtils.isAccessibilityEnabled()) {
            SwingUtilities.invokeLater(() -> {
                view = plugin.createView(this, count, current);
                JComponent component = view.getComponent();
                // A top-only matte border of pixVal(0.25f) separates the footer from the page.
                component.setBorder(BorderFactory.createMatteBorder(KindleResourceBundle.pixVal(0.25f),
                        0, 0, 0, KindleColor.BLACK));
                sdk.getViewManager().setFooterComponent(component);
                panelShown = true;
            });
        }
    }
}
