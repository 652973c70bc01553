/*
 * Builds a teacher-side class record row: student, start date, course, branch, class fee and
 * remaining lessons, plus an image showing whether a review exists. These rows take no clicks.
 * Glide uses the context, so it must be set with setContext before binding.
 */
package myyb.jxrj.com.adapter.teacher;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.ClassRecordBean;

public class ClassRecordAdapter extends BaseQuickAdapter<ClassRecordBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public ClassRecordAdapter(int layoutResId, @Nullable List<ClassRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassRecordBean.ListBean bean) {
        helper.setText(R.id.name, bean.getStudentName());
        helper.setText(R.id.time, bean.getSdate());
        helper.setText(R.id.course, bean.getCourseName());
        helper.setText(R.id.teacher, bean.getBranch());
        helper.setText(R.id.money, "" + bean.getClassMoney());
        // A null or empty statistics value is shown as 0, so the text reads 剩余课时：0.
        helper.setText(R.id.state, "剩余课时：" + (TextUtils.isEmpty(bean.getStatistics())?0:bean.getStatistics()));

        // Any non-null review selects dianping; only null selects weidianping.
        int id = bean.getReview() == null ? R.drawable.weidianping : R.drawable.dianping;
        Glide.with(mContext).load(id).into(((ImageView) helper.getView(R.id.icon)));
    }
}
