package myyb.jxrj.com.bean;

/**
 * Income/expense accounts (incexp/getIncomeExpenditure through getExpenditure). No
 * screen reads its members.
 */
public class IncomeExpenditureBean {
}
