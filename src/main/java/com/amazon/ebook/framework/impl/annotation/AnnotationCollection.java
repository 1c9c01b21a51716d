/*
 * Models one collection entry of an annotations request and writes it as the opening tag of a
 * collection element. A static switch shared by every instance can make all entries invalid at
 * once. isValid checks that switch and the name, and equals and matches compare name, action and
 * target together.
 */
package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.service.journal.Action;
import com.amazon.ebook.framework.service.collections.CollectionEntry;
import com.amazon.ebook.util.net.UrlEncoder;

/**
 * Representation of a "collection" element within an annotations request.
 */
public class AnnotationCollection implements CollectionEntry {

	private static boolean enabled = true;

	private final String name;
	private Action action;
	/**
	 * When action is Action.DELETE_ALL, the name may be null and no name is written.
	 */
	private String to; // only used if action is Action.MOVE

    AnnotationCollection(String name) {
        this.name = name;
    }

	AnnotationCollection(String name, Action action, String to) {
		this.name = name;
		this.to = to;
		this.action = action;
	}

	static void setEnabled(boolean state) {AnnotationCollection.enabled = state;}

	public boolean equals(Object o) {
		if (o instanceof AnnotationCollection) {
			AnnotationCollection other = (AnnotationCollection)o;
			return this == other || matches(other.name, other.action, other.to);
		} else
			return false;
	}

	boolean matches(String name, Action action, String to) {
		return AnnotationJournal.stringsEqual(this.name, name) && AnnotationJournal.stringsEqual(this.to, to) && this.action == action;
    }

	/**
	 * A null name is accepted only for DELETE_ALL, because that is the only branch of appendXml
	 * that writes no name.
	 */
	boolean isValid() {
		if (!enabled) {
			return false;
		} else if (this.name == null && this.action != Action.DELETE_ALL) {
			return false;
		} else {
			return true;
		}
	}

	void appendXml(StringBuffer buf) {
		if (this.action == Action.DELETE_ALL) { // delete-all
			buf.append("<collection action=\"delete-all\">\n");
		} else {
			buf.append("<collection name=\"");
			UrlEncoder.appendEscaped(buf, this.name);
			buf.append('\"');

			// With a null action no action attribute is written, and the to attribute appears only
			// for MOVE. The attribute value is the enum constant's name, so name A moved to B
			// gives <collection name="A" to="B" action="MOVE">.
			if (this.action != null) {
				if (this.action == Action.MOVE) { // move
					buf.append(" to=\"");
					UrlEncoder.appendEscaped(buf, this.to);
					buf.append('\"');
				}

				buf.append(" action=\"").append(this.action.name());
				buf.append('\"');
			}
			buf.append(">\n");
		}
	}

}
