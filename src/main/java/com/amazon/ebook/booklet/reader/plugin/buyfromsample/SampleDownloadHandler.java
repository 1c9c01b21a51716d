package com.amazon.ebook.booklet.reader.plugin.buyfromsample;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.PostProcessDownloadHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * This class handles post processing of downloaded sample content. Whenever any postprocessing download event is detected,
 * the handler is notified. Upon notification, if it is a sample file or not is inspected. If it is, a request to get refreshed price is made.
 * 
 */
public class SampleDownloadHandler implements PostProcessDownloadHandler {
	private static final Log LOG = Log.getLogger("SampleDownloadHandler");
	private final ReaderSDK readerSdk;
    private static final String sampleCdeType = "EBSP";
    private final BuyFromSampleProvider provider;
    
    public SampleDownloadHandler(final ReaderSDK readerSdk, BuyFromSampleProvider provider) {
        this.readerSdk = readerSdk;
        this.provider = provider;
    }

	@Override
	public void onPostProcessDownload(final TransferService transferService, final Transfer transfer, final String filePath) {
		postProcessDownload(transferService, transfer, filePath);
	}

	public void postProcessDownload(final TransferService transferService, final Transfer transfer, final String filePath) {
		try 
		{
			if(!isSampleTransfer(transfer)) {
				return;
			}
			
			// The downloaded file is opened here on the calling thread, and the price refresh is
			// moved to the thread pool so download post-processing is not held up.
			final Book book = this.readerSdk.getArchive().openBook(filePath, (String) null);
			ThreadPool.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					provider.refreshPriceCache(book);
				}
			}, "SampleDownloadHandler");
		} catch (final BookException ex) {
			LOG.error("Could not open book", ex);
		}		
	}
    
	/**
	 * Checks whether the transfer's client data marks it as a sample download.
	 */
	private boolean isSampleTransfer(final Transfer transfer) {
		final String data = transfer.getClientData();
		// Empty or null client data never counts as a sample.
		if(StringUtil.isEmpty(data)) {
			return false;
		}
		
		final JSONObject jsonData = (JSONObject) JSONValue.parse(data);
		// A transfer is a sample only when its client data parses to a JSON object whose "cdeType"
		// is "EBSP"; data that does not parse gives false.
		return (jsonData != null) ? sampleCdeType.equals((String) jsonData.get("cdeType")) : false;
	}
}
