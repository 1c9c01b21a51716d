// Stand-in: TODO
package com.amazon.kindle.restricted.webservices.authentication;

public class DeviceAuthenticationService {
}
