/*
 * Shows a child's reading statistics as six tiles in a three-by-two grid and refills them from an
 * ActivityData snapshot. The constructor builds the grid once, and b is then called on each
 * refresh. For every tile, b fills one argument array and formats it into a value pattern and a
 * detail pattern from the badge resource bundle. The goals tile gets its goal from calculateGoal,
 * which may swap in the profile's current goal for today's entry, and compares that goal with the
 * reading time. Each tile is an EntryPanel that shrinks its value font to fit, centres its
 * description, binds an optional tap action and reports its text and tappability to UI test
 * tooling.
 */
package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ui.XORablePanel;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.GenericWidgetData;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils;
import com.amazon.ebook.readingtime.badge.booklet.controller.ChildReadingProgressController;
import com.amazon.ebook.readingtime.badge.booklet.model.ActivityData;
import com.amazon.ebook.readingtime.badge.booklet.model.EnumTimeSpan;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.NumberUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.swing.actions.SwitchAppAction;
import com.ibm.icu.text.RuleBasedNumberFormat;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.StyledDocument;

public class ProgressDashBoardPane extends JPanel
{
    private static final Log LOG = Log.vd("ProgressDashBoardPane");

    // names and keys that need to be persisted for UI test to work.
    private static final String LABEL_READING_TIME = "LabelReadingTime";
    private static final String LABEL_LOOKED_UP_WORDS = "LabelLookedUpwords";
    private static final String LABEL_ACHIEVEMENTS = "LabelAchievements";
    private static final String LABEL_BOOKS_READ = "LabelBooksRead";
    private static final String LABEL_GOALS_REACHED = "LabelGoalsreached";
    private static final String LABEL_PAGES_READ = "LabelPagesRead";
    private static final String DATA_READING_TIME = "DataReadingTime";
    private static final String DATA_LOOKED_UP_WORDS = "DataLookedUpwords";
    private static final String DATA_ACHIEVEMENTS = "DataAchievements";
    private static final String DATA_BOOKS_READ = "DataBooksRead";
    private static final String DATA_GOALS_REACHED = "DataGoalsreached";
    private static final String DATA_PAGES_READ = "DataPagesRead";

    /**
     * Applied to getTimeRead() before it is compared with goal values, which hold the profile's
     * goal minutes times 60.
     */
    private static final long SECONDS_PER_MINUTE = 60;
    private static final String VOCAB_BUILDER_PACKAGE = "com.torvolor.booklet.vocabbuilder";
    private static final String BADGES_PACKAGE = "com.torvolor.booklet.badges";
    /**
     * Query key under which b hands the profile's id to the vocabulary builder action.
     */
    private static final String PROFILE_ID_KEY = "profileid";
    /**
     * Tile references are assigned in initUI and filled by each call to b.
     */
    private EntryPanel readingTimeEntry;
    private EntryPanel wordsLookedUpEntry;
    private EntryPanel achievementsEntry;
    private EntryPanel booksReadEntry;
    private EntryPanel goalsReachedEntry;
    private EntryPanel pagesReadEntry;
    /**
     * Created in initUI and given a fresh query map on every refresh in b.
     */
    private SwitchAppAction vocabBuilderAction;
    // text message keys based on whether the goal was met
    private static final String GOAL_NOT_MET = "goalNotMet";
    private static final String GOAL_MET = "goalMet";
    private static final String GOAL_OVER_MET = "goalOverMet";

    private ChildReadingProgressController controller;

    /**
     * The int counterpart of SECONDS_PER_MINUTE, used in calculateGoal so the goal stays an int.
     */
    private static final int SECONDS_PER_MINUTE_INT = 60;
    private static final int MINUTE_FACTOR = 60;
    /**
     * Threshold in hours above which the reading-time tile shows a plain number instead of a
     * formatted duration.
     */
    private static final float MAX_FORMATTED_HOURS = 100;

    public ProgressDashBoardPane(ChildReadingProgressController controller)
    {
        this.controller = controller;
        initUI();
    }

