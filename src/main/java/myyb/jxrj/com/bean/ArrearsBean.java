package myyb.jxrj.com.bean;

/**
 * An arrears setting row (settings/selectArrears). No screen reads its members.
 */
public class ArrearsBean {
}
