package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.readingtime.badge.booklet.controller.ViewSwitchListener;
import com.amazon.ebook.readingtime.badge.booklet.model.ActivityData;
import com.amazon.ebook.readingtime.badge.booklet.model.ActivityModel;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.ebook.readingtime.badge.booklet.model.EnumTimeSpan;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.profile.Profile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * This class shows a list of all reading activities over a certain period of time.
 * This view also lets the user select a time span by choosing the appropriate option from
 * the header bar drop down list. The header bar also has option buttons that let the user
 * navigate the time span in either direction.
 */
public class ActivityView extends ChildReadingProgressView implements MultipleWidgetData{
    private static final Log LOG = Log.vd(ActivityView.class.getSimpleName());
    private static final String TIME_SPAN_DROP_DOWN = "TimeSpanDropDown";
    private DropDownBar dropDownBar;
    private JButton previousButton;
    private JButton nextButton;

    /** Class constructor
     * @param dcBooklet
     * the current document bundled booklet
     * @param cellProvider
     * the cell provider for the list
     * @param pageModel
     * the list model
     * @param maxColumns
     * the maximum number of columns for the cell
     * @param selectedIndex
     * the index of the selected cell
     * @param profile
     *  the book owner
     */
    public ActivityView(final DCBooklet dcBooklet, final ContentCellProvider cellProvider, final ChildReadingProgressModel pageModel, final int maxColumns, final int selectedIndex, final Profile profile, final ViewSwitchListener viewSwitchListener) {
       super(dcBooklet, cellProvider, pageModel, "LIST_VIEW_MODE", maxColumns, selectedIndex, profile, viewSwitchListener);
    }

    // AbstractContentView overrides
    /**
     * {@inheritDoc}
     */
    @Override
    public void a(final Profile profile, final ViewSwitchListener viewSwitchListener) {
        try {
            // The table view must exist before super.a runs, since WX uses contentView to build the scroll
            // pane.
            contentView = new ActivityTableView(cellProvider, cellSize.width, cellSize.height);
            super.a(profile, viewSwitchListener);
            // Called after super.a because the header is added to scrollPane, which WX creates during
            // base initialisation.
            initDashboardControls();

            // disable the crumb bar
            if (scrollBar != null) {
                scrollBar.setVisible(false);
            }
        }
        catch (Exception e) {
            LOG.error("Init UI in " + ActivityView.class.getSimpleName() + " encountered an error ", e);
        }
    }

    /**
     * Initialise the controls in the panel header
     * used to constraint the dashboard timespan
     * and navigate through it
     */
    private void initDashboardControls(){
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");

        JPanel tsPanel = new JPanel();
        tsPanel.setLayout(new BorderLayout());
        tsPanel.setBorder((Border) resourceBundle.getObject("progress.dashboard.timespan.border.margin"));

        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setBorder((Border) resourceBundle.getObject("progress.dashboard.timespan.border.top"));
        panel.setPreferredSize((Dimension) resourceBundle.getObject("progress.dashboard.timespan.size"));

        // add the drop down bar in the center
        panel.add(createDropDownBar(), BorderLayout.CENTER);

        // add the next button to the right of the panel
        nextButton = new JButton(new AbstractAction() {
            public void actionPerformed(final ActionEvent e) {
               // The right arrow pages with false and the left arrow with true; swapping these
               // reverses navigation.
               scrollPane.page(false);
            }
        });
        JPanel nextPanel = new JPanel();
        nextPanel.setLayout(new BorderLayout());
        nextPanel.add(nextButton, BorderLayout.CENTER);
        nextButton.setIcon((Icon) resourceBundle.getObject("activity.timespan.arrow.right.enabled"));
        nextButton.setPressedIcon((Icon) resourceBundle.getObject("activity.timespan.arrow.right.xor"));
        nextButton.setDisabledIcon((Icon) resourceBundle.getObject("activity.timespan.arrow.right.disabled"));
        nextButton.setBorder(null);
        nextButton.setName("Next");
        nextPanel.setBorder((Border) resourceBundle.getObject("progress.dashboard.timespan.button.margin"));
        panel.add(nextPanel, BorderLayout.EAST);

        // add the previous button to the left of the panel
        previousButton = new JButton(new AbstractAction() {
            public void actionPerformed(final ActionEvent e) {
               scrollPane.page(true);
            }
        });
        JPanel prevPanel = new JPanel();
        prevPanel.setLayout(new BorderLayout());
        prevPanel.add(previousButton, BorderLayout.CENTER);
        previousButton.setIcon((Icon) resourceBundle.getObject("activity.timespan.arrow.left.enabled"));
        previousButton.setPressedIcon((Icon) resourceBundle.getObject("activity.timespan.arrow.left.xor"));
        previousButton.setDisabledIcon((Icon) resourceBundle.getObject("activity.timespan.arrow.left.disabled"));
        previousButton.setBorder(null);
        previousButton.setName("Previous");
        prevPanel.setBorder((Border) resourceBundle.getObject("progress.dashboard.timespan.button.margin"));
        panel.add(prevPanel, BorderLayout.WEST);

        tsPanel.add(panel);
        // The header sits north of the scrolling table inside scrollPane, so it scrolls with neither the
        // list nor the cells.
        scrollPane.add(tsPanel, BorderLayout.NORTH);
        // Invoked only after all three entries were added by createDropDownBar.
        dropDownBar.selectDefault();

    }

