/*
 * Declares one paged query: nine Strings in a fixed order, then the CallBack that receives the
 * result.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Lease money report (lease/gettLeaseMoney).
 */
public interface LeasingSubModel {
    void gettLeaseMoney(String token, String inquire, String branch, String payContent, String mode, String time, String pageNo, String pageSize, String isPage, CallBack callBack);
}
