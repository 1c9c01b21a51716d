package com.amazon.ebook.framework.browser;

/**
 * Represents a username and password pair.
 */
public class Credentials {
    /** The username */
    private String username;
    /** The password */
    private String password;
    
    /**
     * Create a credentials
     * 
     * @param username the username
     * @param password the password
     */
    public Credentials(String username, String password) {
        // The pair is stored as given, and either value may be null. There are no setters, so it
        // never changes after construction.
        this.username = username;
        this.password = password;
    }

    /**
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }    
        
}
