/*
 * Supplies the British English text, message patterns, fonts, colors and pixel sizes used by the
 * social sharing screens, as a ListResourceBundle looked up by key. ResourceBundle.getBundle picks
 * this class for the en_GB locale, calls getContents once to build its lookup table, and callers
 * then fetch each value by key and cast it to the type they expect. Most failure cases come as a
 * pair of keys, a .title and a .message, and each .processing entry maps to an empty string, so
 * lookups there succeed and yield "". The two fonts are obtained from FontProvider whenever a
 * bundle instance is constructed, because the array is an instance field rather than static.
 */
package com.amazon.ebook.booklet.reader.socializer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for the socializer
 */
public class SocializerResources_en_GB extends ListResourceBundle {

    /**
     * In note.too.long, 1 selects "remove one character" and 2 or more selects "remove {0}
     * characters"; values below 1 fall into the first branch too. In
     * social.message.counter.format, the choice is made on {0} but the text shows {1}, so the
     * caller must pass both. Any {0} of -2 or less reads "characters over", -1 reads "character
     * over", 0 reads "characters left", 1 reads "character left", and 2 or more reads "characters
     * left". Several branches keep a trailing or leading space, which appears in the output.
     * sharing.limit.by.publisher.reached.message needs the publisher name as {0}; the
     * no.publisher.name variant takes no arguments.
     */
    private Object[][] contents = {
        /* Messages */
        { "share.note.success", "Message shared" },
        { "share.note.processing", "" },
        { "share.highlight.success", "Message shared" },
        { "share.highlight.processing", "" },
        { "share.finished.reading.status.success", "Message shared" },
        { "share.finished.reading.status.processing", "" },
        { "first.time.sharing.title", "Social Networks Not Registered" },
        { "first.time.sharing.message", "You may not be registered with any social "
            + "networks. Selecting 'register' below will open the "
            + "\"Manage Your Social Networks\" web page so you can enter your account "
            + "information. When your registration is complete, select 'Continue "
            + "Reading' to return to this item. " },

        { "no.external.accounts.title", "Social Networks Not Registered" },
        { "no.external.accounts.message", "Your Kindle is not registered with any "
            + "social networks. Selecting 'register' below will open the "
            + "\"Manage Your Social Networks\" web page so you can enter your account "
            + "information. When your registration is complete, select 'Continue reading' "
            + "to return to this item."},

        { "authentication.error.title", "Invalid Social Networks" },
        { "authentication.error.message", "One or more of the social networks "
            + "registered to your Kindle are not configured properly. Selecting "
            + "'manage accounts' below will open the \"Manage Your Social Networks\" "
            + "web page so you can enter your account information. When your changes "
            + "are complete, select 'Continue reading' to return to this item."},

        { "server.unavailable.title", "Sharing unavailable. Try later" },
        { "server.unavailable.message", "The sharing service is currently "
            + "unavailable. Please try again later." },

        { "sharing.not.supported.title", "Sharing Not Supported" },
        { "sharing.not.supported.message", "This content does not support sharing." },

        { "sharing.limit.reached.title", "Clipping Limit Reached" },
        { "sharing.limit.reached.message", "Unable to share. You have reached the clipping limit for this item." },

        { "sharing.pdf.password.protected.title", "Password Protected PDF File" },
        { "sharing.pdf.password.protected.message", "Unable to share. This is a password protected PDF file." },

        { "sharing.limit.by.publisher.reached.message.no.publisher.name", "Unable to share. You have reached the clipping limit for this item set by the publisher." },

        { "sharing.limit.by.publisher.reached.message", "Unable to share. You have reached the clipping limit for this item set by the publisher, {0}." },

        { "unknown.error.title", "Communication error. Try later" },
        { "unknown.error.message", "The sharing service encountered a "
            + "communication error. Please try again later." },

        { "failure.title", "Sharing Failed" },
        { "failure.message", "The sharing service encountered an "
            + "unrecoverable error. Sharing aborted." },

        { "empty.note.title", "Empty Message" },
        { "empty.note.message", "You cannot share a blank message or a message "
            + "containing only whitespace." },

        { "wireless.unavailable.title", "Wireless unavailable. Try later" },
        { "wireless.unavailable.message", "Wireless connectivity is currently "
            + "unavailable. Please try again later." },

        { "note.too.long", new MessageFormat("{0,choice,1#Your message is too long "
            + "to share. Please remove one character.|2#Your message is too long to "
            + "share. Please remove {0} characters.}") },


        /* Buttons */
        { "browser.return.menu.button.text", "Continue reading" },
        { "register.button.text", "register" },
        { "manage.accounts.button.text", "manage accounts" },
        { "cancel.button.text", "cancel" },
        { "close.button.text", "close" },

        // Other
        { "append.to.shortened.string", "..." },
        { "note.context.char.size", new Integer(200) },
        { "note.context.word.size", new Integer(20) },
        { "share.button.text", "share" },
        { "social.message.button.width", new Integer(150) },
        { "social.message.input.line.num", new Integer(3) },
        { "social.message.title", "Enter Your Message" },
        { "social.message.subtitle.book.type", "A link to the book will be appended to your message." },
        { "social.message.subtitle.highlight.type", "A link to your highlight will be appended to your message." },
        { "social.message.counter.format", new MessageFormat( "{0,choice,"
            + "-2#{1} characters over |"
            + "-1#{1} character over | "
            + "0#{1} characters left | "
            + "1#{1} character left | "
            + "2#{1} characters left"
            + "}" ) },
        // Fonts and colors
        { "title.subtitle.content.panel.default.font", FontProvider.getInstance().getFont(19) },
        { "title.subtitle.content.panel.title.subtitle.spacing", new Integer( 7 ) },
        { "title.subtitle.content.panel.title.text.spacing", new Integer( 13 ) },
        { "title.subtitle.content.panel.input.bottom.margin", new Integer( 0 ) },
        { "left.corner.message.feature.panel.left.margin", new Integer( 20 ) },
        { "left.corner.message.feature.panel.color", Colors.l },
        { "left.corner.message.feature.panel.font", FontProvider.getInstance().getFont(19) },
    };

    /**
     * ListResourceBundle calls this lazily, on the first lookup, and after that answers from its
     * own table. Values come back typed as Object, so a caller must use the matching accessor or
     * cast. For example, getObject("note.context.char.size") yields the Integer 200, while
     * getString("note.too.long") throws ClassCastException because that value is a MessageFormat.
     * Formatting that MessageFormat with the argument 3 takes the 2# branch and gives "Your
     * message is too long to share. Please remove 3 characters."
     */
    @Override
    protected Object[][] getContents()
    {
        // The array, with its MessageFormat and font objects, is created per bundle instance but
        // shared by every lookup on that instance. Formatting from several threads at once needs a
        // clone of each MessageFormat.
        return contents;
    }
}
