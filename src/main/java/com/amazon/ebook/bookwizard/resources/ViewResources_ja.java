/*
 * Supplies the Japanese title, message and sign-in button label for a dialog about an account that
 * already exists. The constructor stores them as three string rows in the inherited
 * CONTENTS_DEFAULT, and no pixel values are involved.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ViewResources_ja extends KindleResourceBundle {

	public ViewResources_ja() {
		Object contents[][] = {
				{ExtendedKeys.GOODREADS_ACCOUNT_EXISTS_DIALOG_TITLE, "アカウントを作成できません"},
				{ExtendedKeys.GOODREADS_ACCOUNT_EXISTS_DIALOG_MSG, "このAmazon EメールアドレスはすでにGoodreadsで使用されています。このEメールアドレスでサインインしますか?"},
				{ExtendedKeys.GOODREADS_ACCOUNT_EXISTS_DIALOG_SIGNIN, "サインイン"},
		};
		CONTENTS_DEFAULT = contents;
	}

	/**
	 * These keys use lowercase names joined by underscores instead of the panel-prefixed dotted
	 * names in the other resource classes.
	 */
	private final class ExtendedKeys {

        public static final String GOODREADS_ACCOUNT_EXISTS_DIALOG_TITLE =
                "goodreads_account_exists_dialog.title.label";
        public static final String GOODREADS_ACCOUNT_EXISTS_DIALOG_MSG =
                "goodreads_account_exists_dialog.message.label";
        public static final String GOODREADS_ACCOUNT_EXISTS_DIALOG_SIGNIN =
                "goodreads_account_exists_dialog.signin.button.label";
	}
}
