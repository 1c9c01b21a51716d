/*
 * Supplies Russian text for one dialog, shown when account creation finds the email address
 * already in use; it holds a title, a message and a sign-in button label.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ViewResources_ru extends KindleResourceBundle {
    public ViewResources_ru() {

        // Holds only strings, so nothing here depends on pixVal or FontCache.
        CONTENTS_DEFAULT = new Object[][] {
            /* Goodreads SignIn */
            { "goodreads_account_exists_dialog.title.label", "Не удается создать учетную запись" },
            { "goodreads_account_exists_dialog.message.label", "Ваш адрес электронной почты Amazon уже используется в Goodreads. Войти с помощью этого адреса?"},
            { "goodreads_account_exists_dialog.signin.button.label", "ВОЙТИ" },
        };

    }
}
