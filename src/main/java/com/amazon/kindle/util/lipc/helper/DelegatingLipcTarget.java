/*
 * Wraps one LIPC target, looked up by name from the service's default source when the wrapper is
 * built, and forwards every interface method to it unchanged. Arguments, return values and
 * LipcExceptions pass straight through without being inspected or converted. Subclasses only
 * choose the name, so all the behaviour lives in the wrapped target.
 */
package com.amazon.kindle.util.lipc.helper;

import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcRequest;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.List;

public class DelegatingLipcTarget implements LipcTarget {

    /**
     * Set once in the constructor and never reassigned, so every call on one wrapper reaches the
     * same underlying target.
     */
    private LipcTarget target;
    
    /**
     * Creates a wrapper to a given target, obtained from the default source of the system service.
     * @param name Target name to wrap.
     */
    public DelegatingLipcTarget( String name ) {
        // LipcService.getInstance() and getDefaultSource() are both dereferenced here, so both
        // must be non-null by the time a wrapper is constructed. The lookup is not repeated later.
        target = LipcService.getInstance().getDefaultSource().getTarget(name);
    }
    
    public List accessProperty(String propertyName, List newValues)
        throws LipcException {
        return target.accessProperty(propertyName, newValues);
    }

    /**
     * The Dynamic variants forward to the target's matching Dynamic methods, never to the plain
     * ones, so the two families stay separate through the wrapper.
     */
    public List accessDynamicProperty(String propertyName, List newValues)
        throws LipcException {
        return target.accessDynamicProperty(propertyName, newValues);
    }

    public void addLipcEventListener(LipcEventListener listenerToAdd)
        throws LipcException {
        target.addLipcEventListener(listenerToAdd);
    }

    /**
     * This name-scoped overload and the one-argument overload above are forwarded separately. The
     * target alone decides which events each one registers for.
     */
    public void addLipcEventListener(String eventName,
            LipcEventListener listenerToAdd)
        throws LipcException {
        target.addLipcEventListener(eventName,
                listenerToAdd);
    }

    public int getIntProperty(String propertyName) throws LipcException {
        return target.getIntProperty(propertyName);
    }

    public int getDynamicIntProperty(String propertyName) throws LipcException {
        return target.getDynamicIntProperty(propertyName);
    }

    public String getStringProperty(String propertyName) throws LipcException {
        return target.getStringProperty(propertyName);
    }

    public String getDynamicStringProperty(String propertyName)
        throws LipcException {
        return target.getDynamicStringProperty(propertyName);
    }

    /**
     * Unlike most methods here, this method and unregisterPropChangeEvent declare no
     * LipcException, matching the target methods they forward to.
     */
    public void registerPropChangeEvent(String propName, String eventName) {
        target.registerPropChangeEvent(propName, eventName);
    }

    public void unregisterPropChangeEvent(String propName) {
        target.unregisterPropChangeEvent(propName);
    }

    public void removeLipcEventListener(LipcEventListener listenerToRemove)
        throws LipcException {
        target.removeLipcEventListener(listenerToRemove);
    }

    public void removeLipcEventListener(String eventName,
            LipcEventListener listenerToRemove)
        throws LipcException {
        target.removeLipcEventListener(eventName, listenerToRemove);
    }

    public void setProperty(String propertyName, String propertyValue)
        throws LipcException {
        target.setProperty(propertyName, propertyValue);
    }

    public void setDynamicProperty(String propertyName, String propertyValue)
        throws LipcException {
        target.setDynamicProperty(propertyName, propertyValue);
    }

    /**
     * Java picks between this int overload and the String one from the value's static type, and
     * the same overload is then called on the target.
     */
    public void setProperty(String propertyName, int propertyValue)
        throws LipcException {
        target.setProperty(propertyName, propertyValue);
    }

    public void setDynamicProperty(String propertyName, int propertyValue)
        throws LipcException {
        target.setDynamicProperty(propertyName, propertyValue);
    }

    public String getName() {
        return target.getName();
    }

    /**
     * Returns the target's result as is, with no cast or conversion.
     */
    public Object methodCall(LipcRequest request) throws LipcException {
        return target.methodCall(request);
    }

}
