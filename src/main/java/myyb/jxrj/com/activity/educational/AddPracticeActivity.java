package myyb.jxrj.com.activity.educational;

/**
 * 新增充时, the "+" of WhenManageActivity: the practice top-up form opened without a student, who is
 * found by phone in its search row first.
 */
public class AddPracticeActivity extends PracticeActivity {
}
