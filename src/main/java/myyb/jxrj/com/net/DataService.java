/*
 * Declares the Retrofit client contract for the app's back-end. Each method is bound to one POST
 * path relative to the Retrofit base URL and returns an RxJava 1 Observable of BaseEntity. Query
 * methods type BaseEntity with a payload bean or list, while add, update and delete methods use
 * the raw BaseEntity. Nearly all methods are form-encoded: login sends two named fields, and the
 * others send every entry of their map as a form field, where Retrofit rejects a null key or
 * value. Only addStudent, addTeacher, addCommodity and headImgUpload send a prebuilt RequestBody
 * instead. Some paths are declared twice with different beans, such as course/getCourseByPay,
 * payment/getPaymentTotal and incexp/getIncomeExpenditure, so the method a caller chooses decides
 * how the same response is parsed.
 */
package myyb.jxrj.com.net;

import java.util.List;
import java.util.Map;

import myyb.jxrj.com.bean.AdjustmentBean;
import myyb.jxrj.com.bean.ArrangingBean;
import myyb.jxrj.com.bean.ArrearsBean;
import myyb.jxrj.com.bean.AskCourseBean;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.bean.BannerBean;
import myyb.jxrj.com.bean.BaseEntity;
import myyb.jxrj.com.bean.BirthdayBean;
import myyb.jxrj.com.bean.BulletinBean;
import myyb.jxrj.com.bean.ChargeDetailsBean;
import myyb.jxrj.com.bean.ClassBean;
import myyb.jxrj.com.bean.ClassMoneyBean;
import myyb.jxrj.com.bean.ClassRecordBean;
import myyb.jxrj.com.bean.ClassRegBean;
import myyb.jxrj.com.bean.ClassificationBean;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.bean.CommodityRemindBean;
import myyb.jxrj.com.bean.ConSumerListBean;
import myyb.jxrj.com.bean.ConsumerBean;
import myyb.jxrj.com.bean.ConsumerDetailsBean;
import myyb.jxrj.com.bean.ConversionBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.bean.CourseByPayBean;
import myyb.jxrj.com.bean.CourseFeeBean;
import myyb.jxrj.com.bean.CourseStudentBean;
import myyb.jxrj.com.bean.DeductionBean;
import myyb.jxrj.com.bean.ExpenditureBean;
import myyb.jxrj.com.bean.FillingDetailsBean;
import myyb.jxrj.com.bean.FollowBean;
import myyb.jxrj.com.bean.FollowRemindBean;
import myyb.jxrj.com.bean.FollowSetBean;
import myyb.jxrj.com.bean.GoodsTypeBean;
import myyb.jxrj.com.bean.IncomeExpenditureBean;
import myyb.jxrj.com.bean.IntegralBean;
import myyb.jxrj.com.bean.IntegralDetailsBean;
import myyb.jxrj.com.bean.JiaoFeiBean;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.bean.LeaseListBean;
import myyb.jxrj.com.bean.LeaseRemindBean;
import myyb.jxrj.com.bean.LeasingBean;
import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.bean.MSGBean;
import myyb.jxrj.com.bean.PassWordBean;
import myyb.jxrj.com.bean.PayCostCourseBean;
import myyb.jxrj.com.bean.PaymentRecord2Bean;
import myyb.jxrj.com.bean.PaymentRecordBean;
import myyb.jxrj.com.bean.PaymentTotalBean;
import myyb.jxrj.com.bean.PermissionBean;
import myyb.jxrj.com.bean.PianoBean;
import myyb.jxrj.com.bean.PianoTimeBean;
import myyb.jxrj.com.bean.PracticeBean;
import myyb.jxrj.com.bean.QingJiaBean;
import myyb.jxrj.com.bean.RefundBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.SalesBean;
import myyb.jxrj.com.bean.SalesReturnListBean;
import myyb.jxrj.com.bean.SalesSummaryBean;
import myyb.jxrj.com.bean.SelPianoBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.bean.SmsSettingBean;
import myyb.jxrj.com.bean.SourceBean;
import myyb.jxrj.com.bean.StockBean;
import myyb.jxrj.com.bean.StockReport;
import myyb.jxrj.com.bean.StudentArrangBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.bean.StudentClassBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.bean.StudentCourseListBean;
import myyb.jxrj.com.bean.StudentFollowBean;
import myyb.jxrj.com.bean.StudentListBean;
import myyb.jxrj.com.bean.StudentPianoBean;
import myyb.jxrj.com.bean.StudentStatsBean;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.bean.SuccessionBean;
import myyb.jxrj.com.bean.SufficientBean;
import myyb.jxrj.com.bean.TeacherBean;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.bean.TeacherByCourseBean;
import myyb.jxrj.com.bean.TeacherClassBean;
import myyb.jxrj.com.bean.TeacherCourseBean;
import myyb.jxrj.com.bean.UpDataBean;
import myyb.jxrj.com.bean.UserAffairsBean;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.bean.UserPermissionBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 数据请求Service
 */
public interface DataService {

    /**
     * 带参数登录
     * phone 登录账号
     * password 登录密码
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseEntity<LoginBean>> login(@Field("phone") String phone, @Field("password") String password);


    /**
     * 添加账户
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("user/addUser")
    Observable<BaseEntity> userAdd(@FieldMap Map<String, String> map);

    /**
     * 删除账户
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("user/delUser")
    Observable<BaseEntity> userDel(@FieldMap Map<String, String> map);


    /**
     * 积分转换设置添加
     */
    @FormUrlEncoded
    @POST("settings/addConversion")
    Observable<BaseEntity> addConversion(@FieldMap Map<String, String> map);


