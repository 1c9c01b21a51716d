/*
 * Builds the book wizard loading screen as a lazily created singleton: an optional header with a
 * close action above a centered progress spinner sized from the loading resource bundle.
 * createPanels returns the header, when the device is offline or getBooleanData is true, followed
 * by the spinner panel; it starts the spinner and attaches accessibility data to the spinner and
 * to the controller's panel.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.agui.swing.ProgressSpinner;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.source.EmptySource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.control.controller.PanelController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Configuration for the Book Wizard loading screen.
 */
public class LoadingConfig extends BookWizardViewConfig {

    public static final String KEY                  = "LoadingPanel";
    /**
     * Derived as "LoadingPanel.content"; keys the EmptySource returned by getContentSource.
     */
    public static final String CONTENT_SOURCE_KEY   = KEY + ".content";
    private static final String LOADING_RESOURCES   = "com.amazon.ebook.bookwizard.resources.LoadingResources";
    static final String LOADING_PANEL_RESOURCE      = "com.amazon.ebook.bookwizard.resources.LoadingPanel";
    private static final String SPINNER_NAME = "LoadingSpinner";
    private static final LogMessage CLOSE_BUTTON_LOG_MESSAGE =
            new LogMessage("Close Button info", new String[]{"isCloseButtonNeeded"});
    private static final Log LOG = Log.getLogger( "BookWizard:LoadingConfig" );

    /**
     * Size argument for the ProgressSpinner constructor; ring height, gap and preferred size are
     * then set from the bundle.
     */
    private static final int SPINNER_SIZE = 200;

    /**
     * Holder idiom: the single instance is created on the first getInstance call and JVM class
     * initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static final LoadingConfig INSTANCE = new LoadingConfig();
    }

    public static LoadingConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Replaced by each createPanels call, which also starts the new spinner.
     */
    private ProgressSpinner spinner;

    // Prevent instantiation from other parties
    protected LoadingConfig() {
        super( KEY );
    }

    public String getPanelResourceName() {
        return LOADING_PANEL_RESOURCE;
    }

    public ContentSource getContentSource() {
        return new EmptySource( BookWizardBooklet.getInstance(), CONTENT_SOURCE_KEY );
    }

    public List createPanels( PanelController panelController, String pageId )  {

        List list = new ArrayList();

        // Header with the close button, depending on connectivity and the config flag.
        if ( !CommunicationUtils2.isConnected(true, true) || getBooleanData() ) {
            BWHeaderPanel headerPanel =
                new BWHeaderPanel(null, ActionUtil.createCloseAction( "BookWizardLoadingScreen" ) ){
                    @Override
                    protected String getTitle(){
                        return "";
                    }
            };
            headerPanel.setBorder( BorderFactory.createEmptyBorder() );
            list.add( headerPanel );
        }

        JPanel widgetPanel = new JPanel();
        widgetPanel.setLayout( new BorderLayout() );

        ResourceBundle bookWizardBundle = ResourceBundle.getBundle( LOADING_RESOURCES );
        Dimension size = (Dimension)bookWizardBundle.getObject( "LoadingPanel.top.widget.dim" );
        widgetPanel.setPreferredSize( size );

        // Contains the spinner
        JPanel spinnerPanel = new JPanel();
        spinnerPanel.setLayout( new BoxLayout( spinnerPanel, BoxLayout.Y_AXIS ) );

        // The same size key sets both the spinner panel and the spinner's preferred size, so
        // spinner and panel share one size.
        size = (Dimension)bookWizardBundle.getObject( "LoadingPanel.progress.spinner.size" );
        spinnerPanel.setPreferredSize( size );

        spinnerPanel.add( Box.createVerticalStrut(
            (Integer)bookWizardBundle.getObject( "LoadingPanel.progress.spinner.padding.top" ) ) );

        spinner = new ProgressSpinner( SPINNER_SIZE );
        spinner.setRingHeight( (Integer)bookWizardBundle.getObject( "LoadingPanel.progress.spinner.height" ) );
        spinner.setSpinnerGap( (Integer)bookWizardBundle.getObject( "LoadingPanel.progress.spinner.gap" ) );
        spinner.setPreferredSize( (Dimension)bookWizardBundle.getObject( "LoadingPanel.progress.spinner.size" ) );
        spinner.start();
        spinner.setName(SPINNER_NAME);
        
        //Accessibility label for the spinner.
        AccessibleUtils.addAccessDataEntry(spinner, "aria-label", bookWizardBundle.getString("LoadingPanel.progress.spinner.accessibility.label"));

        spinnerPanel.add( spinner );

        widgetPanel.add( spinnerPanel, BorderLayout.CENTER );
        list.add( widgetPanel );

        // Accessibility metadata for the panel.
        if( panelController != null ) {
            // Unlike the KU screen, the controller's panel is marked accessible here and no
            // view-page-id entry is added.
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "accessible", Boolean.TRUE);
            AccessibleUtils.addAccessDataEntry(panelController.getPanel(), "aria-role", "view-metadata");
        }
        return list;
    }
}