    /**
     * Create a scroll pane that contains the
     * content table
     * @see com.amazon.ebook.readingtime.badge.booklet.view.ChildReadingProgressView#WX()
     */
    @Override
    protected void WX() {
        // Create a scroll pane so the table can be displayed
        scrollPane = new IndexedModelScrollPane(false);
        // This name is a lookup key for widget enumeration, so renaming it changes what UI queries
        // find.
        scrollPane.setName("ContentTable.scrollPane");
        scrollPane.setChild(contentView);
        // The table height is taken from cellSize, the same bound passed as selected index to
        // ActivityTableView; both must stay in step.
        contentView.lK(cellSize.height);
        contentPanel.add(scrollPane, BorderLayout.CENTER);

    }
   /**
    * Creates the drop down bar which
    * allows the user to navigate among
    * the different reading timespan
    * @return
    * the drop down bar
    */
    private DropDownBar createDropDownBar(){
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
        // The bar starts on the time span the model currently holds.
        dropDownBar = new DropDownBar(booklet.getName(),((ActivityModel)model).getTimeSpan().name());
        dropDownBar.setName(TIME_SPAN_DROP_DOWN);

        // Entry labels are built from the current date; once a span is chosen, updateTimeSpanLabel
        // replaces them with the date of the displayed data.
        dropDownBar.a(resourceBundle.getString("select.item.daily.string"),MessageFormat.format(resourceBundle.getString("crumbbar.timespan.daily.string.format"), new Object[]{new Date()}),
                new TimeSpanUpdateAction(EnumTimeSpan.fxc));
        dropDownBar.a(resourceBundle.getString("select.item.monthly.string"),MessageFormat.format(resourceBundle.getString("crumbbar.timespan.monthly.string.format"), new Object[]{new Date()}),
                new TimeSpanUpdateAction(EnumTimeSpan.fxa));
        dropDownBar.a(resourceBundle.getString("select.item.total.string"), resourceBundle.getString("crumbbar.timespan.total.string"),
                new TimeSpanUpdateAction(EnumTimeSpan.fxb));

        return dropDownBar;
    }

