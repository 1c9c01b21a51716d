package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.seekbar;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.util.List;

import javax.swing.JComponent;

/**
 * Horizontal seek bar drawn from images: the progress head sits above the bar, marks and
 * table-of-contents crumbs sit on the bar, and an optional marker hangs below it. Positions map
 * linearly onto the bar width, counted from rangeStart.
 */
public class TimelineSeekBar extends JComponent
{

    private static final Log LOG = Log.getLogger("TimelineSeekBar");

    /**
     * Sentinel for "no value": progress and rangeEnd start at it, and paint draws no progress area
     * or thumb while progress equals it.
     */
    public static final int UNSET_LIMIT = Integer.MAX_VALUE;

    public static final int NO_SELECTION = -1;

    private static final int MARK_PADDING = 4;

    private static final int LABEL_PADDING = 4;

    /**
     * Marks positions
     */
    private int[] markPositions = new int[0];

    /**
     * TableOfContent entry positions
     */
    private int[] tocPositions = new int[0];

    /**
     * The start of the range.
     */
    private int rangeStart;

    /**
     * The pixels per one unit.
     */
    private float pixelsPerUnit;

    /**
     * The equated position part.
     */
    private int position = UNSET_LIMIT;

    /**
     * The upper limit. It should either be set by the
     * {@code setRange} method or it should be
     * {@code UNSET_LIMIT}.
     */
    private int rangeEnd = UNSET_LIMIT;

    /**
     * The progress point.
     */
    private int progress = UNSET_LIMIT;

    /**
     * Indicates the max position value
     */
    private int maxPosition;

    /**
     * Highlight range
     */
    private PositionRange highlightRange;

    /**
     * Indicates currently selected marker
     */
    private int marker = NO_SELECTION;

    /**
     * Handle to the current Graphics2D, used for drawing range indicators
     */
    private Graphics2D graphics;

    private final int barWidth;

    private final int thumbOffset;

    private final Context context;

    private final ResourceLoader resourceLoader;

    public TimelineSeekBar(Context context)
    {
        this.context = context;
        this.resourceLoader = context.getResourceLoader();
        // Half of the wider of the head and marker images. Every x is clamped to stay this far
        // from both bar edges, so images centered on it are not cut off.
        thumbOffset = Math.max(context.getIconUtil().getProgressHeadImage().getWidth(null),
                context.getIconUtil().getMarkerImage().getWidth(null)) / 2;
        barWidth = context.getIconUtil().getSeekBarImage().getWidth(null);

        // The height stacks the head above the bar and the marker below it; the size is fixed at
        // the bar image width and this height.
        int height = context.getIconUtil().getSeekBarImage().getHeight(null)
                + context.getIconUtil().getProgressHeadImage().getHeight(null)
                + context.getIconUtil().getMarkerImage().getHeight(null);
        this.setPreferredSize(new Dimension(barWidth, height));
        this.setMinimumSize(new Dimension(barWidth, height));
        this.setMaximumSize(new Dimension(barWidth, height));

    }

    /**
     * Sets the range.
     *
     * @param range the range.
     */
    public void setRange(PositionRange range)
    {
        // Without a range the scale falls back to 0..100 and rangeEnd stays UNSET_LIMIT.
        // maxPosition takes the range length, and updateScale divides the bar width by it.
        if (range == null)
        {
            rangeStart = 0;
            maxPosition = 100;
            rangeEnd = UNSET_LIMIT;
        }
        else
        {
            rangeStart = range.start;
            maxPosition = range.getEnd() - range.start;
            rangeEnd = range.getEnd();
        }
    }

    /**
     * Moves the equated position along the range.
     *
     * @param val the equated position
     */
    public void setPosition(int val)
    {
        // No repaint here, unlike setProgress; the new position shows at the next paint.
        position = val;
    }

    /**
     * Moves the progress point along the range.
     *
     * @param val the progress point
     */
    public void setProgress(int val)
    {
        progress = val;
        revalidate();
        repaint();
    }

    /**
     * Set mark positions
     *
     * @param array - mark positions
     */
    public void setMarkPositions(int[] array)
    {
        // The array is stored as given. Drawing stops at the first entry past progress, so only
        // entries before that one are shown.
        markPositions = array;
    }

    /**
     * Update TableOfContentsEntry markers
     */
    public void updateTocPositions()
    {
        // A null or empty entry list leaves no crumbs.
        List entries = Xray.sdkUtil.getTocEntries();
        tocPositions = toPositions(entries);
    }

