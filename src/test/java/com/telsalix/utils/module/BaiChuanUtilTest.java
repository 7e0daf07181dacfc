package com.telsalix.utils.module;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.telsalix.http.module.bean.application.ApplicationKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tao.jd.hdcp.main.Backend;

/** Core N21: a Taobao link handed to the Taobao app carries the user's relation and special ids. */
@RunWith(RobolectricTestRunner.class)
public class BaiChuanUtilTest {

    @Test
    public void theLinkCarriesTheUsersIds_andTaobaosRefusalIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The ids are read from shared preferences under the ApplicationKeys names.
        SharePreferenceUitls.put(activity, ApplicationKeys.RELATION_ID.name(), "R2");
        SharePreferenceUitls.put(activity, ApplicationKeys.SPECIAL_ID.name(), "P3");

        BaiChuanUtil.jumpTaoBao(activity, "https://s.example/item");
        // With no query on the link, the ids start a new one after "?".
        assertEquals("https://s.example/item?relation_id=R2&special_id=P3", AlibcTrade.OPENED.get(AlibcTrade.OPENED.size() - 1));
        // AlibcTrade answers NOT_AVAILABLE here. Its toast is posted, so it is waited for.
        Backend.waitFor(() -> AlibcTrade.NOT_AVAILABLE.equals(ShadowToast.getTextOfLatestToast()));

        BaiChuanUtil.jumpTaoBao(activity, "https://s.example/item?id=1");
        // When the link already has a query, the ids are appended after it with "&".
        assertEquals("https://s.example/item?id=1&relation_id=R2&special_id=P3", AlibcTrade.OPENED.get(AlibcTrade.OPENED.size() - 1));
    }
}
