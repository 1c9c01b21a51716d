/*
 * Receives on-demand asset requests as LIPC hash-array property accesses and passes valid ones to
 * OnDemandAssetDownloadManager.onDemandRequest; the string and int property methods do nothing.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProviderNew;

import java.util.List;
import java.util.Map;

public class OnDemandPropertyProvider implements LipcPropertyProviderNew {

	private static final Log LOG = Log.getLogger("OnDemandPropertyProvider");
	private OnDemandAssetDownloadManager manager;
	public OnDemandPropertyProvider(OnDemandAssetDownloadManager manager) {
		this.manager = manager;
	}
	@Override
	public void setProperty(String s, String s1, Map map) throws LipcException {
	}

	@Override
	public void setProperty(String s, int i, Map map) throws LipcException {

	}

	@Override
	public int getIntProperty(String s, Map map) throws LipcException {
		return 0;
	}

	@Override
	public String getStringProperty(String s, Map map) throws LipcException {
		return null;
	}

	@Override
	public List accessHashArrayProperty(String s, List list, Map map)
			throws LipcException {
		LOG.info("Received onDemandDownlaodRequest");
		
		// Only the first map in the list is read, using the keys cdekey, assetid, cdetype and
		// position.
		Map request = (Map) list.get(0);
		if (request == null || request.isEmpty()) {
			LOG.error("could not get the value ");
			return null;
		}

		final String cdeKey = ((String) request.get("cdekey"));
		final String assetId = ((String) request.get("assetid"));
		final String cdeType = ((String) request.get("cdetype"));
		final String omp = (String) request.get("position");

		// A request missing any of the four values is rejected before the manager sees it.
		if (StringUtil.isEmpty(cdeKey) || StringUtil.isEmpty(assetId) ||StringUtil.isEmpty(cdeType) || StringUtil.isEmpty(omp)) {

			LOG.error("Received the request with invalid params.");
			return null;

		}
		manager.onDemandRequest(cdeKey, assetId, cdeType, omp);
		
		// Every path returns null, so the caller gets no direct result from the request.
		return null;
	}

}
