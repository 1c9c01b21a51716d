/*
 * Swing action behind the show-more button: on a click it records an expand-description metric
 * tagged with the entity's label and id, then has the shared dialog builder build a description
 * dialog and posts it.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels;

import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.Entity;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ShowMoreAction extends AbstractAction {
	private Context context;
	private Entity entity;
	private EntityDescriptionDialogBuilder builder;

	ShowMoreAction(Context context, Entity entity, EntityDescriptionDialogBuilder builder) {
		this.context = context;
		this.entity = entity;
		this.builder = builder;
	}

	/**
	 * Records the expand metric first, then builds a new dialog on every click rather than reusing
	 * one.
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		context.getMetrics().record(XrayMetric.expandDescription().newEvent().
				withLabel(entity.label).withEntityId(entity.id));
		// buildDialog reads the inline component's screen location, so the click only works while
		// that component is showing.
		ReaderKDialog dialog = builder.buildDialog();

		dialog.postDialog();
	}
}
