package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.model.EmailAppUIModel;
import com.amazon.ebook.readersharing.model.EmailSnippetTypeEnum;
import com.amazon.ebook.readersharing.serviceimpl.SharingStatusIndicator;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * This is the overall dialog for Email sharing.
 * 
 */
public class EmailShareDialogView extends ShareDialogView implements MultipleAccessibilityWidgetData
{
	/* *****************************************
	 ** CONSTANTS
	 ******************************************/
	private static final Log LOG = Log.uf("EmailShareDialogView");

	/* *****************************************
	 ** INSTANCE ATTRIBUTES
	 ******************************************/
	private List snippetViews = new ArrayList();
	
	private final EmailAppUIModel emailModel;
	
	private AbstractAction sendAction;
	
	private JButton sendButton;
	private JButton cancelButton;

	private int snippetsHeight;

	/* *****************************************
	 ** CONSTRUCTOR
	 ******************************************/
	/**
	 * constructor
	 * @param uiId
	 * 	String id for the dialog
	 * @param controller
	 * 	The owning ShareDialogController for this dialog
	 * @param bookMetadata
	 * 	BookMetadata for displaying the excerpt
	 */
	public EmailShareDialogView(String uiId, ShareDialogController controller, BookMetadata bookMetadata)
	{
		super(uiId, controller);
		emailModel = new EmailAppUIModel(controller, bookMetadata);
		// The model is registered with the controller before initUI runs, so the snippet views
		// built in createContentPanel see a model that is already attached.
		controller.getShareDialogModel().a(emailModel);
		// initUI is called here rather than from the parent constructor, so emailModel is assigned
		// before createContentPanel and configureCommandBar use it.
		initUI();
	}
	
