// Stand-in: TODO
package com.amazon.kindle.storage;

public class StorageManagerService {
}
