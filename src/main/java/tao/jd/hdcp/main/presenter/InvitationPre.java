/*
 * Presenter that only passes its context and UI callback up to BasePre1 and adds no behaviour of
 * its own.
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;

import tao.jd.hdcp.main.minterface.UpdateUI;

/**
 * 邀请好友
 */

public class InvitationPre extends BasePre1{
    public InvitationPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }
}
