/*
 * Routes java.net password requests to a RequestAuthenticator registered per ThreadGroup. The
 * single Authenticator from getInstalledAuthenticator forwards each request to
 * requestPasswordAuthentication. That method finds the instance registered for the calling
 * thread's group or its nearest registered ancestor, copies the request details into that
 * instance's fields, and asks its getPasswordAuthentication override, which reads them back
 * through the getRequesting getters. The static map is guarded by synchronizing on the map itself,
 * and the copy-and-ask step happens under that same lock.
 */
package com.amazon.ebook.framework.device.comm;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.PasswordAuthentication;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;

public class RequestAuthenticator {
	/**
	 * Maps ThreadGroup to RequestAuthenticator; it also serves as the lock for every read and
	 * write of the map and of an instance's request fields.
	 */
	private static HashMap authenticatorsByGroup = new HashMap();
	private static Authenticator defaultAuthenticator;
	
	private String host;
	private int port;
	private String protocol;
	private String prompt;
	private String scheme;
	private InetAddress site;

	public static Authenticator getInstalledAuthenticator() {
		// Created on first call and then returned on every later call.
		if (defaultAuthenticator == null) {
			 defaultAuthenticator = new Authenticator() {
				
				protected PasswordAuthentication getPasswordAuthentication() {
					return RequestAuthenticator.requestPasswordAuthentication(
							this.getRequestingHost(),
							this.getRequestingSite(),
							this.getRequestingPort(),
							this.getRequestingProtocol(),
							this.getRequestingPrompt(),
							this.getRequestingScheme());
				}
			};
		}
		
		return defaultAuthenticator;
	}
	
	public static PasswordAuthentication requestPasswordAuthentication( final String host, final InetAddress site, final int port, final String protocol, final String prompt, final String scheme)
    {
        PasswordAuthentication passwordAuthentication;
        // The lock is held through the override's call, so requests are answered one at a time and
        // one request's host or port cannot overwrite another's while it is being read.
        synchronized(authenticatorsByGroup)
        {
            RequestAuthenticator currentAuthentication = getCurrentAuthenticator();            
            if (currentAuthentication != null)
            {
            	currentAuthentication.host = host;
            	currentAuthentication.site = site;
            	currentAuthentication.port = port;
            	currentAuthentication.protocol = protocol;
            	currentAuthentication.prompt = prompt;
            	currentAuthentication.scheme = scheme;
            	
                passwordAuthentication = currentAuthentication.getPasswordAuthentication();
            }
            else
            {
                // With no instance registered for this group or any ancestor, null is returned,
                // which gives the connection no credentials.
                passwordAuthentication = null;
            }
        }
        return passwordAuthentication;
    }

	
	
	
	// Finds the authenticator registered for the current thread group or its nearest ancestor
	private static RequestAuthenticator getCurrentAuthenticator()
    {
		final ThreadGroup group = Thread.currentThread().getThreadGroup();
		
        // Run privileged because ThreadGroup.getParent performs an access check that the calling
        // code might not pass.
        RequestAuthenticator result = (RequestAuthenticator)AccessController.doPrivileged(new PrivilegedAction()
        {
        	public Object run()
        	{
        		ThreadGroup currentGroup = group;
        		// For example, if thread group T has parent P and only P is registered, the first
        		// lookup misses on T and the second finds P's instance.
        		do
                {
                    RequestAuthenticator result = (RequestAuthenticator) authenticatorsByGroup.get(currentGroup);
                    if (result != null)
                        return result;
                    currentGroup = currentGroup.getParent();
                }
                while(currentGroup != null);
        			
        		return null;
	        	}
        	});
        
        return result;
 
    }
	
    /**
     * Supplies the credentials for the current request; returns null unless overridden.
     */
    protected PasswordAuthentication getPasswordAuthentication() { return null; }

    /**
     * Returns the host that is requesting authentication.
     */
    public final String getRequestingHost() {
    	// These getters give the current request's values only while getPasswordAuthentication is
    	// running; afterwards they keep those of the last request.
    	return this.host;
    }

    /**
     * Returns the port used by the remote host that is requesting
     * authentication.
     */
    
    public final int getRequestingPort() {
    	return this.port;
    }

    /**
     * Returns the prompt string displayed to a user requesting authentication.
     */
    public final String getRequestingPrompt() {
    	return this.prompt;
    }

    /**
     * Returns the protocol used by the entity (remote host) requesting
     * authentication.
     */
    public final String getRequestingProtocol() {
    	return this.protocol;
    }

    /**
     * Returns the scheme of the entity requesting authentication.
     */
    public final String getRequestingScheme() {
    	return this.scheme;
    }

    /**
     * Returns the Internet Address of the host or site requesting
     * authentication.
     */
    public final InetAddress getRequestingSite() {
    	return this.site;
    }

	public static void installForCurrentGroup(RequestAuthenticator requestAuthenticator) {
		ThreadGroup currentGroup = Thread.currentThread().getThreadGroup();
		putForGroup(currentGroup, requestAuthenticator);
	}
	
	public static void putForGroup(ThreadGroup currentGroup, RequestAuthenticator requestAuthenticator) {
        synchronized(authenticatorsByGroup)
        {
           // A second registration for the same group replaces the first; an entry stays in the
           // map until removeForGroup is called for that group.
           authenticatorsByGroup.put(currentGroup, requestAuthenticator);
        }
	}
	
	public static void removeForGroup(ThreadGroup currentGroup) {
		  synchronized(authenticatorsByGroup)
          {
             authenticatorsByGroup.remove(currentGroup);
          }
	}
}
