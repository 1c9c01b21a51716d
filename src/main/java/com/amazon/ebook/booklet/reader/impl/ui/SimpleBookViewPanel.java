package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.util.log.Profiler;
import com.sun.java.swing.UIManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Panel that paints an attached dictionary view across its whole inner area, then paints any child
 * components on top of it.
 */
public class SimpleBookViewPanel extends JPanel {
    
    public interface BookControllerFactory {
        BookController createBookController();
    }

    private Dictionary.DictionaryView dictionaryView;
    
    private static final String scrollBarWidthKey = "ScrollBar.width";
    
    public SimpleBookViewPanel() {
        super();
        this.setMinimumSize(new Dimension(0,0));
        // Setting the preferred and maximum size to Short.MAX_VALUE lets a layout stretch this
        // panel to whatever room it has. A minimum of 0x0 lets it shrink all the way.
        this.setPreferredSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        this.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        this.setLayout(new BorderLayout());
    }
    
    public void setDictionaryView(Dictionary.DictionaryView view) {
        dictionaryView = view;
        // view must be non-null, since attachTo is called on it directly.
        view.attachTo(this);
    }
    
    @Override
    public void paint (Graphics g) {
        Profiler profiler = new Profiler(" view paint ");
        profiler.dump(" start ");
        // Draw book view panel first followed by any other components that have
        // been added.  The panel will be filled with the painted screen of the
        // book view. This paint assumes that the view is positioned and sized
        // by this panel.

        // Paint border.
        Dimension size = this.getSize();
        Border border = this.getBorder();
        // The border is painted by hand because paint is overridden and the border would not be
        // drawn otherwise.
        if ( border != null && size != null ) {
            border.paintBorder(this, g, 0 ,0, size.width, size.height);
        }
        if (dictionaryView != null) {
            Insets insets = this.getInsets();
            Rectangle bounds = this.getBounds();
            // The scrollbar width is taken off the view's width.
            int x = insets.left;
            int y = insets.top;
            // The width leaves room for a scrollbar. For example, bounds 600 wide, insets of 10 on
            // each side and a ScrollBar.width of 20 give w = 600 - 10 - 10 - 20 = 560. If the key
            // is not set, getInt returns 0.
            int w = bounds.width - insets.left - insets.right -
                    UIManager.getInt(scrollBarWidthKey);
            int h = bounds.height - insets.top - insets.bottom;

            // Size the view, then draw it.
            dictionaryView.setBounds(new Rectangle(x, y, w, h));
            dictionaryView.draw((Graphics2D) g);
        }

        // Draw all child components
        paintChildren(g);
        profiler.dump(" done ");
    }

    public void setView(Dictionary.DictionaryView view) { setDictionaryView(view); }
}
