/*
 * Draws a one-line header for the periodical reader and can briefly show a notification label over
 * it. The reader calls decorate for each screen, and updateHeader picks a table-of-contents
 * position from the visible range and first element. It then asks a lazily created
 * HeaderTextProvider for that position's text, and updateHeaderText truncates the text to the
 * usable width. paintComponent draws the stored text unless notificationShowing is set.
 * showNotification sets that flag and adds the label, and a TimerTask later clears the flag and
 * removes the label; the static resources bundle is reloaded on nearly every call.
 */
package com.amazon.ebook.booklet.periodicals.ui.header;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * ReadingPaneHeader draws the text on the header in the ReaderView. It will update
 * the text as needed when the section changes or at the start of a new article.
 * 
 */
public class ReadingPaneHeader extends JComponent implements PageDecorator, MultipleWidgetData
{

    /**
     * Returned unchanged by getPriority.
     */
    private static final int PRIORITY = 1000;

    private final static Log LOG = Log.getLogger("ReadingPaneHeader");
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.ui.resources.ReadingPaneHeaderResources";
    /**
     * Static and shared by all instances and by ShadowBorder, and reassigned with the same bundle
     * before most uses.
     */
    private static ResourceBundle resources;

    private ReaderSDK sdk;
    /**
     * Position whose header text was computed last, used by updateHeader to skip recomputing when
     * the screen start is unchanged.
     */
    private Position position;
    private JLabel notificationLabel;
    /**
     * Created on first need in updateHeader; stays null if the factory returns null, so the
     * factory is asked again on later updates.
     */
    private HeaderTextProvider textProvider;
    /**
     * Pending task that hides the current notification; cancelled and replaced whenever a new
     * notification is shown.
     */
    private TimerTask clearTask;
    /**
     * While true, paintComponent draws no header text, so the notification label is not drawn over
     * it.
     */
    private boolean notificationShowing;
    // The text string to be drawn in the header
    private String headerText;

    /**
     * Expects the booklet's PeriodicalsUI to supply a mouse listener and a gesture handler. The
     * notification label is built here but is only added to the component by showNotification.
     */
    public ReadingPaneHeader(PeriodicalBooklet booklet)
    {
        this.sdk = booklet.getReaderSDK();
        setLayout(new BorderLayout());
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        notificationLabel = new JLabel();
        notificationLabel.setFont((Font) resources.getObject("label.font"));
        // The empty border sits outside the shadow border, so the clip margin spaces the whole
        // boxed label from the header edges.
        notificationLabel.setBorder(new CompoundBorder(new EmptyBorder((Insets) resources
                .getObject("clip.label.margin")), new ShadowBorder(
                ((Integer) resources.getObject("clip.label.shadow_thickness")).intValue())));
        notificationLabel.setHorizontalAlignment(SwingConstants.CENTER);

        addMouseListener(booklet.getPeriodicalsUI().getMouseListener());
        // Registers the tap action under the key read from resources ("tap" in
        // ReadingPaneHeaderResources).
        getActionMap().put(resources.getString("event.gesture.tap"),
                booklet.getPeriodicalsUI().getGestureHandler().getTapAction());

        notificationShowing = false;
    }

    /**
     * Only delegates to JComponent; the preferred width set here is the width that
     * updateHeaderText and showNotification fit text into.
     */
    @Override
    public void setPreferredSize(Dimension preferredSize)
    {
        super.setPreferredSize(preferredSize);
    }

    @Override
    public String getName()
    {
        return "Reading_Pane_Header";
    }

    /**
     * Stores the text and does not repaint, so the new text appears on the next paint. The width
     * limit is the preferred width less both label margins: with a width of 600 and margins of 14,
     * text is cut to fit in 572 pixels.
     */
    public void updateHeaderText(String str)
    {
        // Truncate the text to fit between the label margins
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        Insets labelMargin = (Insets) resources.getObject("label.margin");
        int maxWidth = getPreferredSize().width - labelMargin.left - labelMargin.right;
        headerText = TextUtils.truncateText(str,
                getFontMetrics((Font) resources.getObject("label.font")), maxWidth);
    }

