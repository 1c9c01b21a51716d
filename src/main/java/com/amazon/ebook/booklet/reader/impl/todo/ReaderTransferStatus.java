package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetRequirementEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.control.behavior.TransferClientData;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Aggregates the transfer statuses of all assets of one download.
 * 
 * @see TransferStatus
 */
public class ReaderTransferStatus implements TransferStatus
{

	private final List assets;

	private final Map transferStatuses;

	/**
	 * Holds the highest byte count reported for each tracked asset, so the values never decrease.
	 */
	private final Map bytesByAsset;

	private final Map serverFailuresByAsset;

	private TransferStatus lastStatus;

	private boolean deferred;

	private int status;

	private final long totalSize;

	private String deleteReason;

	private String errorServer;

	private static final String TITLE_KEY = "title";

	private static final String COLLATION_TITLE_KEY = "collationTitle";

	/**
	 * Holds the codes checked by isCancelled (1000) and isTerminal (9, 0), plus 8, which
	 * updateStatus sets when all assets are done.
	 */
	public static final Set stopStatuses = new HashSet()
	{
		{			
			add(new Integer(1000));
			add(new Integer(8));
			add(new Integer(9));
			add(new Integer(0));
		}
	};

	/**
	 * Create a new TransferStatus
	 *
	 * @param assets the assets we're downloading, which we use to calculate
	 *        our total download size
	 */
	public ReaderTransferStatus(List assets)
	{
		Validate.notNull(assets);
		// The aggregate status is 1 until an asset reports.
		this.status = 1;
		this.assets = assets;

		this.transferStatuses = new HashMap(assets.size());
		this.bytesByAsset = new HashMap(assets.size());
		this.serverFailuresByAsset = new HashMap(assets.size());
		this.deleteReason = "";
		this.errorServer = "";
		this.deferred = false;
		long size =  0;
		for (Iterator it = assets.iterator(); it.hasNext();)
		{
			Asset currAsset = (Asset) it.next();
			// Assets that are already available are left out of the maps and the total. For
			// example, sizes 100, 50 (available) and 30 give a totalSize of 130.
			if (!currAsset.isAlreadyAvailable())
			{
				this.transferStatuses.put(currAsset, null);
				this.bytesByAsset.put(currAsset, new Long(0));
				this.serverFailuresByAsset.put(currAsset, new Integer(0));
				size += currAsset.getSize();
			}
		}

		this.totalSize = size;
	}

	/**
	 * Updates the status & bytes received for a particular asset
	 *
	 * @param asset
	 *        asset that this status is for
	 * @param status
	 *        latest status of that asset's transfer
	 */
	public synchronized void update(Asset asset, TransferStatus status)
	{
		// The asset must be one the constructor tracked, because already-available assets have no
		// entry in the maps. Single-status getters such as getId read from this last status.
		this.lastStatus = status;
		this.transferStatuses.put(asset, status);
		Long bytesTransferred = (Long) this.bytesByAsset.get(asset);
		Integer serverFailures = (Integer) this.serverFailuresByAsset.get(asset);

		// Bytes and failures keep the highest value seen, so a lower report after a retry does not
		// move the counts backwards.
		final Long newTransfer = (status.getTransferredBytes() > bytesTransferred
		                .longValue()) ? new Long(status.getTransferredBytes()) : bytesTransferred;
		final Integer newFailures = (status.getNumServerFailures() > serverFailures
		                .intValue()) ? new Integer(status.getNumServerFailures()) : serverFailures;

		this.bytesByAsset.put(asset, newTransfer);
		this.serverFailuresByAsset.put(asset, newFailures);
		this.updateStatus(asset, status);
		// Only non-empty values replace the stored reason and server, so a later status without
		// one keeps the earlier value.
		if (StringUtil.isNotEmpty(status.getDeleteReason()))
		{
			this.deleteReason = status.getDeleteReason();
		}
		if (StringUtil.isNotEmpty(status.getErrorServer()))
		{
			this.errorServer = status.getErrorServer();
		}

	}

