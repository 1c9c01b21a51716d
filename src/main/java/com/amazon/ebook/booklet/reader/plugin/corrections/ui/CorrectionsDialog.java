/*
 * Builds the dialog in which the user picks which kind of content error to report. There are three
 * tabs, text, image and more, and each holds four ErrorTypeAction buttons built from
 * resource-bundle arrays. The tabbed panel's filter items swap the menu panel between those lists.
 * Choosing a button closes this dialog and posts a FeedbackViewComposer for that error type.
 * Posting and closing publish view-opened and view-closed events, but only when the dialog's
 * showing state actually changes.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.ui;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.MenuDialog;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.corrections.CorrectionsReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.TabbedPanel;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.util.ColorInversionUtils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Dialog used to display buttons for user to choose error type
 *
 */
public class CorrectionsDialog extends MenuDialog {

   private static final Log  LOG                    = Log.uf( "CorrectionsDialog" );
   private static final String      BUNDLE_NAME           = "com.amazon.ebook.booklet.reader.plugin.corrections.ui.resources.CorrectionsResources";
   private static final String      REPORT_CONTENT_ERROR  = "ReportContentError";

   private final ReaderSDK          readerSdk;
   /**
    * Orientation is captured once, at construction. Xn uses it for the initial bounds, while
    * postDialog reads the current orientation again.
    */
   private final boolean			portrait;

   /**
    * Index value used to retrieve filter item
    */
   private static final String		TEXT_FILTER					= "TEXT";
   private static final String		IMAGE_FILTER 				= "IMAGE";
   private static final String		MORE_FILTER 				= "MORE";

   private List 			 filterItems;
   private  TabbedPanel       tabbedPanel;
   private JPanel            contentPanel;

   /**
    * Various Action lists for each type of correction
    */
   List<ErrorTypeAction> textActions = new ArrayList<ErrorTypeAction>();
   List<ErrorTypeAction> imageActions = new ArrayList<ErrorTypeAction>();
   List<ErrorTypeAction> moreActions = new ArrayList<ErrorTypeAction>();

   /**
    * Static, so every dialog instance shares this value. The constructor overwrites it, and
    * buildLayout reads it to choose the first tab.
    */
   private static ErrorTab	selectedTab = ErrorTab.TEXT;

   private final CorrectionsReadingStreamsPublisher readingStreamsPublisher;

   public CorrectionsDialog( final ReaderSDK readerSdk, ErrorTab errorTab ) {
      // The first superclass argument is the reader UI's name, obtained by casting the UI to
      // BookletContext; a reader UI of any other type throws ClassCastException here.
      super( ( (BookletContext) readerSdk.getReaderUI() ).getName(), true );

      this.readerSdk = readerSdk;
      this.selectedTab = 	errorTab;
      this.portrait = FrameworkUtil.isPortrait( this.readerSdk );

      readingStreamsPublisher = new CorrectionsReadingStreamsPublisher( readerSdk );

      // The content pane needs BorderLayout before initUI runs, because buildLayout adds the
      // content panel at BorderLayout.CENTER.
      getContentPane().setLayout( new BorderLayout() );

      // Runs last so that readerSdk, the tab, the orientation and the publisher are all set before
      // the bounds and layout are built.
      initUI();
   }

   /**
    * Initialize the dialog's properties
    */
   private void initUI() {
      final ResourceBundle bundle = getBundle();

      setTitleBarEnabled( true );
      setTitle( bundle.getString( "dialog.submitfeedback.title" ) );
      setModality( "dismissible" );
      setCommandBarPosition( -1 );

      // The initial bounds come from Xn, which uses the orientation captured in the constructor.
      setDialogBounds( Xn() );

      buildLayout();
   }

