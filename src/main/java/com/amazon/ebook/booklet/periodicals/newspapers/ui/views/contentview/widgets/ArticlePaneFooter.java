/*
 * Shows the article pane footer: an info line about which articles are in view, plus previous and
 * next buttons that step the contents view one article at a time. It builds on ContentViewFooter,
 * which lays out the buttons and label and calls back here for the two button actions and for the
 * label text. updateText refreshes the button enabled states from the contents view before the
 * parent writes the label, then reapplies the article-specific border. Both actions hide an open
 * reader menu first and only move when the contents view reports a neighbouring article.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.border.EmptyBorder;

/**
 * The footer of the article pane of the newspaper booklet. It provides
 * the next and previous actions for the contents view.
 * 
 */
public class ArticlePaneFooter extends ContentViewFooter {

     
    /**
     * The resource bundle used.
     */
    private static final String resourceBundleName =
        "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.ContentViewFooterResources";
    
    /**
     * Resource bundle.
     */
    private static ResourceBundle resources;
    
    /**
     * Constructor.
     *
     * @param pooledSource         the pooled source used by the content view
     * @param periodical           the current periodical booklet
     * @param contentView          the parent contents view
     * @param aSize                the size of the widget
     */
    public ArticlePaneFooter(BasicPooledSource pooledSource,
                             PeriodicalBooklet periodical,
                             ContentsView contentView,
                             Dimension aSize) {
        
        super(pooledSource, periodical, contentView, aSize);
        this.setName("Article_Pane_Footer");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractAction createPreviousAction() {
        return new PreviousAction();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractAction createNextAction() {
        return new NextAction();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void updateText() {
        
        // The enabled states follow the contents view; setButtonsEnabled skips buttons that are
        // still null, so calls made before initialize only change the text.
        setButtonsEnabled(contentsView.hasPreviousArticle(), contentsView.hasNextArticle());
        
        super.updateText();
        
        resources = ResourceBundle.getBundle(resourceBundleName);
        // The bundle is reloaded on each update, and the border is replaced with the
        // "footer.article.inset" insets every time.
        setBorder(new EmptyBorder((Insets)resources.getObject("footer.article.inset")));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected String getText() {
        
        final int startIndex = pooledSource.getStart();
        final int endIndex = pooledSource.getEnd();
        // The first argument is the inclusive number of visible items, so start 3, end 7 and a
        // count of 20 give {5, 3, 7, 20}.
        final Object[] args = {new Integer(endIndex-startIndex+1), new Integer(startIndex),
                               new Integer(endIndex), new Integer(pooledSource.getCount())};
        resources = ResourceBundle.getBundle(resourceBundleName);
        // The bundle entry is cast to MessageFormat, so it must be stored as a formatter object
        // rather than a plain pattern string.
        return ((MessageFormat)resources.getObject("footer.articleInfo.text")).format(args);
    }
    
    /**
     * The previous article action class.
     * 
     */
    public class PreviousAction extends AbstractAction {
        /**
         * {@inheritDoc}
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            
            final ReaderUI readerUI =  booklet.getSdk().getReaderUI();
            // The menu is hidden even when there is no previous article, so a tap or flick always
            // closes an open menu.
            if (readerUI.isMenuShowing()) {
                readerUI.hideMenu();
            }
            
           // The same action is also bound to flick gestures, which ignore the button's enabled
           // state, so this check keeps previousArticle from running at the first article.
           if (contentsView.hasPreviousArticle()) {
                contentsView.previousArticle();
            }
        }
    }        
    
    /**
     * The next article action class.
     * 
     */
    public class NextAction extends AbstractAction {
        /**
         * {@inheritDoc}
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            
            final ReaderUI readerUI =  booklet.getSdk().getReaderUI();
            if (readerUI.isMenuShowing()) {
                readerUI.hideMenu();
            }            
            
            // The same guard applies at the last article, for flicks as well as taps.
            if (contentsView.hasNextArticle()) {
                contentsView.nextArticle();
            }
        }
    }
}
