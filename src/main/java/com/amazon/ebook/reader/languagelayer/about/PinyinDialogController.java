/*
 * Holds a single controller per process that opens at most one Pinyin first-use dialog at a time
 * and clears the Pinyin flags on reset. The dialog field marks an open dialog: showDialog returns
 * early while it is set, and the close listener clears it, records a metric and runs the caller's
 * onClose.
 */
package com.amazon.ebook.reader.languagelayer.about;

import com.amazon.ebook.reader.languagelayer.PinyinImpl;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;

public class PinyinDialogController implements KLLDialogController {

	private final PinyinImpl pinyin;
	private PinyinFTUXDialog dialog;
	private static PinyinDialogController instance;

	private PinyinDialogController(PinyinImpl pinyin) {
		this.pinyin = pinyin;
	}

	public static synchronized PinyinDialogController getInstance(PinyinImpl pinyin) {
		// Created on the first call only; later calls return that instance and ignore their
		// argument.
		if (instance == null) {
			instance = new PinyinDialogController(pinyin);
		}
		return instance;
	}

	@Override
	public synchronized void showDialog(String dialogTitle, final boolean readerMode, final Action onClose) {
		if (dialog != null) {
			return;
		}
		dialog = new PinyinFTUXDialog(pinyin, dialogTitle, readerMode);
		dialog.getFrame().addWindowListener(new WindowAdapter() {
			// Only a dialog opened in reader mode marks the first-use dialog as seen.
			public void windowOpened(WindowEvent windowEvent) {
				// first launch of the FTUX in the reader
				if (readerMode) {
					// mark that the user has seen the FTUX
					pinyin.setNhSet(true);
				}
			}

			public void windowClosed(WindowEvent windowEvent) {
				// Cleared first, so the next showDialog can open a new dialog.
				dialog = null;
				pinyin.getPinyinMetrics().recordFtuxClosed(readerMode, pinyin.isEnabled());
				if (onClose != null) {
					// onClose receives a null event.
					onClose.actionPerformed(null);
				}
			}
		});
		dialog.postDialog();
	}

	@Override
	public void resetSettings() {
		pinyin.setNhSet(false);
		pinyin.setSecondaryFlag(false);
	}
}
