/*
 * Shows a set of selection cards one at a time in a reader dialog: the current card sits in a
 * central panel, with a clickable peek panel for its neighbour on each side and a row of progress
 * dots. setCards or showSingleCard fill the card list, and show, refreshCurrentCard or
 * showSingleCard build the content and post the dialog. Navigation arrives from page-up/page-down
 * key events, clicks on the side panels, action-map entries and a pop-up card menu on the title
 * button. Each of these routes ends in moveNext, movePrevious or selectCard, which change
 * currentIndex and rebuild the content through refreshCardUi. Registered ChangeListeners are told
 * whenever the dialog is posted or the card changes.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.KindleMenu;
import com.amazon.agui.swing.event.GlobalKeyEventDispatcher;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.selection.SelectionMetricsPublisher;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SmartCardDialogImpl extends ReaderKDialog
{

    /**
     * Constants for various UI elements with formatted string literals
     */
    private static final String resourceBundleName =
        "com.amazon.ebook.booklet.reader.resources.SmartCardDialogResources";
    /**
     * Builds the name "Dictionary_ActionButton", which is the name showCardMenu gives the menu
     * item of a card whose id is "Dictionary"; that item alone skips the shared menu-item
     * accessibility setup.
     */
    private static final String dictionaryActionButtonName = new StringBuffer(
        "Dictionary").append('_').append("ActionButton").toString();
    private static final Log LOG = Log.getLogger("SmartCardDialog");


    /**
     * Fields used by this class
     */
    private ReaderSDKImpl readerSdk;
    /**
     * Cards in display order: only non-null, active cards kept by setCards, sorted by their
     * natural order; currentIndex and the menu item indexes point into this list.
     */
    private final ArrayList cards;
    /**
     * Index of the displayed card in cards and of its dot in progressDots; most methods read
     * cards.get(currentIndex), so it must be valid whenever cards is non-empty.
     */
    private int currentIndex = 0;
    /**
     * Built once in initUI and reused on every showCard; only their names, accessibility data and
     * the next card's label text change between cards.
     */
    private JPanel previousCardPanel, nextCardPanel;
    private JPanel mainCardPanel;
    private JButton cardTitleButton;
    private JPanel cardsPanel;
    private JPanel progressDotsPanel;
    /**
     * Disabled JButtons used purely as dot images; the disabled icon is swapped between the
     * selected and unselected images to mark the current card.
     */
    private List progressDots;
    /**
     * Listeners notified on every postDialog and on every card change; addChangeListener keeps out
     * duplicates.
     */
    private List changeListeners;
    /**
     * Set on each show call; it decides whether the dialog is moved to the page bottom, the order
     * of dots and cards in the content pane, and what isTitleBarEnabled reports.
     */
    private boolean progressDotsOnTop;
    private JLabel nextCardLabel;
    private Border panelBorder;
    /**
     * One shared rigid area that showCard puts in place of a missing previous or next card, so the
     * main card keeps the same horizontal position.
     */
    private Component invisibleSpacer;
    private SelectionMetricsPublisher selectionMetricsPublisher;
    private final SmartLookupMetricsCollectorImpl metricsCollector;
    private ImageIcon unselectedDotIcon, selectedDotIcon,
            menuItemSelectedIcon, menuItemSelectedXoredIcon;
    private final static String KEY_WINDOWID = "SmartCardDialogImpl";
    /**
     * Hooked into the global key dispatcher by postDialog and removed by dismiss; its forward flag
     * does not matter here, because dispatchKeyEvent chooses the direction from the key code.
     */
    private WhispherKeyEventDispatcher keyEventDispatcher = new NavigationAction(false);
    /**
     * Used by clicks on the side panels; each action's direction flag is read from the resource
     * bundle in the constructor rather than fixed here.
     */
    private NavigationAction nextAction;
    private NavigationAction previousAction;

    /**
     * Constructor for the SmartCardDialogImpl class
     * 
     * @param readerSdk
     *            The ReaderSDKImpl instance
     */
    public SmartCardDialogImpl(ReaderSDKImpl readerSdk)
    {
        // The dialog is named after the booklet; the same booklet name later titles the card menu.
        super(((BookletContext)readerSdk.getBookletContext()).getName(), false);
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
        this.readerSdk = readerSdk;
        cards = new ArrayList();
        selectionMetricsPublisher = new SelectionMetricsPublisher(this.readerSdk);
        metricsCollector = new SmartLookupMetricsCollectorImpl(this.readerSdk);
        progressDots = new ArrayList();
        changeListeners = new ArrayList();
        progressDotsOnTop = false;
        // A NavigationAction calls moveNext when its flag is true and movePrevious when it is
        // false, so which way each panel steps depends on these two resource values.
        previousAction = new NavigationAction(
                (Boolean)resources
                        .getObject("smartcard.previousAction.flag"));
        nextAction = new NavigationAction(
                (Boolean)resources.getObject("smartcard.nextAction.flag"));
        setName("SmartCardMetaData");
        AccessibleUtils.addAccessDataEntry(this, "aria-role", "view-metadata");
        // Runs last, because initUI builds panels whose mouse listeners and actions rely on
        // readerSdk and on the navigation actions created above.
        initUI();
    }

    // Initialize UI components for the SmartCardDialogImpl class
    private void initUI()
    {
        // Dialog-level settings and long-lived panels are built here; per-card content is added
        // only later, by showCard.
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);

        // Disable automatic centering of the dialog
        setAutoCenteredEnabled(false);

        setAutoBordersEnabled(false);

        final Container contentPanel = getContentPane();

        // A vertical box, so showCard can stack the dots panel, the cards row and a spacer in
        // either order.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        // The title bar is disabled
        setTitleBarEnabled(false);

        // Set the bounds for the dialog based on the device orientation
        if (FrameworkUtil.isLandscape(readerSdk)) {
            // The chosen bounds are the base rectangle that positionDialog later clones and moves
            // vertically.
            setDialogBounds((Rectangle)resources.getObject("smartcard.dialog.bounds.landscape"));
        }
        else {
             setDialogBounds((Rectangle)resources.getObject("smartcard.dialog.bounds"));
        }

        // Create the progress dots panel
        progressDotsPanel = new JPanel();

         // Load progress dot icons
        unselectedDotIcon = (ImageIcon)resources.getObject("smartcard.progressDots.unselected.image");
        selectedDotIcon = (ImageIcon)resources.getObject("smartcard.progressDots.selected.image");

        // Load icons for card menu items
        menuItemSelectedIcon = (ImageIcon)resources.getObject("smartcard.cardMenuItem.selected.image");
        menuItemSelectedXoredIcon = (ImageIcon)resources.getObject("smartcard.cardMenuItem.selected.image.xored");

        // Horizontal and vertical pixel gaps between the dots, applied through the centred
        // FlowLayout.
        int hGap = (Integer)resources.getObject("smartcard.progressdots.horizontal.padding");
        int vGap = (Integer)resources.getObject("smartcard.progressdots.vertical.padding");
        progressDotsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, hGap, vGap));

        // Create a panel for cards
        cardsPanel = new JPanel();
        // A horizontal box that showCard fills left to right: previous panel or spacer, gap, main
        // card, gap, next panel or spacer.
        cardsPanel
                .setLayout(new BoxLayout(cardsPanel, BoxLayout.X_AXIS));

        // Set the border for panels
        panelBorder = (Border)resources
                .getObject("smartcard.panels.commonborder");

        // Create an invisible spacer that takes the place of a missing previous or next card
        invisibleSpacer = Box.createRigidArea((Dimension)resources
                .getObject("smartcard.panels.invisiblespace"));

        // Build the previous card panel
        previousCardPanel = buildPreviousCardPanel();

        // Build the next card panel
        nextCardPanel = buildNextCardPanel();
        // Made transparent so the dialog background shows through behind the next card's peek
        // panel.
        nextCardPanel.setOpaque(false);

        // Build the main card panel
        mainCardPanel = buildMainCardPanel();

        // Registers navigation actions under the names east and west, taking their directions from
        // the same resource flags as previousAction and nextAction.
        final ActionMap actions = getActionMap();

        // Associate key bindings with navigation actions
        actions.put("east", new NavigationAction(
                (Boolean)resources
                        .getObject("smartcard.previousAction.flag")));
        actions.put("west", new NavigationAction(
                (Boolean)resources.getObject("smartcard.nextAction.flag")));
    }

    // Build the main card panel
    private JPanel buildMainCardPanel()
    {
        // Called again by showCard and showSingleCard, so each card gets a fresh main panel and a
        // fresh title button stored in cardTitleButton.
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);

        // Create the main card panel
        final JPanel mainPanel = new JPanel();

        // Set the layout for the main card panel
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // Set the border for the main card panel
        mainPanel.setBorder((Border)resources
                .getObject("smartcard.cardpanel.border"));

        // Create a title panel within the main panel
        JPanel titlePanel = new JPanel();

        if (FrameworkUtil.isLandscape(readerSdk)) {
            titlePanel.setLayout((BorderLayout)resources.getObject("smartcard.cardpanel.title.landscape.layout"));
        }
        else {
            titlePanel.setLayout((BorderLayout)resources
                    .getObject("smartcard.cardpanel.title.layout"));
        }

        // Caps the title row's height so the vertical BoxLayout gives the remaining space to the
        // card.
        titlePanel.setMaximumSize((Dimension)resources
                .getObject("smartcard.cardpanel.title.size"));

        // Create a title button for the card
        final String bookletName = ((BookletContext)readerSdk.getBookletContext()).getName();
        // Replaces the field's previous button; the menu action reads cardTitleButton when
        // clicked, so the menu is anchored to the button built last.
        cardTitleButton = createTitleButton(new AbstractAction() {

            // Show the card menu when the title button is clicked
            public void actionPerformed(ActionEvent e)
            {
                // showCardMenu returns without opening anything when the list holds one card or
                // none.
                showCardMenu(bookletName, cardTitleButton);
            }

        });
        cardTitleButton.setBorder((Border)resources
                .getObject("smartcard.cardpanel.title.button.border"));

        cardTitleButton.setName("Switch_Card");
        cardTitleButton.setFont((Font)resources
                .getObject("smartcard.cardpanel.title.font"));

        // This will float it right
        titlePanel.setAlignmentX(1);
        // The button sits in the WEST region of the border layout chosen by orientation above.
        titlePanel.add(cardTitleButton, BorderLayout.WEST);


        mainPanel.add(titlePanel);
        // The resource-sized gap and the separator set the title row apart from the card that
        // showCard adds below them.
        mainPanel
                .add(Box
                        .createRigidArea((Dimension)resources
                                .getObject("smartcard.cardpanel.title.separatorspace")));
        mainPanel.add(new JSeparator(SwingConstants.HORIZONTAL));
        return mainPanel;
    }

    // Build the previous card panel
    private JPanel buildPreviousCardPanel()
    {
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);

        // Create the previous card panel
        JPanel previousPanel = new JPanel();

        // Set the layout for the previous card panel
        previousPanel.setLayout(new BoxLayout(previousPanel, BoxLayout.Y_AXIS));

        // Preferred and maximum size are the same so the horizontal BoxLayout cannot stretch the
        // peek panel.
        previousPanel.setPreferredSize((Dimension)resources
                .getObject("smartcard.previouscard.panel.dimension"));
        previousPanel.setMaximumSize((Dimension)resources
                .getObject("smartcard.previouscard.panel.dimension"));

        // Create a title panel within the previous card panel
        JPanel titlePanel = new JPanel();
        titlePanel.setLayout((BorderLayout)resources
                .getObject("smartcard.cardpanel.title.layout"));
        titlePanel.setMaximumSize((Dimension)resources
                .getObject("smartcard.sidecardpanel.title.size"));
        titlePanel.setPreferredSize((Dimension)resources
                .getObject("smartcard.sidecardpanel.title.size"));

        // The previous panel's title row stays empty; unlike the next panel, it shows no neighbour
        // title text.
        previousPanel.add(titlePanel);
        previousPanel
                .add(Box
                        .createRigidArea((Dimension)resources
                                .getObject("smartcard.sidepanel.title.separatorspace")));
        previousPanel.setBorder((Border)resources
                .getObject("smartcard.previousPanel.border"));
        previousPanel.add(new JSeparator(SwingConstants.HORIZONTAL));

        // Add a mouse listener to handle card switching
        previousPanel.addMouseListener(new CardSwitchMouseListener(false));

        return previousPanel;
    }

    @Override
    // Override the closeDialog method
    public void closeDialog()
    {
        // The view controller is told first; dismiss then detaches the key listener before the
        // base class closes the window.
        readerSdk.getViewController().notifyDialogClosed(true);
        dismiss();
    }

    public void dismiss() {
        // Undoes the key registration made in postDialog, so page keys stop reaching this dialog
        // once it is closed.
        GlobalKeyEventDispatcher.getinstance().removeKeyEventListner(getFrame());
        super.closeDialog();
    }

    // Define an inner class CardSwitchMouseListener that extends MouseAdapter
    private class CardSwitchMouseListener extends MouseAdapter
    {
        /**
         * Set on press and cleared after a handled release, so a release with no press recorded
         * before it does nothing.
         */
        private boolean pressed;
        private final boolean next;


        public CardSwitchMouseListener(boolean next) {
            this.next = next;
        }


        @Override
        public void mouseReleased(MouseEvent e)
        {
            // Switching happens on release, not press, and at most once per recorded press.
            if (pressed)
            {
                handleClick(e);
                pressed = false;
            }
        }


        /**
         * The mouse event is not forwarded; NavigationAction.actionPerformed ignores its event
         * argument, so null is passed.
         */
        public void handleClick(MouseEvent e) {
            if (next)
            {
                nextAction.actionPerformed(null);
            }
            else
            {
                previousAction.actionPerformed(null);
            }
        }


        @Override
        public void mousePressed(MouseEvent e)
        {
            // Only records the press; the card change waits for mouseReleased.
            pressed = true;
        }
    }

    // Build the next card panel
    private JPanel buildNextCardPanel()
    {
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);

        // Create the next card panel
        final JPanel nextPanel = new JPanel();

        // Set the layout for the next card panel
        nextPanel.setLayout(new BoxLayout(nextPanel, BoxLayout.Y_AXIS));

        // Fixed to the same preferred and maximum size, like the previous panel, so the row's
        // layout stays fixed.
        nextPanel.setPreferredSize((Dimension)resources
                .getObject("smartcard.nextcard.panel.dimension"));
        nextPanel.setMaximumSize((Dimension)resources
                .getObject("smartcard.nextcard.panel.dimension"));

        nextCardLabel = new JLabel();
        // The label text is set per card in showCard to the next card's title.
        nextCardLabel.setBounds((Rectangle)resources.getObject("smartcard.nextcard.label.bounds"));
        nextCardLabel.setAlignmentX(1);
        nextCardLabel.setFont((Font)resources
                .getObject("smartcard.nextcardpanel.title.font"));

        // Create a title panel within the next card panel
        JPanel titlePanel = new JPanel();
        titlePanel.setLayout(new BorderLayout());
        // The next card's title is shown at the left of the peek panel's title row.
        titlePanel.add(nextCardLabel, BorderLayout.WEST);
        titlePanel.setMaximumSize((Dimension)resources
                .getObject("smartcard.sidecardpanel.title.size"));

        nextPanel.add(titlePanel);
        nextPanel
                .add(Box
                        .createRigidArea((Dimension)resources
                                .getObject("smartcard.cardpanel.title.separatorspace")));
        nextPanel.setBorder((Border)resources
                .getObject("smartcard.sidePanel.border"));
        nextPanel.add(new JSeparator(SwingConstants.HORIZONTAL));

        // Add a mouse listener to handle card switching
        nextPanel.addMouseListener(new CardSwitchMouseListener(true));

        return nextPanel;
    }

    // Set the cards to display in the dialog
    public void setCards(List s)
    {
        // Dot buttons are created here, one per kept card, while the card content itself is built
        // later by showCard.
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);

        // Only the card list is emptied here; dots already added to progressDots and the panel are
        // kept.
        cards.clear();
        for (int i = 0 ; i < s.size() ; i++)
        {
            SelectionDialogCard so = (SelectionDialogCard)s.get(i);
            // Null and inactive cards are skipped, so for an input of three cards with one
            // inactive, two cards and two dots are added.
            if (so != null && so.isActive())
            {
                cards.add(so);
                // Each kept card appends one dot to both progressDots and progressDotsPanel.
                JButton b = new JButton(unselectedDotIcon);
                b.setPreferredSize((Dimension)resources
                        .getObject("smartcard.progressdots.dimension"));
                b.setBorder(null);
                // A disabled button ignores clicks and draws its disabled icon, which is what
                // showCard and the move methods swap to show selection.
                b.setEnabled(false);
                b.setDisabledIcon(unselectedDotIcon);
                progressDots.add(b);
                progressDotsPanel.add(b);
            }
        }
        // Uses the cards' natural ordering, so each element must be Comparable or the sort throws
        // ClassCastException; the dots all look alike, so sorting afterwards does not mix them up.
        Collections.sort(cards);
    }

    public boolean hasCards()
    {
        // Callers can check this before show, since show reads the card at index 0 and an empty
        // list would throw IndexOutOfBoundsException.
        return cards != null && !cards.isEmpty();
    }

    // Show the first card, optionally placed at the bottom of the page
    public void show(Element e, boolean progressDotsOnTop)
    {
        // Every show starts again from the first card, whatever was displayed before.
        currentIndex = 0;
        clearContent();
        this.progressDotsOnTop = progressDotsOnTop;
        // progressDotsOnTop is set first because showCard reads it to choose the order of dots and
        // cards.
        showCard(getCurrentCard());
        if (progressDotsOnTop)
        {
            // A margin of 0 puts the dialog's bottom edge exactly on the current page's bottom
            // edge.
            positionDialog(0);
        }
        postDialog();
    }

    @Override
    public boolean isTitleBarEnabled() {
        // Reports a title bar only when progressDotsOnTop is false, although initUI switches the
        // title bar off.
        return !progressDotsOnTop;
    }

    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters()
    {
        // Starts from the base class parameters and changes only the flash setting, giving showing
        // and hiding the same value.
        final KindleFrameFactory.WindowParameters wp = super.createFrameParameters();
        wp.setFlashOnShow("S");
        wp.setFlashOnHide("S");
        return wp;
    }

    @Override
    public void postDialog()
    {
        // Registered on each post, so page-down and page-up keys reach
        // NavigationAction.dispatchKeyEvent while this frame is up.
        GlobalKeyEventDispatcher.getinstance().addKeyEventListner(getFrame(),
                keyEventDispatcher);
        KindleFrameFactory.setWhisperTouchSupport(getFrame(), true);
        // Listeners are told before the base class actually posts the dialog.
        notifyChangeListeners();
        super.postDialog();
    }

    public void replaceCurrentCard(SelectionDialogCard replacement)
    {
        // Remove then insert at the same index keeps the list size and card order, so currentIndex
        // and the dots stay valid.
        cards.remove(currentIndex);
        cards.add(currentIndex, replacement);
        // The rebuild also posts the dialog again, which re-registers the key listener and
        // notifies listeners.
        refreshCurrentCard();
    }

    public void showSingleCard(SelectionDialogCard card, boolean showAtBottom)
    {
        // Replaces the whole list with one card and builds only the main panel, with no side
        // panels and no dots row.
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
        cards.clear();
        currentIndex = 0;
        getContentPane().removeAll();
        mainCardPanel = buildMainCardPanel();
        cards.add(card);
        // The card goes straight into the new main panel; showCard's sizing and accessibility
        // steps are not applied.
        mainCardPanel.add(card);
        // The raw title is used without the dropdown arrow pattern, because with a single card
        // showCardMenu opens no menu.
        cardTitleButton.setText(card.getTitle());
        getContentPane().add(mainCardPanel);
        if (FrameworkUtil.isLandscape(readerSdk)) {
            setDialogBounds((Rectangle)resources.getObject("smartcard.singlecard.landscape.dialog.bounds"));
        }
        else {
            setDialogBounds((Rectangle)resources.getObject("smartcard.singlecard.dialog.bounds"));
        }
        if (showAtBottom)
        {
            // Lifts the dialog above the page bottom by a resource-defined padding; without
            // showAtBottom the single-card bounds stay unchanged.
            positionDialog((Integer)resources.getObject("smartcard.singlecard.position.bottom.padding.bottom"));
        }
        // Posts through this class's override, so key handling and change listeners work the same
        // as in the multi-card path.
        postDialog();
    }

    public void refreshCurrentCard()
    {
        clearContent();
        // Unlike refreshCardUi, this also re-posts the dialog but does not set the default-focus
        // entry.
        showCard((SelectionDialogCard)cards.get(currentIndex));
        postDialog();
    }

    // Position the dialog on the screen
    private void positionDialog(int bottomMargin)
    {
        Rectangle currentPageModelBounds = readerSdk.getViewController().getCurrentPage().getBounds();
        // Works on a copy so the y shift is computed from the unchanged dialogBounds.height.
        Rectangle dialogBound = (Rectangle)dialogBounds.clone();
        // Aligns the dialog bottom with the page bottom minus the margin: a page at y 0 and 800
        // high, with a 300-high dialog and a margin of 20, gives y 480.
        dialogBound.y = currentPageModelBounds.y + currentPageModelBounds.height - dialogBounds.height - bottomMargin;
        int selectedContentType = readerSdk.getContentManager().getCurrentContent().getContentType();
        // In the periodicals detail view the dialog moves down by the header height read from that
        // view's resource bundle.
        if (readerSdk.getViewController().getCurrentView().getName().equals("periodicals.detail.view")) {
            if (Log.isDebugEnabled()) {
                LOG.debug("called periodical View");
            }
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.periodicals.ui.resources.PeriodicalReadingPaneResources");
            dialogBound.y += ((Integer) resources.getObject("header.height")).intValue();
        }
        // For content type 4 the content component's on-screen y is added as well, shifting the
        // dialog by where that component starts on screen.
        if(selectedContentType == 4)
        {
            JComponent contentComponent = readerSdk.getViewController().getContentComponent();
            dialogBound.y += contentComponent.getLocationOnScreen().y;
        }
        // Only the vertical position differs from the original bounds; x, width and height are
        // kept.
        setDialogBounds(dialogBound);
    }

    // Get the current card
    private SelectionDialogCard getCurrentCard()
    {
        // Throws IndexOutOfBoundsException when cards is empty.
        return (SelectionDialogCard)cards.get(currentIndex);
    }

    // Show the specified card
    private void showCard(SelectionDialogCard card)
    {
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
        // The preferred size comes from resources while the maximum is unbounded, so the vertical
        // BoxLayout can stretch the card into any spare space.
        card.setPreferredSize((Dimension)resources
                .getObject("smartcard.maincard.preferredSize"));
        card.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        card.setVisible(true);
        card.setDisplayed(true);

        ((JButton)progressDots.get(currentIndex)).setDisabledIcon(selectedDotIcon);

        // Must be rebuilt after clearContent; the new panel also brings a new cardTitleButton,
        // which is configured next.
        mainCardPanel = buildMainCardPanel();

        // The title is wrapped in the resource pattern for the dropdown label, so the button reads
        // as a dropdown.
        cardTitleButton.setText(formatDropdownLabel(card.getTitle()));
        ReaderAccessibilityUtils.setAccessibility(cardTitleButton, Boolean.TRUE,
                "dropdown", resources.getString(
                        "smartcard.cardpanel.title.dropdown.label.accessibility"),
                ReaderAccessibilityUtils.DEFAULT_ACCESS_FLAGS);
        AccessibleUtils.addAccessDataEntry(cardTitleButton, "dropDownSelected",
                card.getTitle());

        mainCardPanel.add(card);
        mainCardPanel.setName(new StringBuffer("SmartCard_")
                .append(card.getCardId()).toString());
        // Fills the pattern with the title, a 1-based position and the total: index 1 of three
        // cards gives the values 2 and 3.
        String description = MessageFormat
                .format(resources
                        .getString("smartcard.mainPanel.accessibility"),
                        new Object[] { card.getTitle(), new Integer(currentIndex + 1),
                            new Integer(cards.size())
                        });

        ReaderAccessibilityUtils.setAccessibility(mainCardPanel, Boolean.TRUE,
                "label", description, null);

        // Links the card's accessible content to the main panel, and the flow-to entries below
        // chain the main panel to the title button and the button to the card's own flow target.
        ReaderAccessibilityUtils.linkAccessibleContent(card.getAccessibleContent(), mainCardPanel);

        AccessibleUtils.addAccessDataEntry(mainCardPanel, "aria-flowto", cardTitleButton.getName());

        AccessibleUtils.addAccessDataEntry(cardTitleButton, "aria-flowto", card.getFlowToName());

        String prefix = resources.getString("smartcard.peekPanel.goto.label.accessibility");
        // The first card has no previous peek panel; every other card shows the previous card's
        // panel, named and labelled after that card.
        if(currentIndex!=0 && !cards.isEmpty()) {
            String previousCardName = ((SelectionDialogCard)cards.get(currentIndex-1)).getTitle();
            previousCardPanel.setName(new StringBuffer("SmartCard_")
                    .append(((SelectionDialogCard)cards.get(currentIndex-1)).getCardId()).toString());
            ReaderAccessibilityUtils.setAccessibility(previousCardPanel, Boolean.TRUE,
                    "button",
                    MessageFormat.format(prefix, new Object[] {previousCardName}),
                    ReaderAccessibilityUtils.DEFAULT_ACCESS_FLAGS);

            cardsPanel.add(previousCardPanel);
        }
        else {
            // The spacer keeps the row's left side the same width when no previous card exists.
            cardsPanel.add(invisibleSpacer);
        }
        Dimension dimension = (Dimension)resources
                .getObject("smartcard.dialog.verticalspacing");
        // The same rigid-area size is placed on both sides of the main card.
        cardsPanel.add(Box.createRigidArea(dimension));
        cardsPanel.add(mainCardPanel);
        cardsPanel.add(Box.createRigidArea(dimension));
        // The next peek panel is added only when a card follows; its label takes that card's title
        // and its accessible text uses the same go-to prefix.
        if(currentIndex < cards.size()-1 && !cards.isEmpty() ) {
            nextCardLabel.setText(((SelectionDialogCard)cards.get(currentIndex+1)).getTitle());
            cardsPanel.add(nextCardPanel);
            nextCardPanel.setName(new StringBuffer("SmartCard_")
                    .append(((SelectionDialogCard)cards.get(currentIndex+1)).getCardId()).toString());
            ReaderAccessibilityUtils.setAccessibility(nextCardPanel, Boolean.TRUE,
                    "button", MessageFormat.format(prefix, new
                            Object[] {nextCardLabel.getText()}),ReaderAccessibilityUtils.DEFAULT_ACCESS_FLAGS);
        }
        else {
            // On the last card the spacer fills the right side instead.
            cardsPanel.add(invisibleSpacer);
        }
        // With progressDotsOnTop set, the order is spacer, cards row, dots; otherwise it is dots,
        // cards row, spacer.
        if (cards.isEmpty())
        {
            getContentPane().add(cardsPanel);
        }
        else if (progressDotsOnTop)
        {
            getContentPane().add(
                    Box
                            .createRigidArea((Dimension)resources
                                    .getObject("smartcard.progressdots.adjustmentspace")));
            getContentPane().add(cardsPanel);
            getContentPane().add(progressDotsPanel);
        }
        else
        {
            getContentPane().add(progressDotsPanel);
            getContentPane().add(cardsPanel);
            getContentPane()
                    .add(Box
                            .createRigidArea((Dimension)resources
                                    .getObject("smartcard.progressdots.adjustmentspace")));
        }
    }


    //  Create the title button for the card
    private JButton createTitleButton(AbstractAction action)
    {
        // Right-aligned in the title row through its alignment value.
        JButton button = new JButton();
        button.setAlignmentX(1.0f);
        // Sets a test id on the action before it is attached to the button.
        action.putValue("lab126TestID", "More_Action");
        button.setAction(action);
        return button;
    }


    //  Format the dropdown label for the card
    private String formatDropdownLabel(String title)
    {
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
        // The title fills the resource pattern as its only argument.
        return MessageFormat.format(resources.getString(
                "smartcard.dropdown.arrow.pattern"),
                new Object[] { title });
    }


    // Show the card menu for navigation
    private void showCardMenu(final String name, JButton button)
    {
        // don't show a card menu if there are no cards besides this one
        if (cards.size() <= 1)
        {
            return;
        }

        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);

        // The menu is titled with the booklet name; its bounds start as the button's bounds and
        // are then refined by positionMenu.
        final CardMenuDialog menu = new CardMenuDialog(name, null);
        Rectangle bounds = button.getBounds();
        menu.setDialogBounds(bounds);
        // Items are built for active cards only, but each keeps its real index in cards, so
        // selectCard gets the right position even if a card is skipped.
        for (int i=0; i<cards.size(); i++)
        {
            SelectionDialogCard card = (SelectionDialogCard)cards.get(i);
            if (card.isActive())
            {
                String cardName = card.getTitle();
                // Choosing this item calls selectCard with index i.
                AbstractButton item = menu.addAction(new CardMenuItemAction(cardName, i));
                ReaderAccessibilityUtils.setAccessibility(item,
                        Boolean.TRUE, "radioButton", cardName,
                        ReaderAccessibilityUtils.DEFAULT_ACCESS_FLAGS);
                AccessibleUtils.addAccessDataEntry(item, "aria-selected", Boolean.FALSE);
                // The current card's item gets the selected icons and has its aria-selected entry,
                // added as false just above, set to true.
                if (currentIndex == i)
                {
                    item.setIcon(menuItemSelectedIcon);
                    item.setPressedIcon(menuItemSelectedXoredIcon);
                    AccessibleUtils.addAccessDataEntry(item, "aria-selected", Boolean.TRUE);
                }
                item.setFont((Font)resources.getObject("smartcard.cardmenu.font"));
                item.setHorizontalTextPosition(SwingConstants.LEFT);
                // Items are named "<cardId>_ActionButton", which is the form
                // dictionaryActionButtonName is compared against.
                item.setName(new StringBuffer(card.getCardId()).append('_')
                        .append("ActionButton").toString());
                if(!dictionaryActionButtonName.equals(item.getName())) {
                    ReaderAccessibilityUtils.applyMenuItemAccessibility(item);
                }
            }
        }
        // Positioning also shows the menu and publishes the menu-shown metric.
        positionMenu(button, menu);
    }


    // Method to move to the next card
    private void moveNext()
    {
        // Does nothing on the last card: with three cards and currentIndex 2, the check 2 >= 2
        // returns at once.
        if (currentIndex >= cards.size()-1)
        {
            return;
        }

        // The old dot must be reset before currentIndex changes, because showCard marks only the
        // new index as selected.
        JButton lastSelectedDot = (JButton)progressDots.get(currentIndex);
        lastSelectedDot.setDisabledIcon(unselectedDotIcon);
        currentIndex++;
        refreshCardUi();
    }


    // Method to move to the previous card
    private void movePrevious()
    {
        // Does nothing on the first card.
        if (currentIndex <=0)
        {
            return;
        }
        JButton lastSelectedDot = (JButton)progressDots.get(currentIndex);
        lastSelectedDot.setDisabledIcon(unselectedDotIcon);
        currentIndex--;
        refreshCardUi();
    }


    // Method to select a specific card
    private void selectCard(int i)
    {
        // Out-of-range indexes are ignored without any change to the dialog.
        if (i < 0 || i >= cards.size())
        {
            return;
        }
        // Even when i equals currentIndex the dot is reset first, and showCard then marks it
        // selected again.
        JButton lastSelectedDot = (JButton)progressDots.get(currentIndex);
        lastSelectedDot.setDisabledIcon(unselectedDotIcon);
        currentIndex = i;
        refreshCardUi();
    }


    // Method to refresh the card UI
    private void refreshCardUi()
    {
        // Rebuilds the content in place without re-posting the dialog, then lays out and repaints.
        clearContent();
        showCard((SelectionDialogCard)cards.get(currentIndex));
        // Points default focus at the new main card panel, using the same "SmartCard_<cardId>"
        // name that showCard gives it.
        AccessibleUtils.addAccessDataEntry(this, "default-focus",
                new StringBuffer("SmartCard_")
                        .append(((SelectionDialogCard)cards.get(currentIndex)).getCardId()).toString());
        // Listeners run after the new card is built, so getSelectedCard already returns it.
        notifyChangeListeners();
        validate();
        repaint();
    }


    // Position the menu relative to a button
    private void positionMenu(JButton button, KindleMenu menu)
    {
        ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
        // The button's screen position is used because the menu is placed in screen coordinates.
        Point loc = button.getLocationOnScreen();
        int height = button.getVisibleRect().height;
        int x;
        if (FrameworkUtil.isLandscape(readerSdk)) {
            // x is the resource margin plus the button's screen x plus half the menu width.
            x = (Integer)resources.getObject("smartcard.cardMenu.margin.landscape")
                + loc.x + menu.getDialogBounds().width / 2;
        }
        else {
            x = (Integer)resources.getObject("smartcard.cardMenu.margin")
                    + loc.x + menu.getDialogBounds().width / 2;
        }
        int y = loc.y;
        // Example: a button at y 100, 40 high, and a 300-high menu open below when 440 is under
        // the default screen height, and y becomes 140 plus the separator height.
        if (y + height + menu.getDialogBounds().height < KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.height)
        {
            y += height;
            Dimension dimension = (Dimension)resources
                    .getObject("smartcard.cardpanel.title.separatorspace");
            y += dimension.height;
        }
        else
        {
            // Not enough room below the button, so the notch moves to the other edge
            menu.setNotchEdge(2);
        }
        // The notch is set after the edge choice, so an upper-edge placement keeps y at the
        // button's top.
        menu.setNotchPosition(x, y);
        if (FrameworkUtil.isLandscape(readerSdk)) {
            menu.setRows((Integer)resources
                    .getObject("smartcard.cardmenu.landscape.maxItems"));
        }
        else {
        menu.setRows((Integer)resources.getObject("smartcard.cardmenu.portrait.maxItems"));
        }
        // The UI is triggered before posting; the metric is published once the menu is posted.
        menu.triggerUI();
        menu.postDialog();
        selectionMetricsPublisher.publishCardMenuShown();
    }


    private void clearContent()
    {
        // All three containers are emptied so showCard can add fresh content, and the card leaves
        // the old main panel before it joins the new one.
        getContentPane().removeAll();
        cardsPanel.removeAll();
        mainCardPanel.removeAll();
    }


    public SelectionDialogCard getSelectedCard()
    {
        // Returns the card at currentIndex; throws IndexOutOfBoundsException when the list is
        // empty.
        return (SelectionDialogCard)cards.get(currentIndex);
    }


    private class CardMenuItemAction extends AbstractAction
    {
        /**
         * The position in cards that this menu item selects; it is fixed when the menu is built.
         */
        private final int index;

        private CardMenuItemAction(String name, int index)
        {
            super(name);
            this.index = index;
        }


        public void actionPerformed(ActionEvent ae)
        {
            // Goes through selectCard, so an index no longer in range is ignored.
            selectCard(index);
        }
    }


    public void addChangeListener(ChangeListener listener)
    {
        // Uses equals through contains, so the same listener is never added twice.
        if (!changeListeners.contains(listener))
        {
            changeListeners.add(listener);
        }
    }


    private void notifyChangeListeners()
    {
        // The raw list is cast to a typed list for iteration; each listener gets its own
        // ChangeEvent whose source is this dialog.
        for (ChangeListener changeListener : (List<ChangeListener>)changeListeners)
        {
            changeListener.stateChanged(new ChangeEvent(this));
        }
    }


    private class CardMenuDialog extends KindleMenu
    {
        private static final String menuWindowId = "CardMenu";


        public CardMenuDialog(String title, Component heavyWeightComponent)
        {
            super(title, heavyWeightComponent);
            ResourceBundle resources = ResourceBundle.getBundle(resourceBundleName);
            // Each menu row uses a base cell height taken from resources.
            cellContainer.setBaseCellHeight((Integer)resources.getObject("smartcard.cardmenu.cellheight"));
        }


        public String getWindowId()
        {
            // Fixed window id for the card menu.
            return menuWindowId;
        }
    }

    public String getWindowId()
    {
        // Fixed window id for this dialog.
        return KEY_WINDOWID;
    }
    
    private class NavigationAction extends AbstractAction implements WhispherKeyEventDispatcher
    {
        /**
         * Used only by actionPerformed; key dispatch picks its direction from the key code
         * instead.
         */
        private final boolean forward;


        private NavigationAction(boolean forward)
        {
            this.forward = forward;
        }


        public void actionPerformed(ActionEvent e)
        {
            if (forward)
            {
                // Both directions stop at the list ends because of the bounds checks in moveNext
                // and movePrevious.
                moveNext();
            }
            else
            {
                movePrevious();
            }
        }


        @Override
        public void dispatchKeyEvent(WhisperTouchEvent event) {
            // Only KEY_PRESSED events count, so a key press and its release move by one card, not
            // two; other key codes are ignored.
            if (event.getKeyCode() == KeyEvent.VK_PAGE_DOWN
                    && event.getID() == KeyEvent.KEY_PRESSED)
            {
                moveNext();
            }
            else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP
                    && event.getID() == KeyEvent.KEY_PRESSED)
            {
                movePrevious();
            }
        }
    }

}
