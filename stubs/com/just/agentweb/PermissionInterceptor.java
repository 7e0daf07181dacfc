/* Stand-in for AgentWeb's PermissionInterceptor: may refuse a permission a page asks for (true = refused). */
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
