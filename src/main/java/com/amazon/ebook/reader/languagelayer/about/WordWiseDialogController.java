/*
 * Holds a single controller that opens two dialogs for the feature, a first-use dialog and a
 * native-hints dialog, with at most one of each open at a time. Each field holds its open dialog:
 * a show call returns early while it is set, and the window-closed listener clears it, records a
 * closed metric and runs the caller's onClose with a null event. Opening either dialog in reader
 * mode sets seen flags on the feature, and resetSettings clears five stored flags.
 */
package com.amazon.ebook.reader.languagelayer.about;

import com.amazon.ebook.reader.languagelayer.WordWiseImpl;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;

public class WordWiseDialogController implements KLLDialogController {
    private final WordWiseImpl wordWise;
    private FTUXDialog ftuxDialog;
    private NativeHintsDialog nativeHintsDialog;
    private static WordWiseDialogController instance;

    protected WordWiseDialogController(WordWiseImpl wordWise) {
        this.wordWise = wordWise;
    }

    public static synchronized WordWiseDialogController getInstance(WordWiseImpl wordWise) {
        // Created on the first call only; later calls return that instance and ignore their
        // argument.
        if (instance == null) {
            instance = new WordWiseDialogController(wordWise);
        }
        return instance;
    }

    @Override
    public synchronized void showDialog(final String dialogTitle, final boolean isReaderMode, final Action onClose) {
        if (ftuxDialog != null) {
            return;
        }
        // The first-use dialog starts from the feature's current active language.
        ftuxDialog = new FTUXDialog(wordWise, dialogTitle, isReaderMode, wordWise.getActiveLanguage());
        ftuxDialog.getFrame().addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent windowEvent) {
                // first launch of the FTUX in the reader
                if (isReaderMode) {
                    // mark that the user has seen the FTUX
                    wordWise.setNhSet(true);
                    // In reader mode the first-use dialog also marks the native hints as shown,
                    // not just the first-use flag.
                    wordWise.setNativeHintsShown(true);
                }
            }

            public void windowClosed(WindowEvent windowEvent) {
                ftuxDialog = null;
                wordWise.getWordWiseMetrics().recordFtuxClosed(isReaderMode, wordWise.isEnabled());
                if (onClose != null) {
                    onClose.actionPerformed(null);
                }
            }
        });
        ftuxDialog.postDialog();
    }

    public synchronized void showNativeHints(final boolean isReaderMode, final Action onClose) {
        if (nativeHintsDialog != null) {
            return;
        }
        nativeHintsDialog = new NativeHintsDialog(wordWise);
        nativeHintsDialog.getFrame().addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent windowEvent) {
                // first launch of the Native Hints in the reader
                if (isReaderMode) {
                    // mark that the user has seen the FTUX
                    wordWise.setNativeHintsShown(true);
                    // Native hints opened in reader mode also set the secondary flag.
                    wordWise.setSecondaryFlag(true);
                }
            }

            public void windowClosed(WindowEvent windowEvent) {
                // Cleared first, so showNativeHints can open the dialog again later.
                nativeHintsDialog = null;
                wordWise.getWordWiseMetrics().recordNativeHintsClosed(wordWise.isEnabled());
                if (onClose != null) {
                    onClose.actionPerformed(null);
                }
            }
        });
        nativeHintsDialog.postDialog();
    }

    public void disableWordWise() {
        // Only clears the native-hints-shown flag; it does not change whether the feature is
        // enabled.
        wordWise.setNativeHintsShown(false);
    }

    @Override
    public void resetSettings() {
        // Beyond the two flags the Pinyin controller clears, this also clears the low-confidence,
        // hint-suppression and no-helpful-meanings flags; the native-hints-shown flag is left as
        // it is.
        wordWise.setNhSet(false);
        wordWise.setSecondaryFlag(false);
        wordWise.setLowConfidenceFtuxShown(false);
        wordWise.setHintSuppressionShown(false);
        wordWise.setNoHelpfulMeaningsShown(false);
    }

    /** Resets the first-use and native hints settings (the reset LIPC property's "ftux"/"nh" values); see resetSettings. */
    public void resetFtux() {
        resetSettings();
    }

    /** Shows the native hints dialog (after the first-run dialog was seen). */
    public void show(boolean isReaderMode, Action onClose) {
        showNativeHints(isReaderMode, onClose);
    }
}
