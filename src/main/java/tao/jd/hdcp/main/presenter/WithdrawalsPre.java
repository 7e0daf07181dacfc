/*
 * Withdrawals presenter that adds nothing beyond the context and UpdateUI passed to BasePre1.
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;

import tao.jd.hdcp.main.minterface.UpdateUI;

public class WithdrawalsPre extends BasePre1 {

    public WithdrawalsPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }
}
