/*
 * Dialog widget for a highlight annotation. buildContent clears the widget, creates delete and
 * share actions, builds a HighlightSnippet, and adds the content label, snippet and footer in that
 * order. The snippet text is kept so that getWidgetInfo can report the name, text, label,
 * visibility and screen bounds as UI test data.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.AnnotationDialogWidgetData;
import com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet.AnnotationSnippet;
import com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet.HighlightSnippet;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Simple Widget that display the resonance Annotiation of type Highlight.
 *
 *
 */
public class HighlightWidget extends AnnotationDialogWidget {

	/**Text for test purposes.**/
    private String snippetText;

    /**
     * Null until buildContent first runs, so getActions returns null before then.
     */
    private List actions;

    /**
     * Constructor.
     * @param sdk reader SDK
     * @param annotation the highlight
     * @param deleteAction delete action
     * @param hostPanel hosting panel
     */
    public HighlightWidget(ReaderSDK sdk, Annotation annotation, AbstractAction deleteAction, AnnotationPanel hostPanel) {
        super(sdk, annotation, deleteAction, hostPanel);
    }

    @Override
    public void buildContent() {
        // Clearing the children first lets buildContent be called again without adding duplicate
        // components.
        removeAll();
        actions = new ArrayList();

        actions.add(DeleteAction.create(readerSdk, annotation, annotationPanel));
        actions.add(ShareHighlightAction.create(readerSdk, annotation, annotationPanel));

        AnnotationSnippet s = new HighlightSnippet(readerSdk, annotation);
        // The text is captured here because getWidgetInfo reads it later, without rebuilding the
        // snippet.
        this.snippetText = s.getSnippetText();

        addContentLabel();
        addSnippet(s);
        addFooter(actions);
    }

    /**
     * Returns the single name "Highlight", which matches getName.
     */
    public List getWidgetNames() {
        List ret = new ArrayList();
        ret.add("Highlight");
        return ret;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetName) {
        AnnotationDialogWidgetData uiWidgetData = new AnnotationDialogWidgetData(widgetName, snippetText, getLabelText());
        // Visibility is taken from the container two levels up, so the widget must be nested at
        // least that deep. getLocationOnScreen also requires the widget to be showing, or Swing
        // throws IllegalComponentStateException.
        uiWidgetData.setVisible(getParent().getParent().isVisible());
        uiWidgetData.setBounds(getLocationOnScreen().x, getLocationOnScreen().y, getWidth(), getHeight());
        return uiWidgetData;
    }

    public boolean shouldEnumerateChildren() {
        // enumerate children only while the enclosing dialog is visible.
        return getParent().getParent().isVisible();
    }

    @Override
    public String getName() {
        return "Highlight";
    }

    @Override
    public List getActions() {
        return actions;
    }
}
