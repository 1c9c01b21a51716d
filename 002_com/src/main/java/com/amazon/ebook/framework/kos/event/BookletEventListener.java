package com.amazon.ebook.framework.kos.event;

/**
 * A booklet's handler of booklet events, under the name booklets use.
 */
public interface BookletEventListener extends BookletEventHandler {
}