    /**
     * The wait is in milliseconds, as java.util.Timer takes it.
     */
    public void showNotification(String message, int wait)
    {
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // Clears the size fixed by the previous call, so the label's preferred size below is
        // measured from the new text.
        notificationLabel.setPreferredSize(null);

        int borderThickness = ((Integer) resources.getObject("clip.label.shadow_thickness")).intValue();
        Insets labelMargin = (Insets) resources.getObject("clip.label.margin");
        // With a width of 600, margins of 14 and a thickness of 2, the message is cut to fit in
        // 600 - 14 - 14 - 4 = 568 pixels.
        int maxWidth = getPreferredSize().width - labelMargin.left - labelMargin.right - (2 * borderThickness);
        notificationLabel.setText(StringUtil.truncate(notificationLabel.getFontMetrics(notificationLabel
                .getFont()), message, maxWidth));

        // ShadowBorder reports zero insets, so the shadow thickness is added here by hand: once to
        // the height for the bottom strip, and twice to the width.
        int height = notificationLabel.getPreferredSize().height + borderThickness + labelMargin.top
                + labelMargin.bottom;
        int width = notificationLabel.getPreferredSize().width + labelMargin.left
                + labelMargin.right + (2 * borderThickness);
        notificationLabel.setPreferredSize(new Dimension(width, height));
        notificationShowing = true;

        // Container.add first removes the label from its current parent, so repeated calls do not
        // add it twice.
        add(notificationLabel, BorderLayout.WEST);
        this.validate();
        this.repaint();

        // Without this, an older task could hide a newer notification before its own wait ends.
        if (clearTask != null)
        {
            clearTask.cancel();
        }
        clearTask = new TimerTask()
        {
            @Override
            public void run()
            {
                // Runs on the Timer's background thread. removeAll removes every child, which is
                // only the notification label here.
                notificationShowing = false;
                removeAll();
                ReadingPaneHeader.this.validate();
                ReadingPaneHeader.this.repaint();
            }
        };
        // A new Timer, and so a new thread, is created for each notification.
        new Timer().schedule(clearTask, wait);
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        // Skipping the paint keeps the header text from showing behind the notification label.
        if (notificationShowing)
            return;

        Color oldColor = g.getColor();
        Dimension preferedSize = getPreferredSize();

        // Set the graphics attributes from the resource file
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        g.setColor((Color) resources.getObject("color.foreground"));
        g.setFont((Font) resources.getObject("label.font"));

        // Determine the Y position of the text
        FontMetrics fontMetrics = g.getFontMetrics(g.getFont());
        // Centres the line vertically: with height 20, font height 12, ascent 9 and leading 1, the
        // baseline is at 1 + 9 + 4 = 14.
        int yPos = fontMetrics.getLeading() + fontMetrics.getAscent()
                + ((preferedSize.height - fontMetrics.getHeight()) / 2);
        Insets labelMargin = (Insets) resources.getObject("label.margin");
        // headerText stays null until updateHeaderText has run, so nothing is drawn before then.
        if (headerText != null)
            g.drawString(headerText, labelMargin.left, yPos);
        // Only the colour is restored; the font set above stays on the Graphics.
        g.setColor(oldColor);
    }

    /**
     * Updates the header text for the current position
     * 
     * @param info
     */
    private void updateHeader(ScreenInfo info)
    {
        TableOfContents tableOfContents = sdk.getDocument().getTableOfContents();
        resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        // A missing table of contents or screen info falls back to the default string, and
        // position is left unchanged.
        if (tableOfContents == null || info == null)
        {
            updateHeaderText(resources.getString("message.default.string"));
            return;
        }

        Position p = (info.getVisibleRange() == null) ? null : info.getVisibleRange().getStart();
        if (p == null)
        {
            updateHeaderText(resources.getString("message.default.string"));
            return;
        }

        TableOfContentsEntry f = tableOfContents.getEntry(p);
        TableOfContentsEntry l = tableOfContents.getLastEntry();
        // Check if we reached the end
        if (l != null && f != null && !p.equals(l.getPosition()))
        {
            // If we have not reached the end and we have spanned 2 articles
            // then
            // keep the header of the first article.

            // Use the first element as otherwise we might be at the beginning
            // of an article that we don't want displayed
            Element[] elements = info.getElements();
            // A null or empty element array leaves p at the visible start.
            Element firstElement = (elements == null || elements.length <= 0) ? null : elements[0];
            if (firstElement != null)
            {
                TableOfContentsEntry firstElementEntry = tableOfContents.getEntry(firstElement
                        .getPosition());
                // The first element is in the same article as the visible start, so its position
                // is used.
                if (f.equals(firstElementEntry))
                {
                    p = firstElement.getPosition();
                }
                else if (firstElementEntry != null)
                {
                    TableOfContentsEntry nextEntry = null;
                    try
                    {
                        nextEntry = tableOfContents.getNextEntry(f);
                    }
                    catch (TOCException e)
                    {
                        LOG.warning("Exception when getting nextEntry", e);
                    }
                    // When nextEntry stays null after a TOCException, this test fails and the
                    // first element's article start is used.
                    if (firstElementEntry.equals(nextEntry))
                    {
                        p = firstElement.getPosition();
                    }
                    else
                    {
                        // The first element is neither in f nor in the entry after f, so the
                        // header shows the start of the first element's own entry.
                        p = firstElementEntry.getPosition();
                    }
                }
            }
        }
        // Don't update the status again if it hasn't changed.
        if (position != null && position.equals(p))
            return;

        if (textProvider == null)
        {
            textProvider = HeaderTextFactory.createProvider(sdk);
        }
        if (textProvider != null)
        {
            updateHeaderText(textProvider.getHeaderText(p));
        }
        else
        {
            updateHeaderText(resources.getString("message.default.string"));
        }

        // Recorded only after new text is set, so the early returns above never change it.
        position = p;
    }

