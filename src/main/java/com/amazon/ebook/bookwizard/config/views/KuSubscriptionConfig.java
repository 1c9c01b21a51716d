/*
 * Builds the Kindle Unlimited upsell screen of the book wizard as a lazily created singleton,
 * switching between a monthly and a free preview variant by the label of the upsell bean held in
 * UserInteractedData. getResourceBundleName reads that bean into the customerUpsell field and
 * picks the resource bundle, so it runs at the start of createPanels, SubscribePanel and the cover
 * renderer getters, and later code (bottom panels, close handling, widget lookups) reads the
 * cached bean. createPanels assembles a header with a close action, a logo, two description labels
 * and a SubscribePanel holding the subscribe button, wrapped for widget reporting;
 * createBottomPanels adds a maybe-later button for the monthly variant or a
 * KuSubscriptionBottomPanel otherwise. The close and maybe-later actions both call dismiss, which
 * navigates with the no upsell resolver and, under dismissLock, flags an upsell request when the
 * subscribe button is enabled.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.action.KuUpsellNextAction;
import com.amazon.ebook.bookwizard.controller.ViewResolverFactory;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.data.CustomerUpsellBean;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.renderer.GrayScaledCoverRenderer;
import com.amazon.ebook.bookwizard.source.EmptySource;
import com.amazon.ebook.bookwizard.util.BWUtil;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.KuSubscriptionBottomPanel;
import com.amazon.ebook.bookwizard.view.MultiLineLabelPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedKULogoPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedPanel;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class KuSubscriptionConfig extends BookWizardViewConfig {
    private static final Log LOG = Log.getLogger("BookWizard:KuSubscriptionConfig");

    public static final String KEY                      = "kusubscription";
    /**
     * Derived as "kusubscription.content"; used as the key of the EmptySource built by
     * getContentSource.
     */
    public static final String CONTENT_SOURCE_KEY       = KEY + ".content";
    static final String        KU_SUBSCRIPTION_PANEL_RESOURCE = "com.amazon.ebook.bookwizard.resources.KuSubscriptionPanel";

    private static final int   UNUSED_PAGE_ID         = 2;
    /**
     * Returned by getPageId and published as the view-page-id accessibility entry of the
     * controller's panel in createPanels.
     */
    public static final int    PAGE_ID                 = 2;
    public static final int    PAGE_COUNT = 7;

    /**
     * Renderers and their info object are built once on first use and then reused; their size
     * comes from the bundle chosen at that first call, so a later change of upsell label does not
     * rebuild them.
     */
    private CoverRenderer      monthlyCoverRenderer;
    private CoverRenderer      freePreviewCoverRenderer;
    private CoverRendererInfo  coverRendererInfo;
    /**
     * Refreshed from UserInteractedData by every getResourceBundleName call; createBottomPanels,
     * the close action and SubscribePanel's widget methods read it directly, so
     * getResourceBundleName must have run before them.
     */
    private CustomerUpsellBean customerUpsell;
    /** Whether the terms dialog content was shown (set by the bottom panel). */
    private boolean termsLoaded;

    public void setTermsLoaded(boolean termsLoaded) { this.termsLoaded = termsLoaded; }

    public boolean isTermsLoaded() { return termsLoaded; }

    /**
     * Component name given to the subscribe button, while SUBSCRIBE_BUTTON_NAME is the widget name
     * SubscribePanel reports for that same button.
     */
    private static final String GET_STARTED_BUTTON_NAME          = "get_started_button";
    private static final String SUBSCRIBE_BUTTON_NAME = "subscribe_to_ku_button";
    private static final String SUBSCRIBE_PANEL_NAME = "subscribe_to_ku_panel";

    private static final String MAYBE_LATER_BUTTON_NAME = "upsell_maybe_later";

    private static final String INTRO_TEXT_NAME = "kindle_unlimited_intro_text";
    private static final String UPSELL_TEXT_NAME = "kindle_unlimited_upsell_text";
    private static final String LOGO_NAME = "Kindle_Unlimited_Logo";

    //Guards the enabled state of the subscribe button.
    private Object dismissLock = new Object();
    /**
     * Reassigned each time a SubscribePanel is built, so dismiss and setSubscribeEnabled act on
     * the most recently created button; null until the first createPanels call.
     */
    private JButton subscribeButton;
    private JButton maybeLaterButton;

    /**
     * Holder idiom: INSTANCE is created when getInstance first loads this nested class, and JVM
     * class initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static final KuSubscriptionConfig INSTANCE = new KuSubscriptionConfig();
    }

    public static KuSubscriptionConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // Prevent instantiation from other parties
    protected KuSubscriptionConfig() {
        super( KEY );
    }

    /**
     * Built on first call from the coverImage.dim size of whichever bundle getResourceBundleName
     * picks, then cached in the field.
     */
    private CoverRenderer getMonthlyCoverRenderer() {
        if( monthlyCoverRenderer == null ) {
            ResourceBundle res = ResourceBundle.getBundle( getResourceBundleName() );
            Dimension dim = (Dimension)res.getObject( "coverImage.dim" );
            monthlyCoverRenderer = createLoadingCoverRenderer( dim, true );
        }
        return monthlyCoverRenderer;
    }

    /**
     * Same lazy caching as the monthly renderer, but created through the default renderer factory
     * with the flags shown.
     */
    private CoverRenderer getFreePreviewCoverRenderer() {

        if( freePreviewCoverRenderer == null ) {
            ResourceBundle res = ResourceBundle.getBundle( getResourceBundleName() );
            Dimension dim = (Dimension)res.getObject( "coverImage.dim" );
            freePreviewCoverRenderer = createDefaultCoverRendererWithFlags( dim, false, true );
        }
        return freePreviewCoverRenderer;
    }

    /**
     * Combines both cached renderers with the grayscale renderer into one info object built once;
     * getCellRendererInfo returns this same object.
     */
    public CoverRendererInfo getCoverRendererInfo() {
        if( coverRendererInfo == null ) {
            coverRendererInfo = new CoverRendererInfo( getMonthlyCoverRenderer(), getFreePreviewCoverRenderer(), GrayScaledCoverRenderer.GRAYSCALE );
        }
        return coverRendererInfo;
    }

    public CoverRendererInfo getCellRendererInfo() { return getCoverRendererInfo(); }

    public String getPanelResourceName() {
        return KU_SUBSCRIPTION_PANEL_RESOURCE;
    }

    /**
     * No top bar action for this screen; its close control is the header built in createPanels.
     */
    public AbstractAction getTopBarAction() {
        return null;
    }

    /**
     * Besides choosing the bundle, this stores the current upsell bean in customerUpsell. A label
     * of exactly "MONTHLY" selects the monthly resources; any other label, including another
     * letter case, selects the free preview resources.
     */
    public String getResourceBundleName() {
        //Find out if it map to monthly or free preview recommendations.
        customerUpsell = UserInteractedData.getInstance().getUpsellBean();
        if( customerUpsell.getLabel().equals( "MONTHLY" ) ) {
            return "com.amazon.ebook.bookwizard.resources.KuSubscriptionMonthlyResources";
        }
        else {
            return "com.amazon.ebook.bookwizard.resources.KuSubscriptionFreePreviewResources";
        }
    }

    /**
     * Returns two components in order, the header and the widgetized top panel. Its first step
     * calls getResourceBundleName, which also refreshes customerUpsell for the rest of the screen.
     */
    public List createPanels( PanelController panelController, String s ) {
        List                list              = new ArrayList();
        ResourceBundle      bookWizardRes     = ResourceBundle.getBundle( getResourceBundleName() );
        List<JComponent>    componentsFound   = new ArrayList<JComponent>();
        JPanel              kuTopPanel        = new JPanel();

        kuTopPanel.setLayout( new BoxLayout( kuTopPanel, BoxLayout.Y_AXIS ) );
        kuTopPanel.setPreferredSize( (Dimension)bookWizardRes.getObject( "KuSubscriptionTopPanel.dim" ) );

        /* add the top of screen close button */
        BWHeaderPanel bwHeader = new BWHeaderPanel(null, new AbstractAction() {
            @Override
            public void actionPerformed( ActionEvent actionEvent ) {
                String metricName = BWUtil.addReSuffix("BookWizardCloseClicked");
                String actionName;

                // Example: a MONTHLY bean records BookWizardKuOfferScreen/CloseClicked and
                // increments the counter under the suffixed
                // BookWizardGenreNextActionForKuOfferScreen action; any other label uses the
                // preview screen names.
                if( customerUpsell.getLabel().equals( "MONTHLY" ) ) {
                    //Record close metrics for monthly KU upsell screen.
                    ReadingStreams.recordEvent("BookWizardKuOfferScreen", "CloseClicked");
                    actionName = BWUtil.addReSuffix("BookWizardGenreNextActionForKuOfferScreen");
                }
                else {
                    //Record close metrics for free preview KU upsell screen.
                    ReadingStreams.recordEvent("BookWizardKuPreviewOfferScreen", "CloseClicked");
                    actionName = BWUtil.addReSuffix("BookWizardGenreNextActionForKuPreviewOfferScreen");
                }
                DeviceMetricsCapture.incrementCounter( actionName, metricName );

                dismiss();
            }
        }){
            @Override
            protected String getTitle() {
                return "";
            }
        };

        bwHeader.setBorder( BorderFactory.createEmptyBorder() );
        list.add(bwHeader);
        // componentsFound collects the widgets later handed to WidgetizedPanel, including the
        // header even though the header goes into the returned list rather than into kuTopPanel.
        componentsFound.add( bwHeader );


        /* Logo panel setting */
        kuTopPanel.add( Box.createVerticalStrut( (Integer)bookWizardRes.getObject( "KuSubscriptionTopPanel.logo.padding.top" ) ) );

        WidgetizedKULogoPanel kuLogoPanel = new WidgetizedKULogoPanel();
        kuLogoPanel.setPreferredSize( (Dimension)bookWizardRes.getObject( "KuSubscriptionTopPanel.logo.dim" ) );
        kuLogoPanel.setAlignmentX( Component.CENTER_ALIGNMENT );
        kuLogoPanel.setName( LOGO_NAME );
        kuTopPanel.add( kuLogoPanel );
        componentsFound.add( kuLogoPanel );

        /* Description panel setting */
        kuTopPanel.add( Box.createVerticalStrut( (Integer)bookWizardRes.getObject( "KuSubscriptionTopPanel.description.padding.top" ) ) );

        JPanel descriptionPanel = new JPanel();
        descriptionPanel.setLayout( new BoxLayout( descriptionPanel, BoxLayout.Y_AXIS ) );
        descriptionPanel.setPreferredSize(
            (Dimension)bookWizardRes.getObject( "KuSubscriptionTopPanel.descriptionPanel.dim" ) );
        // Maximum size equals preferred size so the Y-axis BoxLayout of kuTopPanel cannot stretch
        // the description area.
        descriptionPanel.setMaximumSize(
            (Dimension)bookWizardRes.getObject( "KuSubscriptionTopPanel.descriptionPanel.dim" ) );

        // The top label shows the bean's extra text and the bottom one its subtitle, both wrapped
        // with the same font, width and row limits and separated by a filler strut.
        if ( customerUpsell != null) {
            MultiLineLabelPanel descriptionTop = new MultiLineLabelPanel(
                descriptionPanel.getFontMetrics( (Font)bookWizardRes.getObject( "KuSubscriptionTopPanel.description.text.font" ) ),
                customerUpsell.getExtra(),
                (Integer)bookWizardRes.getObject( "KuSubscriptionTopPanel.description.maxWidth" ),
                (Integer)bookWizardRes.getObject( "KuSubscriptionTopPanel.description.maxRows" ),
                INTRO_TEXT_NAME
            );
            descriptionTop.setName( INTRO_TEXT_NAME );
            descriptionTop.setVerticalAlignment(JLabel.TOP);
            descriptionPanel.add(descriptionTop);
            componentsFound.add( descriptionTop );

            descriptionPanel.add(
                Box.createVerticalStrut((Integer)bookWizardRes.getObject("KuSubscriptionTopPanel.description.filler")));

            MultiLineLabelPanel descriptionBottom = new MultiLineLabelPanel(
                descriptionPanel.getFontMetrics((Font)bookWizardRes.getObject("KuSubscriptionTopPanel.description.text.font")),
                customerUpsell.getSubtitle(),
                (Integer)bookWizardRes.getObject("KuSubscriptionTopPanel.description.maxWidth"),
                (Integer)bookWizardRes.getObject("KuSubscriptionTopPanel.description.maxRows"),
                UPSELL_TEXT_NAME
            );
            descriptionBottom.setName( UPSELL_TEXT_NAME );

            descriptionBottom.setVerticalAlignment( JLabel.TOP );
            descriptionPanel.add( descriptionBottom );
            componentsFound.add( descriptionBottom );
        }
        kuTopPanel.add( descriptionPanel );

        /* Add the get started button */
        kuTopPanel.add( new SubscribePanel() );

        // Wraps the assembled panel so the collected components are exposed as widgets; the
        // wrapper is a new panel, so its layout and preferred size are applied again below.
        kuTopPanel = new WidgetizedPanel(kuTopPanel, componentsFound);

        kuTopPanel.setLayout( new BoxLayout( kuTopPanel, BoxLayout.Y_AXIS ) );
        kuTopPanel.setPreferredSize( (Dimension)bookWizardRes.getObject( "KuSubscriptionTopPanel.dim" ) );
        list.add( kuTopPanel );
        // Accessibility metadata for the panel.
        if( panelController != null ) {
            // Marks the controller's panel itself as not accessible and tags it as view metadata
            // carrying page id 2.
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "accessible", AccessibleInterface.VALUE_ACCESSIBLE_FALSE);
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "aria-role", "view-metadata");
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "view-page-id", this.getPageId());
        }
        return list;
    }

    /**
     * Reads customerUpsell as set by an earlier getResourceBundleName call, normally through
     * createPanels. MONTHLY gets the maybe-later button plus a bottom strut; other labels get a
     * KuSubscriptionBottomPanel here, which the monthly layout places inside SubscribePanel
     * instead.
     */
    public List createBottomPanels( PanelController panelController, String s ) {
        List bottomComponentList = new ArrayList();

        if( customerUpsell.getLabel().equals( "MONTHLY" ) ) {
            //Add may be later button to monthly KU recommendation screen.
            bottomComponentList.add( createMaybeLaterButton() );

            //Add padding below the may be later button
            ResourceBundle res = ResourceBundle.getBundle( "com.amazon.ebook.bookwizard.resources.KuSubscriptionMonthlyResources" );
            // Reads the monthly bundle by name, matching the bundle getResourceBundleName picks in
            // this MONTHLY branch.
            Component topDummyComponent = Box.createVerticalStrut(
                (Integer)res.getObject("KuSubscriptionBottomPanel.mayBeLaterButton.padding.bottom"));
            bottomComponentList.add( topDummyComponent );
        }
        else {
            bottomComponentList.add( new KuSubscriptionBottomPanel() );
        }

        return bottomComponentList;
    }

    public ContentSource getContentSource() {
        // A new empty source on every call, keyed by CONTENT_SOURCE_KEY; this screen shows no grid
        // content, and getContentCell returns null.
        return new EmptySource( BookWizardBooklet.getInstance(), CONTENT_SOURCE_KEY );
    }

    public ContentCell getContentCell( GridController gridController, int cellIndex ) {
        return null;
    }

    @Override
    public int getPageId() {
        return PAGE_ID;
    }

    //Subscribe panel contains the get started button.
    private class SubscribePanel extends JPanel implements MultipleAccessibilityWidgetData {
        //Bottom panel shown under the button for the monthly KU recommendation panel.
        private KuSubscriptionBottomPanel bottomPanel;

        public SubscribePanel() {
            initGUI();
        }

        /**
         * Calls getResourceBundleName again, which refreshes customerUpsell before the MONTHLY
         * check below, and stores the new button in the outer subscribeButton field, replacing any
         * earlier one.
         */
        private void initGUI() {
            ResourceBundle bundle = ResourceBundle.getBundle( getResourceBundleName() );

            setLayout(new BoxLayout( this, BoxLayout.Y_AXIS ) );
            setName( SUBSCRIBE_PANEL_NAME );
            setPreferredSize(
                (Dimension)bundle.getObject( "KuSubscriptionBottomPanel.subscribeButton.dim" ) );

            /* Add the get started button */
            subscribeButton = new JButton();
            subscribeButton.putClientProperty( "highlight.normal.button", true );
            subscribeButton.setName( GET_STARTED_BUTTON_NAME );
            // Clicking runs KuUpsellNextAction; the text is set after setAction, so the bundle
            // text replaces whatever text setAction copied from the action.
            subscribeButton.setAction( new KuUpsellNextAction() );
            subscribeButton.setAlignmentX( Component.CENTER_ALIGNMENT );
            subscribeButton.setBorder(
                (Border) bundle.getObject( "KuSubscriptionBottomPanel.subscribeButton.border" ) );

            subscribeButton.setText(
                bundle.getString( "KuSubscriptionBottomPanel.subscribeButton.text" ));
            Dimension dim = (Dimension)bundle.getObject( "KuSubscriptionBottomPanel.subscribeButton.dim" );
            subscribeButton.setPreferredSize( dim );
            add( subscribeButton );

            // Only the monthly variant shows the bottom panel inside this panel; the free preview
            // variant adds it through createBottomPanels instead.
            if ( customerUpsell.getLabel().equals( "MONTHLY" ) ) {
                bottomPanel = new KuSubscriptionBottomPanel();
                add( bottomPanel );
            }
        }


        /**
         * Lists the subscribe button under SUBSCRIBE_BUTTON_NAME once it exists, followed for
         * MONTHLY by the bottom panel's own widget names.
         */
        @Override
        public List getWidgetNames() {
            List widgetNames = new ArrayList();
            if ( subscribeButton != null ) {
                widgetNames.add( SUBSCRIBE_BUTTON_NAME );
            }
            if ( customerUpsell.getLabel().equals( "MONTHLY" )
                 && bottomPanel != null ) {
                widgetNames.addAll( bottomPanel.getWidgetNames() );
            }
            return widgetNames;
        }

        /**
         * Delegates to getAccessibilityWidgetInfo, so both lookups return the same data.
         */
        public UIWidgetData getWidgetInfo( String widgetName ) {
            return getAccessibilityWidgetInfo( widgetName );
        }

        /**
         * Child components are not enumerated; they are described through getWidgetNames and
         * getAccessibilityWidgetInfo.
         */
        public boolean shouldEnumerateChildren() {
            return false;
        }

        /**
         * Builds button data labelled with the button's current text and role "button"; other
         * names go to the monthly bottom panel, and a name not handled there, or any other name on
         * the free preview variant, returns null.
         */
        @Override
        public AccessibleWidgetData getAccessibilityWidgetInfo( String widgetName ) {
            BookWizardUIWidgetData ret = null;
            if ( StringUtil.isEqual( SUBSCRIBE_BUTTON_NAME, widgetName ) ) {
                ret = WidgetUtils.createWidgetData( SUBSCRIBE_BUTTON_NAME,
                                                    subscribeButton.getText() , subscribeButton );
                ret.setAccessibilityData(
                    Boolean.TRUE, "button", subscribeButton.getText(), null );
            }
            else {
                if ( customerUpsell.getLabel().equals( "MONTHLY" )
                     && bottomPanel != null ) {
                    ret = (BookWizardUIWidgetData) bottomPanel.getAccessibilityWidgetInfo( widgetName );
                }
            }
 
            return ret;
        }
    }
    
    /**
     * Called only from the MONTHLY branch of createBottomPanels, so the decline event and counter
     * names are the monthly ones; the created button is also kept in maybeLaterButton.
     */
    private JButton createMaybeLaterButton() {
        ResourceBundle bookWizardRes = ResourceBundle.getBundle(getResourceBundleName());
        maybeLaterButton = new JButton();

        maybeLaterButton.putClientProperty( "highlight.normal.button", true );
        maybeLaterButton.setName( MAYBE_LATER_BUTTON_NAME );

        AbstractAction mayBeLaterAction = new AbstractAction() {
            @Override
            public void actionPerformed( ActionEvent actionEvent ) {
                //Record the KU offer decline event.
                ReadingStreams.recordEvent(
                    "BookWizardKuOfferScreen", "KuDecline" );

                //Increment the may be later counter.
                String metricName = "MayBeLaterOnMonthlyKUUpsellCount";
                String actionName = "BookWizardGenreNextActionForKuOfferScreen";

                DeviceMetricsCapture.incrementCounter( BWUtil.addReSuffix(actionName),
                                                       BWUtil.addReSuffix(metricName) );

                //Dismiss the book wizard
                dismiss();
            }
        };
        maybeLaterButton.setAction( mayBeLaterAction );
        // Set after setAction, because setAction copies the anonymous action's unset name into the
        // button text.
        maybeLaterButton.setText((String)bookWizardRes.getObject(
            "KuSubscriptionBottomPanel.mayBeLaterButton.text" ) );
        maybeLaterButton.setPreferredSize(
            (Dimension)bookWizardRes.getObject( "KuSubscriptionBottomPanel.mayBeLaterButton.dim" ) );
        maybeLaterButton.setAlignmentX( Component.CENTER_ALIGNMENT );
        maybeLaterButton.setBorder(
            (Border)bookWizardRes.getObject( "KuSubscriptionBottomPanel.mayBeLaterButton.border" ) );

        return maybeLaterButton;
    }

    /**
     * Shared by the close and maybe-later actions. Navigation happens first; afterwards the
     * subscribe button's enabled state, read under dismissLock, decides whether the upsell is
     * flagged as requested. A disabled button leaves the flag untouched rather than clearing it.
     */
    private void dismiss(){
        //Navigate with the no upsell resolver using the saved sample books.
        ViewResolverFactory.getResolver( "no_upsell" ).resolve( UserInteractedData.getInstance().getSampleBooks(), null );

        boolean upsellRequested = false;

        //Lock the subscribe button state for synchronization.
        synchronized( dismissLock ) {
            if ( subscribeButton.isEnabled() ) {
                upsellRequested = true;
            }
        }

        if ( upsellRequested ) {
            UserInteractedData.getInstance().setUpsellRequested( true );
        }
    }

    /**
     * Enables or disables the subscribe button.
     * @param value
     */
    public void setSubscribeEnabled(boolean value) {
        // Does nothing before the first SubscribePanel exists; the lock keeps this change from
        // interleaving with the enabled-state read in dismiss.
        if ( subscribeButton != null ) {
            synchronized( dismissLock ) {
                this.subscribeButton.setEnabled(value);
            }
        }
    }
}
