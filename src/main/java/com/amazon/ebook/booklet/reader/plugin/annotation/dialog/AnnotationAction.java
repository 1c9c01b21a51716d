/*
 * Base for Swing actions that act on one annotation. It holds the reader SDK and the panel showing
 * the annotation, and it shares the dialog resource bundle name with subclasses.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

import javax.swing.AbstractAction;

public abstract class AnnotationAction extends AbstractAction {

    protected static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources";
    protected final ReaderSDK sdk;
    protected final AnnotationPanel panel;
    protected Annotation annotation;

    protected AnnotationAction(ReaderSDK sdk, Annotation annotation, AnnotationPanel panel, String name) {
        super(name);
        this.sdk = sdk;
        this.annotation = annotation;
        this.panel = panel;
        putValue(NAME, name);
    }

    /**
     * Retargets this action at another annotation, so one instance can be reused; the SDK and the
     * panel stay fixed.
     */
    public void setAnnotation(Annotation annotation) {
        this.annotation = annotation;
    }

}
