/*
 * Provides the delete command for one annotation in the annotation dialog. create reads the
 * localized label and passes it, with the SDK, annotation and panel, to the base action. When
 * triggered, the action tags the annotation with its entry point, deletes it through the
 * annotation manager for the current book, and then tells the panel it was removed.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

/**
 * Tap action binded to delete menu item for a given annotation.
 */
public class DeleteAction extends AnnotationAction {

    /**
     * @param sdk
     * @param annotation
     * @param panel
     * @return the delete action
     */
    public static DeleteAction create(ReaderSDK sdk, Annotation annotation, AnnotationPanel panel) {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");
        String title = resources.getString("annotation.dialog.widget.header.delete.text");
        return new DeleteAction(sdk, annotation, panel, title);
    }

    /**
     * Construct the delete action
     */
    private DeleteAction(ReaderSDK sdk, Annotation annotation, AnnotationPanel panel, String title) {
        super(sdk, annotation, panel, title);
        putValue("lab126TestID", "Delete_Action");
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        AnnotationManager am = sdk.getContentService().getAnnotationManager();

        // Metadata is created on demand so that the entry-point tag below can be written even for
        // an annotation that has none yet.
        if( annotation.getAnnotationMetadata() == null ){
            annotation.setAnnotationMetadata(new AnnotationMetadata());
        }
        AnnotationMetadata metadata = annotation.getAnnotationMetadata();
        metadata.put("actionEntryPoint", "AnnotationDialog");
        // The manager is asked to delete first; only then is the panel told to drop the annotation
        // from its view.
        am.deleteAnnotation(annotation, sdk.getCurrentBook());
        panel.onAnnotationRemoved(annotation);
    }
}
