package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.ShareDialogModel;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SharingUserFlowStage;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This is the parent class of all sharing app dialogs.
 * 
 */
public abstract class ShareDialogView extends ReaderKDialog implements MultipleAccessibilityWidgetData
{
	/* *****************************************
	 ** CONSTANTS
	 ******************************************/
	private static final Log LOG = Log.uf("ShareDialogView");
	
	/**
	 * This constant is not referenced in this class.
	 */
	private static final LogMessage shareButtonClickedMessage = new LogMessage("ShareButtonClicked", new String[] {"Message"});
	
	protected static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

	/* *****************************************
	 ** INSTANCE ATTRIBUTES
	 ******************************************/
	protected final ShareDialogController controller;
	
	private CloseShareDialogAction closeAction;
	
	protected int dialogHeight;
	
	protected int dialogWidth;

	/** Running height of the dialog's content, which subclasses add up while laying it out. */
	protected int contentHeight;
	
	private JPanel titlePanel;
	
	private JButton closeButton;
	
	protected final SharingPerfMetricsManager sharingPerfMetricsManager;
	
	private boolean sent = false;		// if sent to partner. NOTE: not closed
	private boolean closed = false;		// if cancelled or sent. NOTE: not sent
	
	/**
	 * Listens for the frame being closed, as opposed to the dialog's own close action, and shuts
	 * down the SDK for the fcS share type on that path too.
	 */
	protected final KDialog.CloseDialogListener closeListener = new KDialog.CloseDialogListener(this) {
		@Override
		public void windowClosing(WindowEvent e) {
			   // for this share type, close the sharing service as well
	       if (ShareTypeEnum.fcS.equals(controller.getShareDialogModel().getShareType())) {
	               controller.getReaderSdk().getReaderUI().refreshReaderView(true);
	       }
		}
	};


	/* *****************************************
	 ** CONSTRUCTOR
	 ******************************************/
	/**
	 * constructor
	 * @param uiId
	 * 	String id for the dialog
	 * @param controller
	 * 	The owning ShareDialogController for this dialog
	 */
	public ShareDialogView(String uiId, ShareDialogController controller)
	{
		super(uiId);
		this.controller = controller;
		this.sharingPerfMetricsManager = Framework
				.getService(ReaderSharingService.class).aVJ();
		// setModality is called before the frame is fetched, so the frame comes from a dialog that
		// is already configured.
		setModality("dismissible");
		
                final JFrame frame = getFrame();
            
                // register the close listener only once
                if (!Arrays.asList(frame.getWindowListeners()).contains(closeListener)) {
                	frame.addWindowListener(closeListener);
                }
	}
	
	public void initUI() {
		ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		
		dialogHeight = 0;
		BookletContext context = controller.getBookletContext(); 
		// If there is no booklet context, the whole UI build is skipped. The dialog is then left
		// with no content, no command bar and no bounds.
		if ( context == null )
		{
			LOG.error("Booklet Context is null.");
			return;
		}
		// Width is the screen width minus the configured padding on both sides. For example, a
		// width of 600 with padding 20 gives 560.
		dialogWidth = (context.bvz().getWidth() 
				  - ((Integer)bundle.getObject("share.dialog.email.dialog.padding")).intValue()*2);
		
		// enable title bar
		setTitleBarEnabled(true);
		// getDialogTitle is overridable, so subclasses can supply their own title here.
		this.setTitle(getDialogTitle());
		dialogHeight = dialogHeight + getTitleBarHeight();
		
		// show the close button
		setCloseIconButtonEnabled(true);
		
		// store the title labels and close button for future widget requests
		titlePanel = getTitlePanel();
		closeButton = getCloseButton();

		// create content pane area
		Container container = getContentPane();
		
		BoxLayout boxLayout = new BoxLayout(container, BoxLayout.Y_AXIS);
		container.setLayout(boxLayout);
		
		// add the content panel
		JPanel contentPanel = createContentPanel();
		container.add(contentPanel);
		dialogHeight = dialogHeight + contentHeight;
		
		// configure the command bar
		configureCommandBar();
		
		// configure bounds
		setDialogBounds(new Dimension(dialogWidth, dialogHeight));
	}

	/**
	 * create the close action
	 * 
	 * @return
	 * 	create the action object for closing this dialog
	 */
	public Action getCloseAction() {
		// The action is created once and reused, so every close goes through the same
		// CloseShareDialogAction instance.
		if (closeAction == null) {
			closeAction = new CloseShareDialogAction(this);
		}
		
		return closeAction;
	}

	public void showDialog() { postDialog(); }

	/**
	 * Creates the content panel of the dialog. Subclasses override this method.
	 */
	protected JPanel createContentPanel() {
		return getContentPanel();
	}

	/** The content panel (dialogs override createContentPanel). */
	public JPanel getContentPanel() {
		return new JPanel();
	}
	
