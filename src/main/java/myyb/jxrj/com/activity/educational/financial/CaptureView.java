/*
 * Callbacks a presenter uses to build a payment screen's menu and deliver either courses or a
 * payment record.
 */
package myyb.jxrj.com.activity.educational.financial;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CourseByPayBean;
import myyb.jxrj.com.bean.PaymentRecord2Bean;

public interface CaptureView extends BaseMvpView{
    void initMenu();

    void onSuccess(List<CourseByPayBean> bean);

    void onSuccess(PaymentRecord2Bean paymentRecordBean);
}
