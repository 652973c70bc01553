package myyb.jxrj.com.bean;

/**
 * The school's practice-room state (student/selectPiano): how many students are practising now
 * (count) and the practice charging program (0 by money, 1 by minutes, 2 by count).
 */
public class StudentPianoBean {

    private int count;
    private int program;

    public int getCount() {
        return count;
    }

    public int getProgram() {
        return program;
    }

    @Override
    public String toString() {
        return "StudentPianoBean{count=" + count + ", program=" + program + '}';
    }
}
