/*
 * Turns key events into page navigation on a PagedPane and repaints the PageView after each
 * change. keyPressed moves forward for two key codes and backward for two others, but only when
 * the pane reports that a page exists in that direction. keyTyped collects typed characters; the
 * first character schedules a task on the handler's timer, and when that task runs it reads the
 * collected text as a one-based page number, jumps to it and clears the buffer for the next entry.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Timer;
import java.util.TimerTask;

public class PageKeyHandler
{

    protected final PagedPane pagedPane;
    protected final PageView view;
    protected final Timer timer;
    protected TimerTask jumpTask;
    protected StringBuffer pageNumberInput;
    /**
     * Length of the typing window; package-private, so code in this package can change it.
     */
    long jumpDelayMs = 500;

    class JumpToPageTimerTask extends TimerTask
    {
        public void run()
        {
            try
            {
                final NumberFormat nf = NumberFormat.getIntegerInstance();
                final ParsePosition pos = new ParsePosition(0);
                // Typed "12" becomes page index 11; "0" gives -1 and is skipped, and text that
                // does not parse throws and is swallowed by the catch below.
                int parsedPage = nf.parse(pageNumberInput.toString().trim()).intValue() - 1;
                if (pos.getErrorIndex() == -1 && parsedPage >= 0)
                {
                    pagedPane.setPage(parsedPage);
                    view.repaint();
                }
            }
            catch (Throwable t)
            {
                // invalid input is ignored
            }
            finally
            {
                // reset the input, even if the timer task fails
                pageNumberInput = new StringBuffer();
            }
        }

    }

    public PageKeyHandler(PagedPane pagedPane, PageView view)
    {
        this.pagedPane = pagedPane;
        this.view = view;
        // Each handler owns its own Timer and so its own background thread, which runs the jump
        // tasks one at a time.
        this.timer = new Timer();
        pageNumberInput = new StringBuffer();
    }

    public void keyPressed(KeyEvent e)
    {
        switch (e.getKeyCode())
        {
            case 61448:
            case 61449:
            {
                if (pagedPane.hasNext())
                {
                    pagedPane.nextPage();
                    view.repaint();
                }
                break;
            }
            case 61450:
            case 61452:
            {
                if (pagedPane.hasPrevious())
                {
                    pagedPane.previousPage();
                    view.repaint();
                }
                break;
            }
        }
    }

    public void keyTyped(KeyEvent e)
    {
        // An empty buffer means no jump is pending, so only the first character of a burst
        // schedules a task; e.g. typing 1 and then 2 within 500 ms gives one jump, to page 12.
        if (pageNumberInput.length() == 0)
        {
            jumpTask = new JumpToPageTimerTask();
            timer.schedule(jumpTask, jumpDelayMs);
        }

        pageNumberInput.append(e.getKeyChar());
        e.consume();
    }
}
