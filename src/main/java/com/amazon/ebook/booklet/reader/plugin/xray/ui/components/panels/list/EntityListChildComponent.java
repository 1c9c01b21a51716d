/*
 * Renders one entity as a list row. An icon column sits on the left. To its right is a title line,
 * with the label on the left and the mention count on the right, and a description limited to a
 * configured number of lines. The constructor builds the fixed layout and the tap action.
 * setEntity fills in icon, texts, widths and the accessibility label for each entity. A tap
 * records a reading-stream action, records a select-entity metric when an entity is set, stores
 * the entity id in the context parameters under XRAY_DIALOG_ENTITY_ID and refreshes the dialog.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Description;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.EnhancedLabelPanel.EnhancedLabelPanel;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Optional;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EntityListChildComponent extends ListChildComponent {
    private Entity entity;

    private JPanel iconPanel;
    private JLabel iconLabel;
    private StretchyBoxPanel titlePanel;
    private JLabel titleLabel;
    private JLabel countLabel;
    private EnhancedLabelPanel descriptionPanel;

    private JComponent contentPanel;

    /**
     * Recomputed by each setEntity call from the icon's preferred width.
     */
    private int textWidth;

    public EntityListChildComponent(Context context, int width) {
        super(context, width);
        final int smallMargin = context.getResourceLoader().getInt("xray.margin.small");
        final int mediumMargin = context.getResourceLoader().getInt("xray.margin.medium");
        final int childVerticalMargin = context.getResourceLoader().getInt("xray.child.component.vertical.margin");
        // Oriented value, so portrait and landscape can show different description line limits.
        final int maxLines = context.getResourceLoader().getOrientedInt("xray.child.component.max.lines");

        iconPanel = new JPanel();
        iconPanel.setLayout(new BoxLayout(iconPanel, BoxLayout.Y_AXIS));
        iconLabel = new JLabel();
        iconPanel.add(iconLabel);
        iconPanel.setBorder(BorderFactory.createEmptyBorder());
        iconPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        // Glue under the icon keeps it at the top when the text column is taller.
        iconPanel.add(Box.createVerticalGlue());

        titlePanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        titleLabel = new JLabel();
        titleLabel.setFont(context.getResourceLoader().getFont("xray.child.component.title.font"));
        countLabel = new JLabel();
        countLabel.setFont(context.getResourceLoader().getFont("xray.mentions.string.font"));
        titlePanel.add(titleLabel);
        // Glue pushes the count to the right edge of the title row.
        titlePanel.add(Box.createHorizontalGlue());
        titlePanel.add(countLabel);

        StretchyBoxPanel descBox = new StretchyBoxPanel(BoxLayout.X_AXIS);
        Font descriptionFont = context.getResourceLoader().getFont("xray.child.description.font");
        descriptionPanel = new EnhancedLabelPanel(context, descriptionFont, maxLines);
        descBox.add(descriptionPanel);
        descBox.setBorder(BorderFactory.createEmptyBorder(smallMargin, 0, 0, 0));
        JPanel textPanel = new JPanel();
        textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
        textPanel.add(titlePanel);
        textPanel.add(descBox);
        textPanel.add(Box.createVerticalGlue());
        textPanel.setBorder(BorderFactory.createEmptyBorder(0, mediumMargin, childVerticalMargin, smallMargin));

        contentPanel = new StretchyBoxPanel(BoxLayout.X_AXIS, width);
        contentPanel.add(iconPanel);
        contentPanel.add(textPanel);
        int leftPadding = context.getResourceLoader().getInt("entity.list.left.padding");
        contentPanel.setBorder(BorderFactory.createEmptyBorder(mediumMargin, leftPadding, 0, 0));

        AbstractAction allResultsAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ReadingStreams.recordAction("XrayTab_AllOfType", "SelectEntity");
                Optional.ofNullable(entity)
                        .ifPresent(entity -> context.getMetrics()
                                .record(XrayMetric.selectEntity()
                                        .withLabel(EntityListChildComponent.this.entity.label)
                                        .withTypeId(EntityListChildComponent.this.entity.type.id)
                                        .withType(EntityListChildComponent.this.entity.type)));
                // The id is passed as a string parameter, then the dialog is refreshed.
                context.getParameters().put("XRAY_DIALOG_ENTITY_ID", "" + EntityListChildComponent.this.entity.id);
                context.refreshDialog();
            }
        };
        ActionUtil.bindRepaintingAction(contentPanel, allResultsAction, "tap", true, true);
        add(contentPanel);
    }

    /**
     * Call order matters here. The icon is set before the widths because both widths subtract the
     * icon panel's preferred width. The count is set before the title because the title's
     * truncation width subtracts the count label's preferred width.
     */
    public void setEntity(final Entity entity, final Description expandedDescription) {
        this.entity = entity;

        iconLabel.setIcon(context.getIcons().getEntityIcon(entity, false));

        int mediumMargin = context.getResourceLoader().getInt("xray.margin.medium");

        // Dialog width minus icon, scrollbar offset and three medium margins. For 600 - 40 - 20 -
        // 3*10 both this and textWidth come to 510.
        int titleWidth = (int) context.getResourceLoader().getOrientedRectangle("dialog.bounds").getWidth()
                - iconPanel.getPreferredSize().width
                - context.getResourceLoader().getInt("dialog.scrollbar.offset")
                - mediumMargin * 3;
        textWidth = (int) context.getResourceLoader().getOrientedRectangle("dialog.bounds").getWidth()
                - context.getResourceLoader().getInt("dialog.scrollbar.offset")
                -iconPanel.getPreferredSize().width - mediumMargin * 3;

        this.countLabel.setText(MessageFormat.format(context.getResourceLoader().getString("xray.mentions.string"),
                new Object[] { new Integer(entity.count)}));
        // With the example numbers, a count label 60 wide and a margin of 10, the title is
        // truncated to fit 510 - 60 - 10 = 440 pixels.
        this.titleLabel.setText(StringUtil.truncate(this.titleLabel.getFontMetrics(this.titleLabel.getFont()),
                entity.label,
                (int) (titleWidth - this.countLabel.getPreferredSize().getWidth() - mediumMargin)));

        // A missing description displays an empty string, so any text left from an earlier entity
        // is cleared.
        if (expandedDescription != null) {
            descriptionPanel.display(expandedDescription.text, textWidth, expandedDescription.fromBook, false);
        } else {
            descriptionPanel.display("", textWidth, false, false);
        }

        // Revalidates after the label texts change so the title row lays out again with the new
        // widths.
        titlePanel.revalidate();
        titlePanel.repaint();

        setName(entity.label);
        // Spoken as label, pause, count text, pause, then the description text actually displayed.
        String combinedString = new StringBuffer(entity.label)
                                        .append(context.getResourceLoader().getString("xray.dialog.pause.accessibility"))
                                        .append(getCountText())
                                        .append(context.getResourceLoader().getString("xray.dialog.pause.accessibility"))
                                        .append(getDescriptionText())
                                        .toString();
        ReaderAccessibilityUtils.setAccessibility(this, Boolean.TRUE, "link", combinedString, ReaderAccessibilityUtils.DEFAULT_OPTIONS);
    }

    private String getCountText()
    {
        return this.countLabel.getText();
    }

    private String getDescriptionText()
    {
        return this.descriptionPanel.getDisplayedText();
    }
}
