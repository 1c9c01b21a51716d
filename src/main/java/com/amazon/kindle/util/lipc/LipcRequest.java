package com.amazon.kindle.util.lipc;

/**
 * Represents a lipc message that is used to tie lipc functionality with the message system
 */
public class LipcRequest {

    /**
     * The value type carried by data depends on this request type, so the two must be set together
     * when they change.
     */
    private LipcRequestType type;
    private Object data;
    private boolean dynamic;
    
    private String sender;
    private String targetServiceName;
    private String propertyName;
    
    /**
     * Creates a LipcRequest that can be used to post to the mailbox
     * 
     * @param sender the identifier of the sender
     * @param targetServiceName the name of the destination service
     * @param propertyName the name of the property that will be modified
     * @param type the type of action that will be taken
     * @param data optional data for update type messages
     * @param dynamic flag to indicate whether this is a dynamic request that has a special name
     */
    public LipcRequest (String sender, String targetServiceName, String propertyName, LipcRequestType type, Object data, boolean dynamic) {
        this.sender = sender;
        this.targetServiceName = targetServiceName;
        this.propertyName = propertyName;
        this.type = type;
        this.dynamic = dynamic;
        this.data = data;
    }

    public LipcRequestType getType() {
        return type;
    }

    public void setType(LipcRequestType type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getTargetServiceName() {
        return targetServiceName;
    }

    public void setTargetServiceName(String targetServiceName) {
        this.targetServiceName = targetServiceName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + (dynamic ? 1231 : 1237);
		result = prime * result + ((propertyName == null) ? 0 : propertyName.hashCode());
		result = prime * result + ((sender == null) ? 0 : sender.hashCode());
		result = prime * result + ((targetServiceName == null) ? 0 : targetServiceName.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	/**
	 * All six fields are compared, and a null field matches only another null. hashCode uses
	 * the same six fields, so two requests that are equal here also hash alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LipcRequest other = (LipcRequest) obj;
		// When data is non-null, its own equals method is used. A byte[] payload therefore
		// compares by identity, not by content.
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (dynamic != other.dynamic)
			return false;
		if (propertyName == null) {
			if (other.propertyName != null)
				return false;
		} else if (!propertyName.equals(other.propertyName))
			return false;
		if (sender == null) {
			if (other.sender != null)
				return false;
		} else if (!sender.equals(other.sender))
			return false;
		if (targetServiceName == null) {
			if (other.targetServiceName != null)
				return false;
		} else if (!targetServiceName.equals(other.targetServiceName))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}
    
    
}
