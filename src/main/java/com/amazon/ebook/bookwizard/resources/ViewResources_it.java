/*
 * Holds the Italian title, message and sign-in label for the dialog shown when the e-mail address
 * is already in use on Goodreads.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ViewResources_it extends KindleResourceBundle
{
    public ViewResources_it()
    {
        // The apostrophe in the title is written as U+02BC, not as an ASCII quote.
        CONTENTS_DEFAULT = (new Object[][] { {
                "goodreads_account_exists_dialog.title.label", "Impossibile creare l\u02bcaccount"
            }, {
                "goodreads_account_exists_dialog.message.label", "Il tuo indirizzo e-mail di Amazon è già in uso su Goodreads. Vuoi accedere con questo indirizzo e-mail?"
            }, {
                "goodreads_account_exists_dialog.signin.button.label", "ACCEDI"
            }
        });
    }
}
