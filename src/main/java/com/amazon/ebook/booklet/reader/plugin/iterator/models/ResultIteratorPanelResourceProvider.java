/*
 * Groups the layout, language and accessibility resources of the result iterator panel so that one
 * object can be passed to the panel. The no-argument and config constructors build all three parts
 * from their default bundles, and only the accessibility part differs between them. The last
 * constructor takes ready-made parts, for example parts built from explicitly given ResourceBundle
 * objects.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.models;

public class ResultIteratorPanelResourceProvider {

	private final ResultIteratorPanelLayoutResources layoutResources;
	private final ResultIteratorPanelLanguageResources languageResources;
	private final ResultIteratorPanelAccessibilityResources accessibilityResources;
	
	public ResultIteratorPanelResourceProvider() {
		this(new ResultIteratorPanelLayoutResources(), new ResultIteratorPanelLanguageResources(),
				new ResultIteratorPanelAccessibilityResources());
	}
	
	/** The panel's resources with the owner's accessibility panel name. */
	public ResultIteratorPanelResourceProvider(com.amazon.ebook.booklet.reader.plugin.iterator.resources.IteratorResourcesConfig config) {
		this(new ResultIteratorPanelLayoutResources(), new ResultIteratorPanelLanguageResources(),
				new ResultIteratorPanelAccessibilityResources(config));
	}

	public ResultIteratorPanelResourceProvider(ResultIteratorPanelLayoutResources layoutResources,
			ResultIteratorPanelLanguageResources languageResources,
			ResultIteratorPanelAccessibilityResources accessibilityResources) {
		// The parts are stored as given, without null checks, so a null part only shows up when a
		// caller uses what the getter returns.
		this.layoutResources = layoutResources;
		this.languageResources = languageResources;
		this.accessibilityResources = accessibilityResources;
	}
	
	public ResultIteratorPanelLayoutResources getLayoutResources() {
		return this.layoutResources;
	}
	
	public ResultIteratorPanelLanguageResources getLanguageResources() {
		return this.languageResources;
	}
	
	public ResultIteratorPanelAccessibilityResources getAccessibilityResources() {
		return this.accessibilityResources;
	}
}
