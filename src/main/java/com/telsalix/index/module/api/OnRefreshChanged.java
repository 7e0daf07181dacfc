/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.telsalix.index.module.api;

public interface OnRefreshChanged {
    void refresChange();
}
