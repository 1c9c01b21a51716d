package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState;
import com.amazon.ebook.framework.device.comm.AirPlaneModeException;
import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.Submission;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.gui.overlays.registration.Listener;
import com.amazon.ebook.framework.gui.overlays.registration.RegistrationOverlay;
import com.amazon.ebook.framework.gui.overlays.wifi.WifiPopupOverlay;
import com.amazon.ebook.framework.gui.overlays.wifi.WifiStaticNetworkOverlay;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.service.comm.CommService.CaptivePortalOption;
import com.amazon.ebook.framework.service.comm.config.TextInput;
import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

import java.util.ResourceBundle;

/**
 * A central factory for creating specific overlay
 * instances for various application components.
 */
public class OverlayFactory
{
    /**
     * All factory methods wrap their content in a ListFeaturePanel inside a FeatureDrivenOverlay,
     * and they return null when a device policy or missing hardware blocks the dialog.
     */
    private static final Logger LOG = Logger.getInstance("FeatureOverlayFactory");
    private static final Command airplaneModeFailure = new Command("Airplane_mode_change_failed",null);
    
    public static Overlay createSubmitOverlay(String title, String message, ButtonDialogContent.SubmitCancelHandler handler)
    {
        OverlayFeature dialog = new ButtonDialogContent(title, message, handler);
        OverlayFeaturePanel content = new ListFeaturePanel(dialog);
        return new FeatureDrivenOverlay(content, false, true);
    }

    /**
     * Creates and returns a dialog for a device submission
     * @return Overlay an overlay implementation
     */
    public static Overlay createDeviceSubmitOverlay(Submission submission, ButtonDialogContent.SubmitCancelHandler handler, AppContext appContext)
    {
        OverlayFeature dialog = new SubmitOverlay(submission, handler, appContext);
        OverlayFeaturePanel content = new ListFeaturePanel(dialog);
        return new FeatureDrivenOverlay(content, false, true);
    }

    /** A two-button dialog (createButtonOverlay) whose listener is told whether the first button was pressed. */
    public static Overlay createDialog(String title, String message, String buttonOneText, String buttonTwoText,
            boolean twoButtonsDefaultFocus, final OverlayListener listener, boolean overlayStays)
    {
        ButtonDialogContent.OkCancelHandler handler = listener == null ? null : new ButtonDialogContent.OkCancelHandler() {
            public void onRightLeftButton(boolean firstButton) {
                listener.onButtonPressed(firstButton);
            }
        };
        return createButtonOverlay(title, message, buttonOneText, buttonTwoText, twoButtonsDefaultFocus, handler, overlayStays);
    }

    /** A message with a close button (createCloseOverlay); the listener is told when it is closed. */
    public static Overlay createAlert(String title, String message, final OverlayListener listener)
    {
        ButtonDialogContent.CloseHandler handler = listener == null ? null : new ButtonDialogContent.CloseHandler() {
            public void onClose() {
                listener.onClose();
            }
        };
        return createCloseOverlay(title, message, handler);
    }

    /** A device submission dialog for a booklet (createDeviceSubmitOverlay). */
    public static Overlay createSubmitCancelOverlay(Submission submission, ButtonDialogContent.SubmitCancelHandler handler, com.amazon.ebook.framework.Booklet booklet)
    {
        return createDeviceSubmitOverlay(submission, handler, booklet instanceof AppContext ? (AppContext) booklet : null);
    }

    /**
     * Create an dialog which activates/declines the user within the
     * system.
     *
     * @param title        - the title of the overlay
     * @param message      - the message to display
     * @param handler      - the ActivateCancelHandler implementation
     *
     * @return Overlay
     */
    public static Overlay createActivateOverlay(String title, String message, ButtonDialogContent.ActivateCancelHandler handler)
    {
        OverlayFeature dialog = new ButtonDialogContent(title, message, handler);
        OverlayFeaturePanel content = new ListFeaturePanel(dialog);
        return new FeatureDrivenOverlay(content, false, true);
    }

    /**
     * Create an dialog box which confirms or denies an action
     *
     * @param title        - the title of the overlay
     * @param message      - the message to display
     * @param handler      - the OkCancelHandler implementation
     *
     * @return Overlay
     */
    public static Overlay createOkCancelOverlay(String title, String message, ButtonDialogContent.OkCancelHandler handler)
    {
        return createOkCancelOverlayFull(title, message, handler, false, false);
    }