    /**
     * 练习设置添加
     */
    @FormUrlEncoded
    @POST("settings/addPractice")
    Observable<BaseEntity> addPractice(@FieldMap Map<String, String> map);

    /**
     * 扣减设置添加
     */
    @FormUrlEncoded
    @POST("settings/addDeduction")
    Observable<BaseEntity> addDeduction(@FieldMap Map<String, String> map);

    /**
     * 查询余课余费积分形式
     */
    @FormUrlEncoded
    @POST("integral/selectIntegral")
    Observable<BaseEntity<IntegralBean>> selectIntegral(@FieldMap Map<String, String> map);


    /**
     * 修改余课余费积分形式
     */
    @FormUrlEncoded
    @POST("integral/updateIntegral ")
    Observable<BaseEntity> updateIntegral(@FieldMap Map<String, String> map);

    /**
     * 主界面图片url
     */
    @FormUrlEncoded
    @POST("imageUrl/selectImageUrl")
    Observable<BaseEntity<List<BannerBean>>> selectImageUrl(@FieldMap Map<String, String> map);


    //------------------------ 总经理 --------------------

    /**
     * 用户管理界面
     */
    @FormUrlEncoded
    @POST("user/selUser")
    Observable<BaseEntity<UserManageBean>> userManage(@FieldMap Map<String, String> map);

    /**
     * 用户管理界面2
     */
    @FormUrlEncoded
    @POST("user/selUsers")
    Observable<BaseEntity<UserManageBean>> userManage2(@FieldMap Map<String, String> map);

    /**
     * 用户默认权限界面
     * description : 权限描述
     */
    @FormUrlEncoded
    @POST("permission/selectPermission")
    Observable<BaseEntity<List<UserPermissionBean>>> selectPermission(@FieldMap Map<String, String> map);

    /**
     * 查询权限内容
     */
    @FormUrlEncoded
    @POST("permission/selectPermissionContent")
    Observable<BaseEntity<PermissionBean>> selectPermissionContent(@FieldMap Map<String, String> map);

    /**
     * 增加默认权限
     * type : 权限类型
     * description : 权限描述
     * functionalRight : 功能权限
     * businessRight : 商业权限
     * otherRight : 其他权限
     */
    @FormUrlEncoded
    @POST("permission/addPermission")
    Observable<BaseEntity> addPermission(@FieldMap Map<String, String> map);

    /**
     * 请假记录
     */
    @FormUrlEncoded
    @POST("leave/getLeaveRecord")
    Observable<BaseEntity<AskManageBean>> getLeaveRecord(@FieldMap Map<String, String> map);

    /**
     * - - - - - - -- - - - - -- - - - - - 前台 - - - - - - - --- - - - - --
     */

    /**
     * 前台 - 用户详情
     */
    @FormUrlEncoded
    @POST("user/detail")
    Observable<BaseEntity<UserDetails>> userDetail(@FieldMap Map<String, String> map);


    /**
     * 前台 - 设置 -模板消息
     */
    @FormUrlEncoded
    @POST("settings/addSmsSetting")
    Observable<BaseEntity> addSmsSetting(@FieldMap Map<String, String> map);

    /**
     * 设置 -模板消息 - 选择短信模板
     */
    @FormUrlEncoded
    @POST("settings/selectSmsSetting")
    Observable<BaseEntity<List<SmsSettingBean>>> selectSmsSetting(@FieldMap Map<String, String> map);


    /**
     * 设置 -- 授课老师
     */
    @FormUrlEncoded
    @POST("settings/selectTeacherClass")
    Observable<BaseEntity<List<TeacherClassBean>>> selectTeacherClass(@FieldMap Map<String, String> map);

    /**
     * 增加授课老师
     */
    @FormUrlEncoded
    @POST("settings/addTeacherClass")
    Observable<BaseEntity> addTeacherClass(@FieldMap Map<String, String> map);

    /**
     * 查询钢琴
     */
    @FormUrlEncoded
    @POST("piano/selectPiano")
    Observable<BaseEntity<PianoBean>> selectPiano(@FieldMap Map<String, String> map);

    /**
     * 添加钢琴
     */
    @FormUrlEncoded
    @POST("piano/addPiano")
    Observable<BaseEntity> addPiano(@FieldMap Map<String, String> map);

    /**
     * 修改钢琴
     */
    @FormUrlEncoded
    @POST("piano/updatePiano ")
    Observable<BaseEntity> updatePiano(@FieldMap Map<String, String> map);

    /**
     * 购买钢琴课时
     */
    @FormUrlEncoded
    @POST("piano/addPianoTime")
    Observable<BaseEntity> addPianoTime(@FieldMap Map<String, String> map);

    /**
     * 修改钢琴课时
     */
    @FormUrlEncoded
    @POST("piano/updatePianoTime")
    Observable<BaseEntity> updatePianoTime(@FieldMap Map<String, String> map);

    /**
     * 钢琴缴费
     */
    @FormUrlEncoded
    @POST("piano/addPianoPayment")
    Observable<BaseEntity> addPianoPayment(@FieldMap Map<String, String> map);

