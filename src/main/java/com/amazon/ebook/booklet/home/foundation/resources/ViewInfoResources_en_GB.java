/*
 * Supplies the en_GB fonts, colours, layout numbers, menu labels, dialog texts and format patterns
 * for the item-information view, which covers books, documents, audio, periodicals, applications
 * and collections. Callers fetch each value by key from the ListResourceBundle. Strings come back
 * through getString, while fonts, colours, Integers and the prebuilt MessageFormat objects need
 * getObject and a cast. Each font and MessageFormat is created once, when the class initializes
 * and builds CONTENTS, and those same instances are handed to every lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * When ResourceBundle.getBundle loads this class for en_GB, a key missing here is searched for in
 * the parent bundles of the locale chain, and only if none has it does lookup throw
 * MissingResourceException. Several keys share a value, such as vi.y.margin and vi.y.offset at
 * 189, vi.widget.width and vi.widget.default.width at 259, and the three periodical widget widths
 * at 275. Each of these must be edited on its own when the layout changes.
 */
public class ViewInfoResources_en_GB extends ListResourceBundle {
    /**
     * Pattern strings are MessageFormat patterns: "Version {0}" with "1.2" gives "Version 1.2",
     * and "Using {0,number,integer} bytes" with 512 gives "Using 512 bytes". The collection author
     * template uses ChoiceFormat syntax, so 0 yields "0 Items", 1 yields "1 Item" and 7 yields "7
     * Items". The three MessageFormat entries repeat the patterns of the matching .format strings
     * and are built with the JVM default locale, so a wording change must be made in both. Any
     * apostrophe added to a MessageFormat pattern has to be doubled.
     */
    final static Object[][] CONTENTS = {
        /* Generic Resources */
        {"vi.widget.font",      FontProvider.getInstance().getFontWithFlags(279, true, true)},
        {"vi.widget.default.width",         new Integer(259)},
        {"vi.widget.width",         new Integer(259)},
        {"vi.widget.textline.offset",       new Integer(6)},

        /* Various Fonts and Colors */
        {"vi.title.font",       FontProvider.getInstance().getFontWithFlags(279, true, false)},
        {"vi.title.collection.font",       FontProvider.getInstance().getFontWithFlags(791, true, true)},
        {"vi.title.color",      Colors.f},
        {"vi.author.font",      FontProvider.getInstance().getFontWithFlags(275, true, false)},
        {"vi.author.collection.font",      FontProvider.getInstance().getFontWithFlags(787, true, true)},
        {"vi.author.color",     Colors.f},
        {"vi.icon.font",        FontProvider.getInstance().getFont(270)},
        {"vi.audio.font",       FontProvider.getInstance().getFont(275)},

        /* Offsets and Paddings */
        {"vi.cursor.height",                new Integer(5)},    // # of pixels the selection cursor box is wider than the text it surrounds
        {"vi.x.margin",         new Integer(60)},   // the x where the left edge starts
        {"vi.y.margin",         new Integer(189)},  // the y where the top edge starts
        {"vi.x.colbuffer",      new Integer(30)},   // the horizontal spacing between columns
        {"vi.title.offset",     new Integer(54)},   /* the offset from the top edge where the book/document title line starts,
                                                        the other lines of the title will be in the vi.title.spacing parameter */
        {"vi.title.spacing",    new Integer(26)},   // the vertical iteritem spacing between title lines
        {"vi.author.offset",            new Integer(2)},    // This is the offset from the title for this line
        {"vi.author.masthead.offset",   new Integer(130)},
        {"vi.filename.offset",                 new Integer(118)},
        {"vi.masthead.offset",          new Integer(35)},
        {"vi.icon.offset",              new Integer(9)},
        {"vi.audio.offset",             new Integer(446)},
        {"vi.audio.spacing",            new Integer(27)},
        {"vi.narrator.format",          "Narrator: {0}"},
        {"vi.pubdate.format",           "Date: {0}"},
        {"vi.length.format",            "Length: {0}"},
        {"vi.narrator.message.format",          new MessageFormat("Narrator: {0}")},
        {"vi.pubdate.message.format",           new MessageFormat("Date: {0}")},
        {"vi.length.message.format",            new MessageFormat("Length: {0}")},

        {"vi.y.offset",         new Integer(189)},
        {"vi.y.spacing",        new Integer(48)},   // the vertical iteritem spacing between information lines
        {"vi.y.big.spacing",    new Integer(96)},   // the vertical iteritem spacing between major sections of information lines
        {"vi.cover.x.offset",   new Integer(379)},
        {"vi.cover.y.offset",   new Integer(-15)},
        {"vi.cover.x.margin",   new Integer(439)},
        {"vi.cover.y.margin",   new Integer(230)},
        {"vi.cover.max.width",       new Integer(150)},  // if/when someone asks for a larger thumbnail, it will be scaled down to this size
        {"vi.cover.bottom.margin",   new Integer(50)},

        // Used for collection covers. Covers have a background with another smaller cover positioned within it
        {"vi.cover.background.color",                   Colors.f},
        {"vi.cover.buffer",                             new Integer(4)},
        {"vi.cover.background.collection.fill.color",   Colors.l},
        {"vi.cover.background.collection.line.color",   Colors.f},

        {"vi.cover.collection.y.offset",       new Integer(5)},
        {"vi.cover.collection.x.offset",       new Integer(5)},
        {"vi.cover.collection.num.shadows",    new Integer(3)},

        {"vi.unknown.data",     "Unknown"},
        {"vi.goto.lastpage",    "Go to Last Page Read"},
      {"vi.goto.firstarticle",  "Go to First Article"},
        {"vi.goto.beginning",   "Go to Beginning"},
        {"vi.goto.location",    "Go to Location..."},
        {"vi.goto.page",        "Go to Page..."},
        {"vi.goto.index",   "Go to Index"},
        {"vi.goto.frontpage", "Go to Front Page"},
        {"vi.goto.section",  "Go to Sections & Articles"},
        {"vi.bookdesc",         "Book Description"},
        {"vi.searchbook",       "Search This Book"},
        {"vi.searchdoc",        "Search This Document"},
        {"vi.mynotes", "Notes & Marks"},
        {"vi.mybookmarks",      "My Bookmarks"},
        {"vi.remove.device",    "Remove from Device"},
        {"vi.delete.device",    "Delete This Book"},
        {"vi.delete.mp3",       "Delete This File"},
        {"vi.delete.document",  "Delete This Document"},
        {"vi.buy.now",          "Buy This Book Now"},
        {"vi.search.sample",    "Search This Sample"},
        {"vi.delete.sample",    "Delete This Sample"},
        {"vi.search.issue",     "Search This Issue"},
        {"vi.search.blog",      "Search This Blog"},
        {"vi.keep.issue",       "Keep This Issue"},
        {"vi.dont.keep.issue",  "Do Not Keep This Issue"},
        {"vi.delete.issue",     "Delete This Issue"},
        {"vi.delete.blog",      "Delete This Blog"},
        {"vi.resume.playing",   "Resume Playing"},
        {"vi.start.beginning",  "Start from Beginning"},
        {"vi.start.application", "Open"},
        {"vi.description.application", "Description"},
        {"vi.support.application", "Support"},
        {"vi.update.application", "Get Latest Version"},
        {"vi.delete.application", "Delete"},
        {"vi.diskusage.offset", new Integer(446)},
        {"vi.diskusage.format", "Using {0,number,integer} bytes"},
        {"vi.diskusage.font", FontProvider.getInstance().getFont(270)},

        {"vi.activecontent.version.format", "Version {0}"},
            {"vi.activecontent.version.offset", new Integer(25)},
            {"vi.activecontent.version.font", FontProvider.getInstance().getFontWithFlags(19, true, false)},


        {"vi.view.collections.template",        "Assigned Collections ({0})"},
        {"vi.add.collections", "Add to Collection..."},

        {"vi.disabled.color",           Colors.L},
        {"vi.enabled.color",            Colors.f},

        {"vi.delete.dialog.title",      "Delete Item"},
        {"vi.delete.collection.dialog.title", "Delete Collection"},
        {"vi.delete.dialog.text",       "This item will be deleted permanently. Do you wish to continue?"},
        {"vi.delete.dialog.text.collection",       "This collection will be permanently deleted, but the contents will not be affected and will remain on your Kindle. Do you wish to continue?"},
        {"vi.delete.dialog.text.kindleapp",       "This item and its settings will be deleted permanently. Do you wish to continue?"},

        {"vi.collection.author.template",      "0#0 Items|1#1 Item|2#{0,number,integer} Items"},
        {"vi.open.collection", "Open Collection"},
        {"vi.edit.collection", "Add/Remove Items"},
        {"vi.rename.collection", "Rename Collection"},
        {"vi.delete.collection", "Delete Collection"},
        {"vi.goto.lastpage.sound",      "Go to Last Page Red"},

        {"vi.view.sound.template",      "info view"},

        {"vi.item.color.background",          Colors.K},
        {"vi.item.color.foreground",          Colors.f},

        {"vi.newspaper.magazine.widget.width",          new Integer(275)},
        {"vi.magazine.widget.width",                       new Integer(275)},
        {"vi.newspaper.widget.width",          new Integer(275)},

            {"vi.delete.default.title.text",        ""},

        {"vi.default.row.height",               new Integer(0)},
        {"vi.icon.receipt",                    "receipt"},

            {"vi.page.num.of.columns",           new Integer(1)},

          {"vi.periodical.type.max.width",           new Integer(500)},
          {"vi.periodical.type.max.height",           new Integer(55)}
    };
    /**
     * Hands ListResourceBundle the static array itself to build its key map from. Values come back
     * exactly as stored, with no range checks: the cover y offset stays at -15, the default row
     * height stays at 0, and the empty vi.delete.default.title.text yields "" rather than a parent
     * bundle's value.
     */
    public Object[][] getContents() {return CONTENTS;}
}
