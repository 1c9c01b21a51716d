package com.amazon.ebook.booklet.reader.plugin.wikipedia;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.html.SimpleHTMLRenderer;

public class WikipediaPlugin extends ReaderPlugin {

	private static final String NAME = "Wikipedia";

	private WikipediaPluginController controller = null;

	private ReaderSDK sdk;

	public String getName() {
		return null;
	}

	// Called by the reader framework when the plugin is initialized
	protected void e(ReaderSDK sdk) throws BookException {

		// Stored so that teardown hands the renderer the same SDK instance it was given here.
		this.sdk = sdk;
		controller = new WikipediaPluginController(sdk);

		// The renderer is bound to this SDK and stays bound until tG releases it.
		SimpleHTMLRenderer.getInstance().register(sdk);
	}

	// Called by the reader framework when the plugin is torn down
	protected void tG() {

		// Relies on e having run first; otherwise sdk is still null here.
		SimpleHTMLRenderer.getInstance().unregister(sdk);
	}

	protected void a(ReaderContentSDK readerContentSDK)
			throws BookException {
	}

	protected void tF() {
	}
}
