/*
 * Builds the wizard's activation screen as a vertical stack: a books region (a cover cascade plus
 * sample text and a start-reading link), a fixed-size message, an icon row, an existing-member
 * link and a bottom image. The book list comes from the behavior manager's model through
 * loadBooks. It is read at construction, re-read by updateBooks, and its size is written into the
 * sample text on every paint. buildBooksPanel, buildSamplesPanel and buildCascadingBooksPanel run
 * nested in that order because each one reads fields the one below it sets. Widget ids and
 * getWidgetInfo expose the parts to UI testing.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.config.views.ActivateConfig;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.apps.util.ComponentUtils;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.control.view.UnderlinedText;
import com.amazon.kindle.control.view.UpdatableComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * This panel displays text, images, and links intended to encourage the user
 * to activate, sample content, etc.
 */
public class ActivatePanel extends JPanel implements MultipleWidgetData, UpdatableComponent {

    /* UI Testability Widget IDs */
    private final static String cascadingBooksIconPanelId = "bw_activate.cascading_books.icon.panel";
    private final static String samplesTextAreaId = "bw_activate.samples_textarea";
    private final static String startReadingLinkId = "bw_activate.start_reading.link";
    private final static String textAreaId = "bw_activate.textarea";
    private final static String grIconPanelId = "bw_activate.gr.icon.panel";
    private final static String alreadyMemberLinkId = "bw_activate.already_member.link";
    private final static String fannedBookIconPanelId = "bw_activate.fanned_book.icon.panel";

    private final static String EXISTING_MEMBER_TAG = "EXISTING_MEMBER";

    /**
     * Holds the panel from the last buildCascadingBooksPanel call, or null when no cover could be
     * shown; buildBooksPanel and getWidgetNames both branch on it.
     */
    private JPanel cascadingBooksPanel; //TestId: bw_activate.cascading_books.icon.panel
    /**
     * Created once and reused: each buildSamplesPanel call restyles it and adds it to the new
     * panel, which in Swing detaches it from its previous parent, so the text set in
     * paintComponent reaches whichever panel is current.
     */
    private JTextArea samplesTextArea = new JTextArea(); //TestId: bw_activate.samples_textarea
    private UnderlinedText startReadingLink; //TestId: bw_activate.start_reading.link
    /**
     * Recreated on every samples build; the start-reading action reads this field when it runs, so
     * it highlights the current box.
     */
    private Box startReadingBox; //TestId: bw_activate.start_reading.link

    private JTextArea mTextArea; //TestId: bw_activate.textarea
    private JPanel grIconPanel; //TestId: bw_activate.gr.icon.panel
    private UnderlinedText alreadyMemberLink; //TestId: bw_activate.already_member.link
    private Box alreadyMemberBox; //TestId: bw_activate.already_member.link
    private JPanel fannedBookIconPanel; //TestId: bw_activate.fanned_book.icon.panel

    /**
     * Outer books region, added once by initGUI; updateBooks keeps this container in place and
     * swaps only its child.
     */
    private JPanel booksContainer;

    /**
     * Caps the cascade at three covers; it is also the layer and size step of the front cover, and
     * single-cover mode draws at this step too.
     */
    private static final int MAX_CASCADING_BOOKS = 3;
    private int bookCount;
     /**
      * Initialized before the constructor body runs, so initGUI already sees the model's list;
      * null when the model data is not a List.
      */
     private List books = loadBooks();

    public ActivatePanel() {
        initGUI();
    }

    /* (non-Javadoc)
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    public void paintComponent(Graphics g) {
        // Recomputed on each paint so the sample text follows the current list; a null list counts
        // as zero books.
        bookCount = books != null ? books.size() : 0;

        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");
        // Puts the count into the template's first argument, e.g. three books supplies 3; it is
        // set before super.paintComponent, so the children painted later in the same pass show the
        // new count.
        samplesTextArea.setText(MessageFormat.format(
                rb.getString("activate.samples.text.template"),
                new Object[] {new Integer(bookCount)}));

        super.paintComponent(g);
    }

    /**
     * Re-reads the model and returns false without touching the UI when the list is unchanged
     * (both null, or equal by List.equals); otherwise it stores the new list, rebuilds the books
     * region from it and returns true.
     */
    public boolean updateBooks(BehaviorEvent event) {
        List oldBooks = loadBooks();
        if (books == null ? oldBooks == null : books.equals(oldBooks)) {
            return false;
        }

        books = oldBooks;
        if (booksContainer != null) {
            // The fresh panel is nested inside the original container, so the books region keeps
            // its place at the top of this panel's stack.
            booksContainer.removeAll();
            booksContainer.add(buildBooksPanel());
        }

        return true;
    }

