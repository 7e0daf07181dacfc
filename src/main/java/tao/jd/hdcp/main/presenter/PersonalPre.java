/*
 * Personal page presenter that adds nothing beyond the context and UpdateUI passed to BasePre1.
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;

import tao.jd.hdcp.main.minterface.UpdateUI;

public class PersonalPre extends BasePre1 {

    public PersonalPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }
}
