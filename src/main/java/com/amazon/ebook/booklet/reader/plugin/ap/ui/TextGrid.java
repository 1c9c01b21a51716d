/*
 * Lays out single-line labels one per row in a GridBagLayout, each stretched across the width,
 * with an optional collapsible last line. addReadMoreLine records the full and truncated text of
 * the last line and, if present, the line before it. It also takes over a separate hidden grid
 * that holds the read-more text. toggleReadMore flips that grid's visibility and swaps the last
 * one or two labels between truncated and full text. These labels are found by position from the
 * end, so the read-more line must stay last.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class TextGrid extends BasePanel {

    /**
     * The separate grid shown or hidden by toggleReadMore; being non-null also marks that
     * addReadMoreLine has already run.
     */
    private TextGrid readMoreLine;

    private LabelPair lastPair;
    /**
     * Full and truncated text of the line before the last one; stays null if the grid was empty
     * when the read-more line was added.
     */
    private LabelPair previousPair;

    /**
     * Null until the first label is added, then reused for every later row.
     */
    private GridBagConstraints rowConstraints;

    /**
     * Pairs a line's full text with its shortened form.
     */
    static class LabelPair {
        public String fullText;
        public String truncatedText;

        public LabelPair(String fullText,
                         String truncatedText) {
            this.fullText = fullText;
            this.truncatedText = truncatedText;
        }

    }

    /**
     * Singleline text rows are added one after the other.
     */
    public TextGrid() {
        this.setLayout(new GridBagLayout());
    }

    public void addLabel(String labelText,
                         Font font) {
        addLabel(labelText, font, true);
    }

    public void addLabel(String labelText,
                         Font font,
                         boolean leftToRight) {

        // Empty text becomes a space so the label still takes up a line's height; null text throws
        // here.
        if (labelText.equals(""))
            labelText = " ";
        JLabel label = new JLabel(labelText);

        if (leftToRight) {
            // Mark the label as LTR
            KindleSwingBidiUtilities.setBaseDirection(label,
                                                      BidiUtil.Direction.LTR);

        } else {
            // Mark the label as RTL
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            KindleSwingBidiUtilities.setBaseDirection(label,
                                                      BidiUtil.Direction.RTL);
        }

        label.setFont(font);

        // The first label is placed at gridy 0; later ones use RELATIVE gridy and land below the
        // previous row. Reusing one constraints object works because GridBagLayout keeps its own
        // copy per component.
        if (this.rowConstraints == null) {
            GridBagConstraints labelConstraints = new GridBagConstraints();
            labelConstraints.gridx = 0;
            labelConstraints.gridy = 0;
            labelConstraints.fill = GridBagConstraints.HORIZONTAL;
            labelConstraints.weightx = 1;
            this.add(label,
                     labelConstraints);

            this.rowConstraints = new GridBagConstraints();
            this.rowConstraints.gridx = 0;
            this.rowConstraints.weightx = 1;
            this.rowConstraints.gridy = GridBagConstraints.RELATIVE;
            this.rowConstraints.fill = GridBagConstraints.HORIZONTAL;
        }
        else {
            this.add(label,
                     this.rowConstraints);
        }
        return;
    }

    /**
     * Adds the last line in its truncated form, remembering the full form,
     * and prepares the hidden grid that is shown when expanded.
     */
    public void addReadMoreLine(String lastTextLineFull,
                                String lastTextLineTruncated,
                                String readMoreText,
                                TextGrid readMoreGrid,
                                Font rowFont,
                                int leftInset) {
        if (this.readMoreLine != null) {
            // If this is called more than once on a TextGrid instance
            // then it would replace the readMoreLine and cause issues
            // when showFull and showTruncated are called.
            throw new IllegalStateException("TextGrid already has a read " +
                                            "more line added.");
        } else {
            this.readMoreLine = readMoreGrid;
            readMoreGrid.addLabel(readMoreText,
                                  rowFont);
            readMoreGrid.setVisible(false);
            // Only the full text gets the space substitution; the truncated text goes through
            // addLabel, which does its own.
            if (lastTextLineFull.equals(""))
                lastTextLineFull = " ";
            this.lastPair =
                    new LabelPair(lastTextLineFull, lastTextLineTruncated);
            // Must run before the truncated last line is added, so that the label split is the
            // existing previous line.
            if (this.getComponentCount() > 0)
                this.previousPair = splitLastLabel(leftInset);
            // The last line starts truncated, matching the read-more grid, which starts hidden.
            this.addLabel(lastTextLineTruncated,
                          rowFont);

        }

        return;
    }

    /**
     * Both a overloads delegate unchanged to the named methods.
     */
    public void a(String labelText, Font font, boolean leftToRight) { addLabel(labelText, font, leftToRight); }

    public void a(String lastTextLineFull, String lastTextLineTruncated, String readMoreText, TextGrid readMoreGrid,
                  Font rowFont, int leftInset) {
        addReadMoreLine(lastTextLineFull, lastTextLineTruncated, readMoreText, readMoreGrid, rowFont, leftInset);
    }

    public LabelPair splitLastLabel(int leftPadding) {
        if (this.getComponentCount() > 0) {
            JLabel lastLabel =
                    (JLabel) this.getComponent(this.getComponentCount() - 1);
            // The label's current text, font metrics and leftPadding are passed to StringUtil.a,
            // and its result is used as the truncated form.
            String truncated =
                    StringUtil.a(this.getFontMetrics(lastLabel.getFont()),
                                                  lastLabel.getText(),
                                                  leftPadding,
                                                  true,
                                                  Locale.getDefault());
            LabelPair pair =
                    new LabelPair(lastLabel.getText(), truncated);

            // The label is changed in place; its original text survives only in the returned pair.
            lastLabel.setText(truncated);
            return pair;
        } else {
            return null;
        }
    }

    /**
     * Changes the visibility of the readMoreLine and calls the corresponding
     * expand/hide.
     */
    public void toggleReadMore() {
        // The first call shows the hidden grid along with the full text, and the next call
        // reverses both; with no read-more line it does nothing.
        if (this.readMoreLine != null) {
            if (readMoreLine.isVisible()) {
                readMoreLine.setVisible(false);
                this.showTruncated();
            } else {
                readMoreLine.setVisible(true);
                this.showFull();
            }
        }
    }

    private void showTruncated() {
        // The count checks avoid failing on a grid with too few labels; the previous line is
        // touched only if it was split.
        if (this.getComponentCount() >= 1)
            ((JLabel) this.getComponent((this.getComponentCount() -
                                         1))).setText(this.lastPair.truncatedText);
        // If we split 2 lines then adjust the previous line
        if (this.getComponentCount() >= 2 && this.previousPair != null)
            ((JLabel) this.getComponent((this.getComponentCount() -
                                         2))).setText(this.previousPair.truncatedText);
        return;
    }

    private void showFull() {
        // Mirrors showTruncated with the full texts.
        if (this.getComponentCount() >= 1)
            ((JLabel) this.getComponent((this.getComponentCount() -
                                         1))).setText(this.lastPair.fullText);
        // If we split 2 lines then adjust the previous line
        if (this.getComponentCount() >= 2 && this.previousPair != null)
            ((JLabel) this.getComponent((this.getComponentCount() -
                                         2))).setText(this.previousPair.fullText);
        return;
    }

    /**
     * @return the text of the line removed
     */
    public String removeLastLabel() {
        // On an empty grid, getComponent(-1) throws ArrayIndexOutOfBoundsException; lastPair and
        // previousPair are not updated.
        String value =
                ((JLabel) this.getComponent((this.getComponentCount() - 1))).getText();
        this.remove(this.getComponentCount() - 1);
        return value;
    }

    @Override
    public void addTap(GestureDispatcher dispatcher,
                         Action defaultAction) {
        super.addTap(dispatcher,
                                                          defaultAction);
        // After the grid itself, each child is cast to JComponent and given the same dispatcher
        // and default action.
        for (int i = 0; i < this.getComponentCount(); i++)
            addTap((JComponent) this.getComponent(i),
                                                            dispatcher,
                                                            defaultAction);

        return;
    }

}
