/*
 * Shows the grouped rows of an X-Ray adapter as a fixed-height list that moves a page at a time,
 * or shows an error panel when the adapter has no rows. The constructor places a content panel (an
 * optional header plus a pinned group view) and a ListViewPanel inside an IndexedModelScrollPane.
 * It adds a scroll bar only when the rows from the cursor onward overflow one page. ListViewPanel
 * serves as the scroll pane's IndexedModelScrollable: it computes page increments and rebuilds its
 * rows from the shared XrayListModel cursor, then stores the page size in the model and in the
 * scroll bar extent. The adapter's active views are also exposed as named widgets for UI test
 * data.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list;

import com.amazon.agui.swing.FixedWidthScrollBarPanel;
import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.IndexedModelBoundedRangeModel;
import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.agui.swing.IndexedModelScrollable;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.borders.XrayBorderFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.VerticalPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.error.ErrorMessageLayout;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListChildComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.list.ListGroupComponent;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Scrollable X-Ray list widget that shows the grouped items of an adapter page by page,
 * with an optional header and a scroll bar when the items do not fit on one page.
 */
public class XrayList extends JPanel implements MultipleWidgetData {
	private static final Log LOG = Log.getLogger("XrayList");

	private final Context context;

	/**
	 * Top part of the header; rebuildViews attaches it to headerPanel only while the cursor is at
	 * 0.
	 */
	private JComponent headerComponent;
	/**
	 * Null unless both header arguments were given and the model is non-empty; every later use
	 * checks for null.
	 */
	private JComponent headerPanel;
	/**
	 * Group view pinned in the center of contentPanel; rebuildViews removes the previous one
	 * before adding the next.
	 */
	private JComponent currentChild;
	/**
	 * Holds the header and the pinned group view at the top of the scroll pane; null when the
	 * model is empty.
	 */
	private JComponent contentPanel;

	/**
	 * Null when the model is empty, which makes pageUp and pageDown do nothing.
	 */
	private IndexedModelScrollPane scrollPane;
	private FixedWidthScrollBarPanel scrollBar;
	private XrayListRangeModel scrollRange;

	private XrayListModel model;

	public XrayList(Context pContext, XrayListModel model, JComponent pHeaderComponent, JComponent pHeaderComponentText, int height) {
		context = pContext;
		this.model = model;
		headerComponent = pHeaderComponent;

		// An empty adapter skips the whole scroll setup, leaving contentPanel, scrollPane,
		// scrollBar and scrollRange null.
		if (model.getSize() == 0) {
		    LOG.warning("Xray list is empty because a loader failed, displaying error message");

			MetricUtil.getInstance().countEvent("XrayList", "ListEmptyError");

		    setLayout(new java.awt.BorderLayout());
		    add(new ErrorMessageLayout(pContext));
		} else {
			contentPanel = new JPanel();
			contentPanel.setLayout(new BorderLayout());

			// With either header part missing, headerPanel stays null, no header is shown and no
			// header height is subtracted from the page.
			if (pHeaderComponent != null && pHeaderComponentText != null) {
			    headerPanel = new JPanel(new BorderLayout());
                headerPanel.add(pHeaderComponent, BorderLayout.NORTH);
				headerPanel.add(pHeaderComponentText, BorderLayout.CENTER);
				headerPanel.setBorder(XrayBorderFactory.createThinSeparatorBorder(pContext));
				contentPanel.add(headerPanel, BorderLayout.NORTH);
			}

            scrollPane = new IndexedModelScrollPane(false);
            scrollPane.setName("XrayScrollPane");
            scrollPane.add(contentPanel, BorderLayout.NORTH);

            scrollBar = new FixedWidthScrollBarPanel();

			// Starts with extent 1; rebuildViews replaces it with the real page item count.
			scrollRange = new XrayListRangeModel(model, 1);
            scrollBar.setModel(scrollRange);

            // Constructing the panel already runs rebuildViews, so scrollBar, scrollRange and
            // headerPanel must exist before this line.
            ListViewPanel listViewPanel = new ListViewPanel(height);
            scrollPane.setChild(listViewPanel);

            setLayout(new BorderLayout());
			add(scrollPane, BorderLayout.CENTER);

            // Decided once, from the first page at the current cursor; later rebuilds never add or
            // remove the scroll bar.
            if (needsScrollBar(listViewPanel)) {
                add(scrollBar, BorderLayout.EAST);
            }

            // Width comes from the current maximum size and height from the argument; setting all
            // three sizes to the same value keeps layouts from stretching or shrinking the list.
            Dimension fixedSize = new Dimension((int) getMaximumSize().getWidth(), height);
            setMaximumSize(fixedSize);
            setMinimumSize(fixedSize);
            setPreferredSize(fixedSize);

            addMouseListener(new GestureDispatcher());
            AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
        }
	}

