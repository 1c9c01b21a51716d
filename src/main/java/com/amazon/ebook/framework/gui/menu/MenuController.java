/*
 * Connects a menu container, which holds the items and cursor index, to what draws its current
 * item and to a key listener. Both constructors register this controller with the container and
 * listener when they are non-null. Drawing uses the renderer when one is set and otherwise the
 * painter. Most other calls are forwarded to the container.
 */
package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.service.media.Accessibility;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

/**
 * Ties a menu container to the painter or renderer that draws its items and
 * to the listener that handles its key events.
 * 
 */
public class MenuController {

    /**
     * When non-null, this takes precedence over the painter in every paint, update and focus
     * lookup.
     */
    private ItemRenderer renderer;
    private Painter painter;
    private MenuContainer container;

    private Listener keyHandler;
    /**
     * One Accessibility instance shared by all controllers and refreshed on each selection.
     */
    private final static Accessibility mediaService = Accessibility
            .getInstance();

    /**
     * Leaves renderer null, so drawing falls to this painter; calls forwarded to a null container
     * or key handler need one set first.
     */
    public MenuController(MenuContainer container, Painter painter,
            Listener keyHandler) {
        this.painter = painter;
        this.container = container;
        this.keyHandler = keyHandler;

        if (container != null)
            container.setController(this);

        if (keyHandler != null)
            keyHandler.setController(this);
    }

    public MenuController(MenuContainer container, ItemRenderer renderer,
            Listener keyHandler) {
        this.renderer = renderer;
        this.container = container;
        this.keyHandler = keyHandler;

        if (container != null)
            container.setController(this);

        if (keyHandler != null)
            keyHandler.setController(this);
    }

    public MenuContainer getContainer() {
        return container;
    }

    public void setContainer(MenuContainer container) {
        this.container = container;
    }

    public Painter getPainter() {
        return painter;
    }

    public ItemRenderer getRenderer() {
        return renderer;
    }

    /** The view the items are drawn in. */
    public ItemRenderer getItemView() {
        return renderer;
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
    }

    public void setRenderer(ItemRenderer painter) {
        this.renderer = painter;
    }

    /** What draws the focus: the renderer when there is one, else the painter. */
    public Focusable getFocusable() {
        // The painter branch can be null when neither a renderer nor a painter was given.
        return renderer != null ? (Focusable) renderer : painter;
    }

    public Listener getListener() {
        return getKeyHandler();
    }

    public Listener getKeyHandler() {
        return keyHandler;
    }

    public void setKeyHandler(Listener keyHandler) {
        this.keyHandler = keyHandler;
    }

    public boolean processKeyEvent(KeyEvent e) {
        return getKeyHandler().processKeyEvent(e);
    }

    public final Widget2 getFocusedItem() {
        return getCurrentItem();
    }

    public final Widget2 getCurrentItem() {
        return getContainer().getCurrentItem();

    }

    /**
     * Without a renderer, graphics come from the UiManager window and paintCurrentOn takes its
     * painter branch; a renderer draws on its own window instead.
     */
    public void paintCurrent() {
        if (getRenderer() == null) {
            Graphics g = UiManager.getInstance().getWindow().getGraphics();
            paintCurrentOn(g);
            return;
        }

        Widget2 current = getCurrentItem();
        getRenderer().paintItem(current);
    }

    /**
     * Same routing as paintCurrent, but it draws through update rather than paint.
     */
    public void updateCurrent() {

        if (getRenderer() == null) {
            Graphics g = UiManager.getInstance().getWindow().getGraphics();
            updateCurrentOn(g);
            return;
        }

        getRenderer().updateItem(getCurrentItem());
    }

    /**
     * With a renderer, the given Graphics is ignored; paintCurrent's renderer path never calls
     * back here, so the two methods do not loop.
     */
    public void paintCurrentOn(Graphics g) {
        if (getRenderer() != null) {
            paintCurrent();
        } else {
            getPainter().paint(g, getCurrentItem());
        }
    }

    public void updateCurrentOn(Graphics g) {
        if (getRenderer() != null) {
            updateCurrent();
        } else {
            getPainter().update(g, getCurrentItem());
        }
    }

    public final void selectItem(int value) {
        // Refreshes accessibility before the container acts on the selection.
        mediaService.refresh();
        getContainer().selectItem(value);
    }

    public final boolean moveCursor(int ex, int ey, int repeat) {
        return getContainer().moveCursor(ex, ey, repeat);
    }

    public final void setItems(Widget2[] mcs) {
        getContainer().setItems(mcs);

    }

    public final void setSelectedIndex(int index) {

        // Setting the index already selected, e.g. 2 while 2 is selected, skips both the container
        // call and the accessibility registration.
        if (index == getSelectedIndex()) {
            return;
        }

        getContainer().setSelectedIndex(index);

        // Only an enabled Actionable current item is added as an accessibility listener; a null
        // item is skipped.
        Widget2 current = getCurrentItem();
        if (current != null && current instanceof Actionable
                && current.isEnabled()) {
            Accessibility.getInstance().addListener((Actionable) current);
        }
    }

    public final int getSelectedIndex() {
        return getContainer().getSelectedIndex();
    }

    public final void scrollTo(int i) {
        getContainer().scrollTo(i);
    }

    public final int nextEnabledIndex(int i) {
        return getContainer().nextEnabledIndex(i);
    }

}
