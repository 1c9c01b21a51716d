/*
 * Placeholder row shown in the annotation panel when there is nothing to list. It pins its minimum
 * and maximum size to the standard widget size from the resource bundle. Its content is a single
 * blank panel of that size that forwards gestures. It draws no separator and wipes its own area
 * after painting. For accessibility it reports itself under its own name with an empty value and
 * its label text, and tells the widget tree not to descend into it.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.AnnotationDialogWidgetData;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JPanel;

/**
 * Empty view that will be displayed when Annotation panel is launched with no content.
 */
public class EmptyAnnotationWidget extends AnnotationDialogWidget {

    /**
     *
     * @param sdk
     * @param annotation
     * @param action
     * @param panel
     */
    public EmptyAnnotationWidget(final ReaderSDK sdk, final Annotation annotation, final AbstractAction action, final AnnotationPanel panel) {
        super(sdk, annotation, action, panel);
        setMinimumSize( (Dimension) resourceBundle.getObject("annotation.dialog.widget.size"));
        setMaximumSize( (Dimension) resourceBundle.getObject("annotation.dialog.widget.size"));
    }

    @Override
    protected void updateSeparator (int currentIndex, boolean isFirst) {
        // The border is always null here, whatever the index or position, so no separator line
        // ever appears on this row.
        setBorder( null );
    }

    @Override
    public void paintComponent(final Graphics g) {
        super.paintComponent( g );
      
        // clear out any artifact (e.g. border) that might be left hanging around after removing
        Dimension size = getSize();      
        // Clearing the full bounds after the superclass paints erases whatever it drew, including
        // a border left over from an earlier state.
        g.clearRect( 0, 0, size.width, size.height);
        
    }

    @Override
    public void buildContent() {
        // Existing children are removed first, so repeated builds leave exactly one blank panel.
        removeAll();
        JPanel dummyPanel = new JPanel(new BorderLayout());
        
        dummyPanel.setPreferredSize( (Dimension) resourceBundle.getObject("annotation.dialog.widget.size"));
        dummyPanel.addMouseListener(new GestureDispatcher() );
        dummyPanel.setBorder(null);
        add(dummyPanel);
        
    }

    /*
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        final List result = new ArrayList();
        result.add(getName());
        return result;
    }

    /*
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetInfo(java.lang.String)
     */
    @Override
    public UIWidgetData getWidgetInfo(String name) {
        final AnnotationDialogWidgetData result = new AnnotationDialogWidgetData(name, "", getLabelText());
        // This needs a parent and a grandparent container, and getLocationOnScreen below needs the
        // widget to be showing on screen.
        result.setWidgetVisible(getParent().getParent().isVisible());
        result.setScreenBounds(this.getLocationOnScreen().x,this.getLocationOnScreen().y, getWidth(), getHeight());
        return result;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

}
