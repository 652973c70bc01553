/*
 * Binds student profiles on the teacher side: contact details, birthday, hobby, course and branch
 * text, a sex icon and an avatar. The FOLLOW flag, set through setFOLLOW, decides whether each row
 * shows a follow button that opens FollowRecordActivity. convert reads both the flag and the
 * context on every bind, so both setters belong before the list binds.
 */
package myyb.jxrj.com.adapter.teacher;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.FollowRecordActivity;
import myyb.jxrj.com.bean.StudentListBean;
import myyb.jxrj.com.utils.UserUtils;

public class StudentAdapter extends BaseQuickAdapter<StudentListBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * This flag is read on each bind, so changing it needs a refresh before rows already on screen
     * reflect it.
     */
    private boolean FOLLOW;

    public void setFOLLOW(boolean FOLLOW) {
        this.FOLLOW = FOLLOW;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public StudentAdapter(int layoutResId, @Nullable List<StudentListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StudentListBean.ListBean bean) {
        helper.setVisible(R.id.follow, FOLLOW);
        // The intent carries no extras identifying the row's student.
        helper.getView(R.id.follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, FollowRecordActivity.class));
            }
        });

        helper.setText(R.id.name, bean.getStudentName());
        helper.setText(R.id.phone, bean.getPhone());
        helper.setText(R.id.birthday, bean.getBirthDay());
        helper.setText(R.id.love, "爱好：" + UserUtils.returnStr(bean.getHobby()));
        helper.setText(R.id.course, "学习课程：" + UserUtils.returnStr(bean.getCourseName()));
        helper.setText(R.id.teacher, "分店名称：" + UserUtils.returnStr(bean.getBranch()));

        // getSex must not be null here; "0" selects man and anything else selects woman.
        int id = bean.getSex().equals("0") ? R.drawable.man : R.drawable.woman;
        Glide.with(mContext).load(id).into(((ImageView) helper.getView(R.id.sex)));
        // A null head URL falls back to the women drawable whatever the sex; any non-null URL is
        // passed to Glide as it is.
        Glide.with(mContext).load(bean.getHeadUrl() == null ? R.drawable.women : bean.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
    }
}
