/*
 * Provides the British English title, message and sign-in button label for a dialog shown when an
 * account cannot be created because the e-mail address is already used on Goodreads.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ViewResources_en_GB extends KindleResourceBundle
{
    public ViewResources_en_GB()
    {
        CONTENTS_DEFAULT = new Object[][] {
                {"goodreads_account_exists_dialog.title.label" , "Unable to Create Account"},
                {"goodreads_account_exists_dialog.message.label", "Your Amazon e-mail address is already in use on Goodreads. Would you like to sign in with this e-mail address?"},
                {"goodreads_account_exists_dialog.signin.button.label", "SIGN IN"}
        };
    }
}
