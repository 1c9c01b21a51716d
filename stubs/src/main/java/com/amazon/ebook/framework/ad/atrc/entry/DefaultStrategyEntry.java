// Stand-in for the device's ad rotation config API: the entry used outside every dated entry.
package com.amazon.ebook.framework.ad.atrc.entry;

/** The default (backup) entry of a rotation config. */
public interface DefaultStrategyEntry extends StrategyEntry {
}
