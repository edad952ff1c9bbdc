package com.lornevik.menu.bean;

/**
 * The licence server's answer: code "0" when the request was read, data.openStatus "1" when the
 * app is opened.
 */
public class AuthBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String openStatus;

        public String getOpenStatus() {
            return openStatus;
        }
    }
}
