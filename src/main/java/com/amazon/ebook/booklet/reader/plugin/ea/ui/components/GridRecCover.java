/*
 * Shows one recommendation as a book-grid cover inside a vertical panel, with the image held by a
 * centered label. loadCover runs once per instance: a cached image is shown at once, and otherwise
 * a bundled default cover is shown while the real image loads asynchronously. For the default
 * cover, showDefaultCover wraps the title and authors into lines and works out where each one
 * goes, and paint draws that text over the placeholder until a real image arrives. The class also
 * reports widget data for UI testing and keeps a tap action that can be replaced after it is
 * bound.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.EAImageUtils;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.utils.AuthorNameFormatterUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Represents a recommendation item with a cover. Also fetches and shows the cover asynchronously.
 */
public class GridRecCover extends StretchyBoxPanel
    implements MultipleWidgetData {

    private static final Log LOG = Log.getLogger("GridRecCover");
    /**
     * Caps the total number of text lines on the default cover. The title may use at most
     * MAX_LINES - 1 of them, so at least one line is left for the authors.
     */
    private static final int MAX_LINES = 4;

    private final ResourceLoader resourceLoader;
    private final RecommendationData recommendation;

    /**
     * Marks an index that was never set; in that case getWidgetInfo leaves out the "index" entry.
     */
    private static final int NO_INDEX = -1;

    public final JLabel coverLabel;
    /**
     * Set once a real cover is shown. From then on paint stops drawing the placeholder text.
     */
    private boolean imageLoaded;
    /**
     * Guards loadCover so that repeated calls do not start another fetch.
     */
    private boolean loadRequested;
    private Font titleFont;
    /**
     * These two lists are filled together by showDefaultCover and read in step by paint, so entry
     * i of each describes the same line.
     */
    private List lines;
    private List linePositions;
    private String widgetName;

    private AbstractAction tapAction;

    private Font authorFont;
    /**
     * Lines before this index are title lines, drawn in titleFont; the rest are author lines,
     * drawn in authorFont.
     */
    private int titleLineCount;

    private int index = NO_INDEX;

    /**
     * Creates a new cover for the given recommendation.
     *
     * @param recommendation is the recommendation being shown.
     * @param resourceLoader is the application resource manager.
     */
    public GridRecCover(RecommendationData recommendation,
                           ResourceLoader resourceLoader) {

        super(BoxLayout.Y_AXIS);
        this.recommendation = recommendation;
        this.resourceLoader = resourceLoader;

        resetHeight();
        coverLabel = new JLabel();
        coverLabel.setAlignmentX(CENTER_ALIGNMENT);
        add(coverLabel);
    }

    public void loadCover() {

        if (loadRequested) return;
        loadRequested = true;

        ImageManager imageManager = new ImageManager();

        String url = recommendation.getImageUrl();
        // The grid size is applied to the URL before the cache lookup, so the lookup and the later
        // download use the same sized URL.
        url = EAImageUtils.applySize(url, ResourceLoader.getDimension("bookgrid.images.size"));

        // On a cache hit the real cover is shown synchronously and the placeholder is never built.
        ImageIcon image = imageManager.getCachedImage(url);
        if (image != null) {
            showCover(image);
        }

        else {
            // The placeholder is shown first so something is visible during the fetch. If the
            // callback gets a null image, the placeholder stays and the failure is only logged.
            showDefaultCover();
            imageManager.loadImage(url,
                                                new ImageManager.ImageLoadListener() {
                    @Override
                    public void onImageLoaded(String url, ImageIcon image) {
                        if (image != null) {
                            showCover(image);
                        }
                        else {
                            LOG.info("Failed to load image " + url);
                        }
                    }
                });
        }
    }

    public boolean hasCover() {
        return imageLoaded;
    }

    private void showCover(ImageIcon image) {
        imageLoaded = true;
        coverLabel.setIcon(image);
        Dimension size = new Dimension(image.getIconWidth(), image.getIconHeight());
        // Pins the label to the real image's pixel size, replacing the size the placeholder set.
        UiUtil.setFixedSize(coverLabel, size);
    }

    private void showDefaultCover() {
        ImageManager imageManager = new ImageManager();
        ImageIcon coverImage =
            imageManager.loadResourceImage(ResourceLoader.getString("bookgrid.images.default"));
        titleFont = ResourceLoader.getFont("font.dialog.plain.seven");
        authorFont = ResourceLoader.getFont("font.dialog.plain.six");
        Dimension size = ResourceLoader.getDimension("bookgrid.images.size");

        int paddingLeft = ResourceLoader.getInt("bookgrid.images.default.text.inset.left");

        int startY = ResourceLoader.getInt("bookgrid.images.default.text.inset.top");
        int endY = ResourceLoader.getInt("bookgrid.images.default.text.inset.bottom");

        // Leaves equal padding on both sides; for example, a width of 100 with paddingLeft 10
        // gives 80 pixels of text width.
        int textWidth = (int) (size.getWidth() - 2 * paddingLeft);

        coverLabel.setIcon(coverImage);
        coverLabel.setSize(size);

        lines = new ArrayList(MAX_LINES);
        lines.addAll(StringUtil.wrapText(getFontMetrics(titleFont),
                                                        recommendation.getTitle(),
                                                        textWidth, MAX_LINES - 1 /* spare a line for the author */));
        titleLineCount = lines.size();

        String composedAuthors = AuthorNameFormatterUtil.formatAuthorNames(recommendation.getAuthors());

        // Authors get whatever lines the title left over: a two-line title leaves two lines for
        // the authors.
        lines.addAll(StringUtil.wrapText(getFontMetrics(authorFont),
            composedAuthors, textWidth, MAX_LINES - lines.size() /* all the lines we can */));

        linePositions = new ArrayList(lines.size());

        FontMetrics titleMetrics = getFontMetrics(titleFont);
        FontMetrics authorMetrics = getFontMetrics(authorFont);
        // One line height, taken from the title font, spaces every line, author lines included.
        int lineHeight =
            titleMetrics.getMaxAscent() + titleMetrics.getMaxDescent() + titleMetrics.getLeading();

        // Free vertical space between the top and bottom insets. Half of it is added above the
        // block to center it: with startY 20, endY 120, lineHeight 15 and 4 lines, the gap is 40,
        // so the first line's bottom edge is at 20 + 20 + 15.
        int verticalGap = endY - startY - lineHeight * lines.size();

        for (int i = 0; i < lines.size(); i++) {
            String line = (String)lines.get(i);
            // Each line is measured in its own font and centered horizontally by adding half of
            // the leftover width to the left padding.
            int hGap = textWidth - (i < titleLineCount ? titleMetrics : authorMetrics).stringWidth(line);
            // Java draws text at its baseline, so y is the bottom of line slot i minus the title
            // font's descent.
            linePositions.add(new Point(paddingLeft + hGap / 2, startY + verticalGap / 2 +
                                        lineHeight * (i + 1) - titleMetrics.getDescent()));
        }
    }

    @Override
    public void paint(Graphics g) {

        super.paint(g);
        // The superclass paints the cover label first. Once a real image is loaded, no text is
        // drawn over it.
        if (imageLoaded) return;

        Graphics2D g2 = (Graphics2D)g;
        g2.setFont(titleFont);
        for (int i = 0; i < lines.size(); i++) {
            String line = (String)lines.get(i);
            Point p = (Point)linePositions.get(i);
            // The font changes exactly once, at the first author line.
            if (i == titleLineCount) {
                g2.setFont(authorFont);
            }
            g2.drawString(line, p.x, p.y);
        }
    }

    public void setWidgetName(String name) {
        this.widgetName = name;
        this.setName(name);
    }

    /**
     * Reports title, formatted authors, whether a real cover is loaded and the grid index (when
     * set). The widget's text is the title and authors joined by an underscore.
     */
    public UIWidgetData getWidgetInfo(String name) {
        HashMap customData = new HashMap();

        if (index != NO_INDEX) {
            customData.put("index", new Integer(index));
        }

        customData.put("HasIcon",
                    hasCover() ? Boolean.TRUE : Boolean.FALSE);
        customData.put("Subtitle", AuthorNameFormatterUtil.formatAuthorNames(recommendation.getAuthors()));
        customData.put("Title", recommendation.getTitle());

        return UITestabilityUtils.getDefaultUIWidget(this, name,
                                                     recommendation.getTitle().concat("_").concat(AuthorNameFormatterUtil.formatAuthorNames(recommendation.getAuthors())),
                                                     customData);
    }

    public List getWidgetNames() {
        List names = new ArrayList();
        if (!StringUtils.isNullOrEmpty(widgetName)) {
            names.add(widgetName);
        }
        return names;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public void setTapAction(AbstractAction action) {
        // The bridging action is bound only on the first call. It reads getTapAction when the tap
        // happens, so later calls only swap the stored action and never bind again.
        if (tapAction == null) {
            ActionUtil.bindActionRecursive((Component) this,
                                                          (Action) new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent event) {
                        getTapAction().actionPerformed(event);
                    }
                },
                "tap");
        }
        this.tapAction = action;
    }

    public AbstractAction getTapAction() {
        return this.tapAction;
    }

    public Icon getImage() {
        return coverLabel.getIcon();
    }

}
