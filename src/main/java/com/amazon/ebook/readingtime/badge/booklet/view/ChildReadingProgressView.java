package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.FixedWidthScrollBarPanel;
import com.amazon.agui.swing.IndexedModelBoundedRangeModel;
import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.readingtime.badge.booklet.controller.ViewSwitchListener;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.apps.util.crumb.CrumbBar;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.profile.Profile;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.event.ListDataEvent;

/**
 * View to show reading progress for a particular child
 */
public class ChildReadingProgressView extends ContentTable {

    private static final Log LOG = Log.vd(ChildReadingProgressView.class.getSimpleName());

    /**
     * Friendly name for resource bundle
     */
    protected final static String BADGE_RESOURCES = "com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources";

    /**
     * Constructor for this view
     * 
     * @param booklet
     * @param provider Cell provider
     * @param model The book model for this view
     * @param mode View mode, i.e. grid or list
     * @param width Width of view in pixels
     * @param height Height of view in pixels
     * @param profile Instance of Profile for the profile to be updated
     */
    public ChildReadingProgressView(DCBooklet booklet, ContentCellProvider provider, ChildReadingProgressModel model,
            String mode, int width, int height, Profile profile, ViewSwitchListener switchListener) {
        // The superclass constructor runs before the fields below are set, so anything it calls
        // must not rely on booklet, model or scrollPane.
        super(provider, model, mode, width, height);
        this.booklet = booklet;
        this.model = model;
        // The scroll pane has to exist before initUi, which sets its child and may add a scroll
        // bar to it.
        this.scrollPane = new IndexedModelScrollPane(false);
        // initUi is overridable; EmptyDataView replaces contentView here before calling back into this
        // method, so subclass fields are not yet initialised at this point.
        initUi(profile, switchListener);
        this.setName("ChildReadingProgressView");
    }

    /**
     * Initialize UI for view
     * 
     * @param profile Instance of Profile for the profile to be updated
     */
    public void initUi(final Profile profile, final ViewSwitchListener viewSwitchListener) { a(profile, viewSwitchListener); }

    public void a(final Profile profile, final ViewSwitchListener viewSwitchListener) {
        // Any failure while building the UI is logged and swallowed, so the view can end up partly
        // built rather than failing to construct.
        try {

            // contentPanel must exist before createHeader and WX, which both add to it.
            contentPanel = new JPanel(new BorderLayout());

            createHeader(profile, viewSwitchListener);

            WX();

            this.setLayout(new BorderLayout());

            this.add(contentPanel, BorderLayout.CENTER);

            // The booklet is given the household view name from the settings bundle, not a badge
            // resource.
            booklet.Bq(getHouseholdViewName());

        } catch (Exception e) {
            LOG.error("init ui in Child Reading Progress View encountered an error ", e);
        }

    }

    private String getHouseholdViewName() {
        final ResourceBundle resourceBundle = ResourceBundle
                .getBundle("com.amazon.kindle.settings.resources.HouseholdProfileResources");
        return resourceBundle.getString("household.view.name");
    }

    /**
     * create crumb bar
     * 
     * @param viewSwitchListener
     */
    protected void createCrumbBar(ViewSwitchListener viewSwitchListener) {

        ResourceBundle resources = ResourceBundle.getBundle(BADGE_RESOURCES);
        String[] segments = viewSwitchListener.getLabels();
        // One crumb segment per name from the listener, all in a single row.
        crumbBar = new CrumbBar(segments.length, 1);
        a(segments, null, null, null);
        crumbBar.addListener(viewSwitchListener);
        // Segment 0 is set from the listener's bbW value and enabled.
        k(0, viewSwitchListener.getCurrentIndex(), true);
        crumbBar.setBorder((Border) resources.getObject("headerbar.border"));
    }

    /**
     * Creates the header panel. The header panel contains a label with profile name and the crumb
     * bar
     * 
     * @param profile Profile for the name label
     **/
    protected void createHeader(final Profile profile, final ViewSwitchListener viewSwitchListener) {

        createCrumbBar(viewSwitchListener);

        headerPanel = new JPanel(new BorderLayout());
        final ResourceBundle resources = ResourceBundle.getBundle(BADGE_RESOURCES);
        headerPanel.setBorder((Border) resources.getObject("headerPanel.border"));

        final MessageFormat profileNameLabel = new MessageFormat(
                resources.getString("header.nameLabel.nameLabel"));
        // Only a non-child profile gets the name label, showing whose progress this is; a child
        // viewing their own progress sees only the crumb bar.
        final boolean isChildProfile = ProfileManager.avK().isChildProfile();
        if (!isChildProfile) {
            // Add a label to show whose child reading progress this is.
            final JLabel nameLabel = new JLabel();
            nameLabel.setText(profileNameLabel.format(new Object[] {
                profile.cJq()
            }));
            nameLabel.setBorder((Border) resources.getObject("header.nameLabel.border"));
            headerPanel.add(nameLabel, BorderLayout.WEST);
        }
        // The crumb bar takes the centre, so without the name label it spans the whole header.
        headerPanel.add(crumbBar, BorderLayout.CENTER);
        contentPanel.add(headerPanel, BorderLayout.NORTH);

    }

    /** Create the main scrollPane that contains the table view and the scroll bar */
    protected void WX() {
        scrollPane.setName("ContentTable.scrollPane");
        scrollPane.setChild(contentView);
        // contentView must already be set; EmptyDataView swaps in its own table view before this runs.
        contentView.lK(cellSize.height);
        WZ();
        contentPanel.add(scrollPane, BorderLayout.CENTER);
    }

    /**
     * Returns true if the model getItemCount() is greater than the view height
     */
    protected boolean WY() {
        // A scroll bar is needed only when the model's getItemCount() exceeds the visible height; equal
        // heights need none.
        return cellProvider.getItemCount() > cellSize.height;
    }

    /**
     * Create and add a scroll bar to this.
     */
    protected void WZ() {
        // When everything fits, scrollBar and scrollBarModel stay as they were, possibly null.
        if (WY()) {
            scrollBar = new ChildProgressFixedWidthScrollBarPanel();
            scrollBar.setName("scrollBar");
            scrollBarModel = new IndexedModelBoundedRangeModel(contentModel, cellSize.height);
            scrollBar.setModel(scrollBarModel);
            // Maximum is the item count, so the bar ranges over items rather than pixels.
            scrollBarModel.setMaximum(contentModel.getSize());
            scrollPane.add(scrollBar, BorderLayout.EAST);
        }
    }

    /** Regenerate the scrollbar model. */
    protected void Xa() {
        if (scrollBar != null) {
            // The old bar is removed first so regenerating never leaves two bars in the pane; WZ
            // may add none at all.
            scrollPane.remove(scrollBar);
        }
        WZ();
    }

    public class ChildProgressFixedWidthScrollBarPanel extends FixedWidthScrollBarPanel {
        @Override
        public void contentsChanged(final ListDataEvent e) {
            // The maximum is refreshed before the superclass handles the change, so it sees the
            // new item count.
            scrollBarModel.setMaximum(contentModel.getSize());
            super.contentsChanged(e);

        }

    }

    protected DCBooklet booklet;

    protected ChildReadingProgressModel model;

    /**
     * ScrollBar for the tiles
     */
    protected FixedWidthScrollBarPanel scrollBar;

    /** Header panel with the name label and the crumb bar */
    protected JPanel headerPanel;

    /**
     * ScrollBar's model
     */
    protected IndexedModelBoundedRangeModel scrollBarModel;

}
