/*
 * Forwards component events back to a gloss card, calling its update when the card is shown and
 * its updateContentSize when it is resized.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Base listener. Centralizes updating the dialog contents and the content size.
 */
public class GlossDialogCardListener extends ComponentAdapter
{
    //
    // card
    //
    private final GlossDialogCard card;

    public GlossDialogCardListener(final GlossDialogCard card_)
    {
        this.card = card_;
    }

    @Override
    public void componentShown(final ComponentEvent ev)
    {
        // Runs on every show, so the card reflects the model's latest state.
        card.update();
    }

    @Override
    public void componentResized(final ComponentEvent ev)
    {
        card.updateContentSize();
    }
}
