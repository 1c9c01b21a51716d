/*
 * Checks that resizing a PeriodicalsViewContext leads to exactly one onResize call carrying the
 * new size. The booklet, periodicals UI and blog UI are anonymous subclasses chained so the
 * context reaches a UI that reports its view size changed to 800 by 600. The context records every
 * onResize size and serves as its own content component.
 */
package com.amazon.ebook.booklet.periodicals.common.history;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.BlogUI;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.Test;

public class PeriodicalsViewContextTest {

    /** A view turned to landscape is resized: it is laid out again at the new view size. */
    @Test(timeout = 20000)
    public void resizeLaysTheViewOutAgain() throws Exception {
        final Dimension landscape = new Dimension(800, 600);
        final AbstractUI ui = new BlogUI(null, null) {
            public boolean updateViewSize() {
                return true;
            }

            public Dimension getViewSize() {
                return landscape;
            }
        };
        final PeriodicalsUI periodicalsUI = new PeriodicalsUI(null) {
            public AbstractUI getCurrentUI() {
                return ui;
            }
        };
        PeriodicalBooklet booklet = new PeriodicalBooklet() {
            public PeriodicalsUI getPeriodicalsUI() {
                return periodicalsUI;
            }
        };
        final List<Dimension> resized = new ArrayList<Dimension>();
        PeriodicalsViewContext view = new PeriodicalsViewContext(booklet) {
            public void onResize(Dimension size) {
                resized.add(size);
            }

            public JComponent getContentComponent() {
                return this;
            }
        };

        // Setting the size queues the component's resize event on the AWT event queue instead of
        // handling it here.
        view.setSize(landscape);
        // An empty task run with invokeAndWait returns only after the events queued before it,
        // including the resize, have been dispatched. The 20-second timeout bounds this wait.
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
            }
        });

        // Exactly one resize is expected, and it must carry the landscape size.
        assertEquals(1, resized.size());
        assertEquals(landscape, resized.get(0));
    }
}
