package myyb.jxrj.com.bean;

import java.io.Serializable;

/**
 * A student found by phone or QR code (student/selPrecisionStudent). Travels as the "bean" extra
 * to the practice screens.
 */
public class StudentTopupBean implements Serializable {

    private int studentId;
    private String name;
    private String phone;

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return "StudentTopupBean{studentId=" + studentId + ", name=" + name + ", phone=" + phone + '}';
    }
}
