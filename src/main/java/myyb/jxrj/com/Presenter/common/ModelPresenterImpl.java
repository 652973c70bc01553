/*
 * Builds the request for each server call of a school management app (users, teachers, courses,
 * students, payments, leave, stock, leases, notices) and returns the resulting Observable. Most
 * methods copy each non-empty String argument into a HashMap under a fixed key, log the map with
 * Log.d, pass it to the matching method of the inherited mDataService and return that call wrapped
 * by the inherited filterStatus. A few methods that carry an image or teacher, student or goods
 * details build a multipart form instead, reading the token from stored preferences. The class
 * keeps no state of its own, so its methods need no calling order; the last four route to the
 * inherited mDataService1 instead.
 */
package myyb.jxrj.com.Presenter.common;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import myyb.jxrj.com.app.App;
import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.net.BaseModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Stateless adapter between presenters and the inherited service objects: it declares no fields,
 * and every method only builds parameters, logs them and returns an Observable without subscribing
 * to it.
 */
public class ModelPresenterImpl extends BaseModelImpl implements ModelPresenter {
    /** 登录*/
    @Override
    public Observable<LoginBean> onLogin(String account, String password) {
        // The account and password go to the service exactly as given: no map, no emptiness filter
        // and no log line, so an empty string is sent rather than dropped.
        return filterStatus(mDataService.login(account, password));
    }

    /**
     * Sends the same seven optional keys as getUserManageData2 but through userManage rather than
     * userManage2, and both log under the same tag, so Logcat alone does not show which one ran.
     */
    @Override
    public Observable<UserManageBean> getUserManageData(String token, String pageNo, String pageSize, String isPage, String character, String inquire, String uId) {
        // Every argument must be non-null, because isEmpty on null throws NullPointerException
        // before any request exists; an empty string is the way to leave a key out. For example
        // token "t1", pageNo "1", pageSize "20" and all others "" give a map with just token,
        // pageNo and pageSize.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!character.isEmpty()) map.put("character", character);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!uId.isEmpty()) map.put("uId", uId);
        // HashMap.toString has no fixed key order, so the logged order need not match the order of
        // the put calls.
        Log.d("请求参数getUserManageData", map.toString());

        // The Observable is only built and returned here; nothing in this method subscribes to it.
        return filterStatus( mDataService.userManage(map));
    }
    /**
     * 用户管理
     * */
    @Override
    public Observable<UserManageBean> getUserManageData2(String token, String pageNo, String pageSize, String isPage, String character, String inquire, String uId) {
        // Same seven-key filter as getUserManageData; only the service method at the end differs,
        // so a change to the keys usually belongs in both.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!character.isEmpty()) map.put("character", character);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!uId.isEmpty()) map.put("uId", uId);
        // Logs under the getUserManageData tag, not a tag of its own.
        Log.d("请求参数getUserManageData", map.toString());
        // Routed to userManage2 rather than userManage.
        return filterStatus(mDataService.userManage2(map));
    }

    /**
     * delUser
     * 删除用户
     * */
    @Override
    public Observable delUser(String token, String uId) {
        // Two optional keys; with an empty uId the request carries the token alone, so the server
        // gets no user to delete.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!uId.isEmpty()) map.put("uId", uId);
        Log.d("请求参数delUser", map.toString());
        return filterStatus( mDataService.userDel(map));
    }
    /**
     * delCourse
     * 删除课程
     * */
    @Override
    public Observable delCourse(String token, String courseId) {
        // With an empty courseId only the token key is sent.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        Log.d("请求参数delCourse", map.toString());
        return filterStatus( mDataService.delCourse(map));
    }

    /**
     *updatePwd
     * 修改密码
     * */
    @Override
    public Observable updatePwd(String token, String oldPwd, String newPwd, String confirm) {
        // Four optional keys; this method does not compare newPwd with confirm, both travel to the
        // server as separate entries.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!oldPwd.isEmpty()) map.put("oldPwd", oldPwd);
        if (!newPwd.isEmpty()) map.put("newPwd", newPwd);
        if (!confirm.isEmpty()) map.put("confirm", confirm);
        // only the keys are logged, the values hold passwords
        Log.d("请求参数updatePwd", map.keySet().toString());
        // The values are still sent in full; only the log line above is cut down to the key set.
        return filterStatus(mDataService.updatePwd(map));
    }
    /**
     * addUser
     * 添加用户
     * */
    @Override
    public Observable addUser(String userName, String character, String phone, String password, String token, String uId) {
        // The userName argument is stored under the key name, not userName, so the request key and
        // the parameter name differ here.
        Map<String, String> map = new HashMap<>();
        if (!userName.isEmpty()) map.put("name", userName);
        if (!character.isEmpty()) map.put("character", character);
        if (!phone.isEmpty()) map.put("phone", phone);
        if (!password.isEmpty()) map.put("password", password);
        if (!token.isEmpty()) map.put("token", token);
        if (!uId.isEmpty()) map.put("uId", uId);
        // only the keys are logged, the values hold a password
        Log.d("请求参数addUser", map.keySet().toString());


        // Up to six keys reach userAdd, for example userName "A", phone "138", password "p", token
        // "t" and the rest empty give name, phone, password and token.
        return filterStatus(mDataService.userAdd(map));
    }
    /** 上传新头像*/
    @Override
    public Observable headImgUpload(String path) {

        // The File is only a path wrapper; its existence is not checked here, and the multipart
        // part below takes its file name from file.getName().
        final File file = new File(path);
        Log.d("soidghsoiugh",path);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SpfsUtils.readString(App.getContext(), "token"))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // Logs the MultipartBody object itself; the part values do not appear in this line.
        Log.d("请求参数headImgUpload", requestBody.toString());

