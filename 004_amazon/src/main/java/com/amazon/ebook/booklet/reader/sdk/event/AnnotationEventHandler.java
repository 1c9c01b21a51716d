package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * One callback per annotation change: added, updated, removed, each with the annotation concerned.
 */
public abstract interface AnnotationEventHandler
  extends EventHandler
{
  public abstract void onAnnotationAdded(Annotation annotation);
  
  public abstract void onAnnotationUpdated(Annotation annotation);
  
  public default void onAnnotationRemoved(Annotation annotation) { }

  /** Posted by the event manager; implementers write this name or onAnnotationRemoved. */
  public default void onAnnotationDeleted(Annotation annotation) { onAnnotationRemoved(annotation); }
}
