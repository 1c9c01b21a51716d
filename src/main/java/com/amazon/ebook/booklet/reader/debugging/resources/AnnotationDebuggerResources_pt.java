/*
 * Maps seven annotation debugger actions to single Character keys for the Portuguese locale; all
 * seven letters differ, so no two actions share a key.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AnnotationDebuggerResources_pt
	extends ListResourceBundle
{
	/**
	 * Built per instance, not static.
	 */
	private Object[][] contents =
	{
			{ "cycle.range.states", new Character( 'g' ) },
			{ "cycle.annotation.states", new Character( 'a' ) },
			{ "convert.annotations", new Character( 'c' ) },
			{ "delete.annotations", new Character( 'd' ) },
			{ "create.all.overlapping.highlight.cases", new Character( 'v' ) },
			{ "create.all.note.combination.cases", new Character( 'n' ) },
			{ "overwrite.sidecars", new Character( 'm' ) } };

	protected Object[][] getContents()
	{
		return contents;
	}
}
