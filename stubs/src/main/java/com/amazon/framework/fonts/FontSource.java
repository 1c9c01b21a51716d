// Stand-in for the device's font toolkit: where the e-book engine loads font files from; this host has none.
package com.amazon.framework.fonts;

/** A source of font files for the engine's layout. */
public interface FontSource {
}
