/*
 * Holds one page of announcements. Each entry carries its key, audience title, time, content and
 * status, exposed through getters only.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * A page of announcements (bulletin/selectBulletin).
 */
public class BulletinBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One announcement; bulletinNo is the key deleteBulletin takes, status 0 is valid.
     */
    public static class ListBean {

        /**
         * There are no setters, so the rest of the app can only read these values and passes this
         * key back unchanged.
         */
        private String bulletinNo;
        private String sendObjectTitle;
        private String time;
        private String content;
        private int status;

        public String getBulletinNo() {
            return bulletinNo;
        }

        public String getSendObjectTitle() {
            return sendObjectTitle;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
