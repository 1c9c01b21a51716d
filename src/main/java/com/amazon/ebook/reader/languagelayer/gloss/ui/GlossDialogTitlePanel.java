package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Title row with the term and part-of-speech labels on the left and the header button on the east
 * edge.
 */
public class GlossDialogTitlePanel extends JPanel {

	/**
	 * The name of the resource bundle to characterize all dialog attributes.
	 */
	private static final String dialogResourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.DialogResources"; //$NON-NLS-1$

	private final JButton closeButton;
	private final JLabel termLabel;
	private final JLabel posLabel;

	/**
	 * Constructs a new dialog title panel.
	 *
	 * @param closeAction
	 *            the action of the header button
	 */
	public GlossDialogTitlePanel(Action closeAction) {
		super(new BorderLayout());

		ResourceBundle bundle = ResourceBundle.getBundle(dialogResourceBundleName);
		// This is the button that opens other meanings, stored as closeButton. What it does
		// depends entirely on the action passed in.
		closeButton = GlossDialogUtil.createOtherMeaningsButton(closeAction);

		termLabel = GlossDialogUtil.createLabel("", //$NON-NLS-1$
		        "TermLabel", //$NON-NLS-1$
		        (Font) bundle.getObject("title.term.font"), //$NON-NLS-1$
		        null // no border
		);
		posLabel = GlossDialogUtil.createLabel("", //$NON-NLS-1$
		        "POSLabel", //$NON-NLS-1$
		        (Font) bundle.getObject("title.pos.font"), //$NON-NLS-1$
		        (Border) bundle.getObject("title.pos.border")); //$NON-NLS-1$

		final JPanel labels = new JPanel();
		labels.setLayout(new BoxLayout(labels, BoxLayout.X_AXIS));
		labels.add(termLabel);
		labels.add(posLabel);

		// Nothing has been laid out yet, so labels.getWidth() is 0 and the preferred size below
		// fixes only the height. The center region of BorderLayout still gets the remaining width.
		add(labels, BorderLayout.CENTER);
		// The title row height comes from the dialog resources.
		labels.setPreferredSize(new Dimension(labels.getWidth(),
		        ((Integer) bundle.getObject("dialog.header.height")).intValue())); //$NON-NLS-1$

		add(closeButton, BorderLayout.EAST);
	}

	/**
	 * Changes the values displayed in the title based on the specified gloss sense.
	 *
	 * @param sense
	 *            the gloss word sense to show in the title
	 */
	public void setSense(GlossWordSense sense) {
		ResourceBundle bundle = ResourceBundle.getBundle(dialogResourceBundleName);

		// sense must not be null. The term label shows the note, and the second label shows the
		// example through title.pos.pattern, or an empty string when there is no example.
		this.termLabel.setText(sense.getNote());
		this.posLabel.setText(StringUtil.isNotEmpty(sense.getExample()) ? MessageFormat.format(
		        bundle.getString("title.pos.pattern"), new Object[] { sense.getExample() }) //$NON-NLS-1$
		        : ""); //$NON-NLS-1$
	}

	/**
	 * Shows or hides the header button depending on the specified parameter.
	 *
	 * @param value
	 *            <code>true</code> if you want to show the button; <code>false</code> otherwise
	 */
	public void setCloseButtonVisible(boolean value) {
		this.closeButton.setVisible(value);
	}
}
