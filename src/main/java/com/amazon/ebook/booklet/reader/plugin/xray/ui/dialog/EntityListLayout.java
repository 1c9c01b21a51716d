/*
 * Shows every entity of one type as a list under a top bar. The bar holds a sort selector and a
 * button that opens a GoToDialog over the same list model. The sort read from SortingUtil at
 * construction is the baseline. Choosing a sort in the selector or in the dialog reloads the
 * groups into the shared adapter and sets sortChanged when the choice differs from that baseline.
 * EntityLayout reads sortChanged through isSortChanged and getScrollPosition when switching tabs.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.EntityListLayoutLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.EntityType;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.SortBy;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog.navigate.GoToDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.EntityGroupListAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.XrayList;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.XrayListModel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.selector.SelectorWidget;
import com.amazon.ebook.booklet.reader.plugin.xray.util.sorting.SortingUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The layout for a list of all the entities of a certain type.
 */
public class EntityListLayout extends JPanel implements PageScrollable, GoToDialog.XraySortTypeListener {

    private final EntityType entityType;
    private final Context context;
    private final XrayListModel listModel;
    private final EntityListLayoutLoader loader;
    private final XrayList list;
    private final EntityGroupListAdapter adapter;
    /**
     * The selector's actions are built in this order, and the selector's initial index is the
     * current SortBy's ordinal.
     */
    private static final List<SortBy> SORT_OPTIONS = Arrays.asList(new SortBy[]{SortBy.byRelevance, SortBy.byName});
    private SelectorWidget sortSelector;
    /**
     * Sort in effect when the page was built; sortChanged is measured against it, not against the
     * last choice.
     */
    private final SortBy sortBy;
    private boolean sortChanged;

    /**
     * Create a new EntityListLayout
     *
     * @param context           The current context
     * @param adapter           A SidecarDatabaseAdapter for the Loader
     * @param availableHeight   The available height in which to draw the layout
     * @param entityType        The entity type of the entity list
     * @param cursor            The cursor to start at when initializing the ListModel
     */
    public EntityListLayout(
            Context context, SidecarDatabaseAdapter adapter, int availableHeight, EntityType entityType, int cursor) {
        this.context = context;
        this.entityType = entityType;

        KindleFrameFactory.setSensitivity(context.getFrame(), -5);

        setLayout(new BoxLayout(this, 1));

        this.loader = new EntityListLayoutLoader(adapter, entityType.id);
        this.adapter = new EntityGroupListAdapter(adapter, context, loader.loadEntityList());
        this.listModel = new XrayListModel(this.adapter);
        this.listModel.setCursor(cursor);
        // Each secondary cursor change records a scroll metric tagged with this entity type.
        listModel.addSecondaryCursorChangeListener(
                (ListCursorChangeEvent e) -> context.getMetricRecorder().addAccessData(XrayMetric.scroll().setEntityType(entityType)));

        this.sortBy = SortingUtil.getInstance().getSortBy();
        ReadingStreams.recordSetting("Xray", "SortOrder", sortBy.name(), false, null);
        this.sortSelector = createSortSelector();
        JButton goToButton = createGoToButton();

        StretchyBoxPanel topBar = new StretchyBoxPanel(0);
        topBar.add(sortSelector);
        topBar.add(Box.createHorizontalGlue());
        topBar.add(goToButton);

        // The list gets the available height minus the top bar's preferred height, truncated to
        // int.
        list = new XrayList(context, this.listModel, null, null, (int)(availableHeight - topBar.getPreferredSize().getHeight()));
        list.setName("List_Entities");
        AccessibleUtils.addAccessDataEntry(list, "accessible", Boolean.FALSE);

        add(topBar);
        add(list);
    }

    private JButton createGoToButton() {
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                // The dialog shares this list model and reports sort changes back through
                // onSortTypeChanged.
                GoToDialog goToDialog = new GoToDialog(context, listModel);
                goToDialog.addSortTypeListener(EntityListLayout.this);
                goToDialog.postDialog();
            }
        };

        JButton goToButton = new JButton(action);
        goToButton.setText(context.getResourceLoader().getString("xray.goto.tab.label"));
        goToButton = (JButton) XraySwingUtilities.styleButton(goToButton, context.getResourceLoader());
        goToButton.setName("Search_Button");
        return goToButton;
    }

    /**
     * One action per sort option. Each relabels the button, saves the sort through SortingUtil,
     * records a sort metric, reloads the groups and moves the cursor to 0 because the order has
     * changed.
     */
    private SelectorWidget createSortSelector() {
        String selectedItem = this.getSortLabel(sortBy);
        final JButton button = (JButton)XraySwingUtilities.styleButton(new JButton(selectedItem), context.getResourceLoader());
        List<AbstractAction> sortActions = new ArrayList<AbstractAction>();
        for (final SortBy sortType : SORT_OPTIONS) {
            final String sortString = this.getSortLabel(sortType);
            AbstractAction sortAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent ev) {
                    button.setText(sortString);
                    SortingUtil.getInstance().saveSortBy(sortType);
                    context.getMetricRecorder().addAccessData(XrayMetric.sort().setEntityType(entityType));
                    adapter.setGroups(loader.loadEntityList());
                    listModel.setCursor(0);
                    // Picking the original sort again sets sortChanged back to false; picking
                    // byName when the page opened with byRelevance sets it to true.
                    sortChanged = (sortBy != sortType);
                }
            };
            sortAction.putValue("Name", sortString);
            sortActions.add(sortAction);
        }

        return new SelectorWidget(context, button, sortActions, selectedItem, sortBy.ordinal());
    }

    private String getSortLabel(SortBy sortBy) {
        // Any value other than byRelevance, including null, gets the alphabetical label.
        return SortBy.byRelevance == sortBy ? this.context.getResourceLoader().getString("xray.sort.selector.by.relevancy")
                : this.context.getResourceLoader().getString("xray.sort.selector.alphabetical");
    }

    @Override
    public void dispatchKeyEvent(WhisperTouchEvent ev) {

    }

    @Override
    public int getScrollPosition() {
        // The list cursor is what EntityLayout stores as this tab's position.
        return (listModel == null) ? 0 : listModel.getCursor();
    }

    @Override
    public boolean isSortChanged() {
        return sortChanged;
    }

    @Override
    public void onSortTypeChanged(SortBy newSorting) {
        adapter.setGroups(loader.loadEntityList());
        sortSelector.selectItem(newSorting.ordinal(), this.getSortLabel(newSorting));
        sortChanged = (sortBy != newSorting);
    }
}
