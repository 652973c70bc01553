package myyb.jxrj.com.bean;

import java.util.List;

/**
 * One course with its weekly class times (getCourseByClassTwo returns a list of these).
 */
public class ClassBean {

    private int id;
    private String unitNo;
    private String unitName;
    private String branch;
    private String courseName;
    private int courseType;
    private int isDel;
    /**
     * Milliseconds; a long so that it does not overflow.
     */
    private long createTime;
    /**
     * Null or empty when the course has no class times.
     */
    private List<ClassTimeBean> classTime;

    public int getId() {
        return id;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getBranch() {
        return branch;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getIsDel() {
        return isDel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<ClassTimeBean> getClassTime() {
        return classTime;
    }

    /**
     * One weekly class time of the course: weekday and start/end time.
     */
    public static class ClassTimeBean {

        private int id;
        private String unitNo;
        private String unitName;
        private String branch;
        private int courseId;
        private String week;
        private String sdate;
        private String edate;
        private long createTime;

        public int getId() {
            return id;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getBranch() {
            return branch;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getWeek() {
            return week;
        }

        public String getSdate() {
            return sdate;
        }

        public String getEdate() {
            return edate;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
