package com.amazon.ebook.booklet.reader.sdk.internal;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * A view that paints a part of a book (a page, a dictionary definition) into bounds its host
 * panel gives it. The host attaches the view to itself, sizes it and asks it to draw.
 * Implementations name the attach and paint steps differently; each default calls the next name,
 * so overriding any one of them is enough.
 */
public interface SimpleBookView {

    /**
     * The host sets the bounds before asking the view to draw; nothing in this interface reads
     * them.
     */
    void setBounds(Rectangle bounds);

    /** Attaches the view to the panel that hosts it. */
    default void attachTo(JPanel panel) { initialize(panel); }

    default void initialize(JPanel panel) { attach(panel); }

    /**
     * This ends the attach chain, so a view that overrides none of attachTo, initialize or attach
     * hooks into nothing.
     */
    default void attach(JPanel panel) { }

    /** Paints the view into its bounds. */
    default void draw(Graphics2D g) { drawPage(g); }

    default void drawPage(Graphics2D g) { paintDefinition(g); }

    /**
     * This ends the paint chain, so a view that overrides none of the three paint names draws
     * nothing.
     */
    default void paintDefinition(Graphics2D g) { }
}
