package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPluginListener;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.history.ReaderPosition;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc.ReaderEventPayload;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Indirection between the acx framework and the main reader.
 */
public interface AcxViewFactoryProxy {
    /**
     * Creates a view
     * @param viewId
     * @param evt
     * @param viewClass
     * @param state
     * @return the view reference
     */
    public AcxViewRef openView(String viewId,
            ReaderEventPayload evt,
            Map viewClass,
            ViewState state);

    /**
     * Creates an embedded view
     * @param viewId
     * @param evt
     * @param viewClass
     * @param state
     * @return the embedded view reference
     */
    public AcxEmbeddedViewRef openEmbeddedView(String viewId,
            ReaderEventPayload evt,
            Map viewClass,
            ViewState state);

    /**
     * Closes views for the given reason.
     * @param reason
     */
    public void closeViews(CloseReason reason);

    /** Closes the view with the id. */
    public void closeView(String id, CloseReason reason);

    /** @return the id of the ACX whose view is open, or null */
    public String getRunningAcxId();

    public default String getCurrentAcxName() {
        return getRunningAcxId();
    }

    /** Creates an embedded view for the event; the lock lists are not used. */
    public default AcxEmbeddedViewRef createView(String viewId, ReaderEventPayload evt, java.util.List lock, java.util.List unlock) {
        return openEmbeddedView(viewId, evt, null, null);
    }

    /**
     * Closes all views except for the given one
     * @param id
     * @param reasoon
     */
    public void closeOtherViews(String id, CloseReason reasoon);

    /**
     * Creates a dialog
     * @param title
     * @param message
     * @param labelContent
     * @param listener
     */
    public void showDialog(String title, ReaderPosition message, String labelContent,
            AcxPluginListener listener);

    /**
     * Creates a modal dialog
     */
    public void showModalDialog();

    /**
     * Whether a feature is supported by Reader UI
     * @return true if supported
     */
    public boolean isFeatureSupported();

    /**
     * Closes a particular dialog type
     */
    public void closeDialog();

    /**
     * Opens a registration dialog
     */
    public void showRegistrationDialog(JComponent component);

    /**
     * Restores window mode
     */
    public void restoreWindowMode();

    /**
     * Launches the reader UI's generic view
     * @return the type
     */
    public String launchGenericView();

    /**
     * Enables or disables touch
     * @param state
     */
    public void setTouchEnabled(boolean state);

    /**
     * Determines whether touch is enabled
     * @return state
     */
    public boolean isTouchEnabled();


    /**
     * insert a GuideNoteInset from a Sprite
     */
    public void insertSpriteInset();

    /**
     * update the main area
     */
    public void updateMainArea();

    /**
     * insert a GuideNoteInset
     */
    public void insertGuideNoteInset();

    /**
     * Changes the label for the main Area
     */
    public void changeMainAreaLabel();

    /**
     * get the keyboard input from the main Area
     */
    public void readMainAreaKeyboardInput();

    /**
     * pop GuideNoteInset into current Area
     */
    public void popGuideNoteInset();
}
