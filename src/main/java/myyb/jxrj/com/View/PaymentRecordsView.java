/*
 * Extends BaseMvpView with onSuccess overloads for a PaymentRecordBean or a JiaoFeiBean list, told
 * apart by parameter type.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.JiaoFeiBean;
import myyb.jxrj.com.bean.PaymentRecordBean;

public interface PaymentRecordsView extends BaseMvpView {
    void onSuccess(PaymentRecordBean paymentRecordBean);
    void onSuccess(List<JiaoFeiBean> jiaoFeiBeans);
}
