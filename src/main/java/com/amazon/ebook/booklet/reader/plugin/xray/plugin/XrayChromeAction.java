/*
 * Toolbar action that opens the X-Ray dialog. On each click it reports the tap to several metric
 * channels. It then records an Open event with the Chrome entry point through the injected
 * recorder and shows the dialog with the controller's state map. zC() refreshes the enabled state
 * from the menu inserter's chrome button state each time it runs.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.plugin;

import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;

/**
 * An action for the X-Ray toolbar button. On click, opens the X-Ray reader UI.
 */
public class XrayChromeAction extends ReaderAction {
    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.XrayDialogResources";
    private static final int PRIORITY = 3003;
    
    private final XrayController controller;
    private final XrayMenuInserter menuInserter;
    private final XrayMetricRecorder metricRecorder;

    public XrayChromeAction(String name, XrayController controller, XrayMenuInserter menuInserter, XrayMetricRecorder metricRecorder) {
        super(name);
        
        this.controller = controller;
        this.metricRecorder = metricRecorder;

        this.menuInserter = menuInserter;
        putValue("lab126TestID", "XrayChromeAction");
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        MetricUtil.getInstance().incrementCounter("XrayChromeButtonClick", "Count"); //$NON-NLS-1$ //$NON-NLS-2$
        DeviceMetricsCapture.a("XRAY", "Chrome", "Open", null, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        FastMetricsUtils.C("tapXray", "Reader", "Tap", "null"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        ReadingStreams.gA("Book:Chrome", "Xray"); //$NON-NLS-1$ //$NON-NLS-2$


        // The recorder's record(Builder) overload builds the metric. Setting the Chrome entry
        // point here supplies the entry point that XrayMetric's constructor checks for.
        metricRecorder.record(XrayMetric.open().chrome());

        // Every metric is sent before the dialog is shown.
        controller.showDialog(controller.getStateMap());
    }

    @Override
    public int getPriority() {
        return PRIORITY;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * Returns true whether or not the action ends up enabled.
     */
    @Override
    public boolean zC() {
        // Enabled only while the menu inserter reports slot 2.
        setEnabled(menuInserter.getChromeButtonState() == 2);

        return true;
    }

    @Override
    public void applyButtonFont(AbstractButton button) {
        // The bundle entry under this key is cast to Font, so it must hold a Font object.
        button.setFont((Font) ResourceBundle.getBundle(RESOURCE_BUNDLE).getObject("xray.toolbar.button.font"));
    }
}
