package com.amazon.ebook.booklet.reader.impl.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * A panel that displays a wrapped, non-editable message.
 *
 */
public class FlexiMessageDisplayer extends JPanel {
    /**
     * A sentinel for "no fixed height"; any other value, including 0, fixes the height.
     */
    private static final int NO_HEIGHT = -1;

    private JTextArea messageArea;

    private int height = NO_HEIGHT;

    private boolean fillWidth = true;

    /**
     * Uses the default height.
     */
    public FlexiMessageDisplayer() {
        this(NO_HEIGHT);
    }

    /**
     * Constructs the displayer with a <code>height</code>.
     * @param height fixed height, or -1 for the default height
     */
    public FlexiMessageDisplayer(final int height) {
        super();
        // A vertical BoxLayout, so the size overrides below decide how the message area stretches.
        super.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.height = height;
        initGUI();
    }

    public void initGUI() {
        // The border and font entries must be a Border and a Font, or the casts below throw
        // ClassCastException.
        final ResourceBundle baseB = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
        messageArea = new JTextArea();
        messageArea.setBorder((Border)baseB.getObject("buyfromfooter.label.empty.border"));
        messageArea.setFont((Font)baseB.getObject("buyfromfooter.message.panel.font"));
        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        messageArea.setFocusable(false);
        messageArea.setEditable(false);
        // Uses super.add because this class's own add overloads always throw.
        super.add(messageArea);
    }

    /**
     * Sets the text to be displayed.
     * @param text text to be displayed
     */
    public void setText(final String text) {
        messageArea.setText(text);
    }

    /**
     * Set whether the message should fill width or not.
     * @param fillWidth true to fill, false otherwise
     */
    public void setFillWidth(final boolean fillWidth) {
        this.fillWidth = fillWidth;
    }

    /**
     * Set the border for message area
     * @param border border to set to
     */
    public void setMessageBorder(final Border border) {
        this.messageArea.setBorder(border);
    }

    /**
     * Set displayer to the default height
     */
    public void resetHeight() {
        height = NO_HEIGHT;
    }

    /**
     * Set the fixed height for this displayer
     * @param height fixed height to set to
     */
    public void setHeight(final int height) {
        this.height = height;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dimension getMinimumSize () {
        // A minimum width of 0 when filling lets the parent shrink the message as far as it needs.
        return new Dimension(fillWidth ? 0 : super.getMinimumSize().width, height == NO_HEIGHT ? super.getMinimumSize().height
                : height);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dimension getPreferredSize () {
        // A width of 32767 when filling lets the parent's layout stretch the message across all
        // available width.
        return new Dimension(fillWidth ? 32767 : super.getPreferredSize().width, height == NO_HEIGHT ? super
                .getPreferredSize().height : height);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dimension getMaximumSize () {
        return new Dimension(fillWidth ? 32767 : super.getMaximumSize().width,
                height == NO_HEIGHT ? super.getMaximumSize().height : height);
    }

    /**
     * {@inheritDoc}<br>
     *   Not supported
     */
    @Deprecated
    @Override
    public void add(final Component comp, final Object constraints, final int index) {
        // Adding is blocked so the message area stays the only child.
        throw new UnsupportedOperationException("Adding component is not supported");
    }

    /**
     * {@inheritDoc}<br> Not supported
     */
    @Deprecated
    @Override
    public void add(final Component comp, final Object constraints) {
        throw new UnsupportedOperationException("Adding component is not supported");
    }

    /**
     * {@inheritDoc}<br> Not supported
     */
    @Deprecated
    @Override
    public Component add(final Component comp) {
        throw new UnsupportedOperationException("Adding component is not supported");
    }

    /**
     * {@inheritDoc}<br> Not supported
     */
    @Deprecated
    @Override
    public Component add(final String name, final Component comp) {
        throw new UnsupportedOperationException("Adding component is not supported");
    }

    public void setPanelBorder(final Border border) { setMessageBorder(border); }
}
