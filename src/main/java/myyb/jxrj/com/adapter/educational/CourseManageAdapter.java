/*
 * Binds each course row to its course name and to a schedule label derived from courseType.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.CourseBean;

/**
 * 课程管理适配器
 */
public class CourseManageAdapter extends BaseQuickAdapter<CourseBean.ListBean,BaseViewHolder> {

    public CourseManageAdapter(int layoutResId, @Nullable List<CourseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.ListBean item) {
        helper.setText(R.id.name,item.getCourseName());
        // Only courseType 0 shows the not-fixed-time label. Any other value, for example 1 or 2,
        // shows the fixed-time label.
        helper.setText(R.id.type,item.getCourseType()==0?"不固定时间":"固定时间");
    }
}
