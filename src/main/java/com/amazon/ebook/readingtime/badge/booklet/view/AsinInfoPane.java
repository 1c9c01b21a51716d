package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.GenericWidgetData;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * This class represents the content inside a table cell, which displays various
 * reading statistics for a specific book.
 */
public class AsinInfoPane extends JPanel implements MultipleWidgetData{
    private static final Log LOG = Log.vd(AsinInfoPane.class.getSimpleName());
    private static final String BOOK_TITLE_NAME = "Book_Title";
    private static final String LABEL_PROGRESS = "LabelProgress";
    private static final String LABEL_TOTAL_TIME = "LabelTotalTime";
    private static final String LABEL_AVERAGE_TIME = "LabelAverageTime";
    private static final String LABEL_LOOKED_UP_WORDS = "LabelLookedUpWords";
    private static final String DATA_PROGRESS = "DataProgress";
    private static final String DATA_TOTAL_TIME = "DataTotalTime";
    private static final String DATA_AVERAGE_TIME = "DataAverageTime";
    private static final String DATA_LOOKED_UP_WORDS = "DataLookedUpWords";
    //Smallest reading time shown; lower values are raised to it for display
    private static final long MIN_TIME_VALUE = 60;
    //Smallest progress shown; lower values are raised to it for display
    private static final float MIN_PROGRESS = 0.01f;

    private JLabel titleLabel;
    private StatPanel progressStat;
    private StatPanel totalTimeStat;
    private StatPanel averageTimeStat;
    private StatPanel wordsLookedUpStat;
    private ThumbnailPanel thumbnailPanel;
    private JPanel dataPanel;

    /** Class Constructor
     * @param imageComponent
     * the framework image cell
     * @param index
     * the index of this row in the table
     */
    public AsinInfoPane(final KFTCoverCell imageComponent, final int index) {
        initUi(imageComponent, index);
        this.setName("Label");
    }

    /**
     * Initializes the UI
     * @param imageComponent
     * the framework image cell
     * @param index
     * the index of this row in the table
     */
    private void initUi(final KFTCoverCell imageComponent, final int index) {
        try {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            this.setLayout(new BorderLayout());

            thumbnailPanel = new ThumbnailPanel(imageComponent);
            thumbnailPanel.setName("Thumbnail." + index);
            this.add(thumbnailPanel, BorderLayout.WEST);

            // add the data panel that contains book name and progress data
            this.add(createDataPanel(index), BorderLayout.CENTER);

        } catch (Exception e) {
            LOG.error("Init UI in AsinInfoPane encountered an error ", e);
        }
    }

   /**
    * Creates the panel that contains the book name, progress and corresponding stats
    * @param index
    * the index of this element in the framework
    * @return
    * the progress panel
    */
    private JPanel createDataPanel(final int index){
       ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
       dataPanel = new JPanel(new BorderLayout());
       dataPanel.setBorder((Border) resourceBundle.getObject("asininfo.panel.data.margin.border"));
       dataPanel.setName("Book." + index);
       titleLabel = new JLabel();
       titleLabel.setName(BOOK_TITLE_NAME + '.' + index);
       titleLabel.setFont((Font) resourceBundle.getObject("asininfo.data.title.font"));
       titleLabel.setBorder((Border) resourceBundle.getObject("asininfo.panel.data.title.margin.border"));
       titleLabel.setVerticalAlignment(SwingConstants.TOP);
       dataPanel.add(titleLabel, BorderLayout.NORTH);
       JPanel statPanel = new JPanel(new GridLayout(4, 1));
       // add the reading progress stat
       progressStat = new StatPanel(resourceBundle.getString("asininfo.data.progress.string"), LABEL_PROGRESS + '.' + index, DATA_PROGRESS);
       statPanel.add(progressStat);
       // add the stat for total amount of time the book was read
       totalTimeStat = new StatPanel(resourceBundle.getString("asininfo.data.totalreadingtime.string"), LABEL_TOTAL_TIME + '.'  + index, DATA_TOTAL_TIME);
       statPanel.add(totalTimeStat);
       // add the stat for the average reading time from all sessions
       averageTimeStat = new StatPanel(resourceBundle.getString("asininfo.data.averagereadingtime.string"), LABEL_AVERAGE_TIME  + '.'  + index, DATA_AVERAGE_TIME);
       statPanel.add( averageTimeStat);
    // add the stat for the total number of words the user looked up for this book
       wordsLookedUpStat = new StatPanel(resourceBundle.getString("asininfo.data.lookupwords.string"), LABEL_LOOKED_UP_WORDS  + '.'  + index, DATA_LOOKED_UP_WORDS);
       statPanel.add(wordsLookedUpStat);
       dataPanel.add(statPanel);
       return dataPanel;
    }

