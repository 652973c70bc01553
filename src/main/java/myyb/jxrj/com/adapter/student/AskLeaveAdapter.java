/*
 * Binds each leave request into a list row. It copies the student, date, course, teacher, phone
 * and leave-period fields into text views, picks one of three status images, and opens
 * AskLeaveDetailsActivity when the row is tapped. A Context must be handed in through setContext
 * before rows are bound, because both Glide and the click handler use it.
 */
package myyb.jxrj.com.adapter.student;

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
import myyb.jxrj.com.activity.student.AskLeaveDetailsActivity;
import myyb.jxrj.com.bean.QingJiaBean;

public class AskLeaveAdapter extends BaseQuickAdapter<QingJiaBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public AskLeaveAdapter(int layoutResId, @Nullable List<QingJiaBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QingJiaBean.ListBean item) {
        helper.setText(R.id.name, item.getStudentName());
        helper.setText(R.id.time, item.getQdate());
        helper.setText(R.id.course, item.getCourseName());
        helper.setText(R.id.teacher, item.getTeacherName());
        helper.setText(R.id.phone, "" + item.getStudentPhone());
        helper.setText(R.id.money, "" + item.getKdate() + "-" + item.getXdate());

        // Approval 0 (pending) is checked first and decides the image on its own. Otherwise agree
        // 0 shows weitongguo and any other agree value shows tongguo; for example, approval 1 with
        // agree 0 gives weitongguo.
        int id = item.getApproval() == 0 ? R.drawable.daishenhe : item.getAgree() == 0 ? R.drawable.weitongguo : R.drawable.tongguo;
        Glide.with(mContext).load(id).into(((ImageView) helper.getView(R.id.icon)));

        helper.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AskLeaveDetailsActivity.class);
                // The id is sent as a String, so the details screen has to read it with
                // getStringExtra.
                intent.putExtra("id", item.getId() + "");
                mContext.startActivity(intent);
            }
        });
    }
}
