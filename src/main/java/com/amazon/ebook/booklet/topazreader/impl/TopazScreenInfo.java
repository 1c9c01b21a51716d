/*
 * Holds one screen's viewport and element array and exposes them under both the SDK names and the
 * IElement and IViewPort names. The constructor keeps the references it is given, so changes to
 * the array show through both getters.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public class TopazScreenInfo extends ScreenInfo {
	
	private final TopazViewport viewport;
	private final TopazElement[] elements;
	

	public TopazScreenInfo(TopazViewport viewport, TopazElement[] elements) {
		super();
		this.viewport = viewport;
		this.elements = elements;
	}

	/**
	 * {@inheritDoc}
	 */
	public Element[] getElements() {
		return this.elements;
	}

	/**
	 * {@inheritDoc}
	 */
	public Viewport getViewport() {
		return this.viewport;
	}
	
	public IElement[] getElementsAsIElements (){
		// Casting through Object lets the compiler accept Element[] to IElement[]; the array's
		// real type is checked at run time.
		return (IElement[]) (Object) getElements ();
    }
	
	public IViewPort getViewPort (){
		return getViewport ();
	}
}
