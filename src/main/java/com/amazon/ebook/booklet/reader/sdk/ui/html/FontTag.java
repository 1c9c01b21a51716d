/*
 * Applies the face, size and color settings held in fontAttributes to the element attributes,
 * after saveAttributes has copied the current three values into a new FontAttributes that
 * restoreAttributes later writes back.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Font tag
 * 
 */
public class FontTag extends Tag {
    /**
     * Settings this tag applies; a null field leaves the inherited value in place.
     */
    FontAttributes fontAttributes = new FontAttributes();

    /** {@inheritDoc} */
    @Override
    public Object saveAttributes(ElementAttributes elementAttributes) {
        FontAttributes attribs = new FontAttributes();

        attribs.face =
            (String)elementAttributes.getAttribute(ElementAttributes.FONT_FACE);
        attribs.size =
            (Integer)elementAttributes.getAttribute(ElementAttributes.FONT_SIZE);
        attribs.color =
            elementAttributes.getAttribute(ElementAttributes.FONT_COLOR);

        return attribs;
    }

    /** {@inheritDoc} */
    @Override
    public void restoreAttributes(ElementAttributes elementAttributes, Object val) {
        // val must be the FontAttributes returned by saveAttributes; all three values are written
        // back, null ones included.
        FontAttributes attribs = (FontAttributes)val;

        elementAttributes.setAttribute(ElementAttributes.FONT_FACE, attribs.face);
        elementAttributes.setAttribute(ElementAttributes.FONT_SIZE, attribs.size);
        elementAttributes.setAttribute(ElementAttributes.FONT_COLOR, attribs.color);

    }

    /** {@inheritDoc} */
    @Override
    public void applyAttributes(ElementAttributes attribs, Object val) {
        // Only non-null settings are applied, so a font tag giving just a color keeps the
        // inherited face and size.
        if (fontAttributes.face != null) {
            attribs.setAttribute(ElementAttributes.FONT_FACE, fontAttributes.face);
        }
        
        if (fontAttributes.size != null) {
            attribs.setAttribute(ElementAttributes.FONT_SIZE, fontAttributes.size);
        }
        
        if (fontAttributes.color != null) {
            attribs.setAttribute(ElementAttributes.FONT_COLOR, fontAttributes.color);
        }
    }

}
