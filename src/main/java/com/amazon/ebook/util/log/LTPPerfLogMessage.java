package com.amazon.ebook.util.log;

/**
 * 
 * This class is used to subclass the LogMessage object with subsystem and operation
 */
public class LTPPerfLogMessage extends LogMessage {

	/**
	 * This holds the same name as the LogMessage id passed to super. The formatter reads it from
	 * here.
	 */
	private String messageName;
	private String subsystem;
	private String operation;
	
	/**
	 * Calls the super constructor with the message name and argument names
	 * @param argNames
	 */
	public LTPPerfLogMessage(String messageName, String subsystem, String operation, String[] argNames) {
		// The message name becomes the LogMessage id, so equals and hashCode ignore subsystem and
		// operation.
		super(messageName, argNames);
		
		this.messageName = messageName;
		this.subsystem = subsystem;
		this.operation = operation;
	}

	/**
	 * @return the messageName
	 */
	public String getMessageName() {
		return messageName;
	}

	/**
	 * @return the subsystem
	 */
	public String getSubsystem() {
		return subsystem;
	}
	
	/**
	 * @return the operation
	 */
	public String getOperation() {
		return operation;
	}
	
}
