package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.badge.attributes.BadgeAttributes;
import com.amazon.ebook.badge.rules.BadgeDataEnum;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readingdataaggregator.utils.FloatingDateTracker;
import com.amazon.ebook.readingtime.badge.booklet.controller.BadgeHomeController;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.control.AbstractDisplayController;
import com.amazon.kindle.profile.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jexl.Expression;
import org.apache.commons.jexl.ExpressionFactory;
import org.apache.commons.jexl.JexlContext;
import org.apache.commons.jexl.JexlHelper;

/**
 * Model for the badge home screen.
 */
public class BadgeModel extends ChildReadingProgressModel
{
    private static final Log LOG = Log.vd("BadgeModel");
    private static final LogMessage EXPRESSION_EVALUATION_FAILED = new LogMessage("ExpressionEvaluationFailed",
            new String[] { "expression" });
    
    /**
     * Placed in the result slot of an awarding rule whose parse or evaluation throws.
     */
    private static final int UNSET_INDEX = -1;
    private static final int SECONDS_PER_MINUTE = 60;
    private List earnedBadgeGroups = new ArrayList();
    private List unearnedBadges = new ArrayList();
    private final BadgeViewState viewState;

    private String cachedDate = "";
    private String cachedProfileId = null;

    private List cachedTodayInfos;
    private Map badgeAttributesById;

    /**
     * Default constructor.
     * @param displayController
     *            the abstract display controller.
     * @param viewState
     *            state of the view.
     */
    public BadgeModel(AbstractDisplayController displayController, BadgeViewState viewState)
    {
        super(displayController);
        // viewState must be assigned before reset(), which reads and may reset the cursor through
        // it.
        this.viewState = viewState;
        reset();
    }