    /**
     * Create an OK/Cancel dialog
     * @param title the title of the overlay
     * @param message the message of the overlay
     * @param handler the event listener
     * @param overlayStays true if the overlay stays on mouse/key
     * @return Overlay the dialog
     */
    public static Overlay createOkCancelOverlayFlagged(String title, String message, ButtonDialogContent.OkCancelHandler handler, boolean overlayStays)
    {
        return createOkCancelOverlayFull(title, message, handler, false, overlayStays);
    }

    /**
     * defaultToCancel becomes hasDefault, so true puts the initial focus on the second button,
     * Cancel.
     */
    public static Overlay createOkCancelOverlayFull(String title, String message, ButtonDialogContent.OkCancelHandler handler, boolean defaultToCancel, boolean overlayStays)
    {
        return createButtonOverlay(title, message, null, null, defaultToCancel, handler, overlayStays);
    }
    public static Overlay createYesNoOverlay(String title, String message, ButtonDialogContent.YesNoHandler handler)
    {
        OverlayFeature dialog = new ButtonDialogContent(title, message, handler);
        OverlayFeaturePanel content = new ListFeaturePanel(dialog);
        return new FeatureDrivenOverlay(content, false, true);
    }

    /**
     * Create an dialog which gives some messagin
     *
     * @param title        - the title of the overlay
     * @param message      - the message to display
     *
     * @return Overlay
     */
    public static Overlay createMessageOverlay(String title, String message)
    {
        return createCloseOverlay(title, message, null);
    }

    public static Overlay createMessageOverlay(String title, String message, ButtonDialogContent.CloseHandler callback)
    {
        return createCloseOverlay(title, message, callback);
    }

    /** An overlay showing a feature (its buttons and view) for a booklet. */
    public static Overlay createContentOverlay(com.amazon.ebook.framework.Booklet booklet, OverlayFeature content)
    {
        return new FeatureDrivenOverlay(new ListFeaturePanel(content), true);
    }

    /**
     * Creates a close overlay with custom button text
     * @param title of the overlay
     * @param message of the overlay
     * @param buttonText buttonText if specified
     * @param callback the callback for the button, if any
     * @return Overlay an overlay implementation
     */
    public static Overlay createTitledCloseOverlay (String title, String message, String buttonText, ButtonDialogContent.CloseHandler callback)
    {
       // The custom text applies only to the single close button; there is no second button to
       // label.
       return createButtonOverlay(title, message, buttonText, null, false, callback,false);
    }

    /**
     * Create an dialog which gives some messagin which closes
     * on mouse/key
     * @param title of the overlay
     * @param message of the overlay
     * @param callback
     * @return Overlay the overlay implementation
     */
    public static Overlay createCloseOverlay(String title, String message, ButtonDialogContent.CloseHandler callback)
    {
        return createCloseOverlayFlagged(title, message, callback, false);
    }

    /**
     * Create an dialog which gives some messagin
     * @param title of the overlay
     * @param message of the overlay
     * @param callback the optional handler
     * @param overlayStays true if the overlay should stays on mouse/key
     * @return Overlay the overlay implementation
     */
    public static Overlay createCloseOverlayFlagged(String title, String message, ButtonDialogContent.CloseHandler callback, boolean overlayStays)
    {
        return createButtonOverlay(title, message, null, null, false, callback, overlayStays);
    }

    /**
     * Create an dialog with up to two buttons, with the title, message and button text already set
     */
    public static Overlay createButtonOverlay(String title, String message, String buttonOneText, String buttonTwoText, boolean twoButtonsDefaultFocus,
            ButtonDialogContent.ButtonHandler handler, final boolean overlayStays)
    {
        OverlayFeature dialog = new ButtonDialogContent(title, message, buttonOneText, buttonTwoText, handler, twoButtonsDefaultFocus);
        OverlayFeaturePanel content = new ListFeaturePanel(dialog);
        // The anonymous subclass lets overlayStays control staysOpen. The captured parameter must
        // be final.
        return new FeatureDrivenOverlay( content, false, true)
        {
            public boolean staysOpen()
            {
                return overlayStays;
            }
        };
    }

    /**
     * Create a dialog which has a non-editable title and message along with an editable
     * area whose text is to be passed to the handler.
     * @param title the title
     * @param defaultText optional text (may be null)
     * @param flags the flags
     * @param requireEntry true if cancel will be disable when text is empty
     * @param handler the callback (may be null)
     * @return Overlay
     */
    public static Overlay createOkCancelDialog(String title, String defaultText, int flags, boolean requireEntry, TextInputOverlay.OkCancelHandler handler)
    {
        return createOkCancelDialogFull(title, defaultText, flags, requireEntry, handler, true);
    }

