/*
 * Shows an expandable list of courses (type 1) with their class times (type 2) below them. Tapping
 * a course row toggles it. Its add button opens a weekday sheet, then two chained hour:minute
 * pickers for start and end time, and the result is posted with the stored token. On success the
 * new time joins the course's sub-items and, if the course is expanded, the visible list.
 * setmContext must be called with a BaseActivity first, because the dialogs, pickers and result
 * messages all use it.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.Class1Item;
import myyb.jxrj.com.bean.Person;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 班级管理适配器：课程（可展开）及其上课时间；课程行的"添加时间"选星期、上课和下课时间后添加上课时间
 */
public class ClassManageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The sheet lists these in this order. The chosen label itself, not its index, is sent as the
     * week.
     */
    private static final String[] WEEKS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Items must report 1 for a course and 2 for a class time, matching these layouts.
     */
    public ClassManageAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_class_course);
        addItemType(2, R.layout.item_class_time);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // Class-time rows read like "星期一 08:00-09:30".
        if (holder.getItemViewType() == 2) {
            Person person = (Person) item;
            holder.setText(R.id.tv, person.getWeek() + " " + person.getSdate() + "-" + person.getEdate());
            return;
        }
        final Class1Item lv0 = (Class1Item) item;
        // A null sub-item list counts as 0 times.
        holder.setText(R.id.title, lv0.getCourseName())
                .setText(R.id.sub_title, "上课时间 " + (lv0.getSubItems() == null ? 0 : lv0.getSubItems().size()) + " 个")
                .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.arrow_b : R.mipmap.arrow_r);
        // getAdapterPosition is read at click time, so it reflects rows inserted or removed after
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lv0.isExpanded()) {
                    collapse(holder.getAdapterPosition());
                } else {
                    expand(holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionSheetDialog dialog = new ActionSheetDialog(mContext).builder().setTitle("请选择星期");
                for (final String week : WEEKS) {
                    // Each item's listener captures its own week, and which is ignored.
                    dialog.addSheetItem(week, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The nested callbacks carry week and sdate into the end-time picker.
                            // addClassTime runs only after both pickers finish, and cancelling
                            // either one drops the whole add.
                            pickTime("请选择上课时间", new Picked() {
                                public void on(final String sdate) {
                                    pickTime("请选择下课时间", new Picked() {
                                        public void on(String edate) {
                                            addClassTime(lv0, week, sdate, edate);
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
                dialog.show();
            }
        });
    }

    /**
     * Callback that receives one picked time as "HH:mm".
     */
    private interface Picked {
        void on(String time);
    }

    /** An hour:minute picker with the custom finish/cancel bar; finish hands on "HH:mm". */
    private void pickTime(final String title, final Picked picked) {
        // The one-element array lets the anonymous click listeners reach the picker, which only
        // exists once build() returns.
        final TimePickerView[] pv = new TimePickerView[1];
        pv[0] = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the hour and minute wheels are enabled, so formatting as HH:mm keeps all
                // the chosen data; 2:05 PM becomes "14:05".
                picked.on(new SimpleDateFormat("HH:mm").format(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel value,
                                // which starts the next step.
                                pv[0].dismiss();
                                pv[0].returnData();
                            }
                        });
                        v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel dismisses without returnData, so picked.on is never
                                // called.
                                pv[0].dismiss();
                            }
                        });
                    }
                }).build();
        pv[0].show();
    }

    private void addClassTime(final Class1Item lv0, final String week, final String sdate, final String edate) {
        // The cast throws ClassCastException if the context is not a BaseActivity.
        final BaseActivity activity = (BaseActivity) mContext;
        // The course id is sent as a string built by concatenation.
        new ModelPresenterImpl().addClassTime(SpfsUtils.readString(mContext, "token"), week, sdate, edate, lv0.getId() + "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object id) {
                        activity.showResult("添加成功");
                        // The server's reply is read as the new record's numeric id, and the
                        // record is stamped with the current time.
                        Person person = new Person(((Number) id).intValue(), "", "", "", lv0.getId(), week, sdate, edate, System.currentTimeMillis());
                        lv0.addSubItem(person);
                        if (lv0.isExpanded()) {
                            // The insert index is the course's index plus its new sub-item count,
                            // which is just after its last visible time. For example, a course at
                            // 4 that now has 3 times inserts at 7.
                            getData().add(getData().indexOf(lv0) + lv0.getSubItems().size(), person);
                        }
                        // A full refresh also redraws the course's count subtitle.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error message is shown after FilterSubscriber's own onError has run.
                        activity.showErr(e.getMessage());
                    }

                    // Nothing is left to do on completion, since all the work happens in onNext.
                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
