/*
 * Draws a button that shows an image next to, or instead of, a text label. The image is one of
 * three: normal, disabled or focus. The constructors store the image names, and setIcons measures
 * their sizes. getPreferredSize widens the base size by the icon. paintContent picks an icon and
 * draws it through drawIcon before the label. getLabelLocation shifts the text by half the height
 * difference between icon and font.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.foundation.Owner;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class IconTextButton extends com.amazon.ebook.framework.gui.foundation.Button
{

    /**
     * Starts as true, but setIcons always overwrites it with its flag argument. The shorter
     * constructors pass false, which pins the icon to the right margin.
     */
    protected boolean iconOnLeft = true;
    /**
     * Only the full constructor sets this from the resource bundle. The other constructors leave
     * it at 0, so the icon and the text touch.
     */
    protected int iconSeparation;
    protected boolean textAtOrigin;
    protected String iconName;
    protected String disabledIconName;
    protected String focusIconName;
    protected Dimension iconSize;
    protected Dimension focusIconSize;
    protected Dimension disabledIconSize;

    public IconTextButton(String s, String s1, String s2, String s3, boolean flag, boolean flag1, boolean flag2, Owner owner)
    {
		super(s, flag, flag1, owner);
        textAtOrigin = true;
        ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.WidgetsResources");
        iconSeparation = ((Integer)resourcebundle.getObject("icon.button.separation")).intValue();
        setIcons(s1, s2, s3, flag2);
    }

    public IconTextButton(String s, String s1, String s2, boolean flag, boolean flag1, boolean flag2, Owner owner)
    {
        this(s, s1, s2, null, flag, flag1, flag2, owner);
    }

    public IconTextButton(String s, String s1, String s2, String s3, Owner owner)
    {
        super(s, owner);
        textAtOrigin = true;
        setIcons(s1, s2, s3, false);
    }

    public IconTextButton(String s, String s1, Owner owner)
    {
        super(null, owner);
        textAtOrigin = true;
        setIcons(s, s1, null, false);
    }

    public IconTextButton(String s, String s1, String s2, Owner owner)
    {
        super(null, owner);
        textAtOrigin = true;
        setIcons(s, s1, s2, false);
    }

    /**
     * Must run after the superclass constructor so that getName returns the label. A null label
     * makes an icon-only button with no border or margins. The disabled and focus sizes are
     * measured only for non-null names, matching the null checks in paintContent.
     */
    protected void setIcons(String s, String s1, String s2, boolean flag)
    {
        iconOnLeft = flag;
        iconName = s;
        disabledIconName = s1;
        focusIconName = s2;
        iconSize = UIImageFactory.getInstance().getImageSize(s);
        if(getName() == null)
        {
            setBorderVisible(false);
            setMargins(0, 0, 0, 0);
        }
        if(s1 != null)
            disabledIconSize = UIImageFactory.getInstance().getImageSize(s1);
        if(s2 != null)
            focusIconSize = UIImageFactory.getInstance().getImageSize(s2);
    }

    public Dimension getPreferredSize(Graphics g)
    {
        Dimension d = super.getPreferredSize(g);
        // For example, a base size of 30x18 with a 24x24 icon and a separation of 6 gives 60x24
        // for a labelled button.
        d.height = Math.max(d.height, iconSize.height);
        d.width += iconSize.width;
        if(getName() != null)
            d.width += iconSeparation;
        return d;
    }

    protected void paintContent(Graphics g)
    {
        g.setColor(getForegroundColor());
        if(getFont() != null)
            g.setFont(getFont());
        // The disabled image wins when the button is disabled and such an image exists. Otherwise
        // the focus image is used when focused and present, and the normal image in every other
        // case.
        if(!isEnabled() && disabledIconName != null)
            drawIcon(g, disabledIconName, disabledIconSize);
        else
        if(hasFocus() && focusIconName != null)
            drawIcon(g, focusIconName, focusIconSize);
        else
            drawIcon(g, iconName, iconSize);
        if(getName() != null)
        {
            int xCoord = leftMargin;
            int yCoord = rightMargin;
            // Every constructor sets textAtOrigin, so the label starts at the left margin unless a
            // subclass clears the flag.
            if(!textAtOrigin)
            {
                if(iconOnLeft)
                    xCoord += iconSize.width + iconSeparation;
                else
                    yCoord += iconSize.width + iconSeparation;
            }
            drawLabel(g, getName(), xCoord, yCoord);
        }
    }

    protected void drawIcon(Graphics g, String iconName, Dimension size)
    {
        Point iconLoc = null;
        if(getParent() != null)
            iconLoc = getParent().getLocationOnScreen();
        else
            iconLoc = new Point(0, 0);
        Rectangle bounds = getBounds();
        // Centres the icon vertically: a button 40 pixels high with a 20-pixel icon gives a top
        // margin of 10.
        int top_margin = (bounds.height - size.height) / 2;
        int iconY = iconLoc.y + bounds.y + top_margin;
        int iconX = iconLoc.x + bounds.x + leftMargin;
        // An unlabelled icon is centred between the margins; for example, a width of 50, an icon
        // of 20 and zero margins add 15.
        if(getName() == null)
            iconX += (this.bounds.width - size.width - leftMargin - rightMargin) / 2;
        // Replaces the earlier x, including any centring, so the icon sits flush against the right
        // margin.
        if(!iconOnLeft)
            iconX = iconLoc.x + bounds.x + bounds.width - rightMargin - size.width;
        UIImageFactory.getInstance().drawImage(iconName, g, iconX, iconY);
    }

    protected Point getLabelLocation(Graphics g)
    {
        Point ptTextLoc = super.getLabelLocation(g);
        int fontHeight = metrics.getHeight();
        // A 24-pixel icon with a 16-pixel font raises the text by 4. A font taller than the icon
        // gives a negative offset and lowers the text instead.
        int offset = (iconSize.height - fontHeight) / 2;
        ptTextLoc.y -= offset;
        return ptTextLoc;
    }
}
