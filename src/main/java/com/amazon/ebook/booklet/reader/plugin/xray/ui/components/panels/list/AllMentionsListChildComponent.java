/*
 * Renders one mention of an entity as a list row. The row shows the sentence around the mention,
 * with the mentioned words in bold and a location label overlaid on the text. setOccurrence fills
 * the row from a DisplayableOccurrence and, for null, hides the text and disables navigation. A
 * tap on the text panel runs goToLocationAction. That action records a reading-stream action and a
 * go-to metric, then moves the reader to the start of the occurrence's range.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableOccurrence;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.LabeledGroup;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.textArea.EnhancedTextArea;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.text.StyledDocument;

public class AllMentionsListChildComponent extends ListChildComponent {
    private static final Log LOG = Log.getLogger("AllMentionsListChildComponent");
    private DisplayableOccurrence occurrence;

    /**
     * Stored by setOccurrence along with entity.
     */
    private List<LabeledGroup<PositionRange>> groups;
    private Entity entity;
    private AbstractAction goToLocationAction;
    private EnhancedTextArea mentionTextArea;
    private final JLabel locationLabel;
    private String contextText;
    /**
     * Wrap width for the mention text: dialog width minus scrollbar offset minus left padding.
     */
    private final int textWidth;

    /**
     * Regular and bold description fonts; their width difference sets the wrap reduction in
     * setOccurrence.
     */
    private Font font;
    private Font boldFont;

    public AllMentionsListChildComponent(Context context, int width) {
        super(context, width);

        final int smallMargin = context.getResourceLoader().getInt("xray.margin.small");
        final int mediumMargin = context.getResourceLoader().getInt("xray.margin.medium");
        final int leftPadding = context.getResourceLoader().getInt("xray.all.mention.list.left.padding");
        this.textWidth = (int) context.getResourceLoader().getOrientedRectangle("dialog.bounds").getWidth()
            - context.getResourceLoader().getInt("dialog.scrollbar.offset") - leftPadding;

        this.font = context.getResourceLoader().getFont("xray.child.description.font");
        this.boldFont = context.getResourceLoader().getFont("xray.child.description.font.bold");

        // The text area gets the constructor's width minus a medium margin. setOccurrence later
        // wraps with textWidth instead.
        this.mentionTextArea = new EnhancedTextArea(context,
                                                    font,
                                                    width - mediumMargin);
        this.locationLabel = new JLabel();
        this.locationLabel.setFont(context.getResourceLoader().getFont("xray.all.mentions.location.label.font"));
        this.locationLabel.setIcon(context.getIcons().getLocationIcon(false, false));
        this.locationLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        this.locationLabel.setBorder(BorderFactory.createEmptyBorder(
            0,
            mediumMargin,
            smallMargin,
            smallMargin));

        final StretchyBoxPanel textPanel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        textPanel.setBorder(BorderFactory.createEmptyBorder(mediumMargin, leftPadding, 0, 0));
        textPanel.add(this.mentionTextArea);

        this.goToLocationAction = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // Guards a tap that arrives while the row is empty.
                if (occurrence == null) {
                    return;
                }

                ReadingStreams.recordAction("XrayTab_AllMentions", "GoToBookLocation");

                context.getMetrics().record(XrayMetric.goTo().build());

                Xray.sdkUtil.goToPosition(context, occurrence.range.start);

                finishNavigation();
            }
        };

        this.add(textPanel);
        ActionUtil.bindRepaintingAction(textPanel, goToLocationAction, "tap", true, true);
        ReaderAccessibilityUtils.setAccessibility(this, Boolean.TRUE, "link", null, ReaderAccessibilityUtils.DEFAULT_OPTIONS);
    }

    public void setOccurrence(final DisplayableOccurrence occurrence, final List<LabeledGroup<PositionRange>> groups, final Entity entity) {
        this.occurrence = occurrence;
        this.groups = groups;
        this.entity = entity;

        // A null occurrence leaves the location label and accessibility text unchanged and only
        // hides and disables.
        if (occurrence == null) {
            this.mentionTextArea.setVisible(false);
            this.goToLocationAction.setEnabled(false);
            return;
        }

        this.locationLabel.setText(occurrence.location);
        // The label is sized to its preferred size before it is handed over as the overlay.
        locationLabel.setSize(locationLabel.getPreferredSize());
        this.mentionTextArea.setOverlayComponent(this.locationLabel);
        this.contextText = occurrence.accessibleText;
        String relatedText = Xray.sdkUtil.getText(occurrence.range.start, occurrence.range.getEnd());
        // Tokens of the mentioned text; each one is bolded later in the rendered sentence.
        String[] relatedTokens = StringUtil.split(relatedText, null, 32767);
        // Extra width the mentioned text needs once it is bold. If it measures 80 regular and 92
        // bold, the offset is 12. A textWidth of 500 then wraps at 488, leaving room for the
        // bolding applied after layout.
        int relatedLengthOffset = this.mentionTextArea.getTextPane().getFontMetrics(boldFont).stringWidth(relatedText) - this.mentionTextArea.getTextPane().getFontMetrics(font).stringWidth(relatedText);
        this.mentionTextArea.display(occurrence.text, this.textWidth - relatedLengthOffset);
        // Bolding runs after display because it styles the text pane's current document.
        boldMatches(this.mentionTextArea.getTextPane(), relatedTokens);
        this.mentionTextArea.setVisible(true);
        this.goToLocationAction.setEnabled(true);

        this.setName(occurrence.location);
        // The spoken label is the displayed sentence, then a pause string, then the occurrence's
        // accessible text.
        AccessibleUtils.addAccessDataEntry(this, "aria-label",
                                           new StringBuffer(this.mentionTextArea.getTextPane().getText())
                                           .append(this.context.getResourceLoader().getString("xray.dialog.pause.accessibility"))
                                           .append(this.contextText).toString());
    }

    /**
     * Searches for each term in turn, starting just past the previous match. Terms are therefore
     * bolded in order, and a repeated word matches its next occurrence rather than the first. A
     * term that is not found leaves the search start where it was. An empty array changes nothing.
     */
    private void boldMatches(JTextPane textPane, String[] terms) {
        int index = 0;
        int length = terms.length;
        StyledDocument document = textPane.getStyledDocument();
        for (int i = 0; i < length;i++) {
            String term = terms[i];
            int found = textPane.getText().indexOf(term,index);
            if (found != -1) {
                SimpleAttributeSet attrs = new SimpleAttributeSet();
                StyleConstants.setBold(attrs, true);
                // The final false merges bold into the existing attributes instead of replacing
                // them.
                document.setCharacterAttributes(found, term.length(), attrs, false);
                index = found + term.length();
            }
        }
    }

    private void finishNavigation() {
    }

    private static Stream groupStream(LabeledGroup text) {
        return text.items.stream();
    }
}
