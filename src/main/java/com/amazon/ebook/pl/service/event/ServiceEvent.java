package com.amazon.ebook.pl.service.event;

import com.amazon.ebook.pl.service.ServiceSource;

/**
 * Event class for service events. This class contains an integer field for
 * describing events.
 * 
 */
public class ServiceEvent {
  // event types
  public static final int EVENT_0 = 0;

  public static final int EVENT_1 = 1;

  public static final int EVENT_2 = 2;

  public static final int EVENT_3 = 3;

  public static final int EVENT_4 = 4;

  public static final int EVENT_5 = 5;

  public static final int EVENT_6 = 6;

  public static final int EVENT_7 = 7;

  public static final int EVENT_8 = 8;

  public static final int EVENT_9 = 9;

  public static final int EVENT_10 = 10;

  /**
   * The source of the service event.
   */
  private final ServiceSource source;

  /**
   * The event.
   */
  private int event;

  /**
   * Constructor
   * 
   * @param source
   *          The source of the event.
   * @param event
   *          The event.
   */
  public ServiceEvent(ServiceSource source, int event) {
    // Neither value is checked here. equals and hashCode call methods on the source, so it must
    // not be null.
    this.source = source;
    this.event = event;
  }

  /** The kind of a named service event ("cvm": the VM's memory is low), or null. */
  private String type;

  /** Memory left and in all, for a memory event. */
  private int remaining;
  private int total;

  /**
   * A named service event; a memory event ("cvm") carries the memory left and in all.
   */
  public ServiceEvent(ServiceSource source, String type, int remaining, int total) {
    this(source, 0);
    this.type = type;
    this.remaining = remaining;
    this.total = total;
  }

  /** @return the kind of a named event, or null */
  public String getType() {
    return type;
  }

  public int getRemaining() {
    return remaining;
  }

  public int getTotal() {
    return total;
  }

  /**
   * Get the source of the event.
   * 
   * @return Returns the source of the event.
   */
  public ServiceSource getSource() {
    return source;
  }

  /**
   * Get the event.
   * 
   * @return Returns the event.
   */
  public int getEvent() {
    return event;
  }

  /**
   * Compares this object to the specified object. The result is true if and only if the argument is not null and 
   * is a ServiceEvent object that contains the same value for class , getSource and getEvent()
   */
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    }
    // An exact class match means a subclass instance is never equal to a ServiceEvent.
    if (obj.getClass() != ServiceEvent.class) {
      return false;
    }

    if (obj == this) {
      return true;
    }
    // Sources are compared with their own equals, and events are compared by value.
    return getSource().equals(((ServiceEvent)obj).getSource())
            && getEvent() == ((ServiceEvent)obj).getEvent();
  }
  
  /**
   * Used to calculate hashcode on this event.
   *
   * @return Returns the hashcoded event.
   */
  public int hashCode() {
    // The hash uses the same fields as equals. For example, a source hashing to 7 with event 3
    // gives (31 + 7) * 31 + 3 = 1181.
    int result = 0x01;
    result = 31 * result + getSource().hashCode();
    result = 31 * result + getEvent();
    return result;
  }
}
