/*
 * Wraps one launch URL as an external-app command whose execute call asks the app manager, over
 * LIPC, to start that URL. Static helpers build the URLs that callers pass in. The URL is fixed at
 * construction, and launch failures are logged rather than thrown.
 */
package com.amazon.ebook.readersharing.serviceimpl;

import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

/**
 * Starts an app by setting the "start" property of the app manager LIPC target to the launch URL.
 */
public class OOBEConnectLaunchCommand extends BackStackIntegratedAppLauncher.ExternalAppCommand {
	private static final Log LOG = Log.getLogger("OOBEConnectLaunchCommand");
    /**
     * Structured log entry whose single errorCode field carries the LipcException's code.
     */
    private static final LogMessage LIPC_ERROR_MESSAGE =
        new LogMessage("LipcError", new String[] { "errorCode" });

	private static final String VIEW_REQUEST_KEY = "viewRequest";
	private static final String SETTINGS_APP_URL = "app://com.torvolor.booklet.settings";
	private static final String ONE_STEP_CONNECT_URL = "app://com.torvolor.booklet.discovery?source=reader&action=oneStepConnect";

	private static final String START_PROPERTY = "start";
	private static final String APP_MANAGER_TARGET = "com.torvolor.appmgrd";

	/**
	 * May be null, in which case launch does nothing.
	 */
	private final String launchUrl;
	
	public OOBEConnectLaunchCommand(final String launchUrl) {
		this.launchUrl = launchUrl;
	}

	/**
	 * Delegates straight to launch, on the caller's thread.
	 */
	public void execute() { launch(); }

	/**
	 * A null URL, which the handler yields for unmapped network types, only logs and launches
	 * nothing.
	 */
	public void launch() {
		if (launchUrl == null) {
			LOG.info("Nothing to be launched");
			return;
		}
        try {
            final LipcService lipcService = LipcService.getInstance();
            // Only the start property is written and no reply is read, so success is not confirmed
            // here.
            lipcService.getDefaultSource().getTarget(APP_MANAGER_TARGET).setProperty(START_PROPERTY, launchUrl);
        } catch (LipcException e) {
            LOG.logException(LIPC_ERROR_MESSAGE, new String[] { Integer.toString(e.getErrorCode()) },
                "Lipc exception while launching social network connect page from share dialog", e);
        }
	}
	
	public static String getOneStepConnectUrl() {
		return ONE_STEP_CONNECT_URL;
	}

	/**
	 * Example: viewRequest "wifi" yields SETTINGS_APP_URL + "?viewRequest=wifi". The value is
	 * appended as given, and a null appends the text "null".
	 */
	public static String buildSettingsUrl(final String viewRequest) {
		final StringBuffer urlBuf = new StringBuffer(SETTINGS_APP_URL);
		urlBuf.append('?');
		urlBuf.append(VIEW_REQUEST_KEY);
		urlBuf.append('=');
		urlBuf.append(viewRequest);
		return urlBuf.toString();
	}
}