    private void initGUI() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");
        final Border linkBorder = (Border)rb.getObject("activate.link.border");

        // Top-to-bottom stack; preferred and maximum size come from the same resource dimension,
        // so a layout that honours maximum size keeps the panel at that size.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setPreferredSize((Dimension)rb.getObject("activate.dimensions"));
        setMaximumSize((Dimension)rb.getObject("activate.dimensions"));
        setBorder((Border)rb.getObject("activate.border"));

        /* TEXT_AREA */
        mTextArea = new JTextArea(rb.getString("activate.text_panel.display"));
        mTextArea.setLineWrap(true);
        mTextArea.setWrapStyleWord(true);
        mTextArea.setFont((Font)rb.getObject("activate.text_panel.font"));
        mTextArea.setFocusable(false);
        mTextArea.setEditable(false);
        mTextArea.setAlignmentX(Component.CENTER_ALIGNMENT);

        JPanel textPanel = new JPanel();
        textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
        textPanel.setBorder((Border)rb.getObject("activate.text_panel.border"));
        Dimension panelDim = (Dimension)rb.getObject("activate.text_panel.dim");
        // Minimum, maximum and preferred sizes are equal, which pins the message block to one size
        // however long the text is.
        textPanel.setMinimumSize(panelDim);
        textPanel.setMaximumSize(panelDim);
        textPanel.setPreferredSize(panelDim);
        textPanel.add((Box.Filler)rb.getObject("activate.text_panel.header.filler"));
        textPanel.add(mTextArea);

        /* GR icon panel */
        grIconPanel = new JPanel();
        grIconPanel.setLayout(new BoxLayout(grIconPanel, BoxLayout.X_AXIS));
        grIconPanel.add(new JLabel((ImageIcon)rb.getObject("activate.gr.icon")));
        // Glue after the icon pushes it to the left edge of the row.
        grIconPanel.add(Box.createHorizontalGlue());

        Action alreadyMemberAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // Without a connection the tap does nothing: no values are recorded and no booklet
                // action runs.
                if (!CommunicationUtils2.ensureConnected(false, true)) {
                    return;
                }

                // Records the choice before the booklet action runs: EXISTING_MEMBER 1, then
                // NextAction 1 and SkipAction 0, which is the reverse of what the start-reading
                // link records.
                ActionUtil.setAction("UpsellActivate", "EXISTING_MEMBER", 1);
                ActionUtil.setAction("UpsellActivate", "SkipAction", 0);
                ActionUtil.setAction("UpsellActivate", "NextAction", 1);

