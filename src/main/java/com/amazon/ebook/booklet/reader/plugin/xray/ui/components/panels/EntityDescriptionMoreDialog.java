/*
 * A dismissible reader dialog for the expanded entity description. It adds a centered title and a
 * back button that closes the dialog. Its time on screen is bracketed by a reading-streams
 * context: postDialog opens "XrayEntityDescription" with metadata about the description's source,
 * and closeDialog closes that same context once the base close has run. The context is opened only
 * when the dialog is posted, so posting has to come before closing for the two calls to pair up.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.SwingConstants;

class EntityDescriptionMoreDialog extends ReaderKDialog {
	private Entity entity;
	private ResourceLoader resourceLoader;

	EntityDescriptionMoreDialog(Context context, Entity entity) {
		super(context.getAppId(), "dismissible");
		this.entity = entity;
		resourceLoader = context.getResourceLoader();

		AccessibleUtils.addAccessDataEntry(this, "accessible", false);
	}

	@Override
	protected void createTitle() {
		// The base call runs first so that titleLabel and titlePanel exist before they are
		// restyled.
		super.createTitle();

		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);

		titlePanel.setBorder(DialogUtils.createTitleBorder());

		// The back button gets the close button's preferred size, so both ends of the title bar
		// are equally wide and the centered title stays centered.
		JButton backButton = createBackButton(getCloseButton().getPreferredSize());
		titlePanel.add(backButton, BorderLayout.WEST);

		styleBackButton(backButton);
	}

	private void styleBackButton(JButton backButton) {
		AccessibleUtils.addAccessDataEntry(backButton, "aria-pressed", true);
		backButton.setFont(resourceLoader.getFont("filter.font.selected"));
		// The button is sized explicitly and repainted so the new font shows before the next
		// layout.
		backButton.setSize(backButton.getPreferredSize());
		backButton.repaint();
	}

	private JButton createBackButton(Dimension preferredSize) {
		JButton backButton = DialogUtils.createBackButton(getCloseAction());
		backButton.setPreferredSize(preferredSize);
		backButton.setMinimumSize(preferredSize);
		backButton.setMaximumSize(preferredSize);
		backButton.setName("Back_Button");

		return backButton;
	}

	@Override
	public void postDialog() {
		super.postDialog();

		// Capacity 2 matches the two entries put below.
		Map<String, Object> metadata = new HashMap<String, Object>(2);
		metadata.put("DescriptionSourceLabel", entity.description.label);
		// The text's length is recorded, not the text; a null text would throw here.
		metadata.put("DescriptionSourceTextLength", entity.description.text.length());
		ReadingStreams.openContext("XrayEntityDescription", metadata);
	}

	@Override
	public void closeDialog() {
		super.closeDialog();
		ReadingStreams.closeContext("XrayEntityDescription");
	}

	/**
	 * Matches the component name the builder gives this dialog.
	 */
	public String getWindowId() {
		return "Entity_Description_More_Dialog";
	}
}
