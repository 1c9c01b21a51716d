/*
 * Lays out a horizontal row of filter buttons and moves any filters that do not fit into an
 * overflow selector. The constructor measures each button and stops adding inline buttons once the
 * running width passes the dialog width. It then builds the overflow actions from the remaining
 * filters. Inline buttons keep their filterList index as their list position. Overflow actions
 * carry that index under FILTER_INDEX_KEY, which is how setSelectedIndex and toOverflowIndex find
 * the current selection in either place. Selecting a filter restyles the previous and new choices
 * before the item's onSelect callback runs.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.entityfilter;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector.OverflowUtils;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector.SelectorWidget;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class FilterWidget extends StretchyBoxPanel {

    // Log instance
    private static final Log LOG = Log.getLogger(FilterWidget.class.getSimpleName());

    // Data Members:
    private final Context context;
    /**
     * Inline buttons in filterList order, so position i is filter i. Every index below
     * buttons.size() is inline and every index at or above it belongs to the overflow.
     */
    private final List buttons;
    private List overflowActions;
    private SelectorWidget overflowSelector;

    private final int overflowButtonWidth;

    /**
     * -1 means nothing is selected, and setSelectedIndex ignores it.
     */
    private int selectedIndex = -1;

    /**
     * A disabled item gets a greyed button with no action and is left out of the overflow list.
     */
    public static abstract class FilterItem {

        private final String label;
        public final FilterId filterId;
        private final boolean enabled;

        public static final String NOTABLE_CLIPS = "NOTABLE_CLIPS";
        public static final String TOP_MENTIONS = "TOP_MENTIONS";
        public static final String IMAGES = "IMAGES";

        public static final String NOTABLE_CLIPS_KEY = NOTABLE_CLIPS;
        public static final String ALL_OF_ENTITY_TYPE_PREFIX = "ALL_OF_ENTITY_TYPE_";

        /**
         * @param label text of the new filter button.
         * @param enabled is false will cause a disabled button to be created.
         */
        public FilterItem(final String label, final FilterId filterId, final boolean enabled) {
            this.label = label;
            this.filterId = filterId;
            this.enabled = enabled;
        }

        public abstract void onSelect();

        public abstract String getText();
    }

    public FilterWidget(final Context context, final List filterList, final int height, final int selectedIndex) {
        super(SwingConstants.HORIZONTAL, height);

        this.context = context;
        this.selectedIndex = selectedIndex;

        final int padding = context.getResourceLoader().getInt("xray.filter.padding");
        final int margin =  context.getResourceLoader().getInt("xray.margin.small");

        setBorder(BorderFactory.createCompoundBorder(
                context.getResourceLoader().getBorder("xray.title.border.outer"),
                BorderFactory.createEmptyBorder(0, padding, 0, padding)));

        // Subtracts the largest growth of any label when drawn in the selected font, so the row
        // still fits after a button is restyled as selected.
        final int dialogMaxWidth = context.getResourceLoader().getOrientedRectangle("dialog.bounds").width -
                (padding * 2) - getMaxLabelWidthDelta(filterList) - margin;

        JButton button = (JButton) XraySwingUtilities.styleButton(
                (JButton) OverflowUtils.applyStyle(context,
                        new JButton(context.getResourceLoader().getString("xray.overflow.button.label").toUpperCase())),
                context.getResourceLoader());
        button.setFont(context.getResourceLoader().getFont("filter.font.selected"));

        // Measured after the overflow style and the selected font are applied, and used both as
        // room reserved when overflowing and as extra width for the selector.
        overflowButtonWidth = button.getPreferredSize().width;

        int separatorWidth = context.getResourceLoader().getDimension("vertical.separator.min.size").width;

        buttons = new ArrayList();
        int totalWidth = 0;
        for (int i = 0; i < filterList.size(); i++)
        {
            // Create a button according to the filter properties:
            FilterItem filterItem = (FilterItem) filterList.get(i);
            // Disabled filters still get a button and take up width inline, but no action is
            // attached.
            button = createButton(filterItem);

            if (filterItem.enabled) {
                // Create a new selection action:
                AbstractAction action = createAction(filterItem, i);

                // Enable the selection action:
                button.setAction(action);
                // Uses FilterId's toString, so the name reads like "Filter_Action_Name: Places".
                button.setName("Filter_Action_" + filterItem.filterId);

                // Apply accessibility data:
                AccessibleUtils.addAccessDataEntry(button, "aria-pressed", Boolean.FALSE);
            }

            // Add this selection action to the widget buttons.
            if (i < filterList.size() - 1) {
                // Every item except the last adds one separator, matching the gaps between
                // buttons.
                totalWidth += separatorWidth;
            }

            totalWidth += button.getPreferredSize().width;
            buttons.add(button);

            // Example: with a maximum of 500, separators of 2, buttons of 100 and an overflow
            // button of 60, the total reaches 510 at i=4. Adding 60 gives 570, and removing button
            // 4 (102) gives 468. Four buttons stay inline, and the selector gets 500-468=32 spare
            // width.
            if (totalWidth > dialogMaxWidth) {
                totalWidth += overflowButtonWidth;
                // Remove excess filters from the list until our new button fits:
                while (totalWidth > dialogMaxWidth) {
                    // Each removal takes back the button's width plus one separator, mirroring
                    // what was added per item.
                    totalWidth -= (((JButton) buttons.get(i)).getPreferredSize().width + separatorWidth);
                    buttons.remove(i--);
                }

                // There is excess buttons, end the creation of the display buttons.
                createOverflow(buttons.size(), filterList, dialogMaxWidth - totalWidth);
                break;
            }
        }

        // Add the buttons to the layout:
        for (int i = 0; i < buttons.size(); i++) {
            add((JButton) buttons.get(i));
        }

        // Only set when at least one enabled filter landed past the inline row.
        if (overflowSelector != null) {
            add(overflowSelector);
        }

        // Runs after buttons and the overflow exist, because setSelectedIndex reads both to style
        // the initial choice.
        setSelectedIndex(selectedIndex);
    }

    /**
     * Returns the max delta in width between the default font and the selected font
     *
     * @param filterList the filter items whose labels are measured
     * @return the max delta in width between text with the default font and with the selected font
     */
    private int getMaxLabelWidthDelta(final List filterList) {

        // Reads item 0 only to get a button's default font, so filterList must not be empty.
        final JButton buttonForFontMetrics = createButton((FilterItem) filterList.get(0));
        final FontMetrics fontMetricsSelected = buttonForFontMetrics.getFontMetrics(context.getResourceLoader().getFont("filter.font.selected"));
        final FontMetrics fontMetrics = buttonForFontMetrics.getFontMetrics(buttonForFontMetrics.getFont());

        int maxDelta = 0;

        for (int i = 0; i < filterList.size(); i++) {
            final FilterItem filterItem = (FilterItem) filterList.get(i);

            int delta = fontMetricsSelected.stringWidth(filterItem.label) - fontMetrics.stringWidth(filterItem.label);
            // Starting at 0 keeps the result from going negative when the selected font is
            // narrower.
            maxDelta = Math.max(maxDelta, delta);
        }

        return maxDelta;
    }

    private JButton createButton(final FilterItem filterItem) {
        JButton button = (JButton) XraySwingUtilities.styleButton(new JButton(filterItem.label.toUpperCase()),
                context.getResourceLoader());

        final Font font = context.getResourceLoader().getFont("filter.font");
        button.setHorizontalAlignment(SwingConstants.CENTER);
        button.setFont(font);
        // Disabled items use a configured color, and enabled items use the widget's own
        // foreground.
        button.setForeground(filterItem.enabled ? getForeground() :
            context.getResourceLoader().getColor("filter.disabled.color"));
        return button;
    }

    private void createOverflow(final int startIndex, final List filterList, final int maxWidth) {
        // Construct the overflow:
        overflowActions = new ArrayList();
        // Disabled filters are skipped, so overflow positions can differ from filterList
        // positions, and toOverflowIndex resolves them through FILTER_INDEX_KEY.
        for (int i = startIndex; i < filterList.size(); i++) {
            FilterItem filterItem = (FilterItem) filterList.get(i);
            if (filterItem.enabled) {
                overflowActions.add(createAction(filterItem, i));
            }
        }

        if (overflowActions.size() > 0) {
            final JButton button =
                (JButton) XraySwingUtilities.styleButton(
                    new JButton(context.getResourceLoader().getString("xray.overflow.button.label").toUpperCase()),
                    context.getResourceLoader());
            overflowSelector = new SelectorWidget(context, button, overflowActions,
                    context.getResourceLoader().getString("xray.overflow.button.label").toUpperCase(),
                    toOverflowIndex(selectedIndex));
            // maxWidth is the space left after the inline row, and it is widened by the width
            // reserved for the overflow button itself.
            overflowSelector.setMaxWidth(maxWidth + overflowButtonWidth);
        }
    }

    private AbstractAction createAction(final FilterItem action, final int index) {
        AbstractAction _action = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                // Choosing the filter that is already selected does nothing, so onSelect does not
                // run again.
                if (selectedIndex == index) {
                    return;
                }

                // The selection is restyled before the callback runs, so onSelect sees the
                // widget's new state.
                setSelectedIndex(index);
                action.onSelect();
            }
        };

        // NAME supplies the text the overflow selector lists and later shows on its button via
        // updateText.
        _action.putValue(AbstractAction.NAME, action.label.toUpperCase());
        // Records the filterList index, because overflow positions skip disabled filters.
        _action.putValue(FILTER_INDEX_KEY, Integer.valueOf(index));

        return _action;
    }

    private void setSelectedIndex(final int index) {
        if (index == -1) {
            return;
        }

        // Puts the previous inline button back to the normal font and marks it not pressed. An
        // earlier overflow selection is cleared or replaced by the branches below.
        if (selectedIndex != -1 && isInlineIndex(selectedIndex)) {
            JButton button = (JButton) XraySwingUtilities.styleButton(
                    (JButton) buttons.get(selectedIndex), context.getResourceLoader());
            styleButton(button, context.getResourceLoader().getFont("filter.font"), Boolean.FALSE);
        }

        // An inline choice gets the underline border and the selected font, and any overflow
        // selection is reset to its plain border.
        if (isInlineIndex(index)) {
            final JButton button = (JButton) buttons.get(index);
            button.setBorder(context.getResourceLoader().getBorder("xray.filter.underline.border"));
            styleButton(button, context.getResourceLoader().getFont("filter.font.selected"), Boolean.TRUE);

            if (overflowSelector != null) {
                // Clear any selection shown on the overflow button
                overflowSelector.getButton().setBorder(context.getResourceLoader().getBorder("xray.overflow.button.border"));
                overflowSelector.reset();
            }
        } else {
            // An overflow choice shows its label on the overflow button in the selected font, with
            // the underline border.
            AbstractAction action = (AbstractAction) overflowActions.get(toOverflowIndex(index));
            overflowSelector.updateText((String) action.getValue(AbstractAction.NAME),
                    context.getResourceLoader().getFont("filter.font.selected"));
            overflowSelector.getButton().setBorder(context.getResourceLoader().getBorder("xray.filter.underline.border"));
        }

        // Stored last, so the next call can still find and unstyle the previous choice.
        selectedIndex = index;
    }

    private boolean isInlineIndex(final int index) {
        return index < buttons.size();
    }

    /**
     * Maps a filterList index to its position in overflowActions, which skips disabled filters.
     * Inline indices give -1.
     */
    private int toOverflowIndex(final int index) {
        // Example: with 4 inline buttons, a disabled filter 4 and an enabled filter 5, index 5 is
        // found at overflow position 0.
        if (index >= buttons.size()) {
            for (int i = 0; i < overflowActions.size(); i++) {
                Integer filterIndex = (Integer) ((AbstractAction) overflowActions.get(i)).getValue(FILTER_INDEX_KEY);
                if (filterIndex.intValue() == index) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static final String FILTER_INDEX_KEY = "filterIndex";

    private void styleButton(AbstractButton button, Font font, Boolean pressed) {
        button.setFont(font);
        // Resizes to the preferred size because the font change alters the button's width.
        button.setSize(button.getPreferredSize());
        // Keeps the accessibility pressed state in step with the visual selection.
        AccessibleUtils.addAccessDataEntry(button, "aria-pressed", pressed);
        button.repaint();
    }
}
