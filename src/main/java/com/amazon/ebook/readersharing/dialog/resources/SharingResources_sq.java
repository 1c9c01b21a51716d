/*
 * Builds the lookup table behind the sharing dialogs for this suffix, all inside the constructor.
 * The icons are loaded from classpath paths first, because rows in the table refer to them by
 * local variable and pick an empty ImageIcon when a load gives null. The table then pairs each key
 * with a value built on the spot. Lengths come from pixVal calls, fonts from FontCache, and
 * borders from BorderFactory or direct constructors. Text values are either plain strings or
 * patterns with numbered or select/plural arguments that the reading code fills in. Nothing here
 * reads other state, so the order of rows has no effect on lookups.
 */
package com.amazon.ebook.readersharing.dialog.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;

/**
 * Resource table for the sharing dialogs under the "sq" suffix. It holds every string, size,
 * border, font, icon and limit the dialogs look up by key, so a key that is renamed or dropped
 * here is simply not found under this suffix.
 */
public class SharingResources_sq extends KindleResourceBundle
{
    /**
     * Everything is built once per bundle instance, in the constructor. That includes the icons,
     * fonts, borders and the pixVal-derived sizes.
     */
    public SharingResources_sq() {
        // Class.getResource returns null when the path is not on the classpath. The table below
        // therefore checks each of these icons for null rather than assuming it loaded.
        final ImageIcon fb_en = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_enabled.png"));
        // The Facebook disabled icon fills two rows: share.dialog.asset.facebook.disabled and
        // share.dialog.asset.facebook_gr.disabled. Both rows hold the same ImageIcon instance, or
        // separate empty icons if this load gives null, so changing this path changes both keys
        // together.
        final ImageIcon fb_dis = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/facebook_disabled.png"));
        // Feeds only share.dialog.asset.twitter.enabled, unlike the Facebook pair, which is shared
        // with the facebook_gr keys. If this variable is null, that row stores a fresh empty
        // ImageIcon, so the key is still present and the reader gets a blank image rather than a
        // missing entry.
        final ImageIcon tw_en = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_enabled.png"));
        // Paired with the enabled Twitter icon above through the .enabled and .disabled key
        // suffixes. The dialog picks one of the two by network state, so both must exist for the
        // checkbox to render in either state.
        final ImageIcon tw_dis = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/twitter_disabled.png"));
        // Weibo enabled icon, stored under share.dialog.asset.weibo.enabled. Weibo also has its
        // own code point limits and short URL rows further down, but those are plain integers and
        // do not depend on this image loading.
        final ImageIcon wb_en = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_enabled.png"));
        // Last of the three enabled/disabled network pairs. Each variable is used only inside a
        // conditional expression in the table, which stores an empty ImageIcon when the value is
        // null, so a missing file here shows up as an invisible icon rather than a failed lookup.
        final ImageIcon wb_dis = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/weibo_disabled.png"));
        // One image for the whole Goodreads header bar, not a per-state enabled/disabled pair like
        // the network icons above.
        final ImageIcon gr_whole_bar = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/goodreads_share_dialog_header.png"));

        // default profile images
        final ImageIcon default_img_profile = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_generic.png"));
        // The Goodreads placeholder is kept separate from the generic one, so each profile key can
        // fall back to its own image.
        final ImageIcon default_img_profile_gr = ImageUtils.loadImageIcon(this.getClass().getResource("/com/amazon/ebook/reader/assets/reader_sharing/profile_placeholder_grok.png"));

        // Each row is a key followed by its value, and a value's type must match what the reading
        // code casts it to. The types used here are String, Integer, Border, Insets, Dimension,
        // Rectangle, Font, Color, String[], MessageFormat, ImageIcon and a SocialNetworkType[].
        CONTENTS_DEFAULT = new Object[][] {
            // Miscellaneous.
            {"share.dialog.empty_string", " "},

            // Dialog title.
            {"share.menu.dialog.title", "64740\u300cSh\u00e0r\u00e8\u300d"},

            // Dialog title when sharing book.
            {"share.menu.dialog.title.book", "11923\u300cSh\u00e1r\u00e9\u300d"},

            // Dialog title when sharing selection.
            {"share.menu.dialog.title.selection", "24530\u300cSh\u00e2r\u00ea S\u00ebl\u00e8ct\u00ec\u00f2n\u300d"},

            // Dialog title when note(s) is selected to share.
            {"share.menu.dialog.title.note", "11604\u300cSh\u00e3r\u00e9 N\u00f3t\u00ea\u300d"},

            // Dialog title when highlight(s) is selected to share.
            {"share.menu.dialog.title.highlight", "40682\u300cSh\u00e4r\u00eb Q\u00f9\u00f4t\u00e8\u300d"},

            // Email action item name
            {"share.menu.action.name.email", "06532\u300c\u00c8m\u00e5\u00edl\u300d"},

            // We chat action item name
            {"share.menu.action.name.wechat", "60766\u300cW\u00e9Ch\u00e0t\u300d"},

            // Weibo action item name
            {"share.menu.action.name.weibo", "40828\u300cW\u00ea\u00eeb\u00f5\u300d"},

            // Goodreads action item name
            {"share.menu.action.name.goodreads", "07228\u300cG\u00f6\u00f8dr\u00eb\u00e1ds\u300d"},

            // Facebook action item name
            {"share.menu.action.name.facebook", "58238\u300cF\u00e2c\u00e8b\u00f2\u00f3k\u300d"},

            // Twitter action item name
            {"share.menu.action.name.twitter", "14802\u300cTw\u00eftt\u00e9r\u300d"},

            // Global padding in the Share Dialog, used for all
            {"share.dialog.global.padding", new Integer(pixVal(6.80f))},

            // Outside border for the share dialog
            {"share.dialog.border", new EmptyBorder(pixVal(6.79f), pixVal(6.79f), 0, pixVal(6.79f))},

            // Width of the Share Dialog
            {"share.dialog.width", new Integer(pixVal(231.49f))},

            // Width of the border of the share dialog
            {"share.dialog.width.padding", new Integer(pixVal(26.10f))},

            // Height of the Share Dialog
            {"share.dialog.height_percent", new Integer(50)},

            // Header of the Share Dialog
            {"share.dialog.header.height", new Integer(pixVal(23.10f))},

            // Sharing Command Bar Height
            {"share.dialog.commandbar.height", new Integer(pixVal(27.12f))},


            // Info message text while service is updating share settings
            {"share.dialog.info.updating", "60855\u300c\u00d9pd\u00e3t\u00ecng s\u00eatt\u00edngs...\u300d"},

            // Info message text while service is in error state
            {"share.dialog.info.error", "03922\u300c\u00dan\u00e4bl\u00eb t\u00f4 r\u00e8tr\u00ee\u00e9v\u00ea y\u00f5\u00far s\u00f6c\u00ef\u00e5l n\u00ebtw\u00f8rk s\u00e8tt\u00ecngs. Pl\u00e9\u00e0s\u00ea try \u00e1g\u00e2\u00edn l\u00e3t\u00ebr.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Info message text while select a social network station
            {"share.dialog.info.select", "61002\u300cPl\u00e8\u00e4s\u00e9 s\u00eal\u00ebct \u00e5 s\u00f2c\u00ee\u00e0l n\u00e8tw\u00f3rk.\u2014\u2014\u2014\u2014\u300d"},

            // Info message text while message length is too long
            {"share.dialog.info.message_length", "30342\u300cM\u00e9ss\u00e1g\u00ea \u00efs t\u00f4\u00f5 l\u00f6ng. Pl\u00eb\u00e2s\u00e8 sh\u00f8rt\u00e9n y\u00f2\u00fbr m\u00eass\u00e3g\u00eb t\u00f3 sh\u00e4r\u00e8.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Info message text when sharing a book
            {"share.dialog.info.share", "26060\u300c\u00c0 fr\u00e9\u00ea pr\u00ebv\u00ec\u00e8w \u00f4f th\u00e9 b\u00f5\u00f6k w\u00edll b\u00ea \u00eencl\u00fbd\u00ebd \u00efn y\u00f8\u00f9r p\u00f2st.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Info message text when sharing a quote
            {"share.dialog.info.share.quote", "31203\u300cY\u00f3\u00far s\u00e8l\u00e9ct\u00ead q\u00fb\u00f4t\u00eb \u00e5nd \u00e0 fr\u00e8\u00e9 pr\u00eav\u00ec\u00ebw \u00f5f th\u00e8 b\u00f6\u00f8k w\u00edll b\u00e9 \u00eencl\u00fbd\u00ead \u00efn y\u00f2\u00f9r p\u00f3st.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Info message text when sharing a quote to Weibo
            {"share.dialog.info.share.quote.weibo", "37827\u300cTh\u00eb q\u00fa\u00f4t\u00e8 m\u00e1y b\u00e9 tr\u00fbnc\u00e2t\u00ead t\u00f5 f\u00ect. \u00c1 l\u00ednk t\u00f6 th\u00eb b\u00f8\u00f2k w\u00eell b\u00e8 \u00efncl\u00fbd\u00e9d w\u00ecth y\u00f3\u00f9r m\u00eass\u00e3g\u00eb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Info message text while the social network settings are loading
            {"share.dialog.info.connect.quote", "45367\u300c{0,select,facebook_gr {Loading Facebook settings...} facebook {Loading Facebook settings...} twitter {Loading Twitter settings...} weibo {Loading Weibo settings...} other {Loading settings...}}\u300d"},

            // Font for Info Messages
            {"share.dialog.info.font", FontCache.getInstance().getFont("16153\u300cd\u00ed\u00e4l\u00f4g\u300d",
                                                         Font.PLAIN, 7)},

            // Info Message box height in portrait mode
            {"share.dialog.info.height.portrait", new Integer(pixVal(31.53f))},

            // Info Message box height in landscape mode
            {"share.dialog.info.height.landscape", new Integer(pixVal(11.53f))},

            // Share Button label
            {"share.dialog.share.button.label", "28552\u300cSh\u00e5r\u00e8\u300d"},


            // Selected text font style
            {"share.dialog.selected_text.font.style", new Integer(Font.PLAIN)},

            // Selected text font size
            {"share.dialog.selected_text.font.size", new Integer(8)},

            // How many lines the selected text is allowed to span; the rest of the text
            // is truncated, and if that happens, the text must be enclosed in quotes.
            {"share.dialog.selected_text.lines.count", new Integer(2)},

            // Selected text format
            {"share.dialog.selected_text.format", "\u201c{0}\u201d"},

            // Leading selected text format
            {"share.dialog.selected_text.format.leading", "\u201c{0}"},

            // Trailing selected text format
            {"share.dialog.selected_text.format.trailing", "{0}\u201d"},

            // Opening and closing quotes used for quoting the selection in the Share
            // Dialog
            {"share.dialog.selected_text.quote.open", new String("\u201c")},
            {"share.dialog.selected_text.quote.close", new String("\u201d")},

            // Vertical distance between two selected text lines. This is not the actual
            // line height, which also includes the height of the text itself. This is the
            // space between one line of text and the next line of text in the Share
            // Dialog.
            {"share.dialog.selected_text.line.padding", new Integer(pixVal(2.37f))},

            // Note Font, Rows count and Columns count
            {"share.dialog.note.font.portrait", FontCache.getInstance().getFont("51924\u300cd\u00ee\u00e0l\u00f5g\u300d",
                                                                  Font.PLAIN, 8)},
            {"share.dialog.note.font.landscape", FontCache.getInstance().getFont("39360\u300cd\u00ef\u00e1l\u00f6g\u300d",
                                                                   Font.PLAIN, 8)},
            {"share.dialog.note.area.rows.portrait", new Integer(4)},
            {"share.dialog.note.area.rows.landscape", new Integer(2)},
            {"share.dialog.note.area.columns", new Integer(1)},

            // Note scroll outside border
            {"share.dialog.note.scroll.border", new LineBorder(KindleColor.BLACK, 2, false)},

            // Note scroll pane height
            {"share.dialog.note.scroll.height.portrait", new Integer(pixVal(51.60f))},
            {"share.dialog.note.scroll.height.landscape", new Integer(pixVal(30.20f))},

            // Character Count Font
            {"share.dialog.character_count.font", FontCache.getInstance().getFont("18394\u300cd\u00ec\u00e2l\u00f8g\u300d",
                                                                    Font.PLAIN, 5)},

            // Character Count notification for when default sharing message is in its
            // specified code point limit
            {"share.dialog.character_count.message", "18114\u300c{1,select,false{{0,plural,=0 {{0,number,integer} characters remaining.}one {{0,number,integer} character remaining.}other {{0,number,integer} characters remaining.}}}other {Message size exceeds the limit. {0,plural,=0 {Please remove {0,number,integer} characters to proceed.}one {Please remove {0,number,integer} character to proceed.}other {Please remove {0,number,integer} characters to proceed.}}}}\u300d"},

            // Character Count notification for when default sharing message is in its
            // specified code point limit overlay format
            {"share.dialog.character_count.format", "{0}"},

            // Character Count notification top padding in portrait mode
            {"share.dialog.character_count.format.padding.top.portrait", new Integer(pixVal(2.00f))},

            // Character Count notification top padding in landscape mode
            {"share.dialog.character_count.format.padding.top.landscape", new Integer(pixVal(1.00f))},

            // Character Count notification bottom padding in portrait mode
            {"share.dialog.character_count.format.padding.bottom.portrait", new Integer(pixVal(2.00f))},

            // Character Count notification bottom padding in landscape mode
            {"share.dialog.character_count.format.padding.bottom.landscape", new Integer(pixVal(0.00f))},

            // Character Count notification height in portrait mode
            {"share.dialog.character_count.format.height.portrait", new Integer(pixVal(9.00f))},

            // Character Count notification in landscape mode
            {"share.dialog.character_count.format.height.landscape", new Integer(pixVal(6.00f))},

            // Arbitrary maximum number of code points allowed per share message in the
            // Share Dialog
            {"share.dialog.code_point.limit.share.maximum", new Integer(-1)},

            // Twitter's maximum number of code points allowed per status
            {"share.dialog.code_point.limit.twitter", new Integer(78)},

            // Weibo's maximum number of code points allowed per status
            {"share.dialog.code_point.limit.weibo", new Integer(140)},

            // facebook's maximum number of code points allowed per status (-1: no limit)
            {"share.dialog.code_point.limit.facebook", new Integer(-1)},

            // Facebook GoodReads's maximum number of code points allowed per status (-1:
            // no limit)
            {"share.dialog.code_point.limit.facebook_gr", new Integer(-1)},

            // Weibo's minimum number of code points for which short URL service actually
            // provides the shortening which is less than the input URL
            {"share.dialog.code_point.limit.weibo.minimum", new Integer(20)},

            // Safety margin added to the Weibo minimum above
            {"share.dialog.code_point.limit.weibo.aux", new Integer(20)},

            // Weibo's maximum number of code point for its short URL
            {"share.dialog.code_point.limit.weibo.short_url.maximum", new Integer(25)},

            // "Share" Dialog's title.
            {"share.dialog.title.share", "32580\u300cSh\u00e3r\u00e9\u300d"},
            {"share.dialog.title.goodreads", "54938\u300cG\u00f2\u00f3dr\u00ea\u00e4ds\u300d"},
            {"share.dialog.title.email", "36570\u300c\u00c9m\u00e5\u00edl\u300d"},
            {"share.dialog.title.wechat", "42256\u300cSh\u00e0r\u00eb t\u00f4 W\u00e8Ch\u00e1t\u300d"},
            {"share.dialog.title.facebook", "26704\u300cSh\u00e2r\u00e9 t\u00f5 F\u00e3c\u00eab\u00f6\u00f8k\u300d"},
            {"share.dialog.title.twitter", "34976\u300cSh\u00e4r\u00eb t\u00f2 Tw\u00eett\u00e8r\u300d"},
            {"share.dialog.title.weibo", "20310\u300cSh\u00e5r\u00e9 t\u00f3 W\u00ea\u00efb\u00f4\u300d"},
            {"share.dialog.title.icon.space", new Integer(pixVal(5.42f))},

            {"share.dialog.social.connect.web.blocked.title",
             "62121\u300cW\u00ebb Br\u00f5ws\u00e8r L\u00f6ck\u00e9d\u300d"},
            {"share.dialog.title.goodreads.progress", "40624\u300cSh\u00e0r\u00ea Pr\u00f8gr\u00ebss \u00f2n G\u00f3\u00f4dr\u00e8\u00e1ds\u2014\u2014\u2014\u300d"},
            {"share.dialog.quote.text", "\""},

            // Default message with title for GoodReads action, to be shown in Twitter and
            // GoodReads
            {"share.dialog.twitter.book.text.title",
                    "51996\u300cCh\u00e9ck \u00f5\u00fat th\u00ecs b\u00f6\u00f8k - \u201c{0}\u201d\u2014\u2014\u300d"},

            // Default message for GoodReads to be shown in Twitter
            {"share.dialog.twitter.book.default.text",
                    "45001\u300cCh\u00eack \u00f2\u00fbt th\u00eds b\u00f3\u00f4k.\u300d"},

            // Default message for GoodReads to be shown in Twitter for quote share
            {"share.dialog.twitter.quote.default.text",
                    "04893\u300cCh\u00ebck \u00f5\u00fbt th\u00ees q\u00f9\u00f6t\u00e8.\u2014\u300d"},

            // Email share
            // Email padding
            {"share.dialog.email.dialog.padding", new Integer(pixVal(11.06f))},

            {"share.dialog.email.dialog.content.padding.border", new EmptyBorder(0,
                                                                                  pixVal(11.06f),
                                                                                  0,
                                                                                  pixVal(11.06f))},

            {"share.dialog.email.send.button.name", "41899\u300cS\u00caND\u300d"},
            {"share.dialog.email.cancel.button.name", "07247\u300cC\u00c2NC\u00cbL\u300d"},
            {"share.dialog.email.snippet.width.portrait", new Integer(pixVal(211.54f))},
            {"share.dialog.email.snippet.width.landscape", new Integer(pixVal(500.0f))},
            {"share.dialog.email.snippet.titlepanel.rigit.dimension", new Dimension(pixVal(5.0f),
                                                                                    0)},
            {"share.dialog.email.snippet.titlepanel.button.border", BorderFactory.createMatteBorder(0,
                                                                                                    0,
                                                                                                    pixVal(1.00f),
                                                                                                    0,
                                                                                                    KindleColor.black)},
            {"share.dialog.email.snippet.titlepanel.border", BorderFactory.createEmptyBorder(0,
                                                                                             0,
                                                                                             pixVal(5.29f),
                                                                                             0)},                       // Space between Button
                                                                                                                        // and Title
            {"share.dialog.email.snippet.titlepanel.dimension", new Dimension(pixVal(211.60f),
                                                                               pixVal(10.34f))},
            {"share.dialog.email.snippet.title.border", BorderFactory.createEmptyBorder(pixVal(7.70f),
                                                                                         0,
                                                                                         0,
                                                                                         0)},
            {"share.dialog.email.snippet.title.name.recipients", "12443\u300cT\u00d2:\u300d"},
            {"share.dialog.email.snippet.title.name.subject", "46590\u300cS\u00dbBJ\u00c8CT:\u300d"},
            {"share.dialog.email.snippet.title.name.message", "14542\u300cP\u00c9RS\u00d3N\u00c3L M\u00caSS\u00c4G\u00cb:\u300d"},
            {"share.dialog.email.snippet.title.action.name", "60036\u300c{0,select,recipients {{1,select,true {EDIT} other {ADD}}} other {EDIT}}\u300d"},
            {"share.dialog.email.snippet.content.book.message", "00508\u300cH\u00ef, \u00cc th\u00ecnk y\u00f8\u00fa sh\u00f2\u00fbld ch\u00e9ck \u00f3\u00fbt th\u00eds b\u00f4\u00f5k, l\u00eat m\u00eb kn\u00f6w wh\u00e2t y\u00f8\u00f9 th\u00eenk.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"share.dialog.email.snippet.content.quote.message", "42633\u300cH\u00ef, \u00cd'm r\u00e8\u00e3d\u00ecng th\u00eds b\u00f2\u00f3k, \u00e4nd w\u00e5nt\u00e9d t\u00f4 sh\u00e0r\u00ea th\u00ees q\u00fa\u00f5t\u00eb w\u00efth y\u00f6\u00fb.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Number of lines for the email snippet message and subject
            {"share.dialog.email.snippet.content.numOfLines.message.portrait", new Integer(5)},
            {"share.dialog.email.snippet.content.numOfLines.message.landscape", new Integer(4)},

            {"share.dialog.email.snippet.content.numOfLines.subject.portrait", new Integer(1)},
            {"share.dialog.email.snippet.content.numOfLines.subject.landscape", new Integer(1)},

            // the generic padding used in Email Snippet
            {"share.dialog.email.snippet.generic.border", BorderFactory.createEmptyBorder(pixVal(7.70f),
                                                                                           0,
                                                                                           pixVal(7.70f),
                                                                                           0)},

            {"share.dialog.email.snippet.divider", new MatteBorder(0, 0, pixVal(0.49f), 0, new Color(0xDDDDDD))},

            {"share.dialog.email.snippet.content.book.subject", "08469\u300cCh\u00e8ck \u00f8\u00fbt th\u00ecs b\u00f2\u00f3k - \"{0}\"\u2014\u2014\u300d"},

            {"share.dialog.email.snippet.content.quote.subject", "38310\u300cCh\u00e9ck \u00f4\u00f9t th\u00eds q\u00fa\u00f5t\u00ea\u300d"},
            {"share.dialog.email.snippet.content.sendtome", "61735\u300cS\u00ebnd m\u00e8 \u00e1 c\u00f6py\u300d"},
            {"share.dialog.email.snippet.content.numOfLines.recipients.portrait", new Integer(2)},
            {"share.dialog.email.snippet.content.numOfLines.recipients.landscape", new Integer(2)},

            // Dimension for check box in send to me
            {"share.dialog.email.snippet.sendtome.checkbox.dimension", new Dimension(pixVal(18.75f),
                                                                                      pixVal(18.75f))},

            // Border for check panel in send to me
            {"share.dialog.email.snippet.sendtome.panel.border", BorderFactory.createEmptyBorder(pixVal(6.74f),
                                                                                                 0,
                                                                                                 pixVal(6.74f),
                                                                                                 0)}, // Maintain space below and above Snippet Email Panel

            {"share.dialog.email.snippet.sendtome.panel.insets", new Insets(pixVal(6.74f),
                                                                             0,
                                                                             pixVal(6.74f),
                                                                             0)},

            // Rigid area next to the send to me label
            {"share.dialog.email.snippet.sendtome.rigid", new Dimension(pixVal(3.85f), 0)},

            // Font to be used for the send to me label
            {"share.dialog.email.snippet.sendtome.font", FontCache.getInstance().getFont("41961\u300cd\u00ee\u00e2l\u00f8g\u300d",
                                                                           Font.PLAIN, 7)},

            // Number of lines to be used for the send to me label
            {"share.dialog.email.snippet.sendtome.numOfLines", new Integer(1)},

            // Width to be used for the send to me label
            {"share.dialog.email.snippet.sendtome.label.width", new Integer(pixVal(182.0f))},
            {"share.dialog.email.snippet.recipients.more", "15210\u300c{0}{1,plural,=0 {} one {\u2026 {1,number,integer} more person} other {\u2026 {1,number,integer} more people}}\u300d"},
            {"share.dialog.email.snippet.emails.font", FontCache.getInstance().getFont("18381\u300cd\u00ef\u00e3l\u00f2g\u300d",
                                                                           Font.PLAIN, 7)},
            {"share.dialog.email.snippet.title.font", FontCache.getInstance().getFont("02398\u300cd\u00ec\u00e4l\u00f3g\u300d",
                                                                        Font.PLAIN, 9)},
            {"share.dialog.email.snippet.content.font", FontCache.getInstance().getFont("39359\u300cd\u00ed\u00e5l\u00f4g\u300d",
                                                                           Font.PLAIN, 8)},

            // Email Share Disclaimer
            {"share.dialog.email.snippet.disclaimer.border", BorderFactory.createCompoundBorder(new LineBorder(new Color(0xDDDDDD),
                                                                                                                pixVal(0.49f)),
                                                                                                 new EmptyBorder(pixVal(7.22f),
                                                                                                                 pixVal(19.24f),
                                                                                                                 pixVal(7.22f),
                                                                                                                 pixVal(19.24f)))},

            {"share.dialog.email.snippet.disclaimer.font", FontCache.getInstance().getFont("00361\u300cd\u00ee\u00e0l\u00f5g\u300d",
                                                                               Font.PLAIN, 7)},
            {"share.dialog.email.snippet.disclaimer.rigid", new Dimension(0, pixVal(7.70f))},
            {"share.dialog.email.snippet.disclaimer.height", new Integer(pixVal(32.46f))},
            {"share.dialog.email.snippet.disclaimer.height.quote", new Integer(pixVal(42.31f))},

            // Title bar for Edit/Add part of the Share Dialog
            {"editing.dialog.title", "58348\u300c{0,select,recipients {{1,select,true {Edit Recipients} other {Add Recipients}}} subject {Edit Subject} other {Edit Personal Message}}\u300d"},

            // Email Edit/Add dialogue
            {"editing.dialog.close.name", "54112\u300cCl\u00f6s\u00e9\u300d"},
            {"editing.dialog.title.message", "06009\u300c\u00c8d\u00eft M\u00eass\u00e1g\u00eb\u300d"},
            {"editing.dialog.title.subject", "34809\u300c\u00c9d\u00ect S\u00fbbj\u00e8ct\u300d"},
            {"editing.dialog.title.recipients.edit", "23713\u300c\u00cad\u00edt R\u00e9c\u00eep\u00ef\u00eants\u300d"},
            {"editing.dialog.title.recipients.add", "58563\u300c\u00c5dd R\u00ebc\u00ecp\u00ed\u00e8nts\u300d"},
            {"editing.dialog.button.save.name", "42340\u300cS\u00e2v\u00e9\u300d"},
            {"editing.dialog.button.close.name", "11836\u300cCl\u00f8s\u00ea\u300d"},
            {"editing.dialog.button.cancel.name", "58144\u300cC\u00e3nc\u00ebl\u300d"},
            {"editing.dialog.dimension.width.padding", new Integer(pixVal(20.00f))},
            {"editing.dialog.dimension.height.portrait", new Integer(pixVal(156.23f))},
            {"editing.dialog.dimension.height.landscape", new Integer(pixVal(105.00f))},
            {"editing.dialog.scrollbar.width.padding", new Integer(pixVal(10.00f))},
            {"editing.dialog.scrollbar.height.portrait", new Integer(pixVal(96.16f))},
            {"editing.dialog.scrollbar.height.landscape", new Integer(pixVal(52.89f))},
            {"editing.dialog.scrollbar.height.smaller.portrait", new Integer(pixVal(82.16f))},
            {"editing.dialog.scrollbar.height.smaller.landscape", new Integer(pixVal(41.16f))},
            {"editing.dialog.scrollbar.border", new CompoundBorder(BorderFactory.createEmptyBorder(pixVal(5.89f),
                                                                                                    pixVal(12.02f),
                                                                                                    pixVal(5.89f),
                                                                                                    pixVal(12.02f)),
                                                                   BorderFactory.createMatteBorder(1, 1, 1, 1,
                                                                                                   KindleColor.black))},
            {"editing.dialog.description.maxNumOfLines.portrait", new Integer(2)},
            {"editing.dialog.description.maxNumOfLines.landscape", new Integer(1)},
            {"editing.dialog.dimension.width", new Integer(pixVal(235.58f))},
            {"editing.dialog.description.border", BorderFactory.createEmptyBorder(pixVal(5.89f),
                                                                                   pixVal(12.02f),
                                                                                   0,
                                                                                   pixVal(12.02f))},
            {"editing.dialog.description.width", new Integer(pixVal(211.54f))},
            {"editing.dialog.description.font", FontCache.getInstance().getFont("24880\u300cd\u00ee\u00e4l\u00f2g\u300d",
                                                                    Font.PLAIN, 8)},
            {"editing.dialog.disclaimer.font", FontCache.getInstance().getFont("50643\u300cd\u00ef\u00e5l\u00f3g\u300d",
                                                                  Font.PLAIN, 7)},
            {"editing.dialog.disclaimer.border", BorderFactory.createEmptyBorder(0,
                                                                                  pixVal(12.02f),
                                                                                  0,
                                                                                  pixVal(12.02f))},
            {"email.share.disclaimer.quote", "54531\u300cTh\u00ecs \u00e8m\u00e0\u00edl w\u00eell \u00efncl\u00fbd\u00e9 y\u00f4\u00f9r q\u00fa\u00f5t\u00ea \u00e1nd \u00e2 fr\u00eb\u00e8 pr\u00e9v\u00ec\u00eaw \u00f6f th\u00eb b\u00f8\u00f2k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"email.share.disclaimer", "25807\u300cTh\u00eds \u00e8m\u00e3\u00eel w\u00efll \u00ecncl\u00fbd\u00e9 \u00e4 fr\u00ea\u00eb pr\u00e8v\u00ed\u00e9w \u00f3f th\u00ea b\u00f4\u00f5k.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"editing.dialog.disclaimer.height.portrait", new Integer(pixVal(31.53f))},
            {"editing.dialog.disclaimer.height.landscape", new Integer(pixVal(11.53f))},

            // WeChat
            {"share.dialog.wechat.content.text.width.padding", new Integer(pixVal(16.00f))},
            {"share.dialog.wechat.content.border", new Insets(pixVal(7.22f),
                                                               pixVal(12.02f),
                                                               0,
                                                               pixVal(12.02f))},
            {"share.dialog.wechat.content.instructions.text", "25224\u300cSc\u00e5n th\u00eb QR c\u00f6d\u00e8 w\u00eeth th\u00e9 W\u00eaCh\u00e0t \u00e1pp t\u00f8 sh\u00e2r\u00eb th\u00efs b\u00f2\u00f3k w\u00ecth y\u00f4\u00fbr fr\u00ed\u00e8nds.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"share.dialog.wechat.content.instructions.font", FontCache.getInstance().getFont("62259\u300cd\u00ee\u00e3l\u00f5g\u300d",
                                                                                  Font.PLAIN, 8)},
            {"share.dialog.wechat.content.loading.text", "32774\u300cL\u00f6\u00e4d\u00efng th\u00e9 QR c\u00f8d\u00ea f\u00f2r W\u00ebCh\u00e5t...\u2014\u2014\u2014\u2014\u300d"},
            {"share.dialog.wechat.content.loading.font", FontCache.getInstance().getFont("17126\u300cd\u00ec\u00e0l\u00f3g\u300d",
                                                                            Font.PLAIN, 8)},
            {"share.dialog.wechat.content.qrcode.width", new Integer(pixVal(110.58f))},
            {"share.dialog.wechat.content.qrcode.height", new Integer(pixVal(86.54f))},
            {"share.dialog.wechat.content.qrlabel.border", new Insets(pixVal(28.85f),
                                                                       0,
                                                                       pixVal(28.85f),
                                                                       0)},
            {"share.dialog.wechat.maxRows", new Integer(3)},
            // Email Recipients
            {"email.recipients.dialog.add.icon.dimension", new Dimension(pixVal(9.62f),
                                                                          pixVal(9.62f))},
            {"email.recipients.dialog.add.icon.insets", new Insets(pixVal(3.86f),
                                                                    pixVal(1.93f),
                                                                    pixVal(1.93f),
                                                                    pixVal(1.93f))},
            {"email.recipients.dialog.add.icon.rect", new Rectangle(0,
                                                                     pixVal(1.93f),
                                                                     pixVal(13.47f),
                                                                     pixVal(13.47f))},
            {"email.recipients.dialog.add.icon.enabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon.png"},
            {"email.recipients.dialog.add.icon.disabled", "/com/amazon/ebook/reader/assets/bookmarkCellAddIcon_disabled.png"},
            {"email.recipients.dialog.add.icon.xor", "/com/amazon/ebook/reader/assets/bookmarkCellAddIconXOR.png"},
            {"email.recipients.dialog.globalpadding", new Integer(pixVal(11.06f))},
            {"email.recipients.dialog.border.thickness", new Integer(pixVal(1.21f))},
            {"email.recipients.dialog.y.portrait", new Integer(pixVal(11.06f))},
            {"email.recipients.dialog.y.landscape", new Integer(pixVal(21.64f))},
            {"email.recipients.dialog.width", new Integer(pixVal(235.58f))},
            {"email.recipients.dialog.height.portrait", new Integer(pixVal(201.93f))},
            {"email.recipients.dialog.height.landscape", new Integer(pixVal(90.39f))},
            {"email.recipients.dialog.button.save.name", "51696\u300cS\u00c0V\u00cb\u300d"},
            {"email.recipients.dialog.button.cancel.name", "49012\u300cC\u00c1NC\u00c8L\u300d"},
            {"email.recipients.dialog.button.close.name", "44232\u300cCL\u00d4S\u00c9\u300d"},
            {"email.recipients.dialog.add.recipient", "20571\u300c\u00c2dd R\u00e8c\u00edp\u00ee\u00e9nt\u300d"},
            {"email.recipients.dialog.input.container.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(6.74f),
                                                                                                                                  pixVal(12.02f),
                                                                                                                                  pixVal(6.74f),
                                                                                                                                  pixVal(12.02f)),
                                                                                                   BorderFactory.createMatteBorder(0,
                                                                                                                                   0,
                                                                                                                                   pixVal(0.97f),
                                                                                                                                   0,
                                                                                                                                   KindleColor.black))},
            {"email.recipients.dialog.input.panel.text", "22590\u300c\u00cant\u00ear \u00ebm\u00e1\u00efl \u00e2ddr\u00e8ss\u300d"},
            {"email.recipients.dialog.input.panel.text.font", FontCache.getInstance().getFont("39935\u300cd\u00ec\u00e3l\u00f4g\u300d",
                                                                                 Font.PLAIN, 8)},
            {"email.recipients.dialog.input.panel.color.instruction", KindleColor.GRAY_05},
            {"email.recipients.dialog.input.panel.color.text", KindleColor.BLACK},
            {"email.recipients.dialog.input.panel.border", BorderFactory.createEmptyBorder(0,
                                                                                            0,
                                                                                            pixVal(2.41f),
                                                                                            pixVal(1.93f))},
            {"email.recipients.dialog.input.button.border", BorderFactory.createEmptyBorder(pixVal(0.00f),
                                                                                             pixVal(1.93f),
                                                                                             pixVal(0.00f),
                                                                                             pixVal(13.95f))},

            // Email Address Book

            // Email Address Book dialog constants
            {"email.addressbook.dialog.maxrows.landscape", new Integer(4)},

            {"email.addressbook.dialog.maxrows.portrait", new Integer(9)},

            {"email.addressbook.dialog.maxrows.landscape.withKeyboard", new Integer(1)},

            {"email.addressbook.dialog.maxrows.portrait.withKeyboard", new Integer(4)},

            // No visible border for email address book
            {"email.addressbook.dialog.border", BorderFactory.createEmptyBorder(0,
                                                                                 0,
                                                                                 0,
                                                                                 0)},

            // Email address book list borders
            {"email.addressbook.panel.border.portrait", BorderFactory.createEmptyBorder(0,
                                                                                         pixVal(12.02f),
                                                                                         0,
                                                                                         pixVal(1.93f))},
            {"email.addressbook.panel.border.padding.portrait", BorderFactory.createEmptyBorder(0,
                                                                                                 pixVal(12.02f),
                                                                                                 pixVal(12.02f),
                                                                                                 pixVal(1.93f))},
            {"email.addressbook.panel.border.landscape", BorderFactory.createEmptyBorder(pixVal(6.25f),
                                                                                          pixVal(12.02f),
                                                                                          pixVal(16.35f),
                                                                                          pixVal(1.93f))},
            {"email.addressbook.panel.border.padding.landscape", BorderFactory.createEmptyBorder(pixVal(9.86f),
                                                                                                  pixVal(12.02f),
                                                                                                  0,
                                                                                                  pixVal(1.93f))},

            // Email Address Book button panel border, used for check box, options panel
            {"email.addressbook.button.panel.border", BorderFactory.createEmptyBorder(pixVal(5.29f),
                                                                                       pixVal(2.89f),
                                                                                       pixVal(5.29f),
                                                                                       pixVal(1.93f))},

            // Check box constants
            {"email.addressbook.checkbox.size", new Dimension(pixVal(13.47f),
                                                               pixVal(13.47f))},

            // Padding for text label next to checkbox
            {"email.addressbook.checkbox.padding.rigid", new Dimension(0,
                                                                        pixVal(1.93f))},

            // Text Label
            {"email.addressbook.checkbox.text", "33520\u300cS\u00e9l\u00eact \u00cbm\u00e4\u00edl \u00c3ddr\u00ebss\u300d"},

            // Option button
            {"email.addressbook.options.text", "37335\u300c\u00d5pt\u00ee\u00f5ns\u300d"},
            {"email.addressbook.option.icon.disabled", "/com/amazon/ebook/reader/assets/cab_more_disabled.png"},
            {"email.addressbook.option.icon.size", new Dimension(pixVal(13.47f),
                                                                  pixVal(13.47f))},
            {"email.addressbook.option.icon.gap", new Integer(pixVal(1.93f))},
            {"email.addressbook.option.buttons.edit", "08302\u300c\u00c8d\u00eft\u300d"},
            {"email.addressbook.option.buttons.delete", "18700\u300cD\u00e8l\u00e9t\u00ea\u300d"},
            {"email.addressbook.option.dialog.edit.options", new String[] {"34297\u300cC\u00c4NC\u00c9L\u300d",
                                                                            "03198\u300cS\u00c5V\u00ca\u300d"}},
            {"email.addressbook.option.dialog.edit.title", "53655\u300c\u00cbd\u00ect \u00c8m\u00e5\u00edl \u00c0ddr\u00ebss\u300d"},
            {"email.addressbook.option.dialog.delete.options", new String[] {"40856\u300cC\u00c1NC\u00c9L\u300d",
                                                                              "18374\u300cR\u00caM\u00d6V\u00cb\u300d"}},
            {"email.addressbook.option.dialog.delete.title", "26296\u300cR\u00e8m\u00f6v\u00e9 \u00c8m\u00e0\u00eel \u00c2ddr\u00eass\u300d"},
            {"email.addressbook.option.dialog.delete.message", "21136\u300c\u00c3r\u00eb y\u00f8\u00f9 s\u00far\u00e8 y\u00f2\u00fb w\u00e1nt t\u00f3 r\u00e9m\u00f4v\u00ea {0} fr\u00f5m th\u00eb l\u00efst \u00f6f \u00e8m\u00e2\u00ecl \u00e3ddr\u00e9ss\u00eas?\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            {"email.addressbook.error.dialog.exceedLimit.title", "22742\u300c\u00c9m\u00e4\u00edl \u00c4ddr\u00ebss L\u00eem\u00eft\u300d"},
            {"email.addressbook.error.dialog.exceedLimit.message", "47816\u300cY\u00f8\u00fb h\u00e5v\u00e8 r\u00e9\u00e0ch\u00ead th\u00eb l\u00ecm\u00edt \u00f2f {0,plural,=0 {} one {{0,number,integer} email address} other {{0,number,integer} email addresses}} c\u00e1n b\u00e8 st\u00f3r\u00e9d \u00f4n y\u00f5\u00f9r K\u00eendl\u00ea. \u00cen \u00f6rd\u00ebr t\u00f8 \u00e2dd \u00e3 n\u00e8w \u00e9m\u00e4\u00efl \u00e5ddr\u00eass y\u00f2\u00fa m\u00fbst r\u00ebm\u00f3v\u00e8 \u00f4n\u00e9 \u00e0lr\u00ea\u00e1dy \u00f5n y\u00f6\u00fbr l\u00ecst.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"email.addressbook.error.dialog.exceedLimit.options", new String[] {"19627\u300cCL\u00d8S\u00ca\u300d"}},
            {"email.addressbook.cell.address.font", FontCache.getInstance().getFont("12083\u300cd\u00ed\u00e2l\u00f8g\u300d",
                                                                       Font.PLAIN, 8)},

            // Social network labels, checkboxes and display order in the Share Dialog
            {"share.dialog.social_network.label", "28590\u300cSh\u00e3r\u00eb t\u00f2:\u300d"},
            {"share.dialog.social_network.goodreads.label", "25031\u300c\u00c5ls\u00f3 sh\u00e4r\u00e8 t\u00f4:\u300d"},
            {"share.dialog.social_network.label.font", FontCache.getInstance().getFont("23205\u300cd\u00ee\u00e5l\u00f5g\u300d",
                                                                          Font.PLAIN, 6)},
            {"share.dialog.social_network.label.padding", new Integer(pixVal(1.36f))},
            {"share.dialog.social_network.padding.portrait", new Integer(pixVal(6.80f))},
            {"share.dialog.social_network.padding.landscape", new Integer(pixVal(5.10f))},
            {"share.dialog.reading_progress.pause", ". "},
            {"share.dialog.social_network.label.twitter", "22404\u300cTw\u00eftt\u00e9r\u300d"},
            {"share.dialog.social_network.label.facebook", "50452\u300cF\u00e0c\u00eab\u00f6\u00f8k\u300d"},
            {"share.dialog.social_network.label.facebook_gr", "31648\u300cF\u00e1c\u00ebb\u00f2\u00f3k\u300d"},
            {"share.dialog.social_network.label.weibo", "23346\u300cW\u00e8\u00ecb\u00f4\u300d"},
            {"share.dialog.social_network.label.goodreads", "41250\u300cG\u00f5\u00f6dR\u00e9\u00e2ds\u300d"},
            {"share.dialog.checkbox.dimensions", new Dimension(pixVal(18.64f),
                                                                pixVal(18.64f))},
            {"share.dialog.checkbox.offset.y", new Integer(pixVal(5.76f))},
            {"share.dialog.checkbox.padding.x", new Integer(pixVal(3.39f))},
            {"share.dialog.checkbox.icon.padding.x", new Integer(pixVal(1.36f))},
            {"share.dialog.social_network.display.order", new SocialNetwork.SocialNetworkType[] {SocialNetwork.SocialNetworkType.mNd,
                                                                                                  SocialNetwork.SocialNetworkType.mNe,
                                                                                                  SocialNetwork.SocialNetworkType.mNc,
                                                                                                  SocialNetwork.SocialNetworkType.mNf}},

            // Icon images
            {"share.dialog.asset.facebook.enabled", fb_en != null ? fb_en : new ImageIcon()},
            {"share.dialog.asset.facebook.disabled", fb_dis != null ? fb_dis : new ImageIcon()},

            {"share.dialog.asset.facebook_gr.enabled", fb_en != null ? fb_en : new ImageIcon()},
            {"share.dialog.asset.facebook_gr.disabled", fb_dis != null ? fb_dis : new ImageIcon()},

            {"share.dialog.asset.twitter.enabled", tw_en != null ? tw_en : new ImageIcon()},
            {"share.dialog.asset.twitter.disabled", tw_dis != null ? tw_dis : new ImageIcon()},

            {"share.dialog.asset.weibo.enabled", wb_en != null ? wb_en : new ImageIcon()},
            {"share.dialog.asset.weibo.disabled", wb_dis != null ? wb_dis : new ImageIcon()},

            {"share.dialog.asset.goodreads", gr_whole_bar != null ? gr_whole_bar : new ImageIcon()},

            // default profile images
            {"share.dialog.asset.default_profile", default_img_profile != null ? default_img_profile : new ImageIcon()},
            {"share.dialog.asset.goodreads.default_profile", default_img_profile_gr != null ? default_img_profile_gr : new ImageIcon()},

            {"share.dialog.asset.profile.dimensions", new Dimension(pixVal(20.34f),
                                                                     pixVal(20.34f))},

            {"share.dialog.asset.network.dimensions", new Dimension(pixVal(10.85f),
                                                                     pixVal(10.85f))},

            // "Connected" pillow message, its timeout (msec) and delay
            {"share.pillow.message.connected", "07236\u300cC\u00f8nn\u00eact\u00ebd\u300d"},
            {"share.pillow.message.connected.timeout", new Integer(3000)},
            {"share.pillow.message.connected.delay", new Integer(0)},

            // "Messeage is being shared" text
            {"share.pillow.message.share.success", "34957\u300cM\u00e8ss\u00e3g\u00e9 \u00eds b\u00ea\u00eeng sh\u00e4r\u00ebd.\u2014\u2014\u300d"},

            // "Email is being sent" text
            {"share.pillow.email.share.success", "61678\u300c\u00cbm\u00e5\u00efl \u00ecs b\u00e8\u00edng s\u00e9nt.\u300d"},

            // "Error" text
            {"share.error.dialog.title", "54950\u300c\u00c8rr\u00f2r\u300d"},

            // Default error message
            {"share.error.dialog.message", "41223\u300cTh\u00ear\u00eb w\u00e0s \u00e1 pr\u00f3bl\u00e8m s\u00e9nd\u00eeng y\u00f4\u00f9r m\u00eass\u00e2g\u00eb. Pl\u00e8\u00e3s\u00e9 try \u00e4g\u00e5\u00efn l\u00e0t\u00ear.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Error message for service error
            {"share.error.dialog.generic.message", "20712\u300cTh\u00ebr\u00e8 w\u00e1s \u00e2 pr\u00f5bl\u00e9m. Pl\u00ea\u00e3s\u00eb try \u00e4g\u00e5\u00ecn l\u00e0t\u00e8r.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Error message for service error to indicate failure due to email address is
            // not verified.
            {"share.error.dialog.message.forbidden", "21704\u300cW\u00e9'r\u00ea s\u00f6rry. W\u00eb \u00e8nc\u00f8\u00fant\u00e9r\u00ead \u00e1 pr\u00f2bl\u00ebm wh\u00e8n try\u00edng t\u00f3 sh\u00e2r\u00e9 fr\u00f4m th\u00ees b\u00f5\u00f6k. Pl\u00ea\u00e3s\u00eb m\u00e4k\u00e8 s\u00fbr\u00e9 y\u00f8\u00fb h\u00e5v\u00ea \u00e0 v\u00e1l\u00efd \u00ebm\u00e2\u00ecl \u00e3ddr\u00e8ss \u00e4ss\u00f2c\u00ed\u00e5t\u00e9d w\u00eeth y\u00f3\u00f9r \u00c0m\u00e0z\u00f4n \u00e1cc\u00f5\u00fant.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Title for error dialog to indicate failure due to email address is not
            // verified.
            {"share.error.dialog.title.forbidden", "22067\u300c\u00c9rr\u00f6r\u300d"},

            // Error message for failure to share single sentence
            {"share.error.dialog.limit.individual.title", "48617\u300c\u00dbn\u00e2bl\u00ea t\u00f8 sh\u00e3r\u00eb\u300d"},
            {"share.error.dialog.limit.individual.message", "44190\u300cTh\u00e8 q\u00fb\u00f2t\u00e9 y\u00f3\u00fb'v\u00ea s\u00ebl\u00e8ct\u00e9d \u00efs t\u00f4\u00f5 l\u00f6ng t\u00f8 sh\u00e4r\u00ea. Pl\u00eb\u00e5s\u00e8 s\u00e9l\u00eact \u00e0 sh\u00f2rt\u00ebr q\u00f9\u00f3t\u00e8 \u00e1nd try \u00e2g\u00e3\u00ecn.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Error message for failure to share user since he has reached maximum number
            // of quotes/notes sharing on a single book
            {"share.error.dialog.limit.total.title", "12612\u300c\u00d9n\u00e4bl\u00e9 t\u00f4 sh\u00e5r\u00ea\u300d"},
            {"share.error.dialog.limit.total.message", "07372\u300cY\u00f5\u00fa\u2019v\u00eb r\u00e8\u00e0ch\u00e9d th\u00ea q\u00fb\u00f6t\u00eb sh\u00e1r\u00edng l\u00eem\u00eft f\u00f8r th\u00ecs b\u00f2\u00f3k. Y\u00f4\u00fb c\u00e2n st\u00edll r\u00e8c\u00f5mm\u00e9nd th\u00ea b\u00f6\u00f8k t\u00f2 \u00f3th\u00ebrs. Th\u00e3nks f\u00f4r sh\u00e4r\u00eeng.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},

            // Text description for progress bar
            {"share.progress.dialog.book.shelved.text", "37451\u300cB\u00f5\u00f6k w\u00efll b\u00e8 sh\u00e9lv\u00ead \u00e5s \"C\u00f9rr\u00ebntly R\u00e8\u00e0d\u00ecng\"\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"share.progress.dialog.percentage.done.msg", new MessageFormat("15010\u300c{0,number,percent} d\u00f8n\u00e9\u300d")},
            {"share.progress.dialog.information.text.messageformat", new MessageFormat("{0} - {1}")},
            {"share.progress.dialog.social_network.text.messageformat", new MessageFormat("{0} {1}")},
            {"share.progress.bar.dimensions", new Dimension(pixVal(70.34f),
                                                             pixVal(8.34f))},
            {"share.progress.bar.font", FontCache.getInstance().getFont("29757\u300cd\u00ed\u00e1l\u00f2g\u300d",
                                                           Font.PLAIN, 8)},

            {"share.progress.dialog.info.font", FontCache.getInstance().getFont("09978\u300cd\u00ee\u00e2l\u00f3g\u300d",
                                                                   Font.PLAIN, 6)},

            {"share.progress.bar.insets", new Insets(pixVal(2.00f),
                                                      pixVal(0.417f),
                                                      pixVal(2.00f),
                                                      pixVal(3.00f))},
        };
    }
}
