package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Announcement list and delete operations, both reporting through CallBack.
 */
public interface AnnouncementsModel {
    /**
     * 查询公告详情
     *
     * @param userId
     * @param title
     * @param status
     * @param startTime
     * @param endTime
     * @param pageNum
     * @param pageSize
     * @param callBack
     */
    void selectBulletin(String userId, String title, String status, String startTime, String endTime,
                        String pageNum, String pageSize, CallBack callBack);

    /**
     * 删除公告详情
     * @param userId
     * @param idStr
     * @param callBack
     */
    void deleteBulletin(String userId, String idStr, CallBack callBack);
}
