package com.telsalix.appbusinessschool.module.bean;

/**
 * Answer of " dd_go_to_news.lg": the one article asked for by id.
 */
public class ConsultationDetailsBean {
    /**
     * This is one article, not a list, despite the name.
     */
    private ConsultationBean list;

    public ConsultationBean getList() {
        return list;
    }
}
