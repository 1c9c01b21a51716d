package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.ebook.badge.attributes.BadgeAttributes;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.readingtime.badge.booklet.controller.BadgeHomeController;
import com.amazon.ebook.readingtime.badge.booklet.model.BadgeModel;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.DefaultUIWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.renderer.CellRenderer;
import com.amazon.kindle.content.catalog.CatalogEntry;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * List cell showing a badge's icon, name, achieved date and description
 */
public class BadgeListCell extends ContentCell {
    /** Help text prefix of earned badges in the resource file */
    private static final String POST_EARN_HELP_PREFIX = "badge.post.earn.helptext.";

    /** Help text prefix of badges not yet earned in the resource file*/
    private static final String PRE_EARN_HELP_PREFIX = "badge.pre.earn.helptext.";

    /** Badge name prefix  in the resource file*/
    private static final String NAME_PREFIX = "badge.name.";

    /** Icon image prefix  in the resource file*/
    private static final String IMAGE_PREFIX = "badge.image.";

    /** Disabled icon image prefix  in the resource file*/
    private static final String DISABLED_IMAGE_PREFIX = "badge.image.disabled.";

    private static final Log LOG = Log.vd("BadgeListCell");

    /**
     * Title label
     */
    private JLabel titleLabel;

    /**
     * Description area
     */
    private JTextArea descriptionArea;

    /**
     * Content panel
     */
    private JPanel contentPanel;

    /**
     * Label instance to display the achieved date on this cell
     */
    private JLabel dateLabel;

    /**
     * Label instance to display image on this cell
     */
    private JLabel badgeIconLabel;

    /**
     * Index associated with this BadgeListCell
     */
    public int index = 0;

    /**
     * controller of the booklet which hosts this cell
     */
    private BadgeHomeController controller;

    /** Name of the resource bundle. */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources";

    /**
     * Creates a {@code BadgeListCell}.
     */
    public BadgeListCell(BadgeHomeController unvisitedBadgeController, int length, String label, int index) {
        // The controller's bbP() model backs this cell; updateCell later casts it to BadgeModel.
        super(unvisitedBadgeController.getModel(), length, label);
        this.controller = unvisitedBadgeController;
        this.index = index;
        initUI();
    }

    /**
     * Returns the text of the specified column: title, description, date or icon label. Will return null if there is
     * error finding the column.
     *
     * @param entry the catalog entry
     * @param column the column of the text
     * @return the text of the specified column, or null if there is an error finding the column.
     */
    public String a(CatalogEntry entry, int column) {
        switch (column) {
            case 0:
                return titleLabel.getText();
            case 1:
                return descriptionArea.getText();
            case 2:
                return dateLabel.getText();
            case 3:
                return badgeIconLabel.getText();
            default:
                // An unknown column is logged and returns null.
                LOG.error(WidgetUtils.bw("", Integer.toString(column)));
                return null;
        }
    }

    public CellRenderer WI() {
        return null;
    }

    /**
     * Initialize UI of this BadgeListCell: the icon on the left, the title and the date on top and the
     * description below them.
     */
    private void initUI() {
        // setup the resources
        ResourceBundle booletResources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        // set layout of the cell
        contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());

        setLayout(new BorderLayout());
        // set icon of the badge
        JPanel iconHolder = new JPanel(new BorderLayout());

        badgeIconLabel = new JLabel();
        iconHolder.add(badgeIconLabel);
        iconHolder.setBorder((Border) booletResources.getObject("badge.list.cell.image.border"));
        contentPanel.add(iconHolder, BorderLayout.WEST);

        // set title of the cell
        titleLabel = new JLabel();
        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        titleLabel.setVerticalAlignment(SwingConstants.TOP);
        titleLabel.setFont((Font) booletResources.getObject("badge.label.title.font"));

        // set date of the cell
        dateLabel = new JLabel();
        dateLabel.setVerticalAlignment(SwingConstants.TOP);
        dateLabel.setFont((Font) booletResources.getObject("badge.label.date.font"));

        // set description of the cell
        descriptionArea = new JTextArea();
        descriptionArea.setLineWrap(true);
        descriptionArea.setColumns(1);