    private void initUI()
    {
        try
        {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            setLayout(new BorderLayout());
            setBorder((Border)resourceBundle.getObject("progress.mainPane.border"));

            // The six entries fill the grid row by row in the order they are added: achievements
            // and goals, then pages and reading time, then books and looked-up words.
            GridLayout gridLayout = new GridLayout(3, 2);
            JPanel gridPanel = new JPanel();
            gridPanel.setBorder((Border)resourceBundle.getObject("progress.contentPane.border"));
            gridPanel.setLayout(gridLayout);
            gridLayout.layoutContainer(gridPanel);

            //all entries
            achievementsEntry = new EntryPanel(LABEL_ACHIEVEMENTS, DATA_ACHIEVEMENTS, null);
            gridPanel.add(achievementsEntry);

            goalsReachedEntry = new EntryPanel(LABEL_GOALS_REACHED, DATA_GOALS_REACHED, null);
            gridPanel.add(goalsReachedEntry);

            pagesReadEntry = new EntryPanel(LABEL_PAGES_READ, DATA_PAGES_READ, null);
            gridPanel.add(pagesReadEntry);

            readingTimeEntry = new EntryPanel(LABEL_READING_TIME, DATA_READING_TIME, null);
            gridPanel.add(readingTimeEntry);

            booksReadEntry = new EntryPanel(LABEL_BOOKS_READ, DATA_BOOKS_READ, null);
            gridPanel.add(booksReadEntry);

            ResourceBundle hubbleResources = ResourceBundle.getBundle("com.amazon.kindle.home.resources.MenuResources");
            String vocabBuilderLabel = hubbleResources.getString("menu.vocabbuilder.label");

            // words looked up action
            vocabBuilderAction = new SwitchAppAction(vocabBuilderLabel, VOCAB_BUILDER_PACKAGE);
            // This is the only tile given a tap action, so it is the only one that gets underlined
            // and reports itself as tappable.
            wordsLookedUpEntry = new EntryPanel(LABEL_LOOKED_UP_WORDS, DATA_LOOKED_UP_WORDS, vocabBuilderAction);
            gridPanel.add(wordsLookedUpEntry);

            add(gridPanel, BorderLayout.CENTER);
        }
        catch(Exception ex)
        {
            // The error is logged rather than rethrown, so construction itself does not fail.
            LOG.error("Init UI in ProgressDashBoardPane encountered an error ", ex);
        }
    }

