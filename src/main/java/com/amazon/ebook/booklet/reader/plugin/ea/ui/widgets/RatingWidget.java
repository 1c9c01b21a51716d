/*
 * Shows a five-star rating row with a clear button and a status line, and adds manual or
 * auto-shelving rows through its shelf-widget parent. The factory pulls typed rating, review,
 * profile and shared-rating entries, plus optional Goodreads JSON, from the data map. The
 * constructor builds one shelf manager, shared by the shelf controller and the RatingController
 * that owns the current rating. A star listener pushes each change to the controller, and
 * refreshDisplay pulls the controller's rating back into the views. performActions commits the
 * rating and the auto-shelving choice.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.GoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.common.ui.widgets.GoodreadsShelfWidget;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsShelfManager;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.readingstreams.ReadingStreamsDisplayedWidgetsHelper;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.CustomerProfileData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.GoodReadsReviewData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.PersonalizationRatingData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.PublicSharedRatingData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.GoodreadsRatingWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.QuokkaStarRatingComponent;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.ActionableLabelRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LabeledToggleSwitchRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.RowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.controller.EAGoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.controller.RatingController;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.UserPreferencesUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.ibm.icu.text.MessageFormat;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.json.simple.JSONObject;

/**
 * Implements a widget that can be used to collect the user rating and set
 * a rating on the rateable entity.
 *
 */
public class RatingWidget extends GoodreadsShelfWidget
{
    private static final Log LOG = Log.getLogger("RatingWidget");

    /**
     * These are keys into the data map passed to create. Each value is used only if it has the
     * expected data type.
     */
    private static final String customerProfileKey = "customerProfile";
    private static final String ratingKey = "rating";
    private static final String goodReadsReviewKey = "goodReadsReview";
    private static final String publicSharedRatingKey = "publicSharedRating";
    /**
     * Prefix for the device metric names recorded by onDisplayed and performActions.
     */
    private static final String endActionsPrefix = "EndActions:";

    private static final int maxStars = 5;
    /**
     * A rating of zero means no rating. It hides the clear button and selects the "none" title.
     */
    private static final int noRating = 0;

    private final RatingController ratingController;
    private final EAGoodreadsShelfController shelfController;
    
    /**
     * Set once in the constructor, so the update/post wording in the subtext reflects the rating
     * when the widget was built. Later changes do not affect it.
     */
    private final boolean hasExistingRating;

    private JButton clearButton;
    private TextRowItem ratingTitleRow;
    private TextRowItem ratingStatusRow;
    private QuokkaStarRatingComponent starRating;
    /**
     * Kept in a field so refreshDisplay can detach it while it sets the value from code.
     */
    private ChangeListener starChangeListener;

    public static RatingWidget create(final Context context,
                                      final CommonData commonData,
                                      final Map data,
                                      final GoodreadsRatingWidgetDef widgetDef)
    {
        PublicSharedRatingData publicSharedRatingData = null;
        PersonalizationRatingData personalizationRatingData = null;
        GoodReadsReviewData goodReadsReviewData = null;
        CustomerProfileData customerProfileData = null;

        // instanceof also rejects a missing key. Any absent or wrongly typed entry therefore stays
        // null and is passed to the controller as null.
        if (data.get(publicSharedRatingKey) instanceof PublicSharedRatingData)
        {
            publicSharedRatingData = (PublicSharedRatingData) data.get(publicSharedRatingKey);
        }
        if (data.get(ratingKey) instanceof PersonalizationRatingData)
        {
            personalizationRatingData = (PersonalizationRatingData) data.get(ratingKey);
        }
        if (data.get(goodReadsReviewKey) instanceof GoodReadsReviewData)
        {
            goodReadsReviewData = (GoodReadsReviewData) data.get(goodReadsReviewKey);
        }
        if (data.get(customerProfileKey) instanceof CustomerProfileData)
        {
            customerProfileData = (CustomerProfileData) data.get(customerProfileKey);
        }

        JSONObject grok = null;
        String cdeKey = widgetDef.getRatingLabel();

        // The definition's rating label doubles as the data-map key for the Goodreads JSON. With
        // Goodreads disabled or no label, grok stays null.
        if (GoodreadsShelfController.isGoodreadsEnabled() && cdeKey != null)
        {
           grok = (JSONObject) data.get(cdeKey);
        }


        return new RatingWidget(context, widgetDef, publicSharedRatingData,
                personalizationRatingData, goodReadsReviewData, customerProfileData, grok, context.isEnabled());
    }

