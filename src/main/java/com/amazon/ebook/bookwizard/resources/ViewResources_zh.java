/*
 * Holds the Chinese title, message and sign-in label for the dialog shown when an account cannot
 * be created because its email address is already registered.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class ViewResources_zh extends KindleResourceBundle {

    public ViewResources_zh() {
        CONTENTS_DEFAULT = new Object[][] {
            { "goodreads_account_exists_dialog.title.label", "无法创建帐户" },
            { "goodreads_account_exists_dialog.message.label",
            	"您的亚马逊电子邮件地址已经在 Goodreads 上注册。是否使用该电子邮件地址登录？" },
            { "goodreads_account_exists_dialog.signin.button.label", "登录" },
        };
    }

}
