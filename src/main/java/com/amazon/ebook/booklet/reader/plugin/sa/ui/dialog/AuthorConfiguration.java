/*
 * Dialog configuration that shows an author's name in the title bar and the author's bio with a
 * picture in a scrollable content area. layout runs each time the configuration is displayed. It
 * builds the header row, image panel and scroll pane once, then reuses them and refreshes their
 * icon and text. The picture loads asynchronously through ImageManager, with a default resource
 * image shown until it arrives, and the bio text is set on a later event-thread turn. cleanUp
 * drops the cached components so the next layout rebuilds them. A nested panel type reports its
 * clipped screen bounds and accessibility attributes as a single widget.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.VerticalScrollablePanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.WrappedImageWithTextPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorBioData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.DefaultAccessibleWidget;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Configuration to render the author bio in the dialog.
 */
public class AuthorConfiguration extends DialogConfiguration {
    /**
     * Created lazily in layout and dropped by cleanUp.
     */
    private ImageManager imageManager;
    /**
     * Must be set through setAuthor or setAuthorBio before layout runs. layout reads its name, bio
     * and image URL without a null check.
     */
    private AuthorBioData authorBio;

    private TextRowItem headerRow;
    private WrappedImageWithTextPanel authorImagePanel;
    private JScrollPane scrollPane;
    /**
     * Text direction handed to the image panel; it is fixed at construction.
     */
    private BidiUtil.Direction direction;

    public AuthorConfiguration(DialogConfiguration backConfiguration) {
        // Defaults to left-to-right text.
        this(backConfiguration, BidiUtil.Direction.LTR);
    }

    /** The author's text runs right to left when rightToLeft is set (the reader's locale), else left to right. */
    public AuthorConfiguration(DialogConfiguration backConfiguration, boolean rightToLeft) {
        this(backConfiguration, rightToLeft ? BidiUtil.Direction.RTL : BidiUtil.Direction.LTR);
    }

    public AuthorConfiguration(DialogConfiguration backConfiguration, BidiUtil.Direction direction) {
        super(backConfiguration);
        this.direction = direction;
    }

    /**
     * Has the same effect as setAuthorBio.
     */
    public void setAuthor(AuthorBioData data) {
        setAuthorBio(data);
    }

    public void setAuthorBio(AuthorBioData data) {
        this.authorBio = data;
    }

