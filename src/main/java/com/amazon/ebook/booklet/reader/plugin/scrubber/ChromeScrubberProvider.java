/*
 * Builds and keeps current a bottom chrome panel showing reading progress, the current chapter,
 * the back and forward buttons, and items supplied by bottom-chrome plugins. The constructor
 * creates the sub-panels once from the scrubber resource bundle. update() refreshes the labels
 * from the reader UI and document view and sets the chapter name. rebuildChrome() then clears and
 * re-adds the whole layout, so the arrangement follows the hide-progress flag, whether a chapter
 * exists, and which plugin items are present at that moment. The top slot holds either the chapter
 * section or a component given to setTopComponent, which only shows after the next rebuild.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber;

import com.amazon.ebook.booklet.reader.impl.ReaderSessionContext;
import com.amazon.ebook.booklet.reader.impl.ui.ProgressBarImpl;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.AbstractButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ChapterPanel;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ScrubberButtonPanelFactory;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.booklet.reader.utils.ChromeFooterExpansionTreatmentProvider;
import com.amazon.ebook.booklet.reader.utils.TOCUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.providers.BottomChromeItemProvider;
import com.amazon.kindle.reader.commons.ui.BottomChromeAttributes;
import com.amazon.kindle.reader.commons.ui.ReaderChromeItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Chrome popup for reader controls.
 */
public class ChromeScrubberProvider extends JPanel implements ToolBarStatusProvider {
    private static final Log LOG             = Log.getLogger("ChromeScrubberProvider");
    /**
     * Bundle name used for every resource lookup in this class, including the nested chapter
     * section.
     */
    static final String      RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";
    /**
     * Returned by getPriority; as a static field it is shared by every instance.
     */
    private static int                     priority        = 32;
    private final ReaderSDK                readerSDK;
    private final JPanel                   scrubberPanel;
    /**
     * Created lazily by populateAdditionalItems and stays null until some plugin first supplies an
     * additional item.
     */
    private JPanel expansionPanel;
    private final AbstractAction backAction;
    private final AbstractAction           forwardAction;
    private final IReaderSessionContext    sessionContext;
    /**
     * Scrubber border read from resources and kept so restoreBorder can apply it to this panel
     * again after clearBorder.
     */
    private final Border                   border;

    // bottom panel, WEST
    private final JComponent             bottomLeftFiller;

    // bottom panel and its CENTER part
    private final JPanel                bottomPanel;
    private final JPanel                buttonContainer;

    // bottom panel, EAST
    private final JPanel                 bottomRightPanel;
    /**
     * Not final: starts as the chapter section's container and is swapped by setTopComponent or
     * resetTopComponent.
     */
    private JComponent          topComponent;

    // buttons
    private final AbstractButtonPanel  buttonPanel;

    // progress panel
    private final JPanel progressPanel;

    // progress labels
    private final JLabel primaryProgressLabel;
    private final JLabel secondaryProgressLabel;
    private final JLabel percentageProgressLabel;
    private final ChapterSection chapterSection;

    /**
     * Put in front of the secondary and percentage progress text so the three labels read as one
     * line.
     */
    private final String               separator;