   /**
    * Builds the layout for this UI.
    */
   private void buildLayout() {
	   final ResourceBundle bundle = getBundle();

	   contentPanel = new JPanel();
	   contentPanel.setLayout(new BorderLayout());

	   filterItems = new ArrayList();

		// All three action lists must be filled before the switch, since both the switch and the
		// filter items below use them.
		addImageActions();
		addMoreActions();
		addTextActions();
		// Loads the selected tab's actions into the menu panel so that the dialog opens on that
		// tab.
		switch (selectedTab) {
			case TEXT :
				showActions( textActions );
				break;

			case IMAGE :
				showActions( imageActions );
				break;

			case MORE :
				showActions( moreActions );
				break;
			// Reached only for an ErrorTab value other than the three cases above. It falls back
			// to the text actions and records TEXT, so the tabbed panel below is built on the same
			// tab.
			default :
				showActions( textActions );
				selectedTab = ErrorTab.TEXT;
				break;
		}

	   Container contentPane = getContentPane();

	   // Filter items are added in text, image, more order, and the tabbed panel receives them in
	   // that order.
	   filterItems.add( createFilterItem( bundle.getString( "correctionType.tab.text" ), textActions, TEXT_FILTER ) );
	   filterItems.add( createFilterItem( bundle.getString( "correctionType.tab.image" ), imageActions, IMAGE_FILTER ) );
	   filterItems.add( createFilterItem( bundle.getString( "correctionType.tab.more" ), moreActions, MORE_FILTER ) );

	   // Each of these bundle entries must hold an Integer; any other type throws
	   // ClassCastException while the layout is being built.
	   int filterHeight = ( (Integer) bundle.getObject( "correctionType.filter.height" ) ).intValue();
	   menuPanel.setBottomMargin( ( (Integer) bundle.getObject( "correctionType.menupanel.bottommargin" ) ).intValue() );
	   menuPanel.setMaxRows( ( (Integer) bundle.getObject( "correctionType.menupanel.maxrows" ) ).intValue() );
	   menuPanel.setBaseCellHeight( ( (Integer) bundle.getObject( "correctionType.menupanel.basecell.height" ) ).intValue() );
	   menuPanel.setFont((Font) bundle.getObject( "feedbackView.supportiveText.label.font" ));

	   // Built after the switch so it starts on selectedTab, which the default branch may have
	   // changed to TEXT.
	   tabbedPanel = new TabbedPanel( filterItems, filterHeight, selectedTab.aaU() );
	   tabbedPanel.setFont((Font) bundle.getObject( "feedbackView.supportiveText.label.font" ));

	   // The tabs sit at the top, and the menu panel takes the centre of the content panel.
	   contentPanel.add( tabbedPanel, BorderLayout.NORTH );
	   contentPanel.add( menuPanel, BorderLayout.CENTER );

	   contentPane.add( contentPanel, BorderLayout.CENTER );
   }

   /**
    * Add actions to image actions array list
    */
   private void addImageActions(){
	   final ResourceBundle bundle = getBundle();

	   // 0-Button name, 1-Button help text, 2-QA Automation ID
	   String [] imagePoorQuality = (String[]) bundle.getObject("correctionType.errortype.image.poorquality");
	   // Every label array must have at least three entries, because the ErrorTypeAction
	   // constructor reads index 0 for the name and index 2 for the test ID.
	   ErrorTypeAction poorQualityAction = new ErrorTypeAction ( imagePoorQuality, bundle.getString("correctionType.text.redundancy.defaulttext"),
					this, readerSdk, ErrorTab.IMAGE, true );

	   String [] imageIllegible = (String[]) bundle.getObject("correctionType.errortype.image.illegible");
	   ErrorTypeAction illegibleAction =  new  ErrorTypeAction ( imageIllegible, bundle.getString("correctionType.image.poorquality.defaulttext"),
			  this, readerSdk, ErrorTab.IMAGE, true );

	   String [] imageMissing = (String[]) bundle.getObject("correctionType.errortype.image.missingimage");
	   ErrorTypeAction missingImageAction = new ErrorTypeAction ( imageMissing, bundle.getString("correctionType.image.poorquality.defaulttext"),
			  this, readerSdk, ErrorTab.IMAGE, true );

	   String [] imageInaccurate = (String[]) bundle.getObject("correctionType.errortype.image.inaccurate");
	   ErrorTypeAction inaccurateAction =  new  ErrorTypeAction ( imageInaccurate, bundle.getString("correctionType.image.inaccurate.defaulttext"),
			  this, readerSdk, ErrorTab.IMAGE, false );

	   // The order of these adds is the order in which the buttons are added to the menu panel.
	   imageActions.add(poorQualityAction);
	   imageActions.add(illegibleAction);
	   imageActions.add(missingImageAction);
	   imageActions.add(inaccurateAction);
   }

