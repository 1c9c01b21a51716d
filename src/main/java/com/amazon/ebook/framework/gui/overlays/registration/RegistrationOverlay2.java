/*
 * Collects an email and password through a RegistrationOverlay form and registers the device on a
 * thread-pool task, so the UI thread never waits on the web service. The OK and Cancel buttons
 * from getButtons route through onButtonSelected, and only the first selection on an instance is
 * acted on. DoRegistration.run shows a busy indicator, calls WebServices.register, and picks a
 * follow-up by failure type: reopen the form, post a booklet event, or show a notification or
 * error overlay. After a success, or with wireless off, it goes back or posts targetBooklet. Each
 * reopened form is a fresh RegistrationOverlay2 carrying the same userName, returnToHome and
 * targetBooklet.
 */
package com.amazon.ebook.framework.gui.overlays.registration;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.device.comm.ws.AuthenticationFailedException;
import com.amazon.ebook.framework.device.comm.ws.CustomerNotFoundException;
import com.amazon.ebook.framework.device.comm.ws.RegistrationInfo;
import com.amazon.ebook.framework.device.comm.ws.WebServices;
import com.amazon.ebook.framework.gui.BusyIndicator;
import com.amazon.ebook.framework.gui.foundation.Notification;
import com.amazon.ebook.framework.gui.foundation.Selectable;
import com.amazon.ebook.framework.gui.overlays.Feature;
import com.amazon.ebook.framework.gui.overlays.OverlayFactory;
import com.amazon.ebook.framework.gui.overlays.OverlayFeaturePanel;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.TraceEvent;
import com.amazon.ebook.util.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Overlay content that asks for the user's credentials and registers the
 * device in a background task.
 */
public class RegistrationOverlay2 extends Feature
{
    private static final TraceEvent registerDeviceTrace = new TraceEvent("REGISTER DEVICE", null);
    private static final TraceEvent registrationErrorTrace = new TraceEvent("REGISTRATION ERROR", null);

    /**
     * Logs under the name "RegistrationFeature", not the class name.
     */
    private static final Log logger = Log.getInstance("RegistrationFeature");

    private static TraceEvent userRegistrationTrace = new TraceEvent("UserRegistration", null);

    /**
     * Set by the first button selection and never cleared on this instance. A retry gets a fresh
     * instance from showForm, so each form accepts exactly one selection.
     */
    private boolean selectionHandled = false;

    /**
     * Forced to false in the last constructor whenever targetBooklet is set, so at most one of the
     * two post-registration paths in onRegistrationDone can run.
     */
    private boolean returnToHome = false;

    /**
     * Form view holding the typed email and password. It is also returned as the feature panel.
     */
    private RegistrationOverlay controller;

    /**
     * Built lazily by getButtons; onButtonSelected tells OK from Cancel by reference identity
     * against index 0 and 1.
     */
    private List buttons;

    private OverlayFeaturePanel overlay;

    // The actual task that we call to login
    private volatile Runnable registrationTask;

    private Booklet booklet;

    /**
     * The userName given to the constructor, not the email typed in the form. showForm hands it to
     * every replacement instance.
     */
    private String userName;

	/**
	 * Event posted after a successful registration to switch booklets; null means no switch.
	 */
	private BookletEvent targetBooklet = null;

	/*
	 * NoConnectionException reason for which the form is shown again without a second try
	 */
	private static final int DEFAULT_REASON = 2;

    public static final int ACTION_BACK = 0;
    public static final int ACTION_SWITCH = 1;

    /**
     * Constructor.
     * 
     * @param booklet
     *            Booklet
     */
    public RegistrationOverlay2(Booklet booklet, boolean doErrorTrace, boolean returnToHome)
    {
        // Passes null into the message slot of the four-argument overload, so this form starts
        // with no user name and no message.
        this(
            booklet,
            doErrorTrace,
            null,
            returnToHome);
    }

    /**
     * Constructor.
     * 
     * @param booklet
     *            Booklet
     */
    public RegistrationOverlay2(
        Booklet booklet,
        String userName,
        boolean doErrorTrace,
        boolean returnToHome)
    {
        // Delegates with message null, keeping the given user name.
        this(
            booklet,
            doErrorTrace,
            userName,
            null,
            returnToHome);
    }

    /**
     * Constructor.
     * 
     * @param booklet
     *            Booklet
     */
    public RegistrationOverlay2(
        Booklet booklet,
        boolean doErrorTrace,
        String message,
        boolean returnToHome)
    {
        // Delegates with userName null.
        this(
            booklet,
            doErrorTrace,
            null,
            message,
            returnToHome);
    }

