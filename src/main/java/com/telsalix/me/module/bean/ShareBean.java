/*
 * Declares an empty class with no fields, methods or state.
 */
package com.telsalix.me.module.bean;

public class ShareBean {
}
