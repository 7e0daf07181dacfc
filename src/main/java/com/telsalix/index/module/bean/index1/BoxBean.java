/*
 * Holds one entry's ten string values, each with a getter and setter that store or return the
 * reference unchanged. Nothing checks formats, so colour or link text is passed on exactly as set,
 * and unset values are null. LargeCouponsBean keeps a list of these in its carouselList.
 */
package com.telsalix.index.module.bean.index1;

/**
 * @introduce 首页阅顶部读赚码一，二，三
 */

public class BoxBean {

   private String src;//图片地址
   private String name;//名称
   private String Label;//标签
   private String url;//网址
   private String yanse;//标签1背景
   private String keyword;//标签1内容
   private String task_type;//阅读任务分享
   private String task_instruction;//任务说明
   private String shige_color_er;//分享内容颜色
   private String shige_color_yi;//阅读内容颜色

    /**
     * Accessors for the last two fields come first here, so the method order does not follow the
     * field order.
     */
    public String getShige_color_yi() {
        return shige_color_yi;
    }

    public void setShige_color_yi(String shige_color_yi) {
        this.shige_color_yi = shige_color_yi;
    }

    public String getShige_color_er() {
        return shige_color_er;
    }

    public void setShige_color_er(String shige_color_er) {
        this.shige_color_er = shige_color_er;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getTask_instruction() {
        return task_instruction;
    }

    public void setTask_instruction(String task_instruction) {
        this.task_instruction = task_instruction;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getYanse() {
        return yanse;
    }

    public void setYanse(String yanse) {
        this.yanse = yanse;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return Label;
    }

    /**
     * Assigns without this. because the lowercase parameter does not shadow the capitalized Label
     * field; naming the parameter Label would make this line assign the parameter to itself.
     */
    public void setLabel(String label) {
        Label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
