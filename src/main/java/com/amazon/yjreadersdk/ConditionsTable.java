/*
 * Wraps a native conditions table through handle. Callers can fetch a condition into a wrapper
 * they supply, or pass a wrapper to native registration, which returns a long. Both finalize and
 * dispose lead to deleteConditionsTable.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ICondition;
import com.amazon.yjreadersdk.interfaces.IConditionsTable;

public class ConditionsTable implements IConditionsTable {

	private volatile long handle = 0;

	@Override
	public synchronized void dispose() {
		if (handle != 0) {
			deleteConditionsTable();
		}
	}

	@Override
	public native void getCondition(long l,
			ICondition conditionJNIWrapper);
	
	@Override
	public native long registerAndOwnCondition(
			ICondition conditionJNIWrapper);

	@Override
	protected void finalize() {
		dispose();
	}

	private native void deleteConditionsTable();

}
