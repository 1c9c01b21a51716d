/*
 * Assembles the expanded description dialog that opens from an EntityDescriptionComponent. It is a
 * titled dialog whose content row holds the entity icon and a column with the description text, an
 * optional link bar and a "less" button. buildDialog first configures the dialog and its truncated
 * title. It then derives the text height and width from resources and builds the details column.
 * Last, it sizes the dialog to that column's preferred height and places it over the originating
 * component. The "less" button runs the dialog's own close action; the caller's action is only
 * added as a listener on the close button.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.EnhancedLabelPanel.EnhancedLabelPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.linkbar.LinkBar;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Builder used to create the entity description dialog.
 */
class EntityDescriptionDialogBuilder {
	/**
	 * Used only in computeDialogBounds, for the dialog's screen position and width.
	 */
	private EntityDescriptionComponent component;
	private Action action;
	private Context context;
	private Entity entity;
	private ResourceLoader resourceLoader;

	EntityDescriptionDialogBuilder(EntityDescriptionComponent component, Action action, Context context, Entity entity) {
		this.component = component;
		this.action = action;
		this.context = context;
		this.entity = entity;
		resourceLoader = this.context.getResourceLoader();
	}

	/**
	 * Builds and creates the entity description dialog.
	 */
	ReaderKDialog buildDialog() {
		ReaderKDialog dialog = new EntityDescriptionMoreDialog(context, entity);
		// Auto-centering and auto borders are off because explicit bounds and an outer border are
		// set below.
		dialog.setAutoCenteredEnabled(false);
		dialog.setTitleBarEnabled(true);
		dialog.setAutoBordersEnabled(false);
		dialog.setBorder(resourceLoader.getBorder("xray.entitiy.description.dialog.border.outer"));

		Rectangle dialogBounds = resourceLoader.getOrientedRectangle("dialog.bounds");
		// Two close-button widths are removed because the back button in
		// EntityDescriptionMoreDialog takes the close button's preferred size. Example: 600 - 2*50
		// - 8 = 492 pixels for the title.
		int titleWidth = dialogBounds.width - dialog.getCloseButton().getPreferredSize().width * 2
				- resourceLoader.getInt("xray.margin.tiny");
		Font filterFont = resourceLoader.getFont("xray.title.font");
		// The entity label is shortened to fit that width, measured with the title font's metrics
		// from the title panel.
		dialog.setTitle(StringUtil.truncateToWidth(dialog.getTitlePanel().getFontMetrics(filterFont), entity.label,
				titleWidth));

		// The close button keeps its own close behavior; the caller's action also fires when it is
		// pressed.
		dialog.getCloseButton().addActionListener(action);

		JPanel rightPanel = dialog.getContentPane();
		rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.X_AXIS));
		rightPanel.setBorder(BorderFactory.createEmptyBorder());

		JPanel iconPanel = createIconPanel();
		rightPanel.add(iconPanel);

		// Example: a maximum height of 400 with a medium margin of 16 gives 400 - 32 = 368 for the
		// details column.
		int height = resourceLoader.getOrientedInt("xray.entity.description.max.height")
				- 2 * resourceLoader.getInt("xray.margin.medium");
		// Same width formula as EntityDescriptionComponent, so the expanded text wraps at the same
		// width as the collapsed text.
		int textWidth = (int) resourceLoader.getOrientedRectangle("dialog.bounds").getWidth()
				- iconPanel.getPreferredSize().width
				- resourceLoader.getInt("xray.arrow.panel.padding");

		JPanel detailedComponent = createDetailsPanel(height, textWidth, dialog.getCloseAction());
		detailedComponent.setBorder(resourceLoader.getBorder("xray.entity.description.dialog.border"));
		rightPanel.add(detailedComponent);
		// Bounds are computed only after the details panel is added, because its preferred height
		// sets the dialog's height.
		dialog.setDialogBounds(computeDialogBounds(dialog, detailedComponent));

		dialog.setName("Entity_Description_More_Dialog");
		return dialog;
	}

	/**
	 * Creates the right side of the dialog that contains the description details and the link
	 * panels as well as the show less button.
	 *
	 * @param height vertical space taken to draw the details
	 * @param width available width to draw the text
	 * @param action for controlling the close button
	 * @return Panel that contains the description details on top, followed by the link bar and
	 *         the show less button
	 */
	private JPanel createDetailsPanel(int height, int width, Action action) {
		LinkBar linkBar = new LinkBar(context, entity, "XrayEntityDescription");

		JButton lessButton = createLessButton(action);
		JPanel buttonPanel = createButtonRow(lessButton);
		// The text gets the remaining height. Example: 368 - 40 (link bar) - 30 (less button) =
		// 298. The link bar's height is subtracted even when the bar is empty and not added.
		JPanel textPanel = createTextPanel(
				height - linkBar.getPreferredSize().height - lessButton.getPreferredSize().height,
				width);

		JPanel linkPanelsContainer = new JPanel();
		linkPanelsContainer.setLayout(new BoxLayout(linkPanelsContainer, BoxLayout.Y_AXIS));
		linkPanelsContainer.add(textPanel);
		// The link bar is added only when it has entries.
		if (!linkBar.isEmpty()) {
			linkPanelsContainer.add(linkBar);
		}
		linkPanelsContainer.add(buttonPanel);
		// The trailing glue takes any extra height, so the rows stay packed at the top.
		linkPanelsContainer.add(Box.createVerticalGlue());

		return linkPanelsContainer;
	}

	private JButton createLessButton(Action action) {
		JButton lessButton = new JButton();
		// Closes the dialog through the dialog's close action, not the caller's action.
		lessButton.setAction(action);
		lessButton.setText(resourceLoader.getString("xray.less.description.button.text"));
		lessButton.setIcon(context.getIconProvider().getShowLessIcon(false));
		lessButton.setPressedIcon(context.getIconProvider().getShowLessIcon(true));
		lessButton.setFont(resourceLoader.getFont("xray.child.description.font.bold"));
		lessButton.setHorizontalAlignment(SwingConstants.RIGHT);
		lessButton.setHorizontalTextPosition(SwingConstants.LEADING);
		lessButton.setIconTextGap(resourceLoader.getInt("xray.text.icon.gap"));
		lessButton.setName("Entity_Description_Show_Less");

		int padding = resourceLoader.getInt("xray.margin.small");
		lessButton.setBorder(BorderFactory.createEmptyBorder(padding, 0, padding, 0));

		return lessButton;
	}

	/**
	 * Creates the bottom most row holding the less button, followed by horizontal glue.
	 *
	 * @param lessButton the button to place in the row
	 * @return Panel that is added to the bottom of all text
	 */
	private JPanel createButtonRow(JButton lessButton) {
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(lessButton);
		// The glue takes the remaining width and keeps the button at the row's start.
		buttonPanel.add(Box.createHorizontalGlue());

		return buttonPanel;
	}

	private JPanel createTextPanel(int height, int width) {
		// Padding added below the description text
		int padding = resourceLoader.getInt("xray.more.description.text.bottom.padding");
		Font font = resourceLoader.getFont("xray.child.description.font");
		int available = height - padding;
		// Integer division rounds down to whole lines. Example: (298 - 10) / 24 = 12 lines. When
		// the available height is less than one line, the count is 0.
		int maxLineCount = available / new JLabel().getFontMetrics(font).getHeight();
		EnhancedLabelPanel descriptionPanel = new EnhancedLabelPanel(context, font, maxLineCount);
		descriptionPanel.setText(entity.description.text, width, entity.description.fromBook, true);
		descriptionPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, padding, 0));

		// The wrapper has the description panel's preferred height and an unbounded preferred
		// width (see StretchyBoxPanel).
		StretchyBoxPanel textPanel = new StretchyBoxPanel(BoxLayout.X_AXIS,
				descriptionPanel.getPreferredSize().height);

		textPanel.add(descriptionPanel);
		textPanel.setName("Entity_Description_Text");

		// The wrapper carries the description's accessible text as its label.
		ReaderAccessibilityUtils.setAccessibleInfo(textPanel, true, "label", descriptionPanel.getAccessibleText(), null);

		return textPanel;
	}

	private JPanel createIconPanel() {
		JPanel iconContainer = new JPanel();
		iconContainer.setLayout(new BoxLayout(iconContainer, BoxLayout.Y_AXIS));
		iconContainer.add(new JLabel(context.getIconProvider().getEntityIcon(entity, true)));
		iconContainer.setBorder(resourceLoader.getBorder("xray.entity.description.icon.border"));
		iconContainer.setAlignmentX(0);
		iconContainer.add(Box.createVerticalGlue());

		return iconContainer;
	}

	/**
	 * The dialog's top sits one title-bar height above the component, so the content area starts
	 * where the component starts. Example: component at y 200 with a 50-pixel title gives y 150.
	 * getLocationOnScreen throws if the component is not showing.
	 */
	private Rectangle computeDialogBounds(ReaderKDialog dialog, JPanel detailComponent) {
		int titleHeight = dialog.getTitlePanel().getPreferredSize().height;
		int dialogX = component.getLocationOnScreen().x;
		int dialogY = component.getLocationOnScreen().y - titleHeight;
		int dialogWidth = (int) component.getSize().getWidth();
		int dialogHeight = detailComponent.getPreferredSize().height + titleHeight;

		return new Rectangle(dialogX, dialogY, dialogWidth, dialogHeight);
	}
}
