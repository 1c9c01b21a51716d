/*
 * Builds the bottom part of the KU subscription offer screen: a fixed-size legal text pane whose
 * underlined text opens a terms dialog. The upsell bean read during construction decides
 * everything offer-specific. A 'MONTHLY' offer type selects the monthly bundle, centres the text
 * and logs under the offer screen name. Any other type uses the free-preview bundle, puts the text
 * at the bottom and logs under the preview screen name. The terms dialog reports load success or
 * failure, which is stored in the subscription config and logged, and accessibility lookups go to
 * the legal pane.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.config.views.KuSubscriptionConfig;
import com.amazon.ebook.bookwizard.data.CustomerUpsellBean;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.termsandconditions.TermsContentProvider;
import com.amazon.ebook.terms.TermsDialog;
import com.amazon.ebook.terms.interfaces.ILoadResponse;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.view.UnderlineTextTapListener;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The bottom page in the KU Subscription page
 */
public class KuSubscriptionBottomPanel extends JPanel implements MultipleAccessibilityWidgetData {
    
    /**
     * Component name given to the legal text pane.
     */
    private static final String legalTextPaneName = "upsell_legal_text_pane";
    /**
     * Created once in the constructor and posted again on each tap.
     */
    private TermsDialog termsDialog;
    private HyperLinkContainer legalTextPane;
    boolean termsAccepted = false;
    /**
     * Read in initGUI. When it is null, the panel holds only an empty child panel and no legal
     * text pane.
     */
    private CustomerUpsellBean upsellBean;

    /**
     * Constructs the KuSubscriptionBottomPanel
     */
    public KuSubscriptionBottomPanel() {
        super();
        // initialize the terms and conditions dialog
        ILoadResponse loadResponse = new ILoadResponse() {

            @Override
            public void onContentShown() {
                
                // Both callbacks store the load result in the config singleton before logging,
                // each under the screen name of the current offer type.
                KuSubscriptionConfig.getInstance().setTermsLoaded(true);
                // log terms successfully loaded
                recordTermsMetric(getScreenName(), "BookWizardKUTermsDialogTermsLoadingSucceeded");
                
            }
            
            @Override
            public void onContentFailed() {
                
                KuSubscriptionConfig.getInstance().setTermsLoaded(false);
                // Log failure
                recordTermsMetric(getScreenName(), "BookWizardKUTermsDialogTermsLoadingFailed");
                
            }
        };

        // The dialog takes the booklet frame's name and the terms content provider. Its callbacks
        // call getScreenName, which needs the upsell bean found by initGUI.
        this.termsDialog = new TermsDialog(
                BookWizardBooklet.getInstance().getFrame().getName(),
                new TermsContentProvider(), loadResponse);
        initGUI();        
    }
    
