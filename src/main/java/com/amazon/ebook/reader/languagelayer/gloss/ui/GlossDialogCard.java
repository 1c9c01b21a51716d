/*
 * Common base for gloss dialog cards: it stores the dialog model, registers a listener that calls
 * update when the card is shown and updateContentSize when it is resized, and turns on
 * accessibility for the panel. Subclasses use the two action factories to record previous and next
 * navigation metrics under the model's current card key.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;

/**
 * Base card for gloss cards.
 */
public abstract class GlossDialogCard extends JPanel
{
    protected static final String BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.DialogResources";
    protected final GlossDialogModel model;

    protected GlossDialogCard(final GlossDialogModel model_)
    {
        this.model = model_;
        // Registering here means every subclass receives show and resize callbacks without adding
        // its own listener.
        addComponentListener(new GlossDialogCardListener(this));
        ReaderAccessibilityUtils.enableAccessibility(this);
    }

    protected Action createPrimaryAction()
    {
        return new AbstractAction()
        {
            public void actionPerformed(final ActionEvent ev)
            {
                // The card key is read when the action runs, not when it is created, so it
                // reflects whichever card is current at that moment.
                model.getMetrics().recordPrevious( model.getCurrentCardKey() );
            }
        };
    }

    protected Action createSecondaryAction()
    {
        return new AbstractAction()
        {
            public void actionPerformed(final ActionEvent ev)
            {
                model.getMetrics().recordNext( model.getCurrentCardKey() );
            }
        };
    }

    /**
     * This method is called automatically when the card is shown.
     */
    public abstract void update();

    /**
     * Updates panel content size.
     */
    public void updateContentSize()
    {
    }
}
