package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.kindle.apps.config.CellConfig;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.awt.GridLayout;

import javax.swing.border.EmptyBorder;

/**
 * Widget wrapper for Annotations in a content model
 */
public class AnnotationCell extends ContentCell {
    // A widget which will be wrapped by this annotation cell
    private AnnotationDialogWidget widget;

    /**
     * 
     * @param model The model which contains this cell
     * @param position The position of this cell in the model
     * @param type The annotation type contained in the cell. This cell currently does not use this information
     * @param widget The widget to use in this cell.
     */
    public AnnotationCell(IndexedListModel model, int position, String type, AnnotationDialogWidget widget) {
        super(model, position, type);
        setLayout(new GridLayout());
        // Checked after super and setLayout have already run, but before the widget is stored or
        // added.
        if (widget == null) {
            throw new IllegalArgumentException("The widget in an Annotation Cell cannot be null");
        }
        this.widget = widget; 
        setBorder(new EmptyBorder(0, 0, 0, 0));
        add(widget);
        addMouseListener(new GestureDispatcher());
    }

    /**
     * Used to create an annotation cell without a widget such that a widget 
     * may be added after creation via the {@link #setWidget(AnnotationDialogWidget)} 
     * method
     * @param model The model which contains this cell
     * @param position The position of this cell in the model
     * @param type The type of annotation contained in this cell
     * @param config The cell configuration
     */
    public AnnotationCell(IndexedListModel model, int position, String type, CellConfig config) {
        // No widget is set here, so getWidgetLabel fails until setWidget supplies one.
        super(model, position, type, config);
    }

    public String getWidgetLabel(CatalogEntry entry, int position) {
        return widget.getLabelText();
    }

    /**
     * Returns null; this cell shows its widget instead of using a renderer.
     */
    public CellRenderer createRenderer() {
        return null;
    }

    /**
     * @return the widget
     */
    public AnnotationDialogWidget getWidget() {
        return widget;
    }

    /**
     * @param widget the widget to set
     */
    public void setWidget(AnnotationDialogWidget widget) {
        // Removes the previous widget first so the GridLayout holds only a single widget.
        if (this.widget != null) {
            remove(this.widget);
        }
        this.widget = widget;
        add(this.widget);
    }
}
