/*
 * Holds one category entry as plain String fields plus a list of CategoryContentBean items, each
 * behind its own getter and setter with no logic between them. Every field starts as null and
 * stays so until its setter runs, so readers must check for null before use.
 */
package com.telsalix.me.module.bean;

import java.util.List;

public class CategoryBean {

    /**
     * row_max : 预览最大数量
     * classification_label : 分类标签
     * category_title : 分类标题
     * label_color : 标签颜色
     * jump_target : 跳转目标
     * <p>
     * lqbz_color : 领券背景颜色
     * title_coloc : 标题颜色
     */

    private String row_max;
    private String classification_label;
    private String category_title;
    private String label_color;
    private String jump_target;
    /**
     * modular has no entry in the key list above; like the other fields it is a bare String with
     * no default value.
     */
    private String modular;

    private String lqbz_color;
    private String title_coloc;
    /**
     * Unlike every other field here, this one nests a list of CategoryContentBean objects rather
     * than holding text.
     */
    private List<CategoryContentBean> neirong;

    public String getLqbz_color() {
        return lqbz_color;
    }

    public void setLqbz_color(String lqbz_color) {
        this.lqbz_color = lqbz_color;
    }

    public String getModular() {
        return modular;
    }

    public void setModular(String modular) {
        this.modular = modular;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public String getTitle_coloc() {
        return title_coloc;
    }

    public void setTitle_coloc(String title_coloc) {
        this.title_coloc = title_coloc;
    }

    public String getClassification_label() {
        return classification_label;
    }

    public void setClassification_label(String classification_label) {
        this.classification_label = classification_label;
    }

    public String getLabel_color() {
        return label_color;
    }

    public void setLabel_color(String label_color) {
        this.label_color = label_color;
    }

    public String getJump_target() {
        return jump_target;
    }

    public void setJump_target(String jump_target) {
        this.jump_target = jump_target;
    }

    /**
     * row_max is kept as text, so a caller that wants a count must parse it; a null or non-numeric
     * value makes Integer.parseInt throw.
     */
    public String getRow_max() {
        return row_max;
    }

    public void setRow_max(String row_max) {
        this.row_max = row_max;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; it is null until setNeirong runs.
     */
    public List<CategoryContentBean> getNeirong() {
        return neirong;
    }

    public void setNeirong(List<CategoryContentBean> neirong) {
        this.neirong = neirong;
    }
}