    private RatingWidget(final Context context,
                         final GoodreadsRatingWidgetDef widgetDef,
                         final PublicSharedRatingData publicSharedRatingData,
                         final PersonalizationRatingData personalizationRatingData,
                         final GoodReadsReviewData goodReadsReviewData,
                         final CustomerProfileData customerProfileData,
                         final JSONObject grok,
                         final boolean remoteEnabled)
    {
        super(context, widgetDef);

        // Create the Shelf Controller
        final UserPreferences preferences = UserPreferencesUtil.getUserPreferences();
        // The same shelf manager instance goes to both controllers below, so both read and change
        // the same shelf state.
        final GoodreadsShelfManager shelfManager = new GoodreadsShelfManager(context, grok, preferences);
        shelfController = new EAGoodreadsShelfController(context.getAppId(), this, grok, shelfManager,
                remoteEnabled);

        // Create the RatingController
        ratingController = new RatingController(context,
                publicSharedRatingData, personalizationRatingData,
                goodReadsReviewData, customerProfileData,
                shelfController, shelfManager, this);
        hasExistingRating = (ratingController.getRating() != noRating);
    }

    @Override
    public void prefetch()
    {
        String currentBookASIN = getContext().getBook().getBookInfo().getASIN();

        if (Log.isDebugEnabled())
        {
            LOG.debug("Prefetch the remote shelf status from the service. Current Book ASIN: " + currentBookASIN);
        }

        // Only the shelf status is prefetched; the ASIN is used just for the debug log.
        shelfController.prefetchShelfStatus();
    }

    public void refreshDisplay(final boolean layoutChanged)
    {
        // If this runs before createComponent has built the views, it logs a warning and changes
        // nothing.
        if ((starRating == null) || (clearButton == null)
                || (ratingTitleRow == null) || (ratingStatusRow == null))
        {
            LOG.warning("One of the RatingWidget's components is null when attempting to update the UI");
            return;
        }

        if (starRating.getValue() != ratingController.getRating())
        {
            // Detaching the listener means this setValue is not treated as a user change.
            // Otherwise it would call setRating again and record submit or clear metrics.
            starRating.removeChangeListener(starChangeListener);

            starRating.setValue(ratingController.getRating());

            starRating.addChangeListener(starChangeListener);
            starRating.invalidate();
            starRating.repaint();
        }

        clearButton.setVisible(ratingController.getRating() != noRating);
        // Update the title
        String title = getTitleText();
        ratingTitleRow.setTitle(title);
        // The status line is retitled only on a layout change, and then in past tense, for example
        // key "rating.subtext.post.amazon.past". Otherwise it keeps its current text.
        if (layoutChanged)
        {
            ratingStatusRow.setTitle(getSubtext(false));
        }
        
        // Screen readers get the title and status together on the title row, because
        // createComponent marks the status row itself inaccessible.
        final String ariaLabelText = (title + "; " + ratingStatusRow.getTitle());
        AccessibleUtils.addAccessDataEntry(ratingTitleRow, "aria-label", ariaLabelText);
        
        String nextFlowId = starRating.getDefaultWidgetName();
        // When a rating exists, focus flows from the title to the clear button and then to the
        // stars. Otherwise it flows from the title straight to the stars. The button's name from
        // createComponent is the flow target.
        if (clearButton.isVisible())
        {
            // Flow next to clear button if it's displayed
            AccessibleUtils.addAccessDataEntry(ratingTitleRow, 
                    "aria-flowto", clearButton.getName());

            // Then flow to the stars
            AccessibleUtils.addAccessDataEntry(clearButton, 
                    "aria-flowto", nextFlowId);
        }
        else
        {
            // Otherwise flow next to the stars
            AccessibleUtils.addAccessDataEntry(ratingTitleRow, 
                    "aria-flowto", nextFlowId);
        }
    }

