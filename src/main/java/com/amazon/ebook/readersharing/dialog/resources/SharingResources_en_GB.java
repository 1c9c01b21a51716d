/*
 * Fills the three content tables this bundle inherits from KindleResourceBundle, all inside the
 * constructor. The default table pairs each dotted key with a value whose type depends on the key:
 * plain text, message patterns, fonts taken from FontCache, integer sizes passed through pixVal,
 * borders, dimensions, classpath icons and an array of social network types. Both density tables
 * are left empty, so this class defines nothing beyond the default table. A caller looking up a
 * key has to cast the result to the type stored under that key here, for example Integer for
 * paddings and heights, Font for the font keys and ImageIcon for the asset keys.
 */
package com.amazon.ebook.readersharing.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * This bundle holds the British English strings, fonts, sizes and icons for the sharing dialog,
 * its pillow message and its error dialog. Entries are looked up by the dotted keys, so the key
 * text must match the keys the readers of this bundle use.
 */
public class SharingResources_en_GB extends KindleResourceBundle {

    /**
     * The Integer(int) constructor used throughout the table is deprecated in newer Java releases,
     * and this annotation keeps those warnings quiet.
     */
    @SuppressWarnings("deprecation")
    public SharingResources_en_GB() {
        // Calls the KindleResourceBundle constructor first, as Java requires for an explicit super
        // call; the three table fields are assigned only after it returns, so the superclass
        // constructor runs before any of the values below exist.
        super();

        // Each row is a two-element array holding the key and then its value. Every value is built
        // once, when the bundle is constructed: fonts are fetched, pixVal sizes computed and icons
        // loaded through getResource at that point rather than at lookup. Patterns take text
        // through placeholders: with {0} set to Hello, the selected text format yields Hello
        // wrapped in curly quotes, and the connect pattern picks its branch from the argument, so
        // twitter gives the Twitter line and an unlisted value falls to other. Portrait and
        // landscape variants are separate keys, so a reader must choose one by orientation.
        CONTENTS_DEFAULT = new Object[][] {
            // Public
            { "share.dialog.empty_string", " " },

            // Global dialog values
            { "share.dialog.global.padding", new Integer(pixVal(6.80f)) }, // 5pt
            { "share.dialog.border", new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f)) }, // 5pt
            { "share.dialog.width.padding", new Integer(pixVal(26.10f)) }, // 19.2pt
            { "share.dialog.height_percent", new Integer(50) }, // dialog percent of screen height
            { "share.dialog.header.height", new Integer(pixVal(23.10f)) }, // 17pt
            { "share.dialog.commandbar.height", new Integer(pixVal(27.12f)) }, // 20pt

