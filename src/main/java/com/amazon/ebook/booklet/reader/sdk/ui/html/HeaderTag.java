package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Only the outermost header of a given class changes attribute 4, by adding getLevelOffset(). A
 * nested header of the same class saves null, so its restore and apply do nothing.
 */
public abstract class HeaderTag extends Tag {
	protected static final int BASE_LEVEL = 2;

	/** The header's size step: 12 for h1, two less for each level below. */
	public abstract int getFontSize();

	public int getLevelOffset() {
		return getFontSize() / BASE_LEVEL;
	}

	@Override
	public Object saveAttributes(ElementAttributes attributes) {
		Object savedData = null;
		/* Only apply the size if we are the highest level header */
		if (!hasAncestor(getClass())) {
			savedData = new IntegerFlagPair(
					(Integer) attributes.getAttribute(4),
					(Boolean) attributes.getAttribute(6));
		}
		return savedData;
	}

	@Override
	public void restoreAttributes(ElementAttributes attributes, Object savedData) {
		if (savedData != null) {
			attributes.setAttribute(6,
					((IntegerFlagPair) savedData).enabled);
			attributes.setAttribute(4,
					((IntegerFlagPair) savedData).number);
		}
	}

	@Override
	public void applyAttributes(ElementAttributes attributes, Object savedData) {
		if (savedData != null) {
			attributes.setAttribute(6, new Boolean(true));
			attributes.setAttribute(4, new Integer(
					((IntegerFlagPair) savedData).number.intValue() + getLevelOffset()));
		}
	}
}
