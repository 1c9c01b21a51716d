package com.amazon.ebook.framework.gui.overlays.registration;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.Submission;
import com.amazon.ebook.framework.device.comm.ws.RegistrationInfo;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.overlays.ButtonDialogContent;
import com.amazon.ebook.framework.gui.overlays.OverlayFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.TraceEvent;

import java.io.IOException;

/*
 * Static utility class, factory methods which show specific dialogs
 *  
 */
public class CommunicationUtil
{

    /**
     * Logger object
     */
    public static final Log LOG = Log.getInstance("CommunicationUtil");

    /**
     * The trace keys are title and message, in the same order as the values logged in
     * showErrorOverlay.
     */
    private static final TraceEvent communicationErrorTrace = new TraceEvent(
        "CommunicationExceptionOverlayTrace",
        new String[] {"title", "message"});

    /**
     * Returns the registration info, or null if it can't be retrieved.
     */
    public static RegistrationInfo getRegistrationInfo(Booklet booklet)
    {
        RegistrationInfo result = null;
        try
        {
            result = booklet.getBookletContext().getCommunicationServices().getWebServices().getRegistrationInfo();
        }
        catch (Exception ex)
        {
            LOG.debug("Failed to get the registration info -- most likely user isn't registered");
        }
        return result;
    }

    /**
     * Returns the assigned user name (if succesfully registered)
     * 
     * @return If registered, the user name otherwise null
     */
    public static String getRegisteredUserName(Booklet booklet)
    {
        String userName = null;

        RegistrationInfo result = getRegistrationInfo(booklet);
        if (result != null)
        {
            userName = result.getName();
        }
        return userName;
    }

    /**
     * Returns the registered name (if succesfully registered)
     * 
     * @return If registered, the registered name otherwise null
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
     * Returns the account id
     * 
     * @return If registered, the account id otherwise null
     */
    public static String getRegisteredAccountId(Booklet booklet)
    {
        String accountId = null;

        RegistrationInfo result = getRegistrationInfo(booklet);
        if (result != null)
        {
            accountId = result.getAccountId();
        }
        return accountId;
    }

    /**
     * Returns the token
     * 
     * @return If registered, the token otherwise null
     */
    public static String getRegisteredToken(Booklet booklet)
    {
        String token = null;

        RegistrationInfo result = getRegistrationInfo(booklet);
        if (result != null)
        {
            token = result.getToken();
        }
        return token;
    }

    /**
     * Updates the name of a registered user credentials
     * 
     * @throws IOException
     * @throws CommunicationException
     */
    public static void updateRegistrationName(Booklet booklet, String name) throws CommunicationException, IOException
    {
        RegistrationInfo result = getRegistrationInfo(booklet);
        // Nothing happens when the info cannot be read, so a rename on an unregistered device is
        // silently dropped instead of failing.
        if (result != null)
            result.updateRegisteredName(name);
    }

    /**
     * Shows the error overlay described by a communication exception
     * 
     * @param commException
     *            Exception which includes info about customized error messages
     * @return false if the exception carries no error message data
     */
    public static boolean showCommunicationError(
        CommunicationException commException,
        Booklet booklet)
    {
		// The result tells the caller whether an overlay was attempted; on false the caller has to
		// show its own message.
		final boolean handled = showErrorOverlay(commException.getErrorData(), booklet);

		return handled;

    }

    public static boolean showErrorOverlay(final Submission errorData, final Booklet booklet)
    {
		// If we have no data then we can't do anything
        if (errorData == null)
		{
            LOG.warn("There's no error message data associated with this communication exception");
            return false;
        }

        // Trace
        LOG.traceWithStack(communicationErrorTrace, new String[] {errorData.getTitle(), errorData.getMessage()}, "CommunicationException about to popup a UI overlay", new Exception());

        // Show a communication error overlay
        Overlay overlay = null;
        // Both labels must be present to get a two-button overlay; if either is missing, a plain
        // message overlay with only a close action is used.
        if ((errorData.getSubmitLabel() != null) && (errorData.getCancelLabel() != null))
        {
            SubmitCancelHandler handler = new CommunicationUtil.SubmitCancelHandler(booklet);

            // Generate the overlay
            overlay = OverlayFactory.createSubmitCancelOverlay(errorData, handler, booklet);
        }
        else
        {
            CloseHandler handler = new CommunicationUtil.CloseHandler(booklet);

            overlay = OverlayFactory.createMessageOverlay(errorData.getTitle(), errorData.getMessage(), handler);
        }

        // If we are here then we have an overlay we can show
        try
        {
            booklet.getBookletContext().getUIManager().showOverlay(
            	booklet,
                overlay
                );
        }
        catch (BookletException bookletException)
        {
            // showOverlay has failed
            LOG.error("showOverlay failed ", bookletException);
            bookletException.printStackTrace();
        }
        // True is returned even when showOverlay failed, because the data was present and the
        // attempt was made; callers then skip their fallback notification.
        return true;

    }

    private static class CloseHandler implements ButtonDialogContent.CloseHandler
    {

        private Booklet booklet;

        public CloseHandler(Booklet booklet){
            this.booklet = booklet;
        }

		public void onClose()
		{
            // Closing the message dismisses the current overlay and does nothing else.
            booklet.getBookletContext().getUIManager().dismissOverlay();
		}

    }

    private static class SubmitCancelHandler implements ButtonDialogContent.SubmitCancelHandler
    {

        private Booklet booklet;

        public SubmitCancelHandler(Booklet booklet){
            this.booklet = booklet;
        }

        public void onSubmitCancel(boolean isSubmit)
        {
        	// Submit and Cancel are handled the same way: both just dismiss the overlay, and
        	// isSubmit is ignored.
        	booklet.getBookletContext().getUIManager().dismissOverlay();
        }

    }

}