	public void pageUp() {
		if (scrollPane != null) {
			scrollPane.page(true);		//scrolling page up
		}
	}
	
	public void pageDown() {
		if (scrollPane != null) {
			scrollPane.page(false);		//scrolling page down
		}
	}

    /**
     * True when the model has more items than fit from the cursor down, e.g. 12 items with 8
     * fitting.
     */
    private boolean needsScrollBar(ListViewPanel listViewPanel) {
        return model.getSize() > listViewPanel.getItemsInPage(1);
    }

    /**
     * Scroll bar range whose maximum is the adapter's item count and whose extent is the page size
     * last set by rebuildViews.
     */
    private class XrayListRangeModel extends IndexedModelBoundedRangeModel {
	    private final XrayListModel listModel;

	    private int extent;

        public XrayListRangeModel(XrayListModel listModel, int extent) {
            super(listModel, extent);
            this.extent = extent;
            this.listModel = listModel;
        }

        public int getExtent() {
            return extent;
        }

        public int getMaximum() {
            return listModel.adapter.getCount();
        }

        public void setExtent(int extent) {
		    this.extent = extent;
        }
    }

    private class ListViewPanel extends VerticalPanel implements IndexedModelScrollable {
		private int height;

		public ListViewPanel(int height) {
			super(height);
			this.height = height;
			rebuildViews();
		}

		/**
		 * Returns how far the cursor moves for one page in the given direction, capped by the
		 * items left that way; a zero direction, a hidden panel or an empty model give 0. Example:
		 * 20 items, cursor 15, and a forward page of 8 give min(5, 8) = 5.
		 */
		public int getPageIncrement(int topLeftCursor, int direction) {
			if (model == null || !isVisible()) {
				return 0;
			}

			int modelSize = model.getSize();
			if (modelSize == 0) {
				return 0;
			}
			int increment = 0;
			if (direction < 0) {
				increment = Math.min(topLeftCursor, getItemsInPage(direction));
			} else if (direction > 0) {
				increment = Math.min(modelSize - topLeftCursor, getItemsInPage(direction));
			}

			// A cursor past the end makes the forward amount negative; that case is logged and
			// clamped to 0.
			if (increment < 0) {
				LOG.error("getPageIncrement() topLeftCursor=" + topLeftCursor + ", direction=" + direction + " --> " + increment);
				increment = 0;
			}
			if (Log.isDebugEnabled()) {
				LOG.debug("getPageIncrement() topLeftCursor=" + topLeftCursor + ", direction=" + direction + " --> " + increment);
			}
			return increment;
		}

		private int getItemsInPage(int direction) {
			int panelHeight = height;
			if (headerPanel != null) {
				// The header's preferred height is taken out of the page height; the max below
				// hides the -1 that either counting method can return when nothing fits.
				panelHeight = (int) (height - headerPanel.getPreferredSize().getHeight());
			}
			return Math.max(0, direction > 0 ? countItemsForward(panelHeight) : countItemsBackward(panelHeight));
		}

