/*
 * Builds the scrubber's bottom row of buttons, such as page flip and BEV. Each button sits inside
 * a fixed-size clickable panel, so a tap on the panel or on the button runs the same supplied
 * action. Icons and sizes come from one resource bundle, looked up by name in each factory method.
 * The page flip factory records several metrics before running its action, and the BEV factory
 * calls setBevActive(false) first. Subclasses call the factories, which store each new button in a
 * protected field, and they also implement refreshButtons and setBevActive.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.booklet.reader.impl.ui.XORablePanel;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ReaderPreviewConstants;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ScrubberMetricsCollector;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.fastmetrics.FastMetricsConstants;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Abstract class for bottom panel buttons (page flip, BEV, ...)
 */
public abstract class AbstractButtonPanel extends JPanel {

    // Resource bundle to use for element sizes, icons, texts...
    protected static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements."
            + "resources.ScrubberUIResources";

    // Page flip button
    protected JButton pageFlipButton;

    // BEV button
    protected JButton bevButton;


    /**
     * Constructor
     */
    public AbstractButtonPanel() {
        super();

        // The BoxLayout is built with this panel as its target and lays the added button panels
        // out left to right, in the order subclasses add them.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }

    /**
     * Creates a clickable panel
     *
     * @param action
     *            the action to execute (may be null)
     * @return the clickable panel
     */
    protected JPanel createClickablePanel(final AbstractAction action) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        JPanel panel = new XORablePanel();
        panel.setLayout(new GridBagLayout());

        // The scrub button icon fixes the width of every clickable panel, including the one that
        // holds the BEV button.
        ImageIcon icon = (ImageIcon) resourceBundle.getObject("scrubber.scrub_button.icon");

        Dimension dimension = (Dimension) resourceBundle.getObject("scrubber.chrome.bottom.panel.button.dimension");
        // Width comes from the icon and height from the bundle dimension: an icon 80 wide with a
        // bundle dimension of 100x60 gives 80x60.
        dimension.setSize(icon.getIconWidth(), dimension.getHeight());

        // Setting minimum, maximum and preferred to the same size keeps BoxLayout from stretching
        // or shrinking the panel.
        panel.setMinimumSize(dimension);
        panel.setMaximumSize(dimension);
        panel.setPreferredSize(dimension);


        // A click on the panel area around the button runs the action directly, without any of the
        // button listeners' metrics or setBevActive call.
        panel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent event) {
                //invoke action listener
                if (action != null) {
                    // The action gets a null event, so any action passed in must not read its
                    // event.
                    action.actionPerformed(null);
                }
            }
        });

        return panel;
    }

    /**
     * Refreshes the buttons
     */
    public abstract void refreshButtons();

    /**
     * Sets the Bev Button state
     *
     * @param bev
     *            the new state
     */
    public abstract void setBevActive(boolean bev);

    /**
     * Scrubber button
     */
    protected class ScrubberButton extends JButton {

        /**
         * The selected and disabled-selected icons are both set to the pressed icon, so a selected
         * button looks pressed.
         */
        private final ImageIcon icon;
        private final ImageIcon pressedIcon;
        private final ImageIcon selectedIcon;
        private final ImageIcon disabledSelectedIcon;
        private final String name;

        /**
         * Constructor
         *
         * @param name
         *            name of the button
         * @param icon
         *            icon
         * @param pressedIcon
         *            pressed icon
         */
        public ScrubberButton(final String name, final ImageIcon icon, final ImageIcon pressedIcon) {
            this.name = name;
            this.icon = icon;
            this.pressedIcon = pressedIcon;
            this.selectedIcon = pressedIcon;
            this.disabledSelectedIcon = pressedIcon;

            // configure runs last because it reads the icon and name fields assigned above.
            configure();
        }

        /**
         * Configures the button
         */
        private void configure() {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

            setName(name);

            setIcon(icon);
            setPressedIcon(pressedIcon);
            setSelectedIcon(selectedIcon);
            setDisabledSelectedIcon(disabledSelectedIcon);

            // An empty border removes the default button border, so only the icon is drawn.
            setBorder(BorderFactory.createEmptyBorder());

            // The preferred size comes from the bundle entry under this key, not from the icon
            // size.
            setPreferredSize((Dimension) resourceBundle.getObject("scrubber.dialog.button.border"));

            // Registers an "accessible" entry with Boolean.FALSE for this button through
            // AccessibleUtils.
            AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
        }

    }

    /**
     * Creates the page flip button panel
     *
     * @param action
     *            the action to execute (may be null)
     * @return the page flip button panel
     */
    protected JComponent createPageFlipButtonPanel(final AbstractAction action) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        String iconName = "scrubber.scrub_button.icon";
        String iconPressedName = "scrubber.scrub_button.icon.pressed";

        // The panel gets the same action, so panel taps and button taps both reach it, but only
        // button taps record metrics.
        JPanel panel = createClickablePanel(action);

        // Page flip button
        pageFlipButton = new ScrubberButton("Page_Flip_Button", (ImageIcon) resourceBundle.getObject(iconName),
                (ImageIcon) resourceBundle.getObject(iconPressedName));

        // With a null action no listener is added, and pressing the button only changes its icon.
        if (action != null) {
            pageFlipButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent event) {
                    // All four metrics calls run before the action, so they are recorded even if
                    // the action throws.
                    DeviceMetricsCapture.capture(
                            "RdrScrubberOpen",
                            "TapOnScrubberButtonFromChrome", 1, false);
                    MetricsPublisherUtils.publishPerformAction(
                            "ereader_book_non_linear_page_actions",
                            0, MetricsIdentifiers.SCRUBBER_IDENTIFIER, "TapOnPageFlipButton");

                    ScrubberMetricsCollector.recordAction(
                            MetricsIdentifiers.SCRUBBER_IDENTIFIER,
                            ReaderPreviewConstants.SCRUBBER_CONTEXT,
                            "TapOnPageFlipButton", null);
                    FastMetricsUtils.recordEvent((String) FastMetricsConstants.LABELS
                            .get("chrome.page.flip.view.label"), "Reader",
                            "Tap", "null");
                    action.actionPerformed(null);
                }
            });
        }

        // Each call replaces pageFlipButton, so the field holds only the most recently created
        // button.
        panel.add(pageFlipButton);

        return panel;
    }

    /**
     * Creates the BEV button panel
     *
     * @param action
     *            the action to execute (may be null)
     * @return the BEV button panel
     */
    protected JComponent createBevButtonPanel(final AbstractAction action) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        JPanel panel = createClickablePanel(action);

        // BEV button
        bevButton = new ScrubberButton("BEV_Button", (ImageIcon) resourceBundle.getObject("scrubber.bev_button.icon"),
                (ImageIcon) resourceBundle.getObject("scrubber.bev_button.icon.pressed"));

        // Only the BEV button gets a custom disabled icon; the page flip button keeps Swing's
        // default disabled look.
        bevButton.setDisabledIcon((ImageIcon) resourceBundle.getObject("scrubber.bev_button.icon.disabled"));

        if (action != null) {
            bevButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent event) {
                    // setBevActive(false) is called before the action runs, so the action sees the
                    // BEV state already cleared.
                    setBevActive(false);
                    action.actionPerformed(null);
                }
            });
        }
        panel.add(bevButton);

        return panel;
    }

    /**
     * @return component from bottom panel
     */
    public JComponent asComponent() {
        // Returns this panel itself, so callers get the whole row with every added button panel.
        return this;
    }

    /**
     * @return BEV button
     */
    public JComponent getBevButton() {
        // Returns null until createBevButtonPanel has run at least once.
        if (bevButton != null) {
            return bevButton;
        }
        return null;
    }
}
