/*
 * Answers LIPC property get and set calls from automated tests for the reader's font boldness,
 * size, line spacing and family, plus a JSON list of font names that setProperty rejects. The
 * constructor creates the source and exports each property with this adapter as its handler, so
 * calls come back into getIntProperty, getStringProperty and setProperty by property name. A
 * successful set logs the change, applies it through ReaderUI, and then schedules a delayed
 * one-shot refresh of the content panel on the reader thread. Unknown names raise a LipcException,
 * and cleanUp closes the source.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.json.simple.JSONArray;

/**
 * LipcAdapter class used to respond to automated QA LipCalls
 */

public class ReaderTestLipcAdapter extends LipcPropertyAdapter {

    /**
     * Serves QA property get and set calls for font boldness, size, line spacing and family over
     * the "com.torvolor.reader.qa" LIPC source.
     */
    private static final Log LOG = Log.getLog("ReaderTestLipcAdapter");
    /**
     * Filled with the error code when creating or closing the source fails.
     */
    private static final LogMessage errorMessage = new LogMessage("LipcError", new String[] {"err-code"});
    private static final LogMessage settingsChangeMessage = new LogMessage("ReaderFontSettingsChanged",
        new String[] {"name", "value", "changeReason"});
    public static final String sourceName = "com.torvolor.reader.qa";
    public static final String PROP_FONT_BOLDNESS = "fontBoldness";
    public static final String PROP_FONT_SIZE = "fontSize";
    public static final String PROP_FONT_STYLE = "fontStyle";
    public static final String PROP_LINE_SPACING = "lineSpacing";
    public static final String PROP_GET_FONT_STYLES = "getFontStyles";
    /**
     * Delay in milliseconds before the reader view is refreshed
     */
    private static final long DELAY = 200;
    // The reader SDK.
    private ReaderSDK readerSdk;
    private LipcSource lipcSource;
    // Access to reader UI settings.
    private ReaderUI readerUi;

    // public constructor for the adaptor
    public ReaderTestLipcAdapter(ReaderSDK readerSdk) throws LipcException {

        Validate.notNull(readerSdk);
        this.readerSdk = readerSdk;
        this.readerUi = this.readerSdk.getReaderUI();
        try {
            // A failure anywhere in this block is logged and not rethrown. The constructor then
            // returns normally, with only the properties exported before the failure.
            lipcSource = LipcService.getInstance().createSource(sourceName);

            // The three integer properties and fontStyle share one access value. getFontStyles is
            // exported with a different one and has no case in setProperty.
            lipcSource.exportIntProperty(PROP_FONT_BOLDNESS, this, 3);
            lipcSource.exportIntProperty(PROP_FONT_SIZE, this, 3);
            lipcSource.exportIntProperty(PROP_LINE_SPACING, this, 3);
            lipcSource.exportStringProperty(PROP_FONT_STYLE, this, 3);
            lipcSource.exportStringProperty(PROP_GET_FONT_STYLES, this, 1);
        }
        catch (LipcException e) {
            LOG.logError(errorMessage, new String[] {Integer.toString(e.getErrorCode())}, null, e);
        }

    }

    public void cleanUp() {
        try {
            // Needs the source created by the constructor.
            lipcSource.close();
        }
        catch (LipcException e) {
            LOG.logError(errorMessage, new String[] {
                "unregisterLipc", Integer.toString(e.getErrorCode())}, "Unable to unregister Qa Lipc source", e);
        }
    }

    @Override
    public int getIntProperty(String name) throws LipcException {
        if (PROP_FONT_BOLDNESS.equals(name)) {
            return readerUi.getFontBoldness();
        }
        else if (PROP_FONT_SIZE.equals(name)) {
            return readerUi.getFontSize();
        }
        else if (PROP_LINE_SPACING.equals(name)) {
            return readerUi.getLineSpacing();
        }
        // Any other name, including the string properties, fails with the same error code that
        // every handler here uses.
        throw new LipcException("Property Nonexistant", 8);
    }

    public String getStringProperty(String name) throws LipcException {
        // fontStyle holds the reader language, which selects the font names below.
        String fontStyle = readerSdk.getLanguage();
        if (PROP_FONT_STYLE.equals(name)) {
            return readerUi.getFontFamily();
        }
        else if (PROP_GET_FONT_STYLES.equals(name)) {
            // Font names for the language come first, then the embedded-font label if the current
            // book has embedded fonts. For example, two names plus the label give a three-entry
            // JSON array string.
            String[] bookLabels = FontUtil.getFontNames(fontStyle);
            JSONArray fontStyles = new JSONArray();
            for (int i = 0; i < bookLabels.length; i++) {
                fontStyles.add(bookLabels[i]);
            }
            String embeddedFontLabel = getEmbeddedFontLabel();
            if (StringUtil.isNotEmpty(embeddedFontLabel)) {
                fontStyles.add(embeddedFontLabel);
            }
            return fontStyles.toJSONString();
        }
        throw new LipcException("Property Nonexistant", 8);
    }

    /**
     * Runs on the Swing event thread when the timer fires. It hands the refresh to the reader
     * SDK's invokeLater, so the refresh runs as a queued SDK task rather than on the timer's
     * thread.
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
        // Each call makes a new timer, so quick successive sets each trigger their own refresh.
        // setRepeats(false) makes each timer fire once.
        Timer timer = new Timer((int) DELAY, refreshAction);
        timer.setRepeats(false);
        timer.start();
    }

    private String getEmbeddedFontLabel() {
        // Returns null when there is no current book, no metadata, or no embedded fonts. getString
        // throws MissingResourceException if the label key is absent.
        Book book = readerSdk.getCurrentBook();
        if (book != null) {
            BookMetadata metadata = book.getMetadata();

            if (metadata != null && metadata.hasEmbeddedFonts()) {
                return ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                                .getString("font.menu.label.embedded");
            }
        }
        return null;
    }

    public void setProperty(String name, int value) throws LipcException {
        if (PROP_FONT_BOLDNESS.equals(name)) {
            LOG.logEvent(settingsChangeMessage, new String[] {"FontBoldness", Integer.toString(value), "QaLipcCall"},
                "Changing from automaiton");
            this.readerUi.setFontBoldness(value, true);
        }
        else if (PROP_FONT_SIZE.equals(name)) {
            LOG.logEvent(settingsChangeMessage, new String[] {"FontSize", Integer.toString(value), "QaLipcCall"},
                "Changing from automaiton");
            this.readerUi.setFontSize(value, true);
        }
        else if (PROP_LINE_SPACING.equals(name)) {
            LOG.logEvent(settingsChangeMessage, new String[] {"LineSpace", Integer.toString(value), "QaLipcCall"},
                "Changing from automaiton");
            this.readerUi.setLineSpacing(value, true);
        }
        else {
            // An unknown name throws before scheduleRefresh, so a failed set refreshes nothing.
            throw new LipcException("Property Nonexistent", 8);
        }
        scheduleRefresh();
    }

    @Override
    public void setProperty(String name, String value) throws LipcException {
        if (PROP_FONT_STYLE.equals(name)) {
            LOG.logEvent(settingsChangeMessage, new String[] {"FontFamily", value, "QaLipcCall"}, "Changing from automaiton");
            this.readerUi.setFontFamily(value, true);
            // A refresh is scheduled only for a handled name, as in the integer setter.
            scheduleRefresh();
        }
        else {
            throw new LipcException("Property Nonexistent", 8);
        }
    }
}
