// Stand-in: TODO
package com.amazon.kindle.mobileWeblab.service;

public class MobileWeblabManagerService {
}
