/*
 * Lists leave requests for approval. Each row shows the student, date, course, branch, phone,
 * leave period and a status image, and a tap opens AskApprovalActivity with the whole bean. It
 * keeps no context field of its own and uses the mContext inherited from BaseQuickAdapter.
 */
package myyb.jxrj.com.adapter.teacher;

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

public class AskForLeaveAdapter extends BaseQuickAdapter<AskManageBean.ListBean, BaseViewHolder> {
    public AskForLeaveAdapter(int layoutResId, @Nullable List<AskManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AskManageBean.ListBean item) {
        helper.setText(R.id.name, item.getStudentName());
        helper.setText(R.id.time, item.getQdate());
        helper.setText(R.id.course, item.getCourseName());
        helper.setText(R.id.teacher, item.getBranch());
        helper.setText(R.id.phone, "" + item.getStudentPhone());
        helper.setText(R.id.money, "" + item.getKdate() + "-" + item.getXdate());

        // Approval 0 shows daishenhe no matter what agree holds. After approval, agree 0 gives
        // weitongguo and any other value gives tongguo.
        int id = item.getApproval() == 0 ? R.drawable.daishenhe : item.getAgree() == 0 ? R.drawable.weitongguo : R.drawable.tongguo;
        Glide.with(mContext).load(id).into(((ImageView) helper.getView(R.id.icon)));

        helper.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AskApprovalActivity.class);
                // The bean itself is the extra, so ListBean has to be Serializable or Parcelable
                // for putExtra to accept it.
                intent.putExtra("bean",item);
                mContext.startActivity(intent);
            }
        });
    }
}
