/*
 * Builds every value for this bundle once, inside the constructor, and stores it in four key/value
 * tables inherited from KindleResourceBundle. CONTENTS_DEFAULT mixes finished objects of several
 * types: strings, Integers, Dimensions, Rectangles, Insets, Fonts from the FontCache singleton,
 * Swing borders and two icons loaded at once through createImageIcon. The three per-screen tables
 * hold only String resource paths under the small, normal and large folders. Callers must cast
 * each value to the type stored under its key. Changing an entry's type, for example turning a
 * Dimension into an Integer, therefore breaks every reader of that key.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * An en_GB resource bundle for the StartActions/EndActions screens. It only fills tables inherited
 * from KindleResourceBundle, so it holds no lookup logic of its own. Any key that reads a value
 * here must find it in CONTENTS_DEFAULT or in the table for the current screen, or the lookup
 * falls to whatever the parent bundle does. The text is British English, as in "customised" and
 * "e-mails". Any wording change should keep the {0} and {1} placeholders in the same places,
 * because callers fill them positionally through MessageFormat-style patterns such as "Buy for
 * {0}" and "{0} by {1}".
 */
public class EndActionsResources_en_GB extends KindleResourceBundle
{
    /**
     * Each new instance calls pixVal, FontCache.getInstance and BorderFactory again, so the layout
     * sizes come from whatever pixVal returns when the bundle is built. Every derived entry is
     * computed on its own. For example, widgets.inset.less.difference is pixVal(2.4f), not
     * pixVal(6.8f) minus pixVal(4.4f), so changing either inset means updating that entry by hand.
     * The autoshelving tutorial and jit.subtle.padding.inset entries store pixVal results without
     * the explicit new Integer wrapper used elsewhere. The delay values of 750 and the plain 1 and
     * 2 counts are left unscaled.
     */
    public EndActionsResources_en_GB()
    {
        // The default table is shared by every screen size. Strings, fonts, borders and sizes
        // scaled with pixVal live here. Only image paths vary by screen, in the tables below.
        // FontCache.getInstance().getFont is called with a point size in the default table, so text size follows
        // the font system, not pixVal. Two entries name an AmazonEmber-Regular face instead of the
        // logical "dialog" font. They depend on that face being present in FontCache. The border
        // thicknesses 2 in jit.subtle.border and 1 in xrayteaser.images.border and
        // widgets.xor.inset are raw pixels and do not scale. The sendfeedback.dialog.text.inset
        // Insets take top, left, bottom, right, so 4/2/4/2 gives more vertical than horizontal
        // room.
        CONTENTS_DEFAULT = new Object[][] {

            // Top-level StartActions configuration

            { "startactions.menuitem.name", "About This Book" },
            { "startactions.dialog.title", "About This Book" },
            { "startactions.header.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            { "startactions.header.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "startactions.header.border.thickness", new Integer(pixVal(1.02f)) },
            { "startactions.header.inset.top", new Integer(pixVal(6.5f)) },
            { "dialogitem.star.size", new Integer( pixVal(5.0f) ) },
            { "dialogitem.star.gap.size", new Integer( pixVal(0.25f) ) },
            { "dialogitem.star.line.thickness", new Integer(pixVal(0.25f)) },
            // SeeAll dialog
            { "startactions.dialog.seeall.images.size", new Dimension( pixVal(24.38f), pixVal(37.06f) ) },
            // Dialog bounds for portrait and landscape mode, respectively
            { "startactions.dialog.bounds.portrait", new Rectangle( pixVal(60f), pixVal(0f), pixVal(183f), pixVal(303f) ) },
            { "startactions.dialog.bounds.landscape", new Rectangle( pixVal(150f), pixVal(0f), pixVal(183f), pixVal(235f) ) },
            { "startactions.dialog.content.padding.vert", new Integer( pixVal(2.0f) ) },

            // Common dialog configuration

            { "dialog.title", "Before You Go..." },
            { "dialog.title.sample", "Enjoyed this Sample?"},
            { "dialog.updatingrating.title", "Updating..." },
            { "dialog.updatingshelf.title", "Updating Your Profile..." },
            { "dialog.updatingshelf.spinner.delay", new Integer(750) },
            { "dialog.updatingshelf.spinner.ring.height", new Integer(pixVal(1.3f)) },
            { "dialog.updatingshelf.spinner.size", new Dimension(pixVal(9.5f),
                                                                 pixVal(9.5f)) },
            { "dialog.updatingshelf.spinner.padding.right", new Integer(pixVal(3.1f)) },
            { "dialog.updatingshelf.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },

            // StartActions common shelf selection dialog configuration

            { "dialog.selectshelf.button.update", "UPDATE" },
            { "dialog.selectshelf.checkmark", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark.png" ) },
            { "dialog.selectshelf.checkmark_xor", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark_xor.png" ) },
            { "dialog.selectshelf.options.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "dialog.selectshelf.options.height", new Integer(pixVal(27.0f)) },
            { "dialog.selectshelf.options.padding.horizontal", new Integer(pixVal(4.8f)) },

            // StartActions common shelf selection error dialogs

            { "dialog.error.goodreads.updateshelf.title", "Error Updating Profile" },
            { "dialog.error.goodreads.updateshelf.message", "An error occurred while updating your Goodreads profile. "
                                                          +"Please try again or visit the Goodreads website or app to make this change." },
            { "dialog.error.goodreads.rating.title", "Rating Error" },
            { "dialog.error.goodreads.rating.message", "An error occurred while posting your rating. Please try again." },

            { "dialog.error.goodreads.unlinked.title", "Error Updating Profile" },
            { "dialog.error.goodreads.unlinked.message", "An error occurred while updating your Goodreads profile. " +
                                                         "Please link to your Goodreads account in Kindle Settings." },

            { "dialog.error.goodreads.warning.title", "Are you sure?" },
            { "dialog.error.goodreads.warning.custom.message", "Moving this book will remove it from its current " +
                                                               "customised shelf. Are you sure you want to remove this?" },
            { "dialog.error.goodreads.warning.custom.positive", "YES" },
            { "dialog.error.goodreads.warning.custom.negative", "CANCEL" },
            { "dialog.error.goodreads.warning.remove.message", "Removing a book deletes all activity for that book " +
                                                               "(likes, comments, ratings, reviews, quotes, etc.) " +
                                                               "from your Goodreads profile." },
            { "dialog.error.goodreads.warning.remove.positive", "REMOVE" },
            { "dialog.error.goodreads.warning.remove.negative", "CANCEL" },

            // Shared strings

            { "general.checkmark", "\u2713" },
            { "general.arrow", "\u25B6" },
            { "general.space.nonbreaking", "\u00A0" },
            { "general.star.filled", "\u2605" },
            { "general.star.empty", "\u2606" },
            { "general.num.reviews.format", "({0})" },
            { "general.arrow.withspace", "\u00A0\u25B6" },

            { "general.divider.height", new Integer(1) },

            { "general.seeinstorelink.text", "See in store" },
            { "general.arrow.padding.left", new Integer(pixVal(1.0f)) },
            
            { "general.detail.item.skinny.threshold", new Integer(pixVal(200.0f)) },

            // Font definitions for fonts used throughout StartActions configuration

            { "font.dialog.plain.five", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5) },
            { "font.dialog.plain.six", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "font.dialog.plain.seven", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "font.dialog.plain.eight", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "font.dialog.bold.seven", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "font.dialog.bold.eight", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "font.dialog.bold.nine", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "font.dialog.bold.ten", FontCache.getInstance().getFont("dialog", Font.BOLD, 10) },
            
            // generic link formatting

            { "rowitem.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "rowitem.link.padding.top", new Integer(pixVal(2.0f)) },
            { "rowitem.link.padding.bottom", new Integer(pixVal(2.0f)) },

            // generic widget insets

            { "widgets.inset", new Integer(pixVal(6.8f)) },
            { "widgets.inset.less", new Integer(pixVal(4.4f)) },
            { "widgets.inset.less.difference", new Integer(pixVal(2.4f)) }, // widgets.inset - widgets.inset.less
            { "widgets.inset.more", new Integer(pixVal(12.0f)) },
            { "widgets.xor.inset", new Insets(1, 1, 1, 1) },

            // GroupLayout configuration

            { "grouplayout.widget.inset", new Integer(pixVal(3.4f)) },
            { "grouplayout.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

            // AuthorBioWidget configuration

            { "authorbio.author.image.size", new Dimension(pixVal(33.76f), pixVal(33.76f)) },
            { "authorbio.author.image.border.thickness", new Integer(pixVal(1.0f)) },
            { "authorbio.author.image.border.radius", new Integer(pixVal(1.5f)) },
            { "authorbio.bio.text.name.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "authorbio.bio.text.bio.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "authorbio.subscription.padding.vert", new Integer(pixVal(4.4f)) },
            { "authorbio.subscription.text.subscribed", "\u2713 You are subscribed to e-mails." },
            { "authorbio.subscription.text.unsubscribed", "You are no longer subscribed to e-mails." },
            { "authorbio.subscription.text.subscribing", "Subscribing..." },
            { "authorbio.subscription.text.unsubscribing", "Processing..." },
            { "authorbio.subscription.text.error", "An error occurred, please try again." },
            { "authorbio.subscription.link.subscribe", "Get e-mails about new releases by this author" },
            { "authorbio.subscription.link.unsubscribe", "Unsubscribe" },
            { "authorbio.subscription.link.resubscribe", "Re-subscribe" },
            { "authorbio.seeauthor.gap.right", new Integer( pixVal(15.0f) ) },
            { "authorbio.speech", "Author biography" },

            // ConfigurationDialog (Book Configuration) configuration

            { "configuration.author.image.size", new Dimension(pixVal(60.9f), pixVal(60.9f)) },
            { "configuration.author.header.inset.top", new Integer( pixVal(3.4f) ) },

            // Book grid configuration

            { "bookgrid.images.size", new Dimension( pixVal(55.0f), pixVal(85.0f) ) },
            { "bookgrid.images.default.text.inset.left", new Integer(pixVal(3.4f)) },
            { "bookgrid.images.default.text.inset.top", new Integer(pixVal(10.72f)) },
            { "bookgrid.images.default.text.inset.bottom", new Integer(pixVal(60.64f)) },

            // Book list configuration

            { "booklist.icon.ltr", "\u25B6" },
            { "booklist.icon.rtl", "\u25C0" },
            { "booklist.icon.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "booklist.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "booklist.header.height", new Integer(pixVal(16.0f)) },
            { "booklist.listitem.height", new Integer(pixVal(36.0f)) },
            { "booklist.listitem.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "booklist.listitem.subtitle.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "booklist.images.size", new Dimension( pixVal(21.48f), pixVal(33.92f) ) },
            
            // ContentIngressWidget configuration

            { "contentingress.button.height", new Integer( pixVal(20f) ) },
            { "contentingress.button.width", new Integer( pixVal(93f) ) },
            { "contentingress.infopanel.height", new Integer( pixVal(10f) ) },
            { "contentingress.panel.strut", new Integer( pixVal(12f) ) },
            { "contentingress.panel.additional.height", new Integer( pixVal(3.3f) ) },
            { "contentingress.warningpanel.height", new Integer( pixVal(12f) ) },
            
            // BuyBookWidget configuration

            { "buybook.button.text.buynow", "Buy Now" },
            { "buybook.button.text.buynow.price", "Buy for {0}" },
            { "buybook.button.text.seeinstore", "See in Store" },

            // ConfigurationDialog (Book Configuration) configuration

            { "description.configuration.title", "Book Description" },

            // DetailDialog (Book Detail) configuration

            { "detail.button.text.description", "Book Description" },
            { "detail.header.speech", "{0} by {1}" },

            // ShareWidget configuration
            
            { "share.button.text", "Share" },
            { "share.button.padding.left", new Integer( pixVal(3.0f) ) },
            { "share.button.icon.gap", new Integer( pixVal(3f) ) },

            // FollowAuthorWidget configuration
            
            { "followauthor.header.height", new Integer( pixVal(16.0f) ) },
            { "followauthor.content.height", new Integer( pixVal(32.0f) ) },
            { "followauthor.button.inset", new Integer( pixVal(9.0f) ) },
            { "followauthor.button.inset.vertical", new Integer( pixVal(4.0f) ) },
            { "followauthor.button.height", new Integer( pixVal(20.0f) ) },
            { "followauthor.button.width", new Integer( pixVal(66.0f) ) },
            { "followauthor.button.icon.gap", new Integer( pixVal(9.0f) ) },
            { "followauthor.row.height", new Integer( pixVal(16.0f) ) },
            { "followauthor.row.padding.vertical", new Integer( pixVal(6.0f) ) },
            { "followauthor.row.padding.left", new Integer( pixVal(7.0f) ) },
            { "followauthor.row.padding.internal", new Integer( pixVal(4.0f) ) },
            { "followauthor.hint.padding", new Integer( pixVal(47.36f) ) },

            { "followauthor.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "followauthor.intro.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

            { "followauthor.intro.text.subscribe", "Get e-mails about new releases from {0}" },
            { "followauthor.intro.text.unsubscribe", "You are subscribed to new release e-mails from {0}" },

            { "followauthor.button.text.processing", "Processing" },
            { "followauthor.intro.text.numlines", new Integer(2) },
            { "followauthor.button.text.follow", "Follow" },
            { "followauthor.button.text.following", "Following" },
            { "followauthor.button.text.subscribe", "Subscribe" },
            { "followauthor.button.text.unsubscribe", "Unsubscribe" },
            
            { "followauthor.hint.default", "Get new release updates, improved recommendations, and more coming soon" },
            
            // GoodreadsTeaserWidget configuration

            { "goodreadsteaser.text.main", "See what your friends are reading and find new books" },

            // MarkAsReadingWidget configuration

            { "markasreading.button.width", new Integer( pixVal(133f) ) },
            { "markasreading.button.text.mark", "Mark as Currently Reading" },
            { "markasreading.button.text.marked", "\u2713 Marked as Currently Reading" },

            // AutoshelvingWidget configuration - common settings

            { "autoshelving.header.top.padding", new Integer( pixVal(7.6f) ) },
            { "autoshelving.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "autoshelving.label.text.width", new Integer(pixVal(98.0f)) },
            { "autoshelving.title", "Goodreads" },
            { "autoshelving.SA.autoshelf.bottom.padding", new Integer(pixVal(5.3f)) },
            { "autoshelving.SA.manualshelf.bottom.padding", new Integer(pixVal(5.3f)) },
            { "autoshelving.EA.autoshelf.top.padding", new Integer(pixVal(3.5f)) },
            { "autoshelving.EA.autoshelf.right.padding", new Integer(pixVal(2.5f)) },
            { "autoshelving.EA.autoshelf.bottom.padding", new Integer(pixVal(11.0f)) },

            // AutoshelvingWidget configuration - labels, spinner and hints

            { "autoshelving.startactions.label.text", "Mark as Currently Reading" },
            { "autoshelving.endactions.label.text", "Mark as Read on Goodreads" },
            { "autoshelving.startactions.manual.label.text", "On my profile as:" },
            { "autoshelving.endactions.manual.label.text", "On my Goodreads profile as:" },

            { "autoshelving.auto.toggle.button.width", new Integer( pixVal(72.5f) ) },
            { "autoshelving.manual.spinner.delay", new Integer(750) },
            { "autoshelving.manual.spinner.ring.height", new Integer(pixVal(1.3f)) },
            { "autoshelving.manual.spinner.size", new Dimension(pixVal(9.5f),
                                                                pixVal(9.5f)) },
            { "autoshelving.manual.spinner.padding.right", new Integer(pixVal(3.1f)) },
            { "autoshelving.manual.button.vertical.padding", new Integer( pixVal(2.9f) ) },
            { "autoshelving.manual.row.bottom.padding", new Integer(pixVal(4.7f)) },

            { "autoshelving.auto.toggle.on.hint", "Toggle button on. Double-tap to toggle." },
            { "autoshelving.auto.toggle.off.hint", "Toggle button off. Double-tap to toggle." },
            
            // AutoshelvingWidget configuration - tutorial UI
            
            { "autoshelving.tutorial.startactions.title", "Auto-update on Goodreads" },
            { "autoshelving.tutorial.startactions.text", "New! Automatically let your friends see the books you start reading. For books you want to keep private, just turn it off." },
            { "autoshelving.tutorial.startactions.text.separation", pixVal( 9f ) },
            { "autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal( 4f ) },
            { "autoshelving.tutorial.startactions.vertical.offset.top", pixVal( 8f ) },
            { "autoshelving.tutorial.startactions.panel.padding.bottom", pixVal( 0f ) },
            { "autoshelving.tutorial.startactions.commandbar.padding.top", pixVal( 5f ) },
            { "autoshelving.tutorial.startactions.width", pixVal( 282f ) },

            { "autoshelving.tutorial.action.positive", "OK" },
            { "autoshelving.tutorial.action.negative", "NOT NOW" },
            
            { "autoshelving.tutorial.endactions.text", "New! Automatically let your friends and followers know you\u02bcve finished." },
            { "autoshelving.tutorial.endactions.inset", pixVal( 4f ) },
            
            // JitSubtleWidget base settings
           
            { "jit.subtle.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "jit.subtle.content.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            
            { "jit.subtle.margin.inset.vertical", new Integer( pixVal(2.5f) ) },
            
            { "jit.subtle.SA.left.padding", new Integer( pixVal(6.8f) ) },
            { "jit.subtle.SA.right.padding", new Integer( pixVal(8.0f) ) },
            { "jit.subtle.EA.vertical.strut", new Integer( pixVal(3.5f) ) },
            { "jit.subtle.EA.left.padding", new Integer( pixVal(6.8f) ) },
            { "jit.subtle.EA.right.padding", new Integer( pixVal(6.0f) )},
            
            { "jit.subtle.padding.inset", pixVal( 3.02f ) },
            
            { "jit.subtle.border", BorderFactory.createMatteBorder( 2, 2, 2, 2, KindleColor.lightGray ) },
            
            { "jit.subtle.header.tip", "Tip: " },
            { "jit.subtle.header.default", "" },
            
            { "jit.subtle.content.default", "Reading is more fun with friends. Keep this on to let your friends and followers see the books you start reading." },
            { "jit.subtle.content.toggle.disabled", "Reading is more fun with friends. Turn this on to let your friends and followers see the books you start reading." },
            { "jit.subtle.content.error", "An error occurred earlier while updating your Goodreads profile for this book. Please try updating it again." },
            { "jit.subtle.content.offline", "It looks like you\u2019re offline. Ratings, reviews and reading activity will update when you are back online." },

            // Shelf type configuration

            { "goodreads.shelf.to-read", "Want to Read" },
            { "goodreads.shelf.currently-reading", "Currently Reading" },
            { "goodreads.shelf.read", "Read" },
            { "goodreads.shelf.none", "Not on Profile" },
            { "goodreads.shelf.remove", "Remove from Profile" },

            // RatingWidget configuration

            { "rating.row.height", new Integer( pixVal(16.0f) ) },
            { "rating.row.padding.vertical", new Integer( pixVal(6.0f) ) },
            { "rating.row.padding.internal", new Integer( pixVal(4.0f) ) },
            { "rating.star.size", new Integer( pixVal(15.0f) ) },
            { "rating.star.gap.size", new Integer( pixVal(3.5f) ) },
            { "rating.stars.inset", new Integer( pixVal(11.0f) ) },
            { "rating.clear.size", new Integer( pixVal(10.0f) ) },
            { "rating.title.none", "Rate this Book" },
            { "rating.title.amazon", "Your Rating on Amazon" },
            { "rating.title.generic", "Your Rating" },
            { "rating.name.default", "Kindle Customer" },
            { "rating.subtext.numlines", new Integer(2) },
            { "rating.subtext.update.both.present", "Update on Amazon (as {0}) and Goodreads" },
            { "rating.subtext.update.both.past", "Updated on Amazon (as {0}) and Goodreads" },
            { "rating.subtext.update.amazon.present", "Update on Amazon (as {0})" },
            { "rating.subtext.update.amazon.past", "Updated on Amazon (as {0})" },
            { "rating.subtext.post.both.present", "Post on Amazon (as {0}) and Goodreads" },
            { "rating.subtext.post.both.past", "Posted on Amazon (as {0}) and Goodreads" },
            { "rating.subtext.post.amazon.present", "Post on Amazon (as {0})" },
            { "rating.subtext.post.amazon.past", "Posted on Amazon (as {0})" },
            { "rating.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "rating.subtext.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "rating.speech", "Rated {0,number,0.#} out of {1,number,integer} stars" },
            { "rating.accessibility.clear", "Clear rating" },

            { "readersettings.title", "Settings" },
            { "aa.menu.moved.info", "Don\u2019t want to see \u201cAbout this Book\u201d? Go to the Aa menu inside your book to turn it off." },

            { "shoveler.images.size", new Dimension( pixVal(30.48f), pixVal(46.32f) ) },
            { "shoveler.images.border.thickness", new Integer(1) },
            { "shoveler.images.border.thickness.selected", new Integer(pixVal(2f)) },
            { "shoveler.images.default.inset.horizontal", new Integer(pixVal(3.6f)) },
            { "shoveler.images.default.inset.vertical", new Integer(pixVal(14.3f)) },
            { "shoveler.images.default.inset.vertical.more", new Integer(pixVal(17.7f)) },
            { "shoveler.images.gap.size", new Integer(pixVal(1.5f)) },
            { "shoveler.images.border.radius", new Integer(0) },
            { "shoveler.seeall.text", "See more" },
            { "shoveler.seeall.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "shoveler.seeall.height", new Integer(pixVal(22.1f)) },
            
            // Send Feedback Dialog formatting and text
            
            { "sendfeedback.title", "Send Us Feedback" },
            
            { "sendfeedback.dialog.padding", new Integer(pixVal(10.2f)) },
            { "sendfeedback.dialog.item.padding.portrait", new Integer(pixVal(10.2f)) },
            { "sendfeedback.dialog.item.padding.landscape", new Integer(pixVal(5.1f)) },
            { "sendfeedback.dialog.title", "Send Us Feedback" },
            { "sendfeedback.dialog.prompt.text", "Do you find this feature useful?" },
            { "sendfeedback.dialog.check.text.yes", "Yes" },
            { "sendfeedback.dialog.check.text.no", "No" },
            { "sendfeedback.dialog.button.cancel.text", "Cancel" },
            { "sendfeedback.dialog.button.submit.text", "Submit" },
            { "sendfeedback.dialog.check.gap", new Integer(pixVal(13.6f)) },
            { "sendfeedback.dialog.text.height.portrait", new Integer(pixVal(43.5f)) },
            { "sendfeedback.dialog.text.height.landscape", new Integer(pixVal(29.0f)) },
            { "sendfeedback.dialog.text.inset", new Insets(pixVal(4.0f), pixVal(2.0f), pixVal(4.0f), pixVal(2.0f)) },
            { "sendfeedback.dialog.text.default", "Please note that we are unable to respond directly to feedback submitted via this form" },
            
            { "sendfeedback.dialog.width.portrait", new Integer(pixVal(232.6f)) },
            { "sendfeedback.dialog.width.landscape", new Integer(pixVal(328.6f)) },
            
            // Time to Read parentheticals
            
            { "timetoread.pages", "{0,plural,=0 {No pages} one {{0,number,integer} page} other {{0,number,integer} pages}}" },
            { "timetoread.speech", "{0} to read {1}" },
            
            { "xrayteaser.images.padding", new Integer(pixVal(8.1f)) },
            { "xrayteaser.images.border", BorderFactory.createEmptyBorder(1, 1, 1, 1) },
            
            { "accessibility.button.selected", "Selected" },
            { "accessibility.button.not_selected", "Not selected" },

            // DetailDialog configuration
            { "detaildialog.description.padding.right", new Integer(pixVal(8.87f)) },
            { "detaildialog.opening.label", "Opening..." },
            { "detaildialog.button.readNow.label", "Read now" },

            // Read for Free button content
            { "detaildialog.button.readNowForFree.label", "Read for Free" },
            { "detaildialog.button.readNowForFree.ku.label", "with Kindle Unlimited" },
            { "detaildialog.button.readNowForFree.prime.label", "with Prime Reading" },
            // Downloading text
            { "detailDialog.downloading.queued", "Queued" },
            { "detailDialog.downloading.percent.messageformat", "{0} - Downloading" },
            { "detailDialog.download.paused.label", "Paused" },
            // Download complete
            { "detailDialog.downloading.complete", "Download complete" },
            // Supplementry message
            { "detailDialog.readNow.supplementry.message", "You own this book." },
            // Warning Message
            { "detailDialog.wifi.disconnected.message", "Internet connection required" },
            { "detailDialog.borrow.warning", "An error occurred. Please try again." },
            // Additional info font.
            { "detailDialog.additionalInfo.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 8) },
            { "detailDialog.warning.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7) }
        }; 

        // Per-screen table for a 600x800 display, with the last number of the name presumably the
        // density. It holds only image resource paths, all under the small folder. The three
        // screen tables must carry the same set of keys. If one is missing a key that the others
        // have, an icon can fail to load on that screen class alone. Paths are kept as Strings
        // here rather than loaded icons, unlike the checkmark entries in CONTENTS_DEFAULT, which
        // call createImageIcon.
        CONTENTS_600x800_167 = new Object[][] {

            // EndActions graphics

            { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif" },
            { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif" },
            { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png" },
            { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png" },
            { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png" },

            // StartActions graphics

            { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png" },
            { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png" },
            { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png" },
            { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png" },
            { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png" },
            { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png" },
            { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png" },
            { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png" },
            { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png" },
            { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png" },
            { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png" },

            { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png" }
            
        };

        // Same key set as the 600x800 table, but every path points to the normal folder for the
        // 758x1024 screen. Keep the entries in step with the other two tables when an image is
        // added or renamed.
        CONTENTS_758x1024_212 = new Object[][] {

            // EndActions graphics

            { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif" },
            { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif" },
            { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png" },
            { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png" },
            { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png" },

            // StartActions graphics

            { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png" },
            { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png" },
            { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png" },
            { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png" },
            { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png" },
            { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png" },
            { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png" },
            { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png" },
            { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png" },
            { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png" },
            { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png" },
            
            { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png" }

        };

        // Same key set again, with paths to the large folder for the 1072x1448 screen. A new image
        // needs a file in each of small, normal and large, and an entry in all three tables.
        CONTENTS_1072x1448_300 = new Object[][] {

            // EndActions graphics

            { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif" },
            { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif" },
            { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png" },
            { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png" },
            { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png" },

            // StartActions graphics

            { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png" },
            { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png" },
            { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png" },
            { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png" },
            { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png" },
            { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png" },
            { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png" },
            { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png" },
            { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png" },
            { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png" },
            { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png" },
            
            { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png" }

        };
    }
}
