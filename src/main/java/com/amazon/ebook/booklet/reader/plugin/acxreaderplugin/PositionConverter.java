package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import java.util.List;
import java.util.Map;

/**
 * Converts book positions to what the reader shows for them.
 */
public interface PositionConverter {

    /** @return the page number of each position, keyed for the event payload */
    Map toPageNumbers(List positions);

    /** @return the displayed location label of each position, keyed for the event payload */
    Map toDisplayValues(List positions);
}
