package com.telsalix.me.module.bean;

import java.util.List;

/**
 * A province of the region picker (asset city_code.json) with its cities.
 */
public class CityBean {
    private String name;
    /**
     * Each entry is a city of this province; its districts are plain names in area.
     */
    private List<ProvinceBean> city;

    public String getName() {
        return name;
    }

    public List<ProvinceBean> getCity() {
        return city;
    }

    /**
     * A city with its districts.
     */
    public static class ProvinceBean {
        private String name;
        /**
         * Districts are bare names, with no codes.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
