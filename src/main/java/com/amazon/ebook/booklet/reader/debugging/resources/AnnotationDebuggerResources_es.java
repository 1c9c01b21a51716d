/*
 * Binds seven annotation-debugger actions to single Character keys for the Spanish locale. These
 * actions cycle states, convert or delete annotations, build test highlight and note cases, and
 * overwrite sidecars.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AnnotationDebuggerResources_es extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Values are Character objects, so callers must use getObject and cast, because getString
	 * would throw ClassCastException.
	 */
	private Object[][] contents = {
			{"cycle.range.states", new Character('g')},
			{"cycle.annotation.states", new Character('a')},
			{"convert.annotations", new Character('c')},
			{"delete.annotations", new Character('d')},
			{"create.all.overlapping.highlight.cases", new Character('v')},
			{"create.all.note.combination.cases", new Character('n')},
			{"overwrite.sidecars", new Character('m')},
	};
}
