package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.BorderLayout;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The reader main panel is responsible for driving the rendering engine.
 * 
 */
public class ReaderMainPanel extends JPanel
{
    private final static Log LOG = Log.getLogger("ReaderMainPanel");

    /**
     * Set from the constructor or startClearPending. It is reset after one clearing paint, so each
     * request clears only once.
     */
    private boolean clearPending;

    private final ReaderSDKImpl readerSdk;

    /**
     * Creates an instance of the main panel.
     * 
     * @param readerSdk
     *            the reader SDK instance this class belongs to.
     * @param clearPendingFlag
     *            flags that the panel should clear itself for this iteration.
     */
    public ReaderMainPanel(ReaderSDKImpl readerSdk, boolean clearPendingFlag)
    {
        super(new BorderLayout());

        Validate.notNull(readerSdk, "Reader SDK cannot be null.");
        this.readerSdk = readerSdk;
        this.clearPending = clearPendingFlag;

    }

    /**
     * The order matters. The current position is pushed before painting so the settings menu sees
     * it. The clear runs after super.paint. The post-rendering event is fired last. A null
     * navigator passes a null position to both events.
     */
    @Override
    public void paint(Graphics g)
    {
        // check to see if a clear is pending. If so, clear the main panel.
        Profiler renderPanelPaintProfiler = new Profiler("perfScenario mainPanel_Paint", LOG);
        BookNavigator bookNavigator = this.readerSdk.getBookNavigator();

        // setup the current position for the settings menu
        this.readerSdk.getEventManager().updateCurrentPosition(bookNavigator == null ? null : bookNavigator.getCurrentPosition());

        super.paint(g);

        if (this.clearPending)
        {
            Profiler T0ClearProfiler = new Profiler("perfScenario Reader_T0_clear", LOG);
            FrameworkUtil.clearPanel(this.readerSdk);
            // Without this reset, every later repaint would clear the panel again.
            setClearPending(false);
            T0ClearProfiler.dump();
        }

        renderPanelPaintProfiler.dump();

        // all the content and settings should be applied and in their default
        // states. Broadcast the event to process any post rendering
        // modifications.
        Profiler REFATTsendEventProfiler = new Profiler("postRenderingCompleteEvent");
        // This fires on every paint, not only on the first one or a clearing one.
        this.readerSdk.getEventManager().firePostRenderingComplete(bookNavigator == null ? null : bookNavigator.getCurrentPosition());
        REFATTsendEventProfiler.dump();
    }

    /**
     * Changes the flag to clear the panel.
     * 
     * @param clearPendingFlag
     *            a boolean that indicates a clear is pending (true) or not
     *            (false (don't clear))
     */
    private void setClearPending(boolean clearPendingFlag)
    {
        this.clearPending = clearPendingFlag;
    }

    /**
     * Marks the reader as not clearing (false) the panel.
     */
    void stopClearPending()
    {
        this.setClearPending(false);
    }

    /**
     * Marks the reader as clearing (true) the panel.
     */
    void startClearPending()
    {
        this.setClearPending(true);
    }

    /** Tear-down has begun: no clearing paint from now on. */
    void beginTearDown()
    {
        stopClearPending();
    }

    /** A new UI context is shown: the next paint clears the panel once (the T0 clear). */
    void onContextSwitched()
    {
        startClearPending();
    }
}
