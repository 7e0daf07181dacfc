/*
 * Callback interface passing an int position and a status string to implementers.
 */
package com.telsalix.index.module.api;

public interface OnPageChanged {
    void pageChange(int position,String status);
}
