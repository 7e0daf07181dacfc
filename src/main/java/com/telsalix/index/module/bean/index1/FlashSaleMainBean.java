package com.telsalix.index.module.bean.index1;

/**
 * A flash-sale item. total_amount and panic_buying are whole numbers as text; percentage "1.00"
 * means sold out; end_time is a date text or a state text.
 */
public class FlashSaleMainBean {
    /**
     * No setters or constructor: the fields are filled only by reflection from the response. A key
     * that is absent leaves its getter returning null.
     */
    private String id;
    private String image;
    private String title;
    private String category_name;
    private String activity_price;
    private String original_price;
    /**
     * These counts are whole numbers held as text, so any sum or ratio must parse them first. An
     * empty or absent value fails that parse.
     */
    private String total_amount;
    private String panic_buying;
    private String end_time;
    private String percentage;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getPanic_buying() {
        return panic_buying;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPercentage() {
        return percentage;
    }
}
