/*
 * Text button widget that sizes itself from its label font and paints a pill-shaped or rectangular
 * body at its parent's screen location. getPreferredSize, drawLabel and computeLabelPoint share a
 * lazily built FontMetricsCache, and setFont discards it so the next measurement rebuilds it.
 * drawBorder fills the body in the foreground color and, unless the button is focused and enabled,
 * refills the inside with the background color to leave a ring borderWidth thick. paintContent
 * draws the label in the background color when the button is focused and enabled, so it shows on
 * the solid fill. Focus is set through setSelected, and the action code doubles as the button's
 * id.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * A simple simple button with a text label.
 */
public class Button extends BorderedWidget implements Selectable, Actionable, OverlayButton {
    /**
     * Inner spacing in pixels around the label; getPreferredSize adds it to the measured size and
     * computeLabelPoint offsets the label by it.
     */
    protected int leftMargin = 2;
    protected int rightMargin = 2;
    protected int topMargin = 2;
    protected int bottomMargin = 2;

    /**
     * Thickness of the outline ring; it is counted twice in each dimension of the preferred size
     * when isBordered() is true.
     */
    protected int borderWidth = 2;
    /**
     * getPreferredSize uses this as the width when it is positive; -1 or 0 lets the label decide
     * the width.
     */
    protected int fixedWidth = -1;
    /**
     * Should be ALIGN_LEFT, ALIGN_CENTER or ALIGN_RIGHT; computeLabelPoint places the label at the
     * left for any value other than center or right.
     */
    protected int alignment = ALIGN_CENTER;

    /**
     * When true, isBordered() holds even with borderVisible false, and isDefault() reports the
     * button as the default one.
     */
    protected boolean alwaysBordered = false;

    /**
     * getId returns this; the shorter constructors pass -1.
     */
    private int actionCode = 0;

    private String text;

    private Font font;

    /**
     * Built on first use by getPreferredSize, drawLabel or computeLabelPoint, and reset to null by
     * setFont.
     */
    protected FontMetricsCache metrics;

    private boolean rounded = true;

    /**
     * The constructor overwrites this with the button.disabled.color resource.
     */
    private Color disabledColor = Colors.DISABLED;

    public static final int STYLE_RAISED = 2;
    public static final int STYLE_SUNKEN = 2;

    public static final int ALIGN_LEFT   = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT  = 2;

    public Button(String text, boolean rounded, boolean withBorder, int actionCode,
                  int fixedWidth, Owner owner) {
        // After super, borderVisible is set to true whatever withBorder says, so a new button
        // starts with isBordered() true.
        super(withBorder, owner);
        
        this.text = text;
        this.rounded = rounded;
        this.actionCode = actionCode;
        this.fixedWidth = fixedWidth;

        borderVisible = true;

        // getBundle and getObject throw MissingResourceException if the bundle or a key is absent,
        // and the casts fail if a resource has another type.
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        font = (Font)resources.getObject("button.default.font");
        disabledColor = (Color)resources.getObject("button.disabled.color");
    }

    public Button(String text, boolean rounded, boolean withBorder, Owner owner) {
        // Passes -1 for both the action code and the fixed width, so the button has no id and its
        // width comes from the label.
        this(text, rounded, withBorder, -1, -1, owner);
    }

    public Button(String text, Owner owner) {
        this(text, true, false, owner);
    }

    public Button(String text, int actionCode, int fixedWidth, Owner owner) {
        this(text, true, false, actionCode, fixedWidth, owner);
    }

    public Button(String text, Rectangle bounds) {
        // No owner; the bounds are set only after construction.
        this(text, true, false, null);
        setBounds(bounds);
    }

    public Button(String text) {
        this(text, true, false, null);
    }

    public Button(String text, int fixedWidth) {
        this(text, true, false, -1, fixedWidth, null);
    }

    /** The content panel the button is painted in (its parent). */
    public void setOverlay(Container2 panel) {
        setParent(panel);
    }

