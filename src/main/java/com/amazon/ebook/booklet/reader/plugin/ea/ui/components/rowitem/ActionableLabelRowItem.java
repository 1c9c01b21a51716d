package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.ebook.booklet.reader.plugin.common.ui.InlineSpinner;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.ibm.icu.text.BreakIterator;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A component that combines display of a header with a button that provides
 * further actions.
 */
public class ActionableLabelRowItem extends RowItem {
    
    /**
     * The log we'll use for this class.
     */
    private static final Log LOG = 
            Log.getLogger("ActionableLabelRowItem"); 

    /**
     * This is the maximum number of lines that the label is allowed to use.
     */
    private static final int MAX_LINES = 2;
    
    /** The panel that the label lays out text on. */
    private JPanel labelPanel;
    
    /**
     * The text of the label.
     */
    private final String labelText;

    /** The text to be displayed. */
    private String text;

    /**
     * The button of the label; this is what we'll offer up actions on.
     */
    private JButton button;

    /** This box holds the spinner. */
    private Box spinnerBox;
    
    /** A spinner in case we need to do work. */
    private InlineSpinner spinner;
    
    /** The available width to lay out text. */
    private int availableWidth;

    /** The total width of the row. */
    private final int totalWidth;

    /** The initial preferred width of the label panel. */
    private int labelWidth;
    
    /** The font we should use for our displays. */
    private Font font;
    
    /**
     * Creates a new <code>ActionableLabelRowItem</code>.
     * 
     * @param resourceLoader the resource loader
     * @param label the text of the label
     * @param buttonLabel the text for the button
     * @param totalWidth the total width of the row
     */
    public ActionableLabelRowItem(final ResourceLoader resourceLoader, 
            final String label,
            final String buttonLabel,
            final int totalWidth) {
        super(resourceLoader);
        this.labelText = label;
        this.text = buttonLabel;
        this.totalWidth = totalWidth;
        updateUI();
    }