    /**
     * 修改钢琴缴费
     */
    @FormUrlEncoded
    @POST("piano/updatePianoPayment")
    Observable<BaseEntity> updatePianoPayment(@FieldMap Map<String, String> map);


    /**
     * 钢琴课时记录
     */
    @FormUrlEncoded
    @POST("piano/selectPianoTime")
    Observable<BaseEntity<PianoTimeBean>> selectPianoTime(@FieldMap Map<String, String> map);


    /**
     * 钢琴缴费记录
     */
    @FormUrlEncoded
    @POST("piano/selectPianoPayment")
    Observable<BaseEntity<SufficientBean>> selectPianoPayment(@FieldMap Map<String, String> map);


    /**
     * 查询版本
     */
    @FormUrlEncoded
    @POST("version/selectYbVersion ")
    Observable<BaseEntity<UpDataBean>> selectYbVersion(@FieldMap Map<String, String> map);

    /**
     * 查询扣减设置
     */
    @FormUrlEncoded
    @POST("settings/selectDeduction")
    Observable<BaseEntity<List<DeductionBean>>> selectDeduction(@FieldMap Map<String, String> map);

    /**
     * 查询练习设置表
     */
    @FormUrlEncoded
    @POST("settings/selectPractice")
    Observable<BaseEntity<List<PracticeBean>>> selectPractice(@FieldMap Map<String, String> map);


    /**
     * 查询库存调整
     */
    @FormUrlEncoded
    @POST("stock/getAdjustment")
    Observable<BaseEntity<AdjustmentBean>> getAdjustment(@FieldMap Map<String, String> map);

    /**
     * 刷新存量总额和数量
     */
    @FormUrlEncoded
    @POST("stock/updateStockAmount")
    Observable<BaseEntity> updateStockAmount(@FieldMap Map<String, String> map);

    /**
     * 计数
     */
    @FormUrlEncoded
    @POST("stock/updateScot")
    Observable<BaseEntity> updateScot(@FieldMap Map<String, String> map);


    /**
     * 查询积分转换设置
     */
    @FormUrlEncoded
    @POST("settings/selectConversion")
    Observable<BaseEntity<List<ConversionBean>>> selectConversion(@FieldMap Map<String, String> map);


    /**
     * 查询学生
     */
    @FormUrlEncoded
    @POST("student/selStudent")
    Observable<BaseEntity<StudentBean>> selStudent(@FieldMap Map<String, String> map);

    /**
     * 按手机号查询学生
     */
    @FormUrlEncoded
    @POST("student/selStudentByPhone")
    Observable<BaseEntity<List<StudentClassBean>>> selStudentByPhone(@FieldMap Map<String, String> map);


    /**
     * 申请退学
     */
    @FormUrlEncoded
    @POST("quit/addQuitSchool")
    Observable<BaseEntity> addQuitSchool(@FieldMap Map<String, String> map);

    /**
     * 查询用户绑定的老师或学生
     */
    @FormUrlEncoded
    @POST("user/selUserAffairs")
    Observable<BaseEntity<List<UserAffairsBean>>> selUserAffairs(@FieldMap Map<String, String> map);

    /**
     * 补登课记录学员
     */
    @FormUrlEncoded
    @POST("leave/getLeaveStudent")
    Observable<BaseEntity<QingJiaBean>> getLeaveStudent(@FieldMap Map<String, String> map);

    /**
     * 新增请假
     */
    @FormUrlEncoded
    @POST("leave/addLeave")
    Observable<BaseEntity> addLeave(@FieldMap Map<String, String> map);

    /**
     * 删除请假
     */
    @FormUrlEncoded
    @POST("leave/delLeave ")
    Observable<BaseEntity> delLeave(@FieldMap Map<String, String> map);

    /**
     * 修改请假
     */
    @FormUrlEncoded
    @POST("leave/updLeave")
    Observable<BaseEntity> updLeave(@FieldMap Map<String, String> map);

    /**
     * 查询请假
     */
    @FormUrlEncoded
    @POST("leave/getLeave")
    Observable<BaseEntity<AskManageBean>> getLeave(@FieldMap Map<String, String> map);

    /**
     * 筛选科目
     *
     * @return List<CourseByPayBean>
     */
    @FormUrlEncoded
    @POST("course/getCourseByPay")
    Observable<BaseEntity<List<CourseByPayBean>>> courseByPay(@FieldMap Map<String, String> map);

    /**
     * 缴费中筛选科目
     *
     * @return List<PayCostCourseBean>
     */
    @FormUrlEncoded
    @POST("course/getCourseByPay")
    Observable<BaseEntity<List<PayCostCourseBean>>> getCourseByPay(@FieldMap Map<String, String> map);




    /**
     * 获赠课时标准来源筛选科目
     *
     * @return CourseBean 用于赠课中的获赠课时标准中的科目选择
     */
    @FormUrlEncoded
    @POST("course/selCourse")
    Observable<BaseEntity<CourseBean>> courseList(@FieldMap Map<String, String> map);

    /**
     * 添加课程
     */
    @FormUrlEncoded
    @POST("course/addCourse")
    Observable<BaseEntity> addCourse(@FieldMap Map<String, String> map);

    /**
     * 删除课程
     */
    @FormUrlEncoded
    @POST("course/delCourse")
    Observable<BaseEntity> delCourse(@FieldMap Map<String, String> map);

