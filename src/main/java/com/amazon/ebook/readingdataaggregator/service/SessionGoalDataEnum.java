/*
 * Three named goal states built through the AbstractEnum base. Extra constants alias the same
 * instances, and lookups by name or by class go through the base class helpers.
 */
package com.amazon.ebook.readingdataaggregator.service;

import com.amazon.ebook.util.lang.AbstractEnum;

public final class SessionGoalDataEnum extends AbstractEnum
{
  public final static SessionGoalDataEnum timeExceeded = new SessionGoalDataEnum(
      "TimeExceeded");

  public final static SessionGoalDataEnum goalReached = new SessionGoalDataEnum(
      "GoalReached");

  public final static SessionGoalDataEnum timeLeftInGoal = new SessionGoalDataEnum(
      "TimeLeftInGoal");

  /**
   * These aliases reuse the existing instances, so an identity comparison treats MINUTES_REMAINING
   * and timeLeftInGoal as one value, and no new names are registered.
   */
  public final static SessionGoalDataEnum MINUTES_REMAINING = timeLeftInGoal;
  public final static SessionGoalDataEnum GOAL_MET = goalReached;
  public final static SessionGoalDataEnum GOAL_EXCEEDED = timeExceeded;

  private SessionGoalDataEnum(String name) {
    super(name);
  }

  public static SessionGoalDataEnum fromName(String name)
  {
    return (SessionGoalDataEnum) valueOf0(SessionGoalDataEnum.class, name);
  }

  public static SessionGoalDataEnum[] values()
  {
    // Builds a fresh array on each call, in a fixed order, so a caller that changes it affects no
    // other caller.
    return new SessionGoalDataEnum[] { timeExceeded, goalReached, timeLeftInGoal };
  }

  public static SessionGoalDataEnum[] valuesFromClass()
  {
    return (SessionGoalDataEnum[]) values0(SessionGoalDataEnum.class,
        new SessionGoalDataEnum[count(SessionGoalDataEnum.class)]);
  }
}
