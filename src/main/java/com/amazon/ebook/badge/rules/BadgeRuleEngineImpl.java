package com.amazon.ebook.badge.rules;

import com.amazon.ebook.badge.attributes.BadgeAttributes;
import com.amazon.ebook.badge.notifier.PillowNotifier;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.profile.Profile;
import com.ibm.icu.util.TimeZone;

import java.util.ArrayList;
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
 * Class responsible for evaluating the criteria for different badges for the given profile ID.
 * Zero or more badges can be earned at one shot.
 */
public class BadgeRuleEngineImpl implements BadgeRuleEngine
{
    /**
     * Logger
     */
    private static final Log LOG = Log.getLogger(BadgeRuleEngineImpl.class.getSimpleName());

    /**
     * Log message for failed evaluation
     */
    private final static LogMessage EXPRESSION_FAILED_MESSAGE =
            new LogMessage("ExpressionEvaluationFailed", new String[] {"expression"});

    /**
     * Log message for badge earned
     */
    private final static LogMessage BADGE_EARNED_MESSAGE =
            new LogMessage("KFTBadgeEarned", new String[] {"BadgeID", "Time"});

    /**
     * list of badge rules configured for the badge
     */
    private final List rules;

    /**
     * map of badges earned to the achievement list/date stamp
     */
    private final Map earnedBadges;


    /**
     * The profile id for which the rules are being run
     */
    private final String profileId;

    /**
     * Are notifications enabled for this profile?
     */
    private boolean notificationsEnabled = true;


    /**
     * Parameterized constructor. Update the instance with the
     * rules based which the badges will be evaluated
     * Initialize all the lists and maps for indexing the earned
     * badges
     * @param profileId the profile id for which the rules are run
     * @param rules badge rules
     */
    public BadgeRuleEngineImpl(final String profileId, List rules)
    {
        // Rules must be a list of BadgeAttributes; evaluate2 casts each element.
        if (rules == null)
        {
            throw new IllegalArgumentException("Badge rules cannot be null");
        }

        if (StringUtil.isNullOrEmpty(profileId))
        {
            throw new IllegalArgumentException("Profile ID cannot be null/empty");
        }

        this.rules = rules;
        this.earnedBadges = new HashMap();
        this.profileId = profileId;

        // Notifications are read once, at construction; later profile changes do not affect this
        // instance.
        Profile profile = ProfileManager.getInstance().getCurrentProfile();
        Validate.notNull(profile, "Badge rules should not be run for parent profile");
        notificationsEnabled = profile.isNotificationEnabled();
    }


