package com.amazon.ebook.badge.attributes;

import java.util.List;

/**
 * Bean class that holds the attributes associated with a badge.
 */
public class BadgeAttributes
{
    /**
     * name of the badge
     */
    private String name;
    /**
     * jexl evaluation criteria for badge
     */
    private String expression;

    /**
     * (optional) the no of time the badge can be earned within
     * the frequency window
     */

    private int frequency;

    /**
     * (optional) the badge frequency window
     */
    private int limit;
    /**
     * (Optional) requirements for this badge
     */
    private List requirements;

    /**
     * Return the name of the badge
     * @return the name of the badge
     */
    public String getName()
    {
        // Returns the stored name as is; it is also the key used when counting and recording
        // achievements in the rule engine.
        return name;
    }


    /**
     * Set the name of the badge
     * @param name name of the badge
     */
    public void setName(String name)
    {
        this.name = name;
    }


    /**
     * Get the jexl criteria/expression associated with the badge
     * @return the jexl criteria/expression associated with the badge
     */
    public String getExpression()
    {
        // Evaluated by the rule engine as a JEXL expression; a result other than Boolean true
        // means the badge is not earned.
        return expression;
    }


    /**
     * Set the jexl criteria/expression associated with the badge
     * @param expression jexl expression associated with the badge
     */
    public void setExpression(String expression)
    {
        this.expression = expression;
    }


    /**
     * The no of time this badge can be earned within a window
     * @param frequency no of times this badge can be earned within the window
     */
    public void setFrequency(int frequency)
    {
        this.frequency = frequency;
    }


    /**
     * Get the no of times this badge can be earned within the window
     * @return no of times this badge can be earned within the window
     */
    public int getFrequency()
    {
        // The rule engine skips the badge once its count reaches this value, but only when it is
        // above zero; zero or less means no cap.
        return frequency;
    }


    /**
     * Set the badge window limit
     * @param limit limit of the window in which this badge can be earned n no of times
     */
    public void setLimit(int limit)
    {
        this.limit = limit;
    }


    /**
     * Get the badge window limit
     * @return the window limit for this badge
     */
    public int getLimit()
    {
        // Stored only; the rule engine does not read this value.
        return this.limit;
    }


    /**
     * Set the badge requirements
     * @param requirements the requirements to earn the badge
     */
    public void setRequirements(List requirements)
    {
        this.requirements = requirements;
    }


    /**
     * Get the requirements associated with the badge
     * @return the requirements associated with the badge
     */
    public List getRequirements()
    {
        // The list is returned as held, so changes by the caller affect this bean.
        return (requirements);
    }

    /** Requirements given as the rules file's helper-text array (null stays null). */
    public void setRequirements(String[] requirements)
    {
        setRequirements(requirements == null ? null : new java.util.ArrayList(java.util.Arrays.asList(requirements)));
    }

    /** Badge booklet's name (457 BadgeModel evaluates each entry as a JEXL expression): the helper-text parameters. */
}