    /**
     * Initialize the GUI
     */
    private void initGUI() {
        
        JPanel bottomPanel = new JPanel();
        // The bean must be set before this panel is built; it is read once here.
        upsellBean = UserInteractedData.getInstance().getUpsellBean();
        
        if(upsellBean != null) {

            ResourceBundle rb;
            
            // The offer type is compared exactly with 'MONTHLY' and must be non-null, or equals
            // throws NullPointerException.
            if(upsellBean.getOfferType().equals("MONTHLY")) {
                rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KuSubscriptionMonthlyResources");
                // Monthly upsell
            } else {
                // Free Preview
                rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.KuSubscriptionFreePreviewResources");
            }
            
            bottomPanel.setLayout(new BoxLayout(bottomPanel,BoxLayout.Y_AXIS));
            
            // Sizes, paddings, font and row limit all come from the chosen bundle. A missing entry
            // throws MissingResourceException, and an entry of the wrong type throws
            // ClassCastException.
            bottomPanel.setPreferredSize((Dimension) rb
                    .getObject("KuSubscriptionBottomPanel.dim"));            
            
            bottomPanel.add(Box.createVerticalStrut(
                    ((Integer)rb.getObject("KuSubscriptionBottomPanel.legalPanel.padding.top")).intValue()));
            
            JPanel legalTextJPanel = new JPanel();
            legalTextJPanel.setLayout(new BorderLayout());
            legalTextJPanel.setPreferredSize((Dimension) rb
                    .getObject("KuSubscriptionBottomPanel.legalPanel.dim"));
            
            // Same bundle entry as the legal panel's preferred size, so the pane matches its
            // container.
            Dimension paneSize = (Dimension) rb.getObject("KuSubscriptionBottomPanel.legalPanel.dim");
            
            legalTextPane = new HyperLinkContainer((Font) rb.getObject("KuSubscriptionBottomPanel.legalText.font"),
                                BorderFactory.createEmptyBorder(),
                                paneSize,true,
                                (Integer)rb.getObject("KuSubscriptionBottomPanel.legalTextPanel." +
                                            "maxRows"));
            
            legalTextPane.setName(legalTextPaneName);
            
            // Preferred, maximum and minimum are all paneSize, which pins the pane so layout
            // cannot stretch or shrink it.
            legalTextPane.setPreferredSize(paneSize);
            legalTextPane.setMaximumSize(paneSize);
            legalTextPane.setMinimumSize(paneSize);
            legalTextPane.setMargin((Insets) rb
                    .getObject("KuSubscriptionBottomPanel.legalPanel.insets"));
            
            legalTextPane.setText(upsellBean.getLegalText());
            
            // A tap on underlined legal text logs the click to both metric channels, then shows
            // the terms dialog.
            legalTextPane.addTapListener(new UnderlineTextTapListener(){
                public void onTaponUnderlinedText(){
                    ReadingStreams.logActionWithData(KuSubscriptionBottomPanel.this.getScreenName(), "KUTermsLinkClicked", null);
                    DeviceMetricsCapture.recordMetric("KUTermsAction", "KUTermsLinkClicked", 1, false);                    
                    termsDialog.postDialog();                
                }
                
            });
            
            
            // Monthly offers centre the text in the legal panel; free previews pin it to the
            // bottom edge.
            if(upsellBean.getOfferType().equals("MONTHLY")) {
                
                legalTextJPanel.add(legalTextPane, BorderLayout.CENTER);
                
            } else {
                                
                legalTextJPanel.add(legalTextPane, BorderLayout.SOUTH);
            }
            
            bottomPanel.add(legalTextJPanel);
            // Glue on both sides of the bottom strut shares any spare height of the fixed-size
            // panel above and below it.
            bottomPanel.add(Box.createVerticalGlue());
            
            bottomPanel.add(Box.createVerticalStrut(
                    ((Integer)rb.getObject("KuSubscriptionBottomPanel.legalPanel.padding.bottom")).intValue()));
            bottomPanel.add(Box.createVerticalGlue());
        }
        
        
        add(bottomPanel);
    }
            
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
     */
    @Override
    public List getWidgetNames() {
        
        // Empty when no upsell bean was available, since the pane then does not exist.
        List widgetNames = new ArrayList();
        
        if(legalTextPane!=null) {
            widgetNames.addAll(legalTextPane.getWidgetNames());
        }
        
        return widgetNames;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetInfo(java.lang.String)
     */
    public UIWidgetData getWidgetInfo(String widgetName) {
        return getAccessibilityWidgetInfo(widgetName);
    }
    
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getAccessibilityWidgetInfo(java.lang.String)
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        
        // Returns the pane's data only for names the pane itself lists; any other name gives null.
        Iterator iter = legalTextPane.getWidgetNames().iterator();
        
        while(iter.hasNext()) {
            
            if(widgetName.equals(iter.next()))
                return legalTextPane.getAccessibilityWidgetInfo(widgetName);
        }
        
        return null;
    }
    
    /**
     * Logs the event with the marketplace and the display language of the default locale. It then
     * counts one 'LaunchKUTermsDialog' metric whatever the action, so both load success and load
     * failure increment it.
     */
    public void recordTermsMetric(String screen, String action) {
        AmazonRegistrationService service = Framework
                .getService(AmazonRegistrationService.class);
        String marketPlace = service.getRegistrationInfo().getMarketplace();
        Map metricMapping = new HashMap();
        metricMapping.put("Marketplace", service.getRegistrationInfo().getMarketplace());
        metricMapping.put("DeviceLocale", Locale.getDefault().getDisplayLanguage());
        ReadingStreams.logEventWithData(screen, action, metricMapping);
        DeviceMetricsCapture.recordMetric("BookWizardKUTermsDialog",
                "LaunchKUTermsDialog", 1, false);
    }
    
    private String getScreenName() {
        
        String screenName;
        
        // Uses the same 'MONTHLY' test as initGUI, so the logged screen matches the bundle that
        // was shown.
        if(upsellBean.getOfferType().equals("MONTHLY")) {
            screenName = "BookWizardKuOfferScreen";
        } else {
            screenName = "BookWizardKuPreviewOfferScreen";
        }
        
        return screenName;
        
    }
    
}
