/*
 * Builds a fixed-size header row for a booklet screen and describes its parts to the accessibility
 * layer. The constructor stores the two optional actions and then lays out a vertical box. The box
 * holds a horizontal row and a vertical spacer below it; the row has a back button or a left
 * spacer, a fixed-size centred title, and a close button or a right spacer. Sizes, fonts, borders,
 * texts and spacings all come from one resource bundle. The title is pulled through getTitle,
 * getStepText and getHeaderText, which subclasses override. getWidgetNames and
 * getAccessibilityWidgetInfo then describe whichever of the three named parts were created.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Panel that will be incorporated within each screen of the booklet
 * Has a back button (optional), a title and a close button (optional).
 */
abstract public class BWHeaderPanel extends JPanel implements MultipleAccessibilityWidgetData {
    private AbstractAction backAction;
    private AbstractAction closeAction;
    private JLabel titleLabel;
    /**
     * backButton and closeButton stay null when their action was null; the layout code and
     * getWidgetNames test them for that.
     */
    private JButton backButton;
    private JButton closeButton;
    /**
     * These component names are set on the widgets and are also the keys that getWidgetNames lists
     * and getAccessibilityWidgetInfo accepts.
     */
    private static final String backButtonName = "header_panel_back_button";
    private static final String titleLabelName = "header_panel_title_label";
    private static final String closeButtonName = "header_panel_close_button";

    /**
     * Values in this bundle are read as Dimension, Font, Border, Insets and Integer objects, so it
     * must be a class-based bundle rather than a properties file; a missing key or a wrong type
     * fails during construction.
     */
    private static final String RESOURCES = "com.amazon.ebook.bookwizard.resources.BWHeaderPanelResources";

    /**
     * Constructs a navigation panel
     * @param backAction Action for back button, set to null if back button is not needed
     * @param closeAction Action for close button, set to null if close button is not needed
     */
    public BWHeaderPanel(AbstractAction backAction, AbstractAction closeAction) {
        this.backAction = backAction;
        this.closeAction = closeAction;
        // initGUI runs inside the constructor, so an overriding getTitle, getStepText or
        // getHeaderText is called before the subclass's own field initialisers and constructor
        // body have run; such overrides must not depend on subclass fields.
        initGUI();
    }

