/*
 * Flattens a two-level list of groups and children into one run of rows and hands out Swing views
 * for those rows, reusing old ones. Each group contributes a header row followed by getChildCount
 * rows. Subclasses supply the data through the abstract methods. rebuildIndex must run after any
 * data change and before rows are looked up, because the lookup arrays are only built there.
 * getView pops a recycled view when one exists and records what it returned, and recycleViews
 * moves every recorded view back to the pools for the next pass.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListChildComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListEmptyChildComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListGroupComponent;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.swing.JComponent;

public abstract class XrayBaseGroupedAdapter {
	private static final Log LOG = Log.getLog("XrayBaseGroupedAdapter");
	protected static final int TYPE_GROUP = 0;
	protected static final int TYPE_CHILD = 1;

	protected final Context context;

	protected int groupHeight;
	protected int childHeight;
	protected int emptyHeight;

	private int itemCount = 0;
	/**
	 * itemToGroup gives each row its group; groupToFirstItem gives each group its header row.
	 */
	private int[] itemToGroup;
	private int[] groupToFirstItem;

	/**
	 * Views handed out by getView sit in the active lists until recycleViews moves them onto these
	 * stacks.
	 */
	private Stack recycledChildren;
	private Stack recycledGroups;
	private List activeChildViews;
	private List activeGroupViews;

	protected abstract int getGroupCount();

	protected abstract int getChildCount(int groupIndex);

	protected abstract Object getGroup(int groupIndex);

	protected abstract Object getChild(int groupIndex, int childIndex);

	protected abstract ListGroupComponent getGroupView(int groupIndex,
			ListGroupComponent reuseView);

	protected abstract ListChildComponent getChildView(int groupIndex,
			int childIndex, boolean last, ListChildComponent reuseView);

	/**
	 * Must return 1 when the group's rows are real children and 0 when its one row is an empty
	 * placeholder; callers compare against these two values only.
	 */
	protected abstract int hasChildren(int groupIndex);

	public XrayBaseGroupedAdapter(Context context, int groupHeight,
			int childHeight) {
		this.context = context;
		this.groupHeight = groupHeight;
		this.childHeight = childHeight;

		emptyHeight = context.getResources().getInt("xray.none.found.height");
	}

	/**
	 * Child counts 2, 0 and 1 give 6 rows, groupToFirstItem [0, 3, 4] and itemToGroup [0, 0, 0, 1,
	 * 2, 2]. getChildCount is called twice per group and must give the same answer both times, or
	 * the second loop overruns or underfills the array. The view pools and active lists are also
	 * replaced, so views from before the rebuild are not reused here.
	 */
	public void rebuildIndex() {
		// map every global item index to its group and every group to its
		// header item
		int groupCount = getGroupCount();
		int totalItemCount = 0;
		for (int i = 0; i < groupCount; i++) {
			totalItemCount += 1 + getChildCount(i);
		}
		this.itemCount = totalItemCount;

		itemToGroup = new int[totalItemCount];
		groupToFirstItem = new int[groupCount];

		int j = 0;
		for (int i = 0; i < groupCount; i++) {
			groupToFirstItem[i] = j;
			itemToGroup[j++] = i;

			int childCount = getChildCount(i);
			for (int k = 0; k < childCount; k++) {
				itemToGroup[j++] = i;
			}
		}

		recycledChildren = new Stack();
		recycledGroups = new Stack();
		activeChildViews = new ArrayList();
		activeGroupViews = new ArrayList();
	}

	/**
	 * Children follow their header, hence the + 1: with child counts 2, 0 and 1, group 2 child 0
	 * is row 5.
	 */
	public int getItemIndex(int groupIndex, int childIndex) {
		return groupToFirstItem[groupIndex] + childIndex + 1;
	}

	public int getFirstItemOfGroup(int groupIndex) {
		return groupToFirstItem[groupIndex];
	}

	public int getGroupIndex(int globalIndex) {
		return itemToGroup[globalIndex];
	}

	public int getGroupStartOf(int globalIndex) {
		return groupToFirstItem[itemToGroup[globalIndex]];
	}

	/**
	 * Inverse of getItemIndex; a header row gives -1.
	 */
	public int getChildIndex(int globalIndex) {
		return globalIndex - getGroupStartOf(globalIndex) - 1;
	}

	public boolean isGroupItem(int globalIndex) {
		return getGroupStartOf(globalIndex) == globalIndex;
	}

	public int getHeight(int globalIndex) {
		return isGroupItem(globalIndex) ? groupHeight : hasChildren(getGroupIndex(globalIndex)) == 1 ? childHeight
				: emptyHeight;
	}

	/**
	 * Headers and placeholder rows are never last children; only the final real child of a group
	 * is.
	 */
	public boolean isLastChild(int globalIndex) {
		if (isGroupItem(globalIndex)) {
			return false;
		}
		int groupIndex = getGroupIndex(globalIndex);
		if (hasChildren(groupIndex) == 1) {
			return getChildIndex(globalIndex) == getChildCount(groupIndex) - 1;
		} else {
			return false;
		}
	}

	public boolean isChildless(int globalIndex) {
		return hasChildren(getGroupIndex(globalIndex)) == 0;
	}

	public int getCount() {
		return itemCount;
	}

	public Object getItem(int globalIndex) {
		if (isGroupItem(globalIndex)) {
			return getGroup(getGroupIndex(globalIndex));
		}
		return getChild(getGroupIndex(globalIndex),
				getChildIndex(globalIndex));
	}

	/**
	 * Only real group and child views are tracked and recycled; the empty placeholder is created
	 * new on every call and kept nowhere.
	 */
	public JComponent getView(int globalIndex) {
		if (isGroupItem(globalIndex)) {
			ListGroupComponent groupComponent = (recycledGroups.size() == 0) ? null
					: (ListGroupComponent) recycledGroups.pop();
			ListGroupComponent group = getGroupView(
					getGroupIndex(globalIndex), groupComponent);
			activeGroupViews.add(group);
			return group;
		} else {
			int groupIndex = getGroupIndex(globalIndex);
			if (hasChildren(groupIndex) == 1) {
				int childIndex = getChildIndex(globalIndex);
				ListChildComponent childComponent = (recycledChildren.size() == 0) ? null
						: (ListChildComponent) recycledChildren.pop();
				ListChildComponent child = getChildView(groupIndex,
						childIndex,
						childIndex == (getChildCount(groupIndex) - 1),
						childComponent);
				activeChildViews.add(child);
				// setIndex runs after the subclass has bound the view, giving the child's position
				// inside its group.
				child.setIndex(childIndex);
				return child;
			} else {
				return new ListEmptyChildComponent(context, emptyHeight);
			}
		}
	}

	/**
	 * Every active view becomes reusable at once. The lists emptied here are the same objects that
	 * getActiveChildViews and getActiveGroupViews return.
	 */
	public void recycleViews() {
		recycledChildren.addAll(activeChildViews);
		recycledGroups.addAll(activeGroupViews);
		activeChildViews.clear();
		activeGroupViews.clear();
	}

	public List getActiveChildViews() {
		return activeChildViews;
	}

	public List getActiveGroupViews() {
		return activeGroupViews;
	}
}
