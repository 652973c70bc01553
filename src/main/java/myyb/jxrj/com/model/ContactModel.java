package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 钢琴通讯录
 */

public interface ContactModel {

    /**
     * 选择钢琴通讯录
     * @param storeId
     * @param callBack
     */
    void selectStudentPiano(String storeId, CallBack callBack);

    /**
     * 通过手机号查询钢琴
     * @param storeId
     * @param mobile
     * @param callBack
     */
    void selPianoByPhone(String storeId, String mobile, CallBack callBack);

    /**
     * 添加钢琴
     * @param storeId
     * @param pianoName
     * @param key
     * @param mobile
     * @param callBack
     */
    void addPiano(String storeId, String pianoName, String key, String mobile, CallBack callBack);
}
