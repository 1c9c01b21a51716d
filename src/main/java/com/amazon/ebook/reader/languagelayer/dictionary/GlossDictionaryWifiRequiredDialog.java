/*
 * Shows a dialog whose title, bounds, text, font and border all come from the language layer's
 * resource bundle, with a close button and a connect button. The connect button calls
 * connectIfNeeded and, only if that returns true, asks the dictionary manager for the current
 * language pair's dictionary, which returns a loaded dictionary or starts a download. The dialog
 * closes in both cases.
 */
package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;
import com.amazon.kindle.apps.util.CommunicationUtils2;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.border.Border;

/**
 * GlossDictionaryWifiRequiredDialog dialog
 */
public class GlossDictionaryWifiRequiredDialog extends ReaderKDialog {

    /**
     * Constructor.
     */
    public GlossDictionaryWifiRequiredDialog(final LanguageLayerImpl languageLayer) {
        super(languageLayer.getContext().getAppId());
        KEY_WINDOWID = "GlossDictionaryWifiRequiredDialog";

        // custom settings
        ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getContext().getResourceBundleName());

        setTitle(bundle.getString("wifi.dialog.title"));
        setTitleBarEnabled(true);
        // The bundle must hold a Rectangle object under this key, or the cast throws
        // ClassCastException; the same holds for the Font and Border objects read below.
        setDialogBounds((Rectangle) bundle.getObject("wifi.dialog.bounds"));

        // add custom components
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(
                GlossDialogUtil.createTextArea(bundle
                        .getString("wifi.dialog.text"), (Font) bundle
                        .getObject("wifi.dialog.text.font"), (Border) bundle
                        .getObject("wifi.dialog.text.border")), BorderLayout.CENTER);

        // add buttons
        getCommandBar().add(getCloseAction());
        getCommandBar().add(new AbstractAction(bundle.getString("wifi.dialog.connectbutton")) {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                if (CommunicationUtils2.connectIfNeeded(true, true)) {
                    // Load dictionary
                    languageLayer.getDictionaryManager().getDictionary(languageLayer.createLanguagePair());
                }
                // Runs whether or not the connection succeeded, so a failed connect just dismisses
                // the dialog.
                closeDialog();
            }
        });
    }
}
