package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * One callback per annotation change: added, updated, removed, each with the annotation concerned.
 * Implementers write onAnnotationX or annotationX; the event manager posts onAnnotationDeleted for removals.
 */
public abstract interface AnnotationEventHandler
  extends EventHandler
{
  public default void onAnnotationAdded(Annotation annotation) { annotationAdded(annotation); }
  
  public default void onAnnotationUpdated(Annotation annotation) { annotationChanged(annotation); }
  
  public default void onAnnotationRemoved(Annotation annotation) { annotationRemoved(annotation); }

  public default void onAnnotationDeleted(Annotation annotation) { onAnnotationRemoved(annotation); }

  public default void annotationAdded(Annotation annotation) { }

  public default void annotationChanged(Annotation annotation) { annotationModified(annotation); }

  public default void annotationModified(Annotation annotation) { }

  public default void annotationRemoved(Annotation annotation) { }
}
