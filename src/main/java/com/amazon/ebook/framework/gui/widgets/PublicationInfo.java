/*
 * Paints a disabled menu entry listing a publication's title, publication and release dates, page
 * count and content type. The constructor reads margins, spacing, line count, width and
 * placeholder text from the widgets resource bundle. Each paintInfo call rebuilds the values from
 * the content item through loadInfo and fills the bundle's pattern with them. It then draws every
 * newline-separated line, truncated to the available width and one lineSpacing below the previous
 * one.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentTypes;
import com.amazon.ebook.framework.kos.util.StringUtil;
import com.ibm.icu.text.MessageFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class PublicationInfo extends MenuItem
{

    private int leftMargin;
    private int bottomMargin;
    private int lineSpacing;
    private int lineCount;
    private int pageCount;
    private int wordCount;
    private int infoWidth;
    private String unknownText;
    private String missingText;
    private String title;
    private String missingLabel;
    private String missingValue;
    private Date releaseDate;
    private Date publicationDate;
    private String dateText;
    private String unusedText;
    private List infoValues;
    private ContentItem publication;

    public PublicationInfo(ContentItem publication)
    {
        super(null, null);
        ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        leftMargin = ((Integer)resourcebundle.getObject("pub.info.left.margin")).intValue();
        bottomMargin = ((Integer)resourcebundle.getObject("pub.info.bottom.margin")).intValue();
        lineSpacing = ((Integer)resourcebundle.getObject("pub.info.line.spacing")).intValue();
        lineCount = ((Integer)resourcebundle.getObject("pub.info.num.lines")).intValue();
        infoWidth = ((Integer)resourcebundle.getObject("pub.info.width")).intValue();
        missingText = resourcebundle.getString("pub.info.missing");
        // Both placeholders start as the same missing text. loadInfo uses missingValue for every
        // absent field except the title, which reads the same bundle key again.
        missingLabel = missingText;
        missingValue = missingText;
        unknownText = resourcebundle.getString("pub.info.unknown");
        this.publication = publication;
        setEnabled(false);
    }

    public Dimension getPreferredSize(Graphics g)
    {
        // Height fits the configured lines plus the bottom margin; for example, 5 lines at 20
        // pixels with a bottom margin of 10 gives 110.
        return new Dimension(infoWidth, bottomMargin + lineCount * lineSpacing);
    }

    protected void paintInfo(Graphics g)
    {
        Rectangle bounds = getBounds();
        ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        g.setFont((Font)resourcebundle.getObject("pub.info.default.font"));
        g.setColor(getTextColor());
        // Values are reloaded on every paint, so changes to the content item appear on the next
        // repaint.
        loadInfo(publication);
        int x = leftMargin + bounds.x;
        // The first baseline sits one lineSpacing below the top edge, because drawString takes the
        // baseline y.
        int y = bounds.y + lineSpacing;
        FontMetrics metrics = g.getFontMetrics();
        // Argument order follows insertion in loadInfo: title, publication date, release date,
        // page count, content type. A missing page count or content type adds the missing text in
        // its place, so later arguments keep their index.
        Object args[] = infoValues.toArray();
        MessageFormat patternFormat = new MessageFormat(resourcebundle.getString("pub.info.pattern"));
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(false);
        patternFormat.setFormatByArgumentIndex(3, format);
        patternFormat.setFormatByArgumentIndex(5, format);
        String value = MessageFormat.format(resourcebundle.getString("pub.info.pattern"), args);
        // Each newline-separated piece is drawn as its own row, and y advances by the value that
        // drawWrappedLine returns.
        StringTokenizer lines = new StringTokenizer(value, "\n");
        for(; lines.hasMoreTokens(); )
            y = drawWrappedLine(g, metrics, lines.nextToken(), x, y, bounds.width - leftMargin);

    }

    private void loadInfo(ContentItem publication)
    {
        // A new list is built on each call, and every branch below adds exactly one entry, five in
        // all.
        infoValues = new ArrayList();
        ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        title = (String)publication.getProperty(ContentKeys.TITLE);
        if(title == null)
            title = resourcebundle.getString("pub.info.missing");
        infoValues.add(title);
        publicationDate = getPublishDate(publication);
        if(publicationDate == null)
            infoValues.add(missingValue);
        else
            infoValues.add(publicationDate);
        // The release date is stored as milliseconds in a Long and wrapped in a Date for
        // formatting.
        Long releaseDateMillis = (Long)publication.getProperty(ContentKeys.RELEASE_DATE);
        if(releaseDateMillis == null)
            infoValues.add(missingValue);
        else
            infoValues.add(new Date(releaseDateMillis.longValue()));
        Object obj = publication.getProperty(ContentKeys.PAGE_COUNT);
        if(obj != null)
        {
            // A value such as "pages:250" parses as 250. A failed parse returns -1 and, like any
            // negative count, falls back to the missing text.
            pageCount = parseLeadingInt(obj.toString());
            if(pageCount >= 0)
                infoValues.add(new Integer(pageCount));
            else
                infoValues.add(missingValue);
        }
        else
            infoValues.add(missingValue);
        obj = publication.getProperty(ContentKeys.CONTENT_TYPE);
        // Only a ContentType instance contributes its display name; any other object, or null,
        // gives the missing text.
        if(obj instanceof ContentTypes.ContentType)
            infoValues.add(((ContentTypes.ContentType)obj).getDisplayName());
        else
            infoValues.add(missingValue);
        obj = publication.getProperty(ContentKeys.WORD_COUNT);
        if(obj != null)
            wordCount = parseLeadingInt(obj.toString());
    }

    /**
     * Parsing starts just after the first colon, or at the start when there is none; only the
     * error index is checked. Returns -1 on failure.
     */
    private int parseLeadingInt(String s)
    {
        int colonPos = s.indexOf(58);
        // For example, "a:b:7" starts parsing at "b" after the first colon, so the parse fails and
        // -1 is returned.
        ParsePosition pp = new ParsePosition(colonPos + 1);
        NumberFormat format = NumberFormat.getIntegerInstance(Locale.US);
        Number result = format.parse(s, pp);
        if(pp.getErrorIndex() < 0)
            return result.intValue();
        else
            return -1;
    }

    /**
     * Only a String property is parsed, through StringUtil.parseDate; any other type, or an absent
     * property, yields null.
     */
    private static Date getPublishDate(ContentItem pub)
    {
        Object date = pub.getProperty(ContentKeys.PUBLISH_DATE);
        if(date != null && (date instanceof String))
        {
            String dateString = (String)date;
            return StringUtil.parseDate(dateString);
        } else
        {
            return null;
        }
    }

    /**
     * Formats the publish date with the bundle's date format. It returns the bundle's missing-date
     * text when there is no date.
     */
    private static String formatDate(ContentItem pub)
    {
        Date date = getPublishDate(pub);
        ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        DateFormat format = (DateFormat)resourcebundle.getObject("pub.info.date.format");
        if(date == null)
            return resourcebundle.getString("pub.info.missing.date");
        else
            return format.format(date);
    }

    /**
     * Works like formatDate but reads the release-date milliseconds and uses the bundle's
     * date-time format.
     */
    private String formatDateTime(ContentItem pub)
    {
        Long date = (Long)pub.getProperty(ContentKeys.RELEASE_DATE);
        ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        DateFormat format = (DateFormat)resourcebundle.getObject("pub.info.datetime.format");
        if(date == null)
            return resourcebundle.getString("pub.info.missing.date");
        else
            return format.format(new Date(date.longValue()));
    }

    /**
     * Draws one line and returns the next baseline y. A line wider than width is cut by
     * StringUtil.truncateToWidth and is never carried onto a further row.
     */
    private int drawWrappedLine(Graphics g, FontMetrics metrics, String s, int x, int y, int width)
    {
        String s1 = s;
        if(metrics.stringWidth(s) > width)
            s1 = StringUtil.truncateToWidth(s, metrics, width);
        g.drawString(s1, x, y);
        return y + lineSpacing;
    }
}