    /**
     * 查询老师课程
     */
    @FormUrlEncoded
    @POST("course/selTeacherCourse")
    Observable<BaseEntity<List<TeacherCourseBean>>> selTeacherCourse(@FieldMap Map<String, String> map);

    /**
     * 添加老师课程
     */
    @FormUrlEncoded
    @POST("course/addTeacherCourse")
    Observable<BaseEntity> addTeacherCourse(@FieldMap Map<String, String> map);

    /**
     * 删除老师课程
     */
    @FormUrlEncoded
    @POST("course/delTeacherCourse")
    Observable<BaseEntity> delTeacherCourse(@FieldMap Map<String, String> map);

    /**
     * 查询课程和老师
     */
    @FormUrlEncoded
    @POST("course/selectCourseAndTeacher")
    Observable<BaseEntity<CourseAndTeacherBean>> selectCourseAndTeacher(@FieldMap Map<String, String> map);

    /**
     * 按班级查询课程
     */
    @FormUrlEncoded
    @POST("course/getCourseByClassTwo ")
    Observable<BaseEntity<List<ClassBean>>> getCourseByClassTwo(@FieldMap Map<String, String> map);

    /**
     * 按记录查询课程
     */
    @FormUrlEncoded
    @POST("course/getCourseByRecord")
    Observable<BaseEntity<CourseAndTeacherBean>> getCourseByRecord(@FieldMap Map<String, String> map);


    /**
     * 获取课表
     *
     * @param map * key * courseId 课程id user_id 用户id role_id  role_id一致时，获取所有课表，否则获取个人课表
     */
    @FormUrlEncoded
    @POST("student/getCourseByTeacher")
    Observable<BaseEntity<List<CourseAndTeacherBean.CoursesBean>>> getCourseByTeacher(@FieldMap Map<String,String> map);

    /**
     * 获取课表
     */
    @FormUrlEncoded
    @POST("leave/getCourseByTeacher")
    Observable<BaseEntity<List<CourseAndTeacherBean.CoursesBean>>> getCourseByTeacherFromLeave(@FieldMap Map<String,String> map);

    /**
     * 获取课表
     * key
     * user_id 用户id * role_id  *
     */
    @FormUrlEncoded
    @POST("course/getCourseByClassReg")
    Observable<BaseEntity<CourseAndTeacherBean>> getCourseByClassReg(@FieldMap Map<String, String> map);

    /**
     * 分公司筛选学生或老师
     *
     * @param map * key user_ids 筛选学生传学生id,筛选老师传老师id * excelGroup 表别（学生传1，老师传2）
     */
    @FormUrlEncoded
    @POST("user/getTeacherBranch")
    Observable<BaseEntity<List<TeacherBranchBean>>> getTeacherBranch(@FieldMap Map<String, String> map);

    /**
     * 保存分公司
     */
    @FormUrlEncoded
    @POST("user/saveTeacherBranch")
    Observable<BaseEntity> saveTeacherBranch(@FieldMap Map<String, String> map);

    /**
     * 课程中获取人员名称
     */
    @FormUrlEncoded
    @POST("course/getTeacherByCoure")
    Observable<BaseEntity<List<TeacherByCourseBean>>> getTeacherByCoure(@FieldMap Map<String, String> map);

    /**
     * 获取支付课程记录
     */
    @FormUrlEncoded
    @POST("course/getCourseByPaymentRecord")
    Observable<BaseEntity<List<JiaoFeiBean>>> getCourseByPaymentRecord(@FieldMap Map<String, String> map);

    /**
     * 查询支付课程记录
     *
     * @param map key
     *            pay_student_id 缴费人user_id
     *            role_type 角色类型（老师传2，学生传1）
     */
    @FormUrlEncoded
    @POST("payment/getPaymentRecordByStudent")
    Observable<BaseEntity<RefundBean>> getPaymentRecordByStudent(@FieldMap Map<String, String> map);

    /**
     * 添加缴费记录
     */
    @FormUrlEncoded
    @POST("payment/addPaymentRecord")
    Observable<BaseEntity> addPaymentRecord(@FieldMap Map<String, String> map);

    /**
     * 查询缴费记录
     */
    @FormUrlEncoded
    @POST("payment/getPaymentRecord")
    Observable<BaseEntity<PaymentRecord2Bean>> getPaymentRecord(@FieldMap Map<String, String> map);

    /**
     * 查询缴费记录详情
     */
    @FormUrlEncoded
    @POST("payment/getPaymentRecordDetails")
    Observable<BaseEntity<PaymentRecord2Bean>> getPaymentRecordDetails(@FieldMap Map<String, String> map);

    /**
     * 查询学生缴费记录
     */
    @FormUrlEncoded
    @POST("payment/getStudentPaymentRecord ")
    Observable<BaseEntity<PaymentRecordBean>> getStudentPaymentRecord(@FieldMap Map<String, String> map);

    /**
     * 查询学生缴费总额
     */
    @FormUrlEncoded
    @POST("payment/getStudentPaymentTotal")
    Observable<BaseEntity<ClassMoneyBean>> getStudentPaymentTotal(@FieldMap Map<String, String> map);

    /**
     * 课时提醒
     */
    @FormUrlEncoded
    @POST("payment/getClassRemind")
    Observable<BaseEntity<PaymentTotalBean>> getClassRemind(@FieldMap Map<String, String> map);


