package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet.PublicNoteSnippet;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Simple Widget that display the resonance Annotiation of type Public Note.
 *
 */
public class PublicNoteWidget extends NoteWidget {

    /**
     * Hides NoteWidget's actions field; getActions is overridden so the view action list is the
     * one returned.
     */
    private List actions;

    /**
     * Constructor.
     *
     * @param sdk
     *            reader SDK
     * @param annotation
     *            the public note
     * @param deleteAction
     *            delete action
     * @param hostPanel
     *            hosting panel
     */
    public PublicNoteWidget(ReaderSDK sdk, Annotation annotation, AbstractAction deleteAction, AnnotationPanel hostPanel) {
        super(sdk, annotation, deleteAction, hostPanel);
    }

    @Override
    public void buildContent() {
        // Replaces NoteWidget.buildContent entirely: a view action instead of edit, and a
        // PublicNoteSnippet.
        removeAll();
        actions = new ArrayList();
        actions.add( ViewNoteAction.create( readerSdk, annotation, annotationPanel ) );

        addContentLabel();
        // buildLabel is inherited and shows text only for type 2 or 8 annotations.
        buildLabel();
        addSnippet( new PublicNoteSnippet( readerSdk, annotation ) );
        addFooter( actions );

    }

    @Override
    public List getActions () {
        return actions;
    }
}
