/*
 * Shows a student's scheduled class slots: name, weekday with start and end time, course, teacher
 * and cost, plus an avatar and a sex icon loaded through Glide. Every Glide load uses the stored
 * context, so setContext must be called first.
 */
package myyb.jxrj.com.adapter.student;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.StudentArrangBean;

public class StudentArrangAdapter extends BaseQuickAdapter<StudentArrangBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public StudentArrangAdapter(int layoutResId, @Nullable List<StudentArrangBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StudentArrangBean.ListBean bean) {
        helper.setText(R.id.name, bean.getStudentName());
        // The time reads as the week, a space, then start-end; for example, Mon with 09:00 and
        // 10:00 gives Mon 09:00-10:00.
        helper.setText(R.id.time, bean.getWeek()+" " + bean.getSdate() + "-" + bean.getEdate());
        helper.setText(R.id.course, bean.getCourseName());
        helper.setText(R.id.teacher, bean.getTeacherName());
        helper.setText(R.id.money, "" + bean.getCost());
        // Without a head URL, the avatar falls back to a default picture chosen by sex.
        if (bean.getHeadUrl()!=null) {
            Glide.with(mContext).load(bean.getHeadUrl()).into(((ImageView) helper.getView(R.id.icon)));
        } else {
            // getSex must not be null here. Only the string "0" selects the male images, and every
            // other value selects the female ones.
            int sexId = bean.getSex().equals("0") ? R.drawable.defaultman : R.drawable.defaultwoman;
            Glide.with(mContext).load(sexId).into(((ImageView) helper.getView(R.id.icon)));
        }
        int id = bean.getSex().equals("0") ? R.drawable.man : R.drawable.woman;
        Glide.with(mContext).load(id).into(((ImageView) helper.getView(R.id.sex)));
    }
}