    /**
     * Must run after a successful initUI, because it writes into every tile field and into
     * vocabBuilderAction.
     */
    public void b(ActivityData activityDate)
    {
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
        UserActivityInfo userActivityInfo = activityDate.getActivityInfo();
        RuleBasedNumberFormat ruleBasedNumberFormat = NumberUtil.getRuleBasedFormat(Locale.getDefault());
        float totalReadingTimeInMinutes = userActivityInfo.getTimeRead();
        // Becomes argument {0}, and it compares the raw getTimeRead() value with 60.
        boolean isReadingTimeLessThanOneMinute = totalReadingTimeInMinutes < MINUTE_FACTOR;
        String formattedDurationString = null;
        // Example: a value of 6000 gives 100 hours and still takes the formatted-duration branch,
        // while 6060 gives 101 and falls through to the plain number.
        float totalReadingTimeInHour = totalReadingTimeInMinutes / MINUTE_FACTOR;
        // should show formatted hours string only when total reading time is less or equal to MAX_FORMATTED_HOURS.
        // otherwise (time is greater than MAX_FORMATTED_HOURS) show just the number.
        if(totalReadingTimeInHour <= MAX_FORMATTED_HOURS)
        {
            Locale locale = null;
            formattedDurationString =
                    DateUtils.a(userActivityInfo.getTimeRead()
                            * SECONDS_PER_MINUTE, locale,
                            2);
        }
        else
        {
            Locale locale = null;
            RuleBasedNumberFormat ruleBasedNumberFormat1 = NumberUtil.getRuleBasedFormat(locale);
            // Only the hour count is formatted here, with the rule-based format for a null locale,
            // so any unit text has to come from the pattern.
            formattedDurationString = String.valueOf(ruleBasedNumberFormat1.format(totalReadingTimeInHour));
        }
        // The index order of each array is the contract with its .format and .name patterns: here
        // {0} is the threshold flag, {1} the floored raw value and {2} the duration string.
        setEntryText(readingTimeEntry,
                resourceBundle.getString("progress.dashboard.readingtime.format"),
                resourceBundle.getString("progress.dashboard.readingtime.name"),
                new Object[]{ new Boolean(isReadingTimeLessThanOneMinute), new Float(Math.floor(totalReadingTimeInMinutes)),
                                formattedDurationString});

        // The count tiles pass the raw number at {0} and its rule-based formatted text at {1}.
        setEntryText(wordsLookedUpEntry,
                resourceBundle.getString("progress.dashboard.wordslookup.format"),
                resourceBundle.getString("progress.dashboard.wordslookup.name"),
                new Object[]{ new Integer(userActivityInfo.getLookedUpWords()), ruleBasedNumberFormat.format(userActivityInfo.getLookedUpWords())});

        setEntryText(achievementsEntry,
                resourceBundle.getString("progress.dashboard.achievements.format"),
                resourceBundle.getString("progress.dashboard.achievements.name"),
                new Object[]{ new Integer(userActivityInfo.getBadgeCount()), ruleBasedNumberFormat.format(userActivityInfo.getBadgeCount())});

        setEntryText(booksReadEntry,
                resourceBundle.getString("progress.dashboard.booksread.format"),
                resourceBundle.getString("progress.dashboard.booksread.name"),
                new Object[]{ new Integer(userActivityInfo.getBooksRead()) , ruleBasedNumberFormat.format(userActivityInfo.getBooksRead())});

        // Pages are floored to whole pages at {0}, while {1} formats the unfloored value.
        setEntryText(pagesReadEntry,
                resourceBundle.getString("progress.dashboard.pagesread.format"),
                resourceBundle.getString("progress.dashboard.pagesread.name"),
                new Object[]{ new Double(Math.floor(userActivityInfo.getPagesRead())), ruleBasedNumberFormat.format(userActivityInfo.getPagesRead())});

        // The goal is in the same units as the profile goal minutes times 60.
        int goalInMinutes = calculateGoal(activityDate);

        // Passed as {5}, and true whenever any reading time was recorded.
        boolean isTodayMadeProgress = userActivityInfo.getTimeRead() > 0;
        // a goal counts as met in two cases:
        // case one, the goal wasn't set
        // case two, the reading time matches the goal exactly

        long diffValueInMinutes = goalInMinutes == 0 ? 0 : (long)Math.floor(
            ( userActivityInfo.getTimeRead() * SECONDS_PER_MINUTE - goalInMinutes) / 60.0);

        // With a goal of 1200, a read value of 25 gives floor((1500-1200)/60.0) = 5 and
        // GOAL_OVER_MET, 19 gives -1 and GOAL_NOT_MET, and 20 gives 0 and GOAL_MET. The arguments
        // are {0} time span, {1} status key, {2} goal, {3} absolute difference, {4} formatted
        // goal, {5} progress flag and {6} formatted difference.
        setEntryText(goalsReachedEntry,
            resourceBundle.getString("progress.dashboard.goalsreached.format"),
            resourceBundle.getString("progress.dashboard.goalsreached.name"),
            new Object[]{ activityDate.getTimeSpan().toString(),
                            (diffValueInMinutes == 0 ? GOAL_MET : (diffValueInMinutes < 0 ? GOAL_NOT_MET : GOAL_OVER_MET)),
                           new Integer(goalInMinutes),
                           new Long( Math.abs(diffValueInMinutes)), ruleBasedNumberFormat.format(goalInMinutes),
                     new Boolean(isTodayMadeProgress), ruleBasedNumberFormat.format(Math.abs(diffValueInMinutes))} );

        // Rebuilt on each refresh so the vocabulary builder opens with the current profile id. The
        // controller's getProfile() result is dereferenced, so a profile must be present.
        Map<String, String> map = new HashMap<String, String>();
        map.put(PROFILE_ID_KEY, this.controller.getProfile().aQu());
        vocabBuilderAction.setQuery(map);
    }

