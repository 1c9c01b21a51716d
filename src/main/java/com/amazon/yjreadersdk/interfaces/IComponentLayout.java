/*
 * Holds a component's conditional layouts, their count and properties, with no checked exceptions.
 */
package com.amazon.yjreadersdk.interfaces;

public interface IComponentLayout extends Disposable {
	public IPropertyList getProperties();
	public int countLayouts();
	public IConditionalLayout [] getAllLayouts();
	public int [] getParameterList();
}
