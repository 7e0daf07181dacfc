package com.telsalix.index.module.bean;

import com.telsalix.http.module.bean.TopListBean;

import java.util.List;

/**
 * AppStyle_details type=navigation: the home tabs; item 0 is the first tab.
 */
public class NavigationBean {
    /**
     * Null when the answer has no list key; check it before reading item 0.
     */
    private List<TopListBean> list;

    public List<TopListBean> getList() {
        return list;
    }
}