    /**
     * 根据学生id查询课程
     *
     * @return stop_status 是否终止 stop_status int 1正常 2终止
     */
    @FormUrlEncoded
    @POST("course/getCoureByStudentId")
    Observable<BaseEntity<List<CourseStudentBean>>> getCoureByStudentId(@FieldMap Map<String, String> map);

    /**
     * 加签到【补登课记录】
     */
    @FormUrlEncoded
    @POST("record/addCourseRecord")
    Observable<BaseEntity> addCourseRecord(@FieldMap Map<String, String> map);

    /**
     * 删除登课记录
     */
    @FormUrlEncoded
    @POST("record/deleteCourseRecord")
    Observable<BaseEntity> deleteCourseRecord(@FieldMap Map<String, String> map);

    /**
     * 查询签到记录
     *
     * @param map key * class_code 班级code role_type 角色类型（老师传2，学生传1）
     */
    @FormUrlEncoded
    @POST("class/getStudentClassReg")
    Observable<BaseEntity<ClassRecordBean>> getStudentClassReg(@FieldMap Map<String, String> map);

    /**
     * 查询学生签到历史
     */
    @FormUrlEncoded
    @POST("class/getStudentClassRegRecord")
    Observable<BaseEntity<ClassRegBean>> getStudentClassRegRecord(@FieldMap Map<String, String> map);

    /**
     * 查询老师签到记录
     */
    @FormUrlEncoded
    @POST("class/getTeacherClassReg")
    Observable<BaseEntity<ClassRegBean>> getTeacherClassReg(@FieldMap Map<String, String> map);

    /**
     * 查询签到
     */
    @FormUrlEncoded
    @POST("class/getClassReg")
    Observable<BaseEntity<ClassRegBean>> getClassReg(@FieldMap Map<String, String> map);

    /**
     * 添加签到
     */
    @FormUrlEncoded
    @POST("class/addClassRge")
    Observable<BaseEntity> addClassRge(@FieldMap Map<String, String> map);

    /**
     * 添加上课时间
     */
    @FormUrlEncoded
    @POST("class/addClassTime")
    Observable<BaseEntity> addClassTime(@FieldMap Map<String, String> map);

    /**
     * 删除上课时间
     */
    @FormUrlEncoded
    @POST("class/deleteClassTime")
    Observable<BaseEntity> deleteClassTime(@FieldMap Map<String, String> map);

    /**
     * 添加点评
     */
    @FormUrlEncoded
    @POST("class/addReview")
    Observable<BaseEntity> addReview(@FieldMap Map<String, String> map);

    /**
     * 根据学生查询老师
     *
     * @return List<STeacherCourseBean>
     */
    @FormUrlEncoded
    @POST("teacher/getTeacherByStudent")
    Observable<BaseEntity<List<STeacherCourseBean>>> getTeacherByStudent(@FieldMap Map<String, String> map);

    /**
     * 删除签到学生签到记录表数据
     *
     * @param map * key user_id 用户id * record_code 签到id
     */
    @FormUrlEncoded
    @POST("class/deleteClassReg")
    Observable<BaseEntity> deleteClassReg(@FieldMap Map<String, String> map);

    /**
     * Posts the map's entries as form fields to record/getRecordByStudentId and parses the reply
     * into a BaseEntity whose payload is a StudentCourseListBean. Like the other record calls, it
     * is a plain form request, so every key and value in the map must be non-null.
     */
    @FormUrlEncoded
    @POST("record/getRecordByStudentId")
    Observable<BaseEntity<StudentCourseListBean>> getRecordByStudentId(@FieldMap Map<String, String> map);

    /*-=-=-=-=-=前台部分程序=-=-=-=-=-=-=-=*/

    /**
     * 根据老师查询学生
     */
    @FormUrlEncoded
    @POST("student/getStudentByTeacher")
    Observable<BaseEntity<StudentListBean>> getStudentByTeacher(@FieldMap Map<String, String> map);

    /**
     * 查询学生全部学习历程
     */
    @FormUrlEncoded
    @POST("record/StudentCourseRecord")
    Observable<BaseEntity<StudentArrangBean>> StudentCourseRecord(@FieldMap Map<String, String> map);

    /**
     * 老师学生登课表（一周）
     *
     * @param map * key
     *            user_id 用户id
     *            student_id 用户id
     *            course_id 课程id
     *            role_id 角色id（1ROLE_TEACHER ,2ROLE_STUDENT）
     */
    @FormUrlEncoded
    @POST("record/StudentCourseRecordByWeek")
    Observable<BaseEntity<List<AskCourseBean>>> StudentCourseRecordByWeek(@FieldMap Map<String, String> map);

    /**
     * 课程记录
     */
    @FormUrlEncoded
    @POST("record/selectCourseRecord")
    Observable<BaseEntity<ArrangingBean>> selectCourseRecord(@FieldMap Map<String, String> map);




    /**
     * 切换钢琴课课程 范围
     */
    @FormUrlEncoded
    @POST("student/selPianoByPhone")
    Observable<BaseEntity<SelPianoBean>> selPianoByPhone(@FieldMap Map<String, String> map);

    /**
     * 添加学生
     */
    @POST("student/addStudent")
    Observable<BaseEntity> addStudent(@Body RequestBody map);

