/*
 * Binds student records to list rows. Each row shows contact, birthday and hobby text, course and
 * teacher lines for any type other than 1, a head image or a sex-based default avatar, and a sex
 * icon. When shown, the row's follow view opens FollowRecordActivity with the student's id, name,
 * icon url and sex. convert reads the flag from setFOLLOW and the context from setContext, so both
 * must be set before rows are bound. A later change to the flag reaches only rows bound after it.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.FollowRecordActivity;
import myyb.jxrj.com.bean.StudentBean;

public class StudentManageAdapter extends BaseQuickAdapter<StudentBean.ListBean, BaseViewHolder> {
    /**
     * Passed to setGone for the follow view: true shows the view and false removes it from the
     * layout.
     */
    private boolean FOLLOW;

    public void setFOLLOW(boolean FOLLOW) {
        this.FOLLOW = FOLLOW;
    }

    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public StudentManageAdapter(int layoutResId, @Nullable List<StudentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudentBean.ListBean item) {
        helper.setGone(R.id.follow,FOLLOW);
        // The listener captures this row's item, and each convert sets a new one, so a recycled
        // view always opens its current student.
        helper.getView(R.id.follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FollowRecordActivity.class);
                intent.putExtra("studentId",item.getId()+"");
                intent.putExtra("name",item.getName()+"");
                intent.putExtra("icon", item.getHeadUrl() + "");
                // Sex is sent as an int: 0 for "0", and 1 for any other value, null included.
                intent.putExtra("sex", "0".equals(item.getSex()) ? 0 : 1);
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.birthday, item.getBirthDay());
        // A hobby that is null, empty or the literal text "null" leaves only the label.
        helper.setText(R.id.love, "爱好：" + (item.getHobby() == null || TextUtils.isEmpty(item.getHobby()) || item.getHobby().equals("null") ? "" : item.getHobby()));
        // Type 1 hides both icons and blanks the course and teacher lines. Any other type shows
        // them with labels, and a null, empty or "null" name shows as nothing after its label.
        helper.setGone(R.id.iv3, item.getType() == 1 ? false : true);
        helper.setGone(R.id.iv4, item.getType() == 1 ? false : true);
        helper.setText(R.id.course, item.getType() == 1 ? "" : "学习课程：" + (item.getCourseName() == null || TextUtils.isEmpty(item.getCourseName().toString()) || item.getCourseName().toString().equals("null") ? "" : item.getCourseName()));
        helper.setText(R.id.teacher, item.getType() == 1 ? "" : "授课老师：" +( item.getTeacherName() == null || TextUtils.isEmpty(item.getTeacherName().toString()) || item.getTeacherName().toString().equals("null")? "" : item.getTeacherName()));
        if (item.getHeadUrl() != null) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            // With no head url, sex "0" gets the male default avatar and any other value, or none,
            // gets the female one.
            Glide.with(mContext).load("0".equals(item.getSex())? R.drawable.defaultman:R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
        }
        // Runs for every row regardless of head url.
        Glide.with(mContext).load("0".equals(item.getSex())? R.drawable.man:R.drawable.woman).into((ImageView) helper.getView(R.id.sex));
    }

}
