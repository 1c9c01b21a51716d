/*
 * Mutable value object for one item received by the web-service layer. A parser fills it through
 * setters, and other code reads it back through getters and the match helpers. The accessors near
 * the end write and read the same fields as the earlier ones, so a value set under one name is
 * read back under the other. The attribute map is created lazily.
 */
package com.amazon.ebook.framework.impl.ws.model;

import com.amazon.ebook.framework.device.comm.ws.WsClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentItem {
	/**
	 * Getters return these defaults until the matching setter runs: status and timestamp start at
	 * -1, enabled starts true, the other flags start false, and references start null.
	 */
	private int status = -1;
	private String type = null;
	private String source = null;
	private String key = null;
	private boolean flagged = false;
	private long timestamp = 	-1;
	private String value = null;
	private boolean enabled = true;
	private String extra = null;
	private boolean pending = false;
	private boolean complete = false;
	/**
	 * Created on the first putAttribute call, so an item with no attributes holds no map.
	 */
	private Map attributes = null;
	/**
	 * containsCode looks for Integer elements, so elements of any other type never match.
	 */
	private List items = null;
	private String category = null;
	private WsClient owner = null;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	/**
	 * A later put with the same name overwrites the earlier value.
	 */
	public void putAttribute(String name, String attValue) {
		if(null == this.attributes) {
			this.attributes = new HashMap();
		}
		this.attributes.put(name, attValue);
	}

	public int getStatus() {
		return this.status;
	}

	public String getType() {
		return this.type;
	}

	public String getSource() {
		return this.source;
	}

	public String getKey() {
		return this.key;
	}

	public boolean isFlagged() {
		return this.flagged;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public String getValue() {
		return this.value;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public String getExtra() {
		return this.extra;
	}

	public boolean isPending() {
		return this.pending;
	}

	public boolean isComplete() {
		return this.complete;
	}

	/**
	 * Returns null both when no attribute was ever put and when the name is absent. The cast holds
	 * because putAttribute only stores strings.
	 */
	public String getAttribute(String name) {
		if(null != this.attributes) {
			return (String) this.attributes.get(name);
		}
		return null;
	}

	/**
	 * A null stored type never matches, and a null argument makes equals return false.
	 */
	public boolean matchesType(String t)  {
		return (this.type != null && this.type.equals(t));
	}

	/**
	 * Same null handling as matchesType; a null source never matches.
	 */
	public boolean matchesSource(String src) {
		return (this.source != null && this.source.equals(src));
	}

	public void setItems(List i)  {
		this.items = i;
	}

	public List getItems()  {
		return this.items;
	}

	/**
	 * Boxes the code so that List.contains compares by Integer equality. For example, items [3, 7]
	 * give true for 7 and false for 5, and a null list gives false.
	 */
	public boolean containsCode(int cd)  {
		if (this.items != null) {
			return this.items.contains(new Integer(cd));
		} else {
			return false;
		}
	}

	public void setCategory(String c)  {
		this.category = c;
	}

	public String getCategory()  {
		return this.category;
	}

	/**
	 * True only when the source equals UPD_LPRD exactly, compared case-sensitively.
	 */
	public boolean isLprdUpdate()  {
		return matchesSource("UPD_LPRD");
	}

	public WsClient getOwner() {
		return this.owner;
	}

	public void setOwner(WsClient newOwner) {
		this.owner = newOwner;
	}

	// The to-do parser's names: action = source, sequence = timestamp, url = extra,
	// priority = status, incremental = flagged, excluded transports = items, full = complete,
	// anonymous = not enabled, property = attribute.
	private com.amazon.ebook.framework.device.comm.ws.LastRead lastRead = null;
	private String referenceId = null;
	/**
	 * Boxed, so getForced returns null until setForced is called, which keeps the unset case
	 * distinct from false.
	 */
	private Boolean forced = null;

	public void setAction(String action) { setSource(action); }
	public String getAction() { return getSource(); }
	public void setSequence(long sequence) { setTimestamp(sequence); }
	/**
	 * Returns -1 when neither setSequence nor setTimestamp has been called.
	 */
	public long getSequence() { return getTimestamp(); }
	public void setUrl(String url) { setExtra(url); }
	public void setPriority(int priority) { setStatus(priority); }
	public void setIncremental(boolean incremental) { setFlagged(incremental); }
	public void setExcludedTransportMethods(List methods) { setItems(methods); }
	public void setFull(boolean full) { setComplete(full); }
	/**
	 * Stores the inverse, so setAnonymous(true) makes isEnabled return false.
	 */
	public void setAnonymous(boolean anonymous) { setEnabled(!anonymous); }
	public void setProperty(String name, String value) { putAttribute(name, value); }
	/** A "last read" item (UPD_LPRD) carries a reading position. */
	public boolean isLastRead() { return isLprdUpdate(); }
	public com.amazon.ebook.framework.device.comm.ws.LastRead getLastRead() { return this.lastRead; }
	public void setLastRead(com.amazon.ebook.framework.device.comm.ws.LastRead lastRead) { this.lastRead = lastRead; }
	/**
	 * Returns the same LastRead object as getLastRead, typed as a ReadingPosition; it is null
	 * until setLastRead is called.
	 */
	public com.amazon.ebook.framework.device.comm.ws.ReadingPosition getReadingPosition() { return this.lastRead; }
	public String getContentCategory() { return getCategory(); }
	public String getReferenceId() { return this.referenceId; }
	public void setReferenceId(String referenceId) { this.referenceId = referenceId; }
	public Boolean getForced() { return this.forced; }
	public void setForced(Boolean forced) { this.forced = forced; }
}