    /**
     * 删除学生
     */
    @FormUrlEncoded
    @POST("student/delStudent ")
    Observable<BaseEntity> delStudent(@FieldMap Map<String, String> map);

    /**
     * 查询老师
     */
    @FormUrlEncoded
    @POST("teacher/selTeacher")
    Observable<BaseEntity<TeacherBean>> selTeacher(@FieldMap Map<String, String> map);

    /**
     * 添加老师
     */
    @POST("teacher/addTeacher")
    Observable<BaseEntity> addTeacher(@Body RequestBody map);

    /**
     * 删除老师
     */
    @FormUrlEncoded
    @POST("teacher/delTeacher")
    Observable<BaseEntity> delTeacher(@FieldMap Map<String, String> map);



    /**
     * 钢琴课充值记录
     */
    @FormUrlEncoded
    @POST("piano/getPianoPayment")
    Observable<BaseEntity<ChargeDetailsBean>> getPianoPayment(@FieldMap Map<String, String> map);

    /**
     * 钢琴课时详情
     */
    @FormUrlEncoded
    @POST("piano/getPianoTime ")
    Observable<BaseEntity<FillingDetailsBean>> getPianoTime(@FieldMap Map<String, String> map);

    /**
     * 删除消息
     */
    @FormUrlEncoded
    @POST("message/deleteMessage")
    Observable<BaseEntity> deleteMessage(@FieldMap Map<String, String> map);

    /*----------跟进部分请求------------- */

    /**
     * 查询跟进设置中的跟进人员(跟人)
     */
    @FormUrlEncoded
    @POST("followPeople/selectfollowPeople")
    Observable<BaseEntity<List<FollowSetBean>>> selectfollowPeople(@FieldMap Map<String, String> map);

    /**
     * 删除钢琴
     */
    @FormUrlEncoded
    @POST("piano/deletePiano ")
    Observable<BaseEntity> deletePiano(@FieldMap Map<String, String> map);

    /**
     * 查询来源
     */
    @FormUrlEncoded
    @POST("source/selectSource")
    Observable<BaseEntity<List<SourceBean>>> selectSource(@FieldMap Map<String, String> map);

    /**
     * 添加来源
     */
    @FormUrlEncoded
    @POST("source/addSource")
    Observable<BaseEntity> addSource(@FieldMap Map<String, String> map);

    /**
     * 删除来源
     */
    @FormUrlEncoded
    @POST("source/deleteSource")
    Observable<BaseEntity> deleteSource(@FieldMap Map<String, String> map);
    /*-------------------------*/

    /**
     * 查询公告
     */
    @FormUrlEncoded
    @POST("bulletin/selectBulletin")
    Observable<BaseEntity<BulletinBean>> selectBulletin(@FieldMap Map<String, String> map);

    /**
     * 获取学生跟进记录
     */
    @FormUrlEncoded
    @POST("follow/selectFollow")
    Observable<BaseEntity<StudentFollowBean>> selectFollow(@FieldMap Map<String, String> map);

    /**
     * 按学生查询跟进记录
     */
    @FormUrlEncoded
    @POST("follow/selectFollowByStudent")
    Observable<BaseEntity<List<FollowBean>>> selectFollowByStudent(@FieldMap Map<String, String> map);

    /**
     * 添加跟进
     */
    @FormUrlEncoded
    @POST("follow/addFollow")
    Observable<BaseEntity> addFollow(@FieldMap Map<String, String> map);

    /**
     * 增加公告
     */
    @FormUrlEncoded
    @POST("bulletin/addBulletin")
    Observable<BaseEntity> addBulletin(@FieldMap Map<String, String> map);

    /**
     * 删除公告
     */
    @FormUrlEncoded
    @POST("bulletin/deleteBulletin")
    Observable<BaseEntity> deleteBulletin(@FieldMap Map<String, String> map);


    /**
     * 查询欠费设置
     */
    @FormUrlEncoded
    @POST("settings/selectArrears")
    Observable<BaseEntity<List<ArrearsBean>>> selectArrears(@FieldMap Map<String, String> map);

    /**
     * 增加欠费设置
     */
    @FormUrlEncoded
    @POST("settings/addArrears")
    Observable<BaseEntity> addArrears(@FieldMap Map<String, String> map);

    /**
     * 查询缴费总额
     */
    @FormUrlEncoded
    @POST("payment/getPaymentTotal")
    Observable<BaseEntity<PaymentTotalBean>> paymentTotal(@FieldMap Map<String, String> map);


    //---------------消息 ----------------------------

    /**
     * 查询用户消息
     */
    @FormUrlEncoded
    @POST("message/selectMessage")
    Observable<BaseEntity<MSGBean>> selectMessage(@FieldMap Map<String, String> map);

    /**
     * 查询缴费总额
     */
    @FormUrlEncoded
    @POST("payment/getPaymentTotal")
    Observable<BaseEntity<CourseFeeBean>> getPaymentTotal(@FieldMap Map<String, String> map);


    /*================================ 收入 ===========================*/

    /**
     * 收支统计
     */
    @FormUrlEncoded
    @POST("incexp/getIncomeExpenditureStatistics")
    Observable<BaseEntity<ExpenditureBean>> getIncomeExpenditureStatistics(@FieldMap Map<String, String> map);

