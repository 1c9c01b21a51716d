package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.xray;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.util.MetricsUtil;

import java.awt.event.ActionEvent;

/**
 * x-ray menu action.
 */
public class XRayMenuAction extends ReaderAction
{
	/** reference to owning feature */
	private final XRayFeature xrayHost;

	/**
	 * constructor
	 * 
	 * @param host the feature scope of this action
	 * @param key the label for the action
	 */
	public XRayMenuAction( XRayFeature host, String key )
	{
		// The key is the initial name; XRayFeature overwrites Action.NAME with the plugin's
		// display name.
		super( key );
		xrayHost = host;
	}

	/** delegates to feature */
	public void actionPerformed( ActionEvent evt )
	{
	    // The metric is logged on every selection, even when openXray then finds no plugin.
	    MetricsUtil.logMetric
	        (XRayFeature.getLog(), "ChromeXRay");

		xrayHost.openXray();
	}

	/** No rank of its own among the menu actions (the base AbstractReaderAction's 0). */
	public int getPriority() {
		return 0;
	}

	public int getDelay()
	{
		return XRayFeature.DELAY_MS;
	}

	@Override
	public int getMenuHint()
	{
		// Menu placement hint consumed by the reader menu.
		return 2;
	}
}
