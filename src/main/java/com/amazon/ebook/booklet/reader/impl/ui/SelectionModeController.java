/*
 * A single shared controller decides how a text selection behaves: as a quick highlight, a plain
 * selection or a highlight edit. updateSelectionMode makes that choice only while the state is
 * NONE, and the choice stays until resetSelectionMode sets NONE again, so callers must reset
 * between selections to get a new decision. The mode lives in one SelectionState shared by every
 * caller, and only updateSelectionMode is synchronized.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;

/**
 * Controller for handling the Highlight support based on the type of Annotation and the type of selection
 */
public class SelectionModeController {
    private static final Log LOG = Log.getLogger("SelectionModeController");
    /**
     * Holds the current selection mode.
     */
    private SelectionState selectionState;

    /**
     * NONE means no decision has been made yet; it is both the starting value and the value after
     * a reset.
     */
    public enum SelectionModeEnum {
        QUICK_HIGHLIGHT, SELECTION, EDIT_HIGHLIGHT, NONE;
    }

    /**
     * Private constructor
     */
    private SelectionModeController() {
        selectionState = new SelectionState();
    }

    // Initialization on demand holder idiom: thread-safe without any synchronization
    private static class SingletonHolder
    {
        /**
         * The instance is created when getInstance first touches this holder class.
         */
        private static final SelectionModeController INSTANCE = new SelectionModeController();
    }

    public static SelectionModeController getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Updates the selection mode if none is set yet.
     * 
     */
    public synchronized void updateSelectionMode(ReaderSDKImpl readerSdk, boolean editHighlight)
    {
        // Once a mode is set, later calls keep it and only log it.
        if (selectionState.getMode() == SelectionModeEnum.NONE)
        {
            // While undecided, the book, its metadata, the annotation manager and the selection
            // manager must all be present; the highlight elements are used only on the
            // quick-highlight path.
            BookMetadata md = readerSdk.getBook().getMetadata();

            boolean isHighlightsCapable = readerSdk.getAnnotationManager().getAnnotationStore().isHighlightSupported();

            Element highlightBeginElement = readerSdk.getSelectionManager().getHighlightBeginElement();

            Element highlightEndElement = readerSdk.getSelectionManager().getHighlightEndElement();

            // Quick highlighting needs both the annotation store's highlight support and the
            // book's permission; failing either gives SELECTION.
            boolean isQuickHighlightSupported = isHighlightsCapable && md.isHighlightingAllowed();

            if (isQuickHighlightSupported)
            {
                // Decision order: the edit flag wins, then disabled quick highlight gives
                // SELECTION, then a selection overlapping an existing highlight gives SELECTION,
                // otherwise QUICK_HIGHLIGHT. For example, with quick highlight enabled and no
                // overlap, a non-edit call gives QUICK_HIGHLIGHT.
                if (editHighlight)
                {
                    selectionState.setMode(SelectionModeEnum.EDIT_HIGHLIGHT);
                }
                else if (!ReaderUtils.isQuickHighlightEnabled(readerSdk))
                {
                    selectionState.setMode(SelectionModeEnum.SELECTION);
                }
                else
                {
                    if (SelectionUtils.overlapsExistingHighlight(readerSdk, highlightBeginElement.getStartPosition(), highlightEndElement.getEndPosition()))
                    {
                        selectionState.setMode(SelectionModeEnum.SELECTION);
                    }
                    else
                    {
                        selectionState.setMode(SelectionModeEnum.QUICK_HIGHLIGHT);
                    }
                }
            }
            else
            {
                selectionState.setMode(SelectionModeEnum.SELECTION);
            }
        }
        // Logged on every call, including when an earlier mode was kept.
        LOG.info("Selection Mode " + selectionState.getMode());
    }

    /*
     * Returns whether the current mode is plain selection or not yet set.
     */
    public boolean isSelectionMode() 
    {
        // NONE counts as selection mode, so an undecided state reads the same as plain selection.
        switch (selectionState.getMode())
        {
        case SELECTION:
        case NONE:
            return true;

        default:
            return false;
        }
    }

    /**
     * @return SelectionModeEnum
     */
    public SelectionModeEnum getSelectionMode()
    {
        return selectionState.getMode();
    }

    /**
     * Resets the selection mode to NONE.
     */
    public void resetSelectionMode()
    {
        // Not synchronized; it is required before the next updateSelectionMode call can choose a
        // new mode.
        selectionState.setMode(SelectionModeEnum.NONE);
    }

    /**
     * The current state of selection mode
     */
    private static class SelectionState {

        /**
         * Package-private and read and written only through the accessors below.
         */
        SelectionModeEnum mode;

        public SelectionState() {
            this.mode = SelectionModeEnum.NONE;
        }

        /**
         * @return SelectionModeEnum
         */
        public SelectionModeEnum getMode() 
        {
            return mode;
        }

        /**
         * @param mode
         */
        public void setMode(SelectionModeEnum mode)
        {
            this.mode = mode;
        }
    }
}
