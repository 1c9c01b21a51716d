/*
 * Keeps a tree of view states keyed by view name: each node registers in its parent's child map
 * when built and shares the parent's state map reference. Calling ap on the root lets every node
 * write into one props map through aq, parent before children.
 */
package com.amazon.ebook.readingtime.badge.booklet;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractProgressViewState {
	private static final Log LOG = Log.vd("AbstractViewState");

	protected String viewKey = null;

	protected Map childMap;

	protected Map stateMap;

	public AbstractProgressViewState(AbstractProgressViewState parent, String viewKey) {
		// When StringUtil.qR(viewKey) is true the constructor returns early, skipping parent
		// registration, childMap creation and initialize.
		if (StringUtil.qR(viewKey)) {
			LOG.error("View state key for" +
					"any view cannot be null");
			return;
		}
		this.viewKey = viewKey;

		if (parent != null) {
			parent.a(this.viewKey, this);
			stateMap = parent.bbz();
		}
		this.childMap = new HashMap();
		// Runs after childMap exists, so subclasses may add children here, but before any subclass
		// field initializers run.
		initialize();
	}

	public void a(Object key, AbstractProgressViewState value) {
		this.childMap.put(key, value);
	}

	public AbstractProgressViewState tP(String key) {
		AbstractProgressViewState state = null;
		if (childMap.containsKey(key)) {
			state = (AbstractProgressViewState) childMap.get(key);
		}
		return state;
	}

	public void ap(Map props) {
		aq(props);
		Set entrySet = childMap.entrySet();
		// Children are visited in HashMap order, which is unspecified.
		for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
			Map.Entry child = (Map.Entry) iterator.next();
			((AbstractProgressViewState) child.getValue()).ap(props);
		}
	}

	public Map bbz() {
		return this.stateMap;
	}

	protected abstract void aq(Map props);

	protected abstract void initialize();

}