    @SuppressWarnings( { "unchecked", "deprecation" })
    public void reset()
    {
        // Clears the inherited contents; this model serves its elements from earnedBadgeGroups and
        // unearnedBadges instead.
        super.reset();

        // reset state
        cachedProfileId = null;
        cachedDate = "";
        earnedBadgeGroups = new ArrayList();
        unearnedBadges = new ArrayList();

        // check data service exists
        if (dataService == null)
        {
            // Every later step reads from dataService, so construction stops here rather than
            // partway through.
            throw new IllegalArgumentException();
        }

        // get badge attrs
        List allBadges = dataService.getBadges();
        Profile currentProfile = ((BadgeHomeController) controller).getProfile();
        if (currentProfile == null)
        {
            // With no profile both lists stay empty, the cursor is left untouched, and
            // badgeAttributesById keeps whatever an earlier reset() built.
            return;
        }

        // map attrs by id
        badgeAttributesById = new HashMap();
        for (Iterator iter = allBadges.iterator(); iter.hasNext();)
        {
            BadgeAttributes attrs = (BadgeAttributes) iter.next();
            // A later entry with the same lT() replaces an earlier one.
            badgeAttributesById.put(attrs.getName(), attrs);
        }

        /*
         * Get list of all earned badges and separate them by badge id.
         */
        List allEarnedBadges = dataService.getEarnedBadges(currentProfile.aQu(),
                null);
        Map<String, List<EarnedBadgeInfo>> badgeGroupsToEarnedBadgeInfo = new HashMap<String, List<EarnedBadgeInfo>>();

        for (Iterator<EarnedBadgeInfo> iter = allEarnedBadges.iterator(); iter.hasNext();)
        {
            EarnedBadgeInfo earnedBadge = iter.next();

            List<EarnedBadgeInfo> badgesInGroup;
            String badgeGroupId = earnedBadge.getBadgeId();

            // Each group keeps its badges in the order dG returned them.
            if (!badgeGroupsToEarnedBadgeInfo.containsKey(badgeGroupId))
            {
                badgesInGroup = new ArrayList<EarnedBadgeInfo>();
            }
            else
            {
                badgesInGroup = badgeGroupsToEarnedBadgeInfo.get(badgeGroupId);
            }

            badgesInGroup.add(earnedBadge);

            badgeGroupsToEarnedBadgeInfo.put(badgeGroupId, badgesInGroup);

        }

        /*
         * Add only the last badges in a group if limited by badge frequency.
         */
        for (Map.Entry<String, List<EarnedBadgeInfo>> badgeGroupEntry : badgeGroupsToEarnedBadgeInfo.entrySet())
        {
            List<EarnedBadgeInfo> badgesInGroup = badgeGroupEntry.getValue();

            BadgeAttributes attrs = (BadgeAttributes) badgeAttributesById.get(badgeGroupEntry.getKey());
            int frequency = attrs.getFrequency();
            // A frequency of 0 or less, or one not below the group size, keeps the whole group.
            if (frequency > 0 && frequency < badgesInGroup.size())
            {
                List<EarnedBadgeInfo> classesToDisplay = new ArrayList<EarnedBadgeInfo>();

                /*
                 * Take the last 'frequency' badges, starting from the end of the group.
                 */

                for (int i = 0, j = badgesInGroup.size() - 1; i < frequency; i++, j--)
                {
                    // Walking back from the end reverses the copy: a group of 5 with frequency 2
                    // yields elements 4, then 3.
                    classesToDisplay.add(badgesInGroup.get(j));
                }
                earnedBadgeGroups.add(classesToDisplay);
            }
            else
            {
                // add all of them
                earnedBadgeGroups.add(badgesInGroup);
            }
        }

        /*
         * Unearned badges are all of the BadgeAttributes whose ids does not have any earned
         * badge in the badgeGroupsToEarnedBadgeInfo map.
         */
        for (Iterator iter = allBadges.iterator(); iter.hasNext();)
        {
            BadgeAttributes badgeAttrs = (BadgeAttributes) iter.next();
            if (badgeGroupsToEarnedBadgeInfo.containsKey(badgeAttrs.getName()))
            {
                // Earned badge
                continue;
            }
            unearnedBadges.add(badgeAttrs);
        }

        // Sort earned badges
        Collections.sort(earnedBadgeGroups, new Comparator()
        {
            // Each group is sorted in place by the natural order of EarnedBadgeInfo, and groups
            // are then ordered by their first element; an empty group sorts before any non-empty
            // one.
            public int compare(Object o1, Object o2)
            {
                List list1 = (List) o1;
                List list2 = (List) o2;
                Collections.sort(list1);
                Collections.sort(list2);
                EarnedBadgeInfo eb1 = null;
                EarnedBadgeInfo eb2 = null;
                if (list1.size() > 0)
                {
                    eb1 = (EarnedBadgeInfo) list1.get(0);
                }
                if (list2.size() > 0)
                {
                    eb2 = (EarnedBadgeInfo) list2.get(0);
                }
                if (eb1 != null && eb2 != null)
                {
                    return eb1.compareTo(eb2);
                }
                else if (eb1 != null)
                {
                    return 1;
                }
                else if (eb2 != null)
                {
                    return -1;
                }
                return 0;
            }
        });
        // Sort Unearned badges
        Collections.sort(unearnedBadges, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                BadgeAttributes ba1 = (BadgeAttributes) o1;
                BadgeAttributes ba2 = (BadgeAttributes) o2;
                // Ascending by lV().
                return ba1.getLimit() - ba2.getLimit();
            }
        });

        // reset the cursor if it is out of range
        if (viewState.getCursor() >= unearnedBadges.size() + earnedBadgeGroups.size())
        {
            viewState.setCursor(0);
        }

    }

    /**
     * Returns the number of badges earned on the current day.
     * @return the count for the current day
     */
    public int getTodayCount()
    {
        FloatingDateTracker tracker = new FloatingDateTracker();
        String today = tracker.formatCurrentDate();
        String currentDate = today;
        String currentProfile = ((BadgeHomeController) controller).getProfile()
                .aQu();

        // only query data service when the date or profile id is changed
        if (StringUtils.qR(cachedDate) || !cachedDate.equals(currentDate)
                || !currentProfile.equals(cachedProfileId))
        {
            // reset() clears both cache keys, so the first call after it always queries; later
            // calls on the same date and profile reuse cachedTodayInfos.
            cachedDate = currentDate;
            cachedProfileId = currentProfile;
            cachedTodayInfos = dataService.e(currentProfile, null, today, true);
        }

        return cachedTodayInfos.size();

    }

    /**
     * Returns the size of the earned badge group.
     * @param groupId
     *            index of the badge group
     * @return number of badges in the group, or 0 if the index is invalid
     */
    public int getEarnedGroupSize(int groupId)
    {
        // Out-of-range indexes, negative ones included, give 0 instead of throwing.
        if (groupId >= 0 && groupId < getEarnedGroupCount())
        {
            return ((List) earnedBadgeGroups.get(groupId)).size();
        }
        return 0;
    }

    /**
     * @return earned badges
     */
    public List getEarnedBadgeGroups()
    {
        return earnedBadgeGroups;
    }

    /**
     * @return number of earned badge groups
     */
    public int getEarnedGroupCount()
    {
        return earnedBadgeGroups.size();
    }

    /**
     * @return the unearnedBadges
     */
    public List getUnearnedBadges()
    {
        return unearnedBadges;
    }

    /**
     * @return the number of unearned badges
     */
    public int getUnearnedCount()
    {
        return unearnedBadges.size();
    }

    /**
     * @return the size of this model
     */
    public int getSize()
    {
        return earnedBadgeGroups.size() + unearnedBadges.size();
    }

    /**
     * @param index
     * @return true if the index is a valid earned badge index
     */
    public boolean isEarnedIndex(int index)
    {
        return (index >= 0 && index < earnedBadgeGroups.size());
    }

    /**
     * @param index
     * @return true if the index is a valid unearned badge index
     */
    public boolean isUnearnedIndex(int index)
    {
        // Unearned badges occupy indexes from getEarnedGroupCount() up to getSize() - 1.
        return (index >= earnedBadgeGroups.size() && index < getSize());
    }

    /**
     * Return the bean at the requested index.
     * @param index
     *            the index
     * @return bean at the requested index
     */
    public Object getElementAt(int index)
    {
        // Earned groups come first, each as a List; unearned badges follow as BadgeAttributes,
        // offset by the group count. With 3 groups, index 5 returns unearnedBadges.get(2). Indexes
        // at or past getSize() give null.
        if (index < earnedBadgeGroups.size())
        {
            return earnedBadgeGroups.get(index);
        }
        else if (index < getSize())
        {
            return unearnedBadges.get(index - earnedBadgeGroups.size());
        }
        else
        {
            return null;
        }
    }

    /**
     * @param cursor
     *            set the cursor.
     */
    public void setCursor(int cursor)
    {
        int oldCursor = viewState.getCursor();
        // Clamped to 0 through getSize() - 1; on an empty model this yields 0. Listeners are told
        // only if the stored cursor actually changed.
        int newCursor = Math.max(0, Math.min(getSize() - 1, cursor));
        viewState.setCursor(newCursor);
        if (oldCursor != viewState.getCursor())
        {
            notifyCursorChanged();
        }
    }
    
    /**
     *{@inheritDoc}
     */
    public int getCursor()
    {
        return viewState.getCursor();
    }
    
    /**
     * @param badgeId
     *            id of the badge for which the requirements are to be returned
     * @return array of requirements for the identified badge
     */
    public Object[] evaluateBadgeExpressions(String badgeId)
    {
        if (StringUtil.qR(badgeId))
        {
            // A blank id yields a single 0 without looking up any attributes.
            return new Object[] { new Integer(0) };
        }
        BadgeAttributes attrs = (BadgeAttributes) badgeAttributesById.get(badgeId);
        List awardingRule = attrs.getRequirements();

        JexlContext jexlContext = createExpressionContext();
        // One slot per awarding rule, in rule order. A failing rule leaves -1 in its slot, so the
        // array length always matches the rule count: three rules where the second throws give
        // {r1, -1, r3}.
        Object[] result = new Object[awardingRule.size()];
        int i = 0;
        for (Iterator iter = awardingRule.iterator(); iter.hasNext();)
        {

            Expression expression;
            try
            {
                expression = ExpressionFactory.createExpression((String) iter.next());
                Object ret = expression.evaluate(jexlContext);
                result[i] = ret;
            }
            catch (Exception e)
            {
                // Logs the whole rule list, not only the failing expression.
                LOG.a(EXPRESSION_EVALUATION_FAILED, new String[] { awardingRule.toString() },
                        "Failure while evaluating the expression");
                result[i] = new Integer(UNSET_INDEX);
            }

            i++;
        }
        return result;
    }
    
    /**
     * Creates the JEXL context with the reading data variables available to badge expressions.
     * @return the context
     */
    private JexlContext createExpressionContext()
    {
        // Built fresh on each call, so the variables reflect the data at that moment.
        JexlContext context = JexlHelper.createContext();

        // variables available for badges
        Profile profile = ((BadgeHomeController) controller).getProfile();
        long totalCount = 0;
        List totalData = dataService.getTotalActivity(profile.aQu());
        // Only the first entry of tz() is used; null or empty data gives a total of 0.
        if (totalData != null && totalData.size() > 0)
        {
            totalCount = ((UserActivityInfo) totalData.get(0)).getPagesRead();
        }
        context.getVars().put(BadgeDataEnum.Yi.toString(), new Long(totalCount));

        // today's reading time in minutes
        int todayTime = dataService.a(profile.aQu(), new Date())
                / BadgeModel.SECONDS_PER_MINUTE;
        
        // Integer division by 60: 150 gives 2, and anything below 60 gives 0, which also makes the
        // Yo flag false.
        context.getVars().put(BadgeDataEnum.Yj.toString(), new Integer(todayTime));

        // whether there was any reading time today
        context.getVars().put(BadgeDataEnum.Yo.toString(), new Boolean(todayTime != 0));
        
        // add the badge counter
        context.getVars().put(BadgeDataEnum.Yn.toString(), new Integer(getTodayCount()));

        return context;
    }
}
