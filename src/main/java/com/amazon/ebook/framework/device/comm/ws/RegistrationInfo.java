package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.util.lang.TypeSafeEnum;

/**
 * This class is used to pass data between the social manager and the registrar(s)
 * regarding the progress of the device registration.
 */
public interface RegistrationInfo
{

    /**
     * Enum class representing the type of event that is wrapped in this 
     * registration info object 
     */
    public static final class RegistrationInfoEventType extends TypeSafeEnum
    {
        /** A value to be returned when a device is registered */
        public static final RegistrationInfoEventType REGISTERED = new RegistrationInfoEventType("REGISTERED"); //$NON-NLS-1$

        /** A value to be returned when a device is deregistered */
        public static final RegistrationInfoEventType DEREGISTERED = new RegistrationInfoEventType("DEREGISTERED"); //$NON-NLS-1$

        /** A value to be returned when a device name is changed */
        public static final RegistrationInfoEventType DEVICE_NAME_CHANGED = new RegistrationInfoEventType("DEVICE_NAME_CHANGED"); //$NON-NLS-1$

        /**
         * The constructor is private, so the three constants above are the only instances of this
         * type.
         */
        private RegistrationInfoEventType(String name)
        {
            super(name);
        }
    }

    /**
     * Tells a registrar which of the three events this object carries, so one listener can branch
     * on REGISTERED, DEREGISTERED or DEVICE_NAME_CHANGED.
     */
    public RegistrationInfoEventType getEventType();

    /** The name of the account holder. */
    public String getName();

    /** The name the device is registered to (the account holder's name). */
    default String getRegisteredName() { return getName(); }

    /** Account id and token are not kept on this device: null. */
    default String getAccountId() { return null; }

    default String getToken() { return null; }

    /** Renaming the registration needs the server: not possible here. */
    default void updateRegisteredName(String name) throws java.io.IOException {
        throw new java.io.IOException("Registration cannot be renamed without the server");
    }
}
