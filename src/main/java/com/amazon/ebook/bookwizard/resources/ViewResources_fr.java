/*
 * Holds the French strings for a dialog shown when an Amazon e-mail address is already used by a
 * Goodreads account: a title, a question, and the sign-in button label.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ViewResources_fr extends KindleResourceBundle
{
    public ViewResources_fr()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            {"goodreads_account_exists_dialog.title.label", "Impossible de créer un compte"},
            {"goodreads_account_exists_dialog.message.label", 
            		"Votre adresse e-mail Amazon est déjà utilisée dans Goodreads. Voulez-vous vous identifier avec cette adresse e-mail\u00a0?"},
            {"goodreads_account_exists_dialog.signin.button.label", "S\u02bcIDENTIFIER"}

          
        };
    }
}