        descriptionArea.setFont((Font) booletResources.getObject("badge.label.exp.font"));
        descriptionArea.setEditable(false); // setting description read only
        descriptionArea.setHighlighter(null);
        descriptionArea.setWrapStyleWord(true);

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BorderLayout());
        topPanel.setBorder(((Border) booletResources.getObject("badge.list.cell.topPanel.border")));
        topPanel.add(titleLabel, BorderLayout.WEST);
        topPanel.add(dateLabel, BorderLayout.EAST);

        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(topPanel, BorderLayout.NORTH);

        centerPanel.add(descriptionArea, BorderLayout.CENTER);

        contentPanel.add(centerPanel, BorderLayout.CENTER);
        add(contentPanel);
        // The cell fills itself from its initial index as soon as it is built.
        updateCell(index);
    }

    public void updateCell(int index) {
        // Every refresh starts with all labels hidden and enabled, so a cell past the end of the
        // model shows nothing.
        resetLabels();
        BadgeModel badgeModel = (BadgeModel)controller.getModel();
        // Indexes beyond the model size leave the cell blank.
        if (index >= badgeModel.getSize()) {
            return;
        }
        if (badgeModel.isEarnedIndex(index)){
            int level = badgeModel.getEarnedGroupSize(index);
            // For an earned badge, the element is a List whose first item is the EarnedBadgeInfo.
            EarnedBadgeInfo info = (EarnedBadgeInfo)((List)(badgeModel.getElementAt(index))).get(0);
            String name = info.getBadgeId();
            dateLabel.setVisible(true);
            updateContent(name, level);
            ResourceBundle booletResources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            MessageFormat msgFormat =new MessageFormat(booletResources.getString("badge.achieved.date"));
            // The date shown is the sum of bdk() and bdl(), treated as a time in milliseconds.
            dateLabel.setText(DateUtils.a(msgFormat).format(new Object[] {new Date(info.getEarnedTime()+info.getTimeZoneOffset())}));
        }
        else if (badgeModel.isUnearnedIndex(index)) {
            String badgeUID = ((BadgeAttributes)(badgeModel.getElementAt(index))).getName();
            // the badge has not been achieved yet.
            // To maintain consistent experience of other cells, we still show pre-achieved
            // badge with the same layout. But use disabled color to hint 'pre-achieved' status.
            int level = 0;
            updateContent(badgeUID, level);
            // This is disabled after updateContent, so the disabled icon and grey text are shown.
            setContentEnabled(false);

        }
    }

    protected void setContentEnabled(boolean isEnabled){
        descriptionArea.setEnabled(isEnabled);
        titleLabel.setEnabled(isEnabled);
        badgeIconLabel.setEnabled(isEnabled);
    }

    private void updateContent(String badgeName, int badgeLevel){
        // setup the resources
        ResourceBundle booletResources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        descriptionArea.setVisible(true);
        titleLabel.setVisible(true);
        badgeIconLabel.setVisible(true);

        // Initial the icons. The key is the UID of the badge. And the value is the icon resource.
        badgeIconLabel.setIcon((ImageIcon) booletResources.getObject(new StringBuffer().append(IMAGE_PREFIX).append(badgeName).toString()));
        badgeIconLabel.setDisabledIcon((ImageIcon) booletResources.getObject(new StringBuffer().append(DISABLED_IMAGE_PREFIX).append(badgeName).toString()));

        // Set the name of the cell
        titleLabel.setText(MessageFormat.format(booletResources.getString(new StringBuffer().append(NAME_PREFIX).append(badgeName).toString()),
                new Object[] { new Integer(badgeLevel) }));

        // Set the description of the cell
        String descriptionMsg = "";
        // Any level above 0 uses the post-earn text; 0 or below uses the pre-earn text.
        if (badgeLevel > 0){
            descriptionMsg = booletResources.getString(new StringBuffer().append(POST_EARN_HELP_PREFIX).append(badgeName).toString());
        }else {
            descriptionMsg = booletResources.getString(new StringBuffer().append(PRE_EARN_HELP_PREFIX).append(badgeName).toString());
        }
        MessageFormat format = new MessageFormat(descriptionMsg);
        // The format arguments for the description come from the model, looked up by badge name.
        descriptionArea.setText(format.format(((BadgeModel)controller.getModel()).evaluateBadgeExpressions(badgeName)));
    }

    /**
     * Reset the field of the labels inside the cell
     */
    private void resetLabels(){
        descriptionArea.setVisible(false);
        titleLabel.setVisible(false);
        badgeIconLabel.setVisible(false);
        dateLabel.setVisible(false);
        // Re-enabling here undoes the disabled look left over from a previous not-yet-earned
        // badge.
        setContentEnabled(true);
    }

    /** {@inheritDoc} */
    @Override
    public UIWidgetData getWidgetInfo(String widgetName){
        DefaultUIWidgetData widgetData = (DefaultUIWidgetData) super.getWidgetInfo(widgetName);
        HashMap widgetBasicData = widgetData.getBasicData();
        // The title label stands for the whole cell's enabled and visible state in the reported
        // widget data.
        widgetBasicData.put("is_enabled", new Boolean(titleLabel.isEnabled()));
        widgetBasicData.put("is_visible", new Boolean(titleLabel.isShowing()));
        return new DefaultUIWidgetData(widgetBasicData, widgetData.getCustomData());
    }

}
