/*
 * Holds the state shared by dictionary views: a required controller, the bounds, and a vertical
 * scroll bar that is placed into a panel supplied later. Every accessor first checks a flushed
 * flag under the object's lock. Once markFlushed has run, each checked call throws
 * IllegalStateException, while flush drops the held references.
 */
package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

abstract public class AbstractDictionaryView
implements Dictionary.DictionaryView {
    private DictionaryController controller = null;
    protected Rectangle bounds = null;
    protected JScrollBar scrollbar;
    protected JPanel scrollBarPanel;
    private boolean flushed = false;

    public AbstractDictionaryView(DictionaryController controller) {
        // The controller is rejected here when null, so getController never returns null before
        // flush.
        if (controller == null) {
            throw new IllegalArgumentException("DictionaryController found null.");
        }

        this.controller = controller;

        // Remove the scroll bar's default mouse listeners so it ignores
        // mouse input.
        scrollbar = new JScrollBar();
        MouseListener[] mouseListeners = scrollbar.getMouseListeners();
        for (int i = 0; i < mouseListeners.length; i++) {
            scrollbar.removeMouseListener(mouseListeners[i]);
        }
    }

    @Override
    public void setScrollBarPanel(JPanel scrollBarPanel) {
        checkNotFlushed();

        this.scrollBarPanel = scrollBarPanel;
        // The panel must not be null and should use BorderLayout, since the bar goes into its EAST
        // region; validate lays it out again after the add.
        this.scrollBarPanel.add(scrollbar, BorderLayout.EAST);
        this.scrollBarPanel.validate();

        // Marks the panel with an accessibility role so it is reported as a scroll pane.
        AccessibleUtils.addAccessDataEntry(this.scrollBarPanel,
                                           "aria-role",
                                           "roleScrollPane");
    }

    @Override
    public void setBounds(Rectangle bounds) {
        checkNotFlushed();
        this.bounds = bounds;
    }

    @Override
    public JPanel getScrollBarPanel() {
        checkNotFlushed();
        return scrollBarPanel;
    }

    public JScrollBar getScrollBar() {
        checkNotFlushed();
        return scrollbar;
    }

    protected DictionaryController getController() {
        checkNotFlushed();
        return controller;
    }

    /**
     * Both this check and markFlushed lock this object, so a view flushed on one thread is seen as
     * flushed by the others.
     */
    protected final synchronized void checkNotFlushed() {
        if (flushed) {
            throw new IllegalStateException("Dictionary view already flushed.");
        }
    }

    /**
     * This is the only place the flag is set, and nothing clears it, so the change cannot be
     * undone.
     */
    protected final synchronized void markFlushed() {
        flushed = true;
    }

    /**
     * Throws if markFlushed has already run, then drops the four references.
     */
    @Override
    public synchronized void flush() {
        checkNotFlushed();
        controller = null;
        bounds = null;
        scrollbar = null;
        scrollBarPanel = null;
    }
}