   /**
    * Add actions to more actions array list
    */
   private void addMoreActions(){
	   final ResourceBundle bundle = getBundle();

	   // 0-Button name, 1-Button help text
	   String [] formattingError = (String[]) bundle.getObject("correctionType.errortype.more.formatting");
	   // ErrorTypeAction reads index 2 of every array, so these arrays also need a third entry
	   // even though only two are listed above.
	   ErrorTypeAction formattingAction = new ErrorTypeAction ( formattingError, bundle.getString("correctionType.more.formatting.defaulttext"),
				this, readerSdk, ErrorTab.MORE, false );

	   String [] diagramError = (String[]) bundle.getObject("correctionType.errortype.more.ploterror");
	   ErrorTypeAction plotAction =  new  ErrorTypeAction ( diagramError, bundle.getString("correctionType.more.ploterror.defaulttext"),
			  this, readerSdk, ErrorTab.MORE, false );

	   String [] factualError = (String[]) bundle.getObject("correctionType.errortype.more.factualerror");
	   ErrorTypeAction factualAction =  new  ErrorTypeAction ( factualError, bundle.getString("correctionType.more.ploterror.defaulttext"),
						  this, readerSdk, ErrorTab.MORE, false );

	   String [] otherError = (String[]) bundle.getObject("correctionType.errortype.more.other");
	   ErrorTypeAction otherAction =  new  ErrorTypeAction ( otherError, bundle.getString("correctionType.more.ploterror.defaulttext"),
						  this, readerSdk, ErrorTab.MORE, false );

	   moreActions.add(formattingAction);
	   moreActions.add(plotAction);
	   moreActions.add(factualAction);
	   moreActions.add(otherAction);
   }

   /**
    * Add actions to text actions array list
    */
   private void addTextActions(){
	   final ResourceBundle bundle = getBundle();

	   // 0-Button name, 1-Button help text, 2-QA Automation ID
	   String [] textTypo = (String[]) bundle.getObject("correctionType.errortype.text.typo");
	   ErrorTypeAction typoAction = new ErrorTypeAction ( textTypo, bundle.getString("correctionType.text.typo.defaulttext"),
				this, readerSdk, ErrorTab.TEXT, true );

	   String [] textMissing = (String[]) bundle.getObject("correctionType.errortype.text.missingtext");
	   ErrorTypeAction missingTextAction =  new  ErrorTypeAction ( textMissing, bundle.getString("correctionType.text.typo.defaulttext"),
			  this, readerSdk, ErrorTab.TEXT, true );

	   String [] textRedundancy = (String[]) bundle.getObject("correctionType.errortype.text.redundancy");
	   ErrorTypeAction redundancyAction = new ErrorTypeAction ( textRedundancy, bundle.getString("correctionType.text.redundancy.defaulttext"),
				this, readerSdk, ErrorTab.TEXT, true );

	   String [] textPunctuation = (String[]) bundle.getObject("correctionType.errortype.text.punctuation");
	   ErrorTypeAction punctuationAction =  new  ErrorTypeAction ( textPunctuation, bundle.getString("correctionType.text.typo.defaulttext"),
			  this, readerSdk, ErrorTab.TEXT, true );

	   textActions.add(typoAction);
	   textActions.add(missingTextAction);
	   textActions.add(redundancyAction);
	   textActions.add(punctuationAction);
   }

