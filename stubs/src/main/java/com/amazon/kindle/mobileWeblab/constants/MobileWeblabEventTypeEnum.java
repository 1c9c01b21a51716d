// Stand-in: TODO
package com.amazon.kindle.mobileWeblab.constants;

public class MobileWeblabEventTypeEnum {
}
