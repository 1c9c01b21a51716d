package com.amazon.ebook.badge.rules;

import java.util.Date;

/**
 * Class to hold the information about the badge achievement.
 */
public class BadgeAchievement
{
    /**
     * The date when a badge was achieved
     */
    private Date date;

    /**
     * The number of times the badge was achieved
     */
    private int value;

    /**
     * The name of the badge
     */
    private String name;


    /**
     * Default constructor
     */
    public BadgeAchievement()
    {
    }


    /**
     * Constructor to initialize all the members
     * @param name name of the badge
     * @param value number of times the badge was achieved
     * @param date the date stamp
     */
    public BadgeAchievement(String name, int value, Date date)
    {
        // Value is the achievement count, not a flag.
        this.name = name;
        this.value = value;
        this.date = date;
    }


    /**
     * Return the no of times the badge was achieved
     * @return the no of times the badge was achieved
     */
    public int getValue()
    {
        // The count as set by the caller; this class does not validate it.
        return (value);
    }


    /**
     * Set the value
     * @param value number of times the badge was achieved
     */
    public void setValue(int value)
    {
        this.value = value;
    }


    /**
     * Get the date stamp associated with the achievement
     * @return the date stamp associated with the achievement
     */
    public Date getDate()
    {
        // Returned as stored, so the caller shares the same Date object.
        return (date);
    }


    /**
     * Set the badge achieved date
     * @param date the date of the achievement
     */
    public void setDate(Date date)
    {
        this.date = date;
    }


    /**
     * Return the name of the badge associated with the achievement
     * @return the name of the badge associated with the achievement
     */
    public String getName()
    {
        return (name);
    }


    /**
     * Set the name of the achievement
     * @param name name of the badge associated with the achievement
     */
    public void setName(String name)
    {
        this.name = name;
    }

}
