/*
 * Wraps a content component in a BorderLayout and puts a control strip on the top or bottom side,
 * as chosen by a PanelSide value; the strip holds back and forward arrow buttons, a progress label
 * and, optionally, a 'see all' button. Both arrow buttons share the panel's currentIndex. Each
 * press adds the button's step, refreshes the label and the arrow states through updateProgress,
 * and then forwards the event to the caller's action, which can read getCurrentIndex to show the
 * matching result. Icons, borders, fonts, sizes, grid constraints and the progress pattern all
 * come from one resource bundle, and the icons are loaded once and shared by every instance.
 */
package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.ibm.icu.text.MessageFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A container for a component and a panel that displays progress and takes
 * the user's input on which result to display.
 */
public class ResultsPanel extends JPanel {
    /**
     * Enum-like side of the content on which the strip sits; each constant supplies both the
     * BorderLayout position and the strip's border, read from the resource bundle.
     */
    private static abstract class PanelSide extends AbstractEnum {
        protected PanelSide(String name) {
            super(name);
        }

        protected abstract String getLayoutPosition();

        protected abstract Border createBorder();
    }

    /**
     * Places the strip above the content; the constructor that takes a see-all action but no side
     * always uses this one.
     */
    public final static PanelSide topSide = new PanelSide("top") {
        protected String getLayoutPosition() {
            return BorderLayout.NORTH;
        }

        protected Border createBorder() {
            return (Border) ResourceBundle.getBundle(resourceBundleName)
                    .getObject("selection.panel.border.top");
        }
    };

    public final static PanelSide bottomSide = new PanelSide("bottom") {
        protected String getLayoutPosition() {
            return BorderLayout.SOUTH;
        }

        protected Border createBorder() {
            return (Border) ResourceBundle.getBundle(resourceBundleName)
                    .getObject("selection.panel.border.bottom");
        }
    };

    /**
     * Added to currentIndex by the east (forward) and west (back) arrow buttons respectively.
     */
    private static final int forwardStep = 1;
    private static final int backStep = -1;
    /**
     * Static, so all panels share them; null means not yet loaded, and loadIcons fills each one on
     * the first createPanel call.
     */
    private static ImageIcon westArrowIcon;
    private static ImageIcon eastArrowIcon;
    private static ImageIcon westXorIcon;
    private static ImageIcon eastXorIcon;
    private static ImageIcon westDisabledIcon;
    private static ImageIcon eastDisabledIcon;
    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.sdk.resources.ResultsPanelResources";
    private JComponent content;
    private ArrowButton westButton;
    private ArrowButton eastButton;
    private JLabel progressLabel;
    private JButton seeAllButton;

    private final static String westActionName = "Results_West_Action";
    private final static String eastActionName = "Results_East_Action";
    private final static String progressName = "Results_Progress";
    private final static String seeAllName = "Results_See_All";

    /**
     * resultCount is fixed at construction; currentIndex is zero-based and stays within 0 to
     * resultCount - 1 because updateProgress disables each arrow at its end.
     */
    private int resultCount;
    private int currentIndex;

    private class ArrowButton extends JButton {
        private Action stepAction;

        public ArrowButton(final Action action, ImageIcon normal,
                ImageIcon pressed,
                ImageIcon disabled, final int step) {

            // The index moves and the label refreshes before the caller's action runs, so that
            // action already sees the new index through getCurrentIndex; with a null action only
            // the index and label change.
            stepAction = new AbstractAction() {
                public void actionPerformed(ActionEvent event) {
                    currentIndex = currentIndex + step;
                    updateProgress();
                    if (action != null) {
                        action.actionPerformed(event);
                    }
                }
            };
            stepAction.putValue(Action.SMALL_ICON, normal);
            this.putClientProperty("highlight.normal.button", Boolean.TRUE);
            setAction(stepAction);
            ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);

