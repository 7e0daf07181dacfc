/*
 * Pairs an integer code with a single LevelInfo object that holds one level's text fields. Despite
 * its name, list holds one object rather than a collection, so callers read getList() directly
 * instead of iterating. Every LevelInfo value is a String left null until set.
 */
package com.telsalix.me.module.bean;

public class LevelBean {

    private int code;
    private LevelInfo list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LevelInfo getList() {
        return list;
    }

    public void setList(LevelInfo list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so each LevelInfo needs an enclosing LevelBean, and outside code
     * must create it with outer.new LevelInfo().
     */
    public class LevelInfo {
        /**
         * name : 普通用户
         * Size : 4.8
         * Grade : 普通用户
         * task_1 : 任务1
         * task_2 : 任务2
         * task_3 : 任务3
         * gz_1 : 规则1
         * gz_2 : 规则2
         * gz_3 : 规则3
         * jd_1 : 进度1
         * jd_2 : 进度2
         * jd_3 : 进度3
         */

        private String Grade;
        /**
         * task, gz and jd each come as three fixed numbered fields rather than a list, so
         * supporting a fourth entry means adding fields and accessor pairs, not just more data.
         */
        private String task_1;
        private String task_2;
        private String task_3;
        private String gz_1;
        private String gz_2;
        private String gz_3;
        private String jd_1;
        private String jd_2;
        private String jd_3;
        private String name;
        private String img;
        /**
         * Size is text: the sample value 4.8 would be held as the String "4.8" and needs
         * Double.parseDouble before any numeric use, which fails on null or non-numeric text.
         */
        private String Size;

        public String getGrade() {
            return Grade;
        }

        /**
         * Grade is assigned without this. because the parameter grade differs from the field in
         * case.
         */
        public void setGrade(String grade) {
            Grade = grade;
        }

        public String getTask_1() {
            return task_1;
        }

        public void setTask_1(String task_1) {
            this.task_1 = task_1;
        }

        public String getTask_2() {
            return task_2;
        }

        public void setTask_2(String task_2) {
            this.task_2 = task_2;
        }

        public String getTask_3() {
            return task_3;
        }

        public void setTask_3(String task_3) {
            this.task_3 = task_3;
        }

        public String getGz_1() {
            return gz_1;
        }

        public void setGz_1(String gz_1) {
            this.gz_1 = gz_1;
        }

        public String getGz_2() {
            return gz_2;
        }

        public void setGz_2(String gz_2) {
            this.gz_2 = gz_2;
        }

        public String getGz_3() {
            return gz_3;
        }

        public void setGz_3(String gz_3) {
            this.gz_3 = gz_3;
        }

        public String getJd_1() {
            return jd_1;
        }

        public void setJd_1(String jd_1) {
            this.jd_1 = jd_1;
        }

        public String getJd_2() {
            return jd_2;
        }

        public void setJd_2(String jd_2) {
            this.jd_2 = jd_2;
        }

        public String getJd_3() {
            return jd_3;
        }

        public void setJd_3(String jd_3) {
            this.jd_3 = jd_3;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String size) {
            Size = size;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
