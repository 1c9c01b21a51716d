package com.amazon.ebook.booklet.reader.utils.html;

import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

/**
 * An action (link) of a rendered HTML page together with the bounds that trigger it.
 */
public class HTMLActionItem
{
    /**
     * An action is one link plus the rectangles that trigger it. A point inside any rectangle
     * activates the link.
     */
    private static final Log LOG = Log.uf("HTMLActionItem");
    /**
     * An href equal to this marker, with onclick set, is handled by the caller instead of being
     * opened.
     */
    public static final String fragmentMarker = "#";

    /**
     * Target of the action
     */
    private String href;

    /**
     * Is onclick?
     * if it is, then the title is returned to the caller when the action is activated.
     */
    private boolean onclick = false;

    /**
     * Target page display name
     */
    private String title;
    
    /**
     * The jump position of the action item
     */
    private List bounds;

    /**
     * For the link, disabled is for showing a disabled remote link 
     */
    private boolean enabled = false;

    /**
     * @return the href
     */
    public final String getHref()
    {
        return href;
    }

    public final String awY() { return getHref(); }
    public final boolean awZ() { return isOnclick(); }

    /**
     * @param href the href to set
     */
    public final void setHref(String href)
    {
        this.href = href;
    }

    /**
     * @return the onclick
     */
    public final boolean isOnclick()
    {
        return onclick;
    }

    /**
     * @param onclick the onclick to set
     */
    public final void setOnclick(boolean onclick)
    {
        this.onclick = onclick;
    }

    /**
     * @return the title
     */
    public final String getTitle()
    {
        return title;
    }

    /**
     * @param title the title to set
     */
    public final void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * @return the bounds
     */
    public final List getBounds()
    {
        return bounds;
    }

    /**
     * @param bounds the bounds to set
     */
    public final void setBounds(List bounds)
    {
        this.bounds = bounds;
    }

    /**
     * @return the enabled
     */
    public final boolean isEnabled()
    {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
    
    
    /**
     * tells the caller what to do at the extrernal view 
     * 
     * @param point
     * @return the action needs to do at external view level.
     */
    public String actionAt(Point point)
    {
        // A null return means either the point missed every bound, or the action was already
        // carried out here.
        if (!containsPoint(point))
        {
            return null;
        }
        return activate();
    }

    /**
     * @param point
     * @return boolean - is in bounds or not.
     */
    public boolean containsPoint(Point point)
    {
        // The first rectangle that contains the point wins. Order only matters for speed.
        for (Iterator iter = bounds.iterator(); iter.hasNext();)
        {
            try
            {
                // An entry that is not a Rectangle is logged and skipped, so the remaining entries
                // are still tested.
                Rectangle bound = (Rectangle)iter.next();
                // Rectangle.contains includes the left and top edges but excludes the right and
                // bottom edges.
                if (bound.contains(point))
                {
                    return true;
                }
            }
            catch (ClassCastException e)
            {
                if (Log.beF())
                {
                    LOG.debug("Encountered ClassCastException while try to get bound from list.");
                }
            }
        }
        return false;
    }

    /**
     * 
     * @return the title for an onclick fragment action; otherwise opens the href and returns null.
     */
    public String activate()
    {
        if (StringUtil.pU(href))
        {
            return null;
        }
        else if (href.equals(fragmentMarker) && onclick)
        {
            // handles the case that when the DOM element would continue a onclick action to do some UI rendering.
            return title;
        }
        else
        {
            SwitchAppUtils.openBrowser(href);
            return null;
        }
    }


}
