package com.amazon.ebook.framework;

/**
 * A booklet as the host of the overlays and menus built for it.
 */
public interface BookletHost extends Booklet {
}
