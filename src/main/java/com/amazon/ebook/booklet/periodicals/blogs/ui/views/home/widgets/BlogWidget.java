package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.utils.TextDisplay;
import com.amazon.ebook.util.log.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MediaTracker;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.swing.JLabel;

/**
 * Widget for a blog entry, with a label for its updated time.
 * 
 */
public class BlogWidget extends BasicWidget {

    /**
     * The Log object for this class.
     */
    private static final Log LOG = Log.getLogger("BlogWidget");

    /** The name of the resource bundle used by this widget */
    private static final String bundleName = "com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.resources.BlogHomeSpecialWidgetResources";

    /** The ResourceBundle for this widget */
    private static ResourceBundle resources;

    protected JLabel timeLabel;

    protected static final String updatedTimeKey = "updatedTime";

    // Text display of the widget, cleared when the layout is reset.
    protected TextDisplay textDisplay;

    // Blog Article date formatter from Atom string to Java date.
    protected static final DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    static {
        // The zone is set once at class load. Each parsed string carries its own numeric offset in
        // the Z field, for example "2010-03-05T12:00:00+0000" or "...-0800".
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Create the general widget used by the BlogHomeSpecialLayout
     * 
     * @param id the id of the widget
     * @param size the size of the widget
     * @param heightInPages the height of the widget in pages
     * @param widthInPages the width of the widget in pages
     * @param readerSDK the ReaderSDK
     * @param ui the periodicals UI
     * @param tracker a MediaTracker for the widget
     * @param prelayout the prelayouter
     */
    public BlogWidget(int id, Dimension size, int heightInPages,
            int widthInPages, ReaderSDK readerSDK, PeriodicalsUI ui,
            MediaTracker tracker, Prelayouter prelayout) {
        super(id, size, heightInPages, widthInPages, readerSDK, ui,
                tracker, prelayout);
    }

    /**
     * Initialize the widget
     * 
     */
    @Override
    public void initialize() {
        super.initialize();
        // The bundle is loaded into the shared static field here, before the font and color
        // lookups below that read it.
        resources = ResourceBundle.getBundle(bundleName);
        textDisplay = new TextDisplay();
        timeLabel = new JLabel("");
        // The bundle must hold a Font and a Color under these keys, or the casts throw
        // ClassCastException.
        timeLabel.setFont((Font) resources
                .getObject("article.time.font"));
        timeLabel
                .setForeground((Color) resources
                        .getObject("article.time.color.foreground"));
        // Without a UI the label still works, but it forwards no gestures.
        if (periodicalsUI != null) {
            timeLabel.addMouseListener(periodicalsUI
                    .getGestureDispatcher());
        }
    }

    /**
     * Used to set the entry for the widget
     * 
     * @param entry
     */
    @Override
    public void setEntry(TableOfContentsEntry entry) {
        // Children and layout are cleared before the base class takes the new entry, so a reused
        // widget keeps no label or text from its previous entry.
        removeAll();
        clearContent();
        super.setEntry(entry);
    }

    /**
     * Requires initialize to have run, since timeLabel and textDisplay are created there.
     */
    protected void clearContent() {
        // A null preferred size lets the label size itself from its next text.
        timeLabel.setPreferredSize(null);
        textDisplay.setText(null);
    }

    public String getTimeText(TableOfContentsEntry entry) { return formatUpdatedTime(entry); }

    /**
     * Formats the updated time using the data retrieved from its TOC entry.
     * 
     * @param entry updated time entry in the TOC
     * @return the formatted updated Time content ready to be displayed or an
     *         empty string if an error occurred
     */
    public String formatUpdatedTime(TableOfContentsEntry entry) {
        String info = "";
        Date date = parseUpdatedTime(entry);
        if (date != null) {
            // The bundle is loaded again here, so formatting also works when no instance has been
            // initialized yet.
            resources = ResourceBundle.getBundle(bundleName);
            MessageFormat mf = (MessageFormat) resources
                    .getObject("article.updated.date.time.format");
            // The date is argument {0} of the bundle's MessageFormat pattern.
            Object[] args = { date };
            info = mf.format(args);
        }
        return info;
    }

    /**
     * Parses a publication date from a given TOC entry.
     * 
     * @param entry the TOC entry to extract the publication date from
     * @return the date built from the date string or null if the date
     *         couldn't be extracted or if the extracted string couldn't be
     *         parsed into a Date correctly
     */
    public static Date parseUpdatedTime(TableOfContentsEntry entry) {
        String dateStr = null;
        // Only the first metadata value is used. An empty array leaves dateStr null, and the
        // method then returns null.
        String[] dateStrings = entry.getMetadata(updatedTimeKey);
        if (dateStrings.length > 0)
            dateStr = dateStrings[0];
        Date date = null;
        if (dateStr != null) {
            try {
                // A parse failure is logged and yields null, which formatUpdatedTime turns into an
                // empty string.
                date = dateFormat.parse(dateStr);
            } catch (ParseException e) {
                LOG.error("Error when parsing publication date", e); 
            }
        }
        return date;
    }
}
