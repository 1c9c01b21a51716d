package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.ui.IPageDecorator;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;

/**
 * Decorates pages drawn for a {@link Viewport}. Decorators are applied
 * according to their priority; the SDK defines a number of order constants
 * which may be used.
 */
public interface PageDecorator extends IPageDecorator<Viewport, ScreenInfo, ElementList> {

	/** General use order value. */
	static final int ORDER_BASE = 0;

	/** General use order value. */
	static final int ORDER_100 = 100;

	/** General use order value. */
	static final int ORDER_200 = 200;

	/** General use order value. */
	static final int ORDER_300 = 300;

	/** General use order value. */
	static final int ORDER_400 = 400;
	
	/** General use order value. */
	static final int ORDER_500 = 500;
	
	/** General use order value. */
	static final int ORDER_600 = 600;
	
	/** General use order value. */
	static final int ORDER_700 = 700;
	
	/** General use order value. */
	static final int ORDER_800 = 800;

	/**
	 * Key used for the annotation object.
	 */
	static final String ANNOTATION_KEY = "annotation";

	/**
	 * Specifies whether this {@link PageDecorator} should be considered applicable
	 * to the specified {@link Viewport port}.
	 *
	 * @param theViewport {@link Viewport port} in question.
	 *
	 * @return {@code true} if the {@link PageDecorator} should be considered
	 *         applicable to the port, {@code false} otherwise.
	 */
	public boolean appliesTo(Viewport theViewport);

	/**
	 * Decorates the page.
	 * @param theScreenInfo Provides information about the screen layout.
	 * @param theCanvas Object representing the drawing surface.
	 * @param theInputRect Reference rectangle.
	 * @param theAttributes Element list
	 * @return A list of what was drawn by the decorator
	 */
	@Override
	public List decorate(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, ElementList theAttributes);

	/**
	 * Decorates the annotation.
	 * @param theScreenInfo Provides information about the screen layout.
	 * @param theCanvas Object representing the drawing surface.
	 * @param theInputRect Reference rectangle.
	 * @param theAnnotation Annotation to be decorated.
	 * @param theAttributes Element list
	 * @return A list of what was drawn by the decorator
	 */
	public List decorateAnnotation(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, Annotation theAnnotation, ElementList theAttributes);

	/**
	 * Indicates whether the {@link PageDecorator} is enabled.
	 */
	/** True while the decorator draws; decorators that can be switched off override this or isActive. */
	public default boolean isEnabled() {
		return isActive();
	}

	public default boolean isActive() {
		return true;
	}

	/**
	 * Priorities are used to apply the PageDecorators in an appropriate
	 * order. Appropriate values are predefined in this interface.
	 *
	 * @return Priority of the decorator
	 */
	public int getPriority();
	
	/**
	 * Generic form of {@link #appliesTo(Viewport)}.
	 */
	default boolean appliesToPort(IViewPort port) {
		// Casts the generic port to Viewport. A port of any other type throws ClassCastException,
		// while null passes through to appliesTo unchanged. Callers using the generic interface
		// must therefore hand in Viewport instances.
		return appliesTo((Viewport) port);
	}
}
