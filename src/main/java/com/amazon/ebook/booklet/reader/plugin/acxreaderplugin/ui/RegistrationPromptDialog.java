/*
 * Shows a confirmation dialog asking the user to register. The title, message and button labels
 * come from a resource bundle. Cancel simply closes the dialog. OK first asks the SDK's booklet
 * services to launch the settings booklet at its registration view, then closes the dialog the
 * same way cancel does. Launch failures are logged as events with "registration" as the requested
 * service instead of being thrown.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.BookletException;
import com.amazon.kindle.booklet.BookletServices;

import java.awt.event.ActionEvent;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * Dialog prompting the user to register, offering to open the
 * registration view of the settings booklet.
 */
public class RegistrationPromptDialog extends ConfirmationDialog
{
    /**
     * The single value for the serviceRequested field of each of the three failure events.
     */
    private static final String[] ARGS = { "registration" };

    private static final Log LOG = PluginFactory.getPluginLogger();

    private static final String SERVICE_REQUESTED_KEY = "serviceRequested";

    private static final LogEvent INVALID_SERVICES_EVENT;
    private static final LogEvent INVALID_URI_EVENT;
    private static final LogEvent SERVICE_EXCEPTION_EVENT;

    /**
     * Kept so that the OK action can look up booklet services later.
     */
    private ReaderSDK sdk;
    private JButton cancelButton;
    private JButton okButton;
    static Class registrationClass;

    /**
     * Create the confirmation dialog.
     * <p>
     * The booklet context of the reader SDK is used to locate the owner
     * frame for this dialog.
     * 
     * @param readerSDK
     *            the reader SDK
     */
    public RegistrationPromptDialog(ReaderSDK readerSDK)
    {
        // The SDK context must be a BookletContext; its owner frame becomes the dialog's owner.
        // Any other context type fails the cast before the UI is built.
        super(((BookletContext)(readerSDK.getContext())).getOwnerFrame());
        this.sdk = readerSDK;
        buildUi();
    }

    /**
     * Each label is read from the bundle, and a missing key throws from getString. Cancel is added
     * to the command bar before OK. The bounds are set last, after the title, message and buttons
     * are in place.
     */
    private void buildUi()
    {
        final ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources.DialogResources");
        setTitleBarEnabled(true);
        setTitle(bundle.getString("AcxRegistrationPromptDialog.title"));
        setMessage(bundle.getString("AcxRegistrationPromptDialog.message"));
        cancelButton = new JButton(new AbstractAction(bundle.getString("AcxRegistrationPromptDialog.button.cancel")) {
                public void actionPerformed(ActionEvent e) {
                    getCloseAction().actionPerformed(e);
                }
            }); 
        okButton = new JButton(new AbstractAction(bundle.getString("AcxRegistrationPromptDialog.button.ok")) {
                public void actionPerformed(ActionEvent e) {
                    // The launch runs before the close, and its errors are only logged, so the
                    // dialog closes either way.
                    launchRegistration(RegistrationPromptDialog.this);
                    getCloseAction().actionPerformed(e);
                }

            });
        final CommandBar bar = getCommandBar();
        bar.setButtonWidthPreserved(false);
        bar.add(cancelButton);
        bar.add(okButton);
        setDialogBounds(getPreferredDialogBounds());
    }

    private void openRegistrationSettings()
    {
        final String registrationScheme = "app";
        final String bookletId = "com.torvolor.booklet.settings";
        final String query = "viewRequest=VIEW_REQUEST_ID_REGISTRATION";
        BookletServices service = (BookletServices)sdk.getService(registrationClass == null ? (registrationClass = loadClass("com.amazon.kindle.booklet.BookletServices")) : registrationClass);
        // Without booklet services the dialog cannot launch anything, so it logs the event and
        // returns.
        if (service == null) {
            LOG.errorEvent(INVALID_SERVICES_EVENT, ARGS, "");
            return;
        }
        try {
            URI uri = new URI(registrationScheme, bookletId, null, query, null);
            service.launch(null, uri, null);
        }
        catch (URISyntaxException e) {
            LOG.errorEvent(INVALID_URI_EVENT, ARGS, "");
        }
        catch (BookletException e) {
            LOG.errorEvent(SERVICE_EXCEPTION_EVENT, ARGS, "");
        }
    }

    /**
     * Static entry point used by the OK action to start the launch on the given dialog.
     */
    static void launchRegistration(RegistrationPromptDialog dialog)
    {
        dialog.openRegistrationSettings();
    }

    static Class loadClass(final String clazz)
    {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Each event has the single field serviceRequested, which is filled from ARGS when the event
     * is logged.
     */
    static 
    {
        INVALID_SERVICES_EVENT = new LogEvent("InvalidBookletServices", new String[] { "serviceRequested" });
        INVALID_URI_EVENT = new LogEvent("InvalidBookletServiceUri", new String[] { "serviceRequested" });
        SERVICE_EXCEPTION_EVENT = new LogEvent("bookletServiceException", new String[] { "serviceRequested" });
    }
}
