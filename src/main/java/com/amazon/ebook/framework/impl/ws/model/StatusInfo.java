/*
 * Immutable record of a key, source, type and integer reason, set once in the constructor and
 * exposed only through getters.
 */
package com.amazon.ebook.framework.impl.ws.model;

public class StatusInfo
{
	public static final int PRIORITY_LOW = 10;
	public static final int PRIORITY_HIGH = 20;
	private String key;
	private String source;
	private String type;
	private int reason;

	/**
	 * Stores the arguments exactly as given, nulls included.
	 */
	public StatusInfo(String p_key, String p_source, String p_type, int p_reason)
	{
		this.key = p_key;
		this.source = p_source;
		this.type = p_type;
		this.reason = p_reason;
	}

	public String getKey()
	{
		return this.key;
	}

	public String getSource()
	{
		return this.source;
	}

	public String getType()
	{
		return this.type;
	}

	public int getReason()
	{
		return this.reason;
	}
}
