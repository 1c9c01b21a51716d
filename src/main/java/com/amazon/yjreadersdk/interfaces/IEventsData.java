/*
 * Range data between a first and last character, ordered by two comparisons; unlike its neighbours
 * it does not extend Disposable.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IEventsData {
    public boolean isLessThan(IEventsData ref);
    public boolean isLessThanOrEqualTo(IEventsData ref);
    public int firstCharacter();
    public int lastCharacter();
    public IPropertyList getProperties();
    public IElementOffset offset();
    public IElementOffset length();
    public IStructure getInlineItem();
}