    public static Overlay createOkCancelDialogFull(String title, String defaultText, int flags, final boolean requireEntry, TextInputOverlay.OkCancelHandler handler, final boolean overlayStays)
    {
         final OverlayFeature dialog = new TextInputOverlay(title, defaultText, flags, requireEntry, handler);
         OverlayFeaturePanel content = new ListFeaturePanel(dialog);
         // Text-input dialogs use the two-argument overlay constructor, unlike the button dialogs
         // above.
         return new FeatureDrivenOverlay(content, true)
         {
             public boolean staysOpen()
             {
                 return overlayStays;
             }
         };
    }

    /** A text entry dialog of the given number of lines (createOkCancelDialog). */
    public static Overlay createTextOverlay(String title, String defaultText, int lines, boolean showCancel, TextInputOverlay.OkCancelHandler handler)
    {
        return createOkCancelDialog(title, defaultText, lines, showCancel, handler);
    }

    /** A password entry dialog: its text is hidden (createOkCancelDialogBasic). */
    public static Overlay createPasswordOverlay(String title, boolean showCancel, TextInputOverlay.OkCancelHandler handler)
    {
        return createOkCancelDialogBasic(title, showCancel, handler);
    }

    /**
     * Create a dialog which has a editable
     * area whose text is to be passed to the handler.
     *
     * @param message the message to display
     * @param requireEntry true if cancel will be disable when text is empty
     * @param handler the callback (may be null)
     * @return Overlay
     */
    public static Overlay createOkCancelDialogBasic(String message, boolean requireEntry, TextInputOverlay.OkCancelHandler handler)
    {
         final OverlayFeature dialog = new TextInputOverlay(message, requireEntry, handler);
         OverlayFeaturePanel content = new ListFeaturePanel(dialog);
         return new FeatureDrivenOverlay(content, true);
    }

    /**
     * Create a dialog which has a editable
     * area
     * @param title the title
     * @param defaultText optional text (may be null)
     * @param handler the callback (may be null)
     * @return Overlay
     */
    public static Overlay createOkCancelDialogSimple(String title, String defaultText, TextInputOverlay.OkCancelHandler handler)
    {
        return createOkCancelDialogFlagged(title, defaultText, handler, true);
    }
    public static Overlay createOkCancelDialogFlagged(String title, String defaultText, TextInputOverlay.OkCancelHandler handler, boolean overlayStays)
    {
        // These fixed arguments pass flags=1 and requireEntry=false.
        return createOkCancelDialogFull(title, defaultText, 1, false, handler, overlayStays);
    }

    /**
     * Create an dialog box which confirms the turning off of airplane mode
     * @param callback the handler
     * @return Overlay
     */
    public static Overlay createAirplaneModeOverlay(ButtonDialogContent.OkCancelHandler callback) {
    	
    	return createAirplaneModeOverlayFull(null, callback, false);
    }

    /**
     * Flag whether overlay stays until dismissed
     * @param callback
     * @param overlayStays
     * @return Overlay
     */
    public static Overlay createAirplaneModeOverlayFlagged(ButtonDialogContent.OkCancelHandler callback, boolean overlayStays) {
    	
    	return createAirplaneModeOverlayFull(null, callback, overlayStays);
    }

    /**
     * Create an dialog box which confirms the turning off of airplane mode
     *
     * @param context -- booklet context
     * @param callback -- callback
     * @return Overlay
     */
    public static Overlay createAirplaneModeOverlayFor(BookletContext context, ButtonDialogContent.OkCancelHandler callback)
    {
    	return createAirplaneModeOverlayFull(context, callback,	false);
    }

    public static Overlay createAirplaneModeOverlayFull(BookletContext context, ButtonDialogContent.OkCancelHandler callback, boolean overlayStays) {
		// The policy check applies only when a context is given and airplane mode is ON. In that
		// case an alert replaces the dialog and null is returned.
		if ((context != null)
				&& (context.getDeviceInfo().getAirPlaneModeState() == AirPlaneModeState.ON)) {
			if (context.getSettings().getBoolean("device.policy.action.togglewireless.disabled")) {
				String message = context.getSettings().getString("device.policy.action.settings.wifisettings.disabled");
				Alert alert = new Alert(message, 0);
				context.getUIManager().showAlert(alert);
				return null;
			}
		}
    	ResourceBundle dictionary = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.SystemMessages");
    	return createButtonOverlay(dictionary.getString("am.off.title"), dictionary.getString("am.off.msg"), null, null, false, callback, overlayStays);
    }