    @Override
    protected Component createComponent()
    {
        final ResourceLoader resourceLoader = getContext().getResourceLoader();
        // Sizes and strings are read through static ResourceLoader calls. The loader instance is
        // only passed to the row constructors.
        final int internalPadding = ResourceLoader.getInt("rating.row.padding.internal");
        final int starSize = ResourceLoader.getInt("rating.star.size");
        final int starGapSize = ResourceLoader.getInt("rating.star.gap.size");
        final int clearButtonSize = ResourceLoader.getInt("rating.clear.size");

        starRating = new QuokkaStarRatingComponent();
        starRating.setValue(ratingController.getRating());
        starChangeListener = new ChangeListener()
        {
            @Override
            public void stateChanged(final ChangeEvent e)
            {
                // Every star change, including a change to zero, goes to the controller and sets
                // SubmittedRating and DidAnything. A zero value also counts as a clear.
                ratingController.setRating(starRating.getValue());
                final Metric metric = getContext().getMetric();
                metric.setMetricValue("SubmittedRating", 1);
                metric.setMetricValue("DidAnything", 1);
                if (starRating.getValue() != 0)
                {
                    ReadingStreams.recordAction("AnyActionsRatingWidget", "SubmitRating", getProperties());
                }
                else
                {
                    metric.setMetricValue("ClearedRating", 1);
                    ReadingStreams.recordAction("AnyActionsRatingWidget", "ClearRating", getProperties());
                }
            }
        };
        starRating.addChangeListener(starChangeListener);

        // The width fits five stars and the four gaps between them, and the height is one star.
        // For example, star size 30 and gap 6 give 5*30 + 4*6 = 174 pixels.
        UiUtil.setFixedSize(starRating, new Dimension(
                starSize * maxStars + starGapSize * (maxStars - 1), starSize));

        clearButton = new JButton();
        clearButton.setAction(new AbstractAction()
        {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                final Metric metric = getContext().getMetric();
                metric.setMetricValue("ClearedRating", 1);
                metric.setMetricValue("DidAnything", 1);
                ReadingStreams.recordAction("AnyActionsRatingWidget", "ClearRating", getProperties());
                // This action never calls the controller itself. Clearing the stored rating
                // depends on the star listener seeing the new zero value.
                starRating.setValue(0);
                starRating.repaint();
            }
        });

        final String iconPath = ResourceLoader.getString("endactions.clear.rating.icon");
        final String pressedIconPath = ResourceLoader.getString("endactions.clear.rating.icon.pressed");
        clearButton.setIcon(new ImageIcon(this.getClass().getResource(iconPath)));
        clearButton.setPressedIcon(
                new ImageIcon(this.getClass().getResource(pressedIconPath)));
        clearButton.setText(null); // Don't have any text, it's just a button
        clearButton.setVisible(ratingController.getRating() != noRating);
        clearButton.setBorderPainted(false);
        // This name is the aria-flowto target that refreshDisplay uses.
        clearButton.setName("rating.clear.button");
        
        // Mark clear button as accessible with accessibility data entry
        ReaderAccessibilityUtils.setAccessibility(clearButton,
                Boolean.TRUE,
                "button",
                ResourceLoader.getString("rating.accessibility.clear"),
                null);
        
        UiUtil.setFixedSize(clearButton, new Dimension(clearButtonSize, clearButtonSize));