    /**
     * Every viewport is accepted.
     */
    public boolean acceptsViewport(Viewport viewport)
    {
        return true;
    }

    /**
     * Only refreshes the header text; nothing is drawn on g and null is returned.
     */
    @Override
    public List decorate(ScreenInfo info, Graphics2D g, Rectangle bounds, ElementList list)
    {
        updateHeader(info);
        return null;
    }

    /**
     * Annotations are not decorated; null is returned.
     */
    public List decorateAnnotation(ScreenInfo info, Graphics2D g, Rectangle bounds,
            Annotation annotation, ElementList list)
    {
        return null;
    }

    public boolean isDecorationEnabled()
    {
        return true;
    }

    /**
     * Changes only the flag and does not repaint, so the effect shows on the next paint.
     */
    public void setNotificationShowing(boolean notificationShowing)
    {
        this.notificationShowing = notificationShowing;
    }

    public int getPriority()
    {
        return PRIORITY;
    }

    /**
     * Exposes one name, "Reading_Pane_Header.Notification_Label", built from getName.
     */
    public List getWidgetNames()
    {
        List widgets = new ArrayList();
        widgets.add(new StringBuilder(getName()).append('.').append("Notification_Label")
                .toString());
        return widgets;
    }

    /**
     * The name is not checked: it always reports the header text and this component's own screen
     * bounds. getLocationOnScreen throws IllegalComponentStateException when the component is not
     * showing on screen.
     */
    public UIWidgetData getWidgetInfo(String name)
    {
        ReaderUIWidgetData data = new ReaderUIWidgetData(name, headerText);
        data.setBounds(getLocationOnScreen().x, getLocationOnScreen().y,
                getWidth(), getHeight());
        data.setVisible(isVisible());
        return data;
    }

    /**
     * Draws a box shifted down by the thickness with filled strips on the right and bottom, giving
     * a drop shadow. It keeps AbstractBorder's zero insets, so layout reserves no room for it.
     */
    private static class ShadowBorder extends AbstractBorder
    {
        private int thickness;

        public ShadowBorder(int thickness)
        {
            this.thickness = thickness;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
        {

            resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            Color borderColor = (Color) resources.getObject("clip.label.color_border");
            Color oldColor = g.getColor();
            g.setColor(borderColor);
            // With thickness 2, width 100 and height 30: the outline is at (x, y+2) and measures
            // 98 by 26, the right strip is at x+98 from y+4, and the bottom strip is at x+2, y+28
            // and is 96 wide.
            g.drawRect(x, y + thickness, width - thickness, height - 2 * thickness);
            g.fillRect(x + width - thickness, y + 2 * thickness, thickness, height - 2 * thickness);
            g.fillRect(x + thickness, y + height - thickness, width - 2 * thickness, thickness);
            g.setColor(oldColor);
        }
    }

    /**
     * Always false; the label's widget name is given by getWidgetNames instead.
     */
    public boolean shouldEnumerateChildren()
    {
        return false;
    }

    /**
     * Casts without a check, so any IViewPort that is not a Viewport throws ClassCastException.
     */
    public boolean acceptsViewPort(IViewPort viewport)
    {
        return acceptsViewport((Viewport) viewport);
    }
}
