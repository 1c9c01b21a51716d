/*
 * Builds the dialog that the airplane-mode footer action opens, with its title, bounds, text, font
 * and border all read from the context's dialog resource bundle. Beside the close action it adds
 * one button that turns airplane mode off, restarts the dictionary download and then closes
 * itself.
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

public class GlossDictionaryAirplaneModeDialog extends ReaderKDialog {

    public GlossDictionaryAirplaneModeDialog(final LanguageLayerImpl languageLayer) {
        super(languageLayer.getContext().getAppId());

        KEY_WINDOWID = "GlossDictionaryAirplaneModeDialog";
        
        ResourceBundle resource = ResourceBundle.getBundle(languageLayer.getContext().getDialogBundleName());

        setTitle(resource.getString("airplanemode.dialog.title"));
        setTitleBarEnabled(true);

        // The bounds, font and border entries must hold a Rectangle, Font and Border; any other
        // type in the bundle throws ClassCastException here and the dialog is never built.
        setDialogBounds((Rectangle)resource.getObject("airplanemode.dialog.bounds"));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(
                GlossDialogUtil.createTextPanel(
                        resource.getString("airplanemode.dialog.text"),
                        (Font)resource.getObject("airplanemode.dialog.text.font"),
                        (Border)resource.getObject("airplanemode.dialog.text.border")));

        getCommandBar().add(getCloseAction());
        getCommandBar().add(new AbstractAction(resource.getString("airplanemode.dialog.offbutton")) {
            public void actionPerformed(ActionEvent e) {
                // Airplane mode is switched off with the click event before the download is
                // restarted. The language pair is read when the button is clicked, not when the
                // dialog is built.
                languageLayer.getContext().disableAirplaneMode(e);
                languageLayer.getDownloadController().startDownload(languageLayer.getLanguagePair());
                closeDialog();
            }
        });
    }

}
