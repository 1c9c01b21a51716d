package com.amazon.ebook.framework;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;

import java.awt.Container;
import java.awt.event.KeyListener;

/**
 * A booklet: one application the framework loads, starts, stops and switches between. The
 * framework calls create once with the booklet's context, then start and stop as the user moves
 * between booklets, and destroy at shutdown.
 */
public interface Booklet {

    /**
     * Called once before any start. Each start is followed by a stop, and destroy comes last.
     */
    void create(BookletContext context);

    void start(StartEvent event);

    void stop(StopEvent event);

    void destroy();

    /**
     * Booklets that do not override getId use this name as their id, so two instances with one
     * name share an id.
     */
    String getName();

    /** The id of the booklet instance (its name). */
    default String getId() { return getName(); }

    BookletContext getBookletContext();

    /**
     * The container the framework shows while this booklet is active, or null if it draws nothing.
     */
    Container getMainWindow();

    /**
     * Receives the keys the framework does not handle itself while this booklet is active.
     */
    KeyListener getKeyListener();

    /**
     * Paints the booklet's page on the framework screen; booklets that show their main window
     * draw nothing here.
     */
    default void drawPage(com.amazon.ebook.framework.gui.foundation.Screen screen, java.awt.Graphics g) { }
}
