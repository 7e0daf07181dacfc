package com.telsalix.http.module.bean;

/**
 * The answer of dd_update.lg: the newest version in list.
 */
public class APPUpdataBean {
    private UpdataInfo list;

    public UpdataInfo getList() {
        return list;
    }

    public static class UpdataInfo {
        /**
         * All fields are text, even target_size. Whatever reads them must parse numbers itself and
         * handle null for any key the answer leaves out.
         */
        private String update;
        private String new_version;
        private String apk_file_url;
        private String update_log;
        private String target_size;

        public String getUpdate() {
            return update;
        }

        public String getNew_version() {
            return new_version;
        }

        public String getApk_file_url() {
            return apk_file_url;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getTarget_size() {
            return target_size;
        }
    }
}
