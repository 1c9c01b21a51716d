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
	public default boolean appliesTo(Viewport theViewport) {
		return appliesToViewport(theViewport);
	}

	/** Whether the decorator also draws over annotations (decorateAnnotation); most do not. */
	public default boolean decoratesAnnotations() {
		return false;
	}

	// Decorators override appliesTo or one of these; each falls through to the next.
	public default boolean appliesToViewport(Viewport theViewport) {
		return acceptsViewport(theViewport);
	}

	public default boolean acceptsViewport(Viewport theViewport) {
		return isApplicable(theViewport);
	}

	public default boolean isApplicable(Viewport theViewport) {
		return !shouldSkip(theViewport);
	}

	public default boolean shouldSkip(Viewport theViewport) {
		return !isReady(theViewport);
	}

	public default boolean isReady(Viewport theViewport) {
		return true;
	}

	public default boolean canDecorate(IViewPort port) {
		return !shouldSkipViewPort(port);
	}

	public default boolean shouldSkipViewPort(IViewPort port) {
		return !appliesTo((Viewport) port);
	}

	/** Whether the decorator keeps the others from drawing on the page; none does by default. */
	public default boolean isExclusive() {
		return false;
	}

	/**
	 * Decorates the page.
	 * @param theScreenInfo Provides information about the screen layout.
	 * @param theCanvas Object representing the drawing surface.
	 * @param theInputRect Reference rectangle.
	 * @param theAttributes Element list
	 * @return A list of what was drawn by the decorator
	 */
	@Override
	public default List decorate(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, ElementList theAttributes) {
		return decoratePage(theScreenInfo, theCanvas, theInputRect, theAttributes);
	}

	public default List draw(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, ElementList theAttributes) {
		return createElements(theScreenInfo, theCanvas, theInputRect, theAttributes);
	}

	// Decorators override decorate or one of these; each falls through to the next.
	public default List decoratePage(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, ElementList theAttributes) {
		return draw(theScreenInfo, theCanvas, theInputRect, theAttributes);
	}

	public default List createElements(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, ElementList theAttributes) {
		return criticalSection(theScreenInfo, theCanvas, theInputRect, theAttributes);
	}

	public default List criticalSection(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, ElementList theAttributes) {
		return java.util.Collections.EMPTY_LIST;
	}

	/**
	 * Decorates the annotation.
	 * @param theScreenInfo Provides information about the screen layout.
	 * @param theCanvas Object representing the drawing surface.
	 * @param theInputRect Reference rectangle.
	 * @param theAnnotation Annotation to be decorated.
	 * @param theAttributes Element list
	 * @return A list of what was drawn by the decorator
	 */
	public default List decorateAnnotation(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, Annotation theAnnotation, ElementList theAttributes) {
		return decorate(theScreenInfo, theCanvas, theInputRect, theAnnotation, theAttributes);
	}

	public default List decorate(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, Annotation theAnnotation, ElementList theAttributes) {
		return createAnnotationElements(theScreenInfo, theCanvas, theInputRect, theAnnotation, theAttributes);
	}

	public default List createAnnotationElements(ScreenInfo theScreenInfo, Graphics2D theCanvas, Rectangle theInputRect, Annotation theAnnotation, ElementList theAttributes) {
		// Decorators that do not mark annotations draw nothing here.
		return java.util.Collections.EMPTY_LIST;
	}

	/**
	 * Indicates whether the {@link PageDecorator} is enabled.
	 */
	// True while the decorator draws; decorators that can be switched off override this or isActive.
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

	/** The generic form some decorators implement; see {@link #appliesToPort(IViewPort)}. */
	default boolean appliesTo(IViewPort port) {
		return appliesToPort(port);
	}
}
