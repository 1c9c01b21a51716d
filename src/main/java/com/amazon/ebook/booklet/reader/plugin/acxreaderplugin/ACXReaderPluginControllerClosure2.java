package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.ReaderEventType;

/**
 * Implements a filter for selection events. It accepts plugins that listen
 * for the selection event type.
 */
class ACXReaderPluginControllerClosure2 extends AcxEventFilter {

	/**
	 * Kept but never read by the filter; accept decides from the plugin alone.
	 */
	private final ACXReaderPluginController controller;

	ACXReaderPluginControllerClosure2(ACXReaderPluginController controller, AcxChangeNotifier.AcxChangeListener changeListener) {
		super(changeListener);
		this.controller = controller;
	}

	@Override
	protected boolean accept(AcxPlugin plugin) {
		// Matches on the SELECT label string, so a plugin listing the label in any other spelling
		// or case is not accepted.
		return plugin.getEventTypes().contains(ReaderEventType.SELECT.getLabel());
	}
}