	private void updateStatus(Asset asset, TransferStatus status)
	{

		final int newStatus = status.getStatus();
		// An asset is satisfied when it is complete, when it is OPTIONAL in any state, or when it
		// is CONDITIONAL in a skippable state.
		if (this.isAssetSatisfied(asset, status))
		{
			boolean allAssetsDone = true;
			Iterator it = this.transferStatuses.keySet().iterator();
			while (it.hasNext())
			{
				final Asset currAsset = (Asset) it.next();
				// An asset is exempt here only if it is OPTIONAL or CONDITIONAL and in a skippable
				// state. An OPTIONAL asset alone is not exempt, unlike in isAssetSatisfied.
				if ((!currAsset.getRequirement().equals(AssetRequirementEnum.OPTIONAL) && !currAsset.getRequirement()
				                .equals(AssetRequirementEnum.CONDITIONAL)
				                || !DownloadStateMachine.SKIPPABLE_STATES.contains(currAsset.getState())))
				{
					final TransferStatus currentStatus = (TransferStatus) this.transferStatuses
					                .get(currAsset);
					if (currentStatus == null || currentStatus.getStatus() != 8)
					{
						allAssetsDone = false;
						break;
					}

				}
			}

			if (allAssetsDone)
			{
				this.status = 8; //done, set aggregate status as complete
			}
			else
			{
				// This class never clears the deferred flag once it is set.
				this.deferred = true;
				this.status = 5;
			}

		}
		else if (this.deferred && 1 <= newStatus && newStatus < 5)
		{
			// After a deferral, statuses 1 to 4 keep reporting 5.
			this.status = 5;
		}
		else
		{
			this.status = newStatus;
		}
	}

	/**
	 * Tells the framework about a completed or stopped transfer.
	 * 
	 * @param p_status
	 */
	public static void notifyFramework(TransferStatus p_status)
	{
		final int status = p_status.getStatus();
		final TransferClientData clientData = TransferClientData.parse(p_status.getClientData());
				
		// If this content was just downloaded, mark it as downloaded.
		// Otherwise, if the status indicates a stop state, end the transfer of the fw content item.
		if (clientData != null)
		{
			// Completion is checked first, because 8 is also in stopStatuses.
			if (status == 8)
			{
				FrameworkUtil.markDownloaded(clientData.getCdeKey(), clientData.getCdeType());
			}
			else if (stopStatuses.contains(status))
			{
				FrameworkUtil.endTransfer(clientData.getCdeKey(), clientData.getCdeType());
			}
		}
	}

	private boolean isAssetSatisfied(Asset asset, TransferStatus status)
	{
		return status.getStatus() == 8 || AssetRequirementEnum.OPTIONAL.equals(asset.getRequirement())
		                || AssetRequirementEnum.CONDITIONAL.equals(asset.getRequirement())
		                && DownloadStateMachine.SKIPPABLE_STATES.contains(asset.getState());
	}

	/**
	 * The aggregate status of the transfer.
	 *
	 * @return status
	 */
	public int getStatus()
	{
		return this.status;
	}

	/**
	 * The number of bytes which have been transferred thus far for the
	 * transfer.
	 *
	 * @return number of bytes, monotonically increasing for each update to
	 *         this status
	 * @see #getTransferSize()
	 */
	public long getTransferredBytes()
	{
		// Capped at totalSize: a sum of 140 bytes against a total of 130 reports 130.
		return Math.min(sumBytes(), totalSize);

	}

	public long sumBytes()
	{
		long bytes = 0;

		for (Iterator it = this.bytesByAsset.values().iterator(); it.hasNext();)
		{
			final Long assetBytes = (Long) it.next();
			bytes += assetBytes.longValue();
		}
		return bytes;
	}

	public Long getBytesTransferred(Asset asset)
	{
		return (Long) this.bytesByAsset.get(asset);
	}

	/**
	 * The expected number of bytes to be transferred for the
	 * transfer.
	 *
	 * @return number of bytes
	 * @see #getTransferredBytes()
	 */
	public long getTransferSize()
	{
		return this.totalSize;
	}

	/**
	 * These delegating getters, and toString, need update to have been called at least once,
	 * because lastStatus starts as null.
	 */
	public int getId()
	{
		return this.lastStatus.getId();
	}

	public int getResponseCode()
	{
		return this.lastStatus.getResponseCode();
	}

	public Map getHeaders()
	{
		return this.lastStatus.getHeaders();

	}

	public long getStartTime()
	{
		return this.lastStatus.getStartTime();
	}

	public long getLastUpdateTime()
	{
		return this.lastStatus.getLastUpdateTime();
	}

	public int getDeferral()
	{
		return this.lastStatus.getDeferral();
	}

	public int getErrorCode()
	{
		return this.lastStatus.getErrorCode();
	}

	public String getErrorMessage()
	{
		return this.lastStatus.getErrorMessage();
	}

	public String getErrorResponseBody()
	{
		return this.lastStatus.getErrorResponseBody();
	}

	public String getClientData()
	{
		return this.lastStatus.getClientData();
	}

