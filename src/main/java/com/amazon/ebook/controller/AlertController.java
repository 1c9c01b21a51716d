package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.overlay.OverlayItem;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.booklet.BookletBase;
import com.amazon.ebook.framework.device.comm.ws.DeviceIdentity;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.framework.gui.event.GuiEventListener;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.WebBrowseEvent;
import com.amazon.ebook.framework.service.BookletServices;
import com.amazon.ebook.util.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ResourceBundle;

public class AlertController implements GuiEventListener{

    /**
     * Owning booklet; it supplies the UI manager, booklet services, device context, task manager
     * and display used below.
     */
    private StoreBooklet booklet;
    /**
     * Base name of the bundle that supplies the yes/no button labels for closeable alerts;
     * ResourceBundle.getBundle throws MissingResourceException if it cannot be found.
     */
    private static final String resourceBundleName = "com.amazon.ebook.resources.XymlResources";
    private static final Logger log = Logger.getInstance("AlertController");

    public AlertController(StoreBooklet booklet){
        this.booklet = booklet;
    }

    /**
     * Creates an event from a kindle:// url received from the server.
     * If the url cannot be parsed to a known event category, null will be returned.
     */
    private BookletEvent createEventFromUrl(final BookletServices bookletServices, final String htmlTarget) {
        try {
            // Map kindle:// links to the matching booklet event.
            final URI uri = new URI(htmlTarget);
            // getScheme() is null for a relative URI, so a target without a scheme is treated
            // as a non-Kindle link.
            if (uri.getScheme() == null || !uri.getScheme().equalsIgnoreCase("kindle")) {
                // Not a Kindle-internal link.
                return null;
            }

            int eventId = BookletBase.getBookletEvent(uri.getHost());
            if (eventId == Integer.MIN_VALUE) {
                // getBookletEvent does not recognize this host.
                // See if it's a store command.
                eventId = StoreBooklet.parseCommand(uri.getHost());
            }
            
            if (eventId == Integer.MIN_VALUE) {
                // Unknown host.
                return null;
            }

            // Grab everything from the URI following the host, which may be the
            // search term(s) or other data, and decode it
            String queryData = uri.getRawPath();
            if (queryData != null && queryData.length() > 1) {
                queryData = queryData.substring(1);
                queryData = URLDecoder.decode(queryData, "UTF-8");
            } else {
                queryData = null;
            }

            return bookletServices.createEvent(eventId, queryData, true);
        }
        catch (final URISyntaxException e) {
            // Both parse failures are logged and mapped to null, so handleEvent falls back to
            // opening the target in the browser.
            log.error("Unable to parse URI from server:" + htmlTarget, e);
            return null;
        }
        catch (final UnsupportedEncodingException e) {
            log.error("Unable to parse URI from server:" + htmlTarget, e);
            return null;
        }
    }

    /**
     * Receives GUI events for the messages and overlays this controller posts; objects other than
     * OverlayItem are ignored.
     */
    public void handleEvent(final Object o) {
        if( o instanceof OverlayItem){
            final OverlayItem overlay = (OverlayItem)o;
            if( overlay.isCloseable() ){
                // The overlay is dismissed before any follow-up event is created or dispatched.
                booklet.getBookletContext().getUIManager().dismissOverlay();
                if(overlay.opensBrowser()){
                    String url = overlay.getDetailText();
                    try{
                        final BookletServices bookletServices = booklet.getBookletContext().getBookletServices();

                        // See if we can create an event from the item.
                        final BookletEvent urlEvent = createEventFromUrl(bookletServices, overlay.getDetailText());
                        if (urlEvent != null){
                            bookletServices.dispatch(urlEvent);
                        } else {
                            // Otherwise open the url in the browser.
                            final DeviceIdentity deviceWebSvcService = booklet.getBookletContext().getDeviceContext().getWebServices().getDeviceWebServices();
                            // Builds a browse event for the overlay's detail text, tagged with
                            // this device's web-service id.
                            final BookletEvent evt = bookletServices.createEvent(101, new WebBrowseEvent(overlay.getDetailText(), null, null, deviceWebSvcService.getDeviceId(), true), true);
                            bookletServices.dispatch(evt);
                        }
                    } catch (BookletException be) {
                        // A BookletException from creating or dispatching either event is only
                        // logged; the overlay stays dismissed.
                        log.error("Unable to open browser for URL:" + overlay.getDetailText(), be);
                    }
                 }
            } else {
                String details = overlay.getDetailText();
                // Non-closeable overlays are not dismissed; their detail text is shown on the
                // display together with the overlay's label text.
                booklet.getState().getDisplay().showDetail(details, overlay.getLabelText());
            }
        }
    }

    /**
     * Null detail and link send this down showConfirmation's plain ViewMessage path, so the
     * display is not cleared.
     */
    public void showMessage(final String message){
        AlertController.this.showConfirmation(message, null, null, false);
    }

    public void showStatus(String status) { showMessage(status); }

    public void showError(String error) { showMessage(error); }

    /**
     * Title becomes showConfirmation's message and text its detail.
     */
    public void showAlert(String title, String text, String link, boolean isCloseable) { showConfirmation(title, text, link, isCloseable); }

    /**
     * Every call cancels all of the booklet's async tasks first. With neither detail nor link,
     * only the message is posted as a ViewMessage; otherwise the display is cleared and an
     * OverlayItem is posted.
     */
    public void showConfirmation(final String message, final String detail, final String link, final boolean isCloseable){

        // Cancel all async tasks.
        booklet.getState().getTaskManager().cancelAll();
        if (link != null || detail != null) {
            booklet.getState().getDisplay().clear();
        }

        final OverlayItem alert;
        if (link == null && detail == null) {
            final ViewMessage msg = new ViewMessage(message, 0, this);
            GuiFramework.getInstance().post(msg);
        } else {
            final ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName);
            // Closeable alerts receive the "no" and then the "yes" button label from the resource
            // bundle; non-closeable ones use the shorter constructor without button labels.
            if (isCloseable) {
                alert = new OverlayItem(message,
                                                bundle.getString("button.no.text"),
                                                bundle.getString("button.yes.text"),
                                                0,
                                                this, detail, link, isCloseable);
            } else {
                alert = new OverlayItem(message, 0, this, detail, link);
            }
            GuiFramework.getInstance().post(alert);
        }
    }
}
