package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.AnnotationDialogWidgetData;
import com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet.AnnotationSnippet;
import com.amazon.ebook.booklet.reader.plugin.annotation.dialog.snippet.PopularHighlightSnippet;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

/**
 * Simple Widget that display the resonance Annotiation of type Popular Highlight.
 *
 *
 */
public class PopularHighlightAnnotationWidget extends AnnotationDialogWidget {

	/**Text for test purposes.**/
    private String snippetText;

    /**
     * Constructor.
     * @param sdk reader SDK
     * @param annotation the popular highlight
     * @param deleteAction delete action
     * @param hostPanel hosting panel
     */
    public PopularHighlightAnnotationWidget(ReaderSDK sdk, Annotation annotation, AbstractAction deleteAction, AnnotationPanel hostPanel) {
        super(sdk, annotation, deleteAction, hostPanel);
    }

    @Override
    public void buildContent() {
        // Old children are removed first, since buildContent can run more than once.
        removeAll();

        addContentLabel();

        AnnotationSnippet s = new PopularHighlightSnippet(readerSdk, annotation);
        // Kept only for the test widget data in getWidgetInfo.
        snippetText = s.getSnippetText();

        addSnippet(s);
        // A popular highlight has no actions, so null goes to addFooter and getActions is not
        // overridden.
        addFooter(null);
    }

    public List getWidgetNames() {
        List ret = new ArrayList();
        ret.add("Popular_Highlight");
        return ret;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetName) {
        AnnotationDialogWidgetData uiWidgetData = new AnnotationDialogWidgetData(widgetName, snippetText, getLabelText());
        // Relies on the dialog being the grandparent; it throws before the widget is attached.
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
        return "Popular_Highlight";
    }
}
