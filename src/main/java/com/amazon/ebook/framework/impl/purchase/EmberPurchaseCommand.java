/*
 * Supplies the base purchase manager with fixed buy and cancel command strings, which the path
 * hooks return in place of URL paths. It holds no state of its own, and the constructor only
 * passes the environment up.
 */
package com.amazon.ebook.framework.impl.purchase;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;

/**
 * Purchase manager that uses the Ember buy and cancel commands.
 */
public class EmberPurchaseCommand extends AbstractPurchaseManager {

	private static final String BUY_COMMAND = "cmd.ember.buy";
	private static final String CANCEL_COMMAND = "cmd.ember.cancel";

	public EmberPurchaseCommand(BookletEnvironment environment) {
		super(environment);
	}
	
	protected String getBuyUrlPath() {
		return BUY_COMMAND;
	}
	
	protected String getCancelUrlPath() {
		return CANCEL_COMMAND;
	}
}
