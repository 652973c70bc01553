/*
 * Lists a teacher's courses, one row per course, showing its name and the commission amount for a
 * single lesson, each appended to a fixed label.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.TeacherCourseBean;

public class TeachingCourseAdapter extends BaseQuickAdapter<TeacherCourseBean, BaseViewHolder> {

    public TeachingCourseAdapter(int layoutResId, @Nullable List<TeacherCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean item) {
        helper.setText(R.id.title, "课程名称：" + item.getCourseName());
        // The brokerage is shown as returned, so a value of 50 appears right after the label as
        // 50.
        helper.setText(R.id.content, "单节授课提成金额：" + item.getBrokerage());
    }
}
