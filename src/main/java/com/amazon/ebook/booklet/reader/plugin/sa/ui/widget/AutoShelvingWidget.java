package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.GoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.common.ui.widgets.GoodreadsShelfWidget;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsShelfManager;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ActionableLabelRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LabeledToggleSwitchRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.controllers.SAGoodreadsShelfController;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.border.MatteBorder;

import org.json.simple.JSONObject;

/**
 * A JIT widget to ask customers to put the book into their Goodreads shelf. This
 * JIT widget is only shown when linking is available and autoshelving is 
 * enabled on the device.
 */
public class AutoShelvingWidget extends GoodreadsShelfWidget {
    private static final Log LOG = Log.getLogger("AutoShelvingWidget");
    private static final String METRICS_PREFIX = "StartActions_J6.1:";

    private final SAGoodreadsShelfController controller;

    private TextRowItem titleItem;

    /**
     * Create/load the data from the appropriate section and return a new 
     * widget only if Goodreads is linked and autoshelving is enabled. 
     * 
     * @param resolver the resolver used to create this widget
     * @param substitutions the substitution map used to render this widget
     * @param appName the app name of the current shelf
     * @param parentDataKey the data key of the parent layout
     * @param widgetConfig the widget's object
     * @param querySuccess was the query successful
     *  
     * @return the widget or null if prerequisites are not met
     */
    public static AutoShelvingWidget createWidget(
        LayoutResolver resolver,
        JSONObject substitutions,
        String appName,
        String parentDataKey,
        JSONObject widgetConfig,
        boolean querySuccess) {

        // Returning null here keeps the widget out of the layout entirely, so none of the data
        // lookups below run when autoshelving is off.
        if (!GoodreadsShelfController.isAutoShelvingEnabled()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Goodreads is not linked or not supported or AutoShelving is disabled; Disabling Auto Shelving widget.");
            }

            return null;
        }

        // No null check on the looked-up data, unlike the other widgets; whatever the data map
        // holds for this key, including nothing, goes straight to the shelf manager and
        // controller.
        String dataKey = (String) widgetConfig.get("dataKey");
        JSONObject widgetData = (JSONObject) resolver.dataMap.get(dataKey);

        LOG.info("Creating AutoShelvingWidget");
        UserPreferences userPrefs = UserPreferencesUtil.getUserPreferences();
        GoodreadsShelfManager shelfManager = new GoodreadsShelfManager(resolver.context, widgetData, userPrefs);

