package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Czech variant of the view-info bundle. ResourceBundle.getBundle picks it for the cs_CZ locale,
 * and any key not listed here is looked up in the parent bundle for the broader locale, if one
 * exists. Callers cast each value to the type in the table below: Font, Color, Integer, String or
 * MessageFormat. Storing a value under the wrong type fails only at the caller's cast, not when
 * this class loads. Some keys here, such as vi.cover.max.width, vi.cover.bottom.margin and the
 * three *.message.format entries, are not in the table, so the array is the real list of keys.
 * Layout numbers are pixel values for this locale. Changing them moves widgets on screen without
 * any check here. For example, vi.audio.offset and vi.diskusage.offset both hold 446, so those two
 * lines are placed at the same distance.
 */
public class ViewInfoResources_cs_CZ extends ListResourceBundle 
{
    /**
     * ListResourceBundle calls this once and copies the pairs into its own lookup map on first
     * access. A key listed twice keeps the later value. A null key or value makes that first
     * lookup throw.
     */
    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * KEY                                      C TYPE  DESCRIPTION
     * ---                                      ------  -----------
     * vi.widget.font                           Font    Font used for the primary information in each list item widget (title, channel name).
     * vi.widget.textline.offset                int     The number of pixels to move before placing down a textline.
     * vi.widget.width                          int     WIDTH of the list item widget
     * vi.widget.default.width                  int     WIDTH of the list item widget
     * vi.title.font                            Font    Font used in the Title widget
     * vi.title.collection.font                 Font    Font used in the Collection Title widget
     * vi.title.color                           Color   Color of title font   
     * vi.title.offset                          int     Distance to the right of the widget's vertical position.
     * vi.title.spacing                         int     Vertical distance in pixels between lines of the title.
     * vi.author.font                           Font    Font used in the author information widget
     * vi.author.collection.font                Font    Font used in the Collection Author information widget
     * vi.author.color                          Color   Color of author
     * vi.cursor.height			                int     How high above first item should the cursor be displayed
     * vi.x.margin                              int     The horizontal pixel count at which widgets of less importance are broken into two columns.
     * vi.y.margin                              int     The vertical pixel count at which widgets are changed to occupy the entire width.
     * vi.x.colbuffer                           int     The horizontal distance between two columns of fields on the page.
     * vi.author.offset                         int     How many pixels offset from the Y position is the Author widget(s) placed.
     * vi.author.masthead.offset                int     How many pixels offset from the Y position is the Author widget(s) placed when bumped up by the icon widget
     * vi.filename.offset                       int     How many pixels offset from the Y position is the filename widget(s) placed.
     * vi.masthead.offset                       int     How many pixels offset from above the Y position is where the topmost information is placed.
     * vi.icon.font                             Font    Font used in the icon widget
     * vi.icon.offset                           int     How many pixels offset from the Y position is the first icon widget placed.
     * vi.audio.font                            Font    Font used in audio information field
     * vi.audio.offset                          int     How many pixels offset from the bottom of the screen is the line of audio information
     * vi.audio.spacing                         int     How many pixels apart the pieces of audio information are spaced starting from the left.
     * vi.narrator.format                       String  Audio narrator string format
     * vi.pubdate.format                        String  Audio pubdate string format
     * vi.length.format                         String  Audio length string format
     * vi.y.offset                              int     Below the icon, where the first extra field widget is placed.
     * vi.y.spacing                             int     How much distance is inserted between the end of the large fields and the smaller fields.
     * vi.y.big.spacing                         int     How much distance is inserted between broken fields.
     * vi.cover.x.offset					    int		Horizontal pixels from left side to cover
     * vi.cover.y.offset	                    int		Vertical pixels from bottom to cover
     * vi.cover.x.margin				        int		The maximum width (in pixels) for the image of widget columns.
     * vi.cover.y.margin				        int		The maximum height (in pixels) for the image of multi-column widget layouts.
     * vi.cover.background.color		        Color	Background color for an empty cover art cell.
     * vi.cover.background.collection.fill.color Color Background fill color of a collection
     * vi.cover.background.collection.line.color Color Background color of a collection
     * vi.cover.collection.y.offset             int     distance to move up or down in collection cover for drawing
     * vi.cover.collection.x.offset             int     distance to move left or right in collection cover for drawing
     * vi.cover.collection.num.shadows          int     number of shadows for collection cover
     * vi.cover.buffer                          int     buffer size around cover image, color is vi.cover.background.color.
     * vi.icon.receipt                          String  Text shown for a receipt icon
     * vi.unknown.data                          String	   Text for data which is unknown
     * vi.goto.lastpage                         String	   "Jump to last position"
     * vi.goto.firstarticle                     String	   "Jump to first article"
     * vi.goto.beginning                        String	   "Jump to beginning"
     * vi.goto.location                         String	   "Jump to location"
     * vi.goto.page                             String	   "Jump to page"
     * vi.goto.index                            String	   "Return to index"
     * vi.goto.frontpage                        String	   "Jump to front page"
     * vi.goto.section                          String	   "Return to article index"
     * vi.bookdesc                              String	   "Book Description"
     * vi.searchbook                            String	   "Search this book"
     * vi.searchdoc                             String	   "Search this document"
     * vi.mynotes                               String 	   "Your Notes & Marks"
     * vi.mybookmarks                           String	   "Your Bookmarks"
     * vi.remove.device                         String	   "Remove From Device"
     * vi.delete.device                         String	   "Delete This Book"
     * vi.delete.mp3                            String    "Delete This File" 
     * vi.delete.document                       String    "Delete This Document" 
     * vi.buy.now                               String	   "Buy Now"
     * vi.keep.issue                            String    "Keep This Issue"
     * vi.dont.keep.issue                       String    "Don't Keep This Issue"
     * vi.delete.issue                          String    "Delete This Issue"
     * vi.delete.blog                           String    "Delete This Blog"
     * vi.delete.sample                         String    "Delete This Sample"
     * vi.search.blog                           String    "Search This Blog"
     * vi.search.sample                         String    "Search This Sample"
     * vi.search.issue                          String    "Search This Issue"
     * vi.resume.playing                        String    "Resume Playing"
     * vi.start.beginning                       String    "Start From Beginning"
     * vi.start.application                     String    "Open"
     * vi.description.application               String    "Description"
     * vi.support.application                   String    "Support"
     * vi.update.application                    String    "Get Latest Version"
     * vi.delete.application                    String    "Delete"
     * vi.diskusage.offset                      int       Pixels from top of the screen to the disk usage information string
     * vi.diskusage.format                      String    Format string for displaying usage information (numeric)
     * vi.diskusage.font                        Font      Font used for disk usage information
     * vi.activecontent.version.format          String    Format string for displaying version information (numeric), if available
     * vi.activecontent.version.offset          int       Pixels above disk usage information string for version information
     * vi.activecontent.version.font             Font     Font used for version information
     * vi.view.collections.template             String    formatting string that prints the number of collections
     * vi.add.collections                       String    text for option in home menu to add collection
     * vi.disabled.color                        Color     color for disabled items
     * vi.enabled.color                         Color     color for enabled items
     * vi.delete.dialog.title                   String    title for delete dialog
     * vi.delete.collection.dialog.title        String    title for delete collection dialog
     * vi.delete.dialog.text                    String    content for delete dialog
     * vi.delete.dialog.text.collection         String    content for delete collection dialog
     * vi.delete.dialog.text.kindleapp          String    content for delete kindle app dialog
     * vi.collection.author.template             String    formatting string that prints the number of items in the collection
     * vi.open.collection                       String    text for option in collection menu for opening a collection
     * vi.edit.collection                       String    text for option in a collection menu for editing a collection content
     * vi.rename.collection                     String    text for option in a collection menu for renaming a collection
     * vi.delete.collection                     String    text for option in a collection menu for deleting a collection
     * vi.goto.lastpage.sound                 String  audio title string for jump to last page
     * vi.view.sound.template                 String  audio title string for information view
     * vi.item.color.background               Color   Color of remove triangle and list item row background
     * vi.item.color.foreground               Color   Color of item row foreground
     * vi.newspaper.magazine.widget.width     int     width to use for newspaper and magazine widgets
     * vi.magazine.widget.width               int     width to use for magazine widgets
     * vi.newspaper.widget.width              int     width to use for newspaper widgets
     * vi.delete.default.title.text           String  default text to set delete title widget
     * vi.default.row.height                  int     height of default list row
     * vi.page.num.of.columns                 int     # of columns the list item should split up into
     * vi.periodical.type.max.width           int     maximum width of periodical type icon
     * vi.periodical.type.max.height          int     maximum height of periodical type icon
     */
    static final Object[][] CONTENTS =
    {
        /* LOCALIZABLE */
        { "vi.widget.font",                       FontProvider.getInstance().getFontWithFlags(279, true, true) },
        { "vi.widget.textline.offset",             new Integer(6) },
        { "vi.widget.default.width",               new Integer(259) },
        { "vi.widget.width",                       new Integer(259) },
        { "vi.title.font",                         FontProvider.getInstance().getFontWithFlags(279, true, false) },
        { "vi.title.collection.font",             FontProvider.getInstance().getFontWithFlags(791, true, true) }, 
        { "vi.title.color",                        Colors.f },
        { "vi.author.font",                        FontProvider.getInstance().getFontWithFlags(275, true, false) },
        { "vi.author.collection.font",            FontProvider.getInstance().getFontWithFlags(787, true, true) },
        { "vi.author.color",                       Colors.f },
        { "vi.icon.font",                          FontProvider.getInstance().getFont(270) },
        { "vi.audio.font",                         FontProvider.getInstance().getFont(275) },
        { "vi.cursor.height",                      new Integer(5) },
        { "vi.x.margin",                           new Integer(60) },
        { "vi.y.margin",                           new Integer(189) },
        { "vi.x.colbuffer",                        new Integer(30) },
        { "vi.title.offset",                       new Integer(54) },
        { "vi.title.spacing",                      new Integer(26) },
        { "vi.author.offset",                      new Integer(2) },
        { "vi.author.masthead.offset",             new Integer(130) },
        { "vi.filename.offset",                    new Integer(118) },
        { "vi.masthead.offset",                    new Integer(35) },
        { "vi.icon.offset",                        new Integer(9) },
        { "vi.audio.offset",                       new Integer(446) },
        { "vi.audio.spacing",                      new Integer(27) },
        { "vi.narrator.format",                    "Vyprav\u011b\u010d: {0}" },
        { "vi.pubdate.format",                     "Datum: {0}" },
        { "vi.length.format",                      "D\u00E9lka: {0}" },
        { "vi.narrator.message.format",            new MessageFormat("Vyprav\u011b\u010d: {0}") },
        { "vi.pubdate.message.format",             new MessageFormat("Datum: {0}") },
        { "vi.length.message.format",              new MessageFormat("D\u00E9lka: {0}") },
        { "vi.y.offset",                           new Integer(189) },
        { "vi.y.spacing",                          new Integer(48) },
        { "vi.y.big.spacing",                      new Integer(96) },
        { "vi.cover.x.offset",                     new Integer(379) },
        { "vi.cover.y.offset",                     new Integer(-15) },
        { "vi.cover.x.margin",                     new Integer(439) },
        { "vi.cover.y.margin",                     new Integer(230) },
        { "vi.cover.max.width",                    new Integer(150) },
        { "vi.cover.bottom.margin",                new Integer(50) },
        { "vi.cover.background.color",             Colors.f },
        { "vi.cover.buffer",                       new Integer(4) },
        { "vi.cover.background.collection.fill.color", Colors.l },
        { "vi.cover.background.collection.line.color", Colors.f },
        { "vi.cover.collection.y.offset",          new Integer(5) },
        { "vi.cover.collection.x.offset",          new Integer(5) },
        { "vi.cover.collection.num.shadows",      new Integer(3) },
        { "vi.unknown.data",                       "Nezn\u00E1m\u00E9" },
        { "vi.goto.lastpage",                      "P\u0159ej\u00EDt na ned\u00E1vnou pozici" },
        { "vi.goto.firstarticle",                  "P\u0159ej\u00EDt na prvn\u00ED \u010Dl\u00E1nek" },
        { "vi.goto.beginning",                     "P\u0159ej\u00EDt na za\u010D\u00E1tek" },
        { "vi.goto.location",                      "P\u0159ej\u00EDt na pozici..." },
        { "vi.goto.page",                          "P\u0159ej\u00EDt na stranu..." },
        { "vi.goto.index",                         "P\u0159ej\u00EDt na obsah" },
        { "vi.goto.frontpage",                     "P\u0159ej\u00EDt na tituln\u00ED stranu" },
        { "vi.goto.section",                       "P\u0159ej\u00EDt na seznam sekc\u00ED a \u010Dl\u00E1nk\u016F" },
        { "vi.bookdesc",                           "Popis knihy" },
        { "vi.searchbook",                         "Prohledat tuto knihu" },
        { "vi.searchdoc",                          "Prohledat tento dokument" },
        { "vi.mynotes",                            "Pozn\u00E1mky a zna\u010Dky" },
        { "vi.mybookmarks",                        "M\u00E9 z\u00E1lo\u017Eky" },
        { "vi.remove.device",                      "Odstranit ze za\u0159\u00EDzen\u00ED" },
        { "vi.delete.device",                      "Smazat tuto knihu" },
        { "vi.delete.mp3",                         "Smazat tento soubor" },
        { "vi.delete.document",                    "Smazat tento dokument" },
        { "vi.buy.now",                            "Koupit tuto knihu" },
        { "vi.search.sample",                      "Prohledat tuto uk\u00E1zku" },
        { "vi.delete.sample",                      "Smazat tuto uk\u00E1zku" },
        { "vi.search.issue",                       "Prohledat toto vyd\u00E1n\u00ED" },
        { "vi.search.blog",                        "Prohledat tento blog" },
        { "vi.keep.issue",                         "Uchov\u00E1vat toto vyd\u00E1n\u00ED" },
        { "vi.dont.keep.issue",                    "Neuchov\u00E1vat toto vyd\u00E1n\u00ED" },
        { "vi.delete.issue",                       "Smazat toto vyd\u00E1n\u00ED" },
        { "vi.delete.blog",                        "Smazat tento blog" },
        { "vi.resume.playing",                     "Pokra\u010Dovat v p\u0159ehr\u00E1v\u00E1n\u00ED" },
        { "vi.start.beginning",                    "Za\u010D\u00EDt od za\u010D\u00E1tku" },
        { "vi.start.application",                  "Otev\u0159\u00EDt" },
        { "vi.description.application",            "Popis" },
        { "vi.support.application",                "Podpora" },
        { "vi.update.application",                 "Z\u00EDskat posledn\u00ED verzi" },
        { "vi.delete.application",                 "Smazat" },
        { "vi.diskusage.offset",                   new Integer(446) },
        { "vi.diskusage.format",                   "Pou\u017Eito {0,number,integer} bajt\u016F" },
        { "vi.diskusage.font",                     FontProvider.getInstance().getFont(270) },
        { "vi.activecontent.version.format",       "Verze {0}" },
        { "vi.activecontent.version.offset",       new Integer(25) },
        { "vi.activecontent.version.font",         FontProvider.getInstance().getFontWithFlags(19, true, false) },
        { "vi.view.collections.template",         "P\u0159i\u0159azen\u00E9 kolekce ({0})" },
        { "vi.add.collections",                   "P\u0159idat do kolekce..." },
        { "vi.disabled.color",                    Colors.L },
        { "vi.enabled.color",                      Colors.f },
        { "vi.delete.dialog.title",                "Smazat polo\u017Eku" },
        { "vi.delete.collection.dialog.title",     "Smazat kolekci" },
        { "vi.delete.dialog.text",                 "Tato polo\u017Eka bude trvale smaz\u00E1na. P\u0159ejete si pokra\u010Dovat?" },
        { "vi.delete.dialog.text.collection",   "Tato kolekce bude smaz\u00E1na, jej\u00ED obsah nebude dot\u010Den a z\u016Fstane ve Va\u0161em Kindle. P\u0159ejete si pokra\u010Dovat?" },                                 
        { "vi.delete.dialog.text.kindleapp",     "Tato polo\u017Eka bude trvale smaz\u00E1na v\u010Detn\u011B souvisej\u00EDc\u00EDho nastaven\u00ED. P\u0159ejete si pokra\u010Dovat?" },
        { "vi.collection.author.template",        "0#0 polo\u017Eek|1#1 polo\u017Eka|2#{0,number,integer} polo\u017Eky" },
        { "vi.open.collection",                   "Otev\u0159\u00EDt kolekci" },
        { "vi.edit.collection",                   "P\u0159idat/odstranit polo\u017Eky" },
        { "vi.rename.collection",                 "P\u0159ejmenovat kolekci" },
        { "vi.delete.collection",                 "Smazat kolekci" },
        { "vi.goto.lastpage.sound",               "Go to Last Page Red" }, 
        { "vi.view.sound.template",               "informa\u010Dn\u00ED pohled" },
        { "vi.item.color.background",              Colors.K },
        { "vi.item.color.foreground",              Colors.f },
        { "vi.newspaper.magazine.widget.width",    new Integer(275) },
        { "vi.magazine.widget.width",              new Integer(275) },
        { "vi.newspaper.widget.width",             new Integer(275) },
        { "vi.delete.default.title.text",          "" },
        { "vi.default.row.height",                 new Integer(0) },
        { "vi.icon.receipt",                       "potvrzen\u00ED" },
        { "vi.page.num.of.columns",                new Integer(1) },
        { "vi.periodical.type.max.width",          new Integer(500) },
        { "vi.periodical.type.max.height",         new Integer(55) },
    };
}
