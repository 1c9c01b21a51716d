package com.amazon.ebook.readersharing.view;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderMenuDialog;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.readersharing.metrics.ReadingStreamsUtil;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SharingUserFlowStage;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JFrame;

/**
 * This is the code for view the share menu bar
 * 
 *
 */
// implements MultipleAccessibilityWidgetData for accessibility
public class ShareMenuDialogView extends ReaderMenuDialog implements MultipleAccessibilityWidgetData
{
	private static final Log LOG = Log.uf("ShareMenuDialogView");
	private static final String KEY_WINDOWID = "ShareMenuDialogView";
	
	/* *****************************************
	 ** INSTANCE ATTRIBUTES
	 ******************************************/
	private final ReaderSDK readerSdk;
	private boolean windowCloseEnabled = true;

	private List menuButtons;
	 
	private List widgetNames; // names of the menu item widgets, in the order of menuButtons
	
	protected final SharingPerfMetricsManager sharingPerfMetricsManager;

	protected final KDialog.CloseDialogListener closeListener = new KDialog.CloseDialogListener(this) {
        @Override
        public void windowClosing(WindowEvent e) {
               // The SDK is closed on a frame close only if the last close action did not turn
               // this off, and only when an SDK was supplied.
               if (windowCloseEnabled && readerSdk != null) {
                       readerSdk.getReaderUI().refreshReaderView(true);
               }
        }
	};

	/*****************************************************************
	 ** CONSTRUCTORS
	 ****************************************************************/
	public ShareMenuDialogView(ReaderSDK readerSdk, String uiId)
	{
		super(uiId, false);
		this.readerSdk = readerSdk;
		menuButtons = new ArrayList();
		widgetNames = new ArrayList();
		this.sharingPerfMetricsManager = Framework
				.getService(ReaderSharingService.class).aVJ();
	   setModality("dismissible");
       // The frame may be shared, so the listener is registered only if this exact instance is not
       // already present.
       final JFrame frame = getFrame();
   
       // register the close listener only once
       if (!Arrays.asList(frame.getWindowListeners()).contains(closeListener)) {
               frame.addWindowListener(closeListener);
       }
	}
	
	/**
	 * Return the close action for the dialog. This handles the ESC case.
	 * @return
	 * 	the action to perform when close button is triggered
	 */
	public Action getCloseAction()
	{
		// A new action is returned on each call, and it always closes the SDK as well.
		return new CloseShareMenuDialogAction(true);
	}
	
	/**
	 * Adds a menu button for each of the given actions
	 * @param actions
	 * 	List of all the actions to be created 	
	 */
	public void addActions(List actions)
	{
		for(int i=0; i < actions.size() ; i++)
		{
			ReaderAction action = (ReaderAction)actions.get(i);
			AbstractButton button = addAction(action);
			menuButtons.add(button);
			
			// Names follow the list index, for example SharingDialogMenuItem0 for the first
			// action. menuButtons and widgetNames stay aligned by index.
			String menuWidgetName = MessageFormat.format("SharingDialogMenuItem{0}", 
															Integer.toString(i));
			widgetNames.add(menuWidgetName);
			
			if(Log.beF())
			{
				LOG.debug("added action " + action.toString());
			}
			
			AccessibilityData accessData = (AccessibilityData)action.getValue("accessibility_property");
			// Buttons are marked unsupported only when the action carries accessibility data and
			// aAb returns false.
			if(accessData == null || accessData.aAb())
			{
				continue;
			}
			
			LOG.info("accessibility is not supported");
			AccessibleUtils.addClientAccessDataMap(button, AccessibleUtils.getUnSupportedAccessDataMap());
		}
	}

	public void setActions(List actions) { addActions(actions); }
	
	   /**
     * Create the window creation parameters for this dialog.
     * <br>
     * <code>FlashOnShow</code> and <code>FlashOnHide</code> are
     * overridden to be <code>"S"</code>, overriding the settings
     * made in the resource bundles.
     * @return A KindleFrameFactory.WindowParameters object.
     */
    protected KindleFrameFactory.WindowParameters createFrameParameters() {

        KindleFrameFactory.WindowParameters frameParams =
            super.createFrameParameters();

        // override settings in the resource bundle
        frameParams.setFlashOnShow("S");
        frameParams.setFlashOnHide("S");

        return frameParams;

    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    
	/**
	 * Closes the menu dialog. closeSdk tells whether the reader SDK
	 * is closed as well.
	 */
	protected class CloseShareMenuDialogAction extends KDialog.CloseAction 
	{
		private final boolean closeSdk;
		
		public CloseShareMenuDialogAction(boolean closeSdk) 
		{
			super(ShareMenuDialogView.this);
			this.closeSdk = closeSdk;
		}
		
		public void actionPerformed(ActionEvent event) 
		{
			super.actionPerformed(event);
			LOG.info("closeDialog ShareMenuDialogView");

			ReadingStreamsUtil.stopSession();
	        // The close is recorded under the fdk app at stage fdb, whether or not the SDK is
	        // closed.
	        sharingPerfMetricsManager.a(SocialSharingAppEnum.fdk, SharingUserFlowStage.fdb);

			if (closeSdk) {
			    readerSdk.getReaderUI().refreshReaderView(true);
			}

			// After closing without the SDK, the frame listener will also skip the SDK shutdown.
			// This avoids a second shutdown on the later window close.
			windowCloseEnabled = closeSdk;
		}
	}

    /** 
     * Returns the names of all the widegts available in this Dialog 
     * @return - the list of names.
     */ 
    public List getWidgetNames() {
            // A copy is returned, so callers cannot change the internal name list.
            List widgetNames = new ArrayList();
            if (this.widgetNames != null) {
                for (int i = 0; i < this.widgetNames.size(); i++) {
                    widgetNames.add(this.widgetNames.get(i));
                }
            }
            
            LOG.info("WIDGETNAMES: PRINTING LIST OF WIDGET NAMES");
            for(int i = 0; i < widgetNames.size(); i++) {
                LOG.info("WIDGETNAMES: " + (String)widgetNames.get(i));
            }
            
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
        if (this.widgetNames != null) {
            for (int i = 0; i < this.widgetNames.size(); i++) {
                if (((String) this.widgetNames.get(i)).equals(widgetName)) {
                    // The button is found by the same index as its name, which relies on
                    // addActions keeping both lists in step.
                    AbstractButton menuButton = (AbstractButton)this.menuButtons.get(i);
                    widgetInfo = WidgetUtils.a((String) this.widgetNames.get(i),
                                    menuButton.getText(), menuButton);
                    widgetInfo.a(Boolean.TRUE,
                    		"button",
                    		menuButton.getText(),
                            ReaderAccessibilityUtils.dLJ);
                    
                }
            }
        } else {
            // An unknown name in a non-null list returns null without being logged. Only a null
            // list reaches this log line.
            LOG.error(WidgetUtils.incorrectTypeMessage(WidgetUtils.join(getWidgetNames(), " or "), widgetName));
        }

        return widgetInfo;
    }
	
	
}
