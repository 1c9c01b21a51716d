/*
 * Condition and its inner ConditionContext each carry a native handle field. Both route
 * finalization through their synchronized dispose methods.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.Disposable;
import com.amazon.yjreadersdk.interfaces.ICondition;

public class Condition implements ICondition {
	volatile private long handle = 0;

	@Override
	public synchronized void dispose() {

	}

	@Override
	protected void finalize() {
		dispose();
	}

	/**
	 * As a non-static inner class, each ConditionContext needs an enclosing Condition instance to
	 * be created.
	 */
	public class ConditionContext implements Disposable{
		volatile private long handle = 0;

		@Override
		public synchronized void dispose() {

		}

		@Override
		protected void finalize() {
			dispose();
		}
	}
}
