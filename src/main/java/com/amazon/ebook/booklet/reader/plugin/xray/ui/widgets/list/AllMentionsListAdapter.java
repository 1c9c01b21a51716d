/*
 * Lists every mention of one entity as rows under labeled headers, building each row from a
 * PositionRange with context sizes of 15 before and after. setGroups stores the groups and
 * rebuilds the base class's flat row index from them. It also swaps in a fresh MentionIndex, whose
 * lookup table is built again on first use. getMentionIndex maps a book position to the row of the
 * nearest mention, and getRepresentedRange goes the other way, turning a window of rows into the
 * position span its mentions cover.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list;

import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableOccurrenceFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.LabeledGroup;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.AllMentionsListChildComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListChildComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListGroupComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.util.log.Log;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class AllMentionsListAdapter extends XrayBaseGroupedAdapter {
	private static final Log LOG = Log.getLog("AllMentionsListAdapter");
	private static final int PADDING_SMALL = 10;
	private static final int PADDING_LARGE = 20;
	private static final int CONTEXT_BEFORE = 15;
	private static final int CONTEXT_AFTER = 15;

	/**
	 * Maps mention start positions to flat row indexes for one groups list; setGroups replaces the
	 * whole instance rather than clearing its map.
	 */
	private class MentionIndex {
		private TreeMap positionMap;

		/**
		 * Computes an index lookup table, if necessary, and then returns the
		 * entry from that table corresponding to the given key. The backing
		 * index is built lazily (i.e, when first needed).
		 * 
		 * @param position The position to use for making the lookup
		 * @return the global index of the mention whose start is closest to
		 *         the supplied position
		 */
		public int get(int position) {
			if (positionMap == null) {
				positionMap = new TreeMap();
				for (int i = 0; i < groups.size(); i++) {
					List items = ((LabeledGroup) groups.get(i)).items;
					for (int j = 0; j < items.size(); j++) {
						// Starts are the keys, so when two mentions share a start, the one met
						// later in group order keeps the key.
						positionMap.put(new Integer(((PositionRange) items
								.get(j)).start), new Integer(getItemIndex(i,
								j)));
					}
				}
			}

			// Return the entry of the adjacent key that's closest to the
			// supplied position
			if (positionMap.isEmpty()) {
				// With no mentions at all, row 0 is returned.
				return 0;
			}
			// The loop leaves prevKey on the last key not above position and currKey on the first
			// key above it. With keys 100, 200 and 300, position 180 stops with prev 100 and curr
			// 200. Position 50 never enters the loop, so both stay 100. Position 350 runs out of
			// keys with prev 200 and curr 300.
			Integer firstKey = (Integer) positionMap.firstKey();
			Integer prevKey = firstKey;
			Integer currKey = firstKey;
			for (Iterator iter = positionMap.keySet().iterator(); iter
					.hasNext() && currKey.intValue() <= position;) {
				prevKey = currKey;
				currKey = (Integer) iter.next();
			}
			// A tie goes to currKey, the later start: position 150, between 100 and 200, returns
			// the row of 200.
			int prevDist = Math.abs(position - prevKey.intValue());
			int currDist = Math.abs(position - currKey.intValue());

			return ((Integer) positionMap
					.get(prevDist < currDist ? prevKey : currKey)).intValue();
		}
	}

	private List<LabeledGroup<PositionRange>> groups;
	private final Entity entity;
	private DisplayableOccurrenceFactory occurrenceFactory;
	private MentionIndex mentionIndex;

	public AllMentionsListAdapter(Context context, List<LabeledGroup<PositionRange>> groups, Entity entity) {
		super(context, context.getResources().getInt("xray.group.component.height"), context
				.getResources().getInt("xray.mention.child.component.height"));
		occurrenceFactory = new DisplayableOccurrenceFactory(context);
		this.entity = entity;
		setGroups(groups);
	}

	public void updateGroups(List<LabeledGroup<PositionRange>> groups) {
		setGroups(groups);
	}

	/**
	 * Returns a flat row index with header rows counted, not a position inside a group; the lookup
	 * table is built on the first call after each setGroups.
	 */
	public int getMentionIndex(int position) {
		return mentionIndex.get(position);
	}

	/**
	 * groups must be assigned before rebuildIndex, which reads it through getGroupCount and
	 * getChildCount.
	 */
	public void setGroups(List<LabeledGroup<PositionRange>> groups) {
		this.groups = groups;
		rebuildIndex();
		mentionIndex = new MentionIndex();
	}

	protected int getGroupCount() {
		return groups.size();
	}

	protected int getChildCount(int groupIndex) {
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

		AllMentionsListChildComponent entityView = reuseView == null ? new AllMentionsListChildComponent(
				context, childHeight)
				: (AllMentionsListChildComponent) reuseView;
		PositionRange positionRange = (PositionRange) ((LabeledGroup) groups
				.get(groupIndex)).items.get(childIndex);
		// A new occurrence is created from the range each time a row is bound, whether the view is
		// new or reused.
		entityView.setOccurrence(occurrenceFactory.createOccurrence(positionRange,
				CONTEXT_BEFORE, CONTEXT_AFTER), groups, entity);

		return entityView;
	}

	/**
	 * Because this is 1 even for an empty group, such a group gets only its header row:
	 * getChildCount reports 0 items, so no placeholder row is added.
	 */
	@Override
	protected int hasChildren(int groupIndex) {
		return 1; // every group is treated as having children
	}

	/**
	 * Trims header rows off both ends of the window, then spans from the first remaining mention's
	 * start to the last one's start; the last range's own length is not added. Take rows 0 header,
	 * 1 and 2 mentions, 3 header: first 0 with span 4 ends on rows 1 and 2. Returns null when the
	 * window holds no mention row.
	 */
	public PositionRange getRepresentedRange(int firstItemIndex,
			int itemSpanCount) {
		int itemCount = getCount();
		// Clamps the window so it cannot run past the final row.
		int lastItemIndex = Math.min(itemCount - 1, firstItemIndex
				+ itemSpanCount - 1);

		if (Log.isDebugEnabled()) {
			LOG.debug("The firstItem index is: " + firstItemIndex
					+ " The lastItem index is: " + lastItemIndex);
		}

		while (firstItemIndex < itemCount && isGroupItem(firstItemIndex)) {
			firstItemIndex++;
		}
		while (lastItemIndex >= 0 && isGroupItem(lastItemIndex)) {
			lastItemIndex--;
		}

		if (firstItemIndex < 0 || firstItemIndex >= itemCount
				|| lastItemIndex < 0 || lastItemIndex >= itemCount
				|| lastItemIndex < firstItemIndex) {
			LOG
					.warning("invalid firstItem or lastItem when getting represented range");
			return null;
		}
		PositionRange firstRange = (PositionRange) getItem(firstItemIndex);
		PositionRange lastRange = (PositionRange) getItem(lastItemIndex);
		return new PositionRange(firstRange.start, lastRange.start
				- firstRange.start);
	}
}
