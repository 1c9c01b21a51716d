/*
 * Builds the single-author page of the author profiles dialog. addAuthor resets the dialog, sets
 * its title and may show a back button. It then appends to a caller-supplied list an
 * image-with-biography component, followed by up to two bibliography groups, each with a black
 * heading and one row per book. Kindle-group rows get a buy label, a dialog-created "tap" action
 * and a ClickHandler. Press, enter, exit and release coordinate through the row's
 * "AuthorProfile.IsActive" property and the dialog's Xm() object. A highlighted row shifts the
 * separator of the row above it by the padding field.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.AuthorAdapter;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.BookAdapter;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.Sidecar;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.i18n.text.BidiUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class SingleAuthorView {

    /**
     * The owning dialog supplies the content reset, the title, the back button, author icons, view
     * actions and the Xm() object that the tap handlers consult.
     */
    private final AuthorProfilesDialog dialog;

    private int padding;  // Shift applied to the previous row's separator while a row is highlighted.

    SingleAuthorView(AuthorProfilesDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Delegates unchanged to addAuthor.
     */
    void a(ResourceLoader loader, List components, Sidecar sidecar, AuthorAdapter author, boolean showBackArrow,
           BidiUtil.Direction bookletBaseDirection) {
        addAuthor(loader, components, sidecar, author, showBackArrow, bookletBaseDirection);
    }

    void addAuthor(ResourceLoader loader,
                   List components,
                   Sidecar sidecar,
                   AuthorAdapter author,
                   boolean showBackArrow,
                   BidiUtil.Direction bookletBaseDirection) {

        this.dialog.resetContent();

        this.dialog.setTitle(loader.getSingleAuthorTitle(author.getName()));

        // Stored before any rows are built, because every ClickHandler reads this field later, at
        // highlight time, to shift the previous row's separator.
        this.padding = loader.getComponentPadding();

        // Add the back button if told to show one, and not the only Author.
        if (showBackArrow && sidecar.getAuthors().size() > 1) {
            this.dialog.showBackButton();
        }

        // Add the author image with the biography, then the bibliography.
        addImage(loader, components, author, bookletBaseDirection);
        // The image and biography are appended before the book groups, so they come first in the
        // components list.
        addBooks(loader, components, author, sidecar);

        return;
    }

    private void addImage(ResourceLoader res,
                          List components,
                          AuthorAdapter author, BidiUtil.Direction bookletBaseDirection) {

        // The icon is loaded at the single-image size, while the max bio size is what is passed as
        // the bounds of the wrapped-text component.
        Dimension imageSize = res.getSingleImageSize();
        Dimension imageBorderSize = res.getMaxBioSize();
        String biography = author.getBiography();

        ImageWithWrappedTextComponent component = null;
        // An RTL booklet base direction uses the flipped layout only when ReaderUtils.isBidiDisplaySupported() also
        // holds.
        if (ReaderUtils.isBidiDisplaySupported() && bookletBaseDirection == BidiUtil.Direction.RTL)
            component = new FlippedImageWithWrappedTextComponent(this.dialog.loadAuthorIcon(author, imageSize), biography,
                                                             imageBorderSize, res);
        else
          component = new ImageWithWrappedTextComponent(this.dialog.loadAuthorIcon(author, imageSize), biography,
                                                             imageBorderSize, res);
    
        // Only appended to the caller's list; nothing in this method adds the component to the
        // dialog.
        components.add(component);
    }

    private void addBooks(ResourceLoader res,
                          List components,
                          AuthorAdapter author,
                          Sidecar sidecar) {

        // A null or empty item list adds no group at all, not even a heading.
        List ownedBooks = author.getItems();
        if ((ownedBooks == null) || (ownedBooks.isEmpty()))
            return;

        List kindleBooks = new ArrayList();
        List otherBooks = new ArrayList();
        for (int i = 0; i < ownedBooks.size(); i++) {
            // Each item is cast to String, so the list must hold string identifiers; entries for
            // which BookAdapter.a returns null are skipped silently.
            BookAdapter book = BookAdapter.a(sidecar, (String) ownedBooks.get(i));
            if (book == null)
                continue;
            // The split keeps each book's original order within its list; books with Xd() true go
            // to the group that gets buy labels and tap handling.
            if (book.Xd())
                kindleBooks.add(book);
            else
                otherBooks.add(book);
        }

        // A group is built only when its list is non-empty, and the Kindle group is always
        // appended before the other group.
        if (kindleBooks.size() > 0)
            addBookGroup(author, res.id(author.getName()), kindleBooks, components, true, res);

        if (otherBooks.size() > 0)
            addBookGroup(author, res.getOtherBooksByAuthorHeader(author.getName()), otherBooks, components, false, res);

        return;
    }

    private void addBookGroup(AuthorAdapter author,
                              String heading,
                              List books,
                              List components,
                              boolean kindleBooks,
                              ResourceLoader res) {

        // Re-read from the loader as a local that shadows the padding field; ClickHandler uses the
        // field, not this local.
        int padding = res.getComponentPadding();

        JPanel bookGroup = new JPanel();
        bookGroup.setLayout(new BorderLayout());
        bookGroup.setAlignmentX(Component.LEFT_ALIGNMENT);

        Font boldFont = res.getBiographyFont();
        FontMetrics metrics = bookGroup.getFontMetrics(boldFont);
        // The height of one line in the bold font is ascent plus leading plus descent; for example
        // 16 + 2 + 4 gives 22 pixels.
        float minHeight = metrics.getAscent() + metrics.getLeading() +
                          metrics.getDescent();

        // Add the heading of the group.
        JLabel label = new JLabel(heading);
        label.setBackground(KindleColor.BLACK);
        label.setForeground(KindleColor.WHITE);
        label.setOpaque(true);
        label.setMaximumSize(res.getBookRowSize());
        // Half the padding above and below and the full padding on the left; with padding 10 the
        // insets are 5, 10, 5, 0.
        label.setBorder(BorderFactory.createEmptyBorder(padding / 2, padding, padding /
                                                                              2, 0));
        label.setFont(boldFont);
        bookGroup.add(label,
                      BorderLayout.NORTH);

        // Add a panel that will hold all the books (rows) for the given group.
        JPanel groupPanel = new JPanel();
        // Rows stack vertically in insertion order, so row index i is also component index i,
        // which the previous-row lookup below relies on.
        groupPanel.setLayout(new BoxLayout(groupPanel,
                                           BoxLayout.Y_AXIS));
        groupPanel.setMaximumSize(res.getDialogBounds().getSize());

        // Initialize all the resources required for each row in the group panel.
        // First, the "BuyNow" label, which is only added if there are Kindle books.
        String buyNowLabel = res.XC();

        Dimension maxSize = res.getBookRowSize();
        // Row height is the line height rounded up plus padding above and below; with the 22-pixel
        // example and padding 10 it is 22 + 20 = 42.
        Dimension prefSize = new Dimension(maxSize.width,
                                           (int) Math.ceil(minHeight) + (padding * 2));

        Border buyNowBorder = BorderFactory.createEmptyBorder(0,
                                                              padding,
                                                              0,
                                                              padding);

        // Titles are indented by twice the padding, while the buy label gets one padding on each
        // side.
        Border titleBorder = BorderFactory.createEmptyBorder(0,
                                                             padding * 2,
                                                             0,
                                                             0);

        // Now add the title and buy book button (if Kindle book) for each row.
        for (int i = 0; i < books.size(); i++) {
            BookAdapter book = (BookAdapter) books.get(i);

            JPanel row = new JPanel();
            row.setBackground(KindleColor.WHITE);
            row.setOpaque(true);
            row.setLayout(new BorderLayout());
            row.setMaximumSize(maxSize);
            row.setPreferredSize(prefSize);
            row.setAlignmentX(Component.LEFT_ALIGNMENT);

            JLabel title = new JLabel(book.getTitle(),
                                      SwingConstants.LEFT);

            if (ReaderUtils.isBidiDisplaySupported() &&
                ReaderBidiUtils.getFirstStrongDirection(book.getTitle())
                                == BidiUtil.Direction.RTL) {
                KindleSwingBidiUtilities.setBaseDirection(title,
                                                          BidiUtil.Direction.RTL);
            } 
            title.setBorder(titleBorder);
            row.add(title,
                    BorderLayout.CENTER);
            row.setFont(boldFont);

            SeparatorBorder borderComponent;

            // Kindle books get a buy label and a tap handler that highlights
            // the row and fires its "tap" action.
            // For non-Kindle books, style the text in a lighter grey.
            if (kindleBooks) {
                JLabel buyNowButton = new JLabel(buyNowLabel);
                buyNowButton.setBorder(buyNowBorder);
                row.add(buyNowButton,
                        BorderLayout.EAST);

                // Each row is added to groupPanel at the end of its pass, so component i - 1 is
                // the row built in the previous pass and already carries its compound border.
                JPanel previousRow = null;
                if (i > 0)
                    previousRow = (JPanel) groupPanel.getComponent(i -
                                                                   1);

                // The handler gets the previous row so that highlighting this row can shift that
                // row's separator; the first row passes null and gets no shift.
                ClickHandler tapHandler = new ClickHandler(row,
                                                           previousRow);

                // Registered on the row and on both labels so a press anywhere in the row reaches
                // the same handler; enter and exit act only when the row itself is the source.
                row.addMouseListener(tapHandler);
                buyNowButton.addMouseListener(tapHandler);
                title.addMouseListener(tapHandler);

                // Stored under "tap" because ClickHandler looks up that same key on release; the
                // two keys must match.
                row.getActionMap().put("tap",
                                       this.dialog.createViewAction("",
                                                                   book.getAsin(),
                                                                   author.getAsin()));

                borderComponent = new SeparatorBorder(KindleColor.BLACK,
                                                      res.getSeparatorThickness());

                // Name each row by its group and index.
                row.setName("Author_Bibliography_" + "Kindle" + "."+String.format("%03d", i));
            } else {
                title.setForeground(KindleColor.lightGray);
                borderComponent = new SeparatorBorder(KindleColor.lightGray,
                                                      res.getSeparatorThickness());

                // Name each row by its group and index.
                row.setName("Author_Bibliography_" + "Other" + "."+String.format("%03d", i));
            }

            // The separator is inset on the left by the component padding, and the next row's
            // ClickHandler moves this left inset while that row is highlighted.
            borderComponent.setSeparatorInsets(res.getComponentPadding(),
                                               0);
            // The last row's separator gets zero thickness, so the group ends without a trailing
            // line.
            if (i == books.size() - 1)
                borderComponent.setThickness(0);

            Border rowBorder;
            // The SeparatorBorder must stay the outside border of a CompoundBorder, because the
            // next row's ClickHandler casts this border and takes its outside border.
            rowBorder = BorderFactory.createCompoundBorder(borderComponent,
                                                           BorderFactory.createEmptyBorder(padding,
                                                                                           0,
                                                                                           padding,
                                                                                           0));

            row.setBorder(rowBorder);
            groupPanel.add(row);
        }

        bookGroup.add(groupPanel,
                      BorderLayout.CENTER);
        components.add(bookGroup);

        return;
    }

    // Highlights a row while it is pressed and fires its "tap" action on
    // release. While the row is highlighted, the separator of the previous
    // row (if any) is shifted as well.
    private class ClickHandler extends MouseAdapter {

        /**
         * The row this handler recolors and whose client property and "tap" action it reads.
         */
        JPanel panel;
        /**
         * Separator of the previous row; null for the first row.
         */
        SeparatorBorder border;
        JPanel previousPanel;

        // Note that the second arg here is the *previous* panel, or null
        // for the first row.
        public ClickHandler(JPanel panel,
                            JPanel previousPanel) {
            // Only the previous row's border is read here, since this row's own border is not set
            // until after the handler is built.
            this.panel = panel;
            if (previousPanel != null) {
                CompoundBorder border;
                border = (CompoundBorder) previousPanel.getBorder();
                this.border = (SeparatorBorder) border.getOutsideBorder();
                this.previousPanel = previousPanel;
            }

            return;
        }

        void setColors(JComponent component,
                       boolean value) {

            // True gives white text on black, false restores black text on white.
            component.setBackground((value) ? KindleColor.BLACK : KindleColor.WHITE);
            component.setForeground((value) ? KindleColor.WHITE : KindleColor.BLACK);

            return;
        }

        void setHighlighted(boolean value) {

            // Every component the iterator yields is cast to JComponent, so anything else in the
            // row would throw here.
            ComponentIterator components = new ComponentIterator(this.panel);
            while (components.hasNext())
                this.setColors((JComponent) components.next(),
                               value);

            this.panel.repaint(new Rectangle(0,
                                             0,
                                             this.panel.getWidth(),
                                             this.panel.getHeight()));

            // The first row has no previous separator, so only its own colors change.
            if (this.border == null)
                return;

            // Highlighting moves the previous separator's left inset left by the padding and
            // unhighlighting moves it back; with an inset of 10 and padding 10 it goes 10, 0, 10.
            // Calls must alternate, or the inset drifts.
            int shift = (value) ? padding : -padding;


            this.border.setSeparatorInsets((this.border.getLeftInset() -
                                            shift),
                                           this.border.getRightInset());

            this.previousPanel.repaint(new Rectangle(0,
                                                     0,
                                                     this.previousPanel.getWidth(),
                                                     this.previousPanel.getHeight()));

            return;
        }

        public void mousePressed(MouseEvent event) {

            // A press is ignored when already consumed, not the primary button, or when Xm().Xx()
            // already returns a non-null value.
            if ((event.isConsumed()) ||
                (event.getButton() != MouseEvent.BUTTON1) ||
                (SingleAuthorView.this.dialog.Xm().Xx() != null))
                return;

            // Stamp this panel as the active gesture followup, and broadcast the
            // change so that the other panels can react.
            this.panel.putClientProperty("AuthorProfile.IsActive",
                                         Boolean.TRUE);
            SingleAuthorView.this.dialog.Xm().s(this.panel);

            this.setHighlighted(true);

            event.consume();

            return;
        }

        public void mouseReleased(MouseEvent event) {

            // Release filters only consumed and non-primary events, so it clears the state even
            // after a press that was ignored.
            if ((event.isConsumed()) || (event.getButton() != MouseEvent.BUTTON1))
                return;

            // Read before being cleared; it is TRUE only if this row was pressed and the pointer
            // did not leave, or came back, since mouseExited sets FALSE and mouseEntered sets TRUE
            // again.
            boolean followupTap =
                this.panel.getClientProperty("AuthorProfile.IsActive") == Boolean.TRUE;

            // Cleared, and Xm().s(null) called, on every accepted release, whether or not the
            // action fires.
            this.panel.putClientProperty("AuthorProfile.IsActive",
                                         null);
            SingleAuthorView.this.dialog.Xm().s(null);

            event.consume();

            // No unhighlight is needed otherwise, because mouseExited already removed it when the
            // pointer left.
            if (followupTap) {
                this.setHighlighted(false);
                Action action = this.panel.getActionMap().get("tap");
                if (action != null)
                    action.actionPerformed(new GestureEvent(this.panel,
                                                            1001,
                                                            "tap",
                                                            event.getWhen(),
                                                            event.getModifiers(),
                                                            event.getPoint()));
            }

            return;
        }

        public void mouseEntered(MouseEvent event) {

            boolean followupTap =
                this.panel.getClientProperty("AuthorProfile.IsActive") == Boolean.TRUE;

            // Re-entering the row while Xm().Xx() still returns it restores the active mark and
            // highlight, so sliding off and back on before release still fires the tap.
            if ((event.getSource() == this.panel) && (!followupTap) &&
                (SingleAuthorView.this.dialog.Xm().Xx() == this.panel)) {

                this.panel.putClientProperty("AuthorProfile.IsActive",
                                             Boolean.TRUE);
                this.setHighlighted(true);

                event.consume();
            }

            return;
        }

        public void mouseExited(MouseEvent event) {

            boolean followupTap =
                this.panel.getClientProperty("AuthorProfile.IsActive") == Boolean.TRUE;
            // Leaving an active row sets FALSE rather than null and removes the highlight, so a
            // later release finds it not TRUE and skips the action.
            if ((event.getSource() == this.panel) && (followupTap)) {

                this.panel.putClientProperty("AuthorProfile.IsActive",
                                             Boolean.FALSE);
                this.setHighlighted(false);

                event.consume();
            }

            return;
        }

    }

}
