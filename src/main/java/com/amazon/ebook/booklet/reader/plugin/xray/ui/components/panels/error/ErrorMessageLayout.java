/*
 * Shows a fixed, non-scrolling error message that fills the panel. The text wraps at the dialog
 * width minus a medium margin on each side, so a width of 600 with a margin of 16 gives 568.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.error;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog.PageScrollable;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class ErrorMessageLayout extends JPanel implements PageScrollable {
    public ErrorMessageLayout(Context context) {
        final int dialogWidth = (int) context.getResourceLoader().getOrientedRectangle("dialog.bounds").getWidth();
        final int textWidth = dialogWidth - context.getResourceLoader().getInt("xray.margin.medium") * 2;
        final JPanel errorPanel = XraySwingUtilities.createLabelPanel(context.getResourceLoader().getString("xray.error.message"),
                context.getResourceLoader().getFont("xray.error.message.font"),
                textWidth, true);
        setLayout(new BorderLayout());
        add(errorPanel);
    }

    /**
     * Always 0, because the content never scrolls.
     */
    @Override
    public int getScrollPosition() {
        return 0;
    }

    /**
     * Always false, so the message has no scrolled state to track.
     */
    @Override
    public boolean canScroll() {
        return false;
    }

    /**
     * Key and touch events are ignored on purpose, since there is nothing to page.
     */
    @Override
    public void dispatchKeyEvent(WhisperTouchEvent evt) {
        // not handled
    }
}
