package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.view.BookWidget;

public class DownloadsBookDetailConfig extends AbstractBookDetailConfig {

    /**
     * View id
     */
    static final String viewName = "DownloadsBookDetail";
    
    /**
     * Download book detail content id
     */
    public static final String contentKey = "downloadsBookDetail.content";
    
    /**
     * Resource bundle key
     */
    final static String resourceBundleName = "com.amazon.ebook.bookwizard.resources.BookDetailPanel";

    /**
     * Built when this class is initialized, which calls DownloadsConfig.getInstance at that point.
     * Back always returns to the downloads view with false as its data.
     */
    private final static SwitchViewMetadata backMetadata =
        new SwitchViewMetadata(DownloadsConfig.getInstance(), false);
    
    private final static MetricInfo backMetric2 = new MetricInfo(
            "BookWizardRecommendationsBookDetailsScreen", 
            "BookWizardRecommendationsScreen",
            "BookWizardDownloadsBookDetailsCloseAction", 
            "LaunchBookWizardDownloadsScreen"); 
    
    /**
     * Singleton
     */
    private static class DownloadsBookDetailHolder {
        /**
         * Holder idiom: the instance is created on the first getInstance call.
         */
        private static final DownloadsBookDetailConfig instance = new DownloadsBookDetailConfig();
    }
  
  /**
   * Get the {@link DownloadsBookDetailConfig} singleton instance
   * @return the {@link DownloadsBookDetailConfig} singleton instance
   */
  public static DownloadsBookDetailConfig getInstance() {
    return DownloadsBookDetailHolder.instance;
  }
  
  /**
   * Refresh the downloads view before returning to it
   */
  @Override
  protected void onBack() {
      // refresh downloads config
      DownloadsConfig.getInstance().refresh();
      // The downloads view is refreshed before the switch, so it is up to date when it reappears.
      super.onBack();
  }
  
  /**
   * Create a Download Book Detail view config
   */
  protected DownloadsBookDetailConfig() {     
      super(viewName, contentKey, backMetadata, backMetric2);
  }
  
  /**
   * Get the resource bundle key
   * @return the resource bundle key
   */
  public String getResourceBundleName(){
      return resourceBundleName;
  }

    @Override
    protected BookWidget createBookWidget() {
        // getBookFromView may return null, and it is passed to the widget as is. The cover
        // renderer info is shared by every widget from this config.
        return new  BookWidget(getBookFromView(), getCoverRendererInfo());
    }
}
