/*
 * Maps dictionary download status codes to a footer action on the language layer context, and
 * opens the matching dialog when a problem footer is tapped. Callers obtain the controller through
 * getInstance, which keeps one instance per LanguageLayerImpl object. Every status change builds a
 * fresh footer from the footer bundle. The four problem states share the paused label and differ
 * only in what their tap opens.
 */
package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.sdk.action.LanguageLayerFooterAction;
import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.difficultycontrol.DifficultyControlController;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.Action;

public class GlossDictionaryDownloadProgressController {

    private static final Log LOG = Log.getLog("KLL:GlossDictionaryDownloadProgressController");

    private final LanguageLayerContext layerContext;
    private final LanguageLayerImpl languageLayer;

    /**
     * Read and replaced only inside the synchronized getInstance, so it is guarded by the class
     * lock.
     */
    private static GlossDictionaryDownloadProgressController instance = null;

    private GlossDictionaryDownloadProgressController(LanguageLayerImpl languageLayer) {
        this.languageLayer = languageLayer;
        layerContext = languageLayer.getContext();
    }

    public static synchronized GlossDictionaryDownloadProgressController getInstance(LanguageLayerImpl languageLayer) {
        // This is an identity test, not equals. Passing layer A twice reuses the instance; A then
        // B builds a new one, and B then A builds yet another.
        if (instance == null || languageLayer != instance.languageLayer) {
            instance = new GlossDictionaryDownloadProgressController(languageLayer);
        }
        return instance;
    }

    /**
     * Shows the footer matching a dictionary download status
     *
     * @param status the dictionary download status: -4 wifi required, -3 airplane mode, -2 low memory,
     *               -1 paused, 0 downloading, 1 complete
     */
    public void onStatusChanged(int status) {
        // Codes outside -4 to 1 fall through to default and leave the current footer unchanged.
        switch (status) {
        case -4:
            showWifiRequiredFooter();
            break;
        case -3:
            showAirplaneModeFooter();
            break;
        case -2:
            showLowMemoryFooter();
            break;
        case -1:
            showDownloadPausedFooter();
            break;
        case 0:
            showDownloadingFooter();
            break;
        case 1:
            showDownloadCompleteFooter();
            break;
        default:
            break;
        };
    }

    private void showDownloadCompleteFooter() {
        ResourceBundle res = ResourceBundle.getBundle(layerContext.getFooterBundleName());
        // This is the only footer that is not grayed out, and its tap opens the difficulty control
        // dialog instead of a download dialog.
        layerContext.setFooterAction(new LanguageLayerFooterAction(res.getString("layer.footer.label")) {
            public void actionPerformed(ActionEvent e) {
                DifficultyControlController.getInstance(languageLayer).showDialog();
            }
        }, true);
    }

    private void showLowMemoryFooter() {
        ResourceBundle res = ResourceBundle.getBundle(layerContext.getFooterBundleName());
        layerContext.setFooterAction(createLowMemoryAction(res.getString("layer.footer.paused.label")), true);
    }

    private void showDownloadPausedFooter() {
        ResourceBundle res = ResourceBundle.getBundle(layerContext.getFooterBundleName());
        layerContext.setFooterAction(createPausedAction(res.getString("layer.footer.paused.label")), true);
    }

    private void showAirplaneModeFooter() {
        ResourceBundle res = ResourceBundle.getBundle(layerContext.getFooterBundleName());
        layerContext.setFooterAction(createAirplaneModeAction(res.getString("layer.footer.paused.label")), true);
    }

    private void showWifiRequiredFooter() {
        ResourceBundle res = ResourceBundle.getBundle(layerContext.getFooterBundleName());
        layerContext.setFooterAction(createWifiRequiredAction(res.getString("layer.footer.paused.label")), true);
    }

    private void showDownloadingFooter() {
        ResourceBundle res = ResourceBundle.getBundle(layerContext.getFooterBundleName());
        // This is the only footer whose text is formatted. Argument {0} of the pattern is the
        // child-profile flag boxed as a Boolean.
        String message = MessageFormat.format(res.getString("layer.footer.downloading.pattern"),
                new Object[] { new Boolean(layerContext.isChildProfile()) });
        layerContext.setFooterAction(createDownloadingAction(message), true);
    }

    private Action createDownloadingAction(final String message) {
        return new LanguageLayerFooterAction(message) {
            {
                // The instance initializer runs right after the super constructor, so the action
                // is already marked gray when it is returned.
                putValue("gray_font", Boolean.TRUE);
            }

            // A tap on this footer has no effect; only the label is shown.
            public void actionPerformed(ActionEvent e) {
                // do nothing; this is a static message
            }
        };
    }

    private Action createLowMemoryAction(final String message) {
        return new LanguageLayerFooterAction(message) {
                    {
                        putValue("gray_font", Boolean.TRUE);
                    }

                    public void actionPerformed(ActionEvent e) {
                        // Low memory is the one problem state that opens the library
                        // ConfirmationDialog instead of a custom dialog class.
                        showLowMemoryDialog();
                    }
                };
    }

    private void showLowMemoryDialog() {
        ResourceBundle resource = ResourceBundle.getBundle(languageLayer.getContext().getDialogBundleName());
        // Text and title come from the dialog bundle through the layer's current context, not the
        // stored layerContext field.
        ConfirmationDialog.showDialog(languageLayer.getContext().getAppId(),
                resource.getString("lowmemory.dialog.text"),
                resource.getString("lowmemory.dialog.title"),
                4);
    }

    private Action createPausedAction(final String message) {
        return new LanguageLayerFooterAction(message) {
            {
                putValue("gray_font", Boolean.TRUE);
            }

            public void actionPerformed(ActionEvent e) {
                // Each tap builds a new dialog object, so repeated taps each post another dialog.
                showDownloadPausedDialog();
            }
        };
    }

    private void showDownloadPausedDialog() {
        (new GlossDictionaryDownloadPausedDialog(languageLayer)).postDialog();
    }

    private Action createAirplaneModeAction(final String message) {
        return new LanguageLayerFooterAction(message) {
            {
                putValue("gray_font", Boolean.TRUE);
            }

            public void actionPerformed(ActionEvent e) {
                // The airplane-mode dialog lets the user switch airplane mode off and restart the
                // download from the dialog itself.
                showAirplaneModeDialog();
            }
        };
    }

    private void showAirplaneModeDialog() {
        (new GlossDictionaryAirplaneModeDialog(languageLayer)).postDialog();
    }

    private Action createWifiRequiredAction(final String message) {
        return new LanguageLayerFooterAction(message) {
            {
                putValue("gray_font", Boolean.TRUE);
            }

            public void actionPerformed(ActionEvent e) {
                // The wifi-required footer follows the same pattern: it is grayed out and opens
                // its own dialog when tapped.
                showWifiRequiredDialog();
            }
        };
    }

    /**
     * A new dialog is constructed and posted on every call, and no reference to it is kept.
     */
    private void showWifiRequiredDialog() {
        (new GlossDictionaryWifiRequiredDialog(languageLayer)).postDialog();
    }

}