        return new AutoShelvingWidget(resolver.context, appName, parentDataKey, widgetData, shelfManager, querySuccess);
    }

    /**
     * @param context
     *            the JIT context for preparing, notifying, and displaying the widget
     * @param appName
     *            the app name of the current shelf
     * @param parentDataKey
     *            the data key of the parent layout
     * @param widgetData
     *            data for the widget to create content items
     * @param shelfManager
     *            the shelf status manager
     * @param querySuccess
     *            was the query successful
     */
    public AutoShelvingWidget(
            final Context context,
            final String appName,
            final String parentDataKey,
            JSONObject widgetData,
            GoodreadsShelfManager shelfManager,
            boolean querySuccess) {
        super(context, appName, parentDataKey);
        // The controller receives this widget before the subclass constructor finishes, so it must
        // not call back into row items, which exist only after createComponent runs.
        controller = new SAGoodreadsShelfController(getAppId(), this, widgetData, shelfManager, querySuccess);
    }

    /**
     * Builds the component being displayed. Create title and row items.
     * 
     * @return
     *            the panel to display
     */
    @Override
    protected Component createComponent() {
        // The panel is created here rather than in the constructor; updateUI depends on it and so
        // may only run after createComponent.
        panel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        AccessibleUtils.addAccessDataEntry(panel, "accessible", true);
        AccessibleUtils.addAccessDataEntry(panel, "parent", getUserData());

        updateUI();

        return panel;
    }

    /**
     * Replace the current container contents with a new content.
     */
    public void updateUI() {
        ResourceLoader loader = getContext().getResourceLoader();

        // Clearing first lets updateUI be called repeatedly without stacking duplicate title and
        // content rows.
        panel.removeAll();

        String title = ResourceLoader.getString("autoshelving.title");
        titleItem = new TextRowItem(loader, title, "", getIndex());
        titleItem.setSelectedState(false);
        int inset = ResourceLoader.getInt("widgets.inset");
        int top = ResourceLoader.getInt("autoshelving.header.top.padding");
        // Top padding above the title with equal left and right insets and no bottom edge, so the
        // title sits flush against the row below.
        MatteBorder headerBorder = BorderFactory.createMatteBorder(top, inset, 0, inset, KindleColor.WHITE);
        titleItem.setBorder(headerBorder);
        titleItem.setTitleFont(ResourceLoader.getFont("font.dialog.bold.eight"));
        titleItem.setName("auto.shelving.title.label");
        AccessibleUtils.addAccessDataEntry(titleItem, "aria-role", "label");
        AccessibleUtils.addAccessDataEntry(titleItem, "aria-label", title);
        AccessibleUtils.addAccessDataEntry(titleItem, "parent", getUserData());
        panel.add(titleItem);

        int contentWidth = getContentWidth(loader);

        // The content rows are laid out for the screen width less the left and right padding,
        // built through the base class.
        addContentRow(contentWidth, 0);

        // Children changed after the panel may already be showing, so layout and paint are
        // requested explicitly.
        panel.revalidate();
        panel.repaint();
    }

    private int getContentWidth(ResourceLoader loader) {
        int leftInset = ResourceLoader.getInt("jit.subtle.SA.left.padding");
        int rightInset = ResourceLoader.getInt("jit.subtle.SA.right.padding");
        // For example, a 600 pixel wide screen with 20 and 20 padding leaves 560 for content.
        int contentWidth = getContext().getScreenSize().width - (leftInset + rightInset);
        return contentWidth;
    }

    /**
     * Display and configure the "manual" row of the widget.
     * 
     * @param loader
     *            for the strings
     */
    @Override
    protected void buildManualRow(ResourceLoader loader) {

        actionLabelRow = new ActionableLabelRowItem(
                loader,
                ResourceLoader.getString("autoshelving.startactions.manual.label.text"),
                GoodreadsUtil.getShelfLabel(loader, controller.getCurrentShelf()),
                getIndex());

        ActionListener manualRowListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Taps while the button is disabled are ignored, so the controller only sees
                // clicks on an enabled row.
                if (actionLabelRow.isButtonEnabled()) {
                    controller.onManualShelfClicked();
                }
            }
        };

        actionLabelRow.setSelectedState(false);
        int manualBotPadding = ResourceLoader.getInt("autoshelving.manual.row.bottom.padding");
        actionLabelRow.setBorder(BorderFactory.createEmptyBorder(
                0,
                actionLabelRow.getLeftInset(),
                manualBotPadding,
                actionLabelRow.getRightInset()));
        actionLabelRow.addButtonListener(manualRowListener);
        actionLabelRow.setAccessibleParent(getUserData());
        panel.add(actionLabelRow);
    }

    /**
     * Update the label when the manual shelf is updated.
     * 
     * @param shelf
     *            the newly updated shelf
     */
    @Override
    public void onShelfUpdated(GoodreadsShelf shelf) {
        // Reads the shelf label through the resource loader on each update; actionLabelRow must
        // already be built, which happens only once the component has been created.
        actionLabelRow.fitText(GoodreadsUtil.getShelfLabel(getContext().getResourceLoader(), shelf));
    }

    @Override
    public boolean isToggleOn() {
        return toggleRow.isChecked();
    }

    /**
     * When the user requests/sees this JIT, we will put the book on a shelf if
     * we should auto-shelve.
     */
    @Override
    public void onDisplayed() {
        // Auto shelving applies the choice and records the auto metric; otherwise only the manual
        // metric is counted. The shelf status is refreshed in both cases.
        if (controller.isAutoShelvingActive()) {
            applyAutoShelfChoice();
            ReadingStreams.recordEvent("AnyActionsAutoShelvingWidget", "AutoShelvingJitAskedToBeShown");
            DeviceMetricsCapture.recordMetric(METRICS_PREFIX.concat("DisplayedAutoShelfExperience"), "Count", 1, false);
        } else {
            DeviceMetricsCapture.recordMetric(METRICS_PREFIX.concat("DisplayedManualShelfExperience"), "Count", 1, false);
        }
        controller.refreshShelfStatus();
    }

    private String getAppId() {
        // Assumes the booklet context returned by the SDK is a BookletContext; any other type
        // throws ClassCastException.
        return ((BookletContext) getContext().getReaderSDK().getBookletContext()).getName();
    }

    /**
     * Build row with a toggle button.
     * 
     * @param loader
     *            for the strings
     */
    @Override
    protected void buildToggleRow(ResourceLoader loader) {
        int labelTextWidth = ResourceLoader.getInt("autoshelving.label.text.width");
        int botPadding = ResourceLoader.getInt("autoshelving.SA.autoshelf.bottom.padding");
        int inset = ResourceLoader.getInt("widgets.inset");
        int lessInset = ResourceLoader.getInt("widgets.inset.less");

        MatteBorder toggleBorder = BorderFactory.createMatteBorder(0, inset, botPadding, lessInset, KindleColor.WHITE);
        String labelText = ResourceLoader.getString("autoshelving.startactions.label.text");

        toggleRow = new LabeledToggleSwitchRowItem(
                loader,
                labelText,
                2,
                getIndex(),
                labelTextWidth,
                controller.isShelfSupported(),
                toggleBorder);

        ActionListener rowListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The preference follows the checkbox state at the moment of the event, so it
                // always matches what the user sees.
                controller.setAutoShelving(toggleRow.isChecked());
                ReadingStreams.recordAction(
                        "AnyActionsAutoShelvingWidget",
                        "ToggleAutoShelving",
                        getController().getShelfAttributes());
            }
        };

        toggleRow.addToggleListener(rowListener);
        toggleRow.updateUI();
        toggleRow.setAccessibleParent(getUserData());
        panel.add(toggleRow);
    }

    /**
     * When the JIT is shown, applies the deferred shelf choice: refreshes the
     * row items if the toggle is on, otherwise resolves the shelf from the
     * toggle button while the component is visible.
     */
    private void applyAutoShelfChoice() {
        if (controller.shouldShowJit()) {
            // toggleRow is dereferenced here before the null test on the next branch, so that
            // test never guards this call.
            if (toggleRow.isChecked()) {
                controller.refreshRowItems();
            } else if (toggleRow != null && isComponentVisible()) {
                // Resolving only while the component is visible keeps a hidden widget from
                // choosing a shelf on the user's behalf.
                controller.resolveShelf(toggleRow.getToggleButton());
            }
        }
    }

    /**
     * Called when the widget is closed; completes the autoshelving update and
     * records the closing reading stream and metrics.
     */
    @Override
    public void performActions() {
        // Must run before the base class actions so the controller finishes the shelf update
        // before the widget closes.
        controller.finishAutoShelving(isShowingAutoShelf());

        if (isShowingAutoShelf() && isToggleOn()) {
            Map<String, String> props = getController().getShelfAttributes();
            // The action property always reports the read shelf, whatever shelf the controller
            // holds.
            props.put("ShelfAction", GoodreadsShelf.READ.getName());
            LOG.debug("[ReadingStream] onClose with autoshelf experience showing and autoshelving toggle state on");
            ReadingStreams.recordAction("AnyActionsAutoShelvingWidget", "PerformAutoShelving", props);
        }
        ReadingStreams.recordWidgetClosed("AnyActionsAutoShelvingWidget", getController().getShelfAttributes());

        // track whether autoshelving was on when the widget closed
        if (isShowingAutoShelf() && toggleRow.isChecked()) {
            DeviceMetricsCapture.recordMetric(METRICS_PREFIX.concat("AutoShelvingPerformed"), "Count", 1, false);
        }

        super.performActions();
    }

    /**
     * Forwards the dismissal of the widget to the controller.
     */
    @Override
    public void onDismiss() {
        controller.syncAutoShelving();
    }

    @Override
    protected void onComponentCreated() {
        super.onComponentCreated();
        ReadingStreams.recordWidgetDisplayed("AnyActionsAutoShelvingWidget", getController().getShelfAttributes());
    }

    /**
     * @return the controller used in the JIT
     */
    public SAGoodreadsShelfController getController() {
        return this.controller;
    }

    @Override
    protected void onInflated() {
        super.onInflated();
        //Moves the footer accessibility entry to have the widget as the parent
        AccessibleUtils.addAccessDataEntry(footerItem, "parent", getUserData());
    }

    @Override
    public GoodreadsShelfController getShelfController() {
        return getController();
    }
}