    @Override
    protected void layout(StretchyBoxPanel titlePanel, JPanel contentPanel, JButton closeButton, JButton backButton,
                          int contentWidth, Context context) {
        ResourceLoader resourceLoader = context.getResourceLoader();
        int inset = resourceLoader.getInt("widgets.inset");

        // Every layout call starts a widget session under this name, and scroll logging below uses
        // the same name.
        ReadingStreams.startWidgetSession("AnyActionsAuthorConfiguration");

        if (imageManager == null) {
            imageManager = new ImageManager();
        }

        /*
         * titlePanel has following components in order:
         *
         * [backButton] [horizontal glue] [title] [horizontal glue] [close button]
         */

        // back button
        if (backButton != null) {
            // Added only when a back configuration exists; it sits at the far left.
            titlePanel.add(backButton);
        }

        // With an empty author name, this is the only glue added, so the close button is still
        // pushed to the right edge.
        titlePanel.add(Box.createHorizontalGlue());

        // header
        if (!StringUtils.isEmpty(authorBio.getName())) {
            // create headerRow if it wasn't created
            if (headerRow == null) {
                // The row's width leaves room for the buttons. Example: contentWidth 600 with a
                // 60-wide back button and a 50-wide close button gives 490, or 550 with no back
                // button. The width is fixed when the row is first created.
                headerRow = new TextRowItem(
                        resourceLoader, authorBio.getName(), "", (contentWidth - (backButton == null ? 0 : backButton.getPreferredSize().width) - closeButton.getPreferredSize().width));
                headerRow.setWidgetName("author.configuration.header.title");
                headerRow.resetHeight();
                headerRow.setStretchable(false);
            }

            // Font, border, title and accessibility label are reapplied on every layout, so a
            // reused row shows the current author's name.
            headerRow.setTitleFont(ResourceLoader.getFont("font.dialog.bold.nine"));
            headerRow.setBorder(null);
            headerRow.setTitle(authorBio.getName());
            ReaderAccessibilityUtils.setAccessibilityInfo(headerRow, Boolean.TRUE, "label", authorBio.getName(), null);

            // Glue on both sides of the header centers it between the back and close buttons.
            titlePanel.add(headerRow);
            titlePanel.add(Box.createHorizontalGlue());
        }

        // close button
        titlePanel.add(closeButton);

        /*
         * contentPanel has a container panel with following components:
         *
         * [scroll pane]
         */

        if (authorImagePanel == null) {
            // Text width drops one inset plus a further resource inset. Example: contentWidth 600
            // with insets 10 and 20 gives 570.
            int initialWidth = contentWidth - inset - context.getResourceLoader().getInt("widgets.inset.more");
            JPanel authorParentPanel = new VerticalScrollablePanel(contentWidth);
            authorParentPanel.setBorder(BorderFactory.createEmptyBorder(inset, inset, inset, inset));
            // The default picture from resources is shown until the downloaded image arrives.
            ImageIcon defaultIcon = imageManager.getResourceImage(context.getResourceLoader().getString("configuration.author.image.default"));
            authorImagePanel = new AuthorImagePanel(context, defaultIcon,
                    resourceLoader, initialWidth, direction);
            // Started only after the panel exists, because the load callback sets the icon on
            // authorImagePanel.
            loadAuthorImage(context);
            authorParentPanel.add(authorImagePanel);

            // Scrolls vertically only; the horizontal bar never appears.
            scrollPane = new JScrollPane(authorParentPanel,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            // Starts scrolled to the top.
            scrollPane.getViewport().setViewPosition(new Point(0, 0));
            scrollPane.setBorder(null);

            // dispatch scroll event to report it to metrics
            scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                // Starts at 0, so a first event reporting position 0 counts as no change.
                private int lastValue;

                @Override
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    int curValue = e.getValue();
                    if (curValue == lastValue) {
                        // No change in the scroll position
                        return;
                    }

                    lastValue = curValue;
                    // Negative positions are remembered but not logged.
                    if (lastValue < 0) {
                        return;
                    }

                    // Logs one Scroll action for each distinct non-negative position, so a single
                    // drag may log several times.
                    ReadingStreams.logAction("AnyActionsAuthorConfiguration", "Scroll");
                }
            });
        } else {
            // On reuse, the default picture is restored first, so the previous author's image is
            // not shown while the new one loads.
            authorImagePanel.setIcon(imageManager.getResourceImage(context.getResourceLoader().getString("configuration.author.image.default")));
            loadAuthorImage(context);
        }
        // The bio text is set on a later event-thread turn, after this layout pass. The
        // accessibility label below gets the bio right away.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                authorImagePanel.setText(authorBio.getBio());
            }
        });
        // getAccessibilityWidgetInfo and getWidgetNames match requests against this name.
        authorImagePanel.setName("author.configuration.text");
        ReaderAccessibilityUtils.setAccessibilityInfo(authorImagePanel, Boolean.TRUE, "label", authorBio.getBio(), null);

        // The same cached scroll pane is added on every layout until cleanUp clears it.
        contentPanel.add(scrollPane);
    }

    private void loadAuthorImage(final Context context) {
        imageManager.loadImage(buildImageUrl(context), new ImageManager.ImageLoadListener() {
            @Override
            public void onImageLoaded(final String url, final ImageIcon imageIcon) {
                // A null result leaves the current icon in place.
                if (imageIcon == null) {
                    return;
                }

                authorImagePanel.setIcon(imageIcon);
                // validate and repaint make the new icon's size and pixels take effect.
                authorImagePanel.validate();
                authorImagePanel.repaint();
            }
        });
    }

    private String buildImageUrl(Context context) {
        ResourceLoader resourceLoader = context.getResourceLoader();
        // Size comes from a resource dimension, and the border thickness and radius set the
        // rounding requested from EAImageUtils.
        return EAImageUtils.applySizeWithRounding(authorBio.getImageUrl(), resourceLoader.getDimension("configuration.author.image.size"),
                resourceLoader.getInt("authorbio.author.image.border.thickness"), resourceLoader.getInt("authorbio.author.image.border.radius"));
    }

    @Override
    public boolean shouldKeepPanel() {
        return false;
    }

    @Override
    protected void cleanUp() {
        // Nulling these makes the next layout rebuild the header, image panel and scroll pane and
        // create a new ImageManager. authorBio and direction are kept.
        headerRow = null;
        authorImagePanel = null;
        scrollPane = null;
        imageManager = null;
    }

    /**
     * Image-with-text panel that presents itself to accessibility tools as one widget, named by
     * getName, with bounds clipped to its ancestors.
     */
    private static class AuthorImagePanel extends WrappedImageWithTextPanel
            implements MultipleAccessibilityWidgetData {

        public AuthorImagePanel(Context context,
                                ImageIcon icon, ResourceLoader resourceLoader, int initialWidth, BidiUtil.Direction direction) {
            super(context, icon, ResourceLoader
                    .getFont("font.dialog.plain.eight"), initialWidth, direction);
        }

        public AccessibleWidgetData getAccessibilityWidgetInfo(String objectName) {

            // Answers only for its own name; a null or different name yields null.
            if (objectName == null || !objectName.equals(getName())) {
                return null;
            }

            HashMap accessibilityAttrMap = new HashMap();
            accessibilityAttrMap.put("is_enabled", isEnabled());
            accessibilityAttrMap.put("is_visible", isVisible());
            accessibilityAttrMap.put("name", getName());
            // getBounds() can return coordinates relative to parent so we need
            // to do this to get it relative to the screen
            Rectangle bounds = clippedBounds(this);
            accessibilityAttrMap.put("x_pos", new Integer(bounds.x));
            accessibilityAttrMap.put("y_pos", new Integer(bounds.y));
            accessibilityAttrMap.put("width", new Integer(bounds.width));
            accessibilityAttrMap.put("height", new Integer(bounds.height));

            // Accessibility data from AccessibleUtils is attached alongside the attribute map, and
            // no child list is passed.
            HashMap accessibilityDataMap = AccessibleUtils.getAccessData(this);
            AccessibleWidgetData widgetData = new DefaultAccessibleWidget(accessibilityAttrMap, null, accessibilityDataMap);
            return widgetData;
        }

        public List getWidgetNames() {
            // Holds exactly one name, its own; children are not listed, matching
            // shouldEnumerateChildren.
            List<String> list = Collections.singletonList(getName());
            return list;
        }

        public UIWidgetData getWidgetInfo(String objectName) {
            return getAccessibilityWidgetInfo(objectName);
        }


        public boolean shouldEnumerateChildren() {
            return false;
        }

        /**
         * Walks up the parent chain, moving the component's rectangle into the top ancestor's
         * coordinates and clipping it to each ancestor along the way. Example: a 100x50 child at
         * (10,10) in an 80x40 parent at (0,0) gives right 110 clipped to 80 and bottom 60 clipped
         * to 40, so the result is (10,10,70,30).
         */
        private static Rectangle clippedBounds(Component c) {

            int x = c.getX(), y = c.getY();
            int right = x + c.getWidth(), bottom = y + c.getHeight();

            while (true) {

                c = c.getParent();
                if (c == null)
                    break;
                // The parent's rectangle is in its own parent's coordinates, the same space the
                // accumulated values have just moved into.
                Rectangle parent = new Rectangle(c.getX(), c.getY(), c.getWidth(), c.getHeight());

                // accumulate offsets for relative draw
                x += parent.x;
                right += parent.x;
                y += parent.y;
                bottom += parent.y;

                // clip to top-left
                if (x < parent.x)
                    x = parent.x;
                if (y < parent.y)
                    y = parent.y;

                // clip to bottom-right
                if (right > parent.x + parent.width)
                    right = parent.x + parent.width;
                if (bottom > parent.y + parent.height)
                    bottom = parent.y + parent.height;
            }
            // Math.max keeps width and height at zero when the component lies wholly outside an
            // ancestor.
            return new Rectangle(x, y, Math.max(right - x, 0), Math.max(bottom - y, 0));
        }
    }
}