    public Dimension getPreferredSize(Graphics g) {

        // These metrics come from the button font explicitly, not from the Graphics' current font.
        if (metrics == null) {
            metrics = FontMetricsCache.getInstance(font, g.getFontMetrics( font));
        }

        int width = 0;
        int height = 0;
        // Null or empty text measures as 0 by 0 and gets no border added; the margins and the
        // rounded extra still apply.
        if (text != null && text.length() > 0) {
            width = metrics.stringWidth(text);
            height = metrics.getMaxAscent()
                            + metrics.getDescent()
                            + metrics.getLeading();

            if (isBordered()) {
                width += 2 * borderWidth;
                height += 2 * borderWidth;
            }
        }

        // Example: a label 40 wide with line height 14 and border 2 gives 44 by 18. With
        // fixedWidth 80 the result is 80 by 22, with no margins added to the width. Otherwise a
        // rounded button adds 18+2+2 for its ends and returns 70 by 22, and a square one returns
        // 48 by 22.
        if (fixedWidth > 0) {
            return new Dimension(fixedWidth,
                                 height + topMargin + bottomMargin);
        }
        else if (rounded) {
            // fillBackground uses the height as the arc diameter, so the round ends need extra
            // width equal to the outer height.
            width += height + topMargin + bottomMargin;
        }
        return new Dimension(width + leftMargin + rightMargin,
                             height + topMargin + bottomMargin);
    }
    
    protected void drawBorder( Graphics g) {
        Rectangle bounds = getBounds();
        
        // Bounds are relative to the parent, so the parent's screen location is added to draw in
        // screen coordinates; with no parent the origin is (0,0).
        Point owningPoint = null;
        if ( getParent() != null)
            owningPoint = getParent().getLocationOnScreen();
        else
            owningPoint = new Point();
                
        fillBackground( g, bounds, owningPoint, getBackgroundColor());
        // This pass covers the same shape as the background pass, so the whole body ends up in the
        // foreground color.
        fillBackground( g, bounds, owningPoint, getForegroundColor());

        // When the button is unfocused or disabled, the inside is refilled inset by borderWidth so
        // that only a foreground ring remains; for example, 100 by 22 bounds with border 2 leave a
        // 96 by 18 inner area with 18-pixel arcs.
        if ( !(hasFocus()) || !isEnabled() ) {
            // If !focused, fill in background color -- have a nice clear area.
            g.setColor( getBackgroundColor());
            if (this.rounded) {
                g.fillRoundRect(owningPoint.x + bounds.x + borderWidth,
                                owningPoint.y + bounds.y + borderWidth,
                                bounds.width - 2 * borderWidth,
                                bounds.height - 2 * borderWidth,
                                bounds.height - 2 * borderWidth,
                                bounds.height - 2 * borderWidth);
            }
            else {
                g.fillRect(owningPoint.x + bounds.x + borderWidth, 
                           owningPoint.y + bounds.y + borderWidth,
                           bounds.width - 2 * borderWidth, bounds.height - 2 * borderWidth);
            }
        }
    }

    private void fillBackground( Graphics g, Rectangle bounds, Point owningPoint, Color backgroundColor) {
        g.setColor( backgroundColor);
        if (this.rounded) {
            // Arc width and height both equal the height, which gives semicircular ends; a 100 by
            // 22 button gets 22-pixel round caps.
            g.fillRoundRect(owningPoint.x + bounds.x, owningPoint.y + bounds.y, bounds.width, bounds.height,
                            bounds.height, bounds.height);
        }
        else {
            //plain rectangle
            g.fillRect(owningPoint.x + bounds.x, owningPoint.y + bounds.y, bounds.width, bounds.height);
        }
    }
    
    protected void paintContent(Graphics g) {
        Color fore = null;
        // A focused, enabled button draws its label in the background color over the solid
        // foreground fill; a disabled button uses the disabled color whatever its focus.
        if (isEnabled()) {
            if (  hasFocus()) {
                fore = getBackgroundColor();
            } else {
                fore = getForegroundColor();
            }
            g.setColor(fore);
        }
        else {
            g.setColor(getDisabledColor());
        }
        
        g.setFont( font);
        drawLabel(g, text, leftMargin, rightMargin);
    }

    protected void drawLabel(Graphics g, String text, int spaceLeft, int spaceRight) {
        if (metrics == null) {
            // Falls back to the Graphics' current font, which paintContent sets to the button font
            // before it calls here.
            metrics = FontMetricsCache.getInstance(font, g.getFontMetrics());
        }
        // The position comes from measuring getName(), the button's own text, so any other text
        // passed in is placed as if it were the label.
        Point originPoint = computeLabelPoint(g, spaceLeft, spaceRight);
        TextMeasurer measurer = TextMeasurer.forGraphics(g);
        measurer.drawString(text, originPoint.x, originPoint.y);
    }

    protected Point getLabelLocation(Graphics g) {
        return computeLabelPoint(g, leftMargin, rightMargin);
    }

