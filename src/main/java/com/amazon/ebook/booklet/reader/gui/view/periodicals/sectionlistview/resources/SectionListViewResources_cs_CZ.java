package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The resource bundle that contains all internationalizable strings and types
 * that the periodical section list view uses for rendering the UI.
 *
 */
public class SectionListViewResources_cs_CZ extends ListResourceBundle {
    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        // This is the same shared static array for every bundle instance, so the pixel values and
        // format objects here apply to the whole application.
        return contents;
    }

    /**
     * In the articleInfo and sectionInfo patterns, argument {0} decides whether a range is shown.
     * With 0 only "{1} z {3}" is printed, and with any positive value "{1} - {2} z {3}" is
     * printed. For example, (1, 3, 5, 20) gives "Články 3 - 5 z 20". The two max.nonflashing
     * entries set how many updates of each pane are allowed before the screen has to flash.
     */
    static final Object[][] contents = {

    // Masthead under normal circumstances.
    { "widget.masthead.height", new Integer(75) }, // In pixels.
    { "widget.masthead.image.height", new Integer(55) }, // In pixels.
    { "widget.masthead.image.width", new Integer(500) }, // In pixels.
    { "widget.masthead.font", FontProvider.getInstance().getFontWithFlags(292, true, true) },

    // The static area underneath the list when not scrolling.
    { "widget.footer.margin.top", new Integer(15) }, // In pixels.
    { "widget.footer.height", new Integer(50) }, // In pixels.
    { "widget.margin.table.footer", new Integer(10) }, // In pixels.

    // These table margins separate the other widgets on the screen.
    { "widget.table.margin.top", new Integer(16) }, // In pixels.
    { "widget.table.section.margin.right", new Integer(15) }, // Space between
                                                              // section and
                                                              // arrow
    { "widget.table.article.margin.left", new Integer(0) }, // In pixels.
    { "widget.sectionIndicator.margin.right", new Integer(0) }, // In pixels.

    // Used for article/section information.
    { "widget.articleInfo.font", FontProvider.getInstance().getFontWithFlags(17, true, true) },
    { "widget.sectionInfo.font", FontProvider.getInstance().getFontWithFlags(17, true, true) },
    { "widget.articleInfo.height", new Integer(34) }, // In pixels.
    { "widget.sectionInfo.height", new Integer(34) }, // In pixels.
    { "widget.articleInfo.cursor.clearance", new Integer(1) }, // In pixels.
    { "widget.sectionInfo.cursor.clearance", new Integer(1) }, // In pixels.
    { "view.margin.right", new Integer(40) }, // In pixels.
    { "view.margin.left", new Integer(40) }, // In pixels.
    { "view.systemStatusBar.text", new MessageFormat("Sekce a články  •  {0}") },

    // SystemStatusBar articleInfo.setText Strings.
    /**
     * Localization: for this page's status bar including article/total and
     * section/total count. The first argument chooses between singular and
     * plural.
     */
    { "view.articleInfo.text",
            new MessageFormat("{0,choice,0#Článek|0<Články} {1} {0,choice,0#|0<- {2} }z {3}") },

    { "view.sectionInfo.text", new MessageFormat("{0,choice,0#Sekce|0<Sekce} {1} {0,choice,0#|0<- {2} }z {3}") },

    // Accessibility strings.
    { "view.accessibility.article.itemInfo.format", new MessageFormat("Položka {0} z {1}") },
    { "view.accessibility.article.countInfo.format",
            new MessageFormat("Zobrazuji {0,choice,0#titulek|0<titulky} {1} {0,choice,0#|0<až {2} }z {3}") },
    { "view.accessibility.section.countInfo.format",
            new MessageFormat("Zobrazuji {0,choice,0#sekci|0<sekce} {1} {0,choice,0#|0<až {2} }z {3}") },
    { "view.accessibility.section.titleInfo.format", new MessageFormat("Sekce {0} {1}Položka {2} z {3}") },
    { "view.accessibility.viewOpen", "Zobrazit seznam sekcí a článků" },

    // Section controls.
    { "widget.sectionControl.height", new Integer(30) }, // In pixels.
    { "view.sectionControl.previous.title", "předchozí" },
    { "view.sectionControl.next.title", "další" },
    { "view.sectionControl.accessibility.prev.title", "předchozí sekce" },
    { "view.sectionControl.accessibility.next.title", "další sekce" },

    { "view.articleControl.accessibility.prev.title", "předchozí článek" },
    { "view.articleControl.accessibility.next.title", "další článek" },

    // View background and foreground color
    { "view.color.background", Colors.K }, { "view.color.foreground", Colors.f },

    { "footer.label", "Zobrazit seznam článků" },

    // Limits for updates without flashing the screen.
    { "max.nonflashing.article.pane.updates", new Integer(10) },
    { "max.nonflashing.section.pane.updates", new Integer(10) }
    // end of data
    };
}
