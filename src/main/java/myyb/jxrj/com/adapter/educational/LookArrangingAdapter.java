/*
 * Binds a student's course-arrangement row: avatar, sex icon, student, course, teacher, weekly
 * time slot and cost. Images go through Glide using the context held by the adapter, so
 * setmContext must be called before any row is bound.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.StudentCourseListBean;

public class LookArrangingAdapter extends BaseQuickAdapter<StudentCourseListBean.ListBean, BaseViewHolder> {

    /**
     * Only set through setmContext, never by the constructor; each Glide call in convert depends
     * on it.
     */
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public LookArrangingAdapter(int layoutResId, @Nullable List<StudentCourseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentCourseListBean.ListBean item) {
        // A student with a head URL gets that photo; otherwise a default avatar is picked by sex,
        // where "0" selects the man image and any other value the woman image.
        if (item.getHeadUrl()!=null){
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        }else {
            Glide.with(mContext).load(item.getSex().equals("0")?R.drawable.defaultman:R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
        }
        // The sex badge uses the same "0" test, independent of whether a photo exists.
        Glide.with(mContext).load(item.getSex().equals("0")?R.drawable.man:R.drawable.woman).into((ImageView) helper.getView(R.id.sex));
       helper.setText(R.id.name,item.getStudentName());
       helper.setText(R.id.course,item.getCourseName());
       helper.setText(R.id.teacher,item.getTeacherName());
       // Combines week, start and end into one label, e.g. week "Mon", 09:00 and 10:00 give "Mon
       // 09:00 - 10:00".
       helper.setText(R.id.time,item.getWeek()+" "+item.getSdate()+" - "+item.getEdate());
       helper.setText(R.id.money,""+item.getCost());
    }
}
