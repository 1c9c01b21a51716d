package com.amazon.ebook.booklet.reader.impl.utils;

import java.util.Comparator;

// Package-private comparator ordering visual elements by x coordinate
class VisualElementXComparator implements Comparator
{
    public int compareByX(VisualElement telem1, VisualElement telem2)
    {
        // The subtraction can overflow only for extreme coordinates; normal screen values stay
        // within range.
        return (telem1.getBounds().x - telem2.getBounds().x);
    }

    // Used for sorting in ascending order of x coordinate
    @Override
    public int compare(Object element1, Object element2)
    {
        return compareByX((VisualElement)element1, (VisualElement)element2);
    }
}
