package com.amazon.ebook.framework.gui.foundation;

/**
 * Keeps the hint shown in an empty search field. The booklet that shows the field sets it;
 * the field reads it when it paints.
 */
public class HintTextProvider
{
    private static final HintTextProvider instance = new HintTextProvider();

    /**
     * One hint shared by all search fields. It is null until a booklet sets it.
     */
    private String hintText;

    public static HintTextProvider getInstance()
    {
        return instance;
    }

    public String getHintText()
    {
        return hintText;
    }

    public void setHintText(String text)
    {
        hintText = text;
    }

    /** Same as getHintText. */
    public String wkB()
    {
        return getHintText();
    }

    /**
     * Hides the overlays (the text entry among them) and keeps them to be shown again, as before
     * another booklet takes the screen.
     */
    public void yD()
    {
        OverlayManager overlays = OverlayManager.getInstance();
        // Nothing is hidden while the overlay manager has no instance.
        if (overlays != null)
        {
            overlays.hideAllAndPush();
        }
    }
}
