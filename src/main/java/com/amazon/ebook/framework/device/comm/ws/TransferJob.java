package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.framework.device.comm.Submission;
import com.amazon.ebook.pl.service.JobSource;

import java.util.List;
import java.util.Map;

/**
 * Represents a single transaction being queued for delivery.
 * This can represent content that is being transferred to the
 * device (download) or from the device (upload).
 */
public final class TransferJob implements Cloneable 
{

    /** Unset status value */
    public static final int STATUS_UNSET = -1;

    /** Identifies unspecified error code */
    public static final int ERROR_CODE_UNSET = -1;

    /** The unset response code value */
    public static final int RESPONSE_CODE_UNSET = -1;

    /** Pending transfer, never tried */
    public static final int STATUS_PENDING = 0;

    /** Pending in transfer queue */
    public static final int STATUS_QUEUED = 1;

    /** Transfer begun but not yet finished */
    public static final int STATUS_ACTIVE = 2;

    /** Transfer paused */
    public static final int STATUS_PAUSED = 3;

    /** Transfer has been retried */
    public static final int STATUS_RETRYING = 4;

    /** Transfer waiting for a retry */
    public static final int STATUS_WAITING = 5;

    /** Transfer finished with success */
    public static final int STATUS_DONE = 6;

    /** Transfer finished with failure */
    public static final int STATUS_FAILED = 7;

    /** Transfer was canceled */
    public static final int STATUS_CANCELLED = 8;

    /** Transfer expired */
    public static final int STATUS_EXPIRED = 9;

    /** Transfer is skipped */
    public static final int STATUS_SKIPPED = 10;

    /** Transfer was blocked */
    public static final int STATUS_BLOCKED = 11;

    /** Transfer has been deferred */
    public static final int STATUS_DEFERRED = 12;

    /** Transfer has been merged with another job */
    public static final int STATUS_MERGED = 13;

    /** Transfer was rejected */
    public static final int STATUS_REJECTED = 14;

    /** Transfer is locked */
    public static final int STATUS_LOCKED = 15;

    /** Last status value */
    public static final int STATUS_LAST = 16;

    // result codes
    public static final int RESULT_CODE_2100000009  = 2100000009;

    public static final int RESULT_CODE_2100000002 = 2100000002;

    public static final int RESULT_CODE_2100000003 = 2100000003;

    public static final int RESULT_CODE_2100000010 = 2100000010;

    public static final int RESULT_CODE_2100000011 = 2100000011;

    public static final int RESULT_CODE_2100000012 = 2100000012;

    public static final int RESULT_CODE_2100000004 = 2100000004;

    public static final int RESULT_CODE_2100000005 = 2100000005;

    public static final int RESULT_CODE_2100000006 = 2100000006;

    public static final int RESULT_CODE_2100000008 = 2100000008;

    public static final int RESULT_CODE_2100000007 = 2100000007;

    public static final int RESULT_CODE_2100000013 = 2100000013;

    public static final int RESULT_CODE_2100000014 = 2100000014;

    public static final int RESULT_CODE_2100000015 = 2100000015;

    public static final int RESULT_CODE_2100000016 = 2100000016;

    // error domains
    public static final int ERROR_DOMAIN_2000000001 = 2000000001;

    public static final int ERROR_DOMAIN_2000000003 = 2000000003;

    public static final int ERROR_DOMAIN_2000000002 = 2000000002;

    // job priority types

    /**  No priority available */
    public static final int PRIORITY_NONE = 0;

    /**  Low job priority */
    public static final int PRIORITY_LOW = 1;

    /** Nominal job priority */
    public static final int PRIORITY_NORMAL = 2;

    /** Higher job priority */
    public static final int PRIORITY_HIGH = 3;

    /** Highest job priority */
    public static final int PRIORITY_URGENT = 4;

    /**
     * These mode values do not overlap the download and upload values 0 and 1.
     */
    public static final int MODE_5 = 5;

    public static final int MODE_6 = 6;

    public static final int MODE_7 = 7;

    public static final int MODE_8 = 8;

    public static final int MODE_9 = 9;