   /**
    * This title bar doesn't have a close button
    */
   public boolean isCloseIconButtonEnabled() {
      return false;
   }

   /*
 	 * Sets the menu icons on menu item buttons.
 	 */
 	protected AbstractButton configureButton(AbstractButton button, boolean isMenuItem) {
 	  // Only menu-item buttons get the corrections icons; all other buttons keep the superclass
 	  // configuration.
 	  if( isMenuItem ) {
 		  final ResourceBundle bundle = getBundle();
 		  AbstractButton result = KindleSwingUtilities.configureButton(button, false);
 		  String key = bundle.getString("correctionType.menu.icon.normal");
 		  // Both icon keys are resource paths resolved against this class, and they are read from
 		  // the bundle again for every menu-item button.
 		  result.setIcon( new ImageIcon( getClass().getResource ( key ) ) );
 		  String key2 = bundle.getString("correctionType.menu.icon.XOR");
 		  result.setPressedIcon( new ImageIcon( getClass().getResource ( key2 ) ) );
 		  result.putClientProperty( "menu.item.icon.style", Boolean.TRUE );
 		  return result;
 	  }
 	  else return super.configureButton(button, isMenuItem);
 	}

   private TabbedPanel.FilterItem createFilterItem( String text, final List<ErrorTypeAction> eta, final String filterKey ) {

      // Each filter item captures its own action list and key, so selecting a tab needs no lookup
      // by index.
      final TabbedPanel.FilterItem filterItem = new TabbedPanel.FilterItem( text, filterKey, true ) {

    	  // Refills the menu panel with this tab's captured actions, then calls triggerUI on the
    	  // panel.
    	  public void DS() {
    		  showActions( eta );
    		  CorrectionsDialog.this.menuPanel.triggerUI();
         }

         // Returns the same key that was given to the FilterItem constructor.
         public String aaT() {
            return filterKey;
         }
      };
      return filterItem;
   }

   public void showActions( List actions )
    {
        // Calls the inherited reset before adding anything. It then adds each action in list order
        // through addActionWithIndicator, and every element must be a ReaderAction or the cast
        // fails.
        reset();

        for( int i = 0; i < actions.size(); i++ )
                addActionWithIndicator( (ReaderAction) actions.get( i ) );
    }

   /**
    * Override this to change properties of the title
    */
   protected void createTitle(){
     super.createTitle();
     final ResourceBundle bundle = getBundle();

     // Takes the title font from the bundle, then places the label in the centre of the title
     // panel and the close icon button on its east side.
     titleLabel.setFont((Font) bundle.getObject( "dialog.title.font" ));
     titleLabel.setHorizontalAlignment( SwingConstants.LEFT );
     titlePanel.add( titleLabel, BorderLayout.CENTER );
     titlePanel.add( getCloseIconButton(), BorderLayout.EAST );
   }

    /**
     * Carries one error type: its label array, default feedback text, tab and boolean flag. All of
     * these are passed unchanged to the FeedbackViewComposer when the action is chosen.
     */
    private static class ErrorTypeAction extends  ReaderAction {
        private static final int PRIORITY                           = 1500;
        private String feedbackText;
        private String [] labels;
        private ReaderSDK readerSdk;
        private CorrectionsDialog  dialog;
        private ErrorTab           errorTab;
        private boolean flag;

        public ErrorTypeAction( String [] labels, final String feedbackText, final CorrectionsDialog  dialog,
                     final ReaderSDK readerSdk, final ErrorTab errorTab, final boolean flag ) {
           // labels[0] serves as both the action name and the value that getTitle returns.
           super( labels[0] );
           this.readerSdk = readerSdk;
           this.labels = labels;
           this.feedbackText = feedbackText;
           this.dialog = dialog;
           this.errorTab = errorTab;
           this.flag = flag;

           putValue( "lab126TestID", labels[2] ); // for QA automation
        }
 
