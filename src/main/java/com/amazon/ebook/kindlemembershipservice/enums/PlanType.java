/*
 * Lists the plan types, each holding a fixed integer priority of 0, 1 or 2.
 */
package com.amazon.ebook.kindlemembershipservice.enums;

/**
 * PlanType enums
 */
public enum PlanType {
	KINDLE_UNLIMITED(0),
	PRIME_READING(1),
	KINDLE_PURCHASE(2);

	int priority;

	public int getPriority() {
		return priority;
	}

	PlanType(int priority) {
		this.priority = priority;
	}

}