	public int getNumServerFailures()
	{
		int totalFailures = 0;
		for (Iterator it = this.serverFailuresByAsset.values().iterator(); it.hasNext();)
		{
			final Integer serverFailures = (Integer) it.next();
			totalFailures += serverFailures.intValue();
		}
		return totalFailures;
	}

	public String getCancelReason() { return getDeleteReason(); }
	public long getTotalBytesTransferred() { return getTransferredBytes(); }
	public String getStatusDetails() { return getDeleteReason(); }

	/** A copy of the overall status as it is now, kept on the download's state. */
	public TransferStatus getDownloadStats() { return new TransferStatusSnapshot(this); }

	public String getDeleteReason()
	{
		return this.deleteReason;
	}

	/**
	 * The number of non fatal errors the server has indicated for the
	 * given asset so far.
	 *
	 * @return number of server failures, or 0 if unknown
	 */
	public int getServerFailures(Asset asset)
	{
		if (asset == null || this.serverFailuresByAsset.get(asset) == null) return 0;

		return ((Integer) this.serverFailuresByAsset.get(asset)).intValue();
	}

	public TransferStatus getAssetStatus(Asset asset)
	{
		return (TransferStatus) this.transferStatuses.get(asset);
	}

	public long getAssetBytes(Asset asset)
	{
		return ((Long) this.bytesByAsset.get(asset)).longValue();
	}

	public boolean isTerminal()
	{
		return ((this.getStatus() == 9) || (this.getStatus() == 0));

	}

	/** True while the download is still under way: neither ended nor cancelled. */
	public boolean hasPendingUserDownload()
	{
		return !isTerminal() && !isCancelled() && this.getStatus() != 8;
	}

	public boolean isCancelled()
	{
		return ((this.getStatus() == 1000));

	}
	private boolean isAssetDone(Asset asset)
	{
		Validate.notNull(asset);
		final TransferStatus status = this.getAssetStatus(asset);
		// Already-available assets have no recorded status and count as done; an asset that has
		// not reported yet is not done.
		return isOptionalAsset(asset) || asset.isAlreadyAvailable()
		                || status != null && stopStatuses.contains(new Integer(status.getStatus()));
	}

	private boolean isOptionalAsset(Asset asset)
	{
		return AssetRequirementEnum.CONDITIONAL.equals(asset.getRequirement())
		                && DownloadStateMachine.SKIPPABLE_STATES.contains(asset.getState())
		                || AssetRequirementEnum.OPTIONAL.equals(asset.getRequirement());
	}

	public boolean allAssetsDone()
	{
		// A terminal or cancelled aggregate ends the check before any asset is looked at.
		if (isTerminal() || isCancelled()) return true;

		for (int i = 0; i < this.assets.size(); i++)
		{
			Asset currAsset = (Asset) this.assets.get(i);
			if (!isAssetDone(currAsset))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * The server for which the most recent error was reported.
	 *
	 * @return the error server, or an empty String if none was reported
	 */
	public String getErrorServer()
	{
		return this.errorServer;
	}

	public String toString()
	{
		JSONObject json = null;

		// Title fields are dropped from the logged client data. Data that cannot be parsed is
		// printed as it is.
		if (!StringUtil.isEmpty(this.getClientData()))
		{
			// only parse client data if there is any
			json = (JSONObject) JSONValue.parse(this.getClientData());

			if (json != null)
			{
				// Filter out client data fields we may not want to see in the logs.
				json.remove(ReaderTransferStatus.TITLE_KEY);
				json.remove(ReaderTransferStatus.COLLATION_TITLE_KEY);
			}
		}

		StringBuffer tsToStr = new StringBuffer();

		tsToStr.append("TransferStatus[id=").append(getId());
		tsToStr.append(", status=").append(getStatus());
		tsToStr.append(", error=").append(getErrorCode());
		tsToStr.append(", errorMsg=").append(getErrorMessage());
		tsToStr.append(", errorRespBody=").append(getErrorResponseBody());
		tsToStr.append(", deferral=").append(getDeferral());
		tsToStr.append(", numServerFailures=").append(getNumServerFailures());
		tsToStr.append(", errorServer=").append(getErrorServer());
		tsToStr.append(", responseCode=").append(getResponseCode());
		tsToStr.append(", bytesTransfered=").append(getTransferredBytes());
		tsToStr.append(", clientData=").append((json != null) ? json.toString() : getClientData());
		tsToStr.append(", deleteReason=").append(getDeleteReason());
		tsToStr.append(']');

		return tsToStr.toString();
	}

}