		/**
		 * Counts items from the cursor that fully fit below the pinned group view; when the cursor
		 * is on a child, its group's height is charged first. Heights are added until they reach
		 * panelHeight, and the item that reached it is dropped. Example: panelHeight 100, group
		 * 20, children 30 each give 50, 80, 110, so count 3 is returned as 2.
		 */
		private int countItemsForward(int panelHeight) {
			int count = 0;
			int position = model.getCursor();
			int currentHeight = model.adapter.isGroupItem(position) ? 0 : model.adapter.getHeight(model.adapter.getGroupStartOf(position));
			while (position < model.getSize() && currentHeight < panelHeight) {
				currentHeight += model.adapter.getHeight(position);
				count++;
				position++;
			}
			return currentHeight < panelHeight ? count : count - 1;
		}

		/**
		 * Counts items above the cursor that fit in a page, starting from the height of the group
		 * that holds item 0 and walking back no further than position 1. If the walk reaches
		 * position 0, the whole cursor value is returned so the page goes back to the top.
		 * Example: cursor 5, panelHeight 100, start 20, items 30: positions 4, 3, 2 give 50, 80,
		 * 110, the walk stops at 1, and 2 is returned.
		 */
		private int countItemsBackward(int panelHeight) {
			int count = 0;
			int position = model.getCursor() - 1;
			int currentHeight = model.adapter.getHeight(model.adapter.getGroupStartOf(0));
			while (position > 0 && currentHeight < panelHeight) {
				currentHeight += model.adapter.getHeight(position);
				count++;
				position--;
			}
			return position == 0 ? model.getCursor() : count - 1;
		}

		public int getPageItemCount() {
			return getItemsInPage(1);
		}

		public IndexedListModel getIndexedModel() {
			return model;
		}

