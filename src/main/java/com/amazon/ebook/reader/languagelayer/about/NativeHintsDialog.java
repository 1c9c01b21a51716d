/*
 * Builds the native-hints dialog for the feature: an FTUXPanel with language radio buttons and a
 * command button that turns the feature on in the chosen language. The panel's default language is
 * the feature's active language and the enable paragraph is always shown, so radio buttons appear
 * whenever more than one language is available. A click records metrics, then either just closes
 * or sets the language, enables the feature and closes. postDialog records that the dialog was
 * shown.
 */
package com.amazon.ebook.reader.languagelayer.about;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class NativeHintsDialog extends ReaderKDialog {

	private static final String BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.NativeHintsResources";
	private final WordWiseImpl wordWise;
	private final JButton actionButton;
	private final FTUXPanel ftuxPanel;

	public NativeHintsDialog(WordWiseImpl ww) {
		super(ww.getContext().getAppId());
		this.wordWise = ww;
		// window id
		KEY_WINDOWID = "NativeHintsDialog";
		// assign the lab126 test id for close button
		getCloseAction().putValue("lab126TestID", "WordWiseNHDialogCloseButton");
		ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
		setTitle(rb.getString("dialog.title"));
		setName("WordWiseNHDialog");
		AccessibleUtils.addAccessDataEntry(this.getTitlePanel(), "isASRSupported", Boolean.FALSE);
		setTitleBarEnabled(true);
		setDialogBounds((Dimension) rb.getObject("dialog.bounds"));
		setCommandBarPosition(2);
		// set up the button
		actionButton = getCommandBar().add(new AbstractAction(rb.getString("button.label")) {

			public void actionPerformed(ActionEvent ae) {
				// get state for metrics
				String targetLanguage = ftuxPanel.getSelectedLanguage();
				// Records the enabled state as it was before this click changes it.
				wordWise.getWordWiseMetrics().recordNativeHintsAction(wordWise.isEnabled(), targetLanguage);
				// Selected language is the same as what's currently enabled
				if (wordWise.isEnabled() && (targetLanguage.equals(wordWise.getTargetLanguage()))) {
					closeDialog();
				} else {
					// WW is not on
					if (!wordWise.isEnabled()) {
						// Counted only when the feature was off, so a language switch on an
						// enabled feature is not counted as an enable.
						wordWise.getWordWiseMetrics().recordEnabledFromNativeHints();
					}
					wordWise.setTargetLanguage(targetLanguage);
					wordWise.setEnabled(true);
					// turn on WW, and change language if necessary
					closeDialog();
				}
			}
		});
		actionButton.setName("WordWiseFTUXTurnWordWiseOnButton");
		AccessibleUtils.addAccessDataEntry(actionButton, "accessible", Boolean.FALSE);

		// content panel
		JPanel contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.setBorder((Border) rb.getObject("dialog.border"));
		// The header and explanation patterns each get the alternate-wording flag as their single
		// argument, and the enable pattern gets the enabled state at construction time.
		ftuxPanel = new FTUXPanel(ww, (GlossWidgetElement) rb.getObject("widget.element.dnt"), true,
				ww.getActiveLanguage(),
				new KLLPanelText(MessageFormat.format(rb.getString("header.pattern"), new Object[] { new Boolean(
						ww.getContext().isAlternateWording()) }), MessageFormat.format(rb.getString("explanation.text"),
						new Object[] { new Boolean(ww.getContext().isAlternateWording()) }), rb.getString("how_to_use.text"),
						MessageFormat.format(rb.getString("enable.text.pattern"), new Object[] { new Boolean(ww
								.isEnabled()) })));
		contentPane.add(ftuxPanel);
	}

	public void postDialog() {
		super.postDialog();
		// Recorded after the superclass has posted the dialog, with the enabled state at that
		// moment.
		wordWise.getWordWiseMetrics().recordNativeHintsShown(wordWise.isEnabled());
	}
}