    /**
     * Returns the stored goal, except for today's entry of the fxc time span, where the profile's
     * current goal may replace it.
     */
    private int calculateGoal(ActivityData activityDate)
    {
        int goalInMinutes = activityDate.getActivityInfo().getGoalTime();

        // Replacement is only considered when the span string equals that of EnumTimeSpan.fxc and
        // the date string equals today's KFTDateUtils.formatDate value; every other entry keeps
        // its stored goal.
        if (EnumTimeSpan.fxc.toString().equals(activityDate.getTimeSpan().toString())
            && KFTDateUtils.formatDate(new Date()).equals(activityDate.getDateString()))
        {
            // if goal is zero
            // or the goal doesn't match the goal currently configured for the profile
            // and the current total reading time which is in seconds is less than the goal
            // this means if user set 20 minutes as goal and he read 11 minutes today , and then changed his daily
            // goal to 30 minutes, after this change if he do not read anymore, at the end of day we consider 30
            // minutes to determine if he met his goal or not. If he read more than or equal to 30 minutes, he met
            // his goal. This is actually a edge case.
            if (goalInMinutes == 0
                || (goalInMinutes != this.controller.getProfile().getReadingGoalMinutes() * SECONDS_PER_MINUTE_INT &&
                activityDate.getActivityInfo().getTimeRead() * SECONDS_PER_MINUTE < goalInMinutes))
            {
                // Examples: a stored 0 with a profile goal of 15 becomes 900. A stored 1200 with a
                // profile goal of 30 and a read value of 25 stays 1200, because 1500 is not below
                // 1200.
                goalInMinutes = this.controller.getProfile().getReadingGoalMinutes() * SECONDS_PER_MINUTE_INT;
            }
        }

        return goalInMinutes;
    }

    /**
     * The same array is formatted into both patterns, so either pattern may refer to any index.
     * The value text then goes through the shrink-to-fit step in setValueText.
     */
    private void setEntryText(EntryPanel panel, String valueText,
                          String detailText, Object[] messageArray)
    {
        panel.setValueText(MessageFormat.format(valueText, messageArray));
        panel.setDetailText(MessageFormat.format(detailText, messageArray));
    }

    /**
     * A single tile that shows a value label above a description pane inside an XORablePanel, with
     * an optional tap action.
     */
    private class EntryPanel extends JPanel implements MultipleWidgetData
    {
        private JLabel valueLabel;
        private JTextPane descriptionPane;
        private XORablePanel xorPanel;
        /**
         * A null action leaves the tile plain, with no underline and no tap binding.
         */
        private final AbstractAction tapAction;

        public EntryPanel(String description, String descripitonName,
                          String valueString, AbstractAction tapAction)
        {
            this.tapAction = tapAction;
            buildLayout(description, descripitonName, valueString);
        }

        /**
         * The description starts out empty until setDetailText supplies it.
         */
        public EntryPanel(String descripitonName, String valueString, AbstractAction tapAction)
        {
            this.tapAction = tapAction;
            buildLayout("", descripitonName, valueString);
        }

        /**
         * The value label is named with valueString and the description pane with descripitonName,
         * and these are the names the UI test constants supply.
         */
        private void buildLayout(String description, String descripitonName, String valueString)
        {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            setLayout(new BorderLayout());

            setBorder((Border)resourceBundle.getObject("progress.entry.link.border"));
            xorPanel = new XORablePanel();
            xorPanel.setLayout(new BorderLayout());

            valueLabel = new JLabel();
            valueLabel.setName(valueString);
            valueLabel.setFont((Font)resourceBundle.getObject("progress.dashboard.data.font"));
            valueLabel.setHorizontalAlignment(SwingConstants.CENTER);
            valueLabel.setVerticalAlignment(SwingConstants.CENTER);
            valueLabel.addMouseListener(new GestureDispatcher());
            valueLabel.setBorder((Border)resourceBundle.getObject("progress.entry.data.border"));

            // A preferred width of 0 leaves the width to the grid and BorderLayout, while the
            // height is one line of the data font.
            valueLabel.setPreferredSize(new Dimension(0, valueLabel.getFontMetrics(valueLabel.getFont()).getHeight()));

            descriptionPane = new JTextPane();
            descriptionPane.setName(descripitonName);
            descriptionPane.setFont((Font)resourceBundle.getObject("progress.dashboard.name.font"));
            descriptionPane.setEditable(false);
            // A null highlighter means selected text in the read-only pane is never painted as
            // highlighted.
            descriptionPane.setHighlighter(null);
            descriptionPane.setText(description);
            descriptionPane.addMouseListener(new GestureDispatcher());

            xorPanel.add(valueLabel, BorderLayout.NORTH);
            xorPanel.add(descriptionPane, BorderLayout.CENTER);

            add(xorPanel);
        }

