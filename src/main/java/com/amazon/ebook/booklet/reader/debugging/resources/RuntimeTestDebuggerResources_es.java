/*
 * Binds three runtime-test debugger actions to single Character keys: restarting with the test
 * booklet, cycling tests and running one.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class RuntimeTestDebuggerResources_es extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{"restart.framework.with.test.booklet", new Character('f')},
			{"cycle.test", new Character('s')},
			{"run.test", new Character('x')},
	};

}
