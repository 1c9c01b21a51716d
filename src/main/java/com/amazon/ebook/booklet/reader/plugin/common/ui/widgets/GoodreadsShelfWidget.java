package com.amazon.ebook.booklet.reader.plugin.common.ui.widgets;

import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.GoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsShelfManager;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.WidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ActionableLabelRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LabeledToggleSwitchRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.SubtleJITRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Abstract class extending WidgetBase to add Goodreads Shelving UI components.
 */
public abstract class GoodreadsShelfWidget extends WidgetBase {

    /**
     * Subclasses must assign panel, toggleRow and actionLabelRow before insertRow or
     * updateRowVisibility run. Only updateActionLabel and the spinner methods check actionLabelRow
     * for null.
     */
    protected JPanel panel;

    protected LabeledToggleSwitchRowItem toggleRow;
    protected ActionableLabelRowItem actionLabelRow;
    protected SubtleJITRowItem jitRow;
    /** The row below the shelf rows (the subtle JIT row), once added. */
    protected JComponent footerItem;

    public GoodreadsShelfWidget(Context context, String subType, String iconName) {
        super(context, subType, iconName, "");
    }

    @Override
    protected void onComponentCreated() {
        // Both metrics are recorded against the same widget instance each time the component is
        // created.
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed("DisplayedGoodreadsShelfWidget", this);
        ReadingStreamsDisplayedWidgetsHelper.recordWidgetDisplayed("DisplayedGoodreadsShelfComponent", this);
        onInflated();
    }

    /** Called once the widget's component and rows exist. */
    protected void onInflated() {
    }

    public GoodreadsShelfWidget(Context context, WidgetDef def) {
        super(context, def);
    }

    /** Shows the shelf; the widgets override onShelfUpdated or onShelfChanged. */
    public void bindShelf(final GoodreadsShelf shelf) {
        onShelfUpdated(shelf);
    }

    public void onShelfUpdated(GoodreadsShelf shelf) {
        onShelfChanged(shelf);
    }

    public void onShelfChanged(GoodreadsShelf shelf) {
    }

    /** @return true once the controller knows the book's shelf */
    public boolean hasShelfData() {
        return getController() != null && getController().getCurrentShelf() != null;
    }

    /**
     * Enables or disables the button of the action label row.
     * 
     * @param enabled Whether the action label row's button should be enabled
     */
    public void updateActionLabel(boolean enabled) {
        // The row may not exist yet, so this call does nothing until a subclass creates it.
        if (actionLabelRow != null) {
            actionLabelRow.setButtonEnabled(enabled);
            actionLabelRow.invalidate();
            actionLabelRow.repaint();
        }
    }

    /**
     * Refreshes the rows and calls updateRowVisibility after refresh.
     * 
     * @param manualEnabled a boolean indicating whether or not manual
     *        Goodreads shelving is enabled.
     */
    protected void refreshRows(boolean manualEnabled) {
        ResourceLoader resourceLoader = getContext().getResourceLoader();
        // Resources are loaded before visibility is set, so the row that becomes visible already
        // has its text and images.
        loadActionResources(resourceLoader);
        loadToggleResources(resourceLoader);
        updateRowVisibility(manualEnabled);
    }

    /**
     * Updates the visibility of actionLabelRow and toggleRow. Both are hidden
     * when Goodreads is not enabled.
     * 
     * @param manualEnabled Whether or not manual shelving is enabled
     */
    public void updateRowVisibility(boolean manualEnabled) {

        // When Goodreads is disabled, both rows are hidden whatever manualEnabled says. Otherwise
        // exactly one of the two rows is visible.
        if (!GoodreadsShelfController.isGoodreadsEnabled()) {
            toggleRow.setVisible(false);
            actionLabelRow.setVisible(false);
        } else if (manualEnabled) {
            toggleRow.setVisible(true);
            actionLabelRow.setVisible(false);
        } else {
            toggleRow.setVisible(false);
            actionLabelRow.setVisible(true);
        }
        // Revalidate comes before repaint so the layout accounts for the rows that were just
        // hidden or shown.
        panel.revalidate();
        panel.repaint();
    }

    /*
     * Allows isToggleVisible to be checked externally without changing its
     * access level
     */
    protected boolean isToggleVisible() {
        // Throws if toggleRow has not been assigned yet.
        return toggleRow.isVisible();
    }

