/* Stand-in for update_app's ExceptionHandler: told of what went wrong while checking or updating. */
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