    /**
     * Updates the time span label
     * @param span
     * the new time span
     * @param date
     * the date corresponding to the new time span
     */
    private void updateTimeSpanLabel(final EnumTimeSpan span, final String date) {
       ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
       boolean showArrows = true;
       String type = span.toString();
       // Spans are matched by their string form; an unknown span is only logged, and the arrows
       // stay visible with the label unchanged.
       if (EnumTimeSpan.fxb.toString().equals(type)) {
          dropDownBar.setSpanText(resourceBundle.getString("crumbbar.timespan.total.string"));
          // The total span has no earlier or later period, so both arrows are hidden.
          showArrows = false;
       } else if (EnumTimeSpan.fxa.toString().equals(type)) {
          MessageFormat format = new MessageFormat(resourceBundle.getString("crumbbar.timespan.monthly.string.format"));
          // The format is passed through DateUtils.a before use, unlike the plain format used when
          // the bar is first filled.
          format = DateUtils.a(format);
          dropDownBar.setSpanText(format.format( new Object[]{DateUtils.parseIsoDate(date)}));
       } else if (EnumTimeSpan.fxc.toString().equals(type)) {
          MessageFormat format = new MessageFormat(resourceBundle.getString("crumbbar.timespan.daily.string.format"));
          format = DateUtils.a(format);
          dropDownBar.setSpanText(format.format( new Object[]{DateUtils.parseIsoDate(date)}));
       } else {
           LOG.warning( "Got an invalid selection with type " + type);
       }
       nextButton.setVisible(showArrows);
       previousButton.setVisible(showArrows);
    }

    // ContentTable.ContentTableView overrides
    /**
     * The table view that displays the various pages of the dashboard
     */
    private class ActivityTableView extends ContentTable.ContentTableView {

        public ActivityTableView(final ContentCellProvider cellProvider, final int maxColumns, final int selectedIndex) {
            super(cellProvider, maxColumns, selectedIndex);
        }

        public void updateViews() {
            // Deferred to the Swing event thread because labels and buttons are changed here.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    int size = getPageItemCount();
                    for(int i = 0; i < size; i++) {
                        ActivityListCell borderCell = (ActivityListCell) lI(i);
                        ActivityData data = (ActivityData) model.getElementAt(i);
                        // The first null item stops the whole update; cells after it keep their
                        // old data.
                        if(data == null) {
                            return;
                        }
                        // Every visible item rewrites the shared header label and arrow states, so
                        // the last item processed wins.
                        updateTimeSpanLabel(data.getTimeSpan(),data.getDateString());
                        borderCell.updateData(data);
                        // Arrow enabled state follows the model, which decides whether further
                        // pages exist in each direction.
                        nextButton.setEnabled(((ActivityModel)model).hasNext());
                        previousButton.setEnabled(((ActivityModel)model).hasPrevious());
                    }
                }
            });
        }
    }

    /** The action for updating the timespan */
    public class TimeSpanUpdateAction extends AbstractAction{
        private EnumTimeSpan timeSpan;
        /** Class constructor
         * Creates the time span update operation that will be carried out
         * on the data model, once the corresponding button is clicked by the user
         **/
        public TimeSpanUpdateAction(final EnumTimeSpan timeSpan) {
            super();
            this.timeSpan = timeSpan;
        }

        public EnumTimeSpan bbZ() { return getTimeSpan(); }

        /**
         * The time span that corresponds to this operation
         * @return
         * the time span
         */
        public EnumTimeSpan getTimeSpan(){
            return timeSpan;
        }

        /**
         * Action performed by the time span update operation
         */
        public void actionPerformed(ActionEvent e) {
            ((ActivityModel) model).changeTimeSpan(timeSpan);
        }

    }

    /**
    * {@inheritDoc}
    */
    public UIWidgetData getWidgetInfo(String arg0) {
       // Throws NullPointerException for a null name, since equals is called on the argument.
       if (arg0.equals(TIME_SPAN_DROP_DOWN)) {
          ReaderUIWidgetData data = new ReaderUIWidgetData(arg0, dropDownBar.getCurrentMessage());
          WidgetUtils.a(data, dropDownBar);
          return data;
       }
       // Any other name is logged and answered with null.
       LOG.warning(WidgetUtils.bw("", arg0));
       return null;
    }

    /**
    * {@inheritDoc}
    */
    public List getWidgetNames() {
       List elements = new ArrayList();
       elements.add(TIME_SPAN_DROP_DOWN);
       return elements;
    }

    /**
    * {@inheritDoc}
    */
    public boolean shouldEnumerateChildren() {
        return true;
    }
}
