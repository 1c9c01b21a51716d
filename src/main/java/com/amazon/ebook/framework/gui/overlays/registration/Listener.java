package com.amazon.ebook.framework.gui.overlays.registration;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.kos.event.BookletEvent;

/**
 * The registration dialog OverlayFactory shows for a booklet: the registration feature with the
 * options of its callers (an error trace, a message, where to go when registered).
 */
public class Listener extends RegistrationOverlay2 {

    public Listener(AppContext context, boolean doErrorTrace, boolean returnToHome) {
        super(context, doErrorTrace, returnToHome);
    }

    public Listener(AppContext context, boolean doErrorTrace, String userName, String message, boolean returnToHome,
            BookletEvent targetBooklet) {
        // The other options go to the superclass unchanged; targetBooklet is where the dialog
        // leads once registered.
        super(context, doErrorTrace, userName, message, returnToHome, targetBooklet);
    }

    /** A dialog that shows a message above the form. */
    public Listener(AppContext context, String message, boolean doErrorTrace, boolean returnToHome) {
        // The message is the second argument here but the third in the superclass call.
        super(context, doErrorTrace, message, returnToHome);
    }
}