            { "share.dialog.info.updating", "Updating settings..." },
            { "share.dialog.info.error", "Unable to retrieve your social network settings. Please try again later." },
            { "share.dialog.info.select", "Please select a social network." },
            { "share.dialog.info.message_length", "Message is too long. Please shorten your message to share." },
            { "share.dialog.info.share", "A link to the book will be included with your message." },
            { "share.dialog.info.share.quote", "A link to the quote will be included with your message." },
            { "share.dialog.info.share.quote.weibo", "The quote may be truncated to fit. A link to the book will be included with your message." },
            { "share.dialog.info.connect.quote",
                    "{0,select,facebook {Loading Facebook settings...} twitter {Loading Twitter settings...} weibo {Loading Weibo settings...} other {Loading settings...}}" },
            { "share.dialog.info.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "share.dialog.info.height.portrait", new Integer(pixVal(31.53f)) }, // 23.2pt * 1.359
            { "share.dialog.info.height.landscape", new Integer(pixVal(20.68f)) }, // 15.2pt * 1.359

            { "share.dialog.share.button.label", "Share" },

            { "share.dialog.selected_text.font.style", new Integer(Font.PLAIN) },
            { "share.dialog.selected_text.font.size", new Integer(8) },
            { "share.dialog.selected_text.lines.count", new Integer(2) },
            { "share.dialog.selected_text.format", "\u201c{0}\u201d" },
            { "share.dialog.selected_text.quote.open", new String("\u201c") },
            { "share.dialog.selected_text.quote.close", new String("\u201d") },
            { "share.dialog.selected_text.line.padding", new Integer(pixVal(2.37f)) }, // 1.7pt

            { "share.dialog.note.font.portrait", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.note.font.landscape", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "share.dialog.note.area.rows.portrait", new Integer(4) },
            { "share.dialog.note.area.rows.landscape", new Integer(2) },
            { "share.dialog.note.area.columns", new Integer(1) },
            { "share.dialog.note.scroll.border", new LineBorder(KindleColor.BLACK, 2, false) },
            { "share.dialog.note.scroll.height.portrait", new Integer(pixVal(51.60f)) },
            { "share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.2f)) },

            { "share.dialog.character_count.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },
            { "share.dialog.character_count.format", "{0}" },
            { "share.dialog.character_count.format.padding.top.portrait", new Integer(pixVal(2.00f)) },
            { "share.dialog.character_count.format.padding.top.landscape", new Integer(pixVal(1.00f)) },
            { "share.dialog.character_count.format.padding.bottom.portrait", new Integer(pixVal(2.00f)) },
            { "share.dialog.character_count.format.padding.bottom.landscape", new Integer(pixVal(0.00f)) },
            { "share.dialog.character_count.format.height.portrait", new Integer(pixVal(9.00f)) },
            { "share.dialog.character_count.format.height.landscape", new Integer(pixVal(6.00f)) },

            { "share.dialog.code_point.limit.twitter", new Integer(100) },
            { "share.dialog.code_point.limit.weibo", new Integer(100) },
            { "share.dialog.code_point.limit.facebook", new Integer(-1) }, // no character limit
            { "share.dialog.code_point.limit.weibo.minimum", new Integer(20) },
            { "share.dialog.selection.code_point.limit.weibo", new Integer(120) },


            { "share.dialog.title.share", "Share" }, {"share.dialog.title.goodreads", "Goodreads"},
            { "share.dialog.title.icon.space", new Integer(pixVal(5.42f)) }, // 4pt
            { "share.dialog.social.connect.web.blocked.title", "Web Browser Locked" },
            { "share.dialog.social_network.label", "Share on:" }, {"share.dialog.social_network.goodreads.label", "Also share on:"},
            { "share.dialog.social_network.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "share.dialog.social_network.label.padding", new Integer(pixVal(1.36f)) }, // 1pt
            { "share.dialog.social_network.padding.portrait", new Integer(pixVal(6.80f)) }, // 5pt
            { "share.dialog.social_network.padding.landscape", new Integer(pixVal(5.10f)) }, // 3.75pt
            { "share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64f), pixVal(18.64f)) }, // 14pt
            { "share.dialog.checkbox.offset.y", new Integer(pixVal(5.76f)) }, // 4.25pt
            { "share.dialog.checkbox.padding.x", new Integer(pixVal(3.39f)) }, // 2.5pt
            { "share.dialog.checkbox.icon.padding.x", new Integer(pixVal(1.36f)) }, // 1pt
            { "share.dialog.social_network.display.order", new SocialNetworkType[] { SocialNetworkType.FACEBOOK_ALTERNATE, SocialNetworkType.FACEBOOK, SocialNetworkType.TWITTER } }, // preferred display order of the social networks

            // Assets
            { "share.dialog.asset.facebook.enabled", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/facebook_enabled_32x32.png")) },
            { "share.dialog.asset.facebook.disabled", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/facebook_disabled_32x32.png")) },
            { "share.dialog.asset.twitter.enabled", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/twitter_enabled_32x32.png")) },
            { "share.dialog.asset.twitter.disabled", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/twitter_disabled_32x32.png")) },
            { "share.dialog.asset.weibo.enabled", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/weibo_enabled_32x32.png")) },
            { "share.dialog.asset.weibo.disabled", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/weibo_disabled_32x32.png")) },
            { "share.dialog.asset.goodreads", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/goodreads_share_dialog_header_30x30.png")) },
            { "share.dialog.asset.default_profile", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/profile_placeholder_generic_60x60.png")) },
            { "share.dialog.asset.goodreads.default_profile", new ImageIcon(SharingResources_en_GB.class
                    .getResource("/com/amazon/ebook/readersharing/dialog/resources/assets/profile_placeholder_grok_60x60.png")) },
            { "share.dialog.asset.profile.dimensions", new Dimension(pixVal(20.34f), pixVal(20.34f)) }, // 15pt
            { "share.dialog.asset.network.dimensions", new Dimension(pixVal(10.85f), pixVal(10.85f)) }, // 8pt

            // Pillow
            { "share.pillow.message.connected", "Connected" },
            { "share.pillow.message.connected.timeout", new Integer(3000) },
            { "share.pillow.message.connected.delay", new Integer(0) }, // default (immediate)
                   { "share.pillow.message.share.success", "Message is being shared."},


            //Error Dialogs
            { "share.error.dialog.title", "Error"},
            { "share.error.dialog.message", "There was a problem sending your message. Please try again later."},
        }; // End of Default Resources

        // This is an empty table, so this class gives no entries specific to this density.
        CONTENTS_DPI_167 = new Object[0][];

        // This is an empty table, so this class gives no entries specific to this density either.
        CONTENTS_DPI_212 = new Object[0][];
    }
}
