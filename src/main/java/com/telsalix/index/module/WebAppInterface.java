package com.telsalix.index.module;

import android.app.Activity;

import com.just.agentweb.AgentWeb;

/**
 * The object H5 pages reach as "android" (H5Activity adds it to its web view). The pages' calls
 * are not known, so it offers none yet; it keeps the web view and the activity they would act on.
 */
public class WebAppInterface {
    /**
     * Final, so each instance stays bound to the web view and activity it was made with.
     */
    private final AgentWeb agentWeb;
    private final Activity activity;

    public WebAppInterface(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }
}
