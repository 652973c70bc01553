/*
 * Both queries take the same ten Strings in the same order, then a CallBack. They differ only in
 * which presenter method the implementation calls.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Income and expenditure records (incexp/...).
 */
public interface ExpenditureModel {
    void getIncomeExpenditure(String token, String inquire, String type, String mode, String time, String incomeId, String branch, String pageNo, String pageSize, String isPage, CallBack callBack);

    void getIncomeExpenditureDetails(String token, String inquire, String type, String mode, String time, String incomeId, String branch, String pageNo, String pageSize, String isPage, CallBack callBack);
}
