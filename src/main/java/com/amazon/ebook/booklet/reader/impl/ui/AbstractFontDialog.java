/*
 * Base for the reader's font settings dialogs, built on a dismissible KDialog named after the
 * booklet context. Subclasses supply layoutContent and call the title-bar and command-bar helpers,
 * which take borders, sizes and the title from the reader resource bundle. Posting the dialog
 * starts display settings on the streams publisher and closing it stops them, so the two calls
 * bracket one visible session. A picked setting starts a one-shot 200 ms timer whose listener
 * hands a refresh of the reader's current context to the SDK.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.border.Border;

public abstract class AbstractFontDialog extends KDialog {
    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
    private static final String KEY_WINDOWID = "FontDialog";

    protected ReaderSDKImpl sdk;
    protected ReaderUIImpl readerUi;
    protected FontReadingStreamsPublisher streamsPublisher;
    protected ReaderSDKImpl readerSDK;
    protected ReaderUIImpl readerUI;
    protected FontReadingStreamsPublisher fontStreamsPublisher;

    // For delayed refresh
    protected static final long TIMER_DELAY = 200;

    public AbstractFontDialog(ReaderSDKImpl sdk, ReaderUIImpl readerUi, FontReadingStreamsPublisher streamsPublisher) {
        // The sdk must not be null here, because its booklet context name is read before any field
        // is set.
        super(((BookletContext) sdk.getBookletContext()).getName(), "dismissible");
        this.sdk = sdk;
        this.readerUi = readerUi;
        this.streamsPublisher = streamsPublisher;
        this.readerSDK = sdk;
        this.readerUI = readerUi;
        this.fontStreamsPublisher = streamsPublisher;
    }

    protected void styleTitleBar() {
        // A missing key throws MissingResourceException, and a value of another type than the cast
        // throws ClassCastException.
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);

        getCloseIconButton().setBorder((Border) bundle.getObject("fontdialog.close_icon.border"));

        setTitleBarEnabled(true);
        getTitlePanel().setPreferredSize((Dimension) bundle.getObject("font.menu.titlepanel.size"));
        getTitlePanel().setBorder((Border) bundle.getObject("fontdialog.title.border"));

        setCommandBarPosition(-1);
    }

    protected void applyTitleText() {
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        final String titleString = bundle.getString("font.menu.title");
        setTitle(titleString);
    }

    protected void setUpCommandBar() {
        getCommandBar().setStyle(2);
        setCommandBarPosition(2);
    }

    protected int getTitleBarHeight() {
        // The resource value must be an Integer, and the bundle is looked up again on every call.
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return ((Integer) bundle.getObject("fontdialog.title.height")).intValue();
    }

    protected int getTitleCloseGap() {
        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return ((Integer) bundle.getObject("fontdialog.title.close.gap")).intValue();
    }

    abstract void layoutContent();

    /** Clears what the dialog keeps between showings; nothing by default. */
    void resetState() {
    }

    /** A setting was picked: the page is laid out again after a short delay. */
    protected void onSelectionChanged() {
        scheduleRefresh();
    }

    /**
     * Starts display settings on the streams publisher when the dialog is not yet showing.
     */
    @Override
    public void postDialog() {
        // This is checked before super.postDialog, so display settings start only when the dialog
        // goes from hidden to shown, not when a dialog that is already showing is posted again.
        if (!isShowing()) {
            streamsPublisher.startDisplaySettings();
        }

        super.postDialog();
    }

    /**
     * Notifies the SDK that the font menu exited and stops display settings
     * on the streams publisher if the dialog was showing.
     */
    @Override
    public void closeDialog() {
        // This runs on every close, whether or not the dialog is showing.
        sdk.onFontMenuExited();

        // This is tested before super.closeDialog, so it sees the state from before this close; a
        // dialog that was never shown does not stop display settings.
        if (isShowing()) {
            streamsPublisher.stopDisplaySettings();
        }

        super.closeDialog();
    }

    protected static void updateAriaSelection(JComponent oldSelectedComponent, JComponent selectedComponent) {
        AccessibleUtils.addAccessDataEntry(oldSelectedComponent, "aria-selected", Boolean.FALSE);
        AccessibleUtils.addAccessDataEntry(selectedComponent, "aria-selected", Boolean.TRUE);
    }

    /**
     * Runs once per timer on the Swing event thread, where javax.swing.Timer delivers its actions,
     * and passes the refresh on through sdk.invokeLater. The current context is read when that
     * runnable runs, not when the refresh was scheduled.
     */
    class DelayedRefreshListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {

            sdk.invokeLater(new Runnable() {

                @Override
                public void run() {
                    readerUi.getCurrentContext().refresh();
                }
            });
        }
    }

    protected void scheduleRefresh() {
        DelayedRefreshListener listener = new DelayedRefreshListener();
        // Each call makes its own timer, so two picks within 200 ms give two refreshes rather than
        // one. setRepeats(false) makes each timer fire once and stop.
        Timer timer = new Timer((int) TIMER_DELAY, listener);
        timer.setRepeats(false);
        timer.start();
    }

    /**
     * @return the window id for this screen.
     */
    public String getWindowId() {
        // Every subclass gets this same id unless it overrides the method.
        return KEY_WINDOWID;
    }

}
