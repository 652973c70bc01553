package myyb.jxrj.com.bean;

/**
 * Student-source statistics (student/selectStudent): count1..count4 feed the pie chart;
 * scount1..scount4 are the numbers by status (1 studying, 2 graduated, 3 suspended, 4 potential,
 * as the screen labels them).
 */
public class StudentStatsBean {

    private int count1;
    private int count2;
    private int count3;
    private int count4;
    private int scount1;
    private int scount2;
    private int scount3;
    private int scount4;

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }

    public int getCount3() {
        return count3;
    }

    public int getCount4() {
        return count4;
    }

    public int getScount1() {
        return scount1;
    }

    public int getScount2() {
        return scount2;
    }

    public int getScount3() {
        return scount3;
    }

    public int getScount4() {
        return scount4;
    }
}
