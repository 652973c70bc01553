/*
 * Binds each leave request to a row and opens AskApprovalActivity for that request when its view
 * is tapped. The row shows student, date, course, teacher, phone and the kdate to xdate range, and
 * an icon for approval state. Both Glide and the intent use the adapter's inherited mContext.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.AskApprovalActivity;
import myyb.jxrj.com.bean.AskManageBean;

/**
 * 请假管理
 */
public class AskForLeaveAdapter extends BaseQuickAdapter<AskManageBean.ListBean,BaseViewHolder> {

    public AskForLeaveAdapter(int layoutResId, @Nullable List<AskManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,final AskManageBean.ListBean item) {

        helper.setText(R.id.name,item.getStudentName());
        helper.setText(R.id.time,item.getQdate());

        helper.setText(R.id.course,item.getCourseName());
        helper.setText(R.id.teacher,item.getTeacherName());
        helper.setText(R.id.phone,""+item.getStudentPhone());
        // e.g. kdate "8:00" and xdate "9:00" show "8:00-9:00".
        helper.setText(R.id.money,item.getKdate()+"-"+item.getXdate());
        // Approval 0 shows daishenhe whatever agree holds. Otherwise agree 0 shows weitongguo and
        // any other value shows tongguo.
        Glide.with(mContext)
                .load(item.getApproval()==0?R.drawable.daishenhe:
                        item.getAgree()==0?
                                R.drawable.weitongguo:R.drawable.tongguo)
                .into((ImageView) helper.getView(R.id.icon));

        helper.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole bean is stored under the key "bean", so AskApprovalActivity must read
                // it with that key.
                Intent intent=new Intent(mContext, AskApprovalActivity.class);
                intent.putExtra("bean",item);
                mContext.startActivity(intent);
            }
        });

    }
}
