package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionMetricsPublisher;

/**
 * Contract for a selection dialog, a container for {@link Element}s displayed in a dialog.
 */

public interface SelectionDialog {
    /** True is used in methods that has autoDismiss option to make autoDismiss explicit to a caller. */
    public static final boolean defaultTrue = true;

    /** False is used in methods that has autoDismiss option to make no autoDismiss explicit to a caller. */
    public static final boolean defaultFalse = false;

    /**
     * Indicates to collect metrics.
     * @param enabled
     */
    public void setCollectingMetrics(boolean enabled);

    /**
     * Close dialog.
     */
    public void close();

    /**
     * Set whether to auto dismiss the dialog.
     *
     * @param autoDismiss if true close the dialog automatically.
     */
    public void setAutoDismiss(boolean autoDismiss);

    /**
     * Determine whether the dialog was dismissed.
     *
     * @return true if dismissed.
     */
    public boolean isDismissed();

    /**
     * @return true if dialog is open.
     */
    public boolean isOpen();

    /**
     * @return the metrics collector for the dialog.
     */
    public SmartLookupMetricsCollector getMetricsCollector();

    /**
     * @see SelectionMetricsPublisher
     * @return the metrics publisher for the dialog
     */
    default SelectionMetricsPublisher getMetricsPublisher() { return getSelectionMetricsPublisher(); }

    public SelectionMetricsPublisher getSelectionMetricsPublisher();

    /** The reading-streams side of the selection flow's metrics. */
    default com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionReadingStreamsPublisher RJ() {
        return getSelectionMetricsPublisher().getReadingStreamsPublisher();
    }

    /** Whether smart-lookup cards are shown (the dialog shows them in tabs). */
    default boolean hasSmartCards() { return false; }
    /** Whether the dialog shows in its compact form (never, unless an implementation says so). */
    default boolean isCompact() { return false; }
    /** Plug-ins deactivate the dialog while their own dialog shows over it: the selection menu hides. */
    default void setActive(boolean active) { if (!active) { hideSelectionMenu(false); } }
    /** The dialog is active while it is open. */
    default boolean isActive() { return isOpen(); }
    /** Expanded unless shown in its compact form. */
    default boolean isExpanded() { return !isCompact(); }
    /**
     * Told when a menu shows over the dialog and closes again: the selection menu hides while the menu
     * shows; the menu's back action shows it again (navigateBack), a choice in the menu leaves it hidden.
     */
    default MenuTracker getMenuTracker() {
        final SelectionDialog dialog = this;
        return new MenuTracker() {
            public void onMenuShown() { dialog.hideSelectionMenu(false); }
            public void onMenuClosed() { }
        };
    }

    interface MenuTracker {
        void onMenuShown();
        void onMenuClosed();
    }

    /**
     * @return the Swing dialog hosting the content.
     */
    public KDialog getDialog();

    /**
     * Add an element to the dialog.
     * 
     * @param element to add to the selection dialog.
     * @param show determines whether to display the element.
     * @return true if element added.
     */
    public boolean addElement(Element element, boolean show);

    /**
     * Add an element to the dialog.
     * 
     * @param element to add to the selection dialog.
     * @param show determines whether to display the element.
     * @param immediately whether to add the element immediately.
     * @return true if element added.
     */
    public boolean addElement(Element element, boolean show, boolean immediately);

    /**
     * @return true if dialog is showing.
     */
    public boolean isShowing();

    /** Shows the dialog for the element (addElement with the same flags). */
    default boolean show(Element element, boolean deferRefresh, boolean offsetCaret) {
        return addElement(element, deferRefresh, offsetCaret);
    }

    /** Closes the dialog; notifyReader tells the reader it was closed. */
    default void dismissSelectionDialog(boolean notifyReader) { close(); }

    default void dismiss(boolean notifyReader) { dismissSelectionDialog(notifyReader); }
    /** Closes the dialog (dismiss). */
    default void closeDialog(boolean notifyReader) { dismiss(notifyReader); }
    /** Shows the dialog for the element (addElement). */
    default boolean showDialog(Element element, boolean show) { return addElement(element, show); }

    /** Whether the dialog records metrics (setCollectingMetrics); not by default. */
    default boolean isCollectingMetrics() { return false; }

    default boolean shouldRecordMetrics() { return isCollectingMetrics(); }

    /** Shows the selection menu again (after a menu over it closed). */
    default void showSelectionMenu(boolean refresh) { getDialog().visibleChanged(true); }

    /** Hides the selection menu while another menu is shown over the selection. */
    default void hideSelectionMenu(boolean refresh) { getDialog().hideDialog(); }

    /** What the screen reader is told about menus opened from the selection; nothing off the device. */
    default NarrationApi getNarrationApi() { return NarrationApi.NONE; }

    /** Tells the screen reader's narration about menus and editors opened from the selection. */
    interface NarrationApi {
        NarrationApi NONE = new NarrationApi() { };

        default void onMoreMenuShown() { }

        default void onMoreMenuHidden() { }

        default void onNoteEditorShown() { }

        default void onNoteEditorHidden() { }
    }

}