    /**
     * Constructor.
     * 
     * @param booklet
     *            Booklet
     */
    public RegistrationOverlay2(
        Booklet booklet,
        boolean doErrorTrace,
        String userName,
        String message,
        boolean returnToHome)
    {
    	// Delegates with no target booklet, so returnToHome is kept as given.
    	this(
            booklet,
            doErrorTrace,
            userName,
            message,
            returnToHome,
            null);
    }

    /**
     * Constructor.
     * 
     * @param booklet
     *            Booklet
     * @param targetBooklet
     *            Booklet event posted after a successful registration; when
     *            set, the overlay does not go back to home
     */
    public RegistrationOverlay2(
        Booklet booklet,
        boolean doErrorTrace,
        String userName,
        String message,
        boolean returnToHome,
        BookletEvent targetBooklet)
    {
        this.booklet = booklet;
        this.userName = userName;
        this.targetBooklet = targetBooklet;

        // A target booklet takes priority over going home. For example, with returnToHome true and
        // a non-null targetBooklet, the stored flag becomes false.
        if (targetBooklet != null)
        {
        	this.returnToHome = false;
        }
        else
        {
        	this.returnToHome = returnToHome;
        }

        // The form is created with the same doErrorTrace, userName and message. setContent links
        // it back to this feature.
        this.controller = new RegistrationOverlay(booklet, doErrorTrace, userName, message);
        this.controller.setContent(this);
    }

    public void setOverlay(OverlayFeaturePanel overlay)
    {
        this.overlay = overlay;
    }

    public OverlayFeaturePanel getOverlay()
    {
        return overlay;
    }

    public List getButtons()
    {
        // Created once and cached, because onButtonSelected compares against these exact
        // instances. Replacing the list would make earlier button references unmatched.
        if (buttons == null)
        {
            // The first button registers, the second one cancels
            buttons = new ArrayList(2);
            buttons.add(ButtonFactory.createOkButton(this));
            buttons.add(ButtonFactory.createCancelButton(this));
        }

        return buttons;
    }

    public RegistrationOverlay getController()
    {
        return controller;
    }

    /** The feature's view is the registration form. */
    public RegistrationOverlay getFeaturePanel()
    {
        return controller;
    }

    public com.amazon.ebook.framework.gui.foundation.Button getSecondaryButton()
    {
        return null;
    }

    public void onSelect(com.amazon.ebook.framework.gui.foundation.Widget2 widget, int selectionId)
    {
        // The cast requires every widget reported here to be a Selectable.
        onButtonSelected((com.amazon.ebook.framework.gui.foundation.Selectable) widget, selectionId);
    }

    public String getTitle()
    {
        return null;
    }

    public boolean isEnabled()
    {
        return true;
    }

    public boolean isCancelable()
    {
        return false;
    }

    public void onButtonSelected(Selectable button, int selectedIndex)
    {
        if (selectionHandled)
        {
            return;
        }

        // Set before the null check on buttons, so a selection that arrives before getButtons has
        // built the list still uses up the single allowed selection.
        selectionHandled = true;

        if (buttons != null)
        {
            if (button == buttons.get(1))
            {
                // Cancel only calls closeOverlay(true) through setBusy. No task is started and
                // nothing is navigated.
                setBusy(true);
            }
            else if (button == buttons.get(0))
            {
                doRegister();
            }
            else
            {
                logger.info("Unknown button got selected, ignoring onSelect event");
            }

        }

    }

    void doRegister()
    {
        String userPassword = controller.getPassword();
        String userName = controller.getEmail();
        // An empty or null email or password skips the network call entirely and reopens the form,
        // passing the typed email as the form's message argument.
        if ((userPassword == null) || (userPassword.length() <= 0)
            || (userName == null) || (userName.length() <= 0))
        {
            // we're not trying to login if password or username is null or empty
            setBusy(false);
            showRegistrationForm(userName);
        }
        else if (registrationTask == null)
        {
            logger.traceInfo(userRegistrationTrace, null, "Settings, user reg");
            // The credentials are read from the form again here rather than taken from the locals
            // above; both come from the same controller getters.
            registrationTask = new DoRegistration(controller.getEmail(), controller.getPassword());

            // registration runs in a background task
            ThreadPool.getInstance().execute(registrationTask, "Registration");

        }
        else
        {
        	logger.warn("---trying to double register---");
        }
    }

    private void setBusy(boolean busy)
    {
    	// Busy state is expressed only through closeOverlay on the UI manager. The registration
    	// paths pass false and Cancel passes true.
    	booklet.getBookletContext().getUIManager().closeOverlay(busy);
    }

    /**
     * Returns null when the registration info cannot be fetched, or when it holds no name.
     */
    public static String getRegisteredName(Booklet booklet)
    {
        String accountId = null;

        RegistrationInfo result = getRegistrationInfo(booklet);
        if (result != null)
        {
            accountId = result.getRegisteredName();
        }
        return accountId;
    }