                ComponentUtils.highlight(BookWizardBooklet.getInstance(), alreadyMemberBox);
                ActionUtils.performAction(BookWizardBooklet.getInstance(), "upsell", "EXISTING_MEMBER_SIGNIN");
            }
        };
        alreadyMemberLink = createLink(rb.getString("activate.link.text"), alreadyMemberAction);
        alreadyMemberBox = createBorderedBox(alreadyMemberLink, linkBorder);

        /* Fanned Book Panel */
        fannedBookIconPanel = new JPanel();
        fannedBookIconPanel.setLayout(new BoxLayout(fannedBookIconPanel, BoxLayout.X_AXIS));
        // Glue before the image pushes it to the right edge, the mirror of the icon row above.
        fannedBookIconPanel.add(Box.createHorizontalGlue());
        fannedBookIconPanel.add(new JLabel((ImageIcon)rb.getObject("activate.fanned_book.icon")));

        // Built before the other rows and kept in a field so that updateBooks can later replace
        // its contents.
        booksContainer = buildBooksPanel();

        add(booksContainer);
        add(textPanel);
        add(grIconPanel);
        // Vertical gap between the icon row and the existing-member link, read from the resources
        // as an Integer.
        add(Box.createVerticalStrut(((Integer)rb.getObject("activate.icon_link.vgap")).intValue()));
        add(alreadyMemberBox);
        add(fannedBookIconPanel);
    }

    private JPanel buildBooksPanel() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");

        JPanel booksPanel = new JPanel();
        booksPanel.setLayout(new BoxLayout(booksPanel, BoxLayout.Y_AXIS));

        booksPanel.add(buildSamplesPanel());
        // buildSamplesPanel has just set this field, so the filler is added only when no cover
        // cascade could be built.
        if (cascadingBooksPanel == null) {
            booksPanel.add((Box.Filler)rb.getObject("activate.cascadingbooks.bottom.filler"));
        }

        return booksPanel;
    }

    private JPanel buildSamplesPanel() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");
        final Border linkBorder = (Border)rb.getObject("activate.link.border");

        JPanel samplesPanel = new JPanel();
        samplesPanel.setLayout(new BoxLayout(samplesPanel, BoxLayout.X_AXIS));
        samplesPanel.setBorder((Border)rb.getObject("activate.samples_panel.border"));

        /* Samples Panel Text Panel */
        JPanel samplePanelTextPanel = new JPanel();
        samplePanelTextPanel.setLayout(new BoxLayout(samplePanelTextPanel, BoxLayout.Y_AXIS));

        /* Sample Text Area */
        samplesTextArea.setLineWrap(true);
        samplesTextArea.setWrapStyleWord(true);
        samplesTextArea.setFont((Font)rb.getObject("activate.samples.text.font"));
        samplesTextArea.setEditable(false);

        Action startReadingAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // Records a skip (SkipAction 1, NextAction 0), highlights the box and finishes the
                // booklet; unlike the existing-member link, it makes no connection check.
                ActionUtil.setAction("UpsellActivate", "SkipAction", 1);
                ActionUtil.setAction("UpsellActivate", "NextAction", 0);

                ComponentUtils.highlight(BookWizardBooklet.getInstance(), startReadingBox);
                ActionUtils.finish(BookWizardBooklet.getInstance());
            }
        };
        startReadingLink = createLink(rb.getString("activate.samples.button.text"), startReadingAction);
        startReadingBox = createBorderedBox(startReadingLink, linkBorder);

        samplePanelTextPanel.add(Box.createVerticalStrut(((Integer)rb.getObject("activate.samples_panel.top_text.vgap")).intValue()));
        samplePanelTextPanel.add(samplesTextArea);
        samplePanelTextPanel.add(Box.createVerticalStrut(((Integer)rb.getObject("activate.samples_panel.text_link.vgap")).intValue()));
        samplePanelTextPanel.add(startReadingBox, BorderLayout.CENTER);
        // Glue at the bottom keeps the text and the link at the top of the column.
        samplePanelTextPanel.add(Box.createVerticalGlue());

        // Stores the result in the field that buildBooksPanel and getWidgetNames read; when it is
        // null, the text column fills the row alone.
        cascadingBooksPanel = buildCascadingBooksPanel();
        if (cascadingBooksPanel != null) {
            samplesPanel.add(cascadingBooksPanel);
            samplesPanel.add(Box.createHorizontalStrut(((Integer)rb.getObject("activate.samples_panel.icon_text.hgap")).intValue()));
        }

        samplesPanel.add(samplePanelTextPanel);
        return samplesPanel;
    }

    private JPanel buildCascadingBooksPanel() {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");
        Dimension panelDimensions = (Dimension)rb.getObject("activate.cascadingbooks.panel.size");

        // An insertion-ordered set: the model's books come first and duplicates are dropped, so
        // the front cover is the first eligible model book.
        Set allIcons = new LinkedHashSet();
        if (books != null) {
            allIcons.addAll(books);
        }

        // With more than one book, the books kept in UserInteractedData are added as well.
        if (books != null && books.size() > 1)
        {
            // These books follow the model's own books, so they can only fill slots the model's
            // books leave free.
            allIcons.addAll(UserInteractedData.getInstance().getBooks());
        }

        JPanel booksPanel = new JPanel();
        booksPanel.setLayout(new BorderLayout());

        // Covers are placed by absolute bounds and stacked by layer number; this local pane
        // shadows the field of the same name.
        JLayeredPane cascadingBooksPanel = new JLayeredPane();
        booksPanel.add(cascadingBooksPanel, BorderLayout.CENTER);

        // Counts down from 3 and serves as both the layer and the size step of the next accepted
        // cover, so the first accepted cover gets layer 3, the largest size, and is drawn on top.
        int index = MAX_CASCADING_BOOKS;
        List icons = new ArrayList();
        List allImages = new ArrayList();

        Iterator iterator = allIcons.iterator();
        // Stops once three covers are placed; a book that is not a BWBook, is not in state 4, has
        // no image path or is rejected by buildBookIconPanel uses no slot.
        while (iterator.hasNext() && index > 0) {
            Object object = iterator.next();
            if (object instanceof BWBook) {
                // Only books in state 4 that have a cover image are shown.
                if ( ((BWBook)object).getContentInfo().getState() == 4 &&
                     !StringUtil.isEmpty(((BWBook)object).getContentInfo().getImagePath()))
                {
                    ImageIcon icon = new ImageIcon( ((BWBook)object).getContentInfo().getImagePath() );
                    // Each loaded cover is remembered even if it is rejected, so single-book mode
                    // can still show one when none fit the cascade.
                    allImages.add(icon);

                    JPanel iconPanel = buildBookIconPanel(icon, index, false);
                    if (iconPanel != null) {
                        cascadingBooksPanel.add(iconPanel, new Integer(index));
                        index--;

                        icons.add(icon);
                    }
                }

            }
        }

        // With no eligible cover at all this returns null, and the samples row shows text only.
        if (icons.isEmpty() && allImages.isEmpty()) {
            return null;
        }

        // In case of single book, we resize the book cover and panel accordingly.
        if (icons.size() == 1 || (icons.isEmpty() && !allImages.isEmpty())) {
            // Also reached when covers loaded but all were rejected; the pane is cleared, one
            // cover is drawn unshifted at the front size, and the panel takes the single-book
            // dimension.
            cascadingBooksPanel.removeAll();
            cascadingBooksPanel.add(buildBookIconPanel(!icons.isEmpty() ? (ImageIcon)icons.get(0) : (ImageIcon)allImages.get(0), MAX_CASCADING_BOOKS, true), BorderLayout.CENTER);

            panelDimensions = (Dimension)rb.getObject("activate.cascadingbooks.single.book.panel.size");
        }

        // All three sizes are fixed so the cover area does not stretch within the horizontal
        // samples row.
        booksPanel.setMaximumSize(panelDimensions);
        booksPanel.setMinimumSize(panelDimensions);
        booksPanel.setPreferredSize(panelDimensions);

        return booksPanel;
    }

    /**
     * Sizes and places one cover for step n (1 to 3), or at the origin in single mode. Example
     * with increments of 10 wide and 20 high: n=3 sits at x=40, y=0 and is base plus 20 by 40; n=2
     * sits at x=20, y=10 and is base plus 10 by 20; n=1 sits at x=0, y=20 at base size. Larger,
     * higher-layer covers therefore sit further right and higher.
     */
    private JPanel buildBookIconPanel(ImageIcon icon, int n, boolean isSingleBook) {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");
        Dimension baseBookSize = (Dimension)rb.getObject("activate.cascadingbooks.base.book.size");
        int widthInc = ((Integer)rb.getObject("activate.cascadingbooks.width.incremenet")).intValue();
        int heightInc = ((Integer)rb.getObject("activate.cascadingbooks.height.incremenet")).intValue();

        // heightInc/2 is integer division, so an odd increment loses half a pixel per step.
        int x = isSingleBook ? 0 : ((n-1) * widthInc) * 2;
        int y = isSingleBook ? 0 : (heightInc / 2) * (MAX_CASCADING_BOOKS - n);
        int iconWidth = (int)baseBookSize.getWidth() + ((n-1) * widthInc);
        int iconHeight = (int)baseBookSize.getHeight() + ((n-1) * heightInc);

        ImageIcon scaledIcon = IconUtils.scaleIcon(icon, new Dimension(iconWidth, iconHeight), true);
        // In the cascade, a cover whose scaled height misses the requested height by heightInc or
        // more is rejected with null, and the caller skips it; single mode accepts any result.
        if (!isSingleBook &&
                Math.abs(iconHeight - scaledIcon.getIconHeight()) >= heightInc)
        {
            return null;
        }

        JPanel cascadingBookIconPanel = new JPanel();
        cascadingBookIconPanel.setLayout(new GridLayout());
        // Bounds use the scaled icon's actual size because a JLayeredPane positions its children
        // only by their bounds.
        cascadingBookIconPanel.setBounds(x, y, scaledIcon.getIconWidth(), scaledIcon.getIconHeight());

        cascadingBookIconPanel.setBorder((Border)rb.getObject("activate.cascadingbooks.book.border"));
        cascadingBookIconPanel.add(new JLabel(scaledIcon));

        return cascadingBookIconPanel;
    }

    /**
     * The link is not focusable; taps arrive through the attached GestureDispatcher, and the given
     * action is bound in the link's ActionMap under the key "tap".
     */
    private UnderlinedText createLink(String text, Action action) {
        final ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.ActivateResources");

        UnderlinedText link = new UnderlinedText(text,
                (Font)rb.getObject("activate.link.font"), BorderFactory.createEmptyBorder());
        link.setFocusable(false);

        link.addMouseListener(new GestureDispatcher());

        link.getActionMap().put("tap", action);

        return link;
    }

    /**
     * Trailing glue keeps the component left-aligned inside the box, and the border goes on the
     * box; the link actions highlight this box rather than the link itself.
     */
    private Box createBorderedBox(JComponent component, Border border) {
        Box box = Box.createHorizontalBox();
        box.add(component);
        box.add(Box.createHorizontalGlue());
        box.setBorder(border);

        return box;
    }

    /**
     * Fetches the model data for this booklet and ActivateConfig; anything that is not a List
     * yields null, which callers treat as no books.
     */
    private List loadBooks() {
        Object obj = ViewController.getBehaviorManager(BookWizardBooklet.getInstance(), ActivateConfig.getInstance())
                .getModel().getData();

        return (obj instanceof List) ? (List)obj : null;
    }

    // *******************
    //   UI Testability
    // *******************
    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        // The cascade id is listed only while a cover panel exists; the other six ids are always
        // listed, in a fixed order.
        List widgetNames = new ArrayList();

        if (cascadingBooksPanel != null) {
            widgetNames.add(cascadingBooksIconPanelId);
        }

        widgetNames.add(samplesTextAreaId);
        widgetNames.add(startReadingLinkId);
        widgetNames.add(grIconPanelId);
        widgetNames.add(textAreaId);
        widgetNames.add(alreadyMemberLinkId);
        widgetNames.add(fannedBookIconPanelId);

        return widgetNames;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetInfo(java.lang.String)
     */
    @Override
    public UIWidgetData getWidgetInfo(String widgetName) {
        // Names are matched case-insensitively; text widgets report their current text, and an
        // unknown name returns null.
        if (cascadingBooksIconPanelId.equalsIgnoreCase(widgetName)) {
            return UITestabilityUtils.getDefaultUIWidget(cascadingBooksPanel, cascadingBooksIconPanelId, null, null);
        }
        if (samplesTextAreaId.equalsIgnoreCase(widgetName)) {
            return UITestabilityUtils.getTextUIWidget(samplesTextArea, samplesTextAreaId, samplesTextArea.getText(), null);
        }
        if (startReadingLinkId.equalsIgnoreCase(widgetName)) {
            return UITestabilityUtils.getTextUIWidget(startReadingLink, startReadingLinkId, startReadingLink.getText(), null);
        }
        if (grIconPanelId.equalsIgnoreCase(widgetName)) {
            return UITestabilityUtils.getDefaultUIWidget(grIconPanel, grIconPanelId, null, null);
        }
        if (textAreaId.equalsIgnoreCase(widgetName)) {
            return UITestabilityUtils.getTextUIWidget(mTextArea, textAreaId, mTextArea.getText(), null);
        }
        if (alreadyMemberLinkId.equalsIgnoreCase(widgetName)) {
            return UITestabilityUtils.getTextUIWidget(alreadyMemberLink, alreadyMemberLinkId, alreadyMemberLink.getText(), null);
        }
        if (fannedBookIconPanelId.equalsIgnoreCase(widgetName)) {
            return UITestabilityUtils.getDefaultUIWidget(fannedBookIconPanel, fannedBookIconPanelId, null, null);
        }

        return null;
    }

    /* (non-Javadoc)
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
        // Returns false; this panel reports its parts through getWidgetNames and getWidgetInfo.
        return false;
    }
}
