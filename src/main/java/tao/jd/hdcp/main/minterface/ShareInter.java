/*
 * Single callback that hands a chosen ShareType to its implementer.
 */
package tao.jd.hdcp.main.minterface;

import tao.jd.hdcp.main.presenter.ShareType;

public interface ShareInter {

    void selectShareType(ShareType shareType);
}
