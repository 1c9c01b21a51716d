/*
 * Provides the Dutch title, message and sign-in button label for the dialog about an existing
 * Goodreads account, as a three-row key-to-string table set in the constructor.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * A dutch language resources for book wizard view.
 */
public class ViewResources_nl extends KindleResourceBundle
{
    /**
     * Construct a new instance.
     */
    public ViewResources_nl()
    {
        // Values here are plain strings with no placeholders, fonts or layout objects.
        final Object[][] RES_CONTENTS = {
            {"goodreads_account_exists_dialog.title.label", "Kan geen account maken"},
            {"goodreads_account_exists_dialog.message.label", "Je Amazon-e-mailadres is al in gebruik op Goodreads. Wil je je aanmelden met dit e-mailadres?"},
            {"goodreads_account_exists_dialog.signin.button.label", "AANMELDEN"}
        };

        CONTENTS_DEFAULT = RES_CONTENTS;
    }
}
