/*
 * Shows a wrapped text label on the left and a toggle button pushed to the right by glue. The
 * constructor stores the label settings and border, sets up accessibility, and registers a
 * listener that rewrites the toggle's spoken hint whenever it is pressed. updateUI does the actual
 * building and skips its work while resourceLoader is still null. Callers attach their own
 * handlers with addToggleListener and can set the accessibility parent on both parts.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

public class LabeledToggleSwitchRowItem extends RowItem {

    private String labelText;
    /**
     * The label panel and the toggle are created with the row and reused, so updateUI adds the
     * same instances back rather than new ones.
     */
    private JPanel labelPanel = new JPanel();
    private JToggleButton toggleButton = new JToggleButton();
    private int labelMaxWidth;
    private int labelMaxLines;
    private Border border;

    public LabeledToggleSwitchRowItem(ResourceLoader resourceLoader, String labelText, int labelMaxWidth, int parentWidth,
                                      int labelMaxLines, boolean isOn, Border border) {
        super(resourceLoader, parentWidth);

        // Selection is set before initAccessibility so that the first hint matches the starting
        // state.
        toggleButton.setSelected(isOn);
        this.labelText = labelText;
        this.labelMaxWidth = labelMaxWidth;
        this.labelMaxLines = labelMaxLines;
        this.border = border;
        
        initAccessibility();

        // Registered by the constructor, so the hint stays current no matter which listeners
        // callers add later.
        toggleButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateToggleHint(toggleButton.isSelected());
            }
        });
    }

    public void addToggleListener(final ActionListener l) {
        toggleButton.addActionListener(l);
    }

    /**
     * These aliases forward to getToggleButton, isToggleOn and setParentLabel.
     */
    public JToggleButton getToggleValue() { return getToggleButton(); }
    public boolean isChecked() { return isToggleOn(); }
    public boolean isToggledOn() { return isToggleOn(); }
    public void setAccessibleParent(final String parentLabel) { setParentLabel(parentLabel); }

    public boolean isToggleOn() {
        return toggleButton.isSelected();
    }

    /**
     * Wraps labelText with the metrics of the label font, passing maxLines and maxWidth, and
     * appends one JLabel per resulting line to the label panel.
     */
    private void populateLabel(Font labelFont, int maxWidth, int maxLines) {

        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
        // wrapText's result is cast unchecked to a list of strings.
        List<String> wrapped = (List<String>) StringUtil.wrapText(getFontMetrics(labelFont), labelText, maxLines, maxWidth);

        for (String line : wrapped) {
            JLabel label = new JLabel(line);
            label.setFont(labelFont);
            labelPanel.add(label);
        }
    }

    @Override
    public void updateUI() {
        // JPanel's constructor calls updateUI before this row's fields are set; the row is built
        // by the call made once it is set up.
        if (resourceLoader == null) {
            return;
        }
        populateLabel(resourceLoader.getFont("autoshelving.widget.font"), labelMaxWidth, labelMaxLines);

        // Label, glue, then toggle, so the glue takes the free width and keeps the toggle at the
        // right edge.
        add(labelPanel);
        add(Box.createHorizontalGlue());
        add(toggleButton);

        configureToggleSize();
        resetHeight();
        setTopHighlight(false);
        setBottomHighlight(false);
    }

    protected void configureToggleSize() {
        int width = resourceLoader.getInt("autoshelving.auto.toggle.button.width");
        // Only the width comes from resources; the height keeps the toggle's own preferred height.
        int height = toggleButton.getPreferredSize().height;
        toggleButton.setPreferredSize(new Dimension(width, height));
    }

    @Override
    protected void updateBorder() {
        // Uses the border passed to the constructor in place of RowItem's.
        this.setBorder(border);
    }

    public JToggleButton getToggleButton() {
        return toggleButton;
    }

    @Override
    protected int getRightInset() {
        // The right inset comes from "widgets.inset.less" rather than from RowItem's value.
        return resourceLoader.getInt("widgets.inset.less");
    }

    private void initAccessibility() {
        // Names are set first because the aria-flowto entry below refers to the toggle's name.
        labelPanel.setName("autoshelving.auto.label.panel");
        toggleButton.setName("autoshelving.auto.toggle.button");
        AccessibleUtils.addAccessDataEntry(labelPanel, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(labelPanel, "aria-role", "label");
        AccessibleUtils.addAccessDataEntry(labelPanel, "aria-label", labelText);
        AccessibleUtils.addAccessDataEntry(labelPanel, "aria-flowto", toggleButton.getName());
        AccessibleUtils.addAccessDataEntry(toggleButton, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(toggleButton, "aria-role", "label");

        updateToggleHint(isToggleOn());
    }
    
    public void updateToggleHint(Boolean isToggleOn) {
        String hint;
        // A null argument throws NullPointerException here when it is unboxed.
        if(isToggleOn) {
            hint = resourceLoader.getString("autoshelving.auto.toggle.on.hint");
        } else {
            hint = resourceLoader.getString("autoshelving.auto.toggle.off.hint");
        }
        // Overwrites the aria-label each time, so it always describes the latest state.
        AccessibleUtils.addAccessDataEntry(toggleButton, "aria-label", hint);
    }

    public void setParentLabel(final String parentLabel) {
        // Both the label panel and the toggle get the same parent, so they are announced as one
        // group.
        AccessibleUtils.addAccessDataEntry(labelPanel, "parent", parentLabel);
        AccessibleUtils.addAccessDataEntry(toggleButton, "parent", parentLabel);
    }
}
