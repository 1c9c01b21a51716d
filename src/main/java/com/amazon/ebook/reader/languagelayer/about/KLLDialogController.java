/*
 * Contract for controllers that show a feature's intro dialog and reset its flags.
 */
package com.amazon.ebook.reader.languagelayer.about;

import javax.swing.Action;

public interface KLLDialogController {
    public void showDialog(String locale, boolean inReader, Action onClose);
    void resetSettings();
}
