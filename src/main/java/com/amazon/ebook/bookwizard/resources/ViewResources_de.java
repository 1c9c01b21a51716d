/*
 * Holds the German title, message and sign-in button label for the dialog shown when the Amazon
 * e-mail address is already in use at Goodreads.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Specialized UI resources (strings) for the Goodreads account dialog for
 * German locale.
 *
 */
public class ViewResources_de extends KindleResourceBundle
{
    public ViewResources_de ()
    {
        // The message is two literals joined with +, so it forms one plain string value with no
        // format placeholders.
        CONTENTS_DEFAULT = new Object[][ ]{
                {"goodreads_account_exists_dialog.title.label", "Konto konnte nicht erstellt werden"},
                {"goodreads_account_exists_dialog.message.label", "Ihre Amazon-E-Mail-Adresse wird bei Goodreads bereits verwendet. " +
                        "M\u00F6chten Sie sich mit dieser E-Mail-Adresse anmelden?"},
                {"goodreads_account_exists_dialog.signin.button.label", "ANMELDEN"}
        };
    }
}