    /**
     * Initializes the GUI
     */
    private void initGUI() {
        ResourceBundle resource = ResourceBundle.getBundle(RESOURCES);

        // layout: vertical BoxLayout
        setPreferredSize((Dimension) resource.getObject("BWHeaderPanel.size"));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));


        /* top panel */

        JPanel topPanel = new JPanel();
        topPanel.setPreferredSize((Dimension) resource.getObject("BWHeaderPanel.topPanel.size"));

        // layout: horizontal BoxLayout
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        setBorder((Border) resource.getObject("BWHeaderPanel.border"));


        /* back button */

        if (backAction != null) {
            // The button first takes its text from the action; setText then replaces it with the
            // bundle text.
            backButton = new JButton(backAction);
            backButton.setBorder(null);
            backButton.setText(resource.getString("BWHeaderPanel.back_button.text"));
            backButton.setFont((Font) resource.getObject("BWHeaderPanel.back_button.font"));
            backButton.setName(backButtonName);

            // Accessibility settings
            String buttonLabel = resource.getString("BWHeaderPanel.back_button.accessibility.label");
            // These entries use the same label key and focus flag that getAccessibilityWidgetInfo
            // reports for the back button.
            AccessibleUtils.addAccessDataEntry(backButton, "aria-label", buttonLabel);
            AccessibleUtils.addAccessDataEntry(backButton, "ignoreInitialFocus", Boolean.TRUE);
        }


        /* title area */

        titleLabel = new JLabel(getTitle());
        titleLabel.setFont((Font) resource.getObject("BWHeaderPanel.step.font"));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);

        // Fixed label size
        Dimension labelSize = (Dimension) resource.getObject("BWHeaderPanel.header_label.size");
        // Preferred and maximum sizes are equal so the horizontal BoxLayout cannot stretch the
        // title to fill the row.
        titleLabel.setPreferredSize(labelSize);
        titleLabel.setMaximumSize(labelSize);
        titleLabel.setName(titleLabelName);

        // Accessibility settings: an empty title is not exposed as accessible
        if (StringUtil.isEmpty(titleLabel.getText())) {
            AccessibleUtils.addAccessDataEntry(titleLabel, "accessible", Boolean.FALSE);
        }

        /* close button */

        if (closeAction != null) {
            closeButton = new JButton(KindleIconFactory.getCloseIcon());
            closeButton.setBorder(BorderFactory.createEmptyBorder());
            // setAction copies the action's properties onto the button and can replace the icon
            // passed to the constructor, so the sized close icon is set again afterwards.
            closeButton.setAction(closeAction);
            Dimension buttonSize = (Dimension) resource.getObject("BWHeaderPanel.close_button.size");
            Insets margin = (Insets) resource.getObject("BWHeaderPanel.close_button.margin");
            closeButton.setIcon(KindleIconFactory.getCloseIcon(buttonSize, margin));
            closeButton.setName(closeButtonName);

            // Accessibility settings
            String buttonLabel = resource.getString("BWHeaderPanel.close_button.accessibility.label");
            AccessibleUtils.addAccessDataEntry(closeButton, "aria-label", buttonLabel);
            AccessibleUtils.addAccessDataEntry(closeButton, "ignoreInitialFocus", Boolean.TRUE);
        }


        /* place buttons in panel */

        if (backButton != null) {
            // The back button is sized only here, once it is known to exist.
            Dimension backButtonSize = (Dimension) resource.getObject("BWHeaderPanel.backButton.size");
            backButton.setPreferredSize(backButtonSize);
            backButton.setMaximumSize(backButtonSize);

            topPanel.add(backButton);
        }

        else {
            // Add some spacing on the left
            topPanel.add(Box.createHorizontalStrut((Integer) resource.getObject("BWHeaderPanel.back_button.horizontalstrut.width")));
        }

        topPanel.add(titleLabel);


        if (closeButton != null) {
            topPanel.add(closeButton);
        }

        else {
            // Add some spacing on the right
            topPanel.add(Box.createHorizontalStrut((Integer) resource.getObject("BWHeaderPanel.topPanel.margin.horizontalstrut.width")));
        }

        add(topPanel);
        // A bundle-defined vertical gap is added below the row.
        add(Box.createVerticalStrut((Integer) resource.getObject("BWHeaderPanel.topPanel.bottom.verticalstrut.height")));

    }

    /* implementation of class requires that we know what to name the title */
    protected String getTitle() { return getStepText(); }

    /** The step text; headers override this or getTitle. */
    protected String getStepText() { return getHeaderText(); }

    /** The header text; headers override this or getStepText. */
    protected String getHeaderText() { return ""; }

    /* ****************************************************************************** */
    /* MultipleAccessibilityWidgetData Implementation                                 */
    /* ****************************************************************************** */
    
    /**
     * composite of AccesibilityWidgetData providers that are part of this class
     */


    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        // Returns null for a name not handled below. Only names from getWidgetNames should be
        // passed, because the back and close branches read buttons that exist only when their
        // action was given.
        BookWizardUIWidgetData widgetData = null;
        ResourceBundle resource = ResourceBundle.getBundle(RESOURCES);

        if (StringUtil.isEqual(backButtonName, widgetName)) {
            widgetData = WidgetUtils.createWidgetData(widgetName, backButton.getText(), backButton);

            // Accessibility settings
            String label = resource.getString("BWHeaderPanel.back_button.accessibility.label");
            widgetData.setAccessibilityData(Boolean.TRUE, "button", label, null);
            widgetData.putAccessData("ignoreInitialFocus", Boolean.TRUE);
        }

        else if (StringUtil.isEqual(titleLabelName, widgetName)) {
            widgetData = WidgetUtils.createWidgetData(widgetName, titleLabel.getText(), titleLabel);

            // Accessibility settings
            widgetData.setAccessibilityData(Boolean.TRUE, "label", titleLabel.getText(), null);
        }

        else if (StringUtil.isEqual(closeButtonName, widgetName)) {
            widgetData = WidgetUtils.createWidgetData(widgetName, closeButton.getText(), closeButton);

            // Accessibility settings
            String label = resource.getString("BWHeaderPanel.close_button.accessibility.label");
            widgetData.setAccessibilityData(Boolean.TRUE, "button", label, null);
            widgetData.putAccessData("ignoreInitialFocus", Boolean.TRUE);
        }

        return widgetData;
    }


    @Override
    public List getWidgetNames() {
        // The order is back, title, close. The title is always listed after construction because
        // initGUI always creates titleLabel; the buttons are listed only when their actions were
        // given.
        List widgetNames = new ArrayList();

        if (backButton != null) {
            widgetNames.add(backButtonName);
        }
        if (titleLabel != null) {
            widgetNames.add(titleLabelName);
        }
        if (closeButton != null) {
            widgetNames.add(closeButtonName);
        }

        return widgetNames;
    }



    public UIWidgetData getWidgetInfo(String widgetName) {
        // Delegates to the accessibility lookup, so both methods return the same object, or null
        // for an unknown name.
        return getAccessibilityWidgetInfo(widgetName);
    }

    public boolean shouldEnumerateChildren() {
        // Returns false, so a visitor does not walk the panel's child components; the named
        // entries above describe them instead.
        return false;
    }
}
