package com.amazon.ebook.framework.gui.foundation;

/**
 * A page whose items the accessibility service reads aloud, in order.
 */
public interface SpeakablePage
{
    /**
     * The items to speak; null, or null entries, when there is nothing to say.
     */
    SpeechItem[] getSpeechItems();
}
