package com.amazon.ebook.framework.ad.atrc.entry;

/** The default (backup) entry of a rotation config. */
public interface DefaultStrategyEntry extends StrategyEntry {
}
