package com.amazon.ebook.booklet.periodicals.ui;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Displays the progress through the current entry and the title of the next article.
 * 
 */
public class ReadingPaneFooter extends ProgressBar implements MultipleWidgetData
{
    private static final Log LOG = Log.getLogger("ReadingPaneFooter");

    /**
     * Name of resource bundle used to lookup values used by the
     * ReadingPaneFooter UI object.
     */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.ui.resources.ReadingPaneFooterResources";

    /**
     * Resource bundle used to lookup values used by the ReadingPaneFooter
     * UI object.
     */
    private static ResourceBundle resources;

    /**
     * ReaderSDK instance to retrieve state information.
     */
    private ReaderSDK readerSdk = null;

    private TableOfContentsEntry currentEntry = null;
    private String percentText;
    private String nextArticleText;

    public ReadingPaneFooter(ReaderSDK readerSdk)
    {
        this.readerSdk = readerSdk;

        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        setBackground(((Color) resources.getObject("color.background")));
    }

    /**
     * @param graphics The Graphics context to draw the component on.
     */
    @Override
    public void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);

        // Save the current color for restoring later.
        Color savedColor = graphics.getColor();

        // Set the color to the background color of this component.
        graphics.setColor(getBackground());

        // Fill the graphics context with the background color of this
        // component.
        graphics.fillRect(0, 0, getPreferredSize().width, getPreferredSize().height);

        // Restore the original color to the Graphics instance.
        graphics.setColor(savedColor);

        // Draw the footer contents in the graphics context.
        drawFooter(graphics);

    }

    /**
     * @see ProgressBar#getName()
     */
    @Override
    public String getName()
    {
        return "Reading_Pane_Footer";
    }

    public TableOfContentsEntry getCurrentEntry()
    {
        return currentEntry;
    }

    /**
     * Draw the contents of the footer on the graphics context.
     * 
     * @param graphics The Graphics instance to draw the footer on.
     */
    protected void drawFooter(Graphics graphics)
    {
        Viewport viewport = readerSdk.getViewController().getViewport();
        Book book = readerSdk.getBook();

        if ((viewport == null) || (book == null))
        {
            return;
        }

        TableOfContents tableOfContents = book.getTableOfContents();
        if (tableOfContents == null)
        {
            return;
        }

        Position currentPosition = viewport.getPosition();
        TableOfContentsEntry entry = tableOfContents.getEntry(currentPosition);

        // In this footer,
        // we'll look for the next article instead of the current section.
        Double percentComplete = new Double(1);
        // The next article is the first entry after the current TOC entry that does not start
        // before the current position; it is found even when the current entry is null, in which
        // case it is null too.
        currentEntry = findNextArticle(tableOfContents, currentPosition, entry);
        if (entry != null)
        {
            // When the position maps to no TOC entry the bar stays full, since percentComplete
            // keeps its initial value of 1.
            percentComplete = computePercent(entry.getPosition(), currentPosition,
                    book.getEndPosition(), tableOfContents, currentEntry);
        }

        Dimension dimension = getPreferredSize();
        // The bundle is looked up again on every paint and stored in the shared static field, so
        // all instances read from the same bundle.
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        // Use the correct default Fonts for custom painting.
        graphics.setFont((Font) resources.getObject("footer.font"));
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int baseline = fontMetrics.getHeight();

        // Get the margins inside of which to draw.
        Insets margins = (Insets)resources.getObject("footer.margin");
        // Subtract the margins from the dimensions to get our usable width.
        int usableWidth = dimension.width - (margins.left + margins.right);
        MessageFormat percentFormat = (MessageFormat) resources.getObject("message.footer.percent");
        percentText = percentFormat.format(new Object[] {percentComplete});
        graphics.drawString(percentText, margins.left, baseline);
        int percentTextWidth = fontMetrics.stringWidth(percentText);
        int percentFontGap = (Integer)resources.getObject("percent.article.gap");

        // The article label gets only the width left after the percent text and the gap. For
        // example, a usable width of 560 with percent text 40 wide and a gap of 20 leaves 500.
        nextArticleText = getNextArticleText(currentEntry,
                usableWidth - (percentTextWidth + percentFontGap), fontMetrics);
        if ((nextArticleText != null) && (nextArticleText.length() > 0))
        {
            // The article text is right-aligned against the right margin, with its width measured
            // after truncation.
            int nextArticleOffsetX = dimension.width - margins.right
                    - fontMetrics.stringWidth(nextArticleText);

            graphics.drawString(nextArticleText, nextArticleOffsetX, baseline);
        }

        int textBarGap = (Integer) resources.getObject("text.bar.gap");
        int footerY = baseline + textBarGap;
        int barHeight = (Integer)resources.getObject("bar.height");
        int arcSize = (Integer)resources.getObject("bar.edge.radius");
        graphics.drawRoundRect(margins.left, footerY, usableWidth, barHeight, arcSize, arcSize);
        int borderThickness = (Integer)resources.getObject("bar.edge.thickness");
        int borderToCompletedGap = (Integer)resources.getObject("bar.border.gap");
        // The filled width is the fraction of the usable width minus the inner gap on both sides.
        // For example, 0.5 of 500 with a gap of 2 gives 250 - 4 = 246.
        long completedWidth = Math.round(usableWidth * percentComplete.doubleValue()) - (2 * borderToCompletedGap);
        graphics.fillRoundRect(margins.left + borderThickness + borderToCompletedGap,
                footerY + borderThickness + borderToCompletedGap,
                new Long(completedWidth).intValue(),
                barHeight - borderToCompletedGap - (2 * borderThickness),
                arcSize, arcSize);
    }

    /**
     * Returns the next article label formatted and truncated to availableWidth. When there is no
     * entry, the default bundle string is returned untruncated.
     */
    protected String getNextArticleText(TableOfContentsEntry entry, int availableWidth, FontMetrics fontMetrics)
    {
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        if (entry != null)
        {
            // Get the message format for the string.
            MessageFormat messageFormat = (MessageFormat) resources.getObject("message.footer.article.next");

            // Use the message format to create the display string.
            String articleString = messageFormat.format(new Object[] { entry
                    .getLabel() });

            articleString = TextUtils.truncate(articleString, fontMetrics,
                    availableWidth);

            return articleString;
        }

        // If there is no TOC entry, use the default string defined in the
        // resource bundle.
        return resources.getString("message.default.string");
    }

    /**
     * Gives the fraction of the range from startPosition to the next entry's position, or to the
     * book end when entry is null. For example, offsets start 100, current 150 and end 300 give 50
     * / 200 = 0.25.
     */
    protected Double computePercent(Position startPosition, Position currentPosition,
            Position bookEndPosition, TableOfContents tableOfContents, TableOfContentsEntry entry)
        throws IllegalStateException
    {
        // If we have a next entry, use its position as the end of the range,
        // otherwise use the book's end position
        Position endPos = bookEndPosition;
        if (entry != null)
        {
            endPos = entry.getPosition();
        }

        int start = startPosition.getOffset();
        int end = endPos.getOffset();
        int current = currentPosition.getOffset();

        double completedRange = current - start;
        double totalRange = end - start;

        // Floating-point division is used, so start equal to end yields NaN or Infinity rather
        // than an exception.
        return new Double(completedRange / totalRange);
    }

    /**
     * Also stores its result in currentEntry as a side effect.
     */
    private TableOfContentsEntry findNextArticle(TableOfContents tableOfContents,
            Position currentPosition, TableOfContentsEntry entry)
    {
        currentEntry = findNextEntry(tableOfContents, entry);

        // Skip entries that start before the current position.
        while (currentEntry != null
                && currentEntry.getPosition().compareTo(currentPosition) < 0)
        {
            currentEntry = findNextEntry(tableOfContents, currentEntry);
        }

        return currentEntry;
    }

    /**
     * Returns the next sibling, or else the first child of the parent's next sibling. A
     * TOCException is logged and turned into null.
     */
    private TableOfContentsEntry findNextEntry(TableOfContents tableOfContents,
            TableOfContentsEntry entry)
    {
        if (tableOfContents == null || entry == null)
        {
            return null;
        }

        TableOfContentsEntry nTempEntry = null;

        try
        {

            nTempEntry = tableOfContents.getNextEntry(entry);

            if (nTempEntry == null)
            {
                // No next sibling: take the first child of the parent's next entry.
                TableOfContentsEntry parentEntry = tableOfContents
                        .getParent(entry);

                TableOfContentsEntry nextParentEntry = tableOfContents.getNextEntry(parentEntry);

                // Descending into the parent's next entry is skipped when it starts at the same
                // position as entry.
                if (nextParentEntry != null
                        && !nextParentEntry.getPosition().equals(entry.getPosition()))
                {
                    nTempEntry = tableOfContents.getFirstChild(nextParentEntry);
                }
            }
        }
        catch (TOCException e)
        {
            LOG.warning("Exception when getting next entry", e);
        }

        return nTempEntry;
    }

    public PositionManager createPositionManager(
            PositionManager previousPositionManager)
    {
        return null;
    }

    /**
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetNames()
     */
    public List getWidgetNames()
    {
        List widgetNames = new ArrayList();
        // A hidden footer reports no widgets.
        if (isVisible())
        {
            widgetNames.add(getName() + '.' + "Percent_Complete");
            widgetNames.add(getName() + '.' + "Next_Article");
        }
        return widgetNames;
    }

    /**
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetInfo(String)
     */
    public UIWidgetData getWidgetInfo(String widgetName)
    {
        // Widget names look like "Reading_Pane_Footer.Percent_Complete" or
        // "Reading_Pane_Footer.Next_Article". We can retrieve the component
        // name by simply splitting the string.
        String[] components = StringUtil.split(widgetName, '.');
        // Expects a name containing a '.', as produced by getWidgetNames.
        String endName = components[1];

        if (endName.equals("Percent_Complete"))
        {
            ReaderUIWidgetData readerWidget = new ReaderUIWidgetData(widgetName, percentText);
            readerWidget.setVisible(isVisible());

            return readerWidget;
        }
        else if (endName.equals("Next_Article"))
        {
            ReaderUIWidgetData readerWidget = new ReaderUIWidgetData(widgetName, nextArticleText);
            // Only the next-article widget reports bounds, and those bounds are the whole
            // footer's.
            readerWidget.setBounds(getLocationOnScreen().x, getLocationOnScreen().y,
                    getWidth(), getHeight());
            readerWidget.setVisible(isVisible());

            return readerWidget;
        }
        else
        {
            WidgetUtils.logUnknownWidget("", widgetName);

            return null;
        }
    }

    /**
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren()
    {
        return false;
    }
}