        /**
         * Called on every refresh, so the formatting and the binding below are reapplied each
         * time.
         */
        public void setDetailText(String detailText)
        {
            descriptionPane.setText(detailText);
            StyledDocument descriptionPaneDoc = descriptionPane.getStyledDocument();
            SimpleAttributeSet attributeSet = new SimpleAttributeSet();
            StyleConstants.setAlignment(attributeSet, StyleConstants.ALIGN_CENTER);
            // This runs after setText so that the centring covers the full length of the new text.
            descriptionPaneDoc.setParagraphAttributes(0, descriptionPaneDoc.getLength(), attributeSet, false);

            if(tapAction != null)
            {
                SimpleAttributeSet attr = new SimpleAttributeSet();
                StyleConstants.setUnderline(attr, true);
                // The underline over all of the text marks the tile as tappable.
                descriptionPaneDoc.setCharacterAttributes(0, descriptionPaneDoc.getLength(), attr, false);

                ActionMap xorablePanleActionMap = xorPanel.getActionMap();
                // A repeated put under "tap" replaces the earlier binding, and this is the same
                // key that getWidgetInfo checks.
                xorablePanleActionMap.put("tap", new TapAction(tapAction));
                xorPanel.setActionMap(xorablePanleActionMap);
            }

            this.setName("Label");
        }

        public void setValueText(String valueText)
        {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            // The font is reset to the bundle font first, so a shrink made for an earlier, longer
            // value does not carry over.
            valueLabel.setFont((Font)resourceBundle.getObject("progress.dashboard.data.font"));
            // The available width is the label's current width minus its left and right border
            // insets.
            Insets labelInsets = valueLabel.getBorder().getBorderInsets(valueLabel);
            int labelHorizontalInsets = labelInsets.left + labelInsets.right;
            int availableHorizontalWidth = valueLabel.getWidth() - labelHorizontalInsets;
            FontMetrics labelfontMetrics = valueLabel.getFontMetrics(valueLabel.getFont());
            Font currentFont = valueLabel.getFont();

            // shrink the font until the text fits into the label
            float fontSize = currentFont.getSize2D();
            int currentStyle = currentFont.getStyle();
            // Example: with 100 pixels available and text 120 pixels wide at size 20, the size
            // drops to 19, then 18 and so on until the text fits or the size reaches 0.
            while ( availableHorizontalWidth < labelfontMetrics.stringWidth(valueText) && fontSize > 0 )
            {
                fontSize--;
                currentFont = currentFont.deriveFont(currentStyle, fontSize);
                valueLabel.setFont(currentFont);
                labelfontMetrics = valueLabel.getFontMetrics(valueLabel.getFont());
            }

            valueLabel.setText(valueText);
        }

        /**
         * Wraps the tile's action so that a tap gives the panel visual feedback before the action
         * runs.
         */
        private class TapAction extends AbstractAction
        {
            private AbstractAction action;

            public TapAction(AbstractAction action)
            {
                this.action = action;
            }

            public void actionPerformed(ActionEvent e)
            {
                // The highlight comes first, and the wrapped action receives a null event, so it
                // must not depend on the event.
                xorPanel.highlight();
                action.actionPerformed(null);
            }
        }

        /**
         * Only the value label's name is listed, and getWidgetInfo answers for it.
         */
        public List getWidgetNames()
        {
            List names = new ArrayList();
            names.add(valueLabel.getName());
            return names;
        }

        public UIWidgetData getWidgetInfo(String name)
        {
            // The record uses the name passed in together with the label's current text.
            GenericWidgetData data = new GenericWidgetData(name, valueLabel.getText());

            data.a("description", descriptionPane.getText());
            // Tappable exactly when a "tap" binding exists, which only happens after setDetailText
            // has run with a non-null action.
            data.a("is_tappable", new Boolean(xorPanel.getActionMap().get("tap") != null));

            WidgetUtils.a(data, this);

            return data;
        }

        /**
         * Returns false for every entry panel.
         */
        public boolean shouldEnumerateChildren()
        {
            return false;
        }
    }
}
