package com.amazon.ebook.framework.gui.event;

/**
 * Receives the user's answers to the messages and overlays a booklet posts.
 */
public interface GuiEventListener extends MenuAction
{
}
