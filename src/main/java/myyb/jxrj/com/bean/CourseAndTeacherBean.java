package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Filter choices: the school's courses and teachers (selectCourseAndTeacher,
 * getCourseByRecord, getCourseByClassReg). getCourseByTeacher returns a bare list of
 * CoursesBean.
 */
public class CourseAndTeacherBean {

    private List<CoursesBean> courses;
    private List<TeacherBean> teacher;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    /**
     * A course: id and name.
     */
    public static class CoursesBean {

        private int courseId;
        private String courseName;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }
    }

    /**
     * A teacher: id and name.
     */
    public static class TeacherBean {

        private int teacherId;
        private String teacherName;

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
