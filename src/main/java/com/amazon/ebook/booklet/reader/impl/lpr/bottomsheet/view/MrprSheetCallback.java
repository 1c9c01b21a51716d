package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view;

/**
 * An object implementing this interface can receive callbacks from {@link MrprSheetView}.
 * Call backs are received when user initiates goto action.
 */
public interface MrprSheetCallback {
    /**
     * Invoked when user clicks goto button on Normal Image Bottom Sheet View.
     */
    void onGoto();

    default void handleGotoAction() { onGoto(); }

    /**
     * Invoked when Normal Image Bottom Sheet View is closed.
     */
    void onClose();
    
    /**
     * Invoked when user taps the selected state button.
     *
     * @return True if the state was reset, false otherwise.
     */
    boolean shouldReset();
}
