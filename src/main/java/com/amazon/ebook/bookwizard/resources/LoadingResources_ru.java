/*
 * Supplies the Russian sizes, spacing, font and labels for two loading views: a general loading
 * panel with a progress spinner and its accessibility label, and a recommendations message with an
 * icon. Each measurement goes through pixVal before it is stored.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

public class LoadingResources_ru extends KindleResourceBundle {
	public LoadingResources_ru() {
		// The recommendation entries' paddings and heights add up to 187.26 design units (128.7 +
		// 21.6 + 12.96 + 24), well under the 347.52 top widget height. The message is limited to
		// one row at most 188.88 wide, narrower than the 257.28 widget.
		CONTENTS_DEFAULT = new Object[][] {{"LoadingPanel.top.widget.dim", new Dimension(pixVal(257.28f), pixVal(347.52f))},
				{"LoadingPanel.progress.spinner.padding.top", new Integer(pixVal(161.03f))},
				{"LoadingPanel.progress.spinner.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
				{"LoadingPanel.progress.spinner.height", new Integer(pixVal(3.40f))},
				{"LoadingPanel.progress.spinner.gap", new Integer(pixVal(5.77f))},
				{"LoadingPanel.progress.spinner.accessibility.label","Загрузка"},
				
				{"KuPayOffLoadingPanel.top.widget.message.padding.top", new Integer(pixVal(128.7f)) },
				{"KuPayOffLoadingPanel.top.widget.message.dim", new Dimension(pixVal(257.28f), pixVal(21.6f)) },
				{"KuPayOffLoadingPanel.top.widget.message.text", "Получение рекомендаций..." },
				{"KuPayOffLoadingPanel.top.widget.message.font", FontCache.getInstance().getFont("dialog", 0, 10) },
				{"KuPayOffLoadingPanel.top.widget.message.maxWidth", new Integer(pixVal(188.88f)) },
				{"KuPayOffLoadingPanel.top.widget.message.maxRows", new Integer(1) },
				{"KuPayOffLoadingPanel.top.widget.loadingIcon.padding.top", new Integer(pixVal(12.96f)) },
				{"KuPayOffLoadingPanel.top.widget.loadingIcon.dim", new Dimension(pixVal(24f), pixVal(24f)) }
		};
	}
}