        // The size argument is getIndex() minus the two padding struts and the star and
        // clear-button widths. For example, 600 - 10 - 10 - 174 - 40 = 366. Both widths are fixed
        // above, so those calls must come before this line.
        ratingTitleRow = new TextRowItem(resourceLoader, getTitleText(), "",
                getIndex() - internalPadding - internalPadding - starRating.getPreferredSize().width - clearButton.getPreferredSize().width);
        ratingTitleRow.setTitleFont(ResourceLoader.getFont("font.dialog.bold.eight"));
        ratingTitleRow.resetHeight();
        ratingTitleRow.setBorder(null);
        ratingTitleRow.setWidgetName("RatingLabel");
        ratingTitleRow.setFont(ResourceLoader.getFont("rating.title.font"));
        ratingTitleRow.setName("RatingLabel");
        
        // Mark rating title as accessible with accessibility data entry
        AccessibleUtils.addAccessDataEntry(ratingTitleRow, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(ratingTitleRow, "aria-role",
                "label");

        final RowItem row = new RowItem(resourceLoader, getIndex());
        row.resetHeight();
        row.setTopHighlight(true);
        row.setBottomHighlight(false);

        row.add(ratingTitleRow);
        // The glue pushes the clear button and the stars to the right end of the row.
        row.add(Box.createHorizontalGlue());
        row.add(Box.createHorizontalStrut(internalPadding));
        row.add(clearButton);
        row.add(Box.createHorizontalStrut(internalPadding));
        row.add(starRating);
        row.setStretchable(true);

        // Built in present tense for the first view; refreshDisplay switches it to past tense on
        // layout changes.
        ratingStatusRow = new TextRowItem(resourceLoader, getSubtext(true), "", getIndex());
        ratingStatusRow.resetHeight();
        ratingStatusRow.setTopHighlight(false);
        // The status row gets a bottom highlight only when Goodreads is disabled.
        ratingStatusRow.setBottomHighlight(!GoodreadsShelfController.isGoodreadsEnabled());
        ratingStatusRow.setTitleFont(ResourceLoader.getFont("rating.subtext.font"));
        ratingStatusRow.setWidgetName("RatingStatus");
        ratingStatusRow.setName("RatingStatus");
        
        // Mark subtext as inaccessible
        AccessibleUtils.addAccessDataEntry(ratingStatusRow,
                "accessible", Boolean.FALSE);
        
        panel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        panel.add(row);
        panel.add(Box.createVerticalStrut(ResourceLoader.getInt("grouplayout.widget.inset")));
        panel.add(ratingStatusRow);
        
        // Must run after panel is set, since the shelf rows are added to it.
        layoutShelfSection(getContentWidth(resourceLoader), getVerticalStrut(resourceLoader));
        
        // This event is recorded at build time whenever auto-shelving is active. onDisplayed
        // records the same event again when the widget is shown.
        if (getShelfController().isAutoShelvingActive())
        {
            ReadingStreams.recordEvent("AnyActionsRateAndShelveWidget",
                    "AutoShelvingJitAskedToBeShown");
        }
        
        // Sets clear-button visibility, the title, accessibility labels and flow order before the
        // panel is returned. Passing false keeps the present-tense status text.
        refreshDisplay(false);
        return panel;
    }

    private int getVerticalStrut(final ResourceLoader resourceLoader)
    {
        return ResourceLoader.getInt("jit.subtle.EA.vertical.strut");
    }

    private int getContentWidth(final ResourceLoader resourceLoader)
    {
        final Dimension size = getContext().getScreenSize();
        // Screen width less the left and right paddings, for example 600 - (20 + 20) = 560.
        int width = size.width
                - (ResourceLoader.getInt("jit.subtle.EA.left.padding")
                   + ResourceLoader.getInt("jit.subtle.EA.right.padding"));
        return width;
    }