    /**
     * Updates the UI with the data of the
     * displayed table element. This method
     * sets the Thumbnail, the book title
     * and all the reading stats for that book
     * @param asinProgressUIData
     * the data
     */
    public void a(final AsinProgressUIData asinProgressUIData) {
       ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
       thumbnailPanel.a(asinProgressUIData);
       String title = asinProgressUIData.getTitle();
       if(title == null) {
          title = resourceBundle.getString("asininfo.data.default.book.title");
       }
       titleLabel.setText(title);
       Boolean isFinished = new Boolean(asinProgressUIData.isFlagged());
       // Progress is bau divided by bcA, floored at 0.01 so a just-started book never reads zero;
       // with bau 3 and bcA 600, 0.005 shows as 0.01. A zero bcA gives Infinity or NaN, and
       // Math.max returns NaN.
       progressStat.setValue(MessageFormat.format(resourceBundle.getString("asininfo.data.progress.format"), new Object[]{isFinished,new Float(Math.max((float) asinProgressUIData.getProgress() / asinProgressUIData.getTotalPages(),MIN_PROGRESS))}));
       // Totals below MIN_TIME_VALUE are raised to it, so 20 displays as 60.
       long totalTimeReadInMilliSec = asinProgressUIData.getLastReadTime() < MIN_TIME_VALUE ? MIN_TIME_VALUE : asinProgressUIData.getLastReadTime();
       totalTimeStat.setValue(MessageFormat.format(resourceBundle.getString("asininfo.data.totaltime.format"), new Object[]{isFinished,DateUtils.a(totalTimeReadInMilliSec, null, 2)}));
       // With no sessions the average stays 0 and is not raised to the minimum, and the division
       // by zero is avoided.
       long avgTimeReadInMilliSec = 0;
       if (asinProgressUIData.getLevel()>0){
          // Integer division drops the remainder: 1000 over 3 sessions gives 333.
          avgTimeReadInMilliSec = asinProgressUIData.getLastReadTime()/asinProgressUIData.getLevel();
          avgTimeReadInMilliSec  = avgTimeReadInMilliSec < MIN_TIME_VALUE ? MIN_TIME_VALUE : avgTimeReadInMilliSec;
       }
       averageTimeStat.setValue(MessageFormat.format(resourceBundle.getString("asininfo.data.averagetime.format"), new Object[]{isFinished,DateUtils.a(avgTimeReadInMilliSec, null, 2)}));
       // Guarded so the strings are only built when debug logging is on.
       if (Log.bhD()) {
          LOG.debug("total time read is " + totalTimeReadInMilliSec);
          LOG.debug("Average time read is " + avgTimeReadInMilliSec);
       }
       wordsLookedUpStat.setValue(MessageFormat.format(resourceBundle.getString("asininfo.data.lookedwords.format"), new Object[]{isFinished,new Integer(asinProgressUIData.getRank())}));
    }

    /**
     * Panel displaying the book thumbnail
     */
    private class ThumbnailPanel extends JPanel{
        final KFTCoverCell imageCell;

        /**
         * Class constructor
         * @param imageCell
         * the framework image cell which displays this element's thumbnail
         */
        public ThumbnailPanel(final KFTCoverCell imageCell){
            this.imageCell = imageCell;
            this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            this.setBorder((Border) resourceBundle.getObject("asininfo.panel.thumbnail.margin.border"));
            this.setPreferredSize((Dimension) resourceBundle.getObject("asininfo.panel.thumbnail.size"));
            this.setMinimumSize((Dimension) resourceBundle.getObject("asininfo.panel.thumbnail.size"));
            this.add(imageCell);
        }

