/*
 * Supplies the reader menu entry for the notes-and-marks view. One AnnotationView is built in the
 * constructor and shared by every menu request. Each request returns that view's filter action
 * when it is already the current context, and its open-view action otherwise. No entry is offered
 * when there is no book, when the book does not support annotations, or when its content type code
 * is 4, 5 or 6.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import java.util.ResourceBundle;

public class AnnotationViewProvider implements MenuInserter<ReaderAction>
{

    private static final Log LOG = Log.getLogger("AnnotationViewProvider");

    static final int BASE_PRIORITY = 4000;

    /**
     * Shared by both menu actions' getPriority.
     */
    static final int MENU_PRIORITY = BASE_PRIORITY + 1;

    private ReaderUI readerUI;
    private AnnotationView annotationView;
    private final ReaderSDK readerSdk;

    public AnnotationViewProvider(final ReaderSDK readerSdk)
    {
        this.readerSdk = readerSdk;

        readerUI = this.readerSdk.getReaderUI();

        annotationView = new AnnotationView(this.readerSdk, this.readerUI);
    }

    public ReaderUIContext getUIContext() { return getAnnotationView(); }

    public ReaderUIContext getAnnotationView()
    {
        return this.annotationView;
    }

    /**
     * Returns null rather than an empty array when no entry applies; getMenuItems passes that null
     * through its cast unchanged.
     */
    public ReaderAction[] createMenuActions(IReaderSessionContext sessionContext)
    {
        if (readerSdk.getCurrentBook() == null)
            return null;
        final int contentType = readerSdk.getCurrentBook().getInfo().getContentType();
        if (contentType == 5 || contentType == 4 || contentType == 6 || !readerSdk.getCurrentBook().getInfo().supportsAnnotations())
            return null;

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources");
        // The current context decides which entry appears: the filter entry inside this view, and
        // the open-view entry elsewhere.
        if (readerUI.getCurrentContext() instanceof AnnotationView)
        {
            return new ReaderAction[]{annotationView.createFilterAction(bundle.getString("annotation.filter.menu.text"))};
        }
        else
        {
            return new ReaderAction[]{annotationView.createViewAction(bundle.getString("annotation.view.menu.text"))};
        }
    }

    @Override
    public AbstractReaderAction[] getMenuActions(IReaderSessionContext sessionContext)
    {
        return getMenuItems(sessionContext);
    }

    public AbstractReaderAction[] getMenuItems(IReaderSessionContext sessionContext)
    {
        return (AbstractReaderAction[]) createMenuActions(sessionContext);
    }

}
