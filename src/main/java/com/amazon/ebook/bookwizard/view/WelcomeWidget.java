/*
 * Builds the BookWizard welcome panel from top to bottom: a greeting with the registered user's
 * given name, a secondary message, a Get Started button driven by WelcomeNextAction and, unless
 * the booklet is re-entered, a No Thanks button that records metrics and goes home. All text,
 * fonts, borders, paddings and sizes come from one resource bundle. The same four controls are
 * exposed to the accessibility layer by name. The lookups read the fields that initGUI fills in
 * during construction, and a name is listed only when its component exists.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.action.WelcomeNextAction;
import com.amazon.ebook.bookwizard.data.UpsellPermanentState;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Displays welcome message and action buttons to proceed forward with BookWizard
 * 
 *
 */
public class WelcomeWidget extends JPanel implements MultipleAccessibilityWidgetData{
    
    /**
     * Each builder method fetches this bundle again. ResourceBundle.getBundle caches loaded
     * bundles, so the repeated lookups are cheap.
     */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.bookwizard.resources.WelcomePanelResources";
    
    /**
     * Each constant is both the Swing component name and the widget name that getWidgetNames lists
     * and getAccessibilityWidgetInfo matches.
     */
    private static final String WELCOME_MESSAGE_LABEL = "welcome_message_label"; 
    private static final String WELCOME_MESSAGE_INFO_LABEL = "welcome_message_info_label"; 
    private static final String GET_STARTED_BUTTON = "get_started_button"; 
    private static final String NO_THANK_YOU_BUTTON = "no_thank_you_button"; 
    
    /**
     * These are set by the create*Panel methods. noThankYouButton stays null on re-entry, which
     * keeps its name out of getWidgetNames.
     */
    private JLabel welcomeMessageLabel;
    private MultiLineLabelPanel welcomeInfoPanel;
    private AbstractButton getStartedButton;
    private JButton noThankYouButton;
    
    /*
     * Constructor
     */
    public WelcomeWidget(){
        super();
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        setLayout(new BorderLayout());
        setBorder((Border)resources.getObject("welcomePanel.topWidget.border"));
        
        // initGUI must run here, because the accessibility methods dereference the component
        // fields it creates.
        initGUI();
    }
    
    /**
     * The panel is stacked vertically as padding, greeting, padding, secondary message, padding,
     * Get Started, and then the optional No Thanks. There is no padding before No Thanks; its
     * spacing comes from that panel's preferred size.
     */
    private void initGUI(){
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        contentPanel.add(Box.createRigidArea((Dimension)resources.getObject("welcomePanel.topWidget.text.padding")));
        contentPanel.add(createWelcomeMessagePanel());
        contentPanel.add(Box.createRigidArea((Dimension)resources.getObject("welcomePanel.secondaryMessage.padding")));
        contentPanel.add(createSecondaryMessagePanel());
        contentPanel.add(Box.createRigidArea((Dimension)resources.getObject("welcomePanel.startedButton.padding")));
        contentPanel.add(createGetStartedPanel());
        // On re-entry the No Thanks row is never built, so only Get Started is offered.
        if(!BookWizardBooklet.getInstance().isReEntry()){
            contentPanel.add(createNoThankYouPanel());
        }
        // BorderLayout places a component added without a constraint in CENTER, so the content
        // fills the widget inside the border.
        this.add(contentPanel);
    }
    
    /**
     * Returns the given name of the registered user.
     */
    protected String getUserGivenName(){
        AmazonRegistrationService amazonRegistrationService = Framework.getService(AmazonRegistrationService.class);
        // The given name becomes argument 0 of the greeting format in buildWelcomeMessage.
        return amazonRegistrationService.getCustomerInfo().getGivenName();
    }
    
    /**
     * @return
     */
    private JPanel createWelcomeMessagePanel(){
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        JPanel panel = new JPanel();
        
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        
        welcomeMessageLabel = new JLabel();
        welcomeMessageLabel.setName(WELCOME_MESSAGE_LABEL);
        welcomeMessageLabel.setFont((Font)resources.getObject("welcomePanel.primaryText.font"));
        // The text is set once, at construction, so a later change of the registered name is not
        // shown until a new widget is built.
        welcomeMessageLabel.setText(buildWelcomeMessage());
        panel.add(welcomeMessageLabel);
        
        return panel;
    }
    
    /**
     * @return
     */
    private String buildWelcomeMessage(){
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // The pattern comes from the bundle. Its {0} placeholder is replaced with the given name
        // returned by getUserGivenName.
        MessageFormat messageFormat = (MessageFormat)resources.getObject("welcomePanel.topWidget.switchedFromHome.primaryText.format");
        return messageFormat.format(new Object[] {getUserGivenName()});
    }
    
    /**
     * @return
     */
    private JPanel createSecondaryMessagePanel(){
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        
        // The pattern receives the upsell-enabled flag as argument 0, so the resource text can
        // vary with that state.
        String msg = MessageFormat.format(resources.getString("welcomePanel.secondaryText.format")
                            , new Object[] {Boolean.valueOf(UpsellPermanentState.getInstance().isUpsellEnabled())});

        // The multi-line panel gets the secondary font's metrics, the maximum width and row count
        // from the bundle, and the widget name. getAccessibilityWidgetInfo delegates lookups for
        // that name straight to this panel.
        welcomeInfoPanel = new MultiLineLabelPanel(getFontMetrics((Font)resources.getObject("welcomePanel.secondaryText.font")), 
                msg , 
                (Integer)resources.getObject("welcomePanel.secondaryText.maxWidth"), 
                (Integer)resources.getObject("welcomePanel.secondaryText.maxRows"),
                WELCOME_MESSAGE_INFO_LABEL);
        welcomeInfoPanel.setName(WELCOME_MESSAGE_INFO_LABEL);
        panel.add(welcomeInfoPanel);

        return panel;
    }
    
