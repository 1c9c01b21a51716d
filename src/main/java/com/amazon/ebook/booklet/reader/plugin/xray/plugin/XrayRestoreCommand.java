package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.util.log.Log;

import java.util.Map;

/**
 * X-Ray restore command. Keeps track of the restore flag, and calls for restore if we are have been interacting
 * with x-ray feature before.
 */
public class XrayRestoreCommand implements HistoryAdapter.RestoreCommand {
	
	private static final Log LOG = Log.getLogger("XrayRestoreCommand");
	
	/**
	 * Key read from the restore map. Only the exact string "true" under this key triggers a
	 * restore.
	 */
	public static final String SHOULD_RESTORE_KEY = "STATE_KEY_SHOULD_RESTORE_XRAY";
	
	private final XrayController controller;
	
	public XrayRestoreCommand(XrayController controller) {
		this.controller = controller;
	}

	@Override
	public void restore(Map config) {
		if (Log.isDebugEnabled()) {
			LOG.debug("restore");
		}
		
		Object shouldRestore = config.get(SHOULD_RESTORE_KEY);
		// A string compare with the literal first, so a missing value, a Boolean or a differently
		// cased string never restores.
		if ("true".equals(shouldRestore)) {
			// The whole restore map is handed to the dialog, not only the flag.
			controller.showDialog(config);
		}
	}

}