		/**
		 * The dialog is closed before the composer is posted. Because it is still showing at that
		 * point, closeDialog publishes the view-closed event.
		 */
		public void actionPerformed(final ActionEvent e) {	
			DeviceMetricsCapture.a( "Corrections", "Selection", "Open", null, false );
			dialog.closeDialog();
	       // The composer also receives this dialog, together with the labels, text, tab and flag.
	       final FeedbackViewComposer composerDialog = new FeedbackViewComposer(dialog, readerSdk, labels, feedbackText, errorTab, flag);
	       composerDialog.postDialog();
 		}

        public int getPriority()
        {
                return PRIORITY;
        }

        public int getType()
        {
                return 2;
        }
        
        public String getTitle(){
        	return labels[0];
        }
    }

    /**
     * Picks the portrait or landscape rectangle from the bundle, using the orientation captured at
     * construction, and returns the bundle's Rectangle object itself.
     */
    public Rectangle Xn(){
    	final ResourceBundle bundle = getBundle();
    	Rectangle rectangle = null;

        if( isPortrait() ){
        	rectangle = (Rectangle) bundle.getObject( "correctionType.portrait.size" );
         }else{
        	 rectangle = (Rectangle) bundle.getObject( "correctionType.landscape.size" );
         }
        Rectangle r = rectangle;
        return r;
    }

    boolean isPortrait() {
        return portrait;
     }

    /**
     * Post the dialog
     */
    public void postDialog( final boolean cms ) {
    	final ResourceBundle bundle = getBundle();
    	// Unlike Xn, this reads the orientation now, so a dialog posted after a rotation gets
    	// bounds for the current orientation.
    	boolean portrait = FrameworkUtil.isPortrait( readerSdk );
    	Rectangle rectangle = null;

        if( portrait ){
         rectangle = (Rectangle) bundle.getObject( "correctionType.portrait.size" );
         }else{
         rectangle = (Rectangle) bundle.getObject( "correctionType.landscape.size" );
         }

    	// Checked before super.postDialog, so the opened event is sent only when a hidden dialog
    	// is shown and not when a showing one is posted again.
    	final boolean isDialogOpen = isShowing();

        if( !isDialogOpen ) {
           readingStreamsPublisher.publishViewOpened();
        }

        setDialogBounds( rectangle );
        super.postDialog( cms );
    }

   protected KindleFrameFactory.WindowParameters createFrameParameters()
   {
      final KindleFrameFactory.WindowParameters parameters = super.createFrameParameters();

      // The flash settings are changed only when flash optimizations are on; otherwise the
      // superclass parameters are returned unchanged.
      if( ColorInversionUtils.isFlashOptimizationsEnabled( false ) ) {
        parameters.setFlashOnShow( "S" );
        parameters.setFlashOnHide( "F" );
      }

      return parameters;
   }

   public void closeDialog()
   {
	   // Checked before super.closeDialog, so closing a dialog that is not showing publishes
	   // nothing.
	   final boolean isDialogOpen = isShowing();

      if( isDialogOpen ) {
         readingStreamsPublisher.publishViewClosed();
      }

      super.closeDialog();
     
   }

   public CorrectionsReadingStreamsPublisher getReadingStreamsPublisher() {
      return readingStreamsPublisher;
   }

   /**
    * Get the bundle used for all strings in this dialog
    *
    * @return The bundle
    */
   public static ResourceBundle getBundle() {
		// Looked up on every call; ResourceBundle caches loaded bundles, so the repeated calls
		// from the builders stay cheap.
		return ResourceBundle.getBundle( BUNDLE_NAME );
   }


   /**
    * Border of the title panel, taken from the bundle.
    */
   protected Border getTitlePanelBorder() {
	   final ResourceBundle bundle = getBundle();
	    // The bundle entry must hold a Border, or the cast throws ClassCastException.
	    return (Border) bundle.getObject( "correctionType.title.border" );
	}
}
