/*
 * Configures the book detail view opened from the KU downloads screen. It passes
 * AbstractBookDetailConfig its key, its content key, the view to return to (KUDownloadsConfig) and
 * the metric names. It shows the book in a widget without a star widget. Before showing, it
 * refreshes the KU downloads view first and then runs the base refresh.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.view.BookWidget;
import com.amazon.ebook.bookwizard.view.BookWidgetWithoutStarWidget;

public class KUDownloadsBookDetailConfig extends AbstractBookDetailConfig {
    
    static final String bookDetailKey = "DownloadsBookDetail";
    public static final String bookDetailContentKey = "downloadsBookDetail.content";
    static final String panelResourceBundle = "com.amazon.ebook.bookwizard.resources.BookDetailPanel";
    /**
     * Evaluated at class load, so loading this class also calls KUDownloadsConfig.getInstance().
     */
    private static final SwitchViewMetadata switchViewMetadata = new SwitchViewMetadata(KUDownloadsConfig.getInstance(), false);
    private static final MetricInfo metricInfo = new MetricInfo("BookWizardKuBookDetailsScreen", "BookWizardKuBooksScreen", 
            "BookWizardKUDownloadsBookDetailsCloseAction", "LaunchBookWizardKUDownloadsScreen");
             
    private static class KUDownloadsBookDetailConfigHolder {
        private static final KUDownloadsBookDetailConfig instance = new KUDownloadsBookDetailConfig();
    }
    
    public static KUDownloadsBookDetailConfig getInstance() {
        return KUDownloadsBookDetailConfigHolder.instance;
    }
    
    @Override
    protected void refreshBeforeShow() {
        // KUDownloadsConfig is refreshed before the base class refreshes this view.
        KUDownloadsConfig.getInstance().refresh();
        super.refreshBeforeShow();
    }
    
    protected KUDownloadsBookDetailConfig() {
        super(bookDetailKey, bookDetailContentKey, switchViewMetadata, metricInfo);
    }
    
    public String getResourceBundleName() {
        return panelResourceBundle;
    }
    
    @Override
    protected BookWidget createBookWidget() {
        // Built from the current detail data and cover renderer info, tagged with the KU book
        // details screen name.
        return new BookWidgetWithoutStarWidget(getBookDetailData(), getCoverRendererInfo(), "BookWizardKuBookDetailsScreen");
    }
}
