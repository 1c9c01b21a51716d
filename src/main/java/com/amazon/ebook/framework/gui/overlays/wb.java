package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.TextLabel;

import java.util.List;

/**
 * A text entry feature: Mn submits the text, yn tells whether a key is taken, xUA gives the
 * hint, qOb the buttons, K the label.
 */
public abstract class wb extends TextEntryFeature
{
    /** The feature's label (its button). */
    protected final TextLabel K;

    protected wb(TextLabel label, TextLabel compactLabel)
    {
        super(label, compactLabel);
        // K holds the same label that TextEntryFeature keeps privately, so subclasses can reach
        // it.
        K = label;
    }

    public abstract void Mn(String text, int searchType);

    public boolean yn(String keyDescription)
    {
        return false;
    }

    public String xUA()
    {
        return null;
    }

    public List qOb()
    {
        // This uses TextEntryFeature's list, because getButtons here calls this method; calling
        // getButtons instead would recurse.
        return super.getButtons();
    }

    /**
     * The TextEntryFeature methods below forward to Mn, yn, xUA and qOb, so a subclass overrides
     * those names.
     */
    public void submit(String text, int searchType)
    {
        Mn(text, searchType);
    }

    public boolean handlesKey(String keyDescription)
    {
        return yn(keyDescription);
    }

    public String getHintText()
    {
        return xUA();
    }

    public List getButtons()
    {
        return qOb();
    }
}
