/*
 * Shows an author name and a link label on one row with a fixed preferred size, the height taken
 * from the bibliography font. A single tap action can be registered on the row and on both labels.
 * The labelOnLeft flag picks both the link text and the side of the name the link sits on.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.event.GestureDispatcher;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class AuthorNameLink extends BasePanel
{
    private final JLabel linkLabel;
    private final JLabel nameLabel;
    private float rowHeight;

    public AuthorNameLink(String authorName, ResourceLoader resourceLoader, int maxWidth, boolean labelOnLeft)
    {
        super(new BorderLayout());

        nameLabel = new JLabel(authorName);
        linkLabel = new JLabel(labelOnLeft ? resourceLoader.XD() : resourceLoader.XC());
        Font font = resourceLoader.getBibliographyFont();
        FontMetrics fm = getFontMetrics(font);
        // This is the full line height in pixels: for example, ascent 14, leading 2 and descent 4
        // give 20, and the preferred height below rounds it up with ceil.
        rowHeight = fm.getAscent() + fm.getLeading() + fm.getDescent();
        int gap = resourceLoader.getComponentPadding();
        setPreferredSize(new Dimension(maxWidth, (int)Math.ceil(rowHeight)));

        nameLabel.setFont(font);
        linkLabel.setFont(font);
        // In the left variant the gap goes on the link label's right edge to part it from the name
        // on the east side, and the centre slot stays empty.
        if (labelOnLeft) {
            linkLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, gap));
            add(nameLabel, BorderLayout.EAST);
            add(linkLabel, BorderLayout.WEST);
        }
        else {
            linkLabel.setBorder(BorderFactory.createEmptyBorder(0, gap, 0, 0));
            add(nameLabel, BorderLayout.CENTER);
            add(linkLabel, BorderLayout.EAST);
        }
    }

    public float getRowHeight()
    {
        return rowHeight;
    }

    public void addTap(GestureDispatcher gestureDispatcher, Action action)
    {
        super.addTap(gestureDispatcher, action);
        addTap(linkLabel, gestureDispatcher, action);
        addTap(nameLabel, gestureDispatcher, action);
    }

    public JLabel getLinkLabel()
    {
        return linkLabel;
    }

    public JLabel Xk()
    {
        return getNameLabel();
    }

    public JLabel getNameLabel()
    {
        return nameLabel;
    }
}
