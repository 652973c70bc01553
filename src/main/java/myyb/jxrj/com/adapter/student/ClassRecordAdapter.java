/*
 * Shows a student's class attendance records and lets the user read the teacher's review in a
 * popup. convert fills the row, turns modes 0 to 3 into the labels attending class, trial class,
 * leave and absence, and picks an image by whether a review exists. Tapping a row that has a
 * review calls look. look dims the activity window while the popup is open and restores it when
 * the popup is dismissed. The Context passed to setContext must be a ClassRecordActivity, because
 * look casts it to reach the window.
 */
package myyb.jxrj.com.adapter.student;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.student.ClassRecordActivity;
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
    protected void convert(final BaseViewHolder helper, final ClassRecordBean.ListBean item) {
        helper.setText(R.id.name, item.getStudentName());
        helper.setText(R.id.time, item.getSdate());
        helper.setText(R.id.course, item.getCourseName());
        helper.setText(R.id.teacher, item.getTeacherName());
        helper.setText(R.id.money, "" + item.getClassMoney());
        // A mode outside 0–3 sets no text, so the state view keeps whatever it showed before.
        if (item.getMode() == 0) {
            helper.setText(R.id.state, "上课");
        } else if (item.getMode() == 1) {
            helper.setText(R.id.state, "试课");
        } else if (item.getMode() == 2) {
            helper.setText(R.id.state, "请假");
        } else if (item.getMode() == 3) {
            helper.setText(R.id.state, "旷课");
        }

        // A null review shows weidianping and any non-null review shows dianping; the click
        // handler below uses the same null test.
        int id = item.getReview() == null ? R.drawable.weidianping : R.drawable.dianping;
        Glide.with(mContext).load(id).into(((ImageView) helper.getView(R.id.icon)));

        helper.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a review ignore taps.
                if (item.getReview() != null) {
                    look(item.getReview().toString());
                }
            }
        });
    }

    /**
     * Inflates pop_review into a full-width, wrap-height popup placed 40 pixels below the centre
     * of the screen. It fills the content text with the review and closes when the know button is
     * pressed.
     */
    public void look(String content) {
        LayoutInflater mLayoutInflater = (LayoutInflater) ((ClassRecordActivity) mContext).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = mLayoutInflater.inflate(R.layout.pop_review, null);
        final PopupWindow popWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popWindow.setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(false);

        WindowManager.LayoutParams params = ((ClassRecordActivity) mContext).getWindow().getAttributes();
        // Setting the window alpha to 0.5 dims the activity behind the popup; onDismiss sets it
        // back to 1.
        params.alpha = 0.5f;
        ((ClassRecordActivity) mContext).getWindow().setAttributes(params);

        // 设置出现屏幕的位置
        popWindow.showAtLocation(popupView, Gravity.CENTER, 0, 40);
        View know = popupView.findViewById(R.id.know);
        TextView textView = popupView.findViewById(R.id.content);
        textView.setText(content);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        // Closing through the know button or any other dismissal runs this listener, which undoes
        // the dimming.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                WindowManager.LayoutParams params = ((ClassRecordActivity) mContext).getWindow().getAttributes();
                params.alpha = 1f;
                ((ClassRecordActivity) mContext).getWindow().setAttributes(params);
            }
        });
    }
}