    /**
     * Returns the registration info, or null if it can't be retrieved.
     */
    public static RegistrationInfo getRegistrationInfo(Booklet booklet)
    {
        // Any exception from the lookup chain, including a missing service, yields null and is
        // logged only at debug level.
        RegistrationInfo result = null;
        try
        {
            result = booklet.getBookletContext().getCommunicationServices().getWebServices().getRegistrationInfo();
        }
        catch (Exception ex)
        {
            logger.debug("Failed to get the registration info -- most likely user isn't registered");
        }
        return result;
    }

    /**
     * Shows the registration form
     * 
     * @param errorMessage
     *            Error message to be displayed in the registration form
     */
    private void showRegistrationForm(String errorMessage)
    {
        // A reopened form after a rejected login or general communication error passes true as the
        // new instance's doErrorTrace argument.
        showForm(errorMessage, true);
    }

    private void showRegistrationErrorForm(String errorMessage)
    {
        // Used only for a NoConnectionException whose reason equals DEFAULT_REASON. It passes
        // false, so the form is shown again without the second-try flag.
        showForm(errorMessage, false);
    }

    /**
     * Shows the registration form
     * 
     * @param errorMessage
     *            Error message to be displayed in the registration form
     */
    private void showForm(String errorMessage, boolean isSecondTry)
    {
        try
        {
            // Shows a brand-new instance rather than reusing this one, so selectionHandled,
            // buttons and registrationTask all start fresh. Failures are logged and the user sees
            // no form.
            booklet.getBookletContext().getUIManager().showOverlay(
            	booklet,
                OverlayFactory.createContentOverlay(
                        booklet,
                    new RegistrationOverlay2(
                            booklet,
                            isSecondTry,
                            userName,
                        errorMessage,
                        returnToHome,
                            targetBooklet)));
        }
        catch (Exception ex)
        {
            // the registration overlay could not be shown
            logger.error(
                "Fail to show the registration overlay with error message.",
                ex);
        }
    }

    /**
     * Internal task class. This task wraps the steps of registering a device.
     */
    private class DoRegistration implements Runnable
    {
        /**
         * Assigned user name
         */
        private String userName;

        /**
         * Assigned password
         */
        private String password;

        public DoRegistration(String userName, String password)
        {
            // Email and password are captured at task creation, so later edits to the form do not
            // affect this attempt.
            this.userName = userName;
            this.password = password;
        }

        /**
         * Helper method, does trace and goes back to home or switches to the
         * target booklet.
         */
        private void onRegistrationDone()
        {
            // retrieve new name
            String name = getRegisteredName(booklet);
            // The fetched name is defaulted to an empty string.
            if (name == null)
            {
                name = "";
            }

            // trace
            logger.traceInfo(registerDeviceTrace, null, null);
            // Only one branch runs. With neither returnToHome nor a target booklet, registration
            // completes with no navigation at all.
            if (returnToHome)
            {
            	logger.info("registrationDone: Going back to Home");
            	booklet.getBookletContext().getNavigation().back();
            }
            else if (targetBooklet != null)
            {
                try
                {
                	logger.info("registrationDone: Switching to another booklet:" + targetBooklet.getId());
                	// A failure to post is logged only; the user stays on the current screen.
                	booklet.getBookletContext().getBookletServices().postBookletEvent(targetBooklet);
                }
                catch (BookletException ex)
                {
                    logger.error("Cannot post bookletEvent:", ex);
                }
            }
        }