    public static final int MODE_2 = 2;

    /** Download mode */
    public static final int MODE_DOWNLOAD = 0;

    /** Upload mode */
    public static final int MODE_UPLOAD = 1;

    /**  Job request id */
    private int jobId;

    /** Whether representing local or remote id */
    private boolean local;

    /** Customer id */
    private String customerId;

    /** Device name */
    private String deviceName;

    /** Job request priority */
    private int priority;

    /** Job request sequence */
    private int sequence;

    /** Job request byte count */
    private int byteCount;

    /** # of attempts made */
    private int attempts;

    /** Job types valid */
    private List acceptedTypes;

    /** Job execution status */
    private int status;

    /** Job error code  */
    private int errorCode;

    /** Job error message  */
    private String errorMessage;

    /** This is a result code, not error code */
    protected int responseCode;

    /** Payload type given */
    private String typeKey;

    /** Headers of the job */
    private Map headers;

    /** Submission resolved from the type key */
    private Submission device;

    /** The type of the CDE */
    private String cdeType;

    /** The CDE key for content */
    private String cdeKey;

    /** The title */
    private String title;

    /** Version of the asset */
    private int version;

    /** Callback when the job is completed */
    private TransferJobListener callback;

    /**
     * Directly create a transfer record.
     */
    public TransferJob()
    {
    }

    /**
     * Creates a transfer record for a job source
     *
     * @param job the job source.
     * @param cdeType The CDE type represented by the transfer.
     * @param cdeKey The content key for the transfer.
     * @param title The title of the transfer.
     * @param version Version of the asset referenced by the transfer.
     * @param callback Job completion callback.
     */
    public TransferJob(JobSource job,
                       String cdeType,
                       String cdeKey,
                       String title,
                       int version,
                       TransferJobListener callback)
    {
        // All fields come from the job source, so job must not be null or this throws
        // NullPointerException.
        initFrom(job, cdeType, cdeKey, title, version, callback);
    }

    /**
     * Initializes this object using the given job source.
     *
     * @param job the given job source
     * @param cdeType The CDE type represented by the transfer.
     * @param cdeKey The content key for the transfer.
     * @param title The title of the transfer.
     * @param version Version of the asset referenced by the transfer.
     * @param callback The job listener callback
     * @return this object
     */
    public TransferJob initFrom(JobSource job,
    		                    String cdeType,
    		                    String cdeKey,
    		                    String title,
    		                    int version,
    		                    TransferJobListener callback)
    {
        // This copies only references; the lists and maps below are shared with the job source,
        // not duplicated.
        this.jobId         = job.getId();
        this.local         = job.isLocal();
        this.customerId    = job.getCustomerId();
        this.deviceName    = job.getDeviceName();
        this.priority      = job.getPriority();
        this.sequence      = job.getSequence();
        this.byteCount     = job.getByteCount();
        this.attempts      = job.getAttempts();
        this.acceptedTypes = job.getAcceptedTypes();
        this.status        = job.getStatus();
        this.errorCode     = job.getErrorCode();
        this.errorMessage  = job.getErrorMessage();
        // Response and error codes start at whatever the source reports; -1 is the unset value for
        // both.
        this.responseCode  = job.getResponseCode();
        this.typeKey       = job.getTypeKey();
        this.headers       = job.getHeaders();


		// The device is only resolved when a type key is present.
		this.device = null;

        // Without a type key there is nothing to resolve, so getDevice returns null for such jobs.
        if (this.typeKey != null)
        {
        	this.device = Submission.getInstance(this.typeKey);
        }

        this.cdeType = cdeType;
        this.cdeKey  = cdeKey;
        this.title   = title;
        this.version = version;

        this.callback = callback;
        // Returning this lets a reused instance be re-initialised and used in one expression.
        return this;

    }

    /**
     * Returns the id of the job source.
     *
     * @return Returns the id of the job source
     */
    public int getId()
    {
        return this.jobId;
    }

    /**
     * Returns the reported status for the job.
     *
     * @return Returns the reported status for the job.
     */
    public int getStatus()
    {
        return this.status;
    }

