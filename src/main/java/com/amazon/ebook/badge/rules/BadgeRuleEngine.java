package com.amazon.ebook.badge.rules;

import java.util.Map;

/**
 * Interface to evaluate the badge criteria and retrieve
 * the achieved badges.
 */
public interface BadgeRuleEngine
{
    /**
     * Evaluates the badges configured against the empirical data for the given profile.
     * If there is a match the badge is said to be achieved. This is maintained in the
     * achievement index in memory.
     * The second parameter holds the count of how many times a particular badge was
     * achieved.
     * @param dataMap map holding the values of the variable used in jexl expression for badge evaluation
     * @param achievements map holding ths information on the count of badge achievements. Basically this
     *                     is used for limiting no of times a badge can be earned
     * @return true if one or more badges were earned
     */
    public boolean evaluate2(Map dataMap, Map achievements);

    default boolean evaluate(Map dataMap, Map achievements) { return evaluate2(dataMap, achievements); }

    /**
     * Get the badges achieved by the profile ID and so far.
     * @return Map containing the achievements. Badge name being the first key accompanied by a list
     *         of all the instances of its achievement. If there are none, method returns null
     */
    public Map getEarnedBadges();

    /**
     * Clear the earned badge achievement index
     */
    void clearEarnedBadges();
}