        /** Updates the panel with the thumbnail
         * data of the displayed element
         * @param asinProgressUIData
         * the thumbnail data
         */
        public void a(final AsinProgressUIData asinProgressUIData){
            imageCell.a(asinProgressUIData);
        }
    }

    /**
     * Panel for displaying a stat and it's corresponding value
     *
     */
    private class StatPanel extends JPanel{
       private JLabel valueLabel;

       /**
        * Class constructor
        * @param label
        * the stat label
        * @param labelTag
        * the tag of the label
        * @param valueTag
        * the tag of the value
        */
       public StatPanel(final String label, final String labelTag, final String valueTag){
          this.setLayout(new BorderLayout());
          ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
          JLabel labelComp = new JLabel(label);
          labelComp.setName(labelTag);
          labelComp.setFont((Font) resourceBundle.getObject("asininfo.data.stats.font"));
          this.add(labelComp, BorderLayout.WEST);
          valueLabel = new JLabel();
          valueLabel.setName(valueTag);
          valueLabel.setFont((Font) resourceBundle.getObject("asininfo.data.stats.font"));
          this.add(valueLabel, BorderLayout.EAST);
       }

       /**
        * Sets the stat value
        * @param value
        * the value to set
        */
       public void setValue(final String value){
          valueLabel.setText(value);
       }

       /**
        * Gets the stat value
        * @return
        * the stat value
        */
       public String getValue(){
          return valueLabel.getText();
       }
    }

    /**
    * {@inheritDoc}
    */
    public UIWidgetData getWidgetInfo(String name) {
        // Widget names follow Prefix.index as set in initUi and createDataPanel; other shapes
        // return null.
        String[] localName = StringUtil.split(name, '.');

        if (localName.length == 2 && localName[0].equals("Book")) {
            //The structure for the book name is Book.<index>
            GenericWidgetData data = new GenericWidgetData(name, titleLabel.getText());
            WidgetUtils.a(data, dataPanel);

            // A hidden widget is reported with only its visibility and enabled flags, without the
            // stat values.
            if (!data.isWidgetVisible()) {
                ReaderUIWidgetData invisibleData = new ReaderUIWidgetData(name);
                    invisibleData.i(data.isWidgetVisible());
                    invisibleData.setWidgetEnabled(data.isWidgetEnabled());
                    return invisibleData;
            }

            // The four stat keys are part of the reported data; renaming them changes what queries
            // read.
            data.a("TotalProgress", progressStat.getValue());
            data.a("TotalTime", totalTimeStat.getValue());
            data.a("AverageTime", averageTimeStat.getValue());
            data.a("WordsLookedUp", wordsLookedUpStat.getValue());

            return data;
        } else if (localName.length == 2 && localName[0].equals("Thumbnail")) {
            //The structure for the book thumbnail is Thumbnail.<index>
            GenericWidgetData data = new GenericWidgetData(name, thumbnailPanel.imageCell.getImagePath());
            WidgetUtils.a(data, thumbnailPanel);
            if (!data.isWidgetVisible()) {
                ReaderUIWidgetData invisibleData = new ReaderUIWidgetData(name);
                    invisibleData.i(data.isWidgetVisible());
                    invisibleData.setWidgetEnabled(data.isWidgetEnabled());
                    return invisibleData;
            }

            return data;
        }

        return null;
    }

    /**
    * {@inheritDoc}
    */
    public List getWidgetNames() {
        List elements = new ArrayList();
        // These names match the Book.<index> and Thumbnail.<index> prefixes that getWidgetInfo
        // accepts.
        elements.add(dataPanel.getName());
        elements.add(thumbnailPanel.getName());
        return elements;
    }

    /**
    * {@inheritDoc}
    */
    public boolean shouldEnumerateChildren() {
        // Children are not enumerated because this pane reports its labels itself through
        // getWidgetInfo.
        return false;
    }
}
