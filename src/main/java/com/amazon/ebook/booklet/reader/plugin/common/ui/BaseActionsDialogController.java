package com.amazon.ebook.booklet.reader.plugin.common.ui;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.WidgetRefTagFactory;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.awt.Dimension;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

/**
 * Common base of the start and end actions dialog controllers: the context handed to their layouts
 * and widgets. The two controllers name some members differently; each pair below answers through
 * whichever one the controller overrides.
 */
public abstract class BaseActionsDialogController implements Context {
    protected final ReaderSDK readerSdk;
    protected final HistoryAdapter historyAdapter;

    protected BaseActionsDialogController(ReaderSDK readerSdk, HistoryAdapter historyAdapter) {
        this.readerSdk = readerSdk;
        this.historyAdapter = historyAdapter;
    }

    public Book getBook() {
        // Overriding getCurrentBook changes both names. Overriding getBook alone leaves
        // getCurrentBook answering the SDK's book.
        return getCurrentBook();
    }

    public Book getCurrentBook() {
        return readerSdk.getBook();
    }

    public LocalStorageHelper createLocalStorageHelper() {
        return new LocalStorageHelper(getPluginName(), readerSdk);
    }

    public LocalStorageHelper getLocalStorageHelper() {
        // Builds a new helper on every call; nothing is cached here.
        return createLocalStorageHelper();
    }

    public Action createMapAction(Map params) {
        // The base answers null for both launch names unless a controller overrides
        // createLaunchAction.
        return createLaunchAction(params);
    }

    public Action createLaunchAction(Map params) {
        return null;
    }

    public Action createListAction(String title, List list, String refTag, String rrIdPrefix, String rrRefTag) {
        // The parameters are passed on in the same order under their other names: list to items,
        // refTag to referrer, rrIdPrefix to refUriToken and rrRefTag to refMarkerToken.
        return createSeeAllAction(title, list, refTag, rrIdPrefix, rrRefTag);
    }

    public Action createSeeAllAction(String title, List items, String referrer, String refUriToken, String refMarkerToken) {
        return null;
    }

    /** Runs a named action of the sidecar; the base knows none. */
    public void performAction(String actionName, String data) {
    }

    /** Leaves the reader for another app; the reader reopens on this page when it is closed. */
    public void launchExternalApp(BackStackIntegratedAppLauncher.ExternalAppCommand command, String uri, String refTag) {
        // The launcher is built around this dialog's close action, created with false, before the
        // command runs.
        historyAdapter.createLauncher(createCloseAction(false)).runExternal(command);
    }

    public WidgetRefTagFactory getWidgetRefTagFactory() {
        return getRefTagFactory();
    }

    public WidgetRefTagFactory getRefTagFactory() {
        return null;
    }

    public Dimension getScreenSize() {
        // Null unless getDialogSize is overridden, so callers of either name must handle null.
        return getDialogSize();
    }

    public Dimension getDialogSize() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getWindowId() {
        // A controller changes the window id by overriding getAppId.
        return getAppId();
    }

    /** Shows a text in a preview screen; only the start actions dialog has one. */
    public void showTextPreview(String title, String previewText) {
    }

    /** @return true if the dialog was opened from a menu item */
    public boolean isFromMenuItem() {
        return false;
    }

    /** @return the plug-in's name, also the name of its local storage */
    public String getPluginName() {
        // The local storage file is named after this, so a different name reads and writes a
        // different preferences file, and values stored under the old name are no longer found.
        return "EndActions";
    }

    /** Called by an ingress link when its action becomes available. */
    public void onActionAvailable() {
    }

    /**
     * Both short names forward to the longer ones, so overriding getMetric or
     * getLocalStorageHelper changes them too.
     */
    public Metric adF() {
        return getMetric();
    }

    public LocalStorageHelper adE() {
        return getLocalStorageHelper();
    }
}
