package com.amazon.ebook.pl.service;

/**
 * Marks a platform service that raises service events and errors; events name it as their source.
 */
public interface ServiceSource {
}
