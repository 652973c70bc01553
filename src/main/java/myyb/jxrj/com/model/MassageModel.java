package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Messages of the logged-in user: a page of them (MSGBean), and deleting one.
 */
public interface MassageModel {
    void selectMessage(String token, String pageNo, String pageSize, String isPage, CallBack callBack);

    void deleteMessage(String token, String messageId, CallBack callBack);
}
