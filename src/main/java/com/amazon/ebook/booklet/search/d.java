/*
 * Describes, as a reflection Member, a public, non-synthetic member named userDidSomething
 * declared on this class. recordUserActivity resets the indexing controller's wait time.
 */
package com.amazon.ebook.booklet.search;

import java.lang.reflect.Member;

public class d implements Member {
	public Class getDeclaringClass() {
		// The Class is looked up on the first call and cached in classCache.
		return (classCache == null) ? (classCache = classForName("com.amazon.ebook.booklet.search.d")) : classCache;

	}

	public String getName() {
		return "userDidSomething";
	}

	public int getModifiers() {
		return java.lang.reflect.Modifier.PUBLIC;
	}

	public void recordUserActivity(Long milliseconds) {
		IndexingController.resetWaitTime();		
	}
	
	public boolean isSynthetic() {
		return false;
	}

	public boolean isEnabled(){
		return false;
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as NoClassDefFoundError with the original exception as
			// its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
	static Class classCache;
}
