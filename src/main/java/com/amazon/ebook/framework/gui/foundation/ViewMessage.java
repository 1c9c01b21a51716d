package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.event.MenuAction;

/**
 * A message a booklet posts to the user, with the action to call back when the user answers it.
 */
public class ViewMessage
{
    private final String id;
    private final String message;
    private final int authorizationLevel;
    private final MenuAction action;
    private final String url;

    public ViewMessage(String message, int authorizationLevel)
    {
        this(message, authorizationLevel, null);
    }

    public ViewMessage(String message, int authorizationLevel, MenuAction action)
    {
        // The message doubles as the id here, and no URL is set, so opensBrowser is false.
        this(message, message, authorizationLevel, action, null);
    }

    public ViewMessage(String id, String message, int authorizationLevel, MenuAction action, String url)
    {
        this.id = id;
        this.message = message;
        this.authorizationLevel = authorizationLevel;
        this.action = action;
        this.url = url;
    }

    public String getId()
    {
        return id;
    }

    /** The text shown; the id when no separate text was given. */
    public String getMessage()
    {
        // The id is used only when a null message was passed to the five-argument constructor.
        return message != null ? message : id;
    }

    public int getAuthorizationLevel()
    {
        return authorizationLevel;
    }

    public MenuAction getAction()
    {
        return action;
    }

    public String getUrl()
    {
        return url;
    }

    /** True when answering the message leads to a web page. */
    public boolean opensBrowser()
    {
        return url != null;
    }

    /** Passes the user's answer to the action, if any. */
    public void answer()
    {
        // Without an action the answer is dropped. The message itself is passed to the action.
        if (action != null)
            action.handleEvent(this);
    }
}
