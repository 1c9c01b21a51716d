package com.amazon.ebook.framework.gui.foundation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Base implementation of SpinnerModel which knows how to notify listeners of
 * changes, but defers implementation of the value specific logic to subclasses.
 * 
 */
public abstract class AbstractSpinnerModel implements SpinnerModel {

	protected SpinnerValue value;
	protected List listeners = new LinkedList();
	
	/**
	 * @see com.amazon.ebook.framework.gui.foundation.SpinnerModel#getValue()
	 */
	public SpinnerValue getValue() {
		return value;
	}

	/**
	 * @see com.amazon.ebook.framework.gui.foundation.SpinnerModel#setValue(com.amazon.ebook.framework.gui.foundation.SpinnerValue)
	 */
	public void setValue(SpinnerValue newValue) throws IllegalArgumentException {
		// Validation runs before the change check, so an invalid value throws even when it equals
		// the current one.
		validateValue(newValue);
		// Listeners are notified only on a real change. The first non-null value always notifies,
		// and setting null after that triggers an equals call on the old value.
		boolean notify = value == null || !value.equals(newValue);
		if(notify) {
			value = newValue;
			// Listeners run synchronously in the order they were added. Adding or removing a
			// listener from inside a callback breaks this iteration.
			for (Iterator i = listeners.iterator(); i.hasNext();) {
				SpinnerModelListener listener = (SpinnerModelListener) i.next();
				listener.valueChanged(value);
			}
		}
	}

	/**
	 * @see com.amazon.ebook.framework.gui.foundation.SpinnerModel#addListener(com.amazon.ebook.framework.gui.foundation.SpinnerModel.SpinnerModelListener)
	 */
	public void addListener(SpinnerModelListener listener) {
		listeners.add(listener);
	}

	/**
	 * @see com.amazon.ebook.framework.gui.foundation.SpinnerModel#removeListener(com.amazon.ebook.framework.gui.foundation.SpinnerModel.SpinnerModelListener)
	 */
	public void removeListener(SpinnerModelListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Implementations are responsible for rejecting new values that are not
	 * valid by throwing an exception.
	 * @param newValue
	 * @throws IllegalArgumentException
	 */
	protected abstract void validateValue(SpinnerValue newValue) throws IllegalArgumentException;
	
}
