package com.amazon.ebook.framework.gui.foundation;

/**
 * A sound played when the cursor reaches a widget, named by its key.
 */
public class SoundCue implements WidgetNode
{
    private final String soundKey;

    public SoundCue(String soundKey)
    {
        // The key is stored as given, null included.
        this.soundKey = soundKey;
    }

    public String getSoundKey()
    {
        return soundKey;
    }
}