    /**
     * 查询收支账目
     */
    @FormUrlEncoded
    @POST("incexp/getIncomeExpenditure")
    Observable<BaseEntity<IncomeExpenditureBean>> getExpenditure(@FieldMap Map<String, String> map);

    /**
     * 收入录入提交
     */
    @FormUrlEncoded
    @POST("incexp/addIncomeExpenditure")
    Observable<BaseEntity> addIncomeExpenditure(@FieldMap Map<String, String> map);

    /**
     * 查询科目财务分类表
     */
    @FormUrlEncoded
    @POST("incexp/financeClassification")
    Observable<BaseEntity<ClassificationBean>> financeClassification(@FieldMap Map<String, String> map);

    /**
     * 查询收支账目
     */
    @FormUrlEncoded
    @POST("incexp/getIncomeExpenditure")
    Observable<BaseEntity<ExpenditureBean>> getIncomeExpenditure(@FieldMap Map<String, String> map);


    /**
     * 查询收支详情
     */
    @FormUrlEncoded
    @POST("incexp/getIncomeExpenditureDetails")
    Observable<BaseEntity<ExpenditureBean>> getIncomeExpenditureDetails(@FieldMap Map<String, String> map);


    /**
     * 添加跟进人员
     */
    @FormUrlEncoded
    @POST("followPeople/addfollowPeople")
    Observable<BaseEntity> addfollowPeople(@FieldMap Map<String, String> map);


    /**
     * 删除跟进人员
     */
    @FormUrlEncoded
    @POST("followPeople/deletefollowPeople")
    Observable<BaseEntity> deletefollowPeople(@FieldMap Map<String, String> map);


    /**
     * 跟进提醒
     */
    @FormUrlEncoded
    @POST("follow/selectFollowRemind")
    Observable<BaseEntity<FollowRemindBean>> selectFollowRemind(@FieldMap Map<String, String> map);


    /*=============　商品库　===============*/

    /**
     * 查询商品类别
     */
    @FormUrlEncoded
    @POST("commodity/selectCommodityType ")
    Observable<BaseEntity<List<GoodsTypeBean>>> selectCommodityType(@FieldMap Map<String, String> map);

    /**
     * 查询商品
     */
    @FormUrlEncoded
    @POST("commodity/selectCommodity")
    Observable<BaseEntity<List<CommodityBean>>> selectCommodity(@FieldMap Map<String, String> map);

    /**
     * 添加商品
     */
    @POST("commodity/addCommodity")
    Observable<BaseEntity> addCommodity(@Body RequestBody map);

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("commodity/deleteCommodity")
    Observable<BaseEntity> deleteCommodity(@FieldMap Map<String, String> map);

    /**
     * 添加商品类别
     */
    @FormUrlEncoded
    @POST("commodity/addCommodityType  ")
    Observable<BaseEntity> addCommodityType(@FieldMap Map<String, String> map);

    /**
     * 删除商品类别
     */
    @FormUrlEncoded
    @POST("commodity/deleteCommodityType ")
    Observable<BaseEntity> deleteCommodityType(@FieldMap Map<String, String> map);

    /**
     * 销售界面获取商品列表
     */
    @FormUrlEncoded
    @POST("commodity/selectCommoditySales")
    Observable<BaseEntity<List<CommodityBean>>> selectCommoditySales(@FieldMap Map<String, String> map);

    /**
     * 搜索关联商品
     */
    @FormUrlEncoded
    @POST("commodity/selectCommodityRemind")
    Observable<BaseEntity<CommodityRemindBean>> selectCommodityRemind(@FieldMap Map<String, String> map);


    /*===========  库存 =================*/

    /**
     * 查询商品库存信息
     */
    @FormUrlEncoded
    @POST("commodity/selectStockAll")
    Observable<BaseEntity<StockBean>> setlectStock(@FieldMap Map<String, String> map);

    /**
     * 查询库存报表
     */
    @FormUrlEncoded
    @POST("stock/setlectStockReport")
    Observable<BaseEntity<StockReport>> setlectStockReport(@FieldMap Map<String, String> map);

    /*============ 销售 ===============*/

    /**
     * 查询销售记录
     */
    @FormUrlEncoded
    @POST("consumer/getConsumerList")
    Observable<BaseEntity<ConSumerListBean>> getConsumerList(@FieldMap Map<String, String> map);

    /**
     * 查询销售汇总记录表
     */
    @FormUrlEncoded
    @POST("consumer/getConsumerSumList")
    Observable<BaseEntity<SalesSummaryBean>> getConsumerSumList(@FieldMap Map<String, String> map);

    /**
     * 销售记录新增
     */
    @FormUrlEncoded
    @POST("consumer/addConsumer")
    Observable<BaseEntity> addConsumer(@FieldMap Map<String, String> map);

    /**
     * 退货
     */
    @FormUrlEncoded
    @POST("salesReturn/addSalesReturn  ")
    Observable<BaseEntity> addSalesReturn(@FieldMap Map<String, String> map);

    /**
     * 查询退货记录
     */
    @FormUrlEncoded
    @POST("salesReturn/getSalesReturnList")
    Observable<BaseEntity<SalesReturnListBean>> getSalesReturnList(@FieldMap Map<String, String> map);

    /**
     * 查询退货详情
     */
    @FormUrlEncoded
    @POST("salesReturn/getSalesReturnDetails")
    Observable<BaseEntity<SalesBean>> getSalesReturnDetails(@FieldMap Map<String, String> map);

