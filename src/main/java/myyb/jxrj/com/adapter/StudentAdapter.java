/*
 * Fills each student row with name, phone, course and teacher, and loads the head picture with
 * Glide. A default portrait drawable is used when no URL is given. The context comes from the
 * adapter base class, so no setter call is needed before binding.
 */
package myyb.jxrj.com.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.StudentClassBean;

public class StudentAdapter extends BaseQuickAdapter<StudentClassBean,BaseViewHolder> {
    public StudentAdapter(int layoutResId, @Nullable List<StudentClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentClassBean item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.phone,item.getPhone());
        helper.setText(R.id.course,item.getCourseName());
        helper.setText(R.id.teacher,item.getTeacherName());

        // Loading a fallback drawable instead of skipping the load keeps a recycled row from
        // showing another student's picture.
        if (item.getHeadUrl()!=null){
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        }else {
            Glide.with(mContext).load(R.drawable.defaultman).into((ImageView) helper.getView(R.id.icon));
        }
    }
}
