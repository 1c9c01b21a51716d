package com.amazon.yjreadersdk.interfaces;

/**
 * Marker type with no methods, used with IConditionsTable.
 */
public interface ICondition extends Disposable {
	// INTENTIONALLY LEFT EMPTY
}
