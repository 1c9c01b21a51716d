package com.amazon.ebook.framework.gui.overlays;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

/**
 * The content of an overlay driven by one feature: the feature's view, painted and keyed through
 * this content (FeatureDrivenOverlay puts the feature's buttons below it).
 */
public class FeatureOverlayContent extends OverlayContent
{
    public FeatureOverlayContent(Feature feature)
    {
        super(feature);
    }

    /** The feature's view, or null. */
    private OverlayContent getView()
    {
        // With no owner or no view, this content paints nothing, has height 0 and drops every key.
        return owner != null ? owner.getChildOverlay() : null;
    }

    public void paint(Graphics g)
    {
        OverlayContent view = getView();
        if (view != null)
        {
            // The view is laid out only through this content, so it gets these bounds before each
            // paint.
            view.setBounds(getBounds());
            view.paint(g);
        }
    }

    public int getPreferredHeight()
    {
        OverlayContent view = getView();
        if (view == null)
        {
            return 0;
        }
        // The bounds are set first because the view's height may depend on its width, as with a
        // wrapped message.
        view.setBounds(getBounds());
        return view.getPreferredHeight();
    }

    public void keyTyped(KeyEvent keyEvent)
    {
        OverlayContent view = getView();
        if (view != null)
        {
            view.keyTyped(keyEvent);
        }
    }

    public void keyPressed(KeyEvent keyEvent)
    {
        OverlayContent view = getView();
        if (view != null)
        {
            view.keyPressed(keyEvent);
        }
    }

    public void keyReleased(KeyEvent keyEvent)
    {
        OverlayContent view = getView();
        if (view != null)
        {
            view.keyReleased(keyEvent);
        }
    }
}