    @Override
    public void updateUI() {
        // JPanel's constructor calls updateUI before this row's fields are set; the row is built
        // by the call made once it is set up.
        if (resourceLoader == null) {
            return;
        }
        // load the font that we're going to use to use to lay out the text
        font = resourceLoader.getFont("autoshelving.widget.font");
        
        // create the panel to hold label text lines
        labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
        JLabel label = new JLabel(labelText);
        label.setFont(font);
        labelPanel.add(label);
        add(labelPanel);
        
        add(Box.createHorizontalGlue());

        // create and add the spinner
        final int delay = resourceLoader.getInt("autoshelving.manual.spinner.delay");
        final int thickness = resourceLoader.getInt("autoshelving.manual.spinner.ring.height");
        spinner = new InlineSpinner(delay, thickness);
        spinner.setPreferredSize(resourceLoader.getDimension("autoshelving.manual.spinner.size"));
        spinner.setAlignmentX(0.5f);
        
        spinnerBox = Box.createHorizontalBox();
        // size the box to hold the spinner
        spinnerBox.setPreferredSize(resourceLoader.getDimension("autoshelving.manual.spinner.size"));
        spinnerBox.add(spinner);
        spinnerBox.setVisible(false);
        add(spinnerBox);
        
        // pad between the spinner and button
        Component spinnerPadding = Box.createHorizontalStrut(
                resourceLoader.getInt("autoshelving.manual.spinner.padding.right")
                );
        add(spinnerPadding);

        button = new JButton();
        int buttonPaddingVertical = resourceLoader.getInt("autoshelving.manual.button.vertical.padding");
        int lineSpacing = resourceLoader.getInt("widgets.inset.less");
        // the button has a left pad between it and the label
        button.setBorder(BorderFactory.createEmptyBorder(buttonPaddingVertical, lineSpacing, buttonPaddingVertical, 0));
        button.setFont(font);
        button.setIcon(new ImageIcon(getClass().getResource(resourceLoader.getString("autoshelving.down_caret"))));
        button.setPressedIcon(new ImageIcon(getClass().getResource(resourceLoader.getString("autoshelving.down_caret_xor"))));
        // places the text to the left of the disclosure icon
        button.setHorizontalTextPosition(SwingConstants.LEFT);
        add(button);
        
        accessAdjust();

        // get the available width
        availableWidth = totalWidth
            - (
                    labelPanel.getPreferredSize().width + 
                    spinnerPadding.getPreferredSize().width + 
                    spinnerBox.getPreferredSize().width +
                    button.getIcon().getIconWidth())
            - (this.getLeftInset() + this.getRightInset());

        // Kept as the one-line label width, which fitText uses to work out how much width
        // splitting the label frees up.
        this.labelWidth = labelPanel.getPreferredSize().width;
        fitText(text);
        
        // configure accessibility
        labelPanel.setName("autoshelving.manual.label");
        AccessibleUtils.addAccessDataEntry(
                label, 
                "accessible", 
                Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(
                label, 
                "aria-role", 
                "label");
        
        button.setName("autoshelving.manual.button");
        AccessibleUtils.addAccessDataEntry(
                button, 
                "actionMap", 
                ReaderAccessibilityUtils.BUTTON_ACTION_MAP);
        AccessibleUtils.addAccessDataEntry(
                button, 
                "accessible", 
                Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(
                button, 
                "aria-role", 
                "button");
        AccessibleUtils.addAccessDataEntry(
                labelPanel, 
                "aria-flowto", 
                button.getName());
    }
    
    /**
     * Uses the default right inset, reduced by the widget inset.
     */
    @Override
    public int getRightInset() {
        // Reduces the inherited right inset, which adds to availableWidth.
        return super.getRightInset() - resourceLoader.getInt("grouplayout.widget.inset");
    }

    /**
     * Uses the default insets.
     */
    @Override
    public int getLeftInset() {
        return super.getLeftInset();
    }

    
    /**
     * Squaring makes unequal halves score worse; "abc de" splits as 3*3 + 2*2 = 13, beating "a
     * bcde" at 1 + 16 = 17.
     */
    private static int squaredTrimmedLength(final String s) {
        final int trimmedLength = s.trim().length();
        return trimmedLength * trimmedLength;
    }

    /**
     * Returns the break that gives two trimmed halves of the most even length. With no break after
     * index 0, it returns first(), which is 0, and the first line is empty.
     */
    private static int findBestLineBreak(final String line) {
        final BreakIterator breakIterator = BreakIterator.getLineInstance();
        breakIterator.setText(line);
        int bestIndex = breakIterator.first();
        int bestScore = Integer.MAX_VALUE;
        for (int index = breakIterator.next(); index != BreakIterator.DONE; index = breakIterator.next()) {
            // A break at 0 would leave the first line empty, so it is never picked.
            if (index == 0) {
                continue;
            }
            final String first = line.substring(0, index);
            final String second = line.substring(index, line.length());
            final int score = squaredTrimmedLength(first) + squaredTrimmedLength(second);
            if (score < bestScore) {
                bestScore = score;
                bestIndex = index;
            }
        }
        return bestIndex;
    }

    /**
     * Fit the text to multiple lines.
     * 
     * @param text the text to fit
     */
    public void fitText(final String text) {
        final FontMetrics metrics = getFontMetrics(button.getFont());
        final int buttonWidth = metrics.stringWidth(text);
        int availableWidth = this.availableWidth;
        List<String> linesOfLabel = null;
        // The check uses the full button text width and ignores any split, so equal widths also
        // force a split.
        if (buttonWidth >= availableWidth) {
            final int lineBreakIndex = findBestLineBreak(labelText);
            linesOfLabel = new ArrayList<String>(MAX_LINES);
            linesOfLabel.add(labelText.substring(0, lineBreakIndex));
            linesOfLabel.add(labelText.substring(lineBreakIndex, labelText.length()));
            
            int maxWidth = 0;
            // find the max length line
            for (final String labelString : linesOfLabel) {
                final int labelStringWidth = metrics.stringWidth(labelString);
                if (labelStringWidth > maxWidth) {
                    maxWidth = labelStringWidth;
                }
            }
            // Gives back the width saved by splitting. For example, a 200 px label whose widest
            // half is 110 px adds 90 px.
            availableWidth += (labelWidth - maxWidth);
            setLabelLines(linesOfLabel);
        }
        else {
            linesOfLabel = Collections.singletonList(labelText);
            setLabelLines(linesOfLabel);
        }
        // this takes the font metrics of the button, which you might have expected to be the same as this jlabel
        final String fittedText = StringUtil.truncateToWidth(metrics, text, availableWidth);
        this.text = fittedText;
        button.setText(this.text);
    }
    
    private void setLabelLines(final List<String> lines) {
        // Replaces every line, so calling this again does not pile up stale labels.
        labelPanel.removeAll();
        for (final String labelString : lines) {
            JLabel label = new JLabel(labelString);
            label.setFont(font);
            labelPanel.add(label);
        }
    }
    
    /**
     * Sets the enabled state of the button.
     * 
     * @param enabled whether is enabled
     */
    public void setButtonEnabled(boolean enabled) {
        this.button.setEnabled(enabled);
    }
    
    /**
     * Returns whether the button is enabled or not.
     * @return whether the button is enabled
     */
    public boolean isButtonEnabled() {
        return this.button.isEnabled();
    }
    
    /**
     * Adds a listener to the button.
     * 
     * @param l the listener to add
     */
    public void addButtonListener(final ActionListener l) {
        this.button.addActionListener(l);
    }

    /**
     * Starts the progress spinner.
     */
    public void startSpinner() {
        // The visibility check stops the spinner from being started twice.
        if (!this.spinnerBox.isVisible()) {
            this.spinnerBox.setVisible(true);
            this.spinner.start();
        }
    }
    
    /**
     * Stops the progress spinner
     */
    public void stopSpinner() {
        // Only stops a running spinner, so calling this more than once has no extra effect.
        if (this.spinnerBox.isVisible()) {
            this.spinner.stop();
            this.spinnerBox.setVisible(false);
        }
    }
    
    /**
     * Sets the parent for accessibility
     * 
     * @param parentId the parent accessible item
     */
    public void setAccessibleParent(final String parentId) {
        AccessibleUtils.addAccessDataEntry(
                labelPanel, 
                "parent", 
                parentId);
        AccessibleUtils.addAccessDataEntry(
                this.button, 
                "parent", 
                parentId);
    }
    
}
