/*
 * Runs a search through a Helper made by a provider held in a static field, so setHelperProvider
 * must run before isIndexed or any construction. The constructor logs a search-started event, then
 * opens the helper on the given object and term, and getResults reads from that helper.
 */
package com.amazon.ebook.booklet.search.sdk;

import java.util.List;

public class SearchSession {
	private Helper helper;
	private static HelperProvider helperProvider;

	public static boolean isIndexed(String path) {
		return helperProvider.isIndexed(path);
	}

	/**
	 * If open throws NotIndexed or NotEnoughFreeSpace, construction fails and no session exists to
	 * query.
	 */
	public SearchSession(Object object, String term) throws NotEnoughFreeSpace, NotIndexed {
		SearchIndexer.logEvent(SearchIndexer.Messages.messageCodeSearchStarted);
		helper = helperProvider.createHelper();
		helper.open(object, term);
	}

	public List getResults() {
		return helper.getResults();
	}

	public static void setHelperProvider(HelperProvider helperProvider) {
		SearchSession.helperProvider = helperProvider;
	}

	public static interface HelperProvider {
		boolean isIndexed(String path);

		Helper createHelper();
	}

	public static interface Helper {
		void open(Object object, String term) throws NotEnoughFreeSpace, NotIndexed;

		List getResults();
	}

	public static interface Snippet {
		void setPosition(int position);

		Object getPosition();

		String getText();

		int[] getOffsets();
	}

	/*
	 * Thrown when there is not enough free space to search.
	 */
	public static class NotEnoughFreeSpace extends Exception {
		private static final long serialVersionUID = 1L;
	}

	/*
	 * Thrown when the title has not been indexed.
	 */
	public static class NotIndexed extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
