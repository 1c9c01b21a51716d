/*
 * Handles LIPC events from automated tests that reset the reader's font boldness, size, family,
 * line spacing or margins to defaults. Numeric defaults come from the reader resource bundle, and
 * the font family default comes from FontUtil for the reader language. Margins are reset through
 * ReaderUI. A handled event logs the change, applies it, and schedules one delayed refresh of the
 * content panel on the reader thread. Any other event name returns without applying a change or
 * refreshing.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Timer;

public class ReaderTestLipcEventListener implements LipcEventListener {
    private static final Log LOG = Log.getLog("ReaderTestLipcEventListener");
    private static final LogMessage settingsChangeMessage = new LogMessage("ReaderFontSettingsChanged",
        new String[] {"name", "value", "changeReason"});

    public static final String sourceName = "com.torvolor.reader.qa";
    // properties:
    public static final String RESET_MARGIN = "resetMargin";
    public static final String RESET_FONT_BOLDNESS = "resetFontBoldness";
    public static final String RESET_FONT_SIZE = "resetFontSize";
    public static final String RESET_FONT_STYLE = "resetFontStyle";
    /**
     * Event names are compared against getEventName in onLipcEvent.
     */
    public static final String RESET_LINE_SPACE = "resetLineSpace";

    // The reader SDK.
    private ReaderSDK readerSdk;
    // Access to reader UI settings.
    private ReaderUI readerUi;
    // Used to read default values from resource bundle.
    private ResourceBundle resourceBundle;
    /**
     * Delay in milliseconds before the reader view is refreshed
     */
    private static final long DELAY = 200;

    /**
     * Only the UI reference is fetched here; the resource bundle is loaded per event.
     */
    public ReaderTestLipcEventListener(ReaderSDK readerSdk) {
        Validate.notNull(readerSdk);
        this.readerSdk = readerSdk;
        this.readerUi = this.readerSdk.getReaderUI();
    }

    /**
     * Matches the adapter's refresh action: the timer's Swing-thread callback queues the
     * content-panel refresh through the reader SDK.
     */
    class RefreshAction implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            readerSdk.invokeLater(new Runnable() {
                @Override
                public void run() {
                    readerUi.refreshContentPanel();
                }
            });
        }
    }

    /**
     * Schedules a single refresh of the reader view on the reader thread after DELAY milliseconds.
     */
    private void scheduleRefresh() {
        RefreshAction refreshAction = new RefreshAction();
        // Each handled event creates its own one-shot timer, so resets arriving within DELAY
        // milliseconds each cause a refresh.
        Timer timer = new Timer((int) DELAY, refreshAction);
        timer.setRepeats(false);
        timer.start();
    }

    public void onLipcEvent(LipcEvent lipcevent) {
        Validate.notNull(lipcevent);
        // The bundle is looked up again on every event and kept in the field. getBundle throws
        // MissingResourceException if the bundle cannot be found.
        resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        if (RESET_FONT_BOLDNESS.equals(lipcevent.getEventName())) {
            // The cast requires the bundle to hold this default as an Integer object; a String
            // value would throw ClassCastException.
            int fontBold = ((Integer) resourceBundle.getObject("font.menu.bold.default")).intValue();
            LOG.logEvent(settingsChangeMessage, new String[] {"FontBoldness", Integer.toString(fontBold), "QaLipcCall"},
                "Changing from automaiton");
            this.readerUi.setFontBoldness(fontBold, true);
        }
        else if (RESET_FONT_SIZE.equals(lipcevent.getEventName())) {
            int fontSize = ((Integer) resourceBundle.getObject("font.menu.size.default")).intValue();
            LOG.logEvent(settingsChangeMessage, new String[] {"FontSize", Integer.toString(fontSize), "QaLipcCall"},
                "Changing from automaiton");
            this.readerUi.setFontSize(fontSize, true);
        }
        else if (RESET_FONT_STYLE.equals(lipcevent.getEventName())) {
            // The default family depends on the reader language at the time of the event.
            String fontStyle = FontUtil.getDefaultFontName(readerSdk.getLanguage());
            LOG.logEvent(settingsChangeMessage, new String[] {"FontStyle", fontStyle, "QaLipcCall"},
                "Changing from automaiton");
            this.readerUi.setFontFamily(fontStyle, true);
        }
        else if (RESET_LINE_SPACE.equals(lipcevent.getEventName())) {
            int lineSpace = ((Integer) resourceBundle.getObject("font.linespacing.default")).intValue();
            LOG.logEvent(settingsChangeMessage, new String[] {"LineSpacing", Integer.toString(lineSpace), "QaLipcCall"},
                "Changing from automaiton");
            this.readerUi.setLineSpacing(lineSpace, true);
        }
        else if (RESET_MARGIN.equals(lipcevent.getEventName())) {
            LOG.logEvent(settingsChangeMessage, new String[] {"Margins", null, "QaLipcCall"}, "Changing from automaiton");
            this.readerUi.resetMargins(false);
        }
        else {
            // Unrecognised events end here, before the log line and the refresh below.
            return;
        }
        LOG.info("Updating Reader state.");
        scheduleRefresh();
    }
}
