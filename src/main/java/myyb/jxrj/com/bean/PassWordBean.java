package myyb.jxrj.com.bean;

/**
 * The answer of user/getPwdByPhone2. No screen reads its members.
 */
public class PassWordBean {
}