		/**
		 * Queues the rebuild on the Swing event thread instead of running it in the caller's
		 * thread.
		 */
		public void updateViews() {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					rebuildViews();
				}
			});
		}

		/**
		 * Rebuilds the page from the model cursor: it recycles the adapter's views, pins the
		 * cursor's group view, then adds row views. A cursor at or past the item count, including
		 * an empty model, leaves the old views in place.
		 */
		private void rebuildViews() {
			int position = model.getCursor();
			if (position >= model.adapter.getCount()) {
				return;
			}

			model.adapter.recycleViews();
			removeAll();
			revalidate();
			repaint();

			// The top header component appears only on the first page; on later pages only the
			// header text stays.
			if (position == 0 && headerPanel != null) {
				headerPanel.add(headerComponent, BorderLayout.NORTH);
				headerPanel.revalidate();
			} else if (headerPanel != null) {
				headerPanel.remove(headerComponent);
				headerPanel.revalidate();
			}

			if (currentChild != null) {
				contentPanel.remove(currentChild);
			}

			// The cursor's group is always pinned, so a child row at the top of a page still has
			// its group view above it.
			currentChild = model.adapter.getView(model.adapter.getGroupStartOf(position));
			AccessibleUtils.addAccessDataEntry(currentChild, "parent", "XrayScrollPane");
			// Marked accessible only when the cursor sits on the group item itself, which the loop
			// below then skips so that it is not listed twice.
			Boolean current = (position == model.adapter.getGroupStartOf(position));
			AccessibleUtils.addAccessDataEntry(currentChild, "accessible", current);
			currentChild.setBorder(XrayBorderFactory.createThinSeparatorBorder(context));
			contentPanel.add(currentChild, BorderLayout.CENTER);
			currentChild.revalidate();

			int count = getItemsInPage(1);
			model.setPageCount(count);

			// Runs count + 1 times so that the item countItemsForward dropped for not fully
			// fitting is still added when it exists; reaching the model size stops the loop.
			for (int i = 0; i < count + 1; i++) {
				int currentPosition = position + i;
				if (i == 0 && model.adapter.isGroupItem(currentPosition)) {
					continue;
				}
				if (currentPosition >= model.getSize()) {
					break;
				}
				JComponent view = model.adapter.getView(currentPosition);

				AccessibleUtils.addAccessDataEntry(view, "parent", "XrayScrollPane");
				AccessibleUtils.addAccessDataEntry(view, "accessible", Boolean.TRUE);

				// Group rows get the thin separator, a group's last child or a childless row gets
				// no border, and other children get the gray separator.
				if (model.adapter.isGroupItem(currentPosition)) {
					view.setBorder(XrayBorderFactory.createThinSeparatorBorder(context));
				} else if (model.adapter.isLastChild(currentPosition) || model.adapter.isChildless(currentPosition)) {
					view.setBorder(BorderFactory.createEmptyBorder());
				} else {
					view.setBorder(XrayBorderFactory.createGrayThinSeparatorBorder(context));
				}

				add(view);
			}

			// The scroll bar is created before ListViewPanel, so this also runs on the first
			// rebuild; it keeps the bar's extent in step with the page and gives the scroll pane
			// the bar's access data.
			if (scrollBar != null) {
                scrollRange.setExtent(count);
                scrollBar.contentsChanged(null);
                AccessibleUtils.replaceAccessDataMap(scrollPane, scrollBar.getAccessData());
			}
		}
	}




	/**
	 * Builds indexed names, child views first and then group views, e.g. two children and one
	 * group give List_Child_Component_0, List_Child_Component_1 and List_Group_Component_0;
	 * getWidgetInfo parses the index back out.
	 */
	@Override
	public List getWidgetNames() {
		List results = new ArrayList();
		List<ListChildComponent> activeChildComponentList = (List<ListChildComponent>) model.getAdapter().getActiveChildViews();
		for (int i = 0; i < activeChildComponentList.size(); i++) {
			String widetName = "List_Child_Component_" + i;
			results.add(widetName);
		}

		List<ListGroupComponent> activeGroupComponentList = (List<ListGroupComponent>) model.getAdapter().getActiveGroupViews();
		for (int i = 0; i < activeGroupComponentList.size(); i++) {
			String widetName = "List_Group_Component_" + i;
			results.add(widetName);
		}
		return results;
	}

	@Override
	public UIWidgetData getWidgetInfo(String widgetName) {

		// The index is the last underscore-separated token, e.g. 3 from List_Child_Component_3; a
		// non-numeric token makes parseInt throw before the prefix checks run.
		List categories = java.util.Arrays.asList(StringUtil.split(widgetName, '_'));
		int index = Integer.parseInt((String) categories.get(categories.size() - 1));

		ReaderUIWidgetData info;

		if (widgetName.startsWith("List_Child_Component_")) {
			ListChildComponent c = (ListChildComponent) model.getAdapter().getActiveChildViews().get(index);
			info = new ReaderUIWidgetData(widgetName, c.getName());
			// Screen coordinates are read only while the component is showing; otherwise its
			// bounds relative to its parent are reported.
			if (c.isShowing()) {
				info.setScreenBounds(c.getLocationOnScreen().x,
						c.getLocationOnScreen().y, c.getWidth(), c.getHeight());
			} else {
				info.setBounds(c.getBounds());
			}

		} else if (widgetName.startsWith("List_Group_Component_")){

			ListGroupComponent c = (ListGroupComponent) model.getAdapter().getActiveGroupViews().get(index);
			info = new ReaderUIWidgetData(widgetName, c.getName());
			if (c.isShowing()) {
				info.setScreenBounds(c.getLocationOnScreen().x,
						c.getLocationOnScreen().y, c.getWidth(), c.getHeight());
			} else {
				info.setBounds(c.getBounds());
			}

		} else {
			// A name with neither prefix but a numeric last token gets generic data with no
			// bounds.
			info = new ReaderUIWidgetData(widgetName, "List_Child_Component");
		}

		info.setEnabled(Boolean.valueOf(isEnabled()));
		info.setShowing(isShowing());
		return info;
	}

	@Override
	public boolean shouldEnumerateChildren() {
		return false;
	}

}