    /**
     * Sets up an "airplane mode" switch confirmation, that if successfull will return true
     * otherwise it will return false
     * @param context
     * @return boolean
     */
    public static boolean confirmAirplaneModeDisabled(final BookletContext context)
    {
    	// Enabled wireless counts as already confirmed, so no dialog is shown.
    	if (context.getCommService().isWirelessEnabled())
    	    return true;

		ModalOKCancelHandler moch = new ModalOKCancelHandler(context);
		// This can return null under the airplane-mode policy, and then no dialog is shown.
		Overlay amoff = OverlayFactory.createAirplaneModeOverlayFor(context, moch);
		if (amoff == null)
			return false;
		// blocks until the handler releases the modal overlay
		context.getUIManager().showModal(amoff);
		// The state is changed only after OK. A failure is logged and reported as false rather
		// than thrown.
		if (!moch.isCancelled())
		{
			try {
				context.getDeviceInfo().setAirPlaneModeState(AirPlaneModeState.OFF);
			} catch (AirPlaneModeException e) {
				LOG.error(airplaneModeFailure,null,"Airplane mode change failed");
				return false;
			}
		}
		return !moch.isCancelled();
    }

    /**
     * Records which button ended the modal dialog. Closing without a button press leaves okClicked
     * false, which reads as cancelled.
     */
    private static class ModalOKCancelHandler implements ButtonDialogContent.OkCancelHandler
    {
    	private boolean okClicked = false;
    	private BookletContext context;

    	public ModalOKCancelHandler(BookletContext context)
    	{
    		this.context = context;
    	}

    	public void onRightLeftButton(boolean rightOrLeft)
    	{
    		// to make clear which button was clicked
    		okClicked = rightOrLeft;
    		// and release the modal window
    		context.getUIManager().endModal(true);
    	}

    	// to "read" what happened in the dialog
    	public boolean isCancelled()
    	{
    		return !okClicked;
    	}
    }

    /**
     * Allows the user to connect to various WiFi Networks.
     * @return WifiPopupOverlay
     */
    public static WifiPopupOverlay createWifiPopup(BookletContext context, CaptivePortalOption loginCheck, boolean canCancel)
    throws BrowserLoginRequiredException
    {
    	if (!context.isSupported("hardware.wifi"))
			return null;

		if (context.getSettings().getBoolean("device.policy.action.settings.wifisettings.disabled")) {
			ResourceBundle wifiResources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
			String message = wifiResources.getString("text.msg.managewifi.disabled.message");
			Alert alert = new Alert(message, 0);
			context.getUIManager().showAlert(alert);
			return null;
		}

    	// This check runs after the hardware and policy checks, so with wifi unsupported or
    	// disabled, NEVER_ALLOW returns null instead of throwing.
    	if (loginCheck == CaptivePortalOption.NEVER_ALLOW)
    		throw new IllegalArgumentException("NEVER_ALLOW not allowed here");

        WifiPopupOverlay overlay = new WifiPopupOverlay(context, loginCheck, canCancel);
		context.getUIManager().showModal(overlay);

		// check for bad login
		if (loginCheck != CaptivePortalOption.CHECK_LOGIN || !overlay.isLoginRequired())
			return overlay;

		throw new BrowserLoginRequiredException("Must login");
    }

    /**
     * Allows the user to connect to various WiFi Networks.
     * @return WifiPopupOverlay
     */
    public static WifiPopupOverlay createWifiPopupAdvanced(BookletContext context, CaptivePortalOption loginCheck, boolean canCancel, boolean canTurnOff, int noBrowserConnection)
    throws BrowserLoginRequiredException
    {
    	if (!context.isSupported("hardware.wifi"))
			return null;

		if (context.getSettings().getBoolean("device.policy.action.settings.wifisettings.disabled")) {
			ResourceBundle wifiResources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WifiPopupResources");
			String message = wifiResources.getString("text.msg.managewifi.disabled.message");
			Alert alert = new Alert(message, 0);
			context.getUIManager().showAlert(alert);
			return null;
		}

    	if (loginCheck == CaptivePortalOption.NEVER_ALLOW)
    		throw new IllegalArgumentException("NEVER_ALLOW not allowed here");

        WifiPopupOverlay overlay = new WifiPopupOverlay(context, loginCheck, canCancel, canTurnOff, noBrowserConnection);
		context.getUIManager().showModal(overlay);

		// check for bad login
		if (loginCheck != CaptivePortalOption.CHECK_LOGIN || !overlay.isLoginRequired())
			return overlay;

		throw new BrowserLoginRequiredException("Must login");
    }

