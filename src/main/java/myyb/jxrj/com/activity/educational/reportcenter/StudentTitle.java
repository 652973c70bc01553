package myyb.jxrj.com.activity.educational.reportcenter;

/**
 * One column heading of a report table (the header row of the ScrollablePanel adapters).
 */
public class StudentTitle {

    private String title;

    public StudentTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