    /**
     * The chapter section must exist before topComponent is taken from it. The NORTH, CENTER and
     * SOUTH placement made here is only the first layout, because every rebuild clears
     * scrubberPanel and lays it out again.
     */
    public ChromeScrubberProvider(AbstractAction backAction, AbstractAction forwardAction, ReaderSDK readerSDK) {
        this.readerSDK = readerSDK;
        this.backAction = backAction;
        chapterSection = new ChapterSection(readerSDK);
        topComponent = chapterSection.getContainer();
        this.forwardAction = forwardAction;
        sessionContext = new ReaderSessionContext(readerSDK);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        scrubberPanel = new JPanel();
        scrubberPanel.setLayout(new BorderLayout());
        add(scrubberPanel);

        // The same border is both stored for restoreBorder and applied to the scrubber panel.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        border = (Border)bundle.getObject("chrome.scrubber.border");
        scrubberPanel.setBorder((Border)bundle.getObject("chrome.scrubber.border"));

        separator = bundle.getString("scrubber.chrome.progress.separator");

        scrubberPanel.add(topComponent, BorderLayout.NORTH);

        // progress labels
        Font labelFont = (Font)bundle.getObject("scrubber.chrome.progress.font");
        primaryProgressLabel = createProgressLabel(labelFont);
        secondaryProgressLabel = createProgressLabel(labelFont);
        percentageProgressLabel = createProgressLabel(labelFont);
        primaryProgressLabel.setName("Footer_Primary_Progress");
        secondaryProgressLabel.setName("Footer_Secondary_Progress");
        percentageProgressLabel.setName("Footer_Percentage_Progress");

        Dimension dimension = (Dimension)bundle.getObject("scrubber.dialog.progress.label.bounds");
        // Keeps the resource height but widens the progress area to the full screen width.
        dimension.setSize(Toolkit.getDefaultToolkit().getScreenSize().getWidth(), dimension.getHeight());
        progressPanel = new JPanel();
        progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.Y_AXIS));
        progressPanel.setPreferredSize(dimension);
        JPanel progressLabels = new JPanel();
        progressLabels.setLayout(new BoxLayout(progressLabels, BoxLayout.X_AXIS));
        progressLabels.setAlignmentX(Component.CENTER_ALIGNMENT);
        progressLabels.add(primaryProgressLabel);
        progressLabels.add(secondaryProgressLabel);
        progressLabels.add(percentageProgressLabel);
        progressPanel.add(progressLabels);
        scrubberPanel.add(progressPanel, BorderLayout.CENTER);

        bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout());
        // Right-aligned flow with zero gaps, so plugin items sit flush against the right edge.
        bottomRightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        Dimension fillerDimension = (Dimension)bundle.getObject(
                "scrubber.chrome.bottom.left.panel.dimension");

        bottomRightPanel.setPreferredSize((Dimension)bundle.getObject("scrubber.chrome.bottom.right.panel.dimension"));

        // Minimum, preferred and maximum sizes are all the same, so the left filler keeps a fixed
        // size whatever the layout offers.
        bottomLeftFiller = new Box.Filler(fillerDimension, fillerDimension, fillerDimension);

        buttonContainer = new JPanel();
        buttonContainer.setLayout(new BoxLayout(buttonContainer, BoxLayout.Y_AXIS));
        // The button panel is wired to the same two actions that getPageFlipAction and
        // getBevPanelAction return.
        buttonPanel = new ScrubberButtonPanelFactory().createButtonPanel(backAction, forwardAction, readerSDK);
        buttonContainer.add(buttonPanel);
        bottomPanel.add(bottomLeftFiller, BorderLayout.WEST);
        bottomPanel.add(buttonContainer, BorderLayout.CENTER);
        bottomPanel.add(bottomRightPanel, BorderLayout.EAST);
        scrubberPanel.add(bottomPanel, BorderLayout.SOUTH);
    }

    /**
     * Get the component for this provider.
     *
     * @return the JComponent that this provider provides.
     */
    @Override
    public JComponent getStatusComponent() {
        // Refreshes labels and layout before handing out this panel, so the caller gets the
        // current state.
        update();
        return this;
    }

    /**
     * Get this components priority.
     *
     * @return the priority of this component.
     */
    @Override
    public int getPriority() {
        return priority;
    }

    // ---- The scrubber controller's names ----

    /** The page flip (scrub) action: the first button's. */
    public AbstractAction getPageFlipAction() {
        return backAction;
    }

    /** The bird's eye view action: the second button's. */
    public AbstractAction getBevPanelAction() {
        return forwardAction;
    }

    /** Lays the chrome out for the book now shown. */
    public void init() {
        update();
    }

    /** Back to the plain chrome: buttons reset, chapter section on top. */
    public void resetState() {
        // Refreshes the buttons first; resetTopComponent then rebuilds the chrome with the chapter
        // section back on top.
        buttonPanel.refreshButtons();
        resetTopComponent();
    }

    /** Opens the page flip scrubber at the position. */
    public void setScrubPosition(Position position) {
        // With a null position no navigation happens, but the page flip action still fires, with a
        // null event.
        if (position != null) {
            readerSDK.getNavigator().goToPosition(position);
        }
        backAction.actionPerformed(null);
    }

    /**
     * One stateless instance per provider.
     */
    private final BevCallbacks bevCallbacks = new BevCallbacks();

    public BevCallbacks getBevCallbacks() {
        return bevCallbacks;
    }

    /**
     * What the bird's eye view asks of the reader. The view is the device's own screen; this reader
     * keeps no page history for it, so positions are taken as the view reports them.
     */
    public static class BevCallbacks {
        /** The history the view shows (none). */
        public String getHistoryValue() {
            return "";
        }

        /** The reader position for the view's position (the same one). */
        public String resolvePosition(String bevPosition, int forwardPosition, int backPosition) {
            return bevPosition;
        }

        /** Records the position the view closed at (no history kept). */
        public void applyBevPosition(boolean jumped, Position position) {
        }

        /**
         * Like the two-argument form, this ignores all of its arguments.
         */
        public void applyBevPosition(int backPosition, int forwardPosition, boolean jumped, Position position) {
        }
    }

    /**
     * Get the back and next buttons
     *
     * @return the panel containing the buttons
     */
    public AbstractButtonPanel getButtonPanel() {
        return buttonPanel;
    }

    private JLabel createProgressLabel(Font font) {
        JLabel label = new JLabel();
        label.setFont(font);
        return label;
    }

    /**
     * Runs after scrubberPanel was cleared. When progress is hidden, the progress panel is not
     * re-added and NORTH stays empty.
     */
    private void updateChapterLayout() {
        if (readerSDK.getReaderUI().shouldHideProgress()) {
            // only the top component, centered
            scrubberPanel.add(topComponent, BorderLayout.CENTER);
        }
        else {
            // top component above the progress
            scrubberPanel.add(progressPanel, BorderLayout.CENTER);
            scrubberPanel.add(topComponent, BorderLayout.NORTH);
        }
    }

    /**
     * The bottom border is applied only when at least one right-side item was added.
     */
    private void rebuildBottomPanel() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        populateBottomRightItems();
        if (bottomRightPanel.getComponentCount() > 0) {
            bottomPanel.setBorder((Border)bundle.getObject("chrome.scrubber.bottom.panel.border"));
        }

        scrubberPanel.add(bottomPanel, BorderLayout.SOUTH);
    }

    /**
     * Clears the previous items, then asks each registered provider for an item sized for the
     * bottom-right slot. Null providers and null items are skipped, so the panel can end up empty.
     */
    private void populateBottomRightItems() {
        bottomRightPanel.removeAll();
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        Dimension itemDimension = (Dimension)bundle.getObject(
                "scrubber.chrome.button.right.panel.component.dimension");

        BottomChromeAttributes attributes = new BottomChromeAttributes(
                BottomChromeAttributes.DecorationPosition.BOTTOM_RIGHT,
                itemDimension);

        //get the bottom chrome items from plugin
        Collection<BottomChromeItemProvider> items =
                readerSDK.getProviderRegistry().getBottomChromeItemProviders();

        List<ReaderChromeItem> items2Draw = new ArrayList<ReaderChromeItem>();
        for (BottomChromeItemProvider item : items) {
            if (item == null) {
                continue;
            }

            ReaderChromeItem item2Draw = item.getChromeItem(sessionContext, attributes);
            if (item2Draw != null) {
                items2Draw.add(item2Draw);
            }
        }

        // highest priority first
        Collections.sort(items2Draw, new Comparator() {
            public int compareItems(ReaderChromeItem item1, ReaderChromeItem item2) {
                if (item1.getPriority() > item2.getPriority()) {
                    return -1;
                }

                if (item1.getPriority() < item2.getPriority()) {
                    return 1;
                }

                return 0;
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((ReaderChromeItem)o1, (ReaderChromeItem)o2);
            }
        });

        // get the Jcomponent from the bottomchromeItems and draw them
        for (ReaderChromeItem readerChromeItem : items2Draw) {
            // An item with no component is skipped instead of adding a null child.
            JComponent container = readerChromeItem.getComponent();
            if (container != null) {
                bottomRightPanel.add(container);
            }

        }

    }

    /**
     * The chrome height depends on whether the chapter panel is enabled, so this must run after
     * the chapter section is up to date.
     */
    private void updateChromeSize() {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
        if (chapterSection.hasChapter()) {
            scrubberPanel.setPreferredSize((Dimension)bundle.getObject("scrubber.chrome.size"));
        }
        else {
            scrubberPanel.setPreferredSize((Dimension)bundle.getObject("scrubber.nochapter.chrome.size"));
        }
    }

    /**
     * Update the current view to the new session context.
     */
    @Override
    public void update() {

        // logical position of the cursor
        primaryProgressLabel.setText(readerSDK.getReaderUI().getPrimaryProgressText());

        // The secondary label is set only when there is text; otherwise it keeps whatever text it
        // had before. The text is the separator followed by the secondary progress.
        if (StringUtil.isNotEmpty(readerSDK.getReaderUI().getSecondaryProgressText())) {
            secondaryProgressLabel.setText(new StringBuffer(separator).append(
                    readerSDK.getReaderUI().getSecondaryProgressText()).toString());
        }

        String percentageProgress = "";
        // Percentage text is available only from the ProgressBarImpl implementation. For any other
        // progress bar it stays empty and the percentage label is left untouched. It uses the
        // reading position, while the chapter lookup below uses the current position.
        ProgressBar progressBar = readerSDK.getReaderUI().getProgressBar();
        if (progressBar instanceof ProgressBarImpl) {
            percentageProgress = ((ProgressBarImpl)progressBar).getPercentText(readerSDK.getDocumentView().getReadingPosition());
        }

        if (StringUtil.isNotEmpty(percentageProgress)) {
            percentageProgressLabel.setText(new StringBuffer(separator).append(percentageProgress).toString());
        }

        // Only the primary label carries the accessibility label, and it is attached on every
        // update.
        AccessibleUtils.addAccessDataEntry(primaryProgressLabel, "aria-label",
                readerSDK.getReaderUI().getProgressAccessibilityLabel());

        // Stays empty when the position has no table of contents entry or when the lookup throws,
        // so the chapter panel then shows an empty name.
        String currentChapterName = "";
        try {
            TableOfContents toc = readerSDK.getContent().getTableOfContents();
            TableOfContentsEntry currentTocEntry =
                    TOCUtils.findEntryForPosition(readerSDK.getDocumentView().getCurrentPosition(), toc);

            if (currentTocEntry != null) {
                currentChapterName = currentTocEntry.getLabel();
            }
        }
        catch (TOCException ex) {
            LOG.error("Error getting current TOC entry", ex);
        }

        // the current chapter name goes in the panel above the progress
        chapterSection.setCurrentChapter(currentChapterName);
        // The chapter text is set before rebuildChrome, because the rebuild sizes the chrome using
        // hasChapter.
        rebuildChrome();
        buttonPanel.refreshButtons();
    }

    /**
     * Removes everything from this panel and re-adds the scrubber panel. The expansion panel
     * follows only when the footer expansion treatment is enabled and populateAdditionalItems
     * found components.
     */
    private void rebuildChrome() {
        removeAll();
        resetScrubberLayout();
        add(scrubberPanel);
        if (ChromeFooterExpansionTreatmentProvider.getInstance().isEnabled()) {
            if (populateAdditionalItems()) {
                add(expansionPanel);
            }
        }
        // Needed because children were removed and added, which a plain repaint would not lay out
        // again.
        revalidate();
        repaint();
    }

    /**
     * Order matters: clear first, then size from the chapter state, then place the top and
     * progress parts, then the bottom panel.
     */
    private void resetScrubberLayout() {
        scrubberPanel.removeAll();
        updateChromeSize();
        updateChapterLayout();
        rebuildBottomPanel();
    }

    /**
     * Asks the same providers for items in the additional slot, passing an empty Dimension. Null
     * providers, null items and null components are dropped, and the rest are sorted by descending
     * priority through the reversed comparator. Returns true only if at least one component
     * remains. In that case the expansion panel is created once and then reused after clearing.
     */
    private boolean populateAdditionalItems() {
        BottomChromeAttributes attributes = new BottomChromeAttributes(
                BottomChromeAttributes.DecorationPosition.BOTTOM_ADDITIONAL,
                new Dimension());

        //get the bottom chrome items from plugin
        Profiler profiler = new Profiler("filter enabled bottom chrome item", LOG);
        List<JComponent> components =
                readerSDK.getProviderRegistry().getBottomChromeItemProviders().stream().filter(Objects::nonNull)
                        .map(item -> item.getChromeItem(sessionContext, attributes))
                        .filter(Objects::nonNull).sorted(Comparator.comparingInt(ReaderChromeItem::getPriority).reversed())
                        .map(ReaderChromeItem::getComponent)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
        // The profiler covers the stream pipeline above and is dumped right after it completes.
        profiler.dump();

        if (components.size() > 0) {
            if (expansionPanel == null) {
                expansionPanel = new JPanel();
                expansionPanel.setLayout(new BoxLayout(expansionPanel, BoxLayout.Y_AXIS));
            }
            else {
                expansionPanel.removeAll();
            }
            for (JComponent component : components) {
                expansionPanel.add(component);
            }
            return true;
        }
        return false;
    }

    /**
     * Clear the border of the scrubber panel, in order to make the Scrubber
     * window as large as possible
     */
    public void clearBorder() {
        // Acts on this provider panel; the scrubber panel keeps the border it was given in the
        // constructor.
        setBorder(BorderFactory.createEmptyBorder());
    }

    /**
     * Restore the original border of our scrubber panel
     */
    public void restoreBorder() {
        setBorder(border);
    }

    /**
     * Sets the component shown at the top of the chrome. It is laid out on the
     * next rebuild of the chrome.
     * @param newTopComponent
     */
    public void setTopComponent(final JComponent newTopComponent) {
        // Does not rebuild, so the new component appears only after the next update or another
        // rebuild.
        topComponent = newTopComponent;
    }

    public void resetTopComponent() {
        // Unlike setTopComponent, this rebuilds immediately so the chapter section shows at once.
        topComponent = chapterSection.getContainer();
        rebuildChrome();
    }

    /**
     * This class is responsible for the top section of the scrubber: a container
     * holding the chapter panel between two vertical gaps.
     */
    private static class ChapterSection {
        private final ChapterPanel chapterPanel;
        private JComponent currentComponent;
        private final Component topGap;
        private final Component bottomGap;
        private JPanel container;
        private final ReaderSDK readerSDK;
        private final ResourceBundle bundle;

        /**
         * Container for the current top component of the Chrome Scrubber.
         * The ends of the container have vertical rigid areas around the
         * chapter panel.
         *
         * @param readerSDK
         */
        ChapterSection(ReaderSDK readerSDK) {
            this.readerSDK = readerSDK;
            bundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
            // The no-chapter filler height from resources is passed to the chapter panel to use
            // for its own layout.
            int fillerHeight =
                    ((Integer)bundle.getObject("scrubber.chrome.nochapter.filler.height")).intValue();
            container = new JPanel();
            container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
            chapterPanel = new ChapterPanel(readerSDK, fillerHeight);
            currentComponent = chapterPanel;
            topGap = Box.createRigidArea((Dimension)bundle.getObject("scrubber.chrome.top.chapterpanel.vgap"));
            bottomGap =
                    Box.createRigidArea((Dimension)bundle.getObject(
                            "scrubber.chrome.bottom.chapterpanel.vgap"));
            container.add(topGap);
            container.add(currentComponent);
            container.add(bottomGap);
        }

        /**
         * Sets the current chapter in the chapter panel.
         *
         * @param currentChapter
         */
        void setCurrentChapter(String currentChapter) {
            chapterPanel.setChapterText(currentChapter);
        }

        /**
         * Returns true if the chapter panel is enabled.
         *
         * @return boolean
         */
        boolean hasChapter() {
            // This value selects between the chapter and no-chapter chrome sizes in
            // updateChromeSize.
            return chapterPanel.isEnabled();
        }

        /**
         * Returns the ChapterSection container.
         *
         * @return JPanel
         */
        JPanel getContainer() {
            return container;
        }
    }
}
