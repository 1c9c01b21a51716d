/*
 * Builds the message and title of a read-now error dialog from resource keys derived from the
 * dialog type, logs the failure at warning level, and shows a confirmation dialog. Only the
 * wireless-required type offers a choice whose answer is returned. Every other type shows its
 * dialog and returns false.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.util.log.Log;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Shows the error dialogs of the read-now action and reports the user's answer.
 */
public class ErrorDialogDisplayer {
    private static final Log LOG = Log.getLogger("ErrorDialogDisplayer");
    private static final String BUNDLE = "com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.EndActionsResources";
    private static final String KEY_PREFIX = "dialog.error.readnow.";

    /** The kinds of error the read-now action reports. */
    public enum DialogType {
        GENERIC_ERROR, WIRELESS_REQUIRED, BOOK_UNAVAILABLE, DOWNLOAD_FAILED, INSUFFICIENT_SPACE, LICENSE_LIMIT_EXCEED
    }

    /** What one error dialog shows. */
    public static class ErrorDialogDisplayerPojo {
        public final String appId;
        public final String asin;
        public final String title;
        public final DialogType dialogType;
        public final String errorCode;
        public final String source;

        public ErrorDialogDisplayerPojo(String appId, String asin, String title, DialogType dialogType,
                String errorCode, String source) {
            this.appId = appId;
            this.asin = asin;
            this.title = title;
            this.dialogType = dialogType;
            this.errorCode = errorCode;
            this.source = source;
        }
    }

    private ErrorDialogDisplayer() {
    }

    /**
     * Shows the dialog and waits for the answer.
     * @return true if the user confirmed (for WIRELESS_REQUIRED: chose to connect)
     */
    public static boolean display(ErrorDialogDisplayerPojo pojo) {
        // The key comes from the lowercased type name, e.g. WIRELESS_REQUIRED gives
        // "dialog.error.readnow.wireless_required", to which ".message" and ".title" are appended.
        String key = KEY_PREFIX + pojo.dialogType.name().toLowerCase();
        // A missing message falls back to the type name itself.
        String message = getString(key + ".message", pojo.dialogType.name());
        // A title in the pojo wins; otherwise the resource title is used, or an empty string when
        // it is missing.
        String title = pojo.title != null ? pojo.title : getString(key + ".title", "");
        LOG.warning("Read now failed: " + pojo.dialogType + " asin=" + pojo.asin + " error=" + pojo.errorCode
                + " source=" + pojo.source);
        if (pojo.dialogType == DialogType.WIRELESS_REQUIRED) {
            // option type 1: cancel/ok
            return ConfirmationDialog.showDialog(pojo.appId, message, title, 1) == ConfirmationDialog.OK;
        }
        // The answer of this dialog is not used, and the method returns false.
        ConfirmationDialog.showDialog(pojo.appId, message, title, 0);
        return false;
    }

    /**
     * The bundle is looked up on each call; a missing bundle and a missing key both throw
     * MissingResourceException, which gives the fallback.
     */
    private static String getString(String key, String fallback) {
        try {
            return ResourceBundle.getBundle(BUNDLE).getString(key);
        } catch (MissingResourceException e) {
            return fallback;
        }
    }
}
