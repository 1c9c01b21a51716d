/*
 * Supplies an AWT event queue subclass that inherits all behaviour unchanged.
 */
package com.amazon.ebook.booklet.msp;

import java.awt.EventQueue;

public class MyEventQueue extends EventQueue {
}
