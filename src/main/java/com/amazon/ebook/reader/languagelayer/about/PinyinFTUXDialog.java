/*
 * Builds the Pinyin first-use dialog: title, size, a single command button and an FTUXPanel filled
 * from the Pinyin resource bundle. The launch mode drives three choices: the dialog bounds, the
 * button label and whether the panel shows the enable paragraph. The enable label is used only in
 * reader mode while the feature is off. In reader mode the button enables the feature before
 * closing, and postDialog records that the dialog was shown.
 */
package com.amazon.ebook.reader.languagelayer.about;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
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

public class PinyinFTUXDialog extends ReaderKDialog {

	private static final String BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.PinyinFTUXResources";
	private final boolean readerMode;
	private final LanguageLayerImpl languageLayer;
	private final JButton closeButton;
	private final FTUXPanel ftuxPanel;

	public PinyinFTUXDialog(final LanguageLayerImpl languageLayer, String title, final boolean readerMode) {
		super(title);
		this.languageLayer = languageLayer;
		this.readerMode = readerMode;
		// window id
		KEY_WINDOWID = "PinyinDialog";
		// assign the lab126 test id for close button
		getCloseAction().putValue("lab126TestID", "PinyinDialogCloseButton");
		ResourceBundle rb = ResourceBundle.getBundle(BUNDLE_NAME);
		setTitle(rb.getString("dialog.title"));
		setName("PinyinDialog");
		AccessibleUtils.addAccessDataEntry(this.getTitlePanel(), "isASRSupported", Boolean.FALSE);
		setTitleBarEnabled(true);
		// bounds depend on whether the dialog is launched from the reader
		setDialogBounds((Dimension) (readerMode ? rb.getObject("dialog.bounds.reader") : rb.getObject("dialog.bounds")));
		setCommandBarPosition(2);
		// button label depends on the launch mode and whether the feature is enabled
		String buttonLabel = readerMode && !languageLayer.isEnabled() ?
				rb.getString("button.label") : rb.getString("dialog.close.text");
		closeButton = getCommandBar().add(new AbstractAction(buttonLabel) {
			public void actionPerformed(ActionEvent ae) {
				// In reader mode the button turns the feature on, even when it is already on.
				// isEnabled is checked right after, and a metric is recorded when enabling did not
				// take effect.
				if (readerMode) {
					languageLayer.setEnabled(true);
					if (!languageLayer.isEnabled()) {
						languageLayer.getMetrics().recordEnableFailed();
					}
				}
				// The dialog closes in every mode, whether or not enabling worked.
				closeDialog();
			}
		});
		closeButton.setName("WordWiseFTUXTurnWordWiseOnButton");
		AccessibleUtils.addAccessDataEntry(closeButton, "accessible", Boolean.FALSE);
		JPanel contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.setBorder((Border) rb.getObject("dialog.border"));
		// A null default language means FTUXPanel never adds radio buttons. readerMode decides
		// whether the enable paragraph is shown, and that paragraph is formatted with the enabled
		// state at construction.
		ftuxPanel = new FTUXPanel(languageLayer, (GlossWidgetElement) rb.getObject("widget.element.dnt"), readerMode,
				null,
				new KLLPanelText(rb.getString("header.pattern"), rb.getString("explanation.text"), rb
						.getString("how_to_use.text"), MessageFormat.format(rb.getString("enable.text.pattern"),
						new Object[] { new Boolean(languageLayer.isEnabled()) })));
		contentPane.add(ftuxPanel);
	}

	public void postDialog() {
		super.postDialog();
		// Records the launch mode and the enabled state after posting, with no language.
		languageLayer.getMetrics().recordFtuxShown(readerMode, languageLayer.isEnabled(), null);
	}
}
