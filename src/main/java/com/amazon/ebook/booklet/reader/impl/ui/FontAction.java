package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.KindleIpcJNI;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.JSONUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Timer;

import org.json.simple.JSONObject;

public class FontAction extends ReaderChromeAction {
    private AbstractFontDialog fontDialog;
    private final ReaderSDKImpl readerSdk;
    private final ReaderUIImpl readerUi;

    /**
     * Debounce flag: while false, taps on the Aa button are ignored.
     */
    private boolean menuEnabled = true;
    private final int reenableDelayMs = 750;

    private static final Log LOG = Log.getLogger("FontAction");

    /**
     * Constructs the FontAction with the default accessibility label.
     *
     * @param priority the action priority.
     * @param fontPublisher the font dialog.
     */
    public FontAction(final int priority, final AbstractFontDialog fontPublisher) {
        // The accessibility label comes from ReaderResources.
        this(ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources").getString("chrome.font.button.aria.label")  , priority, fontPublisher);
    }

    /**
     * Constructs the FontAction with the given accessibility label.
     *
     * @param actionKey the accessibility label.
     * @param priority the action priority.
     * @param fontDialog the font dialog.
     */
    public FontAction(final String actionKey, final int priority, final AbstractFontDialog fontDialog) {
        super("" , null, 3, 0, 2, priority);
        putValue("accessibility_property", new AccessibilityData("button", actionKey));
        this.fontDialog = fontDialog;
        if (Log.isDebugEnabled()) LOG.debug("FONTMENU - FontAction() constructor ");
        // The SDK and UI are taken from the dialog, so fontDialog must not be null.
        readerSdk = fontDialog.sdk;
        readerUi = fontDialog.readerUi;
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        UserActionLog.logAction(LOG, "ChromeFont");
        final Profiler profiler = new Profiler("FONTMENU openKppAaDialog");
        // Show the AaMenu only if menuEnabled is true.
        if (menuEnabled) {
            // Cleared before the dialog request is sent, so repeated taps within reenableDelayMs
            // open it only once.
            menuEnabled = false;
            sendOpenAaDialog(readerUi);
            // Timer to re-enable the Aa Menu Button after reenableDelayMs.
            final Timer timer = new Timer(reenableDelayMs, new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    profiler.dump("Timer actionPerformed - re-enable Aa Menu Button");
                    // Swing Timer callbacks run on the event dispatch thread, the same thread that
                    // checks the flag in actionPerformed.
                    menuEnabled = true;
                }
            });
            // One-shot: the flag is set back once, reenableDelayMs after the tap.
            timer.setRepeats(false);
            timer.start();
        }
        profiler.dump("COMPLETED");
    }
    @Override
    public int getPriority() {
        return 1004;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void configureButton(final AbstractButton buttonComponent) {
        final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        buttonComponent.setText(resources.getString("aamenu.button.text.kpp"));
        buttonComponent.setFont((Font) resources.getObject("aamenu.button.font.kpp"));
    }

    /**
     * Send the OpenAaDialog JSON to native code to trigger the opening of the Aa Dialog
     *
     * @param readerUi this is required to access the KindleIpcJNI.
     */
    private void sendOpenAaDialog(final ReaderUIImpl readerUi) {
        final KindleIpcJNI ipcJni = readerUi.getIpcJni();
        final JSONObject jsonObject = new JSONObject();
        final JSONObject settingsJsonObject = JSONUtils.prepare(jsonObject);
        settingsJsonObject.put("method", "OpenAaDialog");
        final String settingsData = settingsJsonObject.toJSONString();
        // The returned data is only logged; the dialog itself is opened on the native side.
        final String returnData = ipcJni.sendEvent(12608, "OpenAaDialog", settingsData);
        if (Log.isDebugEnabled()) LOG.debug("FONTMENU - AaMenuAction actionPerformed() JSON sent = " + settingsData + " return JSON = " + returnData);
    }

}
