/*
 * Binds a student's follow-up records. The per-record fields (follow-up person, mode, time,
 * content, next date) come from each item. Name, avatar URL and sex come from adapter-wide fields
 * set through the setters, so every row repeats the same student. convert reads those fields and
 * mContext at bind time, so the setters must run before the list is shown.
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
import myyb.jxrj.com.bean.StudentFollowBean;
import myyb.jxrj.com.utils.UserUtils;

/**
 * One student's follow-up records; every row shows that student's avatar and name.
 */
public class FollowManageAdapter extends BaseQuickAdapter<StudentFollowBean.ListBean, BaseViewHolder> {
    /**
     * Glide loads with this context, so setContext must be called before any row is bound.
     */
    private Context mContext;
    private String headUrl;
    private String name;
    private int sex;

    public void setContext(Context context) {
        mContext = context;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public FollowManageAdapter(int layoutResId, @Nullable List<StudentFollowBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentFollowBean.ListBean item) {
        helper.setText(R.id.name, UserUtils.returnStr(name));
        helper.setText(R.id.people, "跟进人：" + UserUtils.returnStr(item.getPeopleName()));
        // The numeric mode code is turned into display text by UserUtils.getMode rather than shown
        // raw.
        helper.setText(R.id.mode, "跟进方式：" + UserUtils.getMode(item.getMode()));
        helper.setText(R.id.time, "跟进时间：" + UserUtils.returnStr(item.getSdate()));
        helper.setText(R.id.content, "跟进内容：" + UserUtils.returnStr(item.getContent()));
        helper.setText(R.id.time2, "下次跟进：" + UserUtils.returnStr(item.getTdate()));
        String url = UserUtils.returnStr(headUrl);
        // When returnStr gives an empty URL, the avatar falls back to a bundled default drawable
        // chosen by sex.
        if (!url.isEmpty()) {
            Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.icon));
        } else {
            // sex 0 picks the male default and any other value picks the female one. sex stays 0
            // until setSex is called, so an unset sex shows the male picture.
            Glide.with(mContext).load(sex == 0 ? R.drawable.defaultman : R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
        }
    }
}
