/*
 * Builds the dialog that the paused-download footer action opens, taking all text, bounds, font
 * and border from the context's dialog resource bundle. Beside the close action it adds a retry
 * button that restarts the dictionary download for the layer's current language pair and then
 * closes the dialog.
 */
package com.amazon.ebook.reader.languagelayer.dictionary;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.border.Border;

public class GlossDictionaryDownloadPausedDialog extends ReaderKDialog {

    public GlossDictionaryDownloadPausedDialog(final LanguageLayerImpl languageLayer) {
        super(languageLayer.getContext().getAppId());

        KEY_WINDOWID = "GlossDictionaryDownloadPausedDialog";
        
        ResourceBundle resource = ResourceBundle.getBundle(languageLayer.getContext().getDialogBundleName());

        setTitle(resource.getString("downloadpaused.dialog.title"));
        setTitleBarEnabled(true);

        // The bundle entries must be a Rectangle, Font and Border; a wrong type there throws
        // ClassCastException during construction.
        setDialogBounds((Rectangle)resource.getObject("downloadpaused.dialog.bounds"));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(
                GlossDialogUtil.createTextPanel(
                        resource.getString("downloadpaused.dialog.text"),
                        (Font)resource.getObject("downloadpaused.dialog.text.font"),
                        (Border)resource.getObject("downloadpaused.dialog.text.border")));

        getCommandBar().add(getCloseAction());
        getCommandBar().add(new AbstractAction(resource.getString("downloadpaused.dialog.retrybutton")) {
            public void actionPerformed(ActionEvent e) {
                // Unlike the airplane-mode dialog, retry changes no device setting; it only
                // restarts the download, and the pair is looked up at click time.
                languageLayer.getDownloadController().startDownload(languageLayer.getLanguagePair());
                closeDialog();
            }
        });
    }

}
