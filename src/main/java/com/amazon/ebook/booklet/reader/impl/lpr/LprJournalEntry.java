package com.amazon.ebook.booklet.reader.impl.lpr;

/**
 * A single entry of an LPR journal: content key, sequence number, GUID,
 * profile id and timestamp.
 */
public class LprJournalEntry {
	/**
	 * The guid and profile id setters replace null with these empty strings, so equals and
	 * hashCode can call methods on both fields without null checks.
	 */
	public static final String EMPTY_GUID = "";
	public static final String EMPTY_PROFILE_ID = "";
	public static final long UNSET_ID = -1;
	public static final long ZERO_VALUE = 0;
	
	private String profileId;
	private String guid;
	private String contentKey = null;
	/**
	 * Holds -1 until setSequence is called. contentKey stays null until set, and it is the only
	 * field that can be null.
	 */
	private long sequence = UNSET_ID;
	private long timestamp;
	
	/**
	 * Default constructor. Use properties setters to populate data members.
	 */
	public LprJournalEntry(){
		profileId = EMPTY_PROFILE_ID;
		guid = EMPTY_GUID;
		timestamp = ZERO_VALUE;
	}
	
	/**
	 *  @return locationIdentifier
	 */
	public String getContentKey() {
		return contentKey;
	}
	/**
	 *  @param locationIdentifier set contentKey
	 */
	public void setContentKey(String locationIdentifier) {
		this.contentKey = locationIdentifier;
	}
	
	/**
	 *  @return sequence
	 */
	public long getSequence() {
		return sequence;
	}
	/**
	 *  @param sequence to set
	 */
	public void setSequence(long sequence) {
		this.sequence = sequence;
	}
	
	/**
	 *  @return guid of this entry
	 */
	public String getGuid() {
		return guid;
	}
	/**
	 *  @guid: string to set
	 */
	public void setGuid(String guid) {
		// Null becomes EMPTY_GUID, so a null guid and an empty one are stored, compared and hashed
		// the same way.
		this.guid = guid != null ? guid : EMPTY_GUID;
	}
	
	/**
	 *  @return profile id of this entry
	 */
	public String getProfileId() {
		return profileId;
	}
	/**
	 * @profileId: string to set
	 */
	public void setProfileId(String profileId) {
		this.profileId = profileId != null ? profileId : EMPTY_PROFILE_ID;
	}
	
	/**
	 *  @return timestamp of this entry
	 */
	public long getTimestamp(){
		return timestamp;
	}
	/**
	 * @timestamp: long to set.
	 */
	public void setTimestamp(long timestamp){
		this.timestamp = timestamp;
	}
	
	@Override
	public boolean equals(Object other){
		if(other == null || !(other instanceof LprJournalEntry)){
			return false;
		}
		LprJournalEntry remote = (LprJournalEntry) other;
		
		// contentKey is compared by hand because it may be null; two null keys count as equal.
		if(contentKey == null){
			if(remote.contentKey != null){
				return false;
			}
		} else if(!contentKey.equals(remote.contentKey)){
			return false;
		}
		if(sequence != remote.sequence){
			return false;
		}

		if(timestamp != remote.timestamp){
			return false;
		}
		
		if(!guid.equals(remote.guid)){
			return false;
		}
		
		if(!profileId.equals(remote.profileId)){
			return false;
		}
		
		return true;
	}
	
	/**
	 * This hash function allows for equals to work properly in a collection.
	 */
	@Override
	public int hashCode(){
		final int prime = 31;
	    int result = 1;
	    // This uses the same five fields as equals and must stay in step with it. A Long hashes as
	    // its high and low 32 bits XORed, so the unset sequence -1 contributes 0.
	    result = prime * result + (new Long(sequence)).hashCode();
	    result = prime * result + (contentKey == null ? 0 : contentKey.hashCode());
	    result = prime * result + guid.hashCode();
	    result = prime * result + (new Long(timestamp)).hashCode();
		result = prime * result + profileId.hashCode();
	    return result;
	}
}
