/*
 * A dismissible dialog that shows terms supplied by a content provider. The constructor rejects a
 * null provider, then sizes, titles and fills the dialog from resource-bundle values, placing one
 * TermsPanel in the content pane. postDialog asks the panel to load before showing the dialog and
 * does nothing if the dialog is already showing. closeDialog closes first and then resets the
 * panel. The command bar gains a done button that calls closeDialog, and the frame parameters add
 * a custom border thickness and corner radii.
 */
package com.amazon.ebook.terms;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.terms.interfaces.IContentProvider;
import com.amazon.ebook.terms.interfaces.ILoadResponse;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Generic dialog which can be configured by a content provider for display of 
 * terms content. 
 */
public class TermsDialog extends KDialog 
{
    private static final String RESOURCES = "com.amazon.ebook.terms.resources.TermsandConditionResources";
    private static final Log LOG = Log.getLogger( "TermsDialog" );
    /**
     * Per instance, so each dialog uses its own panel in postDialog and
     * closeDialog.
     */
    private TermsPanel contentPanel;

    private IContentProvider contentProvider;
    /**
     * Optional handler passed unchanged to the panel; it is null when the two-argument constructor
     * is used.
     */
    private ILoadResponse loadResponse;

    public TermsDialog( String applicationID, IContentProvider provider )
    {
        // Delegates with no load-response handler.
        this(applicationID, provider, null);
    }

    public TermsDialog( String applicationID, IContentProvider provider, ILoadResponse loadResponseHandler )
    {
        super( applicationID );

        if ( provider == null )
        {
            throw new IllegalArgumentException( "ContentProvider cannot be null" );
        }
        contentProvider = provider;
        loadResponse = loadResponseHandler;
        LOG.info( "initializing UI for Terms dialog for app id: " + applicationID );

        // Must run after both fields are assigned, because configureContentPane hands the provider
        // and the handler to the new TermsPanel.
        initUI();
    }

    private void initUI()
    {
    	setAutoBordersEnabled( false );
        ResourceBundle bookletBundle = ResourceBundle.getBundle( RESOURCES );
        Dimension dialogSize = (Dimension)bookletBundle.getObject( "Termsdialog.dimension" );
        // Dialog size comes from the bundle; a missing key throws MissingResourceException.
        setDialogBounds( dialogSize );

        setModality( "dismissible" );
        
        // center the dialog with given bounds, ignoring default padding
        setAutoCenteredEnabled( true );        
        setAutoBordersEnabled( false );
       
        // This is the title bar related API
        setTitleBarEnabled( true );
        configureTitlePanel( bookletBundle );
        configureContentPane(bookletBundle);
    }
    
    
    private void configureTitlePanel( ResourceBundle bundle )
    {
        // Clearing first drops anything the base class placed in the title panel, so only the
        // label and the close panel remain.
        getTitlePanel().removeAll();        
        getTitlePanel().add( titleLabel, BorderLayout.WEST );
        titleLabel.setVerticalAlignment( JLabel.BOTTOM);
        JPanel closePanel = new JPanel( new BorderLayout());
        JButton closeButton = getCloseButton();
        // The normal and pressed close icons both come from the bundle; Swing shows the pressed
        // icon while the button is held.
        closeButton.setIcon( (Icon)bundle.getObject( "Terms.close.icon" ) );
        closeButton.setPressedIcon( (Icon)bundle.getObject( "Terms.close.xor.icon" ) ); 
        closePanel.add( closeButton, BorderLayout.EAST );                    
        getTitlePanel().add( closePanel, BorderLayout.EAST );
        getTitlePanel().setBorder( (Border)bundle.getObject( "TermsDialog.titlePanel.border" ) );
        titleLabel.setText( bundle.getString( "Terms.title.Label" ) );        
    }
    
