/*
 * Describes one bound of a page element as widget data for UI tests. Enabled state, value and
 * rectangle go to the base widget fields, action and view flags go to the custom-data map, and
 * accessibility attributes go to the access table. Both array constructors first chain to the
 * single-element one. That call sets the element field that putActionFlags and putAccessAttributes
 * then read. putAccessAttributes also links each bound to the next one through an aria-flowto id
 * built by findFlowTarget and boundId.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PageElementWidgetData extends ReaderUIWidgetData {
	private static final String SEPARATOR = " ";
	private Element element = null;

	/** The accessibility entries of this widget (the table the base class reports). */
	private final HashMap accessData = accessDataTable;

	/**
	 * The third argument selects a bound, since the other constructors pass elementBoundIndex into
	 * it. When it is in range, the bound's value replaces the element value set just before. A
	 * null element leaves only the name set.
	 */
	public PageElementWidgetData(String name, Element element,
			int elementIndex) {
		super(name);

		this.element = element;
		if (element != null) {
			this.setWidgetEnabled(element.isEnabled());
			this.setValue(element.getValue());
			if (elementIndex < element.getBoundCount()) {
				this.setBoundsRectangle(element.getBound(elementIndex));
				this.setValue(element.getBoundValue(elementIndex));
			}
		}
	}

	public PageElementWidgetData(String name, Element[] elements,
			int elementIndex, int elementBoundIndex, boolean isZoomed,
			double zoomLevel, boolean isPanelMode, boolean isInsideTable,
			boolean isHighlighted, boolean isValidWord) {

		// elements[elementIndex] must be non-null, because the helpers called next dereference the
		// element field.
		this(name, elements[elementIndex], elementBoundIndex);
		putActionFlags(isZoomed, zoomLevel, isPanelMode, isInsideTable,
				isHighlighted, isValidWord);

		// isInsideTable is passed as isInput, so an element inside a table is marked not
		// accessible.
		putAccessAttributes(isInsideTable, elements, elementIndex,
				elementBoundIndex, isValidWord);
	}

	public PageElementWidgetData(String name, Element[] elements,
			int elementIndex, int elementBoundIndex, boolean isSelected,
			boolean isLabelledBy) {

		this(name, elements[elementIndex], elementBoundIndex);

		// Here isSelected takes the isInput place, so a selected element is marked not accessible.
		putAccessAttributes(isSelected, elements, elementIndex,
				elementBoundIndex, isLabelledBy);
	}

	private void putActionFlags(boolean isZoomed, double zoomLevel,
			boolean isPanelMode, boolean isInsideTable, boolean isHighlighted,
			boolean isValidWord) {
		
		// Each key records whether the element has the action for that bit value. The booleans are
		// autoboxed into the base class's customData map.
		customData.put("Action_Tappable", element.hasAction(1));
		customData.put("Action_Double_Tappable", element.hasAction(2));
		customData.put("Action_Selected", element.hasAction(4));
		customData.put("ActionHold", element.hasAction(8));

		customData.put("Zoomed", isZoomed);
		customData.put("Zoom_Level", new Double(zoomLevel));
		customData.put("Panel_Mode", isPanelMode);
		customData.put("Inside_Table", isInsideTable);
		customData.put("Is_Highlighted", isHighlighted);
		customData.put("Is_Valid_Word", isValidWord);
	}

	private void putAccessAttributes(boolean isInput,
			Element[] elements, int elementIndex, int elementBoundIndex,
			boolean isLabelledBy) {

		// Starts from !isInput. A WORD also needs isLabelledBy: isInput false with isLabelledBy
		// false gives accessible false. Other types ignore isLabelledBy.
		boolean accessible = !isInput;
		Map actionTable = new HashMap();

		if (element.getType() == ElementType.WORD) {
			accessData.put("aria-role", "ebook-word");
			actionTable.put("hold", "hold");
			accessible = accessible && isLabelledBy;
		} else if (element.getType() == ElementType.IMAGE) {
			accessData.put("aria-role", "ebook-image");
			actionTable.put("hold", "hold");
		} else if (element.getType() == ElementType.LINK) {
			accessData.put("aria-role", "ebook-link");
			actionTable.put("hold", "hold");
			actionTable.put("tap", ReaderAccessibilityUtils.ACCESSIBILITY_ACTIONS
					.get("tap"));
		} else if (element.getType() == ElementType.LINK_AREA) {
			accessData.put("aria-role", "ebook-link");
			actionTable.put("hold", "hold");
			actionTable.put("tap", ReaderAccessibilityUtils.ACCESSIBILITY_ACTIONS
					.get("tap"));
			// A link area with no value gets a single-space label.
			if (element.getValue() == null)
				accessData.put("aria-label", SEPARATOR);
		} else
			accessData.put("aria-role", "Undefined");

		accessData.put("actionMap", actionTable);
		accessData.put("accessible", accessible);

		putFlowTo(findFlowTarget(elements, elementIndex, elementBoundIndex));
	}

	private void putFlowTo(String flowtoTarget) {
		// A null or empty target adds no aria-flowto entry, which is what happens for the last
		// bound of the last element.
		if (StringUtil.isNotEmpty(flowtoTarget))
			accessData.put("aria-flowto", flowtoTarget);
	}

	@Override
	public HashMap getCustomData() {
		return customData;
	}

	public HashMap getAccessDataTable() {
		return accessData;
	}

	/**
	 * Returns the id of the bound after the current one. That is the next bound of the same
	 * element, or else bound 0 of the next element, or null at the very end. With three elements
	 * where eles[1] has two bounds, (1, 0) gives Element.1.Bound.1 and (1, 1) gives
	 * Element.2.Bound.0.
	 */
	private String findFlowTarget(Element[] eles, int currEleIdx,
			int currEleBoundIdx) {

		// if it is the last bound of the last element
		if (eles.length - 1 == currEleIdx
				&& eles[eles.length - 1].getBoundCount() - 1 == currEleBoundIdx) {
			return null;
		}

		int nextEleBoundIdx = 0, nextEleIdx = currEleIdx;

		if (eles[currEleIdx].getBoundCount() > currEleBoundIdx + 1) {
			nextEleBoundIdx = currEleBoundIdx + 1;
		} else if (eles.length > currEleIdx + 1) {
			nextEleIdx += 1;
		}

		return boundId(nextEleIdx, nextEleBoundIdx);
	}

	private String boundId(int eleIdx, int eleBoundIdx) {
		StringBuffer sb = new StringBuffer();
		sb.append("Element.").append(eleIdx).append(".Bound.").append(
				eleBoundIdx);
		return sb.toString();
	}


	/**
	 * Drops the element this widget reports, for an element that repeats the one before it: the
	 * widget then has no value and is reported hidden.
	 */
	protected void removeElementReference() {
		this.element = null;
		setValue(null);
		setWidgetVisible(Boolean.FALSE);
	}

	/** Replaces the text the widget reports (the merged text of elements that share a start). */
	protected void setElementText(String text) {
		setValue(text);
	}
}
