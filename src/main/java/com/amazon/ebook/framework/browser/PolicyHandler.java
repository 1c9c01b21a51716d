package com.amazon.ebook.framework.browser;

import java.io.File;
import java.net.URI;

/**
 * Decides the policy questions a browser view asks: credentials, downloads, page loads and
 * script dialogs. This default declines what needs the user: no credentials, no download
 * destination, prompts cancelled, untrusted certificates refused; pages load.
 */
public class PolicyHandler {

    /** Page load decision: load the page. */
    public static final int USE = 0;

    /** Page load decision: do not load the page. */
    public static final int IGNORE = 1;

    public Credentials getCredentials(BrowserView view, String host, String realm, String scheme,
            boolean isForProxy, boolean isRetrying) {
        // Null means no credentials are offered.
        return null;
    }

    public File getDownloadDestination(BrowserView view, URI source, String suggestedFilename) {
        return null;
    }

    public int getPageLoadPolicy(BrowserView view, URI uri) {
        return USE;
    }

    public int getPageLoadPolicyForMime(BrowserView view, URI uri, String mime) {
        return USE;
    }

    public void showAlert(BrowserView view, String message) {
    }

    public boolean showConfirm(BrowserView view, String message) {
        // False means the confirm dialog counts as cancelled.
        return false;
    }

    public String showPrompt(BrowserView view, String message, String defaultValue) {
        // Null means the prompt counts as cancelled.
        return null;
    }

    public boolean acceptSslException(BrowserView view, String host) {
        // False refuses the certificate; override this to accept a host.
        return false;
    }
}
