package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder;
import com.amazon.ebook.booklet.reader.plugin.xray.reader.XrayUiConfigRules;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

/**
 * New menu access-points can be added through this interface.
 */
public class XrayMenuInserter implements MenuInserter<ReaderAction> {
	private static final Log LOG = Log.getLogger("XrayMenuInserter");
	
	private static final LogMessage UPDATE_LOG_MESSAGE = new LogMessage("xray updating info", new String[]{"isXrayAvailable"});
	
    private final XrayController controller;
    
    private final XrayMetricRecorder metricRecorder;
    
    /**
     * Starts empty so getActions never returns null before initChromeOptions runs. It is always
     * replaced by a new array, never changed in place.
     */
    private ReaderAction[] actions = new ReaderAction[0];
    
    // keep state of the chrome and update the buttons when new states arrive
	private transient int chromeState = XrayUiConfigRules.STATE_HIDDEN;
	
	// encapsulates logic of what state if the chrome button
	private final XrayUiConfigRules uiConfigRules;

    /**
     * Builds its own rules object. The protected constructor below lets the caller supply the
     * rules instead.
     */
    public XrayMenuInserter(XrayController controller, XrayMetricRecorder metricRecorder) {
    	this.controller = controller;
    	this.metricRecorder = metricRecorder;        
    	this.uiConfigRules = new XrayUiConfigRules();   
    }
    
    protected XrayMenuInserter(XrayController controller, XrayUiConfigRules uiConfigRules, XrayMetricRecorder metricRecorder) {
    	this.controller = controller;
    	this.uiConfigRules = uiConfigRules;
    	this.metricRecorder = metricRecorder;
    }

    public ReaderAction[] getActions(IReaderSessionContext context) {
        return actions;
    }
    
    /**
     * Force the update of the chrome UI.
     */
	private void refreshChromeUi() {
		if (Log.isDebugEnabled()) {
			LOG.debug("Triggering update of chrome");
		}
        // The chrome refresh and repaint are queued through invokeLater on the reader SDK, not run
        // on the calling thread.
        Xray.readerSdk.invokeLater(new Runnable() {
            public void run() {
                // Reload all of the chrome buttons.
                ReaderUI ui = Xray.readerSdk.getReaderUI();
                ui.refreshChrome();
                ui.repaint();
            }
        });
	}
	
	/**
	 * After computing the chrome state, if there has been changed, perform needed updates
	 */
	public void revalidate() {
		if (Log.isDebugEnabled()) {
			LOG.debug("Revalidating chrome options");
		}
		// save old state
		int before = this.chromeState;
		// set the action based on new state 
		this.initChromeOptions(true, true);
		if (Xray.readerSdk != null) {
			if (Log.isDebugEnabled()) {
				LOG.log(UPDATE_LOG_MESSAGE, new String[] { Boolean.toString(XrayUiConfigRules.STATE_ENABLED == this.chromeState) }, null);
			}
			// Only STATE_ENABLED counts as available. A visible but disabled button reports false.
			Xray.readerSdk.setXrayAvailable(XrayUiConfigRules.STATE_ENABLED == this.chromeState);
		}
		// if state has change, update shown options
		if (this.chromeState != before) {
			// A refresh is queued only when the state changed, so an unchanged state causes no
			// refresh or repaint.
			refreshChromeUi();
		}
	}
	
	public void initChromeOptions(boolean useDatabase, boolean sendMetric) {
		if (Log.isDebugEnabled()) {
			LOG.debug("Initializing chrome options");
		}
		// useDatabase picks the sidecar database check over the file check, and sendMetric records
		// one availability metric for this call.
		this.chromeState = uiConfigRules.getVisibilityState(Xray.readerSdk.getCurrentBook(), useDatabase, sendMetric);
		if (this.chromeState != XrayUiConfigRules.STATE_HIDDEN) {
			ResourceLoader rL = new ResourceLoader();
			// A new button is built on every call. Hidden gives no actions, disabled gives an
			// inert button, and enabled gives an active one.
			XrayChromeAction chromeButton = new XrayChromeAction(rL.getString("xray.toolbar.button.title"), controller, this, metricRecorder);
			if (this.chromeState == XrayUiConfigRules.STATE_DISABLED) {
				chromeButton.setEnabled(false); // disable the button
			}
			this.actions = new ReaderAction[] { chromeButton };
		} else {
			this.actions = new ReaderAction[0];
		}
		if (Log.isDebugEnabled()) {
			LOG.debug("Current chrome button state: " + this.chromeState);
		}
	}
    
	public void resetChromeOptions() {
		if (Log.isDebugEnabled()) {
			LOG.debug("Resetting chrome options");
		}
		// This neither refreshes the chrome nor notifies the SDK. The next revalidate compares its
		// result against hidden.
		this.chromeState = XrayUiConfigRules.STATE_HIDDEN;
		this.actions = new ReaderAction[0];
	}
	
	/** The chrome button action, or null while the button is hidden. */
	public ReaderAction Zs() { return actions.length > 0 ? actions[0] : null; }

	protected int getChromeButtonState() {
		return this.chromeState;
	}

    public AbstractReaderAction[] getReaderActions(
            IReaderSessionContext context) {
        // Casting through Object lets the compiler accept the array conversion. The runtime check
        // uses the returned array's actual element type.
        return (AbstractReaderAction[]) (Object) getActions(context);
    }
}
