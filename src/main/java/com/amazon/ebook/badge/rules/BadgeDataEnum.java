package com.amazon.ebook.badge.rules;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Enum to hold the data for the badge evaluation
 */
public final class BadgeDataEnum extends AbstractEnum
{
    /**
     * Id for book progress value
     */
    public static final BadgeDataEnum BOOK_PROGRESS = new BadgeDataEnum("BookProgress");

    /**
     * Id for kft page read data
     */
    public static final BadgeDataEnum PAGES_READ = new BadgeDataEnum("PagesRead");

    /**
     * Id for kft goal time data
     */
    public static final BadgeDataEnum GOAL_TIME = new BadgeDataEnum("GoalTime");

    /**
     * Id for kft time read data
     */
    public static final BadgeDataEnum TIME_READ = new BadgeDataEnum("TimeRead");

    /**
     * Id for previous days time read
     */
    public static final BadgeDataEnum PREVIOUS_TIME_READ = new BadgeDataEnum("PreviousTimeRead");

    /**
     * Id for total number of times goal achieved
     */
    public static final BadgeDataEnum TOTAL_GOAL_ACHIEVED = new BadgeDataEnum("TotalGoalAchieved");

    /**
     * Id for total number of days the goal achieved
     */
    public static final BadgeDataEnum DAYS_ACHIEVED_GOAL = new BadgeDataEnum("DaysAchievedGoal");

    /**
     * Id for goal set
     */
    public static final BadgeDataEnum GOAL_SET = new BadgeDataEnum("GoalSet");

    // In declaration order: Yi PAGES_READ, Yj GOAL_TIME, ...
    public static final BadgeDataEnum Yi = PAGES_READ;
    public static final BadgeDataEnum Yj = GOAL_TIME;
    public static final BadgeDataEnum Yn = DAYS_ACHIEVED_GOAL;
    public static final BadgeDataEnum Yo = GOAL_SET;

    /**
     * Protected constructor for the enumeration class.
     *
     * @param description the identifier for this logical id
     */
    protected BadgeDataEnum(final String description)
    {
        // The description string becomes the JEXL variable name, so badge expressions must use
        // these exact names, for example "PagesRead".
        super(description);
    }

    /**
     * Returns a new array on each call. Any constant left out here is never put into the JEXL
     * context.
     */
    public static BadgeDataEnum[] getAll()
    {
        return new BadgeDataEnum[]{BOOK_PROGRESS,PAGES_READ,GOAL_TIME, TIME_READ, PREVIOUS_TIME_READ,
                                   TOTAL_GOAL_ACHIEVED,DAYS_ACHIEVED_GOAL,GOAL_SET};
    }

}
