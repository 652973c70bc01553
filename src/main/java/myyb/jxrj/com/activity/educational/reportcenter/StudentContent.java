package myyb.jxrj.com.activity.educational.reportcenter;

/**
 * The text of one body cell of a report table (rows of the ScrollablePanel adapters).
 */
public class StudentContent {

    private String content;

    public StudentContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "StudentContent{" +
                "content='" + content + '\'' +
                '}';
    }
}