        // Multipart bodies go to the service as one RequestBody instead of a String map.
        return filterStatus(mDataService.headImgUpload(requestBody));
    }
    /**
     * 用户信息
     * */
    @Override
    public Observable user(String token) {
        // Token is the only key; an empty token yields an empty map and the request goes out with
        // no parameters.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数user", map.toString());

        return filterStatus(mDataService.userDetail(map));
    }

    /**
     * 课程列表
     * */
    @Override
    public Observable course(String token, String branch, String courseName, String courseId, String pageNo, String pageSize, String isPage) {
        // Seven optional keys for the course list; paging keys pageNo, pageSize and isPage are
        // passed through untouched as strings, with no numeric check.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!courseName.isEmpty()) map.put("courseName", courseName);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数course", map.toString());
        return filterStatus(mDataService.courseList(map));
    }
    /** 课程添加*/

    @Override
    public Observable addCourse(String token, String courseName, String courseType, String courseId) {
        // Four optional keys; the put order differs from the parameter order, which has no effect
        // because a HashMap keeps no order.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!courseName.isEmpty()) map.put("courseName", courseName);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!courseType.isEmpty()) map.put("courseType", courseType);
        Log.d("请求参数addCourse", map.toString());


        // Sent to addCourse with whichever of the four keys were non-empty, for example courseName
        // "Piano" and courseType "1" with an empty courseId give token, courseName and courseType.
        return filterStatus(mDataService.addCourse(map));
    }
    /**
     * 教师查询
     * */
    @Override
    public Observable selTeacher(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String teacherId, String status) {
        // Eight optional keys, covering paging, branch, search text, teacherId and status.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!status.isEmpty()) map.put("status", status);
        Log.d("请求参数selTeacher", map.toString());
        return filterStatus(mDataService.selTeacher(map));
    }

    /**
     * 添加/编辑老师信息
     * teacherId
     * */
    @Override
    public Observable addTeacher(String token, String name, String sex, String phone, String iDcard, String graduation, String education, String profession, String address, String course, String type, String status, String app, String note, String teacherId, String path) {
        // The path must name a readable file for the request body to have content; File itself
        // does not check that here.
        final File file = new File(path);
        // The token argument is not read; the token part comes from stored preferences. Unlike the
        // map-based methods, every text part is added even when its value is empty, so the server
        // receives empty fields rather than missing ones, and a null value would fail inside the
        // builder.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SpfsUtils.readString(App.getContext(), "token"))
                .addFormDataPart("name", name)
                .addFormDataPart("sex", sex)
                .addFormDataPart("phone", phone)
                .addFormDataPart("iDcard", iDcard)
                .addFormDataPart("graduation", graduation)
                .addFormDataPart("education", education)
                .addFormDataPart("profession", profession)
                .addFormDataPart("address", address)
                .addFormDataPart("course", course)
                .addFormDataPart("type", type)
                .addFormDataPart("status", status)
                .addFormDataPart("app", app)
                .addFormDataPart("note", note)
                .addFormDataPart("teacherId", teacherId)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // Logs the body object, not the individual form parts.
        Log.d("请求参数addTeacher", requestBody.toString());

        // Both addTeacher and addTeacher1 send to the same addTeacher service method; only the
        // presence of the file part differs.
        return filterStatus(mDataService.addTeacher(requestBody));
    }
    /**
     * 添加/编辑老师 无图片
     * 编辑时图片为默认图
     * teacherId
     * */
    @Override
    public Observable addTeacher1(String token, String name, String sex, String phone, String iDcard, String graduation, String education, String profession, String address, String course, String type, String status, String app, String note, String teacherId) {

        // Same fifteen text parts in the same order as addTeacher, without a file part; the token
        // argument is again unused in favour of the stored one.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SpfsUtils.readString(App.getContext(), "token"))
                .addFormDataPart("name", name)
                .addFormDataPart("sex", sex)
                .addFormDataPart("phone", phone)
                .addFormDataPart("iDcard", iDcard)
                .addFormDataPart("graduation", graduation)
                .addFormDataPart("education", education)
                .addFormDataPart("profession", profession)
                .addFormDataPart("address", address)
                .addFormDataPart("course", course)
                .addFormDataPart("type", type)
                .addFormDataPart("status", status)
                .addFormDataPart("app", app)
                .addFormDataPart("note", note)
                .addFormDataPart("teacherId", teacherId)
                .build();
        // Logs the field values themselves, joined by two spaces, in parameter order from name to
        // teacherId; the token is not included.
        Log.d("请求参数addTeacher1", name+"  "+ sex+"  "+ phone+"  "+ iDcard+"  "+ graduation+"  "+ education+"  "+ profession+"  "+ address+"  "+ course+"  "+ type+"  "+ status+"  "+ app+"  "+ note+"  "+ teacherId);

        // Goes to the same endpoint as addTeacher, so the server tells the two cases apart by the
        // missing file part.
        return filterStatus(mDataService.addTeacher(requestBody));
    }
    /**
     * 老师专场课查询
     * teacherCourseId
     * */
    @Override
    public Observable selTeacherCourse(String token, String teacherName, String teacherPhone, String teacherId,String pageNo,String pageSize,String isPage) {
        // Seven optional keys: the teacher filters plus the usual paging trio.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!teacherName.isEmpty()) map.put("teacherName", teacherName);
        if (!teacherPhone.isEmpty()) map.put("teacherPhone", teacherPhone);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selTeacherCourse", map.toString());

        // With teacherName, teacherPhone and teacherId all empty the request is filtered by token
        // and paging only.
        return filterStatus( mDataService.selTeacherCourse(map));
    }
    /**
     * 删除
     * teacherCourseId
     * 老师课程
     * */
    @Override
    public Observable delTeacherCourse(String token, String teacherName, String teacherPhone, String teacherCourseId) {
        // Four optional keys; teacherCourseId picks the record, the name and phone are sent
        // alongside when given.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!teacherName.isEmpty()) map.put("teacherName", teacherName);
        if (!teacherPhone.isEmpty()) map.put("teacherPhone", teacherPhone);
        if (!teacherCourseId.isEmpty()) map.put("teacherCourseId", teacherCourseId);
        // Uses the selTeacherCourse log tag, so search Logcat for that tag when tracing this call.
        Log.d("请求参数selTeacherCourse", map.toString());

        return filterStatus( mDataService.delTeacherCourse(map));
    }
    /**
     * 老师课程添加
     * teacherCourseId
     * */
    @Override
    public Observable addTeacherCourse(String token, String teacherName, String teacherPhone, String courseId, String brokerage, String teacherId) {
        // Six optional keys; brokerage is passed as the raw string typed by the caller, with no
        // number parsing here.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!teacherName.isEmpty()) map.put("teacherName", teacherName);
        if (!teacherPhone.isEmpty()) map.put("teacherPhone", teacherPhone);
        if (!brokerage.isEmpty()) map.put("brokerage", brokerage);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        Log.d("请求参数addTeacherCourse", map.toString());

        return filterStatus( mDataService.addTeacherCourse(map));
    }
    /**
     * deleteTeacher
     * teacherId
     * */
    @Override
    public Observable delTeacher(String token, String teacherId) {
        // With an empty teacherId only the token is sent.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        Log.d("请求参数delTeacher", map.toString());

        return filterStatus( mDataService.delTeacher(map));
    }
    /**
     * 课程排期
     * 课程查询
     * */
    @Override
    public Observable getCourseByClassTwo(String token, String branch, String pageNo, String pageSize, String isPage) {
        // Five optional keys: token, branch and the paging trio.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getCourseByClassTwo", map.toString());

        return filterStatus( mDataService.getCourseByClassTwo(map));
    }

    /**
     * classTimeId
     * 添加删除
     * 课程排期
     * */
    @Override
    public Observable deleteClassTime(String token, String classTimeId) {
        // Two optional keys; an empty classTimeId leaves only the token in the request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!classTimeId.isEmpty()) map.put("classTimeId", classTimeId);

        Log.d("请求参数deleteClassTime", map.toString());
        return filterStatus( mDataService.deleteClassTime(map));
    }
    /**
     * name field 字段
     * 添加编辑排期课程
     * 如果是编辑则field为classTimeId
     * 如果是新增则field为name 名称
     * week:           周几
     * courseId:       课程id
     * */
    @Override
    public Observable addClassTime(String token, String week, String sdate, String edate, String courseId, String field) {
        // Start and end values travel under sdate and edate exactly as the caller formatted them;
        // this method does not parse or order them.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!week.isEmpty()) map.put("week", week);
        if (!sdate.isEmpty()) map.put("sdate", sdate);
        if (!edate.isEmpty()) map.put("edate", edate);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!field.isEmpty()) map.put(field, field);
        Log.d("请求参数addClassTime", map.toString());

        // Sent to addClassTime with whichever keys were non-empty.
        return filterStatus( mDataService.addClassTime(map));
    }
    /**
     * 学生所属课程
     * */
    @Override
    public Observable getCoureByStudent(String token, String branch) {
        // Token and branch only; with an empty branch the branch filter is simply absent from the
        // request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getCoureByStudent", map.toString());

        return filterStatus( mDataService.getCoureByStudent(map));
    }
    /**
     * 学生所属老师
     * 全部老师
     * */
    @Override
    public Observable getTeacherByStudent(String token, String branch) {
        // Same two keys as getCoureByStudent, sent to getTeacherByStudent instead.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getTeacherByStudent", map.toString());

        return filterStatus( mDataService.getTeacherByStudent(map));
    }
    /**
     *courseId 课程id
     *teacherId 教师id
     * 学生查询
     * */
    @Override
    public Observable selStudent(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String studentId, String courseId, String teacherId, String status) {
        // Ten optional keys. Java picks this overload or the eleven-argument one by argument
        // count; both reach the same selStudent service method and log tag.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!status.isEmpty()) map.put("status", status);
        Log.d("请求参数selectStudent", map.toString());

        // Without time, the server receives no time filter at all, which the other overload would
        // otherwise add.
        return filterStatus( mDataService.selStudent(map));
    }
    /**
     *courseId 课程id
     *teacherId 教师id
     * 学生查询
     * time 0为10天  1为月
     * */
    @Override
    public Observable selStudent(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String studentId, String courseId, String teacherId, String status, String time) {
        // Same ten keys as the other selStudent overload plus time, for example time "1" adds the
        // entry time=1 to the map.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!status.isEmpty()) map.put("status", status);
        if (!time.isEmpty()) map.put("time", time);
        Log.d("请求参数selectStudent", map.toString());

        // Same endpoint as the ten-argument overload, so the only difference on the wire is the
        // time key.
        return filterStatus( mDataService.selStudent(map));
    }
    /**
     *sourceId 来源id
     * 有图片的添加学生或者编辑学生
     * */
    @Override
    public Observable addStudent(String token, String name, String phone, String sex, String birthDay, String hobby, String school, String classes, String parent, String address, String recruit, String app, String note, String type, String status, String path, String studentId, String sourceId) {
        // The photo path must point to a readable file; the token argument is ignored and the
        // stored token is used instead.
        final File file = new File(path);
        // Text parts are added unconditionally, so empty fields arrive as empty parts; the file
        // part sits between status and studentId because parts keep the order of the builder
        // calls.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SpfsUtils.readString(App.getContext(), "token"))
                .addFormDataPart("name", name)
                .addFormDataPart("phone", phone)
                .addFormDataPart("sex", sex)
                .addFormDataPart("birthDay", birthDay)
                .addFormDataPart("hobby", hobby)
                .addFormDataPart("school", school)
                .addFormDataPart("classes", classes)
                .addFormDataPart("parent", parent)
                .addFormDataPart("address", address)
                .addFormDataPart("recruit", recruit)
                .addFormDataPart("note", note)
                .addFormDataPart("app", app)
                .addFormDataPart("type", type)
                .addFormDataPart("status", status)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .addFormDataPart("studentId", studentId)
                .addFormDataPart("sourceId", sourceId)
                .build();
        // Logs the body object rather than the field values.
        Log.d("请求参数addaddStudent", requestBody.toString());

        // Both addStudent overloads send to the same addStudent service method.
        return filterStatus(mDataService.addStudent(requestBody));
    }
    /**
     * 编辑
     * 无图片
     * 编辑默认图
     * */

    @Override
    public Observable addStudent(String token, String name, String phone, String sex, String birthDay, String hobby, String school, String classes, String parent, String address, String recruit, String app, String note, String type, String status, String studentId, String sourceId) {

        // Same text parts as the overload with a photo, in the same order, minus the file part;
        // overload choice depends only on whether a path argument is passed.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SpfsUtils.readString(App.getContext(), "token"))
                .addFormDataPart("name", name)
                .addFormDataPart("phone", phone)
                .addFormDataPart("sex", sex)
                .addFormDataPart("birthDay", birthDay)
                .addFormDataPart("hobby", hobby)
                .addFormDataPart("school", school)
                .addFormDataPart("classes", classes)
                .addFormDataPart("parent", parent)
                .addFormDataPart("address", address)
                .addFormDataPart("recruit", recruit)
                .addFormDataPart("note", note)
                .addFormDataPart("app", app)
                .addFormDataPart("type", type)
                .addFormDataPart("status", status)
                .addFormDataPart("studentId", studentId)
                .addFormDataPart("sourceId", sourceId)
                .build();
        // Logs under the same tag as the photo overload, so the log line does not tell the two
        // apart.
        Log.d("请求参数addaddStudent", requestBody.toString());
        // The server distinguishes this call from the photo one only by the absent file part.
        return filterStatus(mDataService.addStudent(requestBody));
    }

    /**
     * delStudent
     * 删除学生
     * */
    @Override
    public Observable delStudent(String token, String studentId) {
        // An empty studentId leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);

        Log.d("请求参数delStudent", map.toString());
        return filterStatus( mDataService.delStudent(map));
    }
    /**
     * 课程所属老师
     * */
    @Override
    public Observable getTeacherByCoure(String token, String courseId) {
        // Two optional keys: token and courseId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!courseId.isEmpty()) map.put("courseId", courseId);

        Log.d("请求参数getTeacherByCoure", map.toString());
        return filterStatus( mDataService.getTeacherByCoure(map));
    }
    /**
     * addCourseRecord
     * 上课登记
     * */
    @Override
    public Observable addCourseRecord(String token, String courseId, String studentId, String teacherId, String cost, String week, String sdate, String edate, String courseRecordId, String commission) {
        // Ten optional keys; cost and commission are sent as strings with no number check, and
        // courseRecordId is just another optional key in the map.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!cost.isEmpty()) map.put("cost", cost);
        if (!week.isEmpty()) map.put("week", week);
        if (!sdate.isEmpty()) map.put("sdate", sdate);
        if (!edate.isEmpty()) map.put("edate", edate);
        if (!courseRecordId.isEmpty()) map.put("courseRecordId", courseRecordId);
        if (!commission.isEmpty()) map.put("commission", commission);
        Log.d("请求参数addCourseRecord", map.toString());

        // With courseRecordId empty the key is absent, for example a new record sends only the
        // other filled fields.
        return filterStatus( mDataService.addCourseRecord(map));
    }
    /**
     * addFollow
     * 添加学生跟进
     * */
    @Override
    public Observable addFollow(String token, String studentId, String mode, String content, String sdate, String tdate, String people, String followId) {
        // Eight optional keys; sdate and tdate travel as the caller formatted them.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!content.isEmpty()) map.put("content", content);
        if (!sdate.isEmpty()) map.put("sdate", sdate);
        if (!tdate.isEmpty()) map.put("tdate", tdate);
        if (!people.isEmpty()) map.put("people", people);
        if (!followId.isEmpty()) map.put("followId", followId);
        Log.d("请求参数addFollow", map.toString());

        // A followId is sent only when non-empty, otherwise the map holds just the follow-up
        // details.
        return filterStatus( mDataService.addFollow(map));
    }
    /**
     * 上课登记 查询
     *courseId 课程id
     *teacherId 老师id
     * 上课登记查询
     * */
    @Override
    public Observable selectCourseRecord(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String week, String time, String courseId, String teacherId, String recordId) {
        // Eleven optional keys combining paging, branch, search text, week, time, course, teacher
        // and recordId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!week.isEmpty()) map.put("week", week);
        if (!time.isEmpty()) map.put("time", time);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!recordId.isEmpty()) map.put("recordId", recordId);
        Log.d("请求参数selectCourseRecord", map.toString());

        // Any filter left empty is absent from the request rather than sent blank.
        return filterStatus( mDataService.selectCourseRecord(map));
    }
    /**
     *deleteCourseRecord
     * 删除上课登记
     * */
    @Override
    public Observable deleteCourseRecord(String token, String courseRecordId) {
        // An empty courseRecordId leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!courseRecordId.isEmpty()) map.put("courseRecordId", courseRecordId);

        Log.d("请求参数deleteCourseRecord", map.toString());
        return filterStatus( mDataService.deleteCourseRecord(map));
    }
    /**
     * selPrecisionStudent
     * 精确查找学生
     * */
    @Override
    public Observable selPrecisionStudent(String token, String phone) {
        // Token and phone only; an empty phone sends no phone key at all.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!phone.isEmpty()) map.put("phone", phone);
        Log.d("请求参数selPrecisionStudent", map.toString());

        return filterStatus( mDataService.selPrecisionStudent(map));
    }

    /**
     * Same two keys as courseByPay and getCoureByStudent, routed to getCourseByPay.
     */
    @Override
    public Observable getCourseByPay(String token, String branch) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getCourseByPay", map.toString());

        return filterStatus( mDataService.getCourseByPay(map));
    }
    /**
     *addPaymentRecord
     * 添加缴费记录
     * */
    @Override
    public Observable addPaymentRecord(String token, String studentId, String courseId, String mode, String money, String giftMoney, String classNumber, String giftClass, String validity, String note) {
        // Ten optional keys; money, giftMoney, classNumber and giftClass stay strings, so no
        // arithmetic or validation happens here.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!money.isEmpty()) map.put("money", money);
        if (!giftMoney.isEmpty()) map.put("giftMoney", giftMoney);
        if (!classNumber.isEmpty()) map.put("classNumber", classNumber);
        if (!giftClass.isEmpty()) map.put("giftClass", giftClass);
        if (!validity.isEmpty()) map.put("validity", validity);
        if (!note.isEmpty()) map.put("note", note);
        Log.d("请求参数addPaymentRecord", map.toString());

        // For example money "500", giftMoney "" and classNumber "10" send money and classNumber
        // but no giftMoney key.
        return filterStatus( mDataService.addPaymentRecord(map));
    }
    /**
     *selStudentByPhone
     * 根据号码查询学生
     * */
    @Override
    public Observable selStudentByPhone(String token, String phone, String week) {
        // Three optional keys: token, phone and week.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!phone.isEmpty()) map.put("phone", phone);
        if (!week.isEmpty()) map.put("week", week);
        Log.d("请求参数selStudentByPhone", map.toString());

        return filterStatus( mDataService.selStudentByPhone(map));
    }
    /**
     * getRecordByStud
     * 根据学生查询课程上课记录
     * */
    @Override
    public Observable getRecordByStudentId(String token, String studentId, String pageNo, String pageSize, String isPage) {
        // Five optional keys; the log tag is shortened to getRecordByStud.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getRecordByStud", map.toString());

        return filterStatus( mDataService.getRecordByStudentId(map));
    }
    /**
     *getCoureByStudentId
     * 根据学生id返回所属课程
     * */
    @Override
    public Observable getCoureByStudentId(String token, String studentId) {
        // Two optional keys; the tag matches the method name.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);

        Log.d("请求参数getCoureByStudentId", map.toString());
        return filterStatus( mDataService.getCoureByStudentId(map));
    }

    /**
     * addClassRge
     * @stime   开始时间
     * @xtime   结束时间
     * @bdate 报名时间
     * @overClass  消耗课时
     * @week  周几
     * 学生报名到课程
     * */
    @Override
    public Observable addClassRge(String token,
                                  String studentId,
                                  String sdate,
                                  String mode,
                                  String courseId,
                                  String teacherId,
                                  String stime,
                                  String xtime,
                                  String week,
                                  String bdate,
                                  String classMoney,
                                  String overClass,
                                  String brokerage,
                                  String note,
                                  String confirm
    ){
        // Fifteen parameters, each copied only when non-empty; all but brokerage must be non-null.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!sdate.isEmpty()) map.put("sdate", sdate);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!stime.isEmpty()) map.put("stime", stime);
        if (!xtime.isEmpty()) map.put("xtime", xtime);
        if (!week.isEmpty()) map.put("week", week);
        if (!bdate.isEmpty()) map.put("bdate", bdate);
        if (!classMoney.isEmpty()) map.put("classMoney", classMoney);
        if (!overClass.isEmpty()) map.put("overClass", overClass);
        // The only null check in this class: brokerage may be null or empty and is then left out,
        // while a null in any other argument throws at its isEmpty call.
        if (brokerage != null && !brokerage.isEmpty()) map.put("brokerage", brokerage);
        if (!note.isEmpty()) map.put("note", note);
        if (!confirm.isEmpty()) map.put("confirm", confirm);

        Log.d("请求参数addClassRge", map.toString());
        // For example brokerage null and note "" produce a map without brokerage or note keys.
        return filterStatus( mDataService.addClassRge(map));
    }
    /**
     * 学生生日查询
     * inquire 查询条件 可不填  值为姓名或电话号码
     * day 时间范围
     * */
    @Override
    public Observable selBirthday(String token, String branch, String inquire, String day, String pageNo, String pageSize, String isPage) {
        // Seven optional keys; day is passed as a raw string range value.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!day.isEmpty()) map.put("day", day);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selBirthday", map.toString());

        return filterStatus(mDataService.selBirthday(map));
    }
    /**
     * 学生缴费记录
     * phone
     * */
    @Override
    public Observable getPaymentRecordByStudent(String token, String phone) {
        // Two optional keys plus a fixed isPage entry.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!phone.isEmpty()) map.put("phone", phone);
        // isPage is always "0" here whatever the caller passes, since the method takes no isPage
        // argument; for example phone "139" gives token, phone and isPage=0.
        map.put("isPage", "0");

        Log.d("请求参数getPaymentRecord", map.toString());
        return filterStatus( mDataService.getPaymentRecordByStudent(map));
    }
    /**
     *addQuitSchool
     * 学生退学
     * */
    @Override
    public Observable addQuitSchool(String token, String studentId, String mode, String money, String note) {
        // Five optional keys; money is sent as the raw string.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!money.isEmpty()) map.put("money", money);
        if (!note.isEmpty()) map.put("note", note);
        Log.d("请求参数addQuitSchool", map.toString());

        return filterStatus( mDataService.addQuitSchool(map));
    }
    /**
     *getStudentClassReg
     * 学生报名查询
     * */
    @Override
    public Observable getStudentClassReg(String token, String pageNo, String pageSize, String isPage, String courseId, String teacherId, String time, String inquire, String branch) {
        // Nine optional keys in a different put order from the parameters, which does not matter
        // for a HashMap.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!time.isEmpty()) map.put("time", time);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getStudentClassReg", map.toString());

        return filterStatus( mDataService.getStudentClassReg(map));
    }
    /**
     *课程查询
     * 学生报名查询
     * */
    @Override
    public Observable getCourseByClassReg(String token) {
        // Token only; with an empty token the map is empty and the request has no parameters.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);

        Log.d("请求参数getCourseByClassReg", map.toString());
        return filterStatus( mDataService.getCourseByClassReg(map));
    }
    /**
     *学生缴费查询
     * */
    @Override
    public Observable getStudentPaymentTotal(String token, String pageNo, String pageSize, String isPage) {
        // Token plus the paging trio, each optional.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getStudentPayment", map.toString());
        return filterStatus( mDataService.getStudentPaymentTotal(map));
    }
    /**
     *上课登记学生查询
     *courseId 课程id
     *teacherId 老师id
     * */
    @Override
    public Observable StudentCourseRecord(String token, String pageNo, String pageSize, String isPage, String week, String courseId, String teacherId, String inquire, String branch) {
        // Nine optional keys; the method name starts with a capital letter and matches the service
        // method StudentCourseRecord.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!week.isEmpty()) map.put("week", week);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数StudentCourseRecord", map.toString());

        return filterStatus( mDataService.StudentCourseRecord(map));
    }
    /**
     *课程查询
     * 上课登记
     * */
    @Override
    public Observable getCourseByRecord(String token) {
        // Token only, routed to getCourseByRecord.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);

        Log.d("请求参数getCourseByRecord", map.toString());

        return filterStatus( mDataService.getCourseByRecord(map));
    }

    /**
     * Same token-only map as getCourseByRecord, routed to getCourseByPaymentRecord and logged
     * under a shortened tag.
     */
    @Override
    public Observable getCourseByPaymentRecord(String token) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);

        Log.d("请求参数getCourseByPayment", map.toString());

        return filterStatus( mDataService.getCourseByPaymentRecord(map));
    }

    /**
     * mode
     * 0缴费   1赠送     2 转出    3扣款
     *缴费记录
     * */
    @Override
    public Observable getStudentPaymentRecord(String token,
                                              String pageNo,
                                              String pageSize,
                                              String isPage,
                                              String time,
                                              String courseId,
                                              String mode
    ) {
        // Seven optional keys; mode is passed through as the caller's code string.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!time.isEmpty()) map.put("time", time);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!mode.isEmpty()) map.put("mode", mode);
        Log.d("请求参数getStudentPayment", map.toString());
        // Logs under the same getStudentPayment tag as getStudentPaymentTotal.
        return filterStatus( mDataService.getStudentPaymentRecord(map));
    }
    /**
     *查询请假学生
     * */
    @Override
    public Observable getLeaveStudent(String token, String pageNo, String pageSize, String isPage, String leaveId) {
        // Five optional keys: token, paging and leaveId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!leaveId.isEmpty()) map.put("leaveId", leaveId);
        Log.d("请求参数getLeaveStudent", map.toString());
        return filterStatus( mDataService.getLeaveStudent(map));
    }
    /**
     *删除学生请假
     * leaveId
     * */
    @Override
    public Observable delLeave(String token, String leaveId) {
        // An empty leaveId leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!leaveId.isEmpty()) map.put("leaveId", leaveId);
        Log.d("请求参数delLeave", map.toString());
        return filterStatus( mDataService.delLeave(map));
    }

    /**
     *
     * week  第一个必传
     *上课登记
     * 学生所属课程
     * */
    @Override
    public Observable StudentCourseRecordByWeek(String token, String week) {
        // Two optional keys, token and week; nothing here enforces that week is filled.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!week.isEmpty()) map.put("week", week);
        Log.d("请求参数StudentCourse", map.toString());

        return filterStatus( mDataService.StudentCourseRecordByWeek(map));
    }
    /**
     *addLeave
     * 添加学生请假
     * */
    @Override
    public Observable addLeave(String token, String qdate, String week, String courseId, String teacherId, String kdate, String xdate, String reason) {
        // Eight optional keys; qdate, kdate and xdate are sent as formatted by the caller.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!qdate.isEmpty()) map.put("qdate", qdate);
        if (!week.isEmpty()) map.put("week", week);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!kdate.isEmpty()) map.put("kdate", kdate);
        if (!xdate.isEmpty()) map.put("xdate", xdate);
        if (!reason.isEmpty()) map.put("reason", reason);
        Log.d("请求参数addLeave", map.toString());
        return filterStatus( mDataService.addLeave(map));
    }
    /**
     * approval
     *查询学生请假
     * 审核
     * 0不查  1查
     * */
    @Override
    public Observable getLeave(String token, String pageNo, String pageSize, String isPage, String leaveId, String approval, String branch, String inquire, String time) {
        // Nine-argument overload; Java selects it by argument count over the eleven-argument one,
        // and both reach getLeave.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!leaveId.isEmpty()) map.put("leaveId", leaveId);
        if (!approval.isEmpty()) map.put("approval", approval);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        Log.d("请求参数getLeave", map.toString());
        return filterStatus( mDataService.getLeave(map));
    }
    /**
     * approval
     *查询学生请假
     * 审核
     * 0不查  1查
     * */
    @Override
    public Observable getLeave(String token, String pageNo, String pageSize, String isPage, String leaveId, String approval, String branch, String inquire, String time, String teacherId, String courseId) {
        // Eleven-argument overload: every argument becomes a key when non-empty, so time,
        // teacherId and courseId can all reach the server here.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!leaveId.isEmpty()) map.put("leaveId", leaveId);
        if (!approval.isEmpty()) map.put("approval", approval);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        Log.d("请求参数getLeave", map.toString());
        // Same endpoint as the nine-argument overload.
        return filterStatus( mDataService.getLeave(map));
    }
    /**
     * approval
     *查询请假历史纪录
     * 审核
     * 0不查  1查
     * */
    @Override
    public Observable getLeaveRecord(String token, String pageNo, String pageSize, String isPage, String leaveId, String approval, String branch, String inquire, String time, String teacherId, String courseId) {
        // Same eleven-key filter as the eleven-argument getLeave, sent to getLeaveRecord, and it
        // logs under the getLeave tag.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!leaveId.isEmpty()) map.put("leaveId", leaveId);
        if (!approval.isEmpty()) map.put("approval", approval);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        Log.d("请求参数getLeave", map.toString());
        return filterStatus( mDataService.getLeaveRecord(map));
    }
    /**
     *updLeave
     * 审核学生请假
     * */
    @Override
    public Observable updLeave(String token, String leaveId, String agree, String opinion) {
        // Four optional keys; agree is passed as the caller's string, with no mapping from a
        // boolean.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!leaveId.isEmpty()) map.put("leaveId", leaveId);
        if (!agree.isEmpty()) map.put("agree", agree);
        if (!opinion.isEmpty()) map.put("opinion", opinion);
        Log.d("请求参数updLeave", map.toString());
        return filterStatus( mDataService.updLeave(map));
    }
    /**
     * 座位管理
     *老师名下学生
     *courseId 课程id
     * */
    @Override
    public Observable getStudentByTeacher(String token, String pageNo, String pageSize, String isPage, String inquire, String courseId, String branch) {
        // Seven optional keys: paging, search text, course and branch.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!branch.isEmpty()) map.put("branch", branch);

        Log.d("请求参数getStudentByTeacher", map.toString());
        return filterStatus( mDataService.getStudentByTeacher(map));
    }
    /**
     *deleteClassReg
     * 删除课程报名和学生报名
     * */
    @Override
    public Observable deleteClassReg(String token, String classRegId) {
        // An empty classRegId leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!classRegId.isEmpty()) map.put("classRegId", classRegId);
        Log.d("请求参数deleteClassReg", map.toString());
        return filterStatus( mDataService.deleteClassReg(map));
    }
    /**
     *添加点评
     * classRegId 课程id
     * review  点评
     * */
    @Override
    public Observable addReview(String token, String classRegId, String review) {
        // Three optional keys; a blank review is dropped rather than sent empty.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!classRegId.isEmpty()) map.put("classRegId", classRegId);
        if (!review.isEmpty()) map.put("review", review);
        Log.d("请求参数addReview ", map.toString());
        return filterStatus( mDataService.addReview(map));
    }
    /**
     *selectCommodity
     * integral有值查积分商品
     * */
    @Override
    public Observable selectCommodity(String token, String commodityId, String name, String typeId, String branch,
                                      String pageNo, String pageSize, String isPage, String integral
    ) {
        // Nine-argument overload with integral; Java picks it or the ten-argument lease overload
        // by argument count, and both reach selectCommodity.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!commodityId.isEmpty()) map.put("commodityId", commodityId);
        if (!name.isEmpty()) map.put("name", name);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!integral.isEmpty()) map.put("integral", integral);
        Log.d("请求参数selectCommodity ", map.toString());
        return filterStatus( mDataService.selectCommodity(map));
    }

    /**
     * Same nine keys as the nine-argument selectCommodity, sent to selectCommoditySales and logged
     * under the selectCommodity tag.
     */
    @Override
    public Observable selectCommoditySales(String token, String commodityId, String name, String typeId, String branch, String pageNo, String pageSize, String isPage, String integral) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!commodityId.isEmpty()) map.put("commodityId", commodityId);
        if (!name.isEmpty()) map.put("name", name);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!integral.isEmpty()) map.put("integral", integral);
        Log.d("请求参数selectCommodity ", map.toString());
        return filterStatus( mDataService.selectCommoditySales(map));
    }

    /**
     * lease 有值租赁商品
     * */
    @Override
    public Observable selectCommodity(String token, String commodityId, String name, String typeId,
                                      String branch, String lease,String pageNo,String pageSize,String isPage, String integral) {
        // Ten-argument overload that adds the lease key; when lease is non-empty it joins the
        // other filters, for example lease "1" adds lease=1.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!commodityId.isEmpty()) map.put("commodityId", commodityId);
        if (!name.isEmpty()) map.put("name", name);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!lease.isEmpty()) map.put("lease", lease);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selectCommodity ", map.toString());

        // Same endpoint as the nine-argument overload.
        return filterStatus( mDataService.selectCommodity(map));
    }
    /**
     * 查询商品分类
     *
     * */
    @Override
    public Observable selectCommodityType(String token, String branch) {
        // Token and branch only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数selectCommodityType", map.toString());
        return filterStatus(mDataService.selectCommodityType(map));
    }
    /**
     * 添加/编辑商品
     * commodityId
     *
     * */
    @Override
    public Observable addCommodity(String token,
                                   String type,
                                   String name,
                                   String brand,
                                   String price,
                                   String lowestPrice,
                                   String point,
                                   String lease,
                                   String stockCall,
                                   String note,
                                   String path,
                                   String commodityId
    ) {
        // The path must name a readable image file; the token argument is ignored for the stored
        // token.
        final File file = new File(path);
        // Logs the raw path before the body is built.
        Log.d("soidghsoiugh",path);
        // Eleven text parts plus the file part, all added unconditionally, so empty prices or
        // notes arrive as empty parts.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SpfsUtils.readString(App.getContext(), "token"))
                .addFormDataPart("type", type)
                .addFormDataPart("name", name)
                .addFormDataPart("brand", brand)
                .addFormDataPart("price", price)
                .addFormDataPart("lowestPrice", lowestPrice)
                .addFormDataPart("point", point)
                .addFormDataPart("lease", lease)
                .addFormDataPart("stockCall", stockCall)
                .addFormDataPart("note", note)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .addFormDataPart("commodityId", commodityId)
                .build();
        // Logs the body object, not the part values.
        Log.d("请求参数addCommodity", requestBody.toString());

        // Both addCommodity overloads send to the same addCommodity service method.
        return filterStatus(mDataService.addCommodity(requestBody));
    }
    /**
     * 无图片的添加编辑商品
     * 编辑为默认图
     * */
    @Override
    public Observable addCommodity(String token, String type, String name, String brand, String price, String lowestPrice, String point, String lease, String stockCall, String note, String commodityId) {

        // Same text parts as the overload with a photo, minus the file part; the token argument
        // again goes unused.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", SpfsUtils.readString(App.getContext(), "token"))
                .addFormDataPart("type", type)
                .addFormDataPart("name", name)
                .addFormDataPart("brand", brand)
                .addFormDataPart("price", price)
                .addFormDataPart("lowestPrice", lowestPrice)
                .addFormDataPart("point", point)
                .addFormDataPart("lease", lease)
                .addFormDataPart("stockCall", stockCall)
                .addFormDataPart("note", note)
                .addFormDataPart("commodityId", commodityId)
                .build();
        // Same log tag as the photo overload.
        Log.d("请求参数addCommodity", requestBody.toString());

        // The server tells this call from the photo one only by the missing file part.
        return filterStatus(mDataService.addCommodity(requestBody));
    }
    /**
     * commodityId 商品id
     * deleteCommodity
     * 删除商品
     * */
    @Override
    public Observable deleteCommodity(String token, String commodityId) {
        // An empty commodityId leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!commodityId.isEmpty()) map.put("commodityId", commodityId);
        Log.d("请求参数deleteCommodity", map.toString());

        return filterStatus( mDataService.deleteCommodity(map));
    }


    /**
     * setlectStock
     *
     * 查询商品进销存
     * typeId    商品分类id
     * inquire   查询
     * condition  0 可不穿 1正常  2库存报警  3自定义库存报警
     * */
    @Override
    public Observable setlectStock(String token, String commodityId, String branch, String typeId, String inquire, String condition, String pageNo, String pageSize, String isPage) {
        // Nine optional keys; condition is passed as the caller's code string, and an empty one is
        // left out.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!commodityId.isEmpty()) map.put("commodityId", commodityId);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!condition.isEmpty()) map.put("condition", condition);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数setlectStock", map.toString());

        return filterStatus( mDataService.setlectStock(map));
    }

    /**
     * mode - 盘点 1增 2减
     *
     *刷新商品库存
     * */
    @Override
    public Observable updateStockAmount(String token, String commodityId, String commodityNo, String mode, String note, String count) {
        // Six optional keys; count stays a string and mode picks the direction as a code the
        // server reads.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!commodityId.isEmpty()) map.put("commodityId", commodityId);
        if (!commodityNo.isEmpty()) map.put("commodityNo", commodityNo);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!note.isEmpty()) map.put("note", note);
        if (!count.isEmpty()) map.put("count", count);
        Log.d("请求参数updateStockAmount", map.toString());

        // For example mode "1", count "5" and an empty note send token, commodityId, mode and
        // count plus commodityNo if given.
        return filterStatus( mDataService.updateStockAmount(map));
    }
    /**
     * 添加消费
     *
     * 消费添加需要再进行一次调用
     * client
     * 客户
     * contactPhone 手机号
     * note    备注
     * commodityIds 销售商品id 如果是多个逗号分隔 与counts对应
     * counts 商品数量 同上
     * offerMoney 优惠
     * money     应收金额
     * mode     交易方式 1微信2支付宝 3现金 4银行卡
     * */
    @Override
    public Observable addConsumer(String token, String client, String contactPhone, String note, String commodityIds, String moneys,
                                  String counts, String offerMoney, String money, String mode) {
        // Ten optional keys; commodityIds, moneys and counts are comma lists sent as single
        // strings, for example commodityIds "3,7" with counts "2,1", and this method neither
        // splits them nor checks that their lengths match.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!client.isEmpty()) map.put("client", client);
        if (!contactPhone.isEmpty()) map.put("contactPhone", contactPhone);
        if (!note.isEmpty()) map.put("note", note);
        if (!commodityIds.isEmpty()) map.put("commodityIds", commodityIds);
        if (!moneys.isEmpty()) map.put("moneys", moneys);
        if (!counts.isEmpty()) map.put("counts", counts);
        if (!offerMoney.isEmpty()) map.put("offerMoney", offerMoney);
        if (!money.isEmpty()) map.put("money", money);
        if (!mode.isEmpty()) map.put("mode", mode);
        Log.d("请求参数addConsumer", map.toString());

        // The three lists reach addConsumer unchanged.
        return filterStatus( mDataService.addConsumer(map));
    }
    /**
     * 消费查询
     *
     * 消费添加需要再进行一次调用
     * inquire          //姓名
     * time  0为10天  1为月
     * consumptionId   传了查消费详情  不穿查消费列表
     * */
    @Override
    public Observable getConsumer(String token, String inquire, String time, String consumptionId, String branch, String pageNo, String pageSize, String isPage) {
        // Eight optional keys; consumptionId is just one more optional key, so leaving it empty
        // omits it from the request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!consumptionId.isEmpty()) map.put("consumptionId", consumptionId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getConsumer", map.toString());
        return filterStatus( mDataService.getConsumer(map));
    }

    /**
     * Seven optional keys; returnMoney is sent as the raw string.
     */
    @Override
    public Observable addSalesReturn(String token, String client, String contactPhone, String note, String orderNo, String returnMoney, String mode) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!client.isEmpty()) map.put("client", client);
        if (!contactPhone.isEmpty()) map.put("contactPhone", contactPhone);
        if (!note.isEmpty()) map.put("note", note);
        if (!orderNo.isEmpty()) map.put("orderNo", orderNo);
        if (!returnMoney.isEmpty()) map.put("returnMoney", returnMoney);
        if (!mode.isEmpty()) map.put("mode", mode);
        Log.d("请求参数addSalesReturn", map.toString());

        return filterStatus( mDataService.addSalesReturn(map));
    }

    /**
     * 查看租赁列表
     * inquire    //查询姓名
     * time      // 0为10天  1为月
     * filter   //1 在租 2逾期  3归还
     * isPage 不穿查全部
     *
     * */
    @Override
    public Observable getLease(String token, String inquire, String time, String filter, String branch) {
        // Five optional keys plus a fixed isPage entry.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!filter.isEmpty()) map.put("filter", filter);
        if (!branch.isEmpty()) map.put("branch", branch);
        // isPage is always "0" here since the method takes no isPage argument.
        map.put("isPage", "0");
        Log.d("请求参数getLease", map.toString());
        return filterStatus( mDataService.getLease(map));
    }
    /**
     * 添加租赁
     * client
     * phone      //查询姓名
     * contact      // 手机号
     * note   //备注
     * commodityIds  //租赁商品id 如果是多个逗号分隔 与counts对应
     * counts   // 商品数量 同上
     * gdate  //归还日期
     * deposit   //押金
     * rent     //租金
     * payRent    // 是否付租金 1是 0否
     * mode        // 交易方式 1微信2支付宝 3现金 4银行卡
     *
     * */
    @Override
    public Observable addLease(String token, String client, String phone, String contact, String note,
                               String commodityIds, String counts, String gdate, String deposit, String rent, String payRent, String mode) {
        // Twelve optional keys; commodityIds and counts are comma lists sent as single strings,
        // not split or matched here.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!client.isEmpty()) map.put("client", client);
        if (!phone.isEmpty()) map.put("phone", phone);
        if (!contact.isEmpty()) map.put("contact", contact);
        if (!note.isEmpty()) map.put("note", note);
        if (!commodityIds.isEmpty()) map.put("commodityIds", commodityIds);
        if (!counts.isEmpty()) map.put("counts", counts);
        if (!gdate.isEmpty()) map.put("gdate", gdate);
        if (!deposit.isEmpty()) map.put("deposit", deposit);
        if (!rent.isEmpty()) map.put("rent", rent);
        if (!payRent.isEmpty()) map.put("payRent", payRent);
        if (!mode.isEmpty()) map.put("mode", mode);
        Log.d("请求参数addLease", map.toString());

        // Deposit, rent and payRent travel as strings to addLease, only when non-empty.
        return filterStatus( mDataService.addLease(map));
    }
    /**
     *leaseReturn
     * 租赁归还
     * leaseNo  租赁单号
     * returnNote   //归还商品说明
     * leaseMoney  // 退还金额
     * moneyNote     //金额说明
     * mode    // 退还方式 1微信2支付宝 3现金 4银行卡
     *
     * */
    @Override
    public Observable leaseReturn(String token, String leaseNo, String returnNote, String leaseMoney, String moneyNote, String mode) {
        // Six optional keys; leaseMoney stays a string.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!leaseNo.isEmpty()) map.put("leaseNo", leaseNo);
        if (!returnNote.isEmpty()) map.put("returnNote", returnNote);
        if (!leaseMoney.isEmpty()) map.put("leaseMoney", leaseMoney);
        if (!moneyNote.isEmpty()) map.put("moneyNote", moneyNote);
        if (!mode.isEmpty()) map.put("mode", mode);
        Log.d("请求参数leaseReturn", map.toString());
        return filterStatus( mDataService.leaseReturn(map));
    }
    /**
     *continueLease
     * 续租
     * leaseNo  租赁单号
     * mode    // 交易方式 1微信2支付宝 3现金 4银行卡
     *
     * */
    @Override
    public Observable continueLease(String token, String leaseNo, String ydate, String renewalMoney, String renewalNote, String mode) {
        // Six optional keys; ydate and renewalMoney are sent as formatted by the caller.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!leaseNo.isEmpty()) map.put("leaseNo", leaseNo);
        if (!ydate.isEmpty()) map.put("ydate", ydate);
        if (!renewalMoney.isEmpty()) map.put("renewalMoney", renewalMoney);
        if (!renewalNote.isEmpty()) map.put("renewalNote", renewalNote);
        if (!mode.isEmpty()) map.put("mode", mode);
        Log.d("请求参数continueLease", map.toString());
        return filterStatus( mDataService.continueLease(map));
    }
    /**
     *积分换算列表
     * */
    @Override
    public Observable selectConversion(String token, String branch) {
        // Token and branch only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数selectConversion", map.toString());
        return filterStatus( mDataService.selectConversion(map));
    }
    /**
     *addConversion
     * 添加积分换算
     * cardinal 基数
     * integral 积分
     * conId 不传添加，传了编辑
     * */
    @Override
    public Observable addConversion(String token, String cardinal, String integral, String note, String conId) {
        // Five optional keys; for example cardinal "100", integral "1" and empty note and conId
        // give token, cardinal and integral.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!cardinal.isEmpty()) map.put("cardinal", cardinal);
        if (!integral.isEmpty()) map.put("integral", integral);
        if (!note.isEmpty()) map.put("note", note);
        if (!conId.isEmpty()) map.put("conId", conId);
        Log.d("请求参数addConversion", map.toString());

        return filterStatus( mDataService.addConversion(map));
    }
    /**
     * 查询课消制度
     * branch
     * */
    @Override
    public Observable selectDeduction(String token, String branch) {
        // Token and branch only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数selectDeduction", map.toString());
        return filterStatus( mDataService.selectDeduction(map));

    }
    /**
     * 添加课消
     * isLeave 病假是否扣课时 0扣除  1不扣除
     * isAbsentee 旷课是否扣除课时 0扣除  1不扣除
     * deId   id  添加时 不传  编辑传
     * */
    @Override
    public Observable addDeduction(String token, String isLeave, String isAbsentee, String note, String deId) {
        // Five optional keys; isLeave and isAbsentee are sent as the caller's code strings.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!isLeave.isEmpty()) map.put("isLeave", isLeave);
        if (!isAbsentee.isEmpty()) map.put("isAbsentee", isAbsentee);
        if (!note.isEmpty()) map.put("note", note);
        if (!deId.isEmpty()) map.put("deId", deId);
        Log.d("请求参数addDeduction", map.toString());
        return filterStatus( mDataService.addDeduction(map));
    }

    /**
     * 查询收入支出
     * type 1 收入 2 支出
     * mode 1微信2支付宝 3现金 4银行卡
     * time 0主10天  1月
     * */
    @Override
    public Observable getIncomeExpenditure(String token,
                                           String inquire,
                                           String type,
                                           String mode,
                                           String time,
                                           String incomeId,
                                           String branch,
                                           String pageNo, String pageSize, String isPage) {
        // Ten optional keys; branch is put last, which has no effect on a HashMap.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!type.isEmpty()) map.put("type", type);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!time.isEmpty()) map.put("time", time);
        if (!incomeId.isEmpty()) map.put("incomeId", incomeId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getIncomeExpend", map.toString());
        return filterStatus( mDataService.getIncomeExpenditure(map));
    }

    /**
     * Same ten keys as getIncomeExpenditure, sent to getIncomeExpenditureDetails under the same
     * log tag.
     */
    @Override
    public Observable getIncomeExpenditureDetails(String token, String inquire, String type, String mode, String time, String incomeId, String branch, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!type.isEmpty()) map.put("type", type);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!time.isEmpty()) map.put("time", time);
        if (!incomeId.isEmpty()) map.put("incomeId", incomeId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getIncomeExpend", map.toString());
        return filterStatus( mDataService.getIncomeExpenditureDetails(map));

    }

    /**
     * 添加收入支出明细
     * client
     * contact
     * description
     * type 0 收入            1 支出
     * mode 1微信2支付宝 3现金 4银行卡
     * money
     * */
    @Override
    public Observable addIncomeExpenditure(String token, String client,String contact,String description, String type, String mode, String money,String note) {
        // Eight optional keys; money is a raw string and type a code string.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!client.isEmpty()) map.put("client", client);
        if (!contact.isEmpty()) map.put("contact", contact);
        if (!description.isEmpty()) map.put("description", description);
        if (!type.isEmpty()) map.put("type", type);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!money.isEmpty()) map.put("money", money);
        if (!note.isEmpty()) map.put("note", note);
        Log.d("请求参数addIncomeExpend", map.toString());
        return filterStatus( mDataService.addIncomeExpenditure(map));
    }
    /**
     *
     * 产品练习
     * branch
     * */
    @Override
    public Observable selectPractice(String token, String branch, String practiceId) {
        // Three optional keys: token, branch and practiceId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!practiceId.isEmpty()) map.put("practiceId", practiceId);
        Log.d("请求参数selectPractice", map.toString());
        return filterStatus( mDataService.selectPractice(map));
    }
    /**
     *addPractice
     *
     * 产品练习设置
     * xminute
     * xmoney
     * xbeyondMinute
     * //大班超出免费时长
     * xfreeMinute
     * //大班免费时间
     * lminute
     * lmoney
     * lbeyondMinute
     * lfreeMinute
     * note
     * practiceId 添加不传  编辑传
     * */
    @Override
    public Observable addPractice(String token,
                                  String program,
                                  String xminute,
                                  String xmoney,
                                  String xbeyondMinute,
                                  String xfreeMinute,
                                  String lminute,
                                  String lmoney,
                                  String lbeyondMinute,
                                  String lfreeMinute,
                                  String note,
                                  String practiceId) {
        // Twelve optional keys in two parallel sets, x and l prefixed, each copied only when
        // non-empty.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!program.isEmpty()) map.put("program", program);
        if (!xminute.isEmpty()) map.put("xminute", xminute);
        if (!xmoney.isEmpty()) map.put("xmoney", xmoney);
        if (!xbeyondMinute.isEmpty()) map.put("xbeyondMinute", xbeyondMinute);
        if (!xfreeMinute.isEmpty()) map.put("xfreeMinute", xfreeMinute);
        if (!lminute.isEmpty()) map.put("lminute", lminute);
        if (!lmoney.isEmpty()) map.put("lmoney", lmoney);
        if (!lbeyondMinute.isEmpty()) map.put("lbeyondMinute", lbeyondMinute);
        if (!lfreeMinute.isEmpty()) map.put("lfreeMinute", lfreeMinute);
        if (!note.isEmpty()) map.put("note", note);
        if (!practiceId.isEmpty()) map.put("practiceId", practiceId);
        Log.d("请求参数addPractice", map.toString());
        // For example xminute "30", xmoney "20" and the rest empty except token send just those
        // three keys.
        return filterStatus( mDataService.addPractice(map));
    }

    /***
     * 查询短信设置
     * */
    @Override
    public Observable selectSmsSetting(String token, String branch, String smsId) {

        // Three optional keys: token, branch and smsId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!smsId.isEmpty()) map.put("smsId", smsId);

        Log.d("请求参数selectSmsSetting", map.toString());
        return filterStatus( mDataService.selectSmsSetting(map));
    }
    /**
     *addSmsSetting
     *
     * 短信设置
     * isPayment
     * isClass
     * isTime
     * isFrequency 缴费
     * isRegistration 到课
     * note 备注
     * smsId
     * */
    @Override
    public Observable addSmsSetting(String token,
                                    String isPayment,
                                    String isClass,
                                    String isTime,
                                    String isFrequency,
                                    String isRegistration,
                                    String note,
                                    String smsId) {
        // Eight optional keys; each is flag sends the caller's string unchanged.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!isPayment.isEmpty()) map.put("isPayment", isPayment);
        if (!isClass.isEmpty()) map.put("isClass", isClass);
        if (!isTime.isEmpty()) map.put("isTime", isTime);
        if (!isFrequency.isEmpty()) map.put("isFrequency", isFrequency);
        if (!isRegistration.isEmpty()) map.put("isRegistration", isRegistration);
        if (!note.isEmpty()) map.put("note", note);
        if (!smsId.isEmpty()) map.put("smsId", smsId);
        Log.d("请求参数addSmsSetting", map.toString());

        return filterStatus( mDataService.addSmsSetting(map));
    }

    /**
     * Six optional keys: branch, search text and paging.
     */
    @Override
    public Observable selectPianoPayment(String token, String branch, String inquire, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selectPianoTime", map.toString());
        return filterStatus( mDataService.selectPianoPayment(map));
    }

    /**
     *
     * 点次管理
     */
    @Override
    public Observable addPianoPayment(String token,
                                      String studentId,
                                      String mode,
                                      String money,
                                      String frequency,
                                      String validity,
                                      String note) {

        // Seven optional keys; money and frequency stay strings.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!money.isEmpty()) map.put("money", money);
        if (!frequency.isEmpty()) map.put("frequency", frequency);
        if (!validity.isEmpty()) map.put("validity", validity);
        if (!note.isEmpty()) map.put("note", note);
        Log.d("请求参数addPianoPayment", map.toString());
        return filterStatus( mDataService.addPianoPayment(map));
    }

    /**
     * Three optional keys: token, day and paymentId.
     */
    @Override
    public Observable updatePianoPayment(String token, String day, String paymentId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!day.isEmpty()) map.put("day", day);
        if (!paymentId.isEmpty()) map.put("paymentId", paymentId);
        Log.d("请求参数updatePianoPayment", map.toString());
        return filterStatus( mDataService.updatePianoPayment(map));
    }

    /**
     * Three optional keys: token, day and pianoTimeId.
     */
    @Override
    public Observable updatePianoTime(String token, String day, String pianoTimeId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!day.isEmpty()) map.put("day", day);
        if (!pianoTimeId.isEmpty()) map.put("pianoTimeId", pianoTimeId);
        Log.d("请求参数updatePianoTime", map.toString());
        return filterStatus( mDataService.updatePianoTime(map));
    }

    /**
     * Six optional keys: branch, search text and paging.
     */
    @Override
    public Observable selectPianoTime(String token,
                                      String branch,
                                      String inquire,
                                      String pageNo, String pageSize, String isPage) {

        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selectPianoTime", map.toString());
        return filterStatus( mDataService.selectPianoTime(map));
    }

    /**
     * Eight optional keys; minute and giftMinute are sent as strings.
     */
    @Override
    public Observable addPianoTime(String token, String studentId, String mode, String money, String minute, String giftMinute, String validity, String note) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!money.isEmpty()) map.put("money", money);
        if (!minute.isEmpty()) map.put("minute", minute);
        if (!giftMinute.isEmpty()) map.put("giftMinute", giftMinute);
        if (!validity.isEmpty()) map.put("validity", validity);
        if (!note.isEmpty()) map.put("note", note);
        Log.d("请求参数addPianoTime", map.toString());

        return filterStatus( mDataService.addPianoTime(map));
    }

    /**
     * 查询欠费设置
     * */
    @Override
    public Observable selectArrears(String token, String branch, String arrearsId) {
        // Three optional keys: token, branch and arrearsId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!arrearsId.isEmpty()) map.put("arrearsId", arrearsId);
        Log.d("请求参数selectArrears", map.toString());
        return filterStatus( mDataService.selectArrears(map));
    }

    /**
     * Three optional keys; money is a raw string.
     */
    @Override
    public Observable addArrears(String token, String money, String arrearsId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!money.isEmpty()) map.put("money", money);
        if (!arrearsId.isEmpty()) map.put("arrearsId", arrearsId);
        Log.d("请求参数addArrears", map.toString());
        return filterStatus( mDataService.addArrears(map));
    }

    /**
     * Nine optional keys including status, deduction and time filters plus paging.
     */
    @Override
    public Observable selectPiano(String token, String branch, String status, String deduction, String inquire,
                                  String time, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!status.isEmpty()) map.put("status", status);
        if (!deduction.isEmpty()) map.put("deduction", deduction);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selectPiano", map.toString());

        return filterStatus( mDataService.selectPiano(map));
    }

    /**
     * Token only.
     */
    @Override
    public Observable selectStudentPiano(String token) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数selectStudentPiano", map.toString());

        return filterStatus( mDataService.selectStudentPiano(map));
    }

    /**
     * Token and phone only.
     */
    @Override
    public Observable selPianoByPhone(String token, String phone) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!phone.isEmpty()) map.put("phone", phone);
        Log.d("请求参数selPianoByPhone", map.toString());
        return filterStatus( mDataService.selPianoByPhone(map));
    }

    /**
     * Four optional keys: token, studentId, deduction and type.
     */
    @Override
    public Observable addPiano(String token, String studentId, String deduction, String type) {

        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!deduction.isEmpty()) map.put("deduction", deduction);
        if (!type.isEmpty()) map.put("type", type);
        Log.d("请求参数addPiano", map.toString());
        return filterStatus( mDataService.addPiano(map));
    }

    /**
     * An empty pianoId leaves a token-only request.
     */
    @Override
    public Observable deletePiano(String token, String pianoId) {

        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pianoId.isEmpty()) map.put("pianoId", pianoId);
        Log.d("请求参数deletePiano", map.toString());
        return filterStatus( mDataService.deletePiano(map));
    }

    /**
     * Four optional keys: token, pianoId, edate and minute.
     */
    @Override
    public Observable updatePiano(String token, String pianoId, String edate, String minute) {

        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pianoId.isEmpty()) map.put("pianoId", pianoId);
        if (!edate.isEmpty()) map.put("edate", edate);
        if (!minute.isEmpty()) map.put("minute", minute);
        Log.d("请求参数updatePiano", map.toString());
        return filterStatus( mDataService.updatePiano(map));
    }
    /**
     *
     * 积分设置
     * inquire
     * integralId
     * pageNo
     * pageSize
     * */
    @Override
    public Observable selectIntegral(String token, String branch, String inquire, String integralId, String pageNo, String pageSize) {
        // Six optional keys; this query takes pageNo and pageSize but no isPage.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!integralId.isEmpty()) map.put("integralId", integralId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        Log.d("请求参数selectIntegral", map.toString());
        return filterStatus( mDataService.selectIntegral(map));
    }
    /**
     *updateIntegral
     * 修正积分数量
     * */
    @Override
    public Observable updateIntegral(String token, String integralId, String note, String quantity) {
        // Four optional keys; quantity stays a string.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!integralId.isEmpty()) map.put("integralId", integralId);
        if (!note.isEmpty()) map.put("note", note);
        if (!quantity.isEmpty()) map.put("quantity", quantity);
        Log.d("请求参数updateIntegral", map.toString());
        return filterStatus( mDataService.updateIntegral(map));
    }

    /**
     * addConsumerByIn
     * 积分消费
     * 消费添加需要再进行一次调用
     */
    @Override
    public Observable addConsumerByIntegral(String token, String client, String contactPhone, String studentId,
                                            String note, String commodityIds, String counts, String integral) {

        // Eight optional keys; commodityIds and counts are comma lists passed as single strings.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!client.isEmpty()) map.put("client", client);
        if (!contactPhone.isEmpty()) map.put("contactPhone", contactPhone);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!note.isEmpty()) map.put("note", note);
        if (!commodityIds.isEmpty()) map.put("commodityIds", commodityIds);
        if (!counts.isEmpty()) map.put("counts", counts);
        if (!integral.isEmpty()) map.put("integral", integral);
        Log.d("请求参数addConsumerByIn", map.toString());
        return filterStatus( mDataService.addConsumerByIntegral(map));
    }
    /***
     *
     * 查询课程和教师
     * */
    @Override
    public Observable selectCourseAndTeacher(String token) {
        // Token only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数CourseAndTeacher", map.toString());
        return filterStatus( mDataService.selectCourseAndTeacher(map));
    }
    /**
     * 查看课程报名列表
     * */
    @Override
    public Observable getClassReg(String token, String branch,
                                  String inquire,     //学生
                                  String inquireTeacher,   //教师
                                  String sdate,    //开课日期
                                  String edate,
                                  String time,    // 0为10天  1为月
                                  String courseId,
                                  String teacherId,
                                  String pageNo,
                                  String pageSize,
                                  String isPage
    ) {
        // Twelve optional keys covering student and teacher search, dates, time, course, teacher
        // and paging.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!inquireTeacher.isEmpty()) map.put("inquireTeacher", inquireTeacher);
        if (!sdate.isEmpty()) map.put("sdate", sdate);
        if (!edate.isEmpty()) map.put("edate", edate);
        if (!time.isEmpty()) map.put("time", time);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getClassReg", map.toString());
        return filterStatus( mDataService.getClassReg(map));
    }

    /**
     * Same twelve keys as getClassReg, sent to getTeacherClassReg under the getClassReg log tag.
     */
    @Override
    public Observable getTeacherClassReg(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate, String time, String courseId, String teacherId, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!inquireTeacher.isEmpty()) map.put("inquireTeacher", inquireTeacher);
        if (!sdate.isEmpty()) map.put("sdate", sdate);
        if (!edate.isEmpty()) map.put("edate", edate);
        if (!time.isEmpty()) map.put("time", time);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getClassReg", map.toString());
        return filterStatus( mDataService.getTeacherClassReg(map));
    }

    /**
     * Same twelve keys again, sent to getStudentClassRegRecord, also logged as getClassReg.
     */
    @Override
    public Observable getStudentClassRegRecord(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate, String time, String courseId, String teacherId, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!inquireTeacher.isEmpty()) map.put("inquireTeacher", inquireTeacher);
        if (!sdate.isEmpty()) map.put("sdate", sdate);
        if (!edate.isEmpty()) map.put("edate", edate);
        if (!time.isEmpty()) map.put("time", time);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!teacherId.isEmpty()) map.put("teacherId", teacherId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getClassReg", map.toString());
        return filterStatus( mDataService.getStudentClassRegRecord(map));
    }

    /**
     * Three optional keys: token, branch and time.
     */
    @Override
    public Observable selectStudent(String token, String branch, String time) {
            Map<String, String> map = new HashMap<>();
            if (!token.isEmpty()) map.put("token", token);
            if (!branch.isEmpty()) map.put("branch", branch);
        if (!time.isEmpty()) map.put("time", time);
            Log.d("请求参数selectStudent", map.toString());
            return filterStatus( mDataService.selectStudent(map));
    }

    /**
     * Eight optional keys: branch, search, course, mode and paging.
     */
    @Override
    public Observable getPaymentTotal(String token, String branch, String inquire, String courseId,
                                      String mode, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getPaymentTotal", map.toString());
        return filterStatus( mDataService.getPaymentTotal(map));
    }
    /**
     *selectFollowBy
     * 学生跟进查询
     * */
    @Override
    public Observable selectFollowByStudent(String token, String branch, String inquire) {
        // Three optional keys: token, branch and inquire.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        Log.d("请求参数selectFollowBy", map.toString());
        return filterStatus( mDataService.selectFollowByStudent(map));
    }

    /**
     * Nine optional keys; the same set getIntegralDetails sends.
     */
    @Override
    public Observable getConsumerDetails(String token,
                                         String inquire,
                                         String time,
                                         String typeId,
                                         String seller,
                                         String branch,
                                         String pageNo,
                                         String pageSize,
                                         String isPage
    ) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!seller.isEmpty()) map.put("seller", seller);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getConsumerDetails", map.toString());
        return filterStatus( mDataService.getConsumerDetails(map));
    }
    /**
     * getSellerAndType
     * 销售商品查询和分类
     * */
    @Override
    public Observable getSellerAndType(String token) {
        // Token only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数getSellerAndType", map.toString());
        return filterStatus( mDataService.getSellerAndType(map));
    }
    /**
     * 进销存统计
     * */
    @Override
    public Observable setlectStockReport(String token, String branch,
                                         String typeId,       // 商品分类Id
                                         String condition,
                                         String mode,         // 1为10天  2为月 ， 3为季 ，4为年
                                         String pageNo,
                                         String pageSize,
                                         String isPage
    ) {
        // Eight optional keys; mode is passed as the caller's period code.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!condition.isEmpty()) map.put("condition", condition);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数setlectStockReport", map.toString());
        return filterStatus( mDataService.setlectStockReport(map));
    }

    /**
     * updateScot
     * 修正商品成本
     * */
    @Override
    public Observable updateScot(String token, String stockId, String cost) {
        // Three optional keys; cost is a raw string.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!stockId.isEmpty()) map.put("stockId", stockId);
        if (!cost.isEmpty()) map.put("cost", cost);
        Log.d("请求参数updateScot", map.toString());
        return filterStatus( mDataService.updateScot(map));
    }
    /**
     * getAdjustment
     * 查询库存调整
     * */
    @Override
    public Observable getAdjustment(String token,
                                    String branch,
                                    String typeId,       // 商品分类Id
                                    String inquire,
                                    String time,
                                    String mode,         // mode 1增 2减
                                    String pageNo,
                                    String pageSize,
                                    String isPage
    ) {
        // Nine optional keys including the mode direction code and time.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getAdjustment", map.toString());
        return filterStatus( mDataService.getAdjustment(map));
    }

    /**
     * Eight optional keys, the same set getConsumerSumList sends.
     */
    @Override
    public Observable getSalesReturnDetails(String token,
                                            String branch,
                                            String typeId,       // 商品分类Id
                                            String inquire,      // 分类
                                            String time,
                                            String pageNo,
                                            String pageSize,
                                            String isPage
    ) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getSalesReturn", map.toString());
        return filterStatus( mDataService.getSalesReturnDetails(map));
    }

    /**
     * Same keys as getSalesReturnDetails plus client.
     */
    @Override
    public Observable getLeaseDetailsList(String token,
                                            String branch,
                                            String typeId,       // 商品分类Id
                                            String inquire,      // 分类
                                            String time,
                                          String client,
                                            String pageNo,
                                            String pageSize,
                                            String isPage
    ) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!client.isEmpty()) map.put("client", client);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getLeaseDetailsList", map.toString());
        return filterStatus( mDataService.getLeaseDetailsList(map));
    }
    /**
     *
     * getClientAndType
     * 租赁客户
     * */
    @Override
    public Observable getClientAndType(String token) {
        // Token only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数getClientAndType", map.toString());
        return filterStatus( mDataService.getClientAndType(map));
    }
    /***
     * 缴费记录
     * */
    @Override
    public Observable getPaymentRecord(String token, String courseId, String mode, String branch, String inquire,
                                       String time, String paymentId, String pageNo, String pageSize, String isPage){
        // Ten optional keys: course, mode, branch, search, time, paymentId and paging.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!paymentId.isEmpty()) map.put("paymentId", paymentId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);

        Log.d("请求参数getPaymentRecord", map.toString());

        return filterStatus( mDataService.getPaymentRecord(map));
    }

    /**
     * Same ten keys as getPaymentRecord, sent to getPaymentRecordDetails under the same log tag.
     */
    @Override
    public Observable getPaymentRecordDetails(String token, String courseId, String mode, String branch, String inquire, String time, String paymentId, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!courseId.isEmpty()) map.put("courseId", courseId);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!paymentId.isEmpty()) map.put("paymentId", paymentId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);

        Log.d("请求参数getPaymentRecord", map.toString());

        return filterStatus( mDataService.getPaymentRecordDetails(map));
    }

    /**
     * Eight optional keys: branch, typeId, search, time and paging.
     */
    @Override
    public Observable getConsumerSumList(String token, String branch, String typeId, String inquire, String time, String pageNo, String pageSize, String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getConsumerSumList", map.toString());
        return filterStatus(mDataService.getConsumerSumList(map));
    }
    /**
     * courseByPay
     * 欠退费查询 课程缴费
     * */
    @Override
    public Observable courseByPay(String token, String branch) {
        // Token and branch, the same pair getCourseByPay sends, routed to courseByPay.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数courseByPay", map.toString());
        return filterStatus( mDataService.courseByPay(map));
    }
    /**
     * 查询收入支出
     * type 1 收入 2 支出
     * mode 1微信2支付宝 3现金 4银行卡
     * time 0主10天  1月
     * */
    @Override
    public Observable getExpenditure(String token, String inquire,
                                     String type,
                                     String mode,
                                     String time,
                                     String incomeId,
                                     String pageNo, String pageSize, String isPage
    ) {
        // Nine optional keys, the getIncomeExpenditure set without branch.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!type.isEmpty()) map.put("type", type);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!time.isEmpty()) map.put("time", time);
        if (!incomeId.isEmpty()) map.put("incomeId", incomeId);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getExpenditure", map.toString());
        return filterStatus( mDataService.getExpenditure(map));
    }

    /**
     * payType    // 收入支出类型  只有收入有  微信  支付宝  现金  银行卡
     * */
    @Override
    public Observable getConsumerList(String token, String inquire, String time, String payType, String branch, String pageNo, String pageSize, String isPage) {
        // Eight optional keys; getSalesReturnList, getPianoPayment and getPianoTime send the same
        // set.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!payType.isEmpty()) map.put("payType", payType);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getConsumerList", map.toString());
        return filterStatus( mDataService.getConsumerList(map));
    }

    /**
     * payType    // 收入支出类型
     * */
    @Override
    public Observable getSalesReturnList(String token, String inquire, String time, String payType, String branch, String pageNo, String pageSize, String isPage) {

        // Same eight keys as getConsumerList, routed to getSalesReturnList.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!payType.isEmpty()) map.put("payType", payType);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getSalesReturnList", map.toString());
        return filterStatus( mDataService.getSalesReturnList(map));
    }
    /**
     * 查询租赁金额
     * mode   // 交易方式 1微信2支付宝 3现金 4银行卡
     *time    0为10天  1为月
     */
    @Override
    public Observable gettLeaseMoney(String token, String inquire, String branch, String payContent,
                                     String mode, String time,
                                     String pageNo, String pageSize, String isPage
    ) {

        // Nine optional keys including payContent, mode and time.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!payContent.isEmpty()) map.put("payContent", payContent);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!time.isEmpty()) map.put("time", time);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数gettLeaseMoney", map.toString());
        return filterStatus( mDataService.gettLeaseMoney(map));
    }
    /**
     * payType    // 收入支出类型  只有收入有  微信  支付宝  现金  银行卡
     */
    @Override
    public Observable getPianoPayment(String token, String inquire, String time, String payType, String branch,
                                      String pageNo, String pageSize, String isPage) {
        // Same eight keys as getConsumerList, routed to getPianoPayment.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!payType.isEmpty()) map.put("payType", payType);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getPianoPayment", map.toString());
        return filterStatus( mDataService.getPianoPayment(map));
    }
    /**
     * payType    // 收入支出类型  只有收入有  微信  支付宝  现金  银行卡
     * */
    @Override
    public Observable getPianoTime(String token, String inquire, String time, String payType, String branch, String pageNo, String pageSize, String isPage) {
        // Same eight keys again, routed to getPianoTime.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!payType.isEmpty()) map.put("payType", payType);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);

        Log.d("请求参数getPianoTime", map.toString());
        return filterStatus( mDataService.getPianoTime(map));
    }
    /**
     *
     * 学生跟进提醒
     * inquire
     * */
    @Override
    public Observable selectFollowRemind(String token, String inquire, String branch, String pageNo, String pageSize, String isPage) {
        // Six optional keys: search, branch and paging.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selectFollowRemind", map.toString());
        return filterStatus( mDataService.selectFollowRemind(map));
    }
    /**
     *
     * 缴费提醒
     * inquire
     * */
    @Override
    public Observable paymentTotal(String token, String branch, String inquire, String mode, String pageNo, String pageSize, String isPage) {
        // Seven optional keys: search, branch, mode and paging.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数paymentTotal", map.toString());
        return filterStatus( mDataService.paymentTotal(map));
    }
    /**
     *
     * 上课提醒
     * inquire
     * */
    @Override
    public Observable getClassRemind(String token, String branch, String inquire, String mode, String pageNo, String pageSize, String isPage) {
        // Same seven keys as paymentTotal, routed to getClassRemind and logged under the
        // paymentTotal tag.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!mode.isEmpty()) map.put("mode", mode);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数paymentTotal", map.toString());

        return filterStatus( mDataService.getClassRemind(map));
    }
    /**
     *
     * 库存报警
     * inquire
     * */
    @Override
    public Observable selectCommodityRemind(String token, String branch, String inquire, String pageNo,
                                            String pageSize, String isPage) {
        // Six optional keys, the same set as selectFollowRemind.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selectCommodity", map.toString());

        return filterStatus( mDataService.selectCommodityRemind(map));
    }
    /**
     *
     * 租赁提醒
     * inquire
     * */
    @Override
    public Observable getLeaseRemind(String token, String branch, String inquire, String pageNo, String pageSize, String isPage) {
        // Six optional keys, the same set again, routed to getLeaseRemind.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getLeaseRemind", map.toString());
        return filterStatus( mDataService.getLeaseRemind(map));
    }
    /**
     * time  时间筛选   0为10天  1为月
     *
     * 交接统计
     * */
    @Override
    public Observable handOverStatistics(String token, String userName, String time) {

        // Three optional keys: token, userName and time.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!userName.isEmpty()) map.put("userName", userName);
        if (!time.isEmpty()) map.put("time", time);

        Log.d("请求参数handOverStatistics", map.toString());
        return filterStatus( mDataService.handOverStatistics(map));
    }
    /**
     *
     * 交接统计
     * */
    @Override
    public Observable handOverStatisticsReport(String token, String userName, String time) {

        // Same three keys as handOverStatistics, sent to handOverStatisticsReport under the same
        // log tag.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!userName.isEmpty()) map.put("userName", userName);
        if (!time.isEmpty()) map.put("time", time);

        Log.d("请求参数handOverStatistics", map.toString());
        return filterStatus( mDataService.handOverStatisticsReport(map));
    }
    /***
     *
     * 选择操作人
     * */
    @Override
    public Observable selUserAffairs(String token) {

        // Token only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数selUserAffairs", map.toString());

        return filterStatus( mDataService.selUserAffairs(map));
    }

    /**
     * branch
     * 查询所有分部
     * time
     * 时间范围    0为10天  1为月
     */
    @Override
    public Observable financeClassification(String token, String branch, String time) {

        // Three optional keys: token, branch and time.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!time.isEmpty()) map.put("time", time);

        Log.d("请求参数financeClassific", map.toString());
        return filterStatus( mDataService.financeClassification(map));
    }
    /** status
     * 查询所有分部
     * time
     * 时间范围    0为10天  1为月
     *status    类型
     */

    @Override
    public Observable selectBulletin(String token, String branch,
                                     String status, String time,
                                     String pageNo, String pageSize, String isPage) {
        // Seven parameters feed the map; status and time filter the list, and each key is
        // optional.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!status.isEmpty()) map.put("status", status);
        if (!time.isEmpty()) map.put("time", time);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", "0");
        Log.d("请求参数selectBulletin", map.toString());

        return filterStatus( mDataService.selectBulletin(map));
    }
    /**
     * 发送内容保存数据
     * sendObjectTitle   接收对象标题
     * sendObject   此字段是分部id
     *fullObject  接收对象具体  如果是分部  就是老师登录id
     * content 内容
     *  validity 时间    1天   可不穿
     * */
    @Override
    public Observable addBulletin(String token, String sendObjectTitle, String sendObject, String fullObject, String content, String validity) {
        // Six optional keys; an empty validity is left out rather than sent blank.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!sendObjectTitle.isEmpty()) map.put("sendObjectTitle", sendObjectTitle);
        if (!sendObject.isEmpty()) map.put("sendObject", sendObject);
        if (!fullObject.isEmpty()) map.put("fullObject", fullObject);
        if (!content.isEmpty()) map.put("content", content);
        if (!validity.isEmpty()) map.put("validity", validity);
        Log.d("请求参数addBulletin", map.toString());

        return filterStatus( mDataService.addBulletin(map));
    }
    /**
     * deleteBulletin
     * 删除发布公告
     * */
    @Override
    public Observable deleteBulletin(String token, String bulletinNo) {
        // An empty bulletinNo leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!bulletinNo.isEmpty()) map.put("bulletinNo", bulletinNo);
        Log.d("请求参数deleteBulletin", map.toString());
        return filterStatus( mDataService.deleteBulletin(map));
    }
    /**
     *selectMessage
     * 消息管理
     * */
    @Override
    public Observable selectMessage(String token, String pageNo, String pageSize, String isPage) {
        // Token plus the paging trio.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数selectMessage", map.toString());

        return filterStatus( mDataService.selectMessage(map));
    }
    /**
     * deleteMessage
     * messageId 消息id
     * 删除消息
     * */
    @Override
    public Observable deleteMessage(String token, String messageId) {
        // An empty messageId leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!messageId.isEmpty()) map.put("messageId", messageId);
        Log.d("请求参数deleteMessage", map.toString());

        return filterStatus( mDataService.deleteMessage(map));
    }

    /**
     * Token only, logged under a short Permission tag.
     */
    @Override
    public Observable selectPermissionContent(String token) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数Permission", map.toString());
        return filterStatus( mDataService.selectPermissionContent(map));

    }
    /**
     *权限管理
     * */
    @Override
    public Observable selectPermission(String token, String userId) {
        // Token and userId only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!userId.isEmpty()) map.put("userId", userId);
        Log.d("请求参数selectPermission", map.toString());
        return filterStatus( mDataService.selectPermission(map));
    }
    /**
     *添加权限
     * */
    @Override
    public Observable addPermission(String token, String userIds, String project) {
        // Three optional keys; userIds is sent as one string, with no splitting here.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!userIds.isEmpty()) map.put("userIds", userIds);
        if (!project.isEmpty()) map.put("project", project);
        Log.d("请求参数addPermission", map.toString());
        return filterStatus( mDataService.addPermission(map));
    }
    /**
     *教学建议
     * */
    @Override
    public Observable selectImageUrl() {
        // Always sends an empty map and logs nothing.
        HashMap<String, String> map = new HashMap<>();
        return filterStatus( mDataService.selectImageUrl(map));
    }
    /**
     * 查询跟进记录
     * */
    @Override
    public Observable selectFollow(String token, String studentId, String followId) {

        // Three optional keys: token, studentId and followId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!studentId.isEmpty()) map.put("studentId", studentId);
        if (!followId.isEmpty()) map.put("followId", followId);
        Log.d("请求参数selectFollow", map.toString());

        return filterStatus(mDataService.selectFollow(map));

    }
    /**
     * 删除商品分类
     * */
    @Override
    public Observable deleteCommodityType(String token, String typeId) {
        // An empty typeId leaves a token-only request.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        Log.d("请求参数deleteCommodityType", map.toString());

        return filterStatus( mDataService.deleteCommodityType(map));
    }

    /**
     * Three optional keys: token, typeName and typeId.
     */
    @Override
    public Observable addCommodityType(String token, String typeName, String typeId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!typeName.isEmpty()) map.put("typeName", typeName);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        Log.d("请求参数addCommodityType", map.toString());

        return filterStatus( mDataService.addCommodityType(map));
    }
    /**
     * 查询最新版本
     * */
    @Override
    public Observable selectYbVersion() {
        // The map is always empty, so the log shows {} and the request has no parameters.
        HashMap<String, String> map = new HashMap<>();
        Log.d("请求参数selectYbVersion", map.toString());

        return filterStatus( mDataService.selectYbVersion(map));
    }
    /**
     *  getPwdByPhone
     *  口令密码找回
     *  */
    @Override
    public Observable getPwdByPhone(String token, String phone) {
        // Token and phone only.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!phone.isEmpty()) map.put("phone", phone);
        Log.d("请求参数getPwdByPhone", map.toString());

        return filterStatus( mDataService.getPwdByPhone(map));

    }
    /**
     *selectTeacherClass
     *教师课消设置查询
     * */
    @Override
    public Observable selectTeacherClass(String token, String branch, String teacherClassId) {
        // Three optional keys: token, branch and teacherClassId.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!teacherClassId.isEmpty()) map.put("teacherClassId", teacherClassId);
        Log.d("请求参数selectTeacherClass", map.toString());
        return filterStatus( mDataService.selectTeacherClass(map));

    }
    /**
     *addTeacherClass
     * 课消设置
     * */
    @Override
    public Observable addTeacherClass(String token, String satus, String teacherClassId, String note) {
        // The status value is stored under the key satus, matching the parameter name as it
        // stands.
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!satus.isEmpty()) map.put("satus", satus);
        if (!teacherClassId.isEmpty()) map.put("teacherClassId", teacherClassId);
        if (!note.isEmpty()) map.put("note", note);
        Log.d("请求参数addTeacherClass", map.toString());
        return filterStatus( mDataService.addTeacherClass(map));
    }

    /**
     * Nine optional keys, the same set getConsumerDetails sends.
     */
    @Override
    public Observable getIntegralDetails(String token,
                                         String inquire,
                                         String time,
                                         String typeId,
                                         String seller,
                                         String branch,
                                         String pageNo,
                                         String pageSize,
                                         String isPage) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!inquire.isEmpty()) map.put("inquire", inquire);
        if (!time.isEmpty()) map.put("time", time);
        if (!typeId.isEmpty()) map.put("typeId", typeId);
        if (!seller.isEmpty()) map.put("seller", seller);
        if (!branch.isEmpty()) map.put("branch", branch);
        if (!pageNo.isEmpty()) map.put("pageNo", pageNo);
        if (!pageSize.isEmpty()) map.put("pageSize", pageSize);
        if (!isPage.isEmpty()) map.put("isPage", isPage);
        Log.d("请求参数getIntegralDetails", map.toString());
        return filterStatus( mDataService.getIntegralDetails(map));
    }

    /**
     * Token plus optional sourceName and sourceId; addSource sends the same keys.
     */
    @Override
    public Observable selectSource(String token, String sourceName, String sourceId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!sourceName.isEmpty()) map.put("sourceName", sourceName);
        if (!sourceId.isEmpty()) map.put("sourceId", sourceId);
        Log.d("请求参数selectSource", map.toString());
        return filterStatus( mDataService.selectSource(map));

    }

    /**
     * An empty sourceId leaves a token-only request.
     */
    @Override
    public Observable deleteSource(String token, String sourceId) {

        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!sourceId.isEmpty()) map.put("sourceId", sourceId);
        Log.d("请求参数deleteSource", map.toString());
        return filterStatus( mDataService.deleteSource(map));

    }

    /**
     * Same keys as selectSource, routed to addSource.
     */
    @Override
    public Observable addSource(String token, String sourceName, String sourceId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!sourceName.isEmpty()) map.put("sourceName", sourceName);
        if (!sourceId.isEmpty()) map.put("sourceId", sourceId);
        Log.d("请求参数addSource", map.toString());
        return filterStatus( mDataService.addSource(map));

    }

    /**
     * Token plus optional followName and followId; addfollowPeople sends the same keys.
     */
    @Override
    public Observable selectfollowPeople(String token, String followName, String followId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!followName.isEmpty()) map.put("followName", followName);
        if (!followId.isEmpty()) map.put("followId", followId);
        Log.d("请求参数selectfollowPeople", map.toString());
        return filterStatus( mDataService.selectfollowPeople(map));
    }

    /**
     * Same keys as selectfollowPeople, routed to addfollowPeople.
     */
    @Override
    public Observable addfollowPeople(String token, String followName, String followId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!followName.isEmpty()) map.put("followName", followName);
        if (!followId.isEmpty()) map.put("followId", followId);
        Log.d("请求参数addfollowPeople", map.toString());
        return filterStatus( mDataService.addfollowPeople(map));
    }

    /**
     * An empty followId leaves a token-only request.
     */
    @Override
    public Observable deletefollowPeople(String token, String followId) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!followId.isEmpty()) map.put("followId", followId);
        Log.d("请求参数deletefollowPeople", map.toString());
        return filterStatus( mDataService.deletefollowPeople(map));
    }

    /**
     * Token only; from here to the end of the class calls go through the inherited mDataService1
     * instead of mDataService.
     */
    @Override
    public Observable getTeacherBranch(String token) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数getTeacherBranch", map.toString());
        // Uses mDataService1, the second inherited service object.
        return filterStatus( mDataService1.getTeacherBranch(map));
    }

    /**
     * Token and branch, logged under the getTeacherBranch tag.
     */
    @Override
    public Observable saveTeacherBranch(String token, String branch) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        if (!branch.isEmpty()) map.put("branch", branch);
        Log.d("请求参数getTeacherBranch", map.toString());
        // Also routed through mDataService1.
        return filterStatus( mDataService1.saveTeacherBranch(map));
    }

    /**
     * Token only, also through mDataService1 and logged as getTeacherBranch.
     */
    @Override
    public Observable getCourseByTeacher(String token) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数getTeacherBranch", map.toString());
        return filterStatus( mDataService1.getCourseByTeacher(map));

    }

    /**
     * Same token-only map, through mDataService1 to getCourseByTeacherFromLeave.
     */
    @Override
    public Observable getCourseByTeacherFromLeave(String token) {
        Map<String, String> map = new HashMap<>();
        if (!token.isEmpty()) map.put("token", token);
        Log.d("请求参数getTeacherBranch", map.toString());
        return filterStatus( mDataService1.getCourseByTeacherFromLeave(map));
    }
}