    protected Point computeLabelPoint(Graphics g, int spaceLeft, int spaceRight) {
        Point owningPoint = null;
        if ( getParent() != null)
            owningPoint = getParent().getLocationOnScreen();
        else
            owningPoint = new Point();
        
        if (metrics == null) {
            metrics = FontMetricsCache.getInstance(font, g.getFontMetrics());
        }
        
        // The border counts only when isBordered() is true; the label is then placed inside it.
        int border = isBordered() ? borderWidth : 0;
        int stringWidth = metrics.stringWidth(getName());

        // set label x origin based on alignment
        int originX = owningPoint.x + bounds.x + border + spaceLeft;
        // Example: parent at 0,0, bounds x 10 and width 100, label 40, margins 2 and border 2.
        // Left alignment gives 14, center adds (100-40-2-2-4)/2 = 26 for 40, and right gives
        // 10+100-2-2-40 = 66.
        if (alignment == ALIGN_CENTER) {
            originX +=
                (bounds.width - stringWidth - spaceLeft - spaceRight - 2 * border) / 2;
        } else if (alignment == ALIGN_RIGHT) {
            // left margin setting is ignored
            originX = owningPoint.x + bounds.x + bounds.width - border -
                    spaceRight - stringWidth;
        }

        // y origin for the components is always centered
        int originY = owningPoint.y + bounds.y + (bounds.height - metrics.getAscent()) / 2 +
            topMargin - bottomMargin + 1 + metrics.getAscent();

        // shift y origin up if bordered
        if (isBordered()) {
            // Example for y: bounds y 0 and height 22, ascent 11, margins 2. (22-11)/2 = 5, plus
            // 2-2+1+11 gives 17, and this border shift makes it 15.
            originY -= borderWidth;
        }

        // The origin Point is reused as the return value and holds the label's baseline-left
        // position in screen coordinates.
        owningPoint.setLocation(originX, originY);
        return owningPoint;
    }

    protected boolean isBordered() {
        return borderVisible || alwaysBordered;
    }

    /** Paints the button (the alert and password windows call it draw). */
    public void draw(Graphics g) {
        paint(g);
    }

    public void setMargins(int left, int right, int top, int bottom) {
        topMargin = top;
        bottomMargin = bottom;
        leftMargin = left;
        rightMargin = right;
    }

    public String toString() {
        return (new StringBuffer("Button: ").append(bounds).append(' ')
                .append(getName()).append(' '). append(isEnabled() ? "enabled" : "disabled")
                .append(' ').append(visible)).toString();
    }

    public synchronized String getName() {
        return text;
    }

    public synchronized void setText(String text) {
        this.text = text;
    }

    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    /** Sets a fixed width (-1: as wide as the label), as setFixedWidth. */
    public void setPreferredWidth(int width) {
        setFixedWidth(width);
    }

    public void setFont(Font font) {
        this.font = font;
        // Clearing the cache makes the next measurement rebuild the metrics for the new font.
        metrics = null;
    }

    public Font getFont() {
        return font;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /** The handler told when the button is selected: its owner. */
    public Owner getSelectableHandler() {
        return getOwner();
    }

    /** Whether this is the default button: the one drawn with its border at all times. */
    public boolean isDefault() {
        return alwaysBordered;
    }

    public Color getDisabledColor() {
        return disabledColor;
    }

    public void setDisabledColor(Color disabledColor) {
        this.disabledColor = disabledColor;
    }

    /////////////////////////////////////////////////////////


    /** The button's id (its action code). */
    public int getId() {
        return getActionCode();
    }

    /** Selects the button: it takes the focus. */
    public void setSelected(boolean selected) {
        // Focus drives the inverted look in drawBorder and paintContent.
        setFocused(selected);
    }

    public Dimension measure(Graphics g) {
        return getPreferredSize(g);
    }

    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode( int actionCode) {
        this.actionCode = actionCode;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    // Makes isBordered() true even when the border is not visible.
    public void setAlwaysBordered(boolean b) {
        alwaysBordered = b;
    }
    
    /////////////////////////////////////////////////////////
    // ACTIONABLE
    /////////////////////////////////////////////////////////
    public Actionable.Action[] getActions() {
        // Returns a single text action that carries the label, which is null if the text is null.
        return new Actionable.Action [] { new Actionable.Action(Actionable.Intent.TEXT, getName()) };
    }

    ////////////////////// misc //////////////////////////////////////
    public String getLabel() {
        return text;
    }
}
