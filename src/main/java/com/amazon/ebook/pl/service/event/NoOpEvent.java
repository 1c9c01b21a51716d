package com.amazon.ebook.pl.service.event;

/**
 * Empty event class.
 * 
  */
public class NoOpEvent {
}
