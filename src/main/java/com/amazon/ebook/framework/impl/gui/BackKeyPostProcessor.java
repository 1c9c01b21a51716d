package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.booklet.HistoryServiceImpl;

import java.awt.KeyEventPostProcessor;
import java.awt.event.KeyEvent;

/**
 * An unmodified, unconsumed Back press dismisses the top overlay, or steps back in history when no
 * overlay is showing and not in a sub-story. Already consumed events return true, and everything
 * else returns false.
 */
class BackKeyPostProcessor implements KeyEventPostProcessor {
    ScreenSource framework = null;

    public BackKeyPostProcessor(ScreenSource framework) {
        this.framework = framework;
    }

    public boolean postProcessKeyEvent(KeyEvent e) {

        // check to see if this event has already been consumed
        if (e.isConsumed() == true) {
            return true;
        }

        // look specifically for the back key without modifiers
        if (e.getKeyCode() == 61441
            && e.getID() == KeyEvent.KEY_PRESSED && !((UIManagerImpl) framework.getUIManager()).isKeyInputDisabled() && 
            e.getModifiers() == 0) {
            // if a top overlay, dismiss it
            if (framework.getUIManager().isOverlayShowing()) {
                framework.getUIManager().dismissOverlay();
                return false;
            } else if (!FrameworkManagerImpl.isInSubStory()) {
                // otherwise go back in history
                ((HistoryServiceImpl) framework.getHistoryService()).back();
                return false;
            }
        }

        return false;
    }

}
