/*
 * Holds the Portuguese text for the dialog shown when an account cannot be created because the
 * e-mail address is already in use, offering to sign in with it instead.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Only the default table is filled, and all three entries are plain strings.
 */
public class ViewResources_pt extends KindleResourceBundle {

     /**
 	 * Constructor
 	 */
 	public ViewResources_pt()
 	{
 		// Contents
 		 CONTENTS_DEFAULT = new Object[][] {
	     	{"goodreads_account_exists_dialog.title.label" , "Não foi possível criar a conta" },
	     	{"goodreads_account_exists_dialog.message.label" , "O endereço de e-mail da Amazon já está sendo usado no Goodreads. Gostaria de iniciar sessão com esse endereço de e-mail?" },
	     	{"goodreads_account_exists_dialog.signin.button.label", "INICIAR SESSÃO" },

		};
 	}

}
