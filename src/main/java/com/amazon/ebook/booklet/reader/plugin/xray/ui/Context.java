package com.amazon.ebook.booklet.reader.plugin.xray.ui;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XrayIconUtil;

import java.util.Map;

import javax.swing.JFrame;

/**
 * XRay UI context
 */
public interface Context {

    /**
     * Returns the XrayIconUtil reference for the dialog.
     *
     * @return the XrayIconUtil
     */
    XrayIconUtil getIconUtil();

    /**
     * Returns the ResourceLoader reference for the dialog.
     *
     * @return the ResourceLoader
     */
    ResourceLoader getResourceLoader();

    /**
     * Gets the application ID.
     *
     * @return the application id
     */
    String getAppId();

    /**
     * Forces the dialog to 'rebuild' its contents. The contents of the dialog are removed and replaced
     * with a new layout created from the current dialog state.
     */
    void rebuildContent();

    /**
     * Dispatches an internal app launch command.
     *
     * @param command the command
     */
    void dispatchInternalCommand(BackStackIntegratedAppLauncher.InternalAppCommand command);

    /**
     * Dispatches an external (outside of the Xray dialog) app launch command.
     *
     * @param command the command
     */
    void dispatchExternalCommand(BackStackIntegratedAppLauncher.ExternalAppCommand command);

    /**
     * Gets the current state map used by the dialog.
     *
     * @return dictionary of key/value bindings
     */
    Map getStateMap();

    /**
     * Gets the current sidecar database adapter being used by the dialog.
     *
     * @return the sidecar adapter
     */
    SidecarDatabaseAdapter getSidecarAdapter();

    /**
     * Gets the dialog's 'frame'
     *
     * @return the JFrame
     */
    JFrame getFrame();

    /**
     * Update the settings button by adding the 'spoilers' option to the submenu.
     *
     * @param spoilers   set true to add the 'spoilers' menu item option, false leaves the button unchanged
     */
    void updateSettingsButton(boolean spoilers);

    /**
     * Determines whether or not the dialog is 'interactive'.
     *
     * @return true if 'interactivity' is allowed
     */
    boolean isInteractive();

    /**
     * Sets the 'interactive' flag state for the dialog. This should be called by components that are
     * hosted by the dialog.
     *
     * @param interactive true to enable, false to disable
     */
    void setInteractive(boolean interactive);

    /**
     * Adds (or replaces) an 'access data' entry for the dialog.
     * 
     * @param fact the 'ID' for the entry
     * @param data the 'value' for the entry
     */
    void addAccessData(String fact, Object data);

    /**
     * Gets the recorder used to record XRAY metrics.
     *
     * @return the current recorder
     */
    XrayMetricRecorder getMetricRecorder();
    default ResourceLoader getResources() { return getResourceLoader(); }
    default ResourceLoader getStyle() { return getResourceLoader(); }
    default ResourceLoader getLayoutMetrics() { return getResourceLoader(); }
    default XrayIconUtil getIconProvider() { return getIconUtil(); }
    default XrayIconUtil getIcons() { return getIconUtil(); }
    default XrayIconUtil getIconFactory() { return getIconUtil(); }
    default XrayMetricRecorder getMetrics() { return getMetricRecorder(); }
    /** The identifier of the book the dialog shows (the open book). */
    default String getBookId() { return com.amazon.ebook.booklet.reader.plugin.xray.Xray.readerSdk.getBook().getIdentifier(); }
    default XrayMetricRecorder getMetricsRecorder() { return getMetricRecorder(); }
    default void setProperty(String fact, Object data) { addAccessData(fact, data); }
    default Map getEnvironment() { return getStateMap(); }
    default Map getParameters() { return getStateMap(); }
    default void refresh() { rebuildContent(); }
    default void refreshDialog() { rebuildContent(); }
    default void refreshView() { rebuildContent(); }
    default void execute(BackStackIntegratedAppLauncher.InternalAppCommand command) { dispatchInternalCommand(command); }
}