    /**
     * 积分换购
     */
    @FormUrlEncoded
    @POST("consumer/addConsumerByIntegral  ")
    Observable<BaseEntity> addConsumerByIntegral(@FieldMap Map<String, String> map);

    /**
     * 积分明细
     */
    @FormUrlEncoded
    @POST("consumer/getIntegralDetails")
    Observable<BaseEntity<IntegralDetailsBean>> getIntegralDetails(@FieldMap Map<String, String> map);

    /**
     * 筛选经办人,筛选销售类型
     */
    @FormUrlEncoded
    @POST("consumer/getSellerAndType")
    Observable<BaseEntity<SellerAndTypeBean>> getSellerAndType(@FieldMap Map<String, String> map);


    /*==== 租赁 =====*/


    /**
     * 查询提醒
     */
    @FormUrlEncoded
    @POST("lease/getLeaseRemind")
    Observable<BaseEntity<LeaseRemindBean>> getLeaseRemind(@FieldMap Map<String, String> map);

    /**
     * 查询提醒详情表
     */
    @FormUrlEncoded
    @POST("lease/getLeaseDetailsList")
    Observable<BaseEntity<LeaseListBean>> getLeaseDetailsList(@FieldMap Map<String, String> map);

    /**
     * 查询租赁
     */
    @FormUrlEncoded
    @POST("lease/getLease ")
    Observable<BaseEntity<LeaseBean>> getLease(@FieldMap Map<String, String> map);

    /**
     * 租用时间续签
     */
    @FormUrlEncoded
    @POST("lease/continueLease ")
    Observable<BaseEntity> continueLease(@FieldMap Map<String, String> map);

    /**
     * 租赁归还
     */
    @FormUrlEncoded
    @POST("lease/leaseReturn")
    Observable<BaseEntity> leaseReturn(@FieldMap Map<String, String> map);

    /**
     * 套租提醒/单租提醒/租借记录   查询用户、客户、销售类型
     */
    @FormUrlEncoded
    @POST("lease/getClientAndType")
    Observable<BaseEntity<ClientAndTypeBean>> getClientAndType(@FieldMap Map<String, String> map);


    /**
     * 查询租赁金额
     */
    @FormUrlEncoded
    @POST("lease/gettLeaseMoney")
    Observable<BaseEntity<LeasingBean>> gettLeaseMoney(@FieldMap Map<String, String> map);

    /**
     * 交接/交接统计/交接 交接统计报表
     */
    @FormUrlEncoded
    @POST("incexp/handOverStatistics ")
    Observable<BaseEntity<SuccessionBean>> handOverStatistics(@FieldMap Map<String, String> map);

    /**
     * 交接/交接统计/交接详情 交接统计报表
     */
    @FormUrlEncoded
    @POST("incexp/handOverStatisticsReport")
    Observable<BaseEntity<SuccessionBean>> handOverStatisticsReport(@FieldMap Map<String, String> map);


    /**
     * 添加租赁
     */
    @FormUrlEncoded
    @POST("lease/addLease")
    Observable<BaseEntity> addLease(@FieldMap Map<String, String> map);


    /**
     * 查询年龄层
     */
    @FormUrlEncoded
    @POST("student/selBirthday")
    Observable<BaseEntity<BirthdayBean>> selBirthday(@FieldMap Map<String, String> map);

    /**
     * 查询学生钢琴
     */
    @FormUrlEncoded
    @POST("student/selectPiano")
    Observable<BaseEntity<StudentPianoBean>> selectStudentPiano(@FieldMap Map<String, String> map);


    /**
     * 查询精准生源表
     *
     * @return course_name 课程名称 course_id 课程id
     */
    @FormUrlEncoded
    @POST("student/selPrecisionStudent")
    Observable<BaseEntity<StudentTopupBean>> selPrecisionStudent(@FieldMap Map<String, String> map);

    /**
     * 查询消费详情
     */
    @FormUrlEncoded
    @POST("consumer/getConsumerDetails ")
    Observable<BaseEntity<ConsumerDetailsBean>> getConsumerDetails(@FieldMap Map<String, String> map);

    /**
     * 查询精准生源学生总数
     */
    @FormUrlEncoded
    @POST("student/selectStudent")
    Observable<BaseEntity<StudentStatsBean>> selectStudent(@FieldMap Map<String, String> map);

    /**
     * 查询消费
     */
    @FormUrlEncoded
    @POST("consumer/getConsumer ")
    Observable<BaseEntity<ConsumerBean>> getConsumer(@FieldMap Map<String, String> map);


    /**
     * 获取学生 已购课程 or 在 or 试 or 体验课记录
     */
    @FormUrlEncoded
    @POST("course/getCoureByStudent")
    Observable<BaseEntity<List<StudentCourseBean>>> getCoureByStudent(@FieldMap Map<String, String> map);


    /**
     * 图片上传
     */
    @POST("user/headImgUpload")
    Observable<BaseEntity> headImgUpload(@Body RequestBody body);


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/updatePwd")
    Observable<BaseEntity> updatePwd(@FieldMap Map<String, String> map);

    /**
     * 根据手机号找回密码
     */
    @FormUrlEncoded
    @POST("user/getPwdByPhone2")
    Observable<BaseEntity<PassWordBean>> getPwdByPhone(@FieldMap Map<String, String> map);

}
