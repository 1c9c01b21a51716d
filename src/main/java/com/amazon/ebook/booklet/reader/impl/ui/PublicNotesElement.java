/*
 * Represents a group of public notes on a page as one element whose first note backs the
 * AnnotationElement base. Tapping it with event 1 returns a single shared static handler that
 * posts a public notes dialog for the whole list and then repaints the content view. The tap area
 * is the element's base bounds grown by 10 on every side.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicNotesDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Rectangle;
import java.util.List;

/**
 * Element that represents Public Notes on a page.
 */
public class PublicNotesElement extends AnnotationElement {

    /**
     * Shows the public notes dialog for the element on event 1.
     */
    public static class PublicNoteElementActionHandler implements ElementActionHandler {
        @Override
        public boolean handleEvent(int eventID, Element element, ReaderSDK sdk) {
            // Any other event, or an element with no notes, returns false, meaning the event is
            // not consumed.
            if (eventID != 1) {
                return false;
            }

            final List notes = ((PublicNotesElement) element).getNotes();
            if (notes == null || notes.size() == 0) {
                return false;
            }
            
            // The dialog title is taken from the booklet context's name, so sdk.getContext() must
            // be a BookletContext.
            PublicNotesDialog dialog = new PublicNotesDialog(((BookletContext)sdk.getContext()).getName(), notes, sdk);
            ((KDialog)dialog).postDialog();

            // The content view is repainted after the dialog is posted, and the handler then
            // reports the event as handled.
            sdk.getReaderUI().getContentView().repaint();
            return true;
        }
    }
    
    /**
     * A single stateless handler instance is shared by every element, because the notes are read
     * from the element passed in.
     */
    private static final PublicNoteElementActionHandler noteActionHandler = new PublicNoteElementActionHandler();

    private List notes;

    /**
     * Creates an PublicNotesElement.
     */
    public PublicNotesElement(Element owningElement, List notes, Rectangle rect) {
        // The constructor reads the first note, so the list must be non-empty.
        super(owningElement, (Annotation) notes.get(0), rect);

        this.notes = notes;
    }

    @Override
    public Rectangle getTapBounds(int eventID) {
        /* Tappable area is the geometry grown by 10 on each side. */
        Rectangle pressBounds = new Rectangle(baseBounds);
        // For example, base bounds of 100x20 at (50,50) become 120x40 at (40,40).
        pressBounds.grow(10, 10);
        return pressBounds;
    }

    public List getNotes() {
        return notes;
    }

    @Override
    public ElementActionHandler getActionHandler(int eventType) {
        /* Only event 1 has a handler. */
        if (eventType == 1) {
            return noteActionHandler;
        }
        return null;
    }

}