            setAlignmentY(.5f);
            setPressedIcon(pressed);
            setDisabledIcon(disabled);
            // The size is measured before configureButton runs and then pinned as minimum,
            // preferred and maximum, so layout keeps the button at that measured size.
            Dimension buttonSize = getPreferredSize();
            KindleSwingUtilities.configureButton(this, false);
            setMinimumSize(buttonSize);
            setPreferredSize(buttonSize);
            setMaximumSize(buttonSize);
            setFont((Font) resource.getObject("selection.button.see_all"));
        }
    }

    /**
     * Create results panel.
     * @param component
     *            to be displayed
     * @param forwardBackAction
     *            to be called when selecting forward or back buttons
     * @param resultCount
     *            result count must be 1 or more.
     * @param side
     *            side on which the control panel is placed
     */
    public ResultsPanel(JComponent component, Action forwardBackAction, int resultCount, PanelSide side) {
        // Passes a null see-all action, so no 'see all' button is made and the progress label is
        // centered.
        this(component, forwardBackAction, resultCount, side, null);
    }

    /**
     * Create results panel.
     * @param component
     *            to be displayed
     * @param forwardBackAction
     *            to be called when selecting forward or back buttons
     * @param resultCount
     *            result count must be 1 or more.
     * @param seeAllAction
     *            action of the 'see all' button
     */
    public ResultsPanel(JComponent component, Action forwardBackAction, int resultCount, AbstractAction seeAllAction) {
        this(component, forwardBackAction, resultCount, topSide, seeAllAction);
    }

    /**
     * Create results panel.
     * @param component
     *            to be displayed
     * @param forwardBackAction
     *            to be called when selecting forward or back buttons
     * @param resultCount
     *            result count must be 1 or more.
     * @param side
     *            side on which the control panel is placed
     * @param seeAllAction
     *            action of the 'see all' button; no button if null
     */
    public ResultsPanel(JComponent component, Action forwardBackAction, int resultCount, PanelSide side, AbstractAction seeAllAction) {
        // Both checks run before any field is set; the count is checked first, so a count of 0
        // with a null component throws IllegalArgumentException.
        if (resultCount < 1) {
            throw new IllegalArgumentException(
                    "Result count must be 1 or more");
        }

        if (component == null) {
            throw new NullPointerException("Component cannot be null");
        }
        this.content = component;
        this.resultCount = resultCount;
        currentIndex = 0;
        this.setLayout(new BorderLayout());
        // createPanel must run before the resultCount branch below, because it creates the buttons
        // and the label that the branch uses.
        this.add(createPanel(forwardBackAction, seeAllAction, side), side.getLayoutPosition());
        this.add(content, BorderLayout.CENTER);
        // With a single result the progress text is never set, and both arrows are disabled.
        if (resultCount > 1) {
            // For resultCount 3, index 0 gives pattern arguments 1 and 3, a disabled west arrow
            // and an enabled east arrow.
            updateProgress();
        } else {
            westButton.setEnabled(false);
            eastButton.setEnabled(false);
        }
    }

    /**
     * Sets to display new content.
     * @param component
     *            to be displayed
     */
    public void setContent(JComponent component) {
        // Removing the old content keeps a single component in the center slot; this method does
        // not revalidate, and buildLayout does that.
        if (content != null) {
            this.remove(content);
        }
        content = component;
        this.add(content, BorderLayout.CENTER);
    }

    /**
     * Gets current index.
     * @return index
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * getSelectedPage and setCard are aliases that delegate to getCurrentIndex and setContent.
     */
    public int getSelectedPage() { return getCurrentIndex(); }
    public void setCard(JComponent component) { setContent(component); }
    /** The layout is built by the constructor; this lays it out again. */
    public void buildLayout() { revalidate(); }

    /**
     * Creates a panel for arrows and label.
     * @param action 
     *            Action associated with arrows
     * @return panel
     */
    private JPanel createPanel(Action action, AbstractAction seeAllAction, PanelSide side) {
        // The icons must be loaded before the ArrowButtons are built, since each constructor takes
        // them as arguments.
        loadIcons();

        JPanel panel = new JPanel(new BorderLayout());
        ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);
        
        panel.setBorder(side.createBorder());
        westButton = new ArrowButton(action, westArrowIcon,
                westXorIcon, westDisabledIcon, backStep);

        westButton.setHorizontalAlignment(SwingConstants.LEFT);
        westButton.setName(westActionName);
        
        panel.add(westButton, BorderLayout.WEST);
        eastButton = new ArrowButton(action, eastArrowIcon, 
                eastXorIcon, eastDisabledIcon, forwardStep);
        
        eastButton.setHorizontalAlignment(SwingConstants.RIGHT);
        eastButton.setName(eastActionName);
        
        panel.add(eastButton, BorderLayout.EAST);
        progressLabel = new JLabel();
        progressLabel.setName(progressName);
        
        // Without a see-all action the label sits alone in the center and the method returns
        // early, leaving seeAllButton null.
        if (seeAllAction == null) {
            // If there is no seeAll button, center the label. 
            progressLabel.setHorizontalAlignment(SwingConstants.CENTER);
            progressLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            panel.add(progressLabel, BorderLayout.CENTER);
            return panel;
        }

        // 'See all' button
        seeAllButton = new JButton(seeAllAction);
        seeAllButton.setBorder(null);
        seeAllButton.setHorizontalAlignment(SwingConstants.LEFT);
        // The button and the progress label get the same fixed dimension from the bundle, so they
        // take equal space in the grid row.
        setComponentSize(seeAllButton, (Dimension)  resource.getObject("selection.panel.button.dimension"));
        seeAllButton.setName(seeAllName);
        
        progressLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        progressLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        setComponentSize(progressLabel, (Dimension)  resource.getObject("selection.panel.button.dimension"));
        JLabel separator = new JLabel(resource.getString("selection.panel.separator"));
        separator.setBorder((Border) resource.getObject("selection.panel.separator.border"));
        separator.setAlignmentX(0f);
        
        JPanel southPanel = new JPanel(new GridBagLayout());
        // Each component's placement in the grid comes entirely from a GridBagConstraints object
        // stored in the bundle.
        southPanel.add(seeAllButton, (GridBagConstraints) resource.getObject("selection.panel.right.constraints"));
        southPanel.add(progressLabel, (GridBagConstraints) resource.getObject("selection.panel.left.constraints"));
        southPanel.add(separator, (GridBagConstraints) resource.getObject("selection.panel.separator.constraints"));
        panel.add(southPanel, BorderLayout.CENTER);
        
        return panel;
    }

    /**
     * Setting the same preferred, maximum and minimum size stops layout managers from stretching
     * or shrinking the component.
     */
    private static void setComponentSize(JComponent component, Dimension size) {
        component.setPreferredSize(size);
        component.setMaximumSize(size);
        component.setMinimumSize(size);
    }

    private void loadIcons() {
        ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);
        // Each icon is fetched only while its static field is null, so only the first panel reads
        // them from the bundle.
        if (westArrowIcon == null) {
            westArrowIcon = (ImageIcon) resource.getObject("selection.arrow.west");
        }
        
        if (eastArrowIcon == null) {
            eastArrowIcon = (ImageIcon) resource.getObject("selection.arrow.east");
        }
        
        if (westXorIcon == null) {
            westXorIcon = (ImageIcon) resource.getObject("selection.arrow.west.xor");
        }
        
        if (eastXorIcon == null) {
            eastXorIcon = (ImageIcon) resource.getObject("selection.arrow.east.xor");
        }
        
        if (westDisabledIcon == null) {
            westDisabledIcon = (ImageIcon) resource.getObject("selection.arrow.west.disabled");
        }
        
        if (eastDisabledIcon == null) {
            eastDisabledIcon = (ImageIcon) resource.getObject("selection.arrow.east.disabled");
        }
    }

    /**
     * Updates text label and enables/disables arrows.
     */
    private void updateProgress() {
        // The pattern gets the one-based position and the total, for example 2 and 5 when
        // currentIndex is 1 of 5 results.
        String pattern = ResourceBundle.getBundle(resourceBundleName).
                getString("selection.progress.pattern");

        progressLabel.setText(MessageFormat.format(
                pattern, new Object[] {
                new Integer(currentIndex + 1), new Integer(resultCount) }));
        // With resultCount 3, index 0 disables only west, index 1 enables both, and at index 2 the
        // test 2 + 1 != 3 is false, so east is disabled.
        westButton.setEnabled(currentIndex > 0);
        eastButton.setEnabled(currentIndex + 1 != resultCount);
    }

    /**
     * Marks the control as not accessible.
     */
    private void hideFromAccessibility(JComponent control) {
        // Stores an "accessible" entry of false in the control's access data.
        AccessibleUtils.addAccessDataEntry(control,
                "accessible", Boolean.FALSE);
    }

    /**
     * Applies the hidden flag to both arrows, the progress label and the see-all button.
     */
    public void hideAccessibleControls() {
        hideFromAccessibility(westButton);
        hideFromAccessibility(eastButton);
        hideFromAccessibility(progressLabel);
        hideFromAccessibility(seeAllButton);
    }
}
