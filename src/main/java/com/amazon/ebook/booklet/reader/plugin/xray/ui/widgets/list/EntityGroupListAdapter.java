/*
 * Lists entities in labeled groups and finds the row to scroll to for a typed prefix. Each
 * entity's description is loaded from the sidecar database when its row is bound, and a null group
 * list becomes an empty one. A group with no entities still reports one child row. Because
 * hasChildren returns 0 for it, the base class draws that row as an empty placeholder instead of
 * calling getChildView. getPositionForPrefix binary-searches group labels and then entity labels
 * with the collator, so its result is only meaningful when both are sorted in that collator's
 * order.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.loader.EntityListLayoutDescriptionLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.LabeledGroup;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.EntityListChildComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListChildComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListGroupComponent;
import com.ibm.icu.text.Collator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EntityGroupListAdapter extends XrayBaseGroupedAdapter {
	private final SidecarDatabaseAdapter database;
	private List<LabeledGroup<Entity>> groups;

	public EntityGroupListAdapter(SidecarDatabaseAdapter database,
			Context context, List groups) {
		super(context, context.getResources().getInt("xray.group.component.height"), context
				.getResources().getInt("xray.entity.child.component.height"));

		this.database = database;
		setGroups(groups);
		rebuildIndex();
	}

	public void setGroups(List groups) {
		this.groups = groups == null ? new ArrayList() : groups;
		rebuildIndex();
	}

	protected int getGroupCount() {
		return groups.size();
	}

	/**
	 * Returning 1 for an empty group reserves the placeholder row that rebuildIndex counts and
	 * that getPositionForPrefix can land on.
	 */
	protected int getChildCount(int groupIndex) {
		if (((LabeledGroup) groups.get(groupIndex)).items.size() == 0) {
			return 1;
		}
		return ((LabeledGroup) groups.get(groupIndex)).items.size();
	}

	protected Object getGroup(int groupIndex) {
		return groups.get(groupIndex);
	}

	protected Object getChild(int groupIndex, int childIndex) {
		return ((LabeledGroup) groups.get(groupIndex)).items.get(childIndex);
	}

	protected ListGroupComponent getGroupView(int groupIndex,
			ListGroupComponent reuseView) {
		ListGroupComponent groupView = reuseView == null ? new ListGroupComponent(
				context, groupHeight) : reuseView;
		groupView.setTitle(((LabeledGroup) groups.get(groupIndex)).label);
		return groupView;
	}

	protected ListChildComponent getChildView(int groupIndex, int childIndex,
			boolean last, ListChildComponent reuseView) {
		EntityListChildComponent entityView = reuseView == null ? new EntityListChildComponent(
				context, childHeight)
				: (EntityListChildComponent) reuseView;
		Entity entity = (Entity) ((LabeledGroup) groups.get(groupIndex)).items
				.get(childIndex);
		// A loader is created and the description read from the database on every bind, including
		// for reused views.
		entityView.setEntity(entity,
				(new EntityListLayoutDescriptionLoader(database, entity.id))
						.loadDescription());
		return entityView;
	}

	/**
	 * prefix needs at least one character, because substring(0, 1) is taken. With group labels A,
	 * C and M, prefix "Bo" searches for "B", misses with insertion point 1 and picks group C.
	 * Inside C, the whole prefix then picks a child the same way.
	 */
	public int getPositionForPrefix(String prefix) {
		final Collator collator = Xray.sdkUtil.getCollator();

		Comparator comparator = new Comparator() {
			public int compare(Object lhs, Object rhs) {
				String lhsString = (String) lhs;
				String rhsString = (String) rhs;
				return collator.compare(lhsString, rhsString);
			}

		};

		// The group is looked up by the first character of the prefix alone,
		// the child within it by the whole prefix.
		List firstGroupLabels = new ArrayList();
		for (int i = 0; i < groups.size(); i++) {
			firstGroupLabels.add(((LabeledGroup) groups.get(i)).label);
		}

		// With no groups there is nothing to look up, so the top of the list is returned.
		if (firstGroupLabels.isEmpty()) {
			return 0;
		}

		int i = Collections.binarySearch(firstGroupLabels, prefix.substring(0,
				1), comparator);
		int groupPosition;
		if (i >= 0) {
			// An empty group list returned above, so groups.get below always finds a group.
			groupPosition = Math.min(i, firstGroupLabels.size() - 1);
		} else { // the insertion point of the prefix
			// binarySearch returned -(insertion point) - 1, so this recovers the insertion point.
			// Clamping to the last group covers a prefix that sorts after every label: insertion
			// point 3 of 3 groups becomes 2.
			int actualI = i * -1 - 1;
			groupPosition = Math.max(0, Math.min(firstGroupLabels.size() - 1,
					actualI));
		}
		LabeledGroup dataGroup = (LabeledGroup) groups.get(groupPosition);

		List firstChildLabels = new ArrayList();
		for (int j = 0; j < dataGroup.items.size(); j++) {
			firstChildLabels.add(((Entity) dataGroup.items.get(j)).label);
		}

		i = Collections.binarySearch(firstChildLabels, prefix, comparator);
		int childPosition;
		if (i >= 0) {
			childPosition = Math.min(i, firstChildLabels.size() - 1);
		} else {
			// For a group with no entities the search returns -1, which clamps to 0 and so points
			// at the group's placeholder row.
			int actualI = i * -1 - 1;
			childPosition = Math.max(0, Math.min(firstChildLabels.size() - 1,
					actualI));
		}

		// For the very first entry, the header row of group 0 is returned rather than the row
		// after it.
		if (groupPosition == 0 && childPosition == 0) {
			return getFirstItemOfGroup(groupPosition);
		}
		int positionToScroll = getItemIndex(groupPosition, childPosition);
		return positionToScroll;
	}

	/**
	 * Returns the 1/0 flag the base class compares against; 0 turns the reserved row into the
	 * empty placeholder.
	 */
	@Override
	protected int hasChildren(int groupIndex) {
		return ((LabeledGroup) groups.get(groupIndex)).items.size() > 0 ? 1 : 0;
	}
}
