/*
 * Empty interface with no methods; implementing it only marks a type.
 */
package com.amazon.ebook.booklet.reader.plugin.event;

public interface ReaderModelEvent {}
