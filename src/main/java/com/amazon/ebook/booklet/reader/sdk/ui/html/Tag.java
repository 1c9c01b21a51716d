/*
 * Node of a parsed markup tree: each tag keeps its parent, a lazily made child list, text, id and
 * position. Subclasses override the save, apply and restore hooks to change ElementAttributes
 * around their content, and the provider getters to supply text, decoration or post-draw work;
 * here they do nothing or return null.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Tag {
	protected ArrayList children;
	protected Tag parent;
	protected String text;
	protected Position position;
	protected String id;

	protected Tag() {
		children = null;
		parent = null;
		text = null;
		id = null;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return this.text;
	}

	public void addChild(Tag child) {
		// The list is made only for the first child, so a leaf keeps children null.
		if (children == null) {
			children = new ArrayList();
		}
		// The parent link set here is what findAncestor walks later.
		child.setParent(this);
		children.add(child);
	}

	public int getChildCount() {
		return (children == null) ? 0 : children.size();
	}

	public Tag getChild(int n) {
		// A leaf has no list, so callers check getChildCount first.
		return (Tag) children.get(n);
	}

	protected void setParent(Tag parent) {
		this.parent = parent;
	}

	public Tag getParent() {
		return this.parent;
	}

	public Object saveAttributes(ElementAttributes attributes) {
		return null;
	}

	public void restoreAttributes(ElementAttributes attributes, Object data) {
	}

	public void setPosition(Position pos) {
		this.position = pos;
	}

	public Position getPosition() {
		return position;
	}

	public void applyAttributes(ElementAttributes attributes, Object data) {
	}

	public Tag findAncestor(Class type) {
		Tag ancestor = parent;
		while (ancestor != null) {
			// Only the exact class matches, so subclasses of type are not found; the search starts
			// at the parent, so this tag never counts.
			if (ancestor.getClass() == type) {
				break;
			}
			ancestor = ancestor.parent;
		}
		return ancestor;
	}

	public String getID() {
		return id;
	}

	public List getNodeChildren() {
		// A new list of the direct TextTag children only; deeper descendants are left out.
		List alist = new ArrayList();
		if (children == null) {
			return alist;
		}
		Iterator i = children.iterator();
		Tag child = null;
		while (i.hasNext()) {
			child = (Tag) i.next();
			if (child instanceof TextTag) {
				alist.add(child);
			}
		}
		return alist;
	}

	public Tag findById(String idr) {
		if (idr == null) {
			return null;
		}
		if (id != null && id.equals(idr)) {
			return this;
		} else if (children == null) {
			return null;
		} else {
			Tag ctag;
			Iterator i = children.iterator();

			ctag = null;
			// Depth-first in child order after checking this tag; stops at the first match, so
			// later duplicates of an id are never returned.
			while (ctag == null && i.hasNext()) {
				ctag = ((Tag) i.next()).findById(idr);
			}
			return ctag;
		}
	}

	public boolean hasAncestor(Class type) {
		return findAncestor(type) != null;
	}

	public boolean isBlock() {
		return true;
	}

	public TextProvider getTextProvider() {
		return null;
	}

	public Decorator getDecorator() {
		return null;
	}

	public PostDrawHandler getPostDrawHandler() {
		return null;
	}
}