    /**
     * @return
     */
    private JPanel createGetStartedPanel(){
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        getStartedButton = new JButton();
        getStartedButton.putClientProperty("highlight.normal.button", Boolean.TRUE);
        getStartedButton.setName(GET_STARTED_BUTTON);
        // The action is given the button it is attached to.
        WelcomeNextAction getStartedAction = new WelcomeNextAction(getStartedButton);
        // Swing's setAction copies the action's name into the button text and its enabled state
        // into the button. The setEnabled and setText calls below therefore come after it, so they
        // override those values.
        getStartedButton.setAction(getStartedAction);
        getStartedButton.setEnabled(true);
        
        getStartedButton.setText(resources.getString("welcomePanel.startedButton.text"));
        getStartedButton.setFont((Font)resources.getObject("welcomePanel.launchButtons.font"));
        
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        
        getStartedButton.setBorder((Border)resources.getObject("welcomePanel.startedButton.border"));
        panel.add(getStartedButton);
        // The same size key is used for the No Thanks row, so both button rows reserve equal
        // space.
        panel.setPreferredSize((Dimension)resources.getObject("welcomePanel.buttonPanel.size"));
        
        return panel;
    }
    
    /**
     * @return
     */
    private JPanel createNoThankYouPanel(){
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        // The events and metrics are recorded before goHome leaves BookWizard for the home screen.
        AbstractAction noThankYouAction = new AbstractAction(){
            public void actionPerformed(ActionEvent event) {
                ReadingStreams.recordEvent("BookWizardWelcomeScreen", "NoThankYouClicked");
                DeviceMetricsCapture.recordMetric("BookWizardGotoHomeAction", "LaunchEInkHomeByClickingNoThanks");
                ActionUtils.goHome(BookWizardBooklet.getInstance());
            }
            
        };
        // The anonymous action has no name, so the label comes from setText below.
        noThankYouButton = new JButton(noThankYouAction);
        noThankYouButton.setName(NO_THANK_YOU_BUTTON);
        
        noThankYouButton.setBorder((Border)resources.getObject("welcomePanel.thankYouButton.border"));
        
        Font textFont = (Font)resources.getObject("welcomePanel.thankYouButton.font");
        
        Map fontMap = textFont.getAttributes();
        fontMap.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        
        noThankYouButton.setFont(textFont.deriveFont(fontMap));
        // The button is right-aligned within its row.
        noThankYouButton.setAlignmentX(RIGHT_ALIGNMENT);
        noThankYouButton.setText(resources.getString("welcomePanel.thankYouButton.text"));
        noThankYouButton.setFont((Font)resources.getObject("welcomePanel.launchButtons.font"));

        JPanel panel = new JPanel();
        // This row uses FlowLayout, JPanel's default, unlike the BoxLayout rows above.
        panel.setPreferredSize((Dimension)resources.getObject("welcomePanel.buttonPanel.size"));
        panel.add(noThankYouButton);
        
        return panel;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getAccessibilityWidgetInfo(java.lang.String)
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        // The result is null for any name other than the four widget names. The text is read at
        // call time, so it reflects the components' current labels.
        BookWizardUIWidgetData widgetData = null;
        if(StringUtil.isEqual(WELCOME_MESSAGE_LABEL, name)){
            // handle welcome message label
            widgetData = WidgetUtils.createWidgetData(name, welcomeMessageLabel.getText(), welcomeMessageLabel);
            // The widget is marked visible with role "label", and its spoken label is the same
            // text that is displayed.
            widgetData.setAccessibilityData(Boolean.TRUE, "label", welcomeMessageLabel.getText(), null);
        }else if(StringUtil.isEqual(WELCOME_MESSAGE_INFO_LABEL, name)){
            // handle welcome message info label
            return welcomeInfoPanel.getAccessibilityWidgetInfo(name); 
        }else if(StringUtil.isEqual(GET_STARTED_BUTTON, name)){
            // handle get started button
            widgetData = WidgetUtils.createWidgetData(name, getStartedButton.getText(), getStartedButton);
            // Buttons use role "button", with the button's current text as their label.
            widgetData.setAccessibilityData(Boolean.TRUE, "button", getStartedButton.getText(), null);
        }else if(StringUtil.isEqual(NO_THANK_YOU_BUTTON, name)){
            // handle no thank you button
            widgetData = WidgetUtils.createWidgetData(name, noThankYouButton.getText(), noThankYouButton);
            widgetData.setAccessibilityData(Boolean.TRUE, "button", noThankYouButton.getText(), null);
        }
        return widgetData;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        // Names are added in the fixed order of the layout, and only for components that were
        // built.
        List widgetList = new ArrayList();
        if(welcomeMessageLabel != null){
            widgetList.add(WELCOME_MESSAGE_LABEL);
        }
        if(welcomeInfoPanel != null){
            widgetList.add(WELCOME_MESSAGE_INFO_LABEL);
        }
        if(getStartedButton != null){
            widgetList.add(GET_STARTED_BUTTON);
        }
        if(noThankYouButton != null){
            widgetList.add(NO_THANK_YOU_BUTTON);
        }
        return widgetList;
    }

    /**
     * Returns the same info that is returned in getAccessibilityWidgetInfo
     */
    public UIWidgetData getWidgetInfo(String name) {
        // The same object serves both the UI-data and the accessibility interfaces.
        return getAccessibilityWidgetInfo(name);
    }

    /**
     * Returns false so that agui does not enumerate the children of this widget.
     */
    public boolean shouldEnumerateChildren() {
        // Returning false keeps agui from walking the child components, so the names listed above
        // are the only widgets it sees here.
        return false;
    }
}
