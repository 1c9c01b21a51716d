/*
 * A carousel card that shows one book excerpt with its related terms in bold, a row of buttons to
 * go to the passage, share it and save it as a highlight, and a footer that lists related entities
 * with an overflow button for those that do not fit. createContentPanel builds the widgets once.
 * For each excerpt, buildContentPanel stores it, refreshes the buttons and paginates the styled
 * text, and buildFooter fills the footer. Each button action reads the displayed excerpt through a
 * supplier when it is tapped, so one action object serves every excerpt the card shows. The footer
 * reuses its entity buttons and separators across repopulations by moving them between used lists
 * and free stacks.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableExcerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Excerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.borders.XrayBorderFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XrayStringUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector.OverflowUtils;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.utils.PagedTextPane;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.sun.java.swing.text.StyleConstants;
import com.sun.java.swing.text.StyleContext;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Stack;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class ExcerptCarouselComponent extends CarouselComponent {

    /**
     * Paged, non-scrolling text view; buildContentPanel sets its page size to excerptWidth by
     * excerptHeight before each pagination.
     */
    private PagedTextPane excerptPanel;
    private JButton gotoButton;
    private JButton highlightButton;
    private StretchyBoxPanel buttonPanel;
    /**
     * Built once in createContentPanel and given to every new highlight button that
     * updateHighlightButton creates.
     */
    private Action highlightAction;
    private int excerptWidth;
    private int excerptHeight;
    /**
     * Empty when the constructor gets a null entity. The actions then skip the EntityId event
     * field and the entity metric.
     */
    private final Optional<Entity> relatedEntity;
    /** The excerpt the card shows; the button actions read it when tapped. */
    private DisplayableExcerpt displayedExcerpt;
    private ExcerptFooterComponent footerComponent;

    public ExcerptCarouselComponent(Context context, int width, Entity entity) {
        super(context, width, false);
        relatedEntity = Optional.ofNullable(entity);
        // buttonPanel is only set by createContentPanel. If it is still null here, excerptHeight
        // stays 0 and the excerpt page gets no usable height.
        if (buttonPanel != null) {
            // The text page gets whatever height the button row's preferred height leaves over, so
            // the text and the buttons share the card's height.
            this.excerptHeight = height - buttonPanel.getPreferredSize().height;
        }
    }

    @Override
    protected void initialize() {
        // Text width is the dialog width less two arrow panels and one medium margin; for instance
        // 600 − 2 × 40 − 20 = 500 pixels.
        this.excerptWidth = ((int) context.getResources().getRectangle("dialog.bounds").getWidth())
            - context.getResources().getInt("xray.arrow.panel.width") * 2
            - context.getResources().getInt("xray.margin.medium");
    }

    @Override
    protected JPanel createContentPanel() {
        int margin = context.getResources().getInt("xray.margin.medium");
        int marginRight = context.getResources().getInt("xray.margin.tiny");
        int extraBottomSpace = context.getResources().getPixels("xray.card.excerpt.bottom.padding");
        excerptPanel = new PagedTextPane(false, false);
        excerptPanel.setLanguage(LanguageTag.parse(Xray.readerSdk.getLanguage()));
        excerptPanel.setTextFont(resourceLoader.getFont("xray.card.excerpt.font"));
        // The right inset is a tiny margin rather than the medium one, and the bottom inset leaves
        // extra room above the button row.
        excerptPanel.setTextInsets(new Insets(margin, margin, extraBottomSpace, marginRight));
        excerptPanel.getScrollBar().setEnabled(false);
        excerptPanel.setName("Xray_Excerpt_Panel");

        // make buttons
        buttonPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        Font font = resourceLoader.getFont("xray.card.excerpt.button.font");
        Border border = resourceLoader.getBorder("xray.card.excerpt.button.border");

        gotoButton = (JButton) XraySwingUtilities.styleButton(new JButton(), context.getResources());
        gotoButton.setFont(font);
        // The suppliers are read only when the button is tapped, so the action always works on the
        // current entity and excerpt, not the ones present at construction.
        gotoButton.setAction(new GotoButtonAction(() -> relatedEntity, context, () -> displayedExcerpt));
        gotoButton.setBorder(border);
        gotoButton.setName("Carousel_Component_Goto_Button");

        JButton shareButton = (JButton) XraySwingUtilities.styleButton(new JButton(), context.getResources());
        shareButton.setFont(font);
        // The text colour and the enabled state (set below) both follow isSharingEnabled, so a
        // disabled share button also looks disabled.
        shareButton.setForeground(Xray.sdkUtil.isSharingEnabled() ?
                getForeground() :
                context.getResources().getColor("xray.button.disabled.color"));
        shareButton.setAction(new ShareButtonAction(() -> relatedEntity, context, () -> displayedExcerpt));
        shareButton.setText(context.getResources().getString("xray.footer.share.label"));
        shareButton.setEnabled(Xray.sdkUtil.isSharingEnabled());
        shareButton.setBorder(border);
        shareButton.setName("Carousel_Component_Share_Button");
        AccessibleUtils.addAccessDataEntry(shareButton, "accessible",
                AccessibleInterface.VALUE_ACCESSIBLE_FALSE);
        // this::updateHighlightButton lets the action switch the button to its saved state after a
        // successful highlight.
        highlightAction = new HighlightButtonAction(() -> relatedEntity, context, () -> displayedExcerpt, this::updateHighlightButton);
        buttonPanel.add(gotoButton);
        // Books whose CDE type is EBSP get only the go-to button: no separators, no share button
        // and no highlight button.
        if (!"EBSP".equals(Xray.readerSdk.getBookManager().getCurrentBook().getCdeType())) {
            buttonPanel.add(XrayBorderFactory.createVerticalSeparator(context));
            buttonPanel.add(shareButton);
            buttonPanel.add(XrayBorderFactory.createVerticalSeparator(context));
            // Adds the first, enabled highlight button as the last item of the row. Later calls
            // replace it there.
            updateHighlightButton(true);
        }

        buttonPanel.setBorder(resourceLoader.getBorder("xray.card.excerpt.button.panel.border"));

        contentPanel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        contentPanel.add(excerptPanel);
        // The glue between the text and the button row pushes the buttons to the bottom of the
        // card when the text is shorter than the space.
        contentPanel.add(Box.createVerticalGlue());
        contentPanel.add(buttonPanel);
        contentPanel.setBorder(context.getResources().getBorder("xray.card.border"));

        return contentPanel;
    }

    @Override
    protected FooterComponent createFooter() {
        footerComponent = new ExcerptFooterComponent();
        return footerComponent;
    }

    @Override
    protected JPanel buildContentPanel(DisplayableExcerpt dex) {
        // Stored before the null check, so the actions see this excerpt even when it has no
        // content and the card is hidden.
        displayedExcerpt = dex;
        Excerpt excerpt = dex.excerpt;
        if (excerpt == null) {
            hideContent();
            return contentPanel;
        }
        contentPanel.setVisible(true);

        gotoButton.setText(dex.locationLabel);
        // The go-to button's visible text and its spoken label are both the excerpt's location
        // label.
        AccessibleUtils.addAccessDataEntry(gotoButton, "aria-label", dex.locationLabel);

        // The button is enabled only when the excerpt's range is not already highlighted. An
        // excerpt at start 1000 with length 250 checks 1000 to 1250, and if that is highlighted
        // the button shows its saved state.
        updateHighlightButton(!Xray.sdkUtil.isHighlighted(excerpt.start, excerpt.start + excerpt.length));
        // The order matters: set the page size, clear the old text, append the styled runs,
        // finish, then paginate, so the complete new text is split using the current page size.
        excerptPanel.setPageSize(new Dimension(excerptWidth, excerptHeight));
        excerptPanel.clearText();
        applyHighlights(dex.text, XrayStringUtil.findPositionRanges(dex.text, dex.relatedTexts));
        excerptPanel.finishText();
        excerptPanel.paginate();
        context.setProperty("view-page-id", null);
        // Capacity 1 because the map holds only the ExcerptId that goes with the content-view
        // record.
        final Map<String,Object> attrs = new HashMap<>(1);
        attrs.put("ExcerptId", new Integer(excerpt.id));
        // Records the passage as viewed over the same start to start + length range used for
        // highlighting.
        ReadingStreams.recordContentView("XrayCard_Passage", "PassageContent", excerpt.start, excerpt.start + excerpt.length, attrs);
        ReaderAccessibilityUtils.setAccessibilityProperty(excerptPanel, Boolean.TRUE,
                "label", dex.text, null);
        // Gives the excerpt pane the default focus, naming it by the component name set in
        // createContentPanel.
        context.setProperty("default-focus", excerptPanel.getName());
        return contentPanel;
    }

    private void hideContent() {
        contentPanel.setVisible(false);
    }

    @Override
    protected FooterComponent buildFooter(DisplayableExcerpt displayableExcerpt) {
        footerComponent.populate(displayableExcerpt);
        return footerComponent;
    }

    /**
     * Each call removes the old highlight button and builds a new one, then adds it at the end of
     * the row. The highlight button is the row's last item, so it keeps its position. Because the
     * button is new each time, the saved-state accessibility entries added below never carry over
     * to a later enabled button.
     */
    private void updateHighlightButton(boolean enabled) {
        if (highlightButton != null) {
            buttonPanel.remove(highlightButton);
        }
        // This matches the check in createContentPanel, so books of that type never get a
        // highlight button.
        if (!"EBSP".equals(Xray.readerSdk.getBookManager().getCurrentBook().getCdeType())) {
            highlightButton = (JButton) XraySwingUtilities.styleButton(new JButton(), context.getResources());
            highlightButton.setFont(resourceLoader.getFont("xray.card.excerpt.button.font"));
            highlightButton.setAction(highlightAction);
            highlightButton.setBorder(resourceLoader.getBorder("xray.card.excerpt.button.border"));
            highlightButton.setName("Carousel_Component_Highlight_Button");

            highlightButton.setForeground(enabled ?
                    getForeground() :
                    context.getResources().getColor("xray.button.disabled.color"));
            // When enabled it offers to save the highlight; otherwise it reads as already saved,
            // in the disabled colour.
            highlightButton.setText(enabled ?
                    context.getResources().getString("xray.footer.save.highlight.label") :
                    context.getResources().getString("xray.footer.saved.highlight.label"));
            if (!enabled) {
                // A disabled button is announced as a label with its own accessible text rather
                // than as an inactive button.
                AccessibleUtils.addAccessDataEntry(highlightButton, "aria-role", "label");
                AccessibleUtils.addAccessDataEntry(highlightButton, "aria-label",
                        context.getResources().getString("xray.footer.saved.highlight.aria_label.accessible"));
            }
            highlightButton.setHorizontalTextPosition(SwingConstants.TRAILING);
            highlightButton.setEnabled(enabled);
            buttonPanel.add(highlightButton);
            // The row's layout has changed, so revalidate and repaint make the new button appear.
            buttonPanel.revalidate();
            buttonPanel.repaint();
        }
    }

    /**
     * Walks the ranges in order with a cursor: plain text before each range, bold text for the
     * range, then any plain tail. For "Anna met Bob" with ranges [0,4) and [9,12) it appends bold
     * "Anna", plain " met " and bold "Bob"; the cursor ends at 12, the text length, so there is no
     * tail. The ranges must be sorted, non-overlapping and within the text. With no ranges the
     * whole text goes in as one plain run.
     */
    private void applyHighlights(String text, List<PositionRange> highlights) {
        int cursor = 0;
        StyleContext sc = new StyleContext();
        StyleContext.NamedStyle normals = new StyleContext.NamedStyle(sc);
        StyleContext.NamedStyle highlightStyle = new StyleContext.NamedStyle(sc);
        Font font = resourceLoader.getFont("xray.card.excerpt.font");
        // Both styles share the card font's family and size and differ only in boldness, so bold
        // terms line up with the surrounding text.
        StyleConstants.setFontFamily(normals, font.getFamily());
        StyleConstants.setFontSize(normals, font.getSize());
        StyleConstants.setFontFamily(highlightStyle, font.getFamily());
        StyleConstants.setFontSize(highlightStyle, font.getSize());
        StyleConstants.setBold(normals, false);
        StyleConstants.setBold(highlightStyle, true);
        for (int i = 0, n = highlights.size(); i < n; ++i) {
            // unhighlighted text before the highlighted range
            PositionRange range = highlights.get(i);
            // When a range starts exactly at the cursor, such as a term at the very beginning, no
            // empty plain run is appended.
            if (range.start > cursor) {
                excerptPanel.appendText(text.substring(cursor, range.start), normals);
            }
            // highlighted text
            excerptPanel.appendText(text.substring(range.start, range.getEnd()), highlightStyle);
            // update unhighlighted cursor pointer
            cursor = range.getEnd();
        }
        // insert the final bit of unhighlighted text to the end of the excerpt
        if (cursor < text.length()) {
            excerptPanel.appendText(text.substring(cursor, text.length()), normals);
        }
    }

    /**
     * Width of the card's tap area, read straight from resources.
     */
    public int getTapAreaWidth() {
        return context.getResources().getInt("card.taparea.width");
    }

    /**
     * Records a Highlight event with the excerpt id, and the entity id when there is one, plus an
     * entity metric. It then adds a highlight of kind XrayNotableClip over the excerpt's range.
     * Only when addHighlight returns true does it call back with false, which turns the card's
     * button into its saved, disabled state.
     */
    public static class HighlightButtonAction extends ExcerptButtonAction {

        private final Consumer<Boolean> onUnhighlight;

        HighlightButtonAction(Supplier<Optional<Entity>> entitySupplier, Context context,
                              Supplier<DisplayableExcerpt> excerptSupplier, Consumer<Boolean> onUnhighlight) {
            super(entitySupplier, context, excerptSupplier);
            this.onUnhighlight = onUnhighlight;
        }

        @Override
        public void performAction(DisplayableExcerpt displayableExcerpt) {
            final Excerpt excerpt = displayableExcerpt.excerpt;

            // Capacity 2 for the ExcerptId key and the optional EntityId key.
            final Map<String, Object> eventData = new HashMap<>(2);
            eventData.put("ExcerptId", excerpt.id);
            entitySupplier.get().ifPresent(entity -> eventData.put("EntityId", entity.id));
            ReadingStreams.recordActionWithMetadata("XrayCard_Passage", "Highlight", eventData);
            entitySupplier.get().ifPresent(entity -> recordEntityMetric(XrayMetric::highlight, entity));
            if (Xray.sdkUtil.addHighlight(excerpt.start, excerpt.start + excerpt.length, "XrayNotableClip")) {
                onUnhighlight.accept(false);
            }
        }
    }

    /**
     * Records a Share event and entity metric in the same way as the highlight action, then shares
     * the excerpt's start to start + length range.
     */
    public static class ShareButtonAction extends ExcerptButtonAction {

        public ShareButtonAction(Supplier<Optional<Entity>> entitySupplier, Context context,
                                 Supplier<DisplayableExcerpt> excerptSupplier) {
            super(entitySupplier, context, excerptSupplier);
        }

        @Override
        public void performAction(DisplayableExcerpt displayableExcerpt) {
            final Excerpt excerpt = displayableExcerpt.excerpt;
            final Map<String, Object> eventData = new HashMap<>(2);
            eventData.put("ExcerptId", excerpt.id);
            entitySupplier.get().ifPresent(entity -> eventData.put("EntityId", entity.id));
            ReadingStreams.recordActionWithMetadata("XrayCard_Passage", "Share", eventData);
            entitySupplier.get().ifPresent(entity -> recordEntityMetric(XrayMetric::share, entity));
            Xray.sdkUtil.share(excerpt.start, excerpt.start + excerpt.length);
        }
    }

    /**
     * Records a plain GoToBookLocation action with no metadata, records the entity metric, then
     * navigates to the excerpt's goTo position.
     */
    public static class GotoButtonAction extends ExcerptButtonAction {
        GotoButtonAction(Supplier<Optional<Entity>> entitySupplier, Context context,
                         Supplier<DisplayableExcerpt> excerptSupplier) {
            super(entitySupplier, context, excerptSupplier);
        }

        @Override
        public void performAction(DisplayableExcerpt displayableExcerpt) {
            ReadingStreams.recordAction("XrayCard_Passage", "GoToBookLocation");
            entitySupplier.get().ifPresent(entity -> recordEntityMetric(XrayMetric::goTo, entity));
            Xray.sdkUtil.goToPosition(context, displayableExcerpt.excerpt.goTo);
        }
    }

    /**
     * Footer listing the excerpt's related entities as a comma-separated row of buttons. If the
     * row would be too wide, the entities that do not fit are folded into one overflow button.
     */
    protected class ExcerptFooterComponent extends FooterComponent {

        /**
         * Sample count used only to measure the overflow button's width once, so that the layout
         * can keep room for it.
         */
        private static final String overflowCountPlaceholder = "999";
        private static final int overflowGap = 2;

        private DisplayableExcerpt excerpt;
        private JPanel labelRow;
        private JLabel label;
        private JPanel entityRow;
        /**
         * Pool of buttons from earlier layouts, popped by obtainButton before new buttons are
         * created.
         */
        private Stack freeButtons;
        private Stack freeSeparators;
        /**
         * Buttons and separators handed out since the last reset; recycleComponents moves them
         * back to the free stacks.
         */
        private List usedButtons;
        private List usedSeparators;
        /**
         * Row width limit: the dialog width less the two arrow panels. Unlike excerptWidth, the
         * medium margin is not subtracted.
         */
        private final int maxWidth;
        private final int overflowButtonWidth;
        /**
         * Last component in the accessibility reading chain. It starts as the label, and each
         * entity button placed links from it through aria-flowto.
         */
        private JComponent previousComponent;


        protected ExcerptFooterComponent() {
            super(context.getResources().getPixels("xray.related.entities.footer.height"));

            String labelString = context.getResources().getString("xray.related.entities.label");
            label = new JLabel(labelString);
            label.setFont(context.getResources().getFont("xray.related.entities.label.font"));
            label.setAlignmentX(2.0F);
            label.setBorder(BorderFactory.createEmptyBorder(
                    context.getResources().getPixels("xray.related.entities.label.top.padding"), 0, 0, 0));
            label.setName("Related_Entity_Label");
            ReaderAccessibilityUtils.setAccessibilityProperty(label, Boolean.TRUE,
                    "label", labelString, null);

            previousComponent = label;

            labelRow = new StretchyBoxPanel(BoxLayout.X_AXIS);
            labelRow.add(label);
            labelRow.add(Box.createHorizontalGlue());

            entityRow = new StretchyBoxPanel(BoxLayout.X_AXIS);
            freeButtons = new Stack();
            freeSeparators = new Stack();
            usedButtons = new ArrayList();
            usedSeparators = new ArrayList();

            maxWidth = (int)context.getResources().getRectangle("dialog.bounds").getWidth() -
                    (context.getResources().getInt("xray.arrow.panel.width") * 2);

            // A throwaway button, styled like a real overflow button, so that its preferred width
            // matches what layoutEntities will add.
            JButton tempOverflowButton = (JButton) OverflowUtils.styleOverflowButton(context, new JButton());
            tempOverflowButton.setText(MessageFormat.format(
                    context.getResources().getString("xray.related.entities.more.button.label"),
                    new Object[]{new Integer(overflowCountPlaceholder)}));

            // For example, a measured width of 80 gives overflowButtonWidth 82 once the 2-pixel
            // gap is added.
            overflowButtonWidth = tempOverflowButton.getPreferredSize().width + overflowGap;
        }

        @Override
        public void populate(DisplayableExcerpt displayableExcerpt) {
            this.excerpt = displayableExcerpt;
            // A null excerpt leaves the footer empty; otherwise the entity row is rebuilt.
            if (displayableExcerpt == null) {
                resetRow();
            } else {
                refreshEntities();
            }
        }

        private void refreshEntities() {
            // Always starts from an empty footer and returns the old components to the pools. With
            // no related entities the footer stays empty, label included.
            resetRow();
            List entities = excerpt.relatedEntities;
            if (entities == null || entities.isEmpty()) {
                return;
            }

            layoutEntities(entities);
            // Adds the label row above the entity row; the glue takes up any remaining footer
            // height.
            add(labelRow);
            add(entityRow);
            add(Box.createVerticalGlue());
        }

        private void resetRow() {
            // Removes the children before recycling them, so pooled components are not still
            // attached to this footer.
            removeAll();
            recycleComponents();
        }

        /**
         * Lays out an entity name button for each entity that fits, followed by an
         * overflow button for the rest.
         *
         * @param entityList The list of entities
         */
        public void layoutEntities(List entityList) {
            // Keeps a running width of the labels plus gaps. A non-last entity must fit within
            // maxWidth minus overflowButtonWidth, leaving room for a possible overflow button; the
            // last one may use all of maxWidth. Take maxWidth 500, overflow width 82, gap 10 and
            // labels 200, 250 and 100. Entity 0 gives 210, which is within 418, and its separator
            // brings the total to 220. Entity 1 gives 480, which exceeds 418, so entities 1 and 2
            // go into an overflow button labelled with 2.
            entityRow.removeAll();

            int stringWidth = 0;
            int xrayRelatedEntitiesGap = context.getResources().getInt("xray.related.entities.gap");
            Font monoFont = context.getResources().getFont("xray.related.entities.button.font");

            for (int index = 0; index < entityList.size(); index++) {

                Entity entity = (Entity) entityList.get(index);

                // The button is obtained before the fit test, so when the entity does not fit, the
                // same pooled button becomes the overflow button.
                JButton button = obtainButton();
                FontMetrics metrics = button.getFontMetrics(monoFont);
                stringWidth = stringWidth + metrics.stringWidth(entity.label);

                if (index < entityList.size()-1) {
                    stringWidth += xrayRelatedEntitiesGap;
                }

                int maxWidthInContext = (index < entityList.size()-1 ? maxWidth - overflowButtonWidth : maxWidth);

                if (stringWidth > maxWidthInContext) {

                    // Covers this entity and every later one, so the count shown is the list size
                    // minus index.
                    List actions = buildOverflowActions(index, entityList);

                    button.setAction(OverflowUtils.createOverflowAction(actions, context));
                    button.setName("Related_Entity_Overflow_Button");
                    final String labelValue = MessageFormat.format(
                            context.getResources().getString("xray.related.entities.more.button.label"),
                            new Object[]{new Integer(actions.size())});
                    button.setText(labelValue);
                    AccessibleUtils.addAccessDataEntry(button, "aria-label", labelValue);
                    // Links the previous button, or the label, to the overflow button in the
                    // reading order.
                    AccessibleUtils.addAccessDataEntry(previousComponent, "aria-flowto", "Related_Entity_Overflow_Button");
                    JButton overflowButton = (JButton) OverflowUtils.styleOverflowButton(context, button);

                    entityRow.add(overflowButton);

                    // Nothing after the overflow button is laid out, because those entities are
                    // already in its menu.
                    break;

                } else {
                    button.setAction(createEntityAction(entity));
                    button.setText(entity.label);
                    button.setName("Related_Entity_" + index);
                    AccessibleUtils.addAccessDataEntry(button, "actionMap",
                            ReaderAccessibilityUtils.READER_ACTION_MAP);
                    AccessibleUtils.addAccessDataEntry(previousComponent,
                            "aria-flowto", new StringBuffer("Related_Entity_").append(index).toString());
                    entityRow.add(button);

                    if (index < entityList.size()-1) {
                        // Reuses a pooled comma separator if one exists; a new one is created and
                        // registered only when the pool is empty.
                        JLabel separator = freeSeparators.size() == 0 ? createSeparator(xrayRelatedEntitiesGap) : (JLabel)freeSeparators.pop();
                        entityRow.add(separator);
                        stringWidth += xrayRelatedEntitiesGap;
                    }
                    previousComponent = button;
                }
            }

            // The row's contents changed, so it is invalidated and repainted to lay out again.
            entityRow.invalidate();
            entityRow.repaint();
        }

        /**
         * Builds one action for each entity from index to the end of the list. Each action is
         * named by the entity's label under the Swing "Name" key and tagged with a test id that
         * uses the entity's position in the full list.
         */
        private List buildOverflowActions(int index, List entityList) {
            List overflowActions = new ArrayList();
            for (int jndex = index; jndex < entityList.size(); jndex++) {
                Entity entity = (Entity) entityList.get(jndex);

                AbstractAction action = createEntityAction(entity);
                action.putValue("Name", entity.label);
                action.putValue("lab126TestID", "Related_Entity_Overflow_Action_" + jndex);
                overflowActions.add(action);
            }
            return overflowActions;
        }

        private AbstractAction createEntityAction(Entity entity) {
            // The excerpt supplier reads the footer's own excerpt field, the one set by populate.
            return new RelatedEntityButtonAction(() -> relatedEntity, context, () -> excerpt, entity);
        }

        /**
         * Moves every used component into the free pools and clears the used lists, so the next
         * layout can take them again.
         */
        private void recycleComponents() {
            freeButtons.addAll(usedButtons);
            freeSeparators.addAll(usedSeparators);
            usedButtons.clear();
            usedSeparators.clear();
        }

        private JButton obtainButton() {
            // Pooled buttons are restyled with the footer font and border each time. Their action,
            // text and name are set by layoutEntities.
            JButton entityButton = (freeButtons.size() == 0 ? new JButton() : (JButton)freeButtons.pop());

            Font font = context.getResources().getFont("footer.font");
            entityButton.setFont(font);

            Border border = context.getResources().getBorder("xray.related.entities.button.border");
            int buttonMargin = context.getResources().getInt("xray.margin.small");
            // The outer empty border adds small-margin space above and below, outside the resource
            // border.
            Border emptyLineBorder = BorderFactory.createEmptyBorder(buttonMargin, 0, buttonMargin, 0);
            entityButton.setBorder(BorderFactory.createCompoundBorder(emptyLineBorder, border));

            this.usedButtons.add(entityButton);

            return entityButton;
        }

        /**
         * A comma label fixed to the gap's width at its natural height; setting the minimum,
         * preferred and maximum sizes keeps BoxLayout from stretching or squeezing it.
         */
        private JLabel createSeparator(int xrayRelatedEntitiesGap) {
            final JLabel sepComponent = new JLabel(",");
            sepComponent.setFont(context.getResources().getFont("footer.font"));

            Dimension separatorDimension = new Dimension(xrayRelatedEntitiesGap, sepComponent.getPreferredSize().height);
            sepComponent.setMaximumSize(separatorDimension);
            sepComponent.setMinimumSize(separatorDimension);
            sepComponent.setPreferredSize(separatorDimension);

            usedSeparators.add(sepComponent);
            return sepComponent;
        }
    }

    /**
     * Action for one related-entity button, or for one item in the overflow menu.
     */
    public static class RelatedEntityButtonAction extends ExcerptButtonAction {

        private final Entity entity;

        RelatedEntityButtonAction(Supplier<Optional<Entity>> entitySupplier, Context context,
                                  Supplier<DisplayableExcerpt> excerptSupplier, Entity entity) {
            super(entitySupplier, context, excerptSupplier);
            this.entity = entity;
        }

        @Override
        protected void performAction(DisplayableExcerpt excerptDetails) {
            // Does nothing if there is no context or no chosen entity.
            if (!Optional.ofNullable(context).isPresent() || !Optional.ofNullable(entity).isPresent()) {
                return;
            }
            ReadingStreams.recordAction("XrayCard_Passage", "SelectRelatedEntity");
            // The lambda's entity is the card's related entity from the supplier, not the chosen
            // one, so the metric is recorded against the card's entity.
            entitySupplier.get().ifPresent(entity -> recordEntityMetric(XrayMetric::selectRelatedEntity, entity));
            // The chosen entity's id is stored as a string before context.refresh() is called, so
            // the refresh already sees the new value.
            context.getEnvironment().put("XRAY_DIALOG_ENTITY_ID", entity.id + "");
            context.refresh();
        }
    }

    /**
     * Base class for Actions triggered from excerpts.
     */
    private static abstract class ExcerptButtonAction extends AbstractAction {

        /**
         * Shared by every excerpt action: actionPerformed fetches the current excerpt at tap time
         * and hands it to performAction.
         */
        protected final Context context;
        protected final Supplier<Optional<Entity>> entitySupplier;
        protected final Supplier<DisplayableExcerpt> excerptSupplier;

        ExcerptButtonAction(Supplier<Optional<Entity>> entitySupplier, Context context,
                Supplier<DisplayableExcerpt> excerptSupplier) {
            this.entitySupplier = entitySupplier;
            this.context = context;
            this.excerptSupplier = excerptSupplier;
        }

        @Override
        public final void actionPerformed(final ActionEvent e) {
            final DisplayableExcerpt excerptDetails = excerptSupplier.get();
            // With no excerpt displayed, a tap does nothing.
            if (excerptDetails == null) {
                return;
            }
            performAction(excerptDetails);
        }

        /**
         * Records the metric with the entity's label as its entity id. The type id is added only
         * when the entity has a type, and nothing is recorded when context is null.
         */
        protected void recordEntityMetric(final Supplier<XrayMetric.Builder> supplier, final Entity entity) {
            Optional.ofNullable(context).ifPresent(ctx -> {
                XrayMetric.Builder.EntityDetailBuilder builder = supplier.get().entityDetail().entityId(entity.label);
                if (Objects.nonNull(entity.type)) {
                    ctx.getMetricsRecorder().record(builder.entityType(entity.type.id));
                } else {
                    ctx.getMetricsRecorder().record(builder);
                }
            });
        }

        protected abstract void performAction(DisplayableExcerpt excerptDetails);
    }
}
