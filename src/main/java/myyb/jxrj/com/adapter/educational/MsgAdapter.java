/*
 * Renders the message list with five layouts, one per message kind: a plain notice, class arrival,
 * payment, practice registration and shopping. The library picks the layout from each item's type,
 * and convert then fills the matching fields from the bean's nested message. Every row has a close
 * button that reports its position to the delete listener.
 */
package myyb.jxrj.com.adapter.educational;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.BaseMsgBean;
import myyb.jxrj.com.bean.TestBean;
import myyb.jxrj.com.listener.OnDeleteListener;
import myyb.jxrj.com.utils.DateTools;

public class MsgAdapter extends BaseMultiItemQuickAdapter<BaseMsgBean,BaseViewHolder> {


    /**
     * Invoked from every row's close button; it must be set before any close button is tapped.
     */
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public MsgAdapter(List<BaseMsgBean> data) {
        super(data);
        // Item types 0 to 4 each map to their own layout; the switch in convert must use the same
        // numbers so that the view ids it sets exist in the inflated layout.
        addItemType(0, R.layout.item_msg1);
        addItemType(1, R.layout.item_msg2);
        addItemType(2, R.layout.item_msg3);
        addItemType(3, R.layout.item_msg4);
        addItemType(4, R.layout.item_msg5);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMsgBean item) {
        // The handler is set again on each bind, so a recycled view always reports the row it
        // currently shows.
        helper.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the layout position at click time, so the index stays current after rows
                // above it are removed.
                onDeleteListener.onDeleteListener(helper.getLayoutPosition());
            }
        });
        // Type 0 is the plain notice with title, send date and content; the other types add a
        // greeting built from the student name.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.title,item.getMsg().getTitle());
                helper.setText(R.id.time,item.getMsg().getSendDate());
                helper.setText(R.id.content,""+item.getMsg().getContent());
                break;
            case 1:
                helper.setText(R.id.title,item.getMsg().getTitle());
                helper.setText(R.id.time,item.getMsg().getSendDate());
                helper.setText(R.id.title2,"您好，"+item.getMsg().getStudentName()+"已到校上课");
                helper.setText(R.id.studentName,item.getMsg().getStudentName());
                helper.setText(R.id.courseName,""+item.getMsg().getCourseName());
                helper.setText(R.id.time2,""+item.getMsg().getTime());
                helper.setText(R.id.teacherName,""+item.getMsg().getTeacherName());
                helper.setText(R.id.overClass,""+item.getMsg().getOverClass());
                // The footer joins unit name and branch, then appends a fixed thank-you phrase.
                helper.setText(R.id.branch,""+item.getMsg().getUnitName()+item.getMsg().getBranch()+"，感谢您的使用");
                break;
            case 2:
                helper.setText(R.id.title,item.getMsg().getTitle());
                helper.setText(R.id.time,item.getMsg().getSendDate());
                helper.setText(R.id.title2,"您好，"+item.getMsg().getStudentName()+"已在我校缴费充值");
                helper.setText(R.id.studentName,item.getMsg().getStudentName());
                helper.setText(R.id.courseName,""+item.getMsg().getCourseName());
                // The pay mode is parsed from its string form as a double and truncated to an int
                // before lookup, so a value printed as "2.0" becomes 2 for DateTools.getPayType.
                helper.setText(R.id.payMode,""+DateTools.getPayType(new Double(Double.parseDouble(item.getMsg().getPayMode().toString())).intValue()));
                helper.setText(R.id.payMoney,""+item.getMsg().getPayMoney());
                helper.setText(R.id.overClass,""+item.getMsg().getOverClass());
                helper.setText(R.id.branch,""+item.getMsg().getUnitName()+item.getMsg().getBranch()+"，感谢您的使用");
                break;
            case 3:
                helper.setText(R.id.title,item.getMsg().getTitle());
                helper.setText(R.id.time,item.getMsg().getSendDate());
                helper.setText(R.id.title2,"您好，"+item.getMsg().getStudentName()+"已在我校练习登记");
                helper.setText(R.id.studentName,item.getMsg().getStudentName());
                // The practice type code is turned into its label by DateTools.getType.
                helper.setText(R.id.type,""+ DateTools.getType(item.getMsg().getType()));
                helper.setText(R.id.time2,""+item.getMsg().getTime());
                helper.setText(R.id.branch,""+item.getMsg().getUnitName()+item.getMsg().getBranch()+"，感谢您的使用");
                break;
            case 4:
                helper.setText(R.id.title,item.getMsg().getTitle());
                helper.setText(R.id.time,item.getMsg().getSendDate());
                helper.setText(R.id.title2,"您好，"+item.getMsg().getStudentName()+"已在我校消费购物");
                helper.setText(R.id.studentName,item.getMsg().getStudentName());
                helper.setText(R.id.time2,""+item.getMsg().getTime());
                Log.d("ioashfaoshfasf",""+item.getMsg().getPayMode());
                // Uses the same double-to-int conversion as the payment message, so a mode whose
                // text is "3.0" reaches getPayType as 3.
                helper.setText(R.id.payMode,""+DateTools.getPayType(new Double(Double.parseDouble(item.getMsg().getPayMode().toString())).intValue()));
                helper.setText(R.id.payMoney,""+item.getMsg().getPayMoney());
                helper.setText(R.id.commodity,""+item.getMsg().getCommodity());
                helper.setText(R.id.branch,""+item.getMsg().getUnitName()+item.getMsg().getBranch()+"，感谢您的使用");
                TestBean testBean = new TestBean();
                testBean.setName(1);
                Log.d("odsghsodigh",""+testBean.getName());
                break;
        }
    }
}
