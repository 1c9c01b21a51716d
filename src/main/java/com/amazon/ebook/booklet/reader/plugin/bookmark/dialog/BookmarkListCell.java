/*
 * Draws one row of a bookmark list for a given position, using layout values, fonts and colors
 * taken from a resource bundle. The constructor resolves a displayable position and a position
 * label. When the content's table of contents has an entry for the position, it also keeps that
 * entry's normalized label as secondary text, and it fixes the row height. Painting runs paintCell
 * and then paintIcon, and restores the graphics color afterwards. paintCell recomputes the
 * ellipsized primary text each time and draws one or two vertically centered lines. setHighlighted
 * and setPressed repaint at once through getGraphics, inverting the fill and text colors.
 * Subclasses override paintIcon and the width methods to reserve an icon strip at the trailing
 * edge.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.position.TypedDisplayablePosition;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.ResourceBundle;

import javax.swing.JComponent;

public class BookmarkListCell extends JComponent {
    protected static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources";
    protected final BookmarkController bookmarkController;
    protected final TypedDisplayablePosition displayPosition;
    /**
     * Stays null until the first paintCell, which computes it from the current width.
     */
    protected String primaryText;
    /**
     * Set in the constructor and recomputed on every paintCell.
     */
    protected String positionText;
    protected final String secondaryText;
    protected final Position position;
    protected boolean highlighted = false;
    protected final Image icon;
    protected final Image selectedIcon;
    /**
     * Only changes through setPressed while the cell is highlighted and has a Graphics.
     */
    protected boolean pressed = false;
    /**
     * Screen coordinates of a drawn icon. paintCell resets it to null, and a subclass paintIcon
     * sets it again when it draws.
     */
    private Rectangle iconBounds;
    protected int depth;
    /**
     * Right-side margin used by subclasses when sizing the icon strip and content.
     */
    protected final int trailingInset;

    public BookmarkListCell(BookmarkController bookmarkController, Position position, Image icon, Image selectedIcon,
            int trailingInset, int depth) {
        this.bookmarkController = bookmarkController;
        this.position = position;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.trailingInset = trailingInset;
        this.depth = depth;

        displayPosition = bookmarkController.getReaderSdk().getPositionFormatter().getDisplayablePosition(position);
        positionText = bookmarkController.getReaderSdk().getPositionFormatter().getPositionLabel(position, 2);

        // Stays empty when there is no table of contents or no entry for this position, so
        // paintCell then draws a single line.
        String secondText = "";

        TableOfContents toc = bookmarkController.getReaderSdk().getContent().getTableOfContents();
        if (toc != null) {
            TableOfContentsEntry tocEntry = toc.getEntry(position);

            if (tocEntry != null) {
                secondText = TextUtils.normalizeText(tocEntry.getLabel());
            }
        }

        this.secondaryText = secondText;
        // initUI is overridable and runs during this constructor, so a subclass override would see
        // its own fields still unset.
        initUI();
    }

    public Position getPosition() {
        return position;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getPositionText() {
        return positionText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public Image getIcon() {
        return icon;
    }

    public Rectangle getIconBounds() {
        return iconBounds;
    }

    public void setIconBounds(int x, int y, int width, int height) {
        iconBounds = new Rectangle(x, y, width, height);
    }

    protected void initUI() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        setBorder(null);
        setLayout(new BorderLayout());
        // The bundle value must be an Integer or the cast throws. Preferred width 0 leaves the
        // width to the parent layout.
        int cellHeight = ((Integer) bundle.getObject("bookmark.button.height")).intValue();
        setPreferredSize(new Dimension(0, cellHeight));
        addMouseListener(new GestureDispatcher());
    }

    /**
     * Example: parent width 600, background insets 10/10, icon width 40 and icon insets 5/5 give
     * 600 - 20 - 40 - 10 = 530. Needs a parent, and an icon width that is not yet known (negative)
     * counts as 0.
     */
    public int getContentWidth() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        Insets panelInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.background.insets");
        Insets iconInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.icon.insets");
        int panelWidth = getParent().getWidth() - panelInsets.left - panelInsets.right;
        int iconWidth = this.icon.getWidth(null) > 0 ? this.icon.getWidth(null) : 0;
        return panelWidth - iconWidth - iconInsets.left - iconInsets.right;
    }

    public int getSecondaryTextWidth() {
        // The base cell lets secondary text use the whole content width.
        return getContentWidth();
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public boolean isPressed() {
        return this.pressed;
    }

    public boolean isSelected() {
        return isHighlighted();
    }

    public void setHighlighted(boolean flag) {
        this.highlighted = flag;
        // getGraphics is null while the cell is not displayable, and then only the flag changes.
        Graphics g = getGraphics();
        if (g != null) {
            // Text antialiasing is turned off for the highlighted paint and back on afterwards.
            // sync flushes the drawing to the screen at once.
            if (this.highlighted) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            paintComponent(g);
            if (this.highlighted) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            Toolkit.getDefaultToolkit().sync();
        }
    }

    public void setPressed(boolean flag) {
        Graphics g = getGraphics();
        // Without a highlight or a Graphics the call is ignored entirely, and pressed keeps its
        // old value.
        if (this.highlighted && g != null) {
            this.pressed = flag;
            if (this.pressed) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            paintComponent(g);
            if (flag) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            Toolkit.getDefaultToolkit().sync();
        }
    }

    protected String formatPosition(Position position) {
        String positionText = null;
        // Any other position type yields null.
        if (!(position instanceof ByteOffsetBasedPosition)) {
            return positionText;
        }
        positionText = bookmarkController.getReaderSdk().getLocationFormatter()
                .formatLocation((ByteOffsetBasedPosition) position);
        return positionText;
    }

    protected Color getFillColor() {
        // Highlighting swaps the roles: the fill uses the foreground color and the text uses the
        // background color.
        return this.highlighted ? getForeground() : getBackground();
    }

    protected Color getTextColor() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        return this.highlighted ? getBackground()
                : (isEnabled() ? getForeground()
                        : (Color) bundle.getObject("bookmark.dialog.cell.color.disabled"));
    }

    public int getDepth() {
        return depth;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        // Saved so that the color changes made by the paint steps do not leak to later painting.
        Color currentColor = g.getColor();
        paintCell(g);
        paintIcon(g);
        g.setColor(currentColor);
    }

    /**
     * Hook for subclasses; base cells draw no icon.
     */
    protected void paintIcon(Graphics g) {
    }

    protected void paintCell(Graphics g) {

        Rectangle bounds = getBounds();
        // A cell with no width yet, for example before layout, paints nothing.
        if (getBounds().width == 0) {
            return;
        }

        boolean hasSecondaryText = !StringUtils.isEmpty(secondaryText);

        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        Insets panelInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.background.insets");
        Insets titleInsets = (Insets) bundle.getObject("bookmark.dialog.listpanel.cell.title.insets");
        int contentWidth = getContentWidth();
        Font boldFont = (Font) bundle.getObject("bookmark.dialog.listpanel.cell.text.primary.font");
        Font regularFont = (Font) bundle.getObject("bookmark.dialog.listpanel.cell.text.secondary.font");
        FontMetrics positionFontMetrics = getFontMetrics(boldFont);
        FontMetrics nameFontMetrics = getFontMetrics(regularFont);
        String pageDisplayName = displayPosition.getDisplayText();
        String separateSpace = bundle.getString("bookmark.dialog.listpanel.cell.title.separateSpace");
        // The label is ellipsized to the content width minus the separator width and the right
        // title inset, clamped at 0. For example, 530 - 8 - 12 = 510 px. The character count of
        // the display text plus the separator is passed as the reserved length.
        primaryText = StringUtil.ellipsizeReserving(
                bookmarkController.getReaderSdk().getPositionFormatter().getPositionLabel(position, 1),
                positionFontMetrics,
                Math.max(
                        contentWidth - positionFontMetrics.stringWidth(separateSpace) - titleInsets.right,
                        0),
                pageDisplayName.length() + separateSpace.length());

        positionText = bookmarkController.getReaderSdk().getPositionFormatter().getPositionLabel(position, 2);

        // Spacing only applies when a second line is drawn.
        int lineSpacing = hasSecondaryText
                ? ((Integer) bundle.getObject("bookmark.dialog.listpanel.cell.linespacing")).intValue()
                : 0;
        // Baseline example for the next statement: height 100, primary font height 30 with descent
        // 6, secondary height 24 and spacing 4 give bounds.y + 24 + (100 - 30 - 28) / 2 = bounds.y
        // + 45.
        int positionStartX = bounds.x + panelInsets.left;
        // Baseline of the primary line, vertically centering both text lines in the cell
        int primaryBaseline = bounds.y + positionFontMetrics.getHeight() - positionFontMetrics.getDescent()
                + (bounds.height - positionFontMetrics.getHeight()
                        - (hasSecondaryText ? nameFontMetrics.getHeight() + lineSpacing : 0)) / 2;
        // The whole row is cleared with the background, then the inset content area is filled with
        // the state-dependent fill color.
        g.setColor(getBackground());
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setColor(getFillColor());

        g.fillRect(positionStartX, bounds.y + panelInsets.top,
                contentWidth, bounds.height - panelInsets.top - panelInsets.bottom);
        g.setColor(getTextColor());

        g.setFont(boldFont);
        g.drawString(primaryText, positionStartX + titleInsets.left, primaryBaseline);
        if (hasSecondaryText) {
            g.setFont(regularFont);
            // The width comes from getSecondaryTextWidth, so subclasses decide whether the second
            // line may run over the icon strip.
            String name = StringUtil.ellipsize(nameFontMetrics, secondaryText,
                    getSecondaryTextWidth() - titleInsets.right);
            // The second line sits one secondary-font height plus the spacing below the first.
            int secondaryBaseline = primaryBaseline + nameFontMetrics.getHeight() + lineSpacing;
            g.drawString(name, positionStartX + titleInsets.left, secondaryBaseline);
        }

        // paintIcon runs after this, so only a subclass that draws an icon leaves bounds set after
        // painting.
        iconBounds = null;
    }
}