    /**
     * Evaluates the badges configured against the parameters stated in the method signature.
     * If there is a match the badge is said to be achieved. This is maintained in the
     * achievement index in memory.
     *
     * @param dataMap map holding the values of the variable used in jexl expression for badge evaluation
     * @param achievements map holding ths information on the count of badge achievements. Basically this
     *                     is used for limiting no of times a badge can be earned
     * @return true if one or more badge earned
     */
    @Override
    public synchronized boolean evaluate2(Map dataMap, Map achievements)
    {
        boolean earnedBadge = false;
        //create the jexl context
        final JexlContext evalCtx = createContext(dataMap);

        for (Iterator itcat = rules.iterator(); itcat.hasNext();)
        {
            // bean with the limit and frequency attributes and criteria
            BadgeAttributes bAttribs = (BadgeAttributes)itcat.next();
            Object value = null;

            // The count adds persisted achievements to the ones earned in this session but not yet
            // cleared.
            int countEarned = countEarned(bAttribs.getName(), achievements);

            // Example: with frequency 2, one stored and one session achievement already make 2, so
            // the rule is skipped. A frequency of zero or less means no limit.
            if(0 < bAttribs.getFrequency() && countEarned >= bAttribs.getFrequency())
            {
                continue;
            }

            try
            {
                // A new expression is parsed on every evaluation and is not cached.
                Profiler profiler = new Profiler("JExl create and evaluate expression");
                //create the expression from the criteria of the badge
                Expression e = ExpressionFactory.createExpression(bAttribs.getExpression());
                //evaluate the expression
                value =  e.evaluate(evalCtx);
                profiler.dump();
            }
            catch (Exception e)
            {
                // The failure is logged and the loop moves on, so one bad expression does not stop
                // the other badges; value stays null and the badge is not earned.
                LOG.logError(EXPRESSION_FAILED_MESSAGE,
                        new String[] {bAttribs.getExpression()},
                        "Failure while evaluating the expression");
            }

            // The cast throws ClassCastException if the expression returns a non-Boolean value.
            if(value != null && (Boolean) value)
            {
                earnedBadge = true;
                //badge achieved, store the information.
                EarnedBadgeInfo badgeInfo = new EarnedBadgeInfo();
                Date date = new Date();
                long time = date.getTime();
                // This stores the zone offset, in milliseconds, of the earn moment under the
                // updated-time field.
                int offset = TimeZone.getDefault().getOffset(time);
                badgeInfo.setEarnedTime(time);
                badgeInfo.setUpdatedTime(offset);
                badgeInfo.setCategory(KFTDateUtils.formatDate(date));
                badgeInfo.setBadgeId(bAttribs.getName());

                if(earnedBadges.containsKey(bAttribs.getName()))
                {
                    List badgeList  = (List)earnedBadges.get(bAttribs.getName());
                    badgeList.add(badgeInfo);
                    // The put is redundant because the same list was changed in place.
                    earnedBadges.put(bAttribs.getName(),badgeList);
                }
                else
                {
                    List badgeList = new ArrayList();
                    badgeList.add(badgeInfo);
                    earnedBadges.put(bAttribs.getName(), badgeList);
                }

                // The badge ID is masked unless sensitive logging is enabled.
                LOG.logInfo(BADGE_EARNED_MESSAGE, new String[]{Log.isSensitiveLoggingEnabled()?
                        badgeInfo.getBadgeId():"<private>",Long.toString(badgeInfo.getEarnedTime())},"badge achieved");
            }
        }

        // The notification is sent at most once per evaluation, however many badges were earned.
        if(notificationsEnabled && earnedBadge)
        {
            PillowNotifier.markBadgeAvailable(profileId);
        }

        return earnedBadge;
    }


    /**
     * Get the no of times a badge earned
     * @param badgeName get the count for the badge name
     * @param achievements achievements
     * @return no of times a badge earned for the profile
     */
    private synchronized int countEarned(String badgeName, Map achievements)
    {
        int countEarned = 0;

        if(achievements != null && achievements.containsKey(badgeName))
        {
            // The achievements map must hold Long values; any other type throws
            // ClassCastException.
            Long earnedCount = (Long)achievements.get(badgeName);
            countEarned = countEarned + earnedCount.intValue();
        }

        if(earnedBadges != null && earnedBadges.containsKey(badgeName))
        {
            List badgeInfos = (List)earnedBadges.get(badgeName);
            countEarned = countEarned + badgeInfos.size();
        }

        return countEarned;
    }


    /**
     * Get the badges achieved by the profile ID and so far.
     * @return Map containing the achievements. Badge name being the first key accompanied by a list
     *         of all the instances of its achievement. If there are none, method returns null
     */
    @Override
    public synchronized Map getEarnedBadges()
    {
        // Returns the live internal map, not a copy; an empty map is reported as null.
        if(earnedBadges != null && earnedBadges.size() != 0)
        {
            return earnedBadges;
        }
        else
        {
            return null;
        }
    }


    /**
     * Clear the earned badges
     */
    @Override
    public void clearEarnedBadges()
    {
        // This method is not synchronized, unlike the other methods that touch earnedBadges.
        this.earnedBadges.clear();
    }


    /**
     * Create the JeXl context to evaluate the expression
     * @param dataMap datamap to be included
     * @return the context with the datamap included
     */
    private JexlContext createContext(Map dataMap)
    {
        JexlContext jexlContext = JexlHelper.createContext();

        BadgeDataEnum[] dataEnums = BadgeDataEnum.getAll();

        if(dataEnums == null || dataEnums.length == 0)
        {
            return jexlContext;
        }

        for(int i=0; i<dataEnums.length; i++)
        {
            BadgeDataEnum anEnum = dataEnums[i];
            // Every enum is bound, even when dataMap has no entry for it, so missing data appears
            // as a null variable. dataMap must not be null.
            jexlContext.getVars().put(anEnum.toString(), dataMap.get(anEnum));
        }

        return jexlContext;
    }
}
