package myyb.jxrj.com.bean;

/**
 * A course of one student (getCoureByStudentId returns a list of these). No screen reads
 * its members.
 */
public class CourseStudentBean {
}