    public static void showWifiPopup(BookletContext context) throws BookletException
    {
    	try {
    		createWifiPopup(context, CaptivePortalOption.CHECK_LOGIN, false);
    	} catch (BrowserLoginRequiredException e) {
				// A required login is handled by launching the login request built from the
				// exception. A null result from createWifiPopup is ignored.
				context.getBookletServices().launch(e.createLoginRequest(context));
        }
    }

    /**
     * Prompts the user for a static network configuration.
     * @return the configuration or null on cancel
     */
    public static TextInput showStaticNetworkOverlay(BookletContext context, TextInput config)
    {
    	if (!context.isSupported("hardware.wifi"))
			return null;

    	WifiStaticNetworkOverlay overlay = new WifiStaticNetworkOverlay(context, config);
		context.getUIManager().showModal(overlay);
		// Cancelling returns null and never a partial configuration.
		if (overlay.isCancelled())
			return null;
		return overlay.getConfig();
    }

    /**
     * Creates a dialog which has a editable primary text area and a secondary trailer line
     * @param title the title of the overlay
     * @param trailerText the non-editable text of the secondary text area
     * @param defaultText the editable text for the primary text area (may be null)
     * @param hintText hint text to appear when defaultText is empty
     * @param breakOnReturns whether the return key breaks lines
     * @param handler the callback (may be null)
     * @return Overlay the dialog
     */
    public static Overlay createTextInputOverlay(String title, String trailerText, String defaultText, String hintText, boolean breakOnReturns, TextInputContent.OkCancelHandler handler)
    {
    	OverlayFeature dialog = new TextInputContent(title, trailerText, defaultText, hintText, breakOnReturns, handler);
	    OverlayFeaturePanel content = new ListFeaturePanel(dialog);
	    return new FeatureDrivenOverlay(content, true);
    }

	public static Overlay createTextInputOverlaySimple(String defaultText, boolean requireEntry, TextInputContent.OkCancelHandler handler)
	{
		final OverlayFeature dialog = new TextInputContent(defaultText, requireEntry, handler);
	    OverlayFeaturePanel content = new ListFeaturePanel(dialog);
	    return new FeatureDrivenOverlay(content, true);
	}

    /**
     * Returns the registration overlay
     *
     * @return Overlay
     */
    public static Overlay createRegistrationOverlay(AppContext context, boolean canCancel)
    {
    	return createRegistrationOverlayFor(context, new Listener(context, false, canCancel));
    }

    /**
     * Returns the registration overlay
     *
     * @return Overlay
     */
    public static Overlay createRegistrationOverlayWithListener(AppContext context, BookletEvent listener)
    {
    	return createRegistrationOverlayFor(context, new Listener(context, false, null, null, false, listener));
    }

    /**
     * Returns the registration overlay
     *
     * @return Overlay
     */
    public static Overlay createRegistrationOverlayWithMessage(AppContext context, String message)
    {
    	return createRegistrationOverlayFor(context, new Listener(context, message, false, false));
    }

    /**
     * Returns the registration overlay
     *
     * @return Overlay
     */
    public static Overlay createRegistrationOverlayFor(AppContext context, OverlayFeature dialog)
    {
    	OverlayFeaturePanel regPanel = new RegistrationOverlay.NewRegistrationFeaturePanel(dialog);
		// Orientation value 2 selects the landscape width from the resources; any other value uses
		// the portrait width.
		boolean landscape = context.getBookletContext().getUIManager().getUIDriver().getOrientation() == 2;
		ResourceBundle dictionary = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.RegistrationOverlayResources");
		int width = landscape ?
				((Integer)dictionary.getObject("settings.registration.width.landscape")).intValue() :
				((Integer)dictionary.getObject("settings.registration.width.portrait")).intValue();
    	// overlay has position and size specified
    	FeatureDrivenOverlay regOverlay = new FeatureDrivenOverlay(regPanel, 43, width, true)
    	{
    		/**
    		 * Registration overlays ignore key codes
    		 */
    		public void onKeyCode(int keyCode)
    		{
    		}
    	};
    	// Position and size are fixed here; 43 is passed to the constructor alongside the width.
    	regOverlay.setFixedLayout(true);
		return regOverlay;
    }

    /** Creates an overlay with the specified buttons */
    public static Overlay createUnsubscribeOverlay(String title, String message, ButtonDialogContent.UnsubscribeCancelHandler handler)
    {
        // hasDefault is true here, so initial focus goes to the second button, Decline.
        OverlayFeature dialog = new ButtonDialogContent(title, message, handler, true);
        OverlayFeaturePanel content = new ListFeaturePanel(dialog);
        return new FeatureDrivenOverlay(content, false, true);
    }

}
