/*
 * Contract for a spinner's values: the current value, stepping forward and back, lookup by text,
 * the widest text for sizing, and listeners told of value changes. setValue may throw
 * IllegalArgumentException.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.util.text.FontMetricsCache;

public interface SpinnerModel {

	public void setValue(SpinnerValue v) throws IllegalArgumentException;
	public SpinnerValue getValue();
	public boolean hasNext();
	public SpinnerValue next();
	public boolean hasPrevious();
	public SpinnerValue previous();
	public SpinnerValue findValue(String text);
	public int getMaxWidth(FontMetricsCache metrics);

	public void addListener(SpinnerModelListener listener);
	public void removeListener(SpinnerModelListener listener);

	interface SpinnerModelListener {
		public void valueChanged(SpinnerValue value);
	}
}
