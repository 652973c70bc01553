/*
 * Wraps one page of messages as deserialized from the server answer. The outer class only exposes
 * the list. Each ListBean is one flat record holding the fields of every message kind, and its
 * type decides which of them a row shows. Nothing is computed here: getters return the stored
 * values unchanged.
 */
package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's messages (message/selectMessage).
 */
public class MSGBean {

    /**
     * Stays null unless the answer fills it, since the field has no initializer or setter.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message. type 0 announcement, 1 lesson check-in, 2 payment, 3 practice check-in,
     * 4 purchase; it picks the row layout. payMode is the pay mode as a number (2 or 2.0).
     */
    public static class ListBean implements Serializable {

        /**
         * Unfilled fields read 0 for ints and null for strings, so a zero id or overClass may mean
         * the value was absent.
         */
        private int id;
        private int type;
        private String title;
        private String sendDate;
        private String content;
        private String studentName;
        private String courseName;
        private String time;
        private String teacherName;
        private int overClass;
        private String unitName;
        private String branch;
        /**
         * Declared Object, so callers must test its runtime type and convert it before comparing
         * it with a mode code.
         */
        private Object payMode;
        private String payMoney;
        private String commodity;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getContent() {
            return content;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTime() {
            return time;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getOverClass() {
            return overClass;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getBranch() {
            return branch;
        }

        public Object getPayMode() {
            return payMode;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getCommodity() {
            return commodity;
        }
    }
}
