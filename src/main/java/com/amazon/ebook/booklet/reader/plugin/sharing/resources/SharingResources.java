package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Resource bundle for the sharing plugin. Every key read by the sharing dialogs and SharingUI
 * lives in CONTENTS_DEFAULT; the three size-specific tables are left empty, so each screen
 * resolution falls back to the default values.
 */
public class SharingResources extends KindleResourceBundle {

    public SharingResources() {
        // Sizes are given through pixVal so one set of numbers serves every screen density. Keys
        // must match the strings used by the dialogs exactly, and each value must be of the type
        // the reader casts it to (Font, Integer, Border, Rectangle, Point, Boolean or
        // MessageFormat), or the lookup fails with a ClassCastException.
        CONTENTS_DEFAULT = new Object[][] {

            // ***********************************************************************
            // System layout

            // General input dialog
            { "input.dialog.subtitle.font",  FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            // Clipping input dialog when shared from an annotation
            { "annotation.share.request.title",  "Enter Your Message" },
            { "annotation.share.request.description",  "A link to the passage will be included with your message." },

            // Clipping input dialog when shared from a book (via an event)
            { "book.event.share.request.title",  "Enter Your Message" },
            { "book.event.share.request.description",  "A link to the book will be included with your message." },

            // Input dialog buttons
            { "input.dialog.share.text",  "Share" },
            { "input.dialog.cancel.text",  "Cancel" },

            // Input dialog status line
            { "input.dialog.counter.format",  new MessageFormat("{0,select, "
                + "left {{1,plural, =0 {No characters left} one {{1} character left} other {{1} characters left}}} "
                + "over {{1,plural, one {{1} character over} other {{1} characters over}}} "
                + "other {}"
                + "}") },

            // Input dialog text area
            { "input.dialog.message.max.rows",  new Integer(5) },
            { "input.dialog.message.border",  new LineBorder(KindleColor.BLACK, pixVal(0.68f), false) },

            // Share menu
            { "share.menu.title",  "Share" },

            // Spinner timeout
            { "spinner.timeout",  new Integer(60000) }, // 1 minute

            // Error dialog
            { "error.dialog.command.button.same_width",  Boolean.TRUE },
            { "error.dialog.manage.accounts.button",  "Manage" },
            { "error.dialog.register.button",  "Register" },
            { "error.dialog.close.button",  "Close" },
            { "error.dialog.cancel.button",  "Cancel" },

            // Error - success
            { "error.dialog.success.title",  "Message Shared" },
            { "error.dialog.success.message",  "" },

            // Error - no external accounts
            { "error.dialog.no.external.accounts.title",  "Social Networks Not Registered" },
            { "error.dialog.no.external.accounts.message",  "Your Kindle is not registered with any social networks. Selecting Register below will open the Manage Your Social Networks web page so you can enter your account information."
                + " When your registration is complete, select \"Continue reading\" to return to this item." },

            // Error - authentication failure
            { "error.dialog.authentication.error.title",  "Invalid Social Networks" },
            { "error.dialog.authentication.error.message",  "One or more of the social networks registered to your Kindle are not configured properly."
                + " Selecting Manage below will open the Manage Your Social Networks web page so you can enter your account information."
                + " When your changes are complete, select \"Continue reading\" to return to this item." },

            // Error - unavailable
            { "error.dialog.server.unavailable.title",  "Sharing Unavailable" },
            { "error.dialog.server.unavailable.message",  "The sharing service is currently unavailable. Please try again later." },

            // Error - content doesn't support sharing
            { "error.dialog.sharing.not.supported.title",  "Sharing Not Supported" },
            { "error.dialog.sharing.not.supported.message",  "This content does not support sharing." },

            // Error - unknown problem
            { "error.dialog.unknown.error.title",  "Communication Error" },
            { "error.dialog.unknown.error.message",  "The sharing service encountered a communication error. Please try again later." },

            // Error - failure
            { "error.dialog.failure.title",  "Sharing Failed" },
            { "error.dialog.failure.message",  "The sharing service encountered an unrecoverable error. Sharing cancelled." },

            // Error - clipping limit reached
            { "error.dialog.sharing.limit.reached.title",  "Clipping Error" },
            { "error.dialog.sharing.limit.reached.message",  "Unable to share. You have reached the clipping limit for this item." },

            // Error - clipping limit from publisher reached, no publisher name
            { "error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message",
                "Unable to share. You have reached the clipping limit for this item set by the publisher." },

            // Error - clipping limit from publisher reached
            { "error.dialog.sharing.limit.by.publisher.reached.message",  "Unable to share. You have reached the clipping limit for this item set by the publisher, {0}." },

            // ***********************************************************************
            // Input dialog pieces

            // Gap between the description and the message area
            { "input.dialog.panel.gap",  new Integer(pixVal(4.42f)) },

            // The size of the input dialog panel depends on whether we're in
            // portrait or landscape.

            // Portrait
            { "input.dialog.panel.portrait.size",
                new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(237.74f), pixVal(152.83f)) },

            // Landscape
            { "input.dialog.panel.landscape.size",
                new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(312.45f), pixVal(129.06f)) },

            // Gap around the dialog panel
            { "input.dialog.border",  new EmptyBorder(pixVal(8.49f), pixVal(8.49f), 0, pixVal(8.49f)) },

            // ***********************************************************************
            // Error and notification dialog pieces

            // Position of the error dialog
            { "error.dialog.panel.position", new Point(pixVal(4.42f), pixVal(25.47f)) },

            // Width of the error dialog
            { "error.dialog.panel.width", new Integer(pixVal(237.74f)) },

            // Max height of the error dialog
            { "error.dialog.panel.maxheight", new Integer(pixVal(135.85f)) },

            // Padding for the error dialog
            { "error.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), pixVal(4.42f), pixVal(8.49f)) }
        };

        // These tables are empty rather than null, so a lookup for any resolution finds no
        // override and uses CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
