/*
 * Holds the Spanish title, message and sign-in button label for the dialog shown when the Amazon
 * e-mail address is already used on Goodreads; the constructor fills CONTENTS_DEFAULT with these
 * three pairs.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ViewResources_es extends KindleResourceBundle
{
	public ViewResources_es()
	{
		CONTENTS_DEFAULT = new Object[][]
		{
			{ "goodreads_account_exists_dialog.title.label", "No es posible crear una cuenta" },
			{ "goodreads_account_exists_dialog.message.label", "Tu dirección de e-mail de Amazon ya se está utilizando en Goodreads. ¿Quieres iniciar sesión con esta dirección de e-mail?" },
			{ "goodreads_account_exists_dialog.signin.button.label", "IDENTIFICARSE" }
		};
	}
}
