/*
 * Base class for what an overlay shows. Subclasses paint, size themselves and handle keys, while
 * this class keeps the bounds and the link to the owning OverlayFeature. getGraphics, repaint and
 * flushPaint go through the owner's parent window and do nothing when there is no owner or the
 * owner has no parent. Widget selections are passed on to the owner's onSelect.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.event.KeyHandler;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Container2;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

public abstract class OverlayContent
implements KeyHandler, Container2, Actionable, Owner {

    /**
     * A single mutable rectangle. setBounds writes into it in place and getBounds returns this
     * same instance, so a caller that changes the returned rectangle moves the content.
     */
    private Rectangle bounds = new Rectangle(0, 0, 0, 0) ;


    protected OverlayFeature owner;

    public OverlayContent(){
    }

    public OverlayContent(OverlayFeature owner) {
        this.owner = owner;
    }

    // ---------------------------------------------------------
    // Mandatory for client code
    // ---------------------------------------------------------
    public abstract void paint(Graphics g);

    public abstract int getPreferredHeight();
    public abstract void keyTyped(KeyEvent keyEvent);
    public abstract void keyPressed(KeyEvent keyEvent);
    public abstract void keyReleased(KeyEvent keyEvent);

    // ---------------------------------------------------------
    // Optional overrides for client code
    // ---------------------------------------------------------
    public void onHide(){
    }

    /** Events of the widgets this content holds go to its feature. */
    public void onSelect(Widget2 source, int param) {
        if (owner != null) {
            owner.onSelect(source, param);
        }
    }
    public Actionable.Action[] getActions(){
        // Null means the content has no actions of its own.
        return null;
    }

    // ---------------------------------------------------------
    // Public extension methods
    // ---------------------------------------------------------

    /** The feature this content belongs to (setOwner). */
    public void setContent(OverlayFeature owner) {
        setOwner(owner);
    }

    public void setOwner(OverlayFeature owner) {
        this.owner = owner;
    }

    /** The feature this content shows: its owner, when that is a feature. */
    public Feature getCurrentFeature() {
        // Returns null both when there is no owner and when the owner is not a Feature.
        return getOwner() instanceof Feature ? (Feature) getOwner() : null;
    }

    public OverlayFeature getOwner() {
        return owner;
    }

    public final void setBounds(Rectangle bounds) {
        // A null rectangle is ignored. Otherwise the values are passed to the int overload, which
        // is the one subclasses can override.
        if(bounds == null) {
            return;
        }
        this.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
    }


    public void setBounds(int x, int y, int w, int h) {
        bounds.x = x;
        bounds.y = y;
        bounds.width = w;
        bounds.height = h;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Graphics getGraphics() {
        // Returns null without a window, so callers such as CredentialsPanel.getPreferredHeight
        // must supply their own graphics.
        if ((owner != null) && (owner.getParent() != null)) {
            return owner.getParent().getGraphics();
        }

        return null;
    }

    public Point getLocationOnScreen() {
        // Built from the stored bounds only; no window offset is added.
        return new Point(bounds.x, bounds.y);
    }

    /** Puts what was painted on the screen, through the owner's window. */
    public void flushPaint() {
        if((owner != null) && (owner.getParent() != null)) {
            owner.getParent().flush(false);
        }
    }

    public void repaint(long tm, int x, int y, int width, int height) {
        if((owner != null) && (owner.getParent() != null)) {
            // The time argument is dropped; only the rectangle reaches the window.
            owner.getParent().repaint(x, y, width, height);
        }
    }
}
