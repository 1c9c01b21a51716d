/*
 * Holds the strings for one dialog shown when an Amazon email address is already in use on
 * Goodreads: a title, a message and a sign-in button label.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resource file for views
 */
public class ViewResources extends KindleResourceBundle {

    public ViewResources() {
        // The message's two literals are joined at compile time, and the leading space of the
        // second keeps the sentences apart.
        CONTENTS_DEFAULT = new Object[][] {
                // GoodreadsExistsDialog
                { "goodreads_account_exists_dialog.title.label",
                        "Unable to Create Account" },
                { "goodreads_account_exists_dialog.message.label",
                        "Your Amazon email address is already in use on Goodreads."
                                + " Would you like to sign in with this email address?" },
                { "goodreads_account_exists_dialog.signin.button.label",
                        "SIGN IN" },           
        };
    }
}
