/*
 * Maps image keys of the book wizard to icons loaded from classpath paths under the assets folder.
 * These include the loading cover, the show-more button in normal, XOR and disabled forms, and the
 * info icon in plain and XOR forms.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BWImageResource extends KindleResourceBundle
{
    /**
     * Every icon is made by the inherited createImageIcon while the bundle is being constructed,
     * not when a key is first read. Building an instance therefore loads all nine paths at once.
     */
    public BWImageResource() {
        CONTENTS_DEFAULT = new Object[][] {
            {"Loading.image", createImageIcon("/com/amazon/ebook/bookwizard/assets/cover_loading.png")},
            {"RatingsBottomPanel.showMoreBooks.image", createImageIcon("/com/amazon/ebook/bookwizard/assets/show_more_button_icon.png")},
            {"RatingsBottomPanel.showMoreBooks.image.xored", createImageIcon("/com/amazon/ebook/bookwizard/assets/show_more_button_iconXOR.png")},
            {"RatingsBottomPanel.showMoreBooks.image.disabled", createImageIcon("/com/amazon/ebook/bookwizard/assets/show_more_button_icon_disabled.png")},
            {"welcomePanel.image", createImageIcon("/com/amazon/ebook/bookwizard/assets/fanned_book.png")},
            {"kuLogo.image", createImageIcon("/com/amazon/ebook/bookwizard/assets/ku_logo.png")},
            {"loadingPanel.image", createImageIcon("/com/amazon/ebook/bookwizard/assets/loading.gif")},
            {"info.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/infoIcon.png")},
            {"info.xor.icon", createImageIcon("/com/amazon/ebook/bookwizard/assets/infoIcon_XOR.png")},
        };
    }
}
