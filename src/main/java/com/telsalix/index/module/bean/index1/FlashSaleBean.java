package com.telsalix.index.module.bean.index1;

import java.util.List;

/**
 * dd_Flash_sale.lg: the time slots (data) and the items of the asked slot (list).
 */
public class FlashSaleBean {
    /**
     * data lists every slot, while list holds only the items of the slot asked for.
     */
    private List<FlashSaleTitleBean> data;
    private List<FlashSaleMainBean> list;

    public List<FlashSaleTitleBean> getData() {
        return data;
    }

    public List<FlashSaleMainBean> getList() {
        return list;
    }
}
