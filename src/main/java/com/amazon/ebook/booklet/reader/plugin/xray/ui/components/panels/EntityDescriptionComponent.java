/*
 * Shows an entity's icon beside its description text, clipped to a resource-defined line count, in
 * a fixed-height horizontal row. The row may also show a button that opens the expanded
 * description dialog. The constructor builds the icon panel first because its preferred width is
 * subtracted from the dialog width to get the text width. The button runs a ShowMoreAction that
 * holds an EntityDescriptionDialogBuilder. That builder receives this component, so the dialog can
 * later be placed over it, and the caller's action, which it attaches to the dialog's close
 * button.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Description;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.EnhancedLabelPanel.EnhancedLabelPanelWithLink;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Font;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Description component for displaying entity description.
 */
public class EntityDescriptionComponent extends StretchyBoxPanel {
	private final Entity entity;
	private final Context context;
	private final ResourceLoader resourceLoader;
	/**
	 * Not used here directly; it is only handed to the dialog builder, which adds it as a listener
	 * on the expanded dialog's close button.
	 */
	private final Action action;

	public EntityDescriptionComponent(Context context, Entity entity, Action action) {
		// Horizontal box with a fixed height taken from the resources
		super(BoxLayout.X_AXIS, context.getResourceLoader().getOrientedInt("xray.entity.description.height"));

		this.context = context;
		this.entity = entity;
		resourceLoader = context.getResourceLoader();
		this.action = action;

		JPanel iconContainer = createIconPanel();
		// Example: a dialog width of 600, an icon panel 80 wide and a padding of 20 leave 500
		// pixels for wrapping the description text.
		int availableWidth = (int) resourceLoader.getOrientedRectangle("dialog.bounds").getWidth()
				- iconContainer.getPreferredSize().width
				- resourceLoader.getInt("xray.arrow.panel.padding");

		EnhancedLabelPanelWithLink descriptionPanel = createDescriptionPanel(availableWidth);

		add(iconContainer);
		add(descriptionPanel);

		AccessibleUtils.addAccessDataEntry(this, "accessible", false);
		setName("Entity_Description_Component");
	}

	/**
	 * Create icon panel.
	 *
	 * @return icon panel
	 */
	private JPanel createIconPanel() {
		JPanel iconContainer = new JPanel();
		// A vertical box whose trailing glue takes the spare height, so the icon sits at the top
		// of its column.
		iconContainer.setLayout(new BoxLayout(iconContainer, BoxLayout.Y_AXIS));
		iconContainer.add(new JLabel(context.getIconProvider().getEntityIcon(entity, true)));
		iconContainer.setBorder(resourceLoader.getBorder("xray.entity.description.icon.border"));
		// Alignment 0 places the column at the left edge when it is laid out.
		iconContainer.setAlignmentX(0);
		iconContainer.add(Box.createVerticalGlue());

		return iconContainer;
	}

	private EnhancedLabelPanelWithLink createDescriptionPanel(int availableWidth) {
		Font textFont = resourceLoader.getFont("xray.child.description.font");
		final int maxLines = resourceLoader.getOrientedInt("xray.entity.description.max.lines");
		EnhancedLabelPanelWithLink descriptionPanel = new EnhancedLabelPanelWithLink(context, textFont, maxLines);
		descriptionPanel.setBorder(resourceLoader.getOrientedBorder("xray.entity.description.text.border"));

		Description description = entity.description;
		// The flag is true when the description has a source label or a license label; when both
		// are empty it is false.
		boolean showMoreButton = !StringUtil.isEmpty(description.label)
				|| !StringUtil.isEmpty(description.licenseLabel);
		// The button and its dialog builder are created even when the flag is false.
		descriptionPanel.setShowMoreButton(createShowMoreButton(), showMoreButton);

		// The reader SDK's language tag becomes the Locale passed along with the text.
		Locale language = LanguageTag.toLocale(Xray.readerSdk.getLanguage());
		descriptionPanel.setText(description.text, availableWidth, description.fromBook, language);

		return descriptionPanel;
	}

	/**
	 * Creates the button to show more entity description.
	 * @return The button to show more entity description.
	 */
	JButton createShowMoreButton() {
		// Passing this component lets the builder take its screen location and width when the
		// dialog is built.
		EntityDescriptionDialogBuilder descriptionDialogBuilder = new EntityDescriptionDialogBuilder(this, action, context, entity);
		final ShowMoreAction showMoreAction = new ShowMoreAction(context, entity, descriptionDialogBuilder);

		JButton showMoreButton = new JButton(showMoreAction);
		showMoreButton.setFont(resourceLoader.getFont("xray.child.description.font.bold"));
		showMoreButton.setText(resourceLoader.getString("xray.more.description.button.text"));
		showMoreButton.setIcon(context.getIconProvider().getShowMoreIcon(false));
		showMoreButton.setPressedIcon(context.getIconProvider().getShowMoreIcon(true));
		// The text comes before the icon, and the pair is pushed to the button's right edge.
		showMoreButton.setHorizontalAlignment(SwingConstants.RIGHT);
		showMoreButton.setHorizontalTextPosition(SwingConstants.LEADING);
		showMoreButton.setIconTextGap(resourceLoader.getInt("xray.text.icon.gap"));
		// Only bottom padding is added; the other three sides are zero.
		showMoreButton.setBorder(
				BorderFactory.createEmptyBorder(	0,													0,
					resourceLoader.getOrientedInt("xray.more.description.button.bottom.padding"),	0));
		// Sized to its preferred size immediately, so it has real dimensions before any layout
		// pass runs.
		showMoreButton.setSize(showMoreButton.getPreferredSize());
		showMoreButton.setName("Entity_Description_Show_More");

		return showMoreButton;
	}
}