        /**
         * Register device
         */
        public void run()
        {
            BookletContext bookletContext;

            bookletContext = booklet.getBookletContext();
            // Fetched before the try so the finally block can stop the indicator on every exit
            // path, including the early returns in the catch blocks.
            BusyIndicator uiManager = bookletContext.getUIManager().getBusyIndicator();

            try
            {
                // Show the busy indicator while registering
                uiManager.start();

                // Try to register the user with the provided credentials
                WebServices webServices = bookletContext.getCommunicationServices().getWebServices();
                // The password is passed as a char array. Returning normally is the only success
                // signal; every failure arrives as an exception handled below.
                webServices.register(userName, password.toCharArray(), true);
                // On success only, execution falls through the finally block to
                // onRegistrationDone. Every catch except
                // WirelessSwitchOffException returns first.
                setBusyState(RegistrationOverlay2.this, false);
            }
            catch (CustomerNotFoundException csNFEx)
            {
                // Customer not found
                setBusyState(RegistrationOverlay2.this, false);
                showRegistrationFormFor(RegistrationOverlay2.this, userName);
                return;
            }
            catch (AuthenticationFailedException authFEx)
            {
                // Authentication failed
                setBusyState(RegistrationOverlay2.this, false);
                showRegistrationFormFor(RegistrationOverlay2.this, userName);
                return;
            }
            catch(ServerException serverEx)
            {
                // Server exception
                setBusyState(RegistrationOverlay2.this, false);
                // This catch reports through a notification from the registration resource bundle
                // instead of reopening the form.
                ResourceBundle _res = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
                String message = _res.getString("settings.registration.server.error.text");
                // Unlike the other failures, a server error does not reopen the form; it only
                // shows a notification.
                booklet.getBookletContext().getUIManager().showNotification(new Notification(message, 0));
                return;
            }
            catch(BrowserLoginRequiredException captivePortalEx)
            {
                // Unable to connect due to a captive portal
                setBusyState(RegistrationOverlay2.this, false);

                // A captive-portal failure posts the event from the exception so the login booklet
                // can open. Both outcomes return, so onRegistrationDone is skipped.
                try
                {
                    bookletContext = booklet.getBookletContext();
                	bookletContext.getBookletServices().postBookletEvent(captivePortalEx.getLoginEvent(bookletContext));
                	return;
                }
                catch(BookletException bookletEx)
                {
                    // Unable to show booklet to accept the captive portal credentials
    				logger.traceError (registrationErrorTrace, null,
                            "Unable to switch to browser to login to captive portal");
    				return;
                }

            }
            catch(WirelessSwitchOffException switchOffException)
            {
            	// This is the only catch that does not return, so the method continues past the
            	// finally block as on success.
            	logger.info("Registration failure: Wireless is switched off.");
                // The wireless-off case only closes the form and falls
                // through to onRegistrationDone.
                setBusyState(RegistrationOverlay2.this, false);
            }
            catch(CommunicationException commException)
            {
                // Communication error
                setBusyState(RegistrationOverlay2.this, false);
                // For example, a NoConnectionException with reason 2 matches DEFAULT_REASON and
                // gets the error form. Any other reason, or any other CommunicationException,
                // falls through to the retry form below.
                if (commException instanceof NoConnectionException)
                {
                    NoConnectionException noConnectionException =
                        (NoConnectionException)commException;
                    int reason = noConnectionException.getReason();
                	if (reason == DEFAULT_REASON)
                	{
                        // Show the registration failed error message
                        showRegistrationFormForError(RegistrationOverlay2.this, userName);
                        return;
                	}
                }

            	// Show the registration form again
                showRegistrationFormFor(RegistrationOverlay2.this, userName);

            	// The retry form is shown first and the error overlay then goes on top of it.
            	// showCommunicationError returns false only when the exception has no error data,
            	// and then a generic can't-connect notification is shown instead.
            	boolean handled;
                handled = CommunicationUtil.showCommunicationError(commException, booklet);
                if (!handled)
                {
                	logger.error (null, commException);
                	ResourceBundle _res = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.SystemMessages");
                	String message = _res.getString("wn.cant.connect.restart.msg");
                    booklet.getBookletContext().getUIManager().showNotification(new Notification(message, 0));
                }

                return;
            }
            catch(Exception ex)
            {
            	// Any other exception is only traced; no form, overlay or notification follows,
            	// and the busy indicator is stopped by the finally block.
            	logger.traceException (null, null, "", ex);
                return;
            }
            finally
            {
                // Runs on every exit path. Clearing registrationTask here lets a later doRegister
                // call on this instance start a new task.
                uiManager.stop();
                registrationTask = null;
            }

            // Registration finished
            onRegistrationDone();
        }
    }

    /**
     * Static accessors taking the instance explicitly, giving package-level access to private
     * state and methods.
     */
    static Booklet getBooklet(RegistrationOverlay2 cls)
    {
        return cls.booklet;
    }

    static boolean isReturnToHome( RegistrationOverlay2 cls){
        return cls.returnToHome;
    }

    static BookletEvent getTargetBooklet(RegistrationOverlay2 cls){
        return cls.targetBooklet;
    }

    // Accessor 'RegistrationOverlay2.setBusyState'
    static void setBusyState( RegistrationOverlay2 registrationOverlay2, boolean flag)
    {
        registrationOverlay2.setBusy(flag);
    }

    // Accessor 'RegistrationOverlay2.showRegistrationFormFor'
    static void showRegistrationFormFor( RegistrationOverlay2 registrationOverlay2, String s )
    {
        registrationOverlay2.showRegistrationForm(s);
    }

    static TraceEvent getRegistrationErrorTrace(){
        return registrationErrorTrace;
    }

    // Accessor 'RegistrationOverlay2.showRegistrationFormForError'
    static void showRegistrationFormForError( RegistrationOverlay2 registrationOverlay2, String s ){
        registrationOverlay2.showRegistrationErrorForm(s);
    }

    // Accessor 'RegistrationOverlay2.registrationTask'
    static Runnable setRegistrationTask( RegistrationOverlay2 registrationOverlay2, Runnable runnable2 ){
        // Returns the value just assigned, which may be null.
        return registrationOverlay2.registrationTask = runnable2;
    }

}
