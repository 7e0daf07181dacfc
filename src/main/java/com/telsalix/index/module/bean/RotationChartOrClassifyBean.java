package com.telsalix.index.module.bean;

import com.telsalix.index.module.bean.index1.BoxBean;

import java.util.List;

/**
 * AppStyle_details type=rotation_chart (banner slides) or type=shige (icon grid).
 */
public class RotationChartOrClassifyBean {
    /**
     * Both types share the same shape, a list of BoxBean, so one class reads either.
     */
    private List<BoxBean> list;

    public List<BoxBean> getList() {
        return list;
    }
}