    @Override
    protected void addManualShelfRow(final ResourceLoader resourceLoader)
    {
        final GoodreadsShelf currentShelf = shelfController.getCurrentShelf();
        
        // The row pairs a fixed label with button text naming the current shelf.
        actionLabelRow = new ActionableLabelRowItem(resourceLoader,
                ResourceLoader.getString("autoshelving.endactions.manual.label.text"),
                GoodreadsUtil.getShelfLabel(resourceLoader, currentShelf),
                getIndex());
        actionLabelRow.addButtonListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                // Clicks are ignored while the row's button is disabled.
                if (actionLabelRow.isButtonEnabled())
                {
                    shelfController.onManualShelfClicked();
                }
            }
        });
        panel.add(actionLabelRow);
    }
    
    @Override
    protected void addAutoShelfToggle(final ResourceLoader resourceLoader)
    {
        final String title = ResourceLoader.getString("autoshelving.endactions.label.text");
        final int topPadding = ResourceLoader.getInt("autoshelving.EA.autoshelf.top.padding");
        final int bottomPadding = ResourceLoader.getInt("autoshelving.EA.autoshelf.bottom.padding");
        final int leftPadding = ResourceLoader.getInt("widgets.inset");
        final int rightPadding = ResourceLoader.getInt("widgets.inset.less.difference");
        final MatteBorder border = BorderFactory.createMatteBorder(topPadding, leftPadding, bottomPadding,
                rightPadding, KindleColor.WHITE);
        toggleRow = new LabeledToggleSwitchRowItem(resourceLoader, title,
                2, getIndex(), getIndex(), shelfController.isShelfSupported(),
                border);
        toggleRow.updateUI();
        // The same matte border is set again after updateUI, so the padding is present after the
        // UI refresh.
        toggleRow.setBorder(BorderFactory.createMatteBorder(topPadding, leftPadding, bottomPadding,
                rightPadding, KindleColor.WHITE));
        
        panel.add(toggleRow);
    }

    @Override
    public void onDisplayed()
    {
        // Nothing runs here when Goodreads is disabled, including refreshShelfStatus.
        if (GoodreadsShelfController.isGoodreadsEnabled())
        {
            if (shelfController.isAutoShelvingActive())
            {
                // Auto-shelving is applied at display time. Both branches record a display-count
                // metric, and the shelf status is refreshed afterwards.
                applyAutoShelf();
                ReadingStreams.recordEvent("AnyActionsRateAndShelveWidget",
                        "AutoShelvingJitAskedToBeShown");
                DeviceMetricsCapture.recordMetric(endActionsPrefix + "DisplayedAutoShelfExperience", "Count", 1, false);
            }
            else
            {
                DeviceMetricsCapture.recordMetric(endActionsPrefix + "DisplayedManualShelfExperience", "Count", 1, false);
            }
            
            shelfController.refreshShelfStatus();
        }
    }
   
    private void applyAutoShelf()
    {
        // The shelf is resolved from the toggle value only if a JIT should be shown, the toggle
        // row exists and is visible, and the widget itself is visible. Otherwise nothing is
        // resolved.
        if (shelfController.shouldShowJit() && (toggleRow != null) && toggleRow.isVisible() && isComponentVisible())
        {
            shelfController.resolveShelf(toggleRow.getToggleValue());
        }
    }
    
    @Override
    public void performActions()
    {
        // The auto-shelving setting reaches the controller before the rating is committed.
        // super.performActions runs last, after all metrics are recorded.
        shelfController.setAutoShelving(isAutoShelvingEnabled());
        ratingController.commitRating();
        // record shelf auto shelving
        if (isAutoShelvingEnabled() && isAutoShelvingChecked())
        {
            // Adds ShelfAction with the READ shelf name to the attributes map before the action is
            // recorded.
            final Map attributes = getShelfController().getShelfAttributes();
            attributes.put("ShelfAction", GoodreadsShelf.READ.getName());
            ReadingStreams.recordAction("AnyActionsRateAndShelveWidget",
                    "PerformAutoShelving", attributes);
        }

        // Reads toggleRow directly, so when auto shelving is enabled the toggle has to have
        // been built.
        if (isAutoShelvingEnabled() && toggleRow.isToggledOn())
        {
            DeviceMetricsCapture.recordMetric(endActionsPrefix + "AutoShelvingPerformed", "Count", 1, false);
        }
        // Widget actions are recorded with the shelf attributes whether or not any shelving took
        // place.
        ReadingStreams.recordWidgetActions("AnyActionsRateAndShelveWidget", getShelfController().getShelfAttributes());

        super.performActions();
    }

    @Override
    public void onDismiss()
    {
        // Only the auto-shelving state is synced on dismiss; the rating is committed in
        // performActions.
        shelfController.syncAutoShelving();
    }

    public String getTitleText()
    {
        getContext().getResourceLoader();
        // There are three cases. No rating gives the "none" title. A rating that is not linked to
        // Goodreads, or is publicly shared, gives the generic title. Only a linked rating that is
        // not shared gives the Amazon title.
        if (ratingController.getRating() == noRating)
        {
            return ResourceLoader.getString("rating.title.none");
        }
        else if (!ratingController.isLinkedToGrok() || ratingController.isPublicShared())
        {
            return ResourceLoader.getString("rating.title.generic");
        }
        else
        {
            return ResourceLoader.getString("rating.title.amazon");
        }
    }
    
    @Override
    public void onShelfChanged(GoodreadsShelf shelf)
    {
       // Only the label text changes here. actionLabelRow must already have been built by
       // addManualShelfRow.
       actionLabelRow.fitText(GoodreadsUtil.getShelfLabel(getContext().getResourceLoader(), shelf));
    }

    @Override
    public boolean isAutoShelvingChecked()
    {
        return (toggleRow.isToggledOn());
    }
    
    private String getSubtext(final boolean present)
    {
        getContext().getResourceLoader();
        String productTitle = ratingController.getDisplayName();
        // A null or empty display name falls back to a default product-name string.
        if ((productTitle == null) || (productTitle.length() == 0))
        {
            productTitle = ResourceLoader.getString("rating.name.default");
        }
        
        final String keyPattern = "rating.subtext.{0}.{1}.{2}";
        // The resource key is built first, then its text is formatted with the product title as
        // {0}. For example, an existing rating that is Goodreads-linked, in present tense, gives
        // "rating.subtext.update.both.present".
        return MessageFormat.format(
                ResourceLoader.getString(MessageFormat.format(keyPattern,
                        hasExistingRating ? "update" : "post",
                        ratingController.isLinkedToGrok() ? "both" : "amazon",
                        present ? "present" : "past")),
                productTitle);
    }
 
    @Override
    protected void recordDisplayMetrics()
    {
        //Metric Recording
        final Metric metric = getContext().getMetric();
        metric.initializeMetric("SubmittedRating");
        metric.initializeMetric("ClearedRating");
        ReadingStreams.recordWidgetShown("AnyActionsRateAndShelveWidget", getShelfController().getShelfAttributes());
        // Records 1 when the rating is linked to Goodreads, otherwise 0.
        metric.setMetricValue("LinkedToGrok", ratingController.isLinkedToGrok()?1:0);
        
        // Copying getProperties into a new map adds Rating to this record only. Other
        // ReadingStreams calls keep the plain properties.
        final Map properties = new HashMap(getProperties());
        properties.put("Rating", new Integer(ratingController.getRating()));
        ReadingStreams.recordWidgetDisplayed("AnyActionsRatingWidget", properties);

        ReadingStreamsDisplayedWidgetsHelper.recordDisplayedWidget("DisplayedRatingWidget", this);
    }

    @Override
    public GoodreadsShelfController getShelfController()
    {
        return shelfController;
    }
}
