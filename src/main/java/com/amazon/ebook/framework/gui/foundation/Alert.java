package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.event.ValueListener;

import java.text.ChoiceFormat;
import java.util.ResourceBundle;

/**
 *
 * An alert with type, listener and key properties. An alert of a particular
 * type, e.g., warning, error, which can be acknowledged. Repeated occurrences
 * of an alert are counted.
 */

public class Alert implements Actionable {
	
	public static final int TYPE_INFO = 0;
	public static final int TYPE_WARNING = 1;
	public static final int TYPE_ERROR = 2;
	
	protected static final String BUNDLE_NAME = "com.amazon.ebook.framework.resources.SystemMessages";
	
	/**
	 * Type is one of the TYPE_ constants; the value is stored without checking.
	 */
	private final int type;
	private final String message;
	private final String source;
	private final String key;
	private final ValueListener listener;
	/**
	 * Starts at 1 for the first occurrence; increment counts repeats.
	 */
	private int count = 1;
	private long timestamp = System.currentTimeMillis();
	private boolean alternateSelected;
	private boolean acknowledged;
	private int level = 0;
	
	public Alert(String ta, String nameOfSource) {
		this(ta, nameOfSource, TYPE_INFO, null, null);
	}
	
	public Alert(String ta) {
			this(ta, null, TYPE_INFO, null, null);
	}
	
	public Alert(String msg, ValueListener listener) {
		this(msg, null, TYPE_INFO, listener, null);
	}
	
	public Alert(String msg, String source, ValueListener listener) {
		this(msg, source, TYPE_INFO, listener, null);
	}
	
	public Alert(String msg, int type) {
		this(msg, null, type, null, null);
	}
	
	public Alert(String msg, int type, ValueListener listener) {
		this(msg, null, type, listener, null);
	}
	
	public Alert(String msg, String source, int type, ValueListener listener) {
		this(msg, source, type, listener, null);
	}
	
	public Alert(String msg, String source, int type, ValueListener listener, String key) {
		this.message = msg;
		this.type = type;
		this.listener = listener;
		this.source = source;
		this.key = key;
	}
	
	public int getType() {
		return type;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getSource2() {
		return source;
	}
	
	public ValueListener getListener() {
		return listener;
	}
	
	public String getKey() {
		return key;
	}
	
	/**
	 * Message, source and key compare ignoring case, with null matching only null; listener must
	 * be the same object and type equal. Non-Alerts fall back to identity.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof Alert)) return super.equals(o);
		
		Alert other = (Alert)o;
		String lm = getMessage();
		String rm = other.getMessage();
		String ls = getSource2();
		String rs = other.getSource2();
		String lk = getKey();
		String rk = other.getKey();
		
		// message, source and key are compared ignoring case,
		// listener and type must match as well
		return (lm == rm || (lm != null && lm.equalsIgnoreCase(rm))) &&
		       (ls == rs || (ls != null && ls.equalsIgnoreCase(rs))) &&
		       (lk == rk || (lk != null && lk.equalsIgnoreCase(rk))) &&
		       getListener() == other.getListener() && getType() == other.getType();
	}
	
	/**
	 * Alerts are not meant to be hashed.
	 */
	public int hashCode() {
		// A constant hash keeps equal alerts in the same bucket, which satisfies the equals
		// contract, but all alerts collide.
		return -1;
	}
	
	public int getCount() {
		return count;
	}
	
	public void increment() {
	    count+=1;
	}
	
	public boolean isAcknowledged() {
		return acknowledged;
	}
	
	public void setAcknowledged(boolean b) {
		acknowledged = b;
	}
	
	// Type of notification to invoke
	public void setLevel(int level) {
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	/** Marks the alert as posted again now. */
	public void updateTimestamp() {
		timestamp = System.currentTimeMillis();
	}

	/** Pixels the alert is moved from the screen centre (negative: up); none by default. */
	public int getLift() {
		return 0;
	}

	/** Text of the close button, or null for the default one. */
	public String getCloseButtonText() {
		return null;
	}

	/** Text of the second button, or null for none. */
	public String getAltButtonText() {
		return null;
	}

	/** Records whether the alert was closed with its second button. */
	public void setAlternateSelected(boolean b) {
		alternateSelected = b;
	}

	public boolean isAlternateSelected() {
		return alternateSelected;
	}

	/** Told when an alert is closed. */
	public interface ClosedListener {
		void alertClosed(Alert alert);
	}

	/** Passes the closed alert to the alert's value listener; null without one. */
	public ClosedListener getAlertListener() {
		if (listener == null)
			return null;
		return new ClosedListener() {
			public void alertClosed(Alert alert) {
				listener.onValueChanged(alert);
			}
		};
	}

	public String getRepeatMessage() {
		ResourceBundle res = ResourceBundle.getBundle(BUNDLE_NAME);		
		// The count selects a plural form from a ChoiceFormat pattern read from the message
		// bundle.
		return new ChoiceFormat(res.getString("alert.repeat.occurs.pattern")).format(getCount());		
	}
	
	public String toString() {
		return new StringBuffer("Alert : ")
		       .append(getMessage()).append(" : ")
		       .append(getType()).append(" : ")
		       .append(getListener()).append(" : ")
		       .append(getCount()).toString();
	}

	public Action[] getActions() {
		// One enabled text action carrying the alert message.
		return new Action[] { new Action(Intent.TEXT, getMessage(), true) };
	}
	
}