    private void configureContentPane(ResourceBundle bundle) {

       getContentPane().setLayout( new BorderLayout() );
       getContentPane().setBorder( 
               (Border)bundle.getObject( "TermsDialog.contentpanel.border" ) );
       // The panel receives this dialog along with the provider and the optional handler;
       // postDialog and closeDialog work on this one instance.
       contentPanel = new TermsPanel(this,contentProvider, loadResponse);
       getContentPane().add( contentPanel, BorderLayout.CENTER );
    }
 
    @Override
    protected void setUpCommandBar()
    {
    	// Base setup runs first, then its size and border are overridden from the bundle.
    	super.setUpCommandBar(); 
        ResourceBundle bookletBundle = ResourceBundle.getBundle( RESOURCES );
        getCommandBar().setPreferredSize( 
                (Dimension)bookletBundle.getObject( "Termsdialog.commandbar.dimension" ) );
        getCommandBar().setBorder( 
                (Border)bookletBundle.getObject( "TermsDialog.commandbar.border.portrait" ) ); 
	    JButton doneButton = new JButton( bookletBundle.getString( "Terms.doneButton.Label" ) ); 
	    doneButton.addActionListener( 
	            new ActionListener()
	            {
	                public void actionPerformed( ActionEvent e )
	                {
	                    // Closing here goes through closeDialog, so the done button also resets
	                    // the content panel.
	                    closeDialog();
	                }
	            } );
	    doneButton.setName( "dialog.done_Button" );
	    // The preferred button size is set on the bar before the done button is added.
	    getCommandBar().setButtonPreferredSize( 
               (Dimension)bookletBundle.getObject( "TermsDialog.commandbar.button.prefsize" ) );  
	    getCommandBar().add( doneButton );  
	    doneButton.setBorder( (Border)bookletBundle.getObject("Termsdialog.commandbar.doneButton.border") );                      
	    doneButton.setFont( (Font)bookletBundle.getObject("Termsdialog.commandbar.doneButton.Font") );                            
	}

    protected int getTitleBarHeight()
    {
    	ResourceBundle bookBundle = ResourceBundle.getBundle( RESOURCES );
    	// Auto-unboxing of the bundle value; a non-Integer value throws ClassCastException.
    	int height = (Integer)bookBundle.getObject( "TermsDialog.title.height" );
        return height;
    }

    protected int getTitleCloseGap()
    {
    	ResourceBundle bookBundle = ResourceBundle.getBundle( RESOURCES );
    	int gap = (Integer)bookBundle.getObject( "TermsDialog.title.close.gap" );
        return gap;
    }
    
    protected Font getTitleFont()
    {
    	ResourceBundle bookBundle = ResourceBundle.getBundle( RESOURCES );
    	Font font = (Font)bookBundle.getObject( "TermsDialog.title.font" );
        return font;
    }

    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters()
    {
    	ResourceBundle bookBundle = ResourceBundle.getBundle( RESOURCES );
    	int borderThickness = (Integer)bookBundle.getObject("TermsDialog.border.thickness");
    	Insets radius = (Insets)bookBundle.getObject("TermsDialog.round.corners.radius"); 
    	KindleFrameFactory.WindowParameters windParams  = super.createFrameParameters();
    	// The four insets fields serve as corner radii and are passed in top, left, bottom, right
    	// order.
    	windParams.setCustomWindowBorder(borderThickness, radius.top, radius.left, radius.bottom, radius.right);
    	return windParams;
    }

    @Override
    public void postDialog()
    {
        if ( Log.isDebugEnabled() )
        {
            LOG.debug( "Showing the terms dialog." );
        }
        // Already showing: the panel is not reloaded and the dialog is not posted a second time.
        if (isShowing()) {
            return;
        }
        // Loading comes before the base post, so the content is requested before the dialog
        // appears.
        contentPanel.load();
        super.postDialog();
    }
    
    @Override
    public void closeDialog() {
       super.closeDialog();
       // Reset happens after the base close, so the panel is cleared once the dialog is dismissed.
       contentPanel.reset();
       if ( Log.isDebugEnabled() )
        {
            LOG.debug( "Closing terms dialog." );
        }
    }

}