	/* **************************************************
	 * Override parent methods
	 ***************************************************/
	/**
	 * Return the title for the dialog. We use "Email" for this dialog
	 * The default implementation uses "Share" as the title
	 * @return
	 * 	the title for the dialog
	 */
	@Override
	protected String getDialogTitle()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		String emailTitle = bundle.getString("share.dialog.title.email");
		return emailTitle;
	}
	
	/**
	 * Return the content panel for the dialog, holding the email snippet views
	 * 
	 * @return
	 * 	the content panel
	 */
	@Override
	protected JPanel createContentPanel()
	{
		createSnippets();

		ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		JPanel panel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.Y_AXIS);
		panel.setLayout(boxLayout);
		Border paddingBorder = (Border)bundle.getObject("share.dialog.email.dialog.content.padding.border");
		panel.setBorder(paddingBorder);
		// Height is rebuilt from zero on each call. refreshView later subtracts this stored total,
		// so it must hold exactly what was added to dialogHeight.
		snippetsHeight = 0;
		
		// add all the snippets
		for(int i=0; i < snippetViews.size() ; i++)
		{
			// Every entry is cast to EmailEditableSnippetView, so each snippet type added in
			// createSnippets must be that class or a subclass, or this throws ClassCastException.
			EmailEditableSnippetView snippetView = (EmailEditableSnippetView)snippetViews.get(i);
			panel.add(snippetView);
			// Each snippet's height is summed. With snippets of 60, 80 and 200 the dialog grows by
			// 340 on top of the title bar height already counted.
			snippetsHeight = snippetsHeight + snippetView.getSnippetHeight();
		}

		// dialogHeight accumulates: the title bar height is already added by initUI, and the
		// command bar height is added after this.
		dialogHeight = dialogHeight + snippetsHeight; 
		return panel;
	}
	
	/**
	 * Creates the snippet views shown in the dialog.
	 */
	private void createSnippets()
	{
		// Order of insertion sets the top-to-bottom order in the Y_AXIS layout: recipient,
		// editable, then message.
		snippetViews.add(new EmailRecipientSnippetView(
											controller, 
											emailModel, 
											EmailSnippetTypeEnum.faG));		
		snippetViews.add(new EmailEditableSnippetView(
											controller, 
											emailModel, 
											EmailSnippetTypeEnum.faH));		
		snippetViews.add(new EmailMessageSnippetView(
											controller, 
											emailModel, 
											EmailSnippetTypeEnum.faI));		
	}
	
	/**
	 * Configure the send button based on the state of the view
	 */
	public void updateSendButton()
	{
		// Send is enabled when either model condition holds, and disabled only when both are
		// false.
		sendAction.setEnabled(emailModel.isIncludeLandingPage() || emailModel.hasRecipients());
	}

	/**
	 * Configures the send and cancel buttons of the command bar.
	 */
	@Override
	protected void configureCommandBar()
	{
		// The position and layout values 2 and 3 are passed through unchanged to the command bar.
		setCommandBarPosition(2);
		
		CommandBar commandBar = getCommandBar();
		ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
		
		// create the actions
		sendAction = new AbstractAction(bundle.getString("share.dialog.email.send.button.name"))
		{
			public void actionPerformed(ActionEvent event) 
			{
                // first start the status indicator
                final SharingStatusIndicator statusIndicator = new SharingStatusIndicator(controller.getBooklet());
                // The indicator is started before the send is queued, so it is visible while aUZ
                // runs on the event thread.
                statusIndicator.notifySharingStarted();
                
				// then send the email later on the event thread
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
        				// This runs in a later event, after the dialog has already been closed
        				// below, so the outcome is reported through the indicator and not through
        				// this view.
        				emailModel.saveAddressBook();
        				// if not failure, update the view to display success text
        				if(StringUtil.pU (emailModel.createEmailShareUrl()))
        				{
        					// failed: the share's response listener has shown the error, so only the
        					// status message is cleared
        					statusIndicator.b(false, null, null);
        				}
        				else
        				{
        					// success, fire success popup
        					statusIndicator.notifySuccess(bundle.getString("share.pillow.email.share.success"));
        				}
                    }});
                // setSent must come before the close action, because CloseShareDialogAction reads
                // isSent to choose the metrics stage and to record the send.
                setSent(true);
				getCloseAction().actionPerformed(event);
			}
		};
		
		AbstractAction closeAction = new AbstractAction(bundle.getString("share.dialog.email.cancel.button.name"))
		{
			public void actionPerformed(ActionEvent event) 
			{
				getCloseAction().actionPerformed(event);
			}
		};
		
		commandBar.setButtonLayout(3);

		// Buttons are added cancel first and then send, which fixes their order in the bar.
		cancelButton = commandBar.add(closeAction);
		AccessibleUtils.addAccessDataEntry(
				cancelButton,
			    "accessible",
			    Boolean.FALSE);
		sendButton = commandBar.add(sendAction);
		AccessibleUtils.addAccessDataEntry(
				sendButton,
			    "accessible",
			    Boolean.FALSE);
		// configure  it based on state
		updateSendButton();
		
		// The command bar height is read only after both buttons are added, so its preferred size
		// includes them.
		dialogHeight = dialogHeight + (int)commandBar.getPreferredSize().getHeight();
	}
	
	/**
	 * Whenever the model changes, this method will be called to refresh
	 * the view.
	 */
	@Override
	public void refreshView()
	{
		// All of this work is deferred to the event thread, so refreshView may be called from any
		// thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run() 
			{
				// update the dialog height to reflect that of the new content panel
				
				dialogHeight = dialogHeight - snippetsHeight;
				snippetsHeight = 0;
				// refresh all the snippets
				for(int i=0; i < snippetViews.size() ; i++)
				{
					EmailEditableSnippetView snippetView = (EmailEditableSnippetView)snippetViews.get(i);
					// Each snippet refreshes before its height is read, so a snippet whose content
					// changed contributes its new height.
					snippetView.refreshContent();
					snippetsHeight = snippetsHeight + snippetView.getSnippetHeight();
				}

				dialogHeight = dialogHeight + snippetsHeight;
				
				// update the send button
				updateSendButton();
				
				revalidate();
				
				repaint();
				
				// Bounds are reset to the new height after layout, so the dialog can grow or
				// shrink with its content.
				setDialogBounds(new Dimension(dialogWidth, dialogHeight));
				
				// The first refresh that finds the dialog hidden posts it. Later refreshes only
				// resize it.
				if(!isShowing())
				{
					postDialog();
				}
			}
		});
	}

    /**
     * Returns the names of all the widegts available in this Dialog
     * @return - the list of names  
     */
    public List getWidgetNames() {
            List widgetNames = new ArrayList();
            widgetNames.add("SharingEmailDialogSendButton");
            widgetNames.add("SharingDialogCancelButton");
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
        ReaderUIWidgetData widgetInfo = null;
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        if ("SharingDialogCancelButton".equals(widgetName)) {
            widgetInfo = WidgetUtils.a("SharingDialogCancelButton",
                            bundle.getString("share.dialog.email.cancel.button.name"), cancelButton);
            
        } else if ("SharingEmailDialogSendButton".equals(widgetName)) {
            widgetInfo = WidgetUtils.a("SharingEmailDialogSendButton",
                            bundle.getString("share.dialog.email.send.button.name"), sendButton);
        } else {
            // Any name other than the two buttons is logged and answered with null. This method
            // does not fall back to the parent's title and close-button names.
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(getWidgetNames(), " or "), widgetName));
        }

        return widgetInfo;
    }

}
