package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

import javax.swing.AbstractAction;

/**
 *a factory for the construction of widgets
 *based on annotation type.
 *
 */
public class AnnotationDialogWidgetFactory {

    /**
     * the SDK.
     */
    private final ReaderSDK readerSdk;

    /**
     * the action for the Widget
     */
    private final AbstractAction action;

    /**
     * annotation panel parent.
     */
    private final AnnotationPanel annotationPanel;


    /**
     * Simple constructor for the modal dialog's annotation widget.
     * @param rSDK the SDK.
     * @param action the action
     * @param panel the parent panel.
     */
    public AnnotationDialogWidgetFactory(final ReaderSDK rSDK, final AbstractAction action, final AnnotationPanel panel) {
        readerSdk = rSDK;
        this.action = action;
        annotationPanel = panel;
    }



    /**
     * Method createWidget.
     *
     * @param annotation
     *            Annotation
     * @return the widget for the annotation
     */
    public AnnotationDialogWidget createWidget(final Annotation annotation) {

        AnnotationDialogWidget widget;
        // Types 5, 6 and 7 share one widget class; type 2 and 8 get their own, and every other
        // type, including unknown ones, falls back to HighlightWidget. A null annotation throws
        // here.
        switch (annotation.getType()) {
        case 2:
            widget  = new NoteWidget(readerSdk, annotation, action, annotationPanel);
            break;
        case 5:
        case 6:
        case 7:
            widget  = new PopularHighlightAnnotationWidget(readerSdk, annotation, action, annotationPanel);
            break;
        case 8:
            widget  = new PublicNoteWidget(readerSdk, annotation, action, annotationPanel);
            break;
        default:
            widget  = new HighlightWidget(readerSdk, annotation, action, annotationPanel);
        }
        return widget;
    }
}