    /**
     * Returns the most recent error code, if any.
     *
     * @return Returns the most recent error code, if any.
     */
    public int getErrorCode ()
    {
        return this.errorCode;
    }

    /**
     * Sets the updated error code.
     * @param code The reported error code, if any.
     */
    protected void setErrorCode (int code)
    {
        this.errorCode = code;
    }

    /**
     * Returns the most recent error message, if any.
     *
     * @return Returns the most recent error message, if any.
     */
    public String getErrorMessage()
    {
        return this.errorMessage;
    }

    /**
     * Returns the customer id.
     *
     * @return Returns the customer id.
     */
    public String getCustomerId()
    {
        return this.customerId;
    }

    /**
     * Returns the device name.
     *
     * @return Returns the device name.
     */
    public String getDeviceName()
    {
        return this.deviceName;
    }

    /**
     * Returns the job request priority.
     *
     * @return Returns the job request priority.
     */
    public int getPriority()
    {
        return this.priority;
    }

    /**
     * Returns the job request sequence.
     *
     * @return Returns the job request sequence.
     */
    public int getSequence()
    {
        return this.sequence;
    }

    /**
     * Returns the job request # bytes.
     *
     * @return Returns the job request # bytes.
     */
    public int getByteCount()
    {
        return this.byteCount;
    }

    /**
     * Returns the job request attempts.
     *
     * @return Returns the job request attempts.
     */
    public int getAttempts()
    {
        return this.attempts;
    }

    /**
     * Returns the job accepted types.
     *
     * @return Returns the job accepted types.
     */
    public List getAcceptedTypes()
    {
        return this.acceptedTypes;
    }

    /**
     * Returns whether the type is acceptable.
     *
     * @return Returns whether the type is acceptable.
     */
    public boolean acceptsType (int t)
    {
        if (this.acceptedTypes != null)
        {
            // The list holds Integer objects, so the int is boxed before the lookup; a list
            // holding other number types would never match.
            return this.acceptedTypes.contains(new Integer(t));
        }
        // A job with no accepted-types list accepts no type at all, not every type.
        return false;
    }

    /**
     * Gets the state of the local flag.
     *
     * @return Gets the state of the local flag.
     */
    public boolean isLocal()
    {
        return this.local;
    }

    /**
     * Gets the inverse of the local flag.
     *
     * @return Gets the inverse of the local flag.
     */
    public boolean isRemote()
    {
        // Always the exact opposite of isLocal, since both read the same flag.
        return !this.local;
    }

    /**
     * Returns the last reported response code.
     *
     * @return Returns the last reported response code.
     */
    public int getResponseCode()
    {
        return this.responseCode;
    }

    /**
     * Returns the type key.
     *
     * @return the type key
     */
    public String getTypeKey()
    {
        return this.typeKey;
    }


    /**
     * Returns the headers of the job.
     *
     * @return Returns the headers of the job.
     */
    public Map getHeaders()
    {
        return this.headers;
    }

     /**
	  * Returns the submission resolved from the type key.
	  *
	  * @return the submission, or null
	  */
    public Submission getDevice()
    {
        return this.device;
    }


    /**
     * Returns the transfer CDE type.
     *
     * @return The CDE type represented by the transfer, or null if unset.
     */
    public String getCdeType()
    {
        return this.cdeType;
    }

    /**
     * Returns the transfer CDE content key.
     *
     * @return returns the transfer CDE content key
     */
    public String getCdeKey()
    {
        return this.cdeKey;
    }

    /**
     * Gets the title associated with the transfer, if any.
     *
     * @return the title associated with the transfer, or null if unset
     */
	public String getTitle ()
	{
        return this.title;
    }

    /**
     * Returns the content version specified when the transfer occurred.
     *
     * @return returns the content version specified when the transfer occurred
     */
    public int getVersion()
    {
        return this.version;
    }

    /**
     * Returns a callback, if assigned.
     *
     * @return Returns a callback, if assigned.
     */
    public TransferJobListener getCallback()
    {
        return this.callback;
    }

}