    /**
     * Loads text and images for the toggle row.
     * 
     * @param resourceLoader The resourceLoader being used
     */
    // Builds the auto-shelving toggle row; the widgets override one of these names.
    protected void loadToggleResources(final ResourceLoader resourceLoader) {
        buildToggleRow(resourceLoader);
    }

    protected void buildToggleRow(ResourceLoader resourceLoader) {
        addAutoShelfToggle(resourceLoader);
    }

    protected void addAutoShelfToggle(ResourceLoader resourceLoader) {
    }

    /**
     * Loads text and images for the action label row.
     * 
     * @param resourceLoader The resourceLoader being used
     */
    // Builds the manual shelf row; the widgets override one of these names.
    protected void loadActionResources(final ResourceLoader resourceLoader) {
        buildManualRow(resourceLoader);
    }

    protected void buildManualRow(ResourceLoader resourceLoader) {
        addManualShelfRow(resourceLoader);
    }

    protected void addManualShelfRow(ResourceLoader resourceLoader) {
    }

    /**
     * Create the JITRow, add it to the panel.
     * 
     * @param verticalPadding
     *            Vertical padding to be placed above the row
     */
    protected void insertRow(int position, int verticalPadding) {
        // Locks on GoodreadsShelfManager.class, so the row lookup, the refresh and the status sync
        // cannot interleave with other code that holds the same lock.
        synchronized (GoodreadsShelfManager.class) {
            // if we don't have an row to show, don't both adding anything
            jitRow = getController().getRowItem(position);
            // The strut is added only together with the row, so no padding is left behind when
            // there is no row. The refresh and sync below run either way.
            if (jitRow != null) {
                panel.add(Box.createVerticalStrut(verticalPadding));
                addRowItem();
            }
            refreshRows(getController().isAutoShelvingActive());
            getController().syncShelfStatus();
        }
    }

    /**
     * To be defined in extending classes to return the correct controller
     */
    protected GoodreadsShelfController getController() {
        return getShelfController();
    }

    /** The widget's controller, which getController answers; widgets implement this. */
    public abstract GoodreadsShelfController getShelfController();

    /**
     * Add the row item to the panel. We've made this a separate method to offer
     * an easy way to override where it is placed.
     */
    protected void addRowItem() {
        panel.add(jitRow);
        footerItem = jitRow;
    }

    /** Adds the JIT row for the given width (see insertRow); the widgets' names for it. */
    protected void addContentRow(int width, int verticalPadding) {
        insertRow(width, verticalPadding);
    }

    protected void layoutShelfSection(int width, int verticalPadding) {
        insertRow(width, verticalPadding);
    }

    /** Whether the widget shows the auto-shelving experience (its toggle row is showing). */
    public boolean isShowingAutoShelf() {
        return toggleRow != null && isToggleVisible();
    }

    public boolean isAutoShelvingEnabled() {
        return isShowingAutoShelf();
    }

    /**
     * Does nothing while the action row is hidden. When it runs, the button is disabled until
     * hideActionSpinner re-enables it. hideActionSpinner also skips a hidden row, so a row hidden
     * in between keeps its button disabled.
     */
    public void showActionSpinner() {
        if (actionLabelRow != null && actionLabelRow.isVisible()) {
            actionLabelRow.startSpinner();
            updateActionLabel(false);
        }
    }

    public void hideActionSpinner() {
        if (actionLabelRow != null && actionLabelRow.isVisible()) {
            actionLabelRow.stopSpinner();
            updateActionLabel(true);
        }
    }

    public void setShelf(GoodreadsShelf shelf) {
        bindShelf(shelf);
    }

    public void showProgress() {
        showActionSpinner();
    }

    public void hideProgress() {
        hideActionSpinner();
    }

    /** Enables or disables the auto-shelving toggle. */
    public void setToggleEnabled(boolean enabled) {
        if (toggleRow != null) {
            toggleRow.getToggleButton().setEnabled(enabled);
        }
    }

    /** @return true if the auto-shelving toggle is switched on */
    public boolean isAutoShelvingToggled() {
        return isToggleOn();
    }

    public boolean isToggleOn() {
        return isAutoShelvingChecked();
    }

    public boolean isAutoShelvingChecked() {
        return toggleRow != null && toggleRow.isToggleOn();
    }
}