	/**
	 * Configures the command bar of the dialog. Subclasses override this method.
	 */
	protected void configureCommandBar() {
	}
	
	/**
	 * Get the dialog title. Using "Share" as default.
	 * @return
	 * 	the title for the dialog
	 */
	protected String getDialogTitle()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		String emailTitle = bundle.getString("share.dialog.title.share");
		return emailTitle;
	}
	
	/**
	 * Refreshes the view. Subclass should override this method
	 */
	public void refreshView()
	{
	}
	
    /**
     * Closes the dialog and records the sharing metrics
     */
	protected class CloseShareDialogAction extends KDialog.CloseAction 
	{
		private final ShareDialogView owner;
		
		public CloseShareDialogAction(ShareDialogView owner) 
		{
			super(ShareDialogView.this);
			this.owner = owner;
		}
		
		public void actionPerformed(ActionEvent event) {
			// The dialog is closed first. Metrics and the model cleanup follow, even if the dialog
			// was closed without sending.
			super.actionPerformed(event);
			// mark the dialog as closed
			owner.setClosed(true);
			LOG.info("closeDialog ShareDialogView");

	                sharingPerfMetricsManager.reportDialogDismissed();
	                ShareDialogModel model = controller.getShareDialogModel();
	                // The extra d(...) metric is recorded only for a sent share. The stage passed
	                // below is fdd when sent and fdc when cancelled.
	                if( isSent() ){
	                  sharingPerfMetricsManager.recordShare(model.getShareMetadata());
	                }
	                sharingPerfMetricsManager.a(model.getAppUIModel().getSocialSharingApp(), isSent() ? SharingUserFlowStage.fdd : SharingUserFlowStage.fdc);

	                // for this share type, close the sharing sdk when share dialog is closed
	                if (ShareTypeEnum.fcS.equals(model.getShareType())) {
	                    // This is the same SDK shutdown as in closeListener. It is done here for
	                    // closes made through this action.
	                    controller.getReaderSdk().getReaderUI().refreshReaderView(true);
	                }
	            
	               // Model cleanup runs last, after the metrics have read aVy and aVz from the
	               // model.
	               model.getAppUIModel().abortPendingRequest();
		}
	}
	
    /**
     * Returns the names of all the widgets available in this Dialog
     * @return - the list of names  
     */
    public List getWidgetNames() {
            List widgetNames = new ArrayList();
            widgetNames.add("SharingDialogTitle");
            widgetNames.add("SharingDialogCloseButton");
            return widgetNames;
    }
    
    /**
     * Returns the widget data of the widget with the given name
     * @param name - the name of the widget
     * @return widget data
     */
    public UIWidgetData getWidgetInfo(String name){
            return getAccessibilityWidgetInfo(name);
    }

    /**
     * For each of the container we provide, we choose whether we want to 
     * enumerate its children or not. 
     * @returns true if you want the children of the container to be rendered. Otherwise return false
     */
    public boolean shouldEnumerateChildren() {
            return false;
    }
    
    /**
     * Returns the accessibility information of a widget with the given name
     * @param widgetName - the name of the widget
     * @return widget data
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
    	ReaderUIWidgetData widgetInfo = getWidgetData(widgetName);

        if (widgetInfo == null) {
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(getWidgetNames(), " or "), widgetName));
        }

        return widgetInfo;
    }
    
    /**
     * Returns the accessibility information of a widget with the given name
     * @param widgetName - the name of the widget
     * @return widget data, or null for an unknown name
     */
    protected ReaderUIWidgetData getWidgetData(String widgetName) {
    	ReaderUIWidgetData widgetInfo = null;
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        if ("SharingDialogCloseButton".equals(widgetName)) {
            // The close button entry is reported as an accessible "button" with the dLJ value.
            widgetInfo = WidgetUtils.a("SharingDialogCloseButton",
                            bundle.getString("share.dialog.close.name"), 
                            getCloseButton());
            widgetInfo.a(Boolean.TRUE,
            		"button",
            		bundle.getString("share.dialog.close.name"),
                    ReaderAccessibilityUtils.dLJ);
            
        } else if ("SharingDialogTitle".equals(widgetName)) {
            widgetInfo = WidgetUtils.a("SharingDialogTitle", 
            		getDialogTitle(), 
            		getTitlePanel());
            // The title entry is reported with the "alertdialog" role and no final argument.
            widgetInfo.a(Boolean.TRUE,
            		"alertdialog",
            		getDialogTitle(),
                    null);
        } 
        
        return widgetInfo;
    }
    
    protected boolean isSent() {
        return sent;
    }
    
    protected void setSent(boolean sent) {
        this.sent = sent;
        // Every change to the sent flag is followed by a controller commit.
        controller.commit();
    }
    
    /** Same as {@link #isClosed()}. */
    public boolean isDialogClosed() { return isClosed(); }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