    /**
     * Extract locations from list of table of content entries
     *
     * @param list list of table of content entries
     * @return array of locations
     */
    private int[] toPositions(List list)
    {
        if (list == null || list.isEmpty())
        {
            return new int[0];
        }

        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++)
        {
            TableOfContentsEntry entry = (TableOfContentsEntry)list.get(i);
            result[i] = Xray.sdkUtil.toPosition(entry.getPosition());
        }
        return result;
    }

    /**
     * Calculates the pixels per unit amount.
     */
    private void updateScale()
    {
        // Recomputed on every paint, so range changes apply without a separate call. Example:
        // barWidth 300 and maxPosition 100 give 3 pixels per unit.
        pixelsPerUnit = (float)barWidth / (float)maxPosition;
    }

    /**
     * Returns the x position for a given position value.
     *
     * @param pos the given position
     * @return the x coordinate
     */
    private int positionToX(int pos)
    {
        int x;
        // A position past progress is drawn at the progress point. Example: rangeStart 0, 3
        // px/unit, pos 40, progress 25 gives x 75. While progress is UNSET_LIMIT, pos is used as
        // is.
        x = (int)((Math.min(progress, pos) - rangeStart) * pixelsPerUnit);

        // Thumb is clipped if it is outside of the limits
        if (x < thumbOffset)
        {
            x = thumbOffset;
        }

        // NOTE: We do this check here because the thumb has
        // a width and its x position denotes its center!
        if (x > barWidth - thumbOffset)
        {
            x = barWidth - thumbOffset;
        }

        return x;
    }

    @Override
    public void paint(Graphics g)
    {
        // Must run first, because every positionToX call below uses pixelsPerUnit.
        updateScale();

        // Kept for drawRangeIndicator, which does nothing until the first paint has set it.
        graphics = (Graphics2D)g;
        int x;
        int y;

        Image bar = context.getIconUtil().getSeekBarImage();
        int barHeight = bar.getHeight(null);
        Image progressHead = context.getIconUtil().getProgressHeadImage();

        int progressHeadHeight = progressHead.getHeight(null);

        graphics.drawImage(bar, 0, progressHeadHeight, barWidth, bar.getHeight(null), null);
        graphics.drawImage(progressHead, positionToX(position) - progressHead.getWidth(null) / 2, 0,
                progressHead.getWidth(null), progressHeadHeight, null);

        Image progressMark = context.getIconUtil().getProgressMarkImage();
        int progressMarkWidth = progressMark.getWidth(null);
        int progressMarkHeight = progressMark.getHeight(null);
        y = progressHeadHeight + barHeight / 2 - progressMarkHeight / 2;
        int lastX = 0;
        // Only marks up to progress are drawn. Because lastX starts at 0, a mark within a quarter
        // of the image width of the left edge is skipped too. Example: with a 16 px image, a mark
        // needs more than 4 px of space.
        for (int i = 0; i < markPositions.length && markPositions[i] <= progress; i++)
        {
            x = positionToX(markPositions[i]);
            // skip marks too close to the previously drawn one
            if (x - lastX > progressMarkWidth / 4)
            {
                graphics.drawImage(progressMark, x - progressMarkWidth / 2, y, progressMarkWidth, progressMarkHeight,
                        null);
                lastX = x;
            }
            if (markPositions[i] > progress)
            {
                break;
            }

        }

        Image progressMarkBreadCrumb = context.getIconUtil().getBreadCrumbImage();
        int progressMarkBreadCrumbWidth = progressMarkBreadCrumb.getWidth(null);
        int progressMarkBreadCrumbHeight = progressMarkBreadCrumb.getHeight(null);
        int hPadding = progressMarkBreadCrumbHeight / 4; // padding between progress mark bread crumb and progress mark => 1/4 of the height of the progress mark bread crumb
        // Crumbs are bottom-aligned inside the bar and lifted by a quarter of their own height.
        y = progressHeadHeight + barHeight - progressMarkBreadCrumbHeight - hPadding;

        drawMarks(graphics, progressMarkBreadCrumb, tocPositions, y, progressMarkBreadCrumbWidth,
                progressMarkBreadCrumbHeight);

        if (marker != NO_SELECTION)
        {
            Image markerImage = context.getIconUtil().getMarkerImage();
            int markerImageWidth = markerImage.getWidth(null);
            int markerImageHeight = markerImage.getHeight(null);
            x = positionToX(marker) - markerImage.getWidth(null) / 2;
            y = progressHeadHeight + barHeight;
            graphics.drawImage(markerImage, x, y, markerImageWidth, markerImageHeight, null);
        }

        if (highlightRange != null)
        {
            drawRangeIndicator(highlightRange, KindleColor.BLACK, progressHeadHeight + barHeight);
        }

        // The area image starts at the progress x. It is clipped to the bar minus its end cap, and
        // the previous clip is restored before the thumb is drawn.
        if (progress != UNSET_LIMIT && progress < rangeEnd)
        {
            x = positionToX(progress);
            Image progressArea = context.getIconUtil().getProgressAreaImage();
            int progressAreaWidth = progressArea.getWidth(null);
            int progressAreaHeight = progressArea.getHeight(null);
            Shape clip = graphics.getClip();
            graphics.setClip(0, progressHeadHeight, barWidth - context.getIconUtil().getSeekBarEndImage().getWidth(null), bar.getHeight(null));
            graphics.drawImage(progressArea, x, progressHeadHeight, progressAreaWidth, progressAreaHeight, null);
            graphics.setClip(clip);
            Image thumb = context.getIconUtil().getThumbImage();
            int thumbWidth = thumb.getWidth(null);

            // The thumb is centered on the progress x.
            graphics.drawImage(thumb, x - thumbWidth / 2, progressHeadHeight, null);
        }
    }

    /**
     * Draws marks on the progress bar
     *
     * @param graphics      graphics context to draw on
     * @param image         image representing the mark
     * @param markPositions the locations of the marks in pages
     * @param y             the y coordinate of the mark
     * @param w             the width of the mark image
     * @param h             the height of the mark image
     */
    private void drawMarks(Graphics2D graphics, Image image, int[] markPositions, int y, int w, int h)
    {
        // Stops at the first position past progress. Images are placed with their left edge at x,
        // not centered.
        for (int idx = 0; idx < markPositions.length; ++idx)
        {
            if (markPositions[idx] > progress)
            {
                break;
            }
            int x = positionToX(markPositions[idx]);
            graphics.drawImage(image, x, y, w, h, null);
        }
    }

    /**
     * Sets the highlight range
     *
     * @param range - the highlight range
     */
    public void setHighlightRange(PositionRange range)
    {
        highlightRange = range;
        revalidate();
        repaint();
    }

    /**
     * Draws a range indicator
     *
     * @param range - the range to draw
     * @param color - color of indicator
     * @param y     that has to be equal among the caller's range indicators does not depend on the range to be drawn
     */
    public void drawRangeIndicator(PositionRange range, Color color, int y)
    {
        if (graphics == null)
        {
            return;
        }
        graphics.setColor(color);
        int offset = resourceLoader.getInt("xray.seekbar.indicator.offset");
        int height = resourceLoader.getInt("xray.seekbar.indicator.height");
        int pad = resourceLoader.getInt("xray.seekbar.small.indicator.padding");

        int startPosition = positionToX(range.start);
        int endPosition = positionToX(range.getEnd());

        // A range no wider than a mark is widened by pad on each side so it stays visible.
        // Example: 100..102 with pad 3 becomes 97..105.
        if (endPosition - startPosition <= resourceLoader.getInt("xray.seekbar.mark.width"))
        {
            startPosition -= pad;
            endPosition += pad;
        }

        graphics.fillRect(startPosition, (y + offset), (endPosition - startPosition), height);
    }

    /**
     * Sets a new marker
     *
     * @param pos - the position of the marker
     */
    public void setMarker(int pos)
    {
        marker = pos;
        revalidate();
        repaint();
    }

    public void setMarkers(int[] positions) { setMarkPositions(positions); }
    public void layoutMarkers() { updateTocPositions(); }
    public void setReadingRange(PositionRange range) { setRange(range); }
    public void setCurrentPosition(int position) { setPosition(position); }
    /** Marks past the limit are hidden behind the spoiler area. */
    public void setSpoilerLimit(int limit) { setProgress(limit); }
    public void setSelectedRange(PositionRange range) { setHighlightRange(range); }
    public void setSelectedMarker(int index) { setMarker(index == NO_SELECTION ? NO_SELECTION : markPositions[index]); }

    /**
     * @return the index of the mark nearest the x coordinate, or NO_SELECTION without marks
     */
    public int getMarkerIndexAt(float x)
    {
        if (markPositions == null || markPositions.length == 0)
        {
            return NO_SELECTION;
        }
        int position = xToPosition(x);
        int best = 0;
        for (int i = 1; i < markPositions.length; i++)
        {
            if (Math.abs(markPositions[i] - position) < Math.abs(markPositions[best] - position))
            {
                best = i;
            }
        }
        return best;
    }

    /**
     * Returns position by given x value
     *
     * @param x - x coordinate
     * @return position
     */
    public int xToPosition(float x)
    {
        // Inverse of positionToX, using the scale from the last paint. At or before the left clamp
        // it returns the first mark position, and at or beyond the right clamp the last one; both
        // of these need a non-empty markPositions. Example: offsetX 60 at 3 px/unit with
        // rangeStart 10 gives 30.
        int offsetX = (int)(x - thumbOffset);
        if (offsetX <= 0)
        {
            return markPositions[0];
        }
        else if (offsetX >= barWidth - thumbOffset)
        {
            return markPositions[markPositions.length - 1];
        }
        else
        {
            return (int)Math.floor(offsetX / pixelsPerUnit) + rangeStart;
        }
    }
}
