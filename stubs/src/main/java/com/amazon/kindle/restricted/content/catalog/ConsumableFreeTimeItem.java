// Stand-in for the device's content host API (content.catalog): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.content.catalog;

public class ConsumableFreeTimeItem {
}
