/*
 * Supplies content cells for a list of annotations. The model is built from the SDK and the
 * annotation ids, and each cell wraps a widget for the annotation at its position. Call bindView
 * before any cell is created: the widget factory and the panel stay null until then.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentCellProvider;

import javax.swing.AbstractAction;

public class AnnotationContentController implements ContentCellProvider {
    
    protected final AnnotationCollectionModel listModel;
    private AnnotationDialogWidgetFactory widgetFactory;
    private final AbstractAction closeAction;
    private final ReaderSDK sdk;
    private AnnotationPanel panel;

    public AnnotationContentController(ReaderSDK sdk, int[] annotationIds, AbstractAction closeAction) {
        this.listModel = new AnnotationCollectionModel(sdk, annotationIds);
        this.sdk = sdk;
        this.closeAction = closeAction;
    }
    
    public IndexedListModel getModel() {
        return listModel;
    }
    
    /**
     * Must run before createCell is called for a non-null annotation; otherwise widgetFactory is
     * null and createWidget throws.
     */
    public void bindView(AnnotationPanel panel, AnnotationDialogWidgetFactory widgetFactory){
        this.panel = panel;
        this.widgetFactory = widgetFactory;
    }

    public ContentCell createCell(String type, int position) {
        // The model may return null here; createWidget turns that into an empty placeholder widget
        // instead of failing.
        Annotation note = (Annotation) listModel.getElementAt(position);
        return new AnnotationCell(listModel, position, type, createWidget(note));
    }

    public AnnotationDialogWidget createWidget(Annotation note){
        final AnnotationDialogWidget widget; 
        // A null annotation gets an EmptyAnnotationWidget built from the SDK, the close action and
        // the bound panel, so the cell still has a widget to show.
        if(note == null){
            widget = new EmptyAnnotationWidget(sdk, note, closeAction, panel);
        } else {
        widget = widgetFactory.createWidget(note);
        }
        return widget;
    }
    
    /**
     * Reports exactly the model's size, so cell positions match model indices one to one.
     */
    @Override
    public int getCellCount() {
        return listModel.getSize();
    }
}
