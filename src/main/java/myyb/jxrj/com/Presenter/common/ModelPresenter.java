/*
 * Declares the app's remote data operations as one interface. Each method takes String arguments
 * and returns an rx Observable that a caller subscribes to for the result. Only getUserManageData,
 * getUserManageData2 and onLogin declare the element type. Every other method returns a raw
 * Observable, so subscribers get Object items and must cast them themselves. Because every
 * parameter is a String, the compiler checks only the argument count, never which value goes in
 * which position, and overloads differ only by their number of parameters.
 */
package myyb.jxrj.com.Presenter.common;

import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.bean.UserManageBean;

import rx.Observable;

/**
 * Any implementation must supply every method below, including each form of an overloaded name.
 */
public interface ModelPresenter {

     /**
      * Typed Observable: subscribers receive UserManageBean items with no cast, unlike the raw
      * methods further down.
      */
     Observable<UserManageBean> getUserManageData(String uId, String sort, String order, String rows, String nc, String page, String search);

     /**
      * Same parameter list and element type as getUserManageData. The two are told apart only by
      * name, so a call site can switch between them without touching its arguments.
      */
     Observable<UserManageBean> getUserManageData2(String uId, String sort, String order, String rows, String nc, String page, String search);

     /**
      * Emits LoginBean items. The user name comes before the password, and since both are Strings
      * a swapped pair still compiles.
      */
     Observable<LoginBean> onLogin(String uName, String pass);

     /**
      * Raw Observable from here on: nothing declares the emitted type. A subscriber's cast has to
      * match what the implementation really emits, or it fails at run time.
      */
     Observable user(String key);

     /**
      * The image is passed as a String, so the caller has to turn it into text before calling.
      */
     Observable headImgUpload(String image);

     /**
      * phone comes first and pwd second; since both are Strings, only the order tells them apart.
      */
     Observable getPwdByPhone(String phone, String pwd);

     Observable delStudent(String key, String studentId);

     /**
      * Same shape as delTeacher, delLeave, delCourse and deleteBulletin: key followed by the
      * record id.
      */
     Observable delUser(String key,String id);

     /**
      * key is the last parameter here, after uId and the account fields, whereas the delete
      * methods above put key first.
      */
     Observable addUser(String uId, String username,String password,String power,String role,String key);

     Observable delTeacher(String key,String id);

     /**
      * Order is key, id, uId, userId. The two user ids are adjacent, so swapping them compiles
      * without any warning.
      */
     Observable delTeacherCourse(String key,String id,String uId,String userId);

     Observable delLeave(String key,String id);

     /**
      * day and month are passed as two separate Strings after key and id.
      */
     Observable updLeave(String key,String id, String day, String month);

     Observable delCourse(String key,String id);

     /**
      * userId comes before uId here, followed by accountHour, consumption and price.
      */
     Observable addTeacherCourse(String key,String userId,String uId,String accountHour,String consumption,String price);

     /**
      * uId is last here, after classesId, whereas addTeacherCourse has it third.
      */
     Observable addTeacherClass(String key,String userId,String classesId,String uId);

     /**
      * Takes id after key and puts uId before the personal fields, with no isHead or branchId.
      * addTeacher has no id but adds isHead and branchId at the end.
      */
     Observable addTeacher1(String key,String id,String uId,String fullName,String nation,String phone,String mph,String wx,String qq,String hunyin,String jiguan,String sfz,String hkType,String hjd,String xz);

     Observable addTeacher(String key,String uId, String fullName, String nation,String phone,String mph,String wx,String qq,String hunyin,String jiguan,String sfz,String hkType,String hjd,String xz,String isHead,String branchId);

     Observable addCourse(String key,String id,String uId,String courseName);

     /**
      * Takes uId alone; saveTeacherBranch pairs a key with uId.
      */
     Observable getTeacherBranch(String uId);


     Observable updateScot(String key,String id, String scot);

     /**
      * Apart from StudentCourseRecordByWeek, the only name here starting with a capital letter;
      * page is its last parameter.
      */
     Observable StudentCourseRecord(String key,String userId,String studentId,String classQty,String yearAndMonth,String self,String studentState,String courseId,String page);

     Observable selBirthday(String key,String benrId,String userId,String classQty,String sort,String order,String nc);

     /**
      * The old value, new value and confirmation follow uId as three separate Strings, in that
      * order.
      */
     Observable updatePwd(String uId, String oldPaw, String pawNew, String confirmPaw);

     Observable selUserAffairs(String key);

     Observable saveTeacherBranch(String key,String uId);

     Observable getIncomeExpenditureDetails(String key,String studentId,String uId,String benrId,String userId,String typeId,String chargeType,String sort,String order,String nc);

     /**
      * Ten parameters ending in examineUser. It takes pageSize but no page or nc value.
      */
     Observable getIncomeExpenditure(String uId,String studentId, String examineState, String type,String pageSize,String classType,String orderType,String sort,String order,String examineUser);

     Observable getExpenditure(String uId, String benrId,String userId, String typeId,String sort,String order,String nc,String consumptionType,String state);

     /**
      * Has orderType and sort but no order parameter, and ends with searchName.
      */
     Observable getAdjustment(String uId, String studentId,String converId,String state, String pageSize,String classType,String orderType,String sort,String searchName);

     /**
      * money is the last of eight parameters, after subjectId.
      */
     Observable addIncomeExpenditure(String uId,String userId, String userType, String ibs,String billTime,String remark,String subjectId,String money);

     Observable getPaymentTotal(String key,String userId,String benrId,String typeId,String sort,String order,String nc,String consumptionType);

     /**
      * Same first seven parameters as getPaymentTotal, which adds consumptionType at the end.
      */
     Observable paymentTotal(String key,String userId,String benrId,String typeId,String sort,String order,String nc);

     Observable course(String uId,String userId, String classQty,String key,String yearAndMonth,String studentId,String classReg);

     Observable courseByPay(String key,String studentId);

     /**
      * courseByPay and getCourseByPay have identical signatures, key then studentId, so only the
      * name selects one.
      */
     Observable getCourseByPay(String key,String studentId);

     Observable financeClassification(String uId,String classType, String accountType);

     /**
      * Pages with currentPage and pageSize rather than nc or page, and takes a startTime and
      * endTime pair.
      */
     Observable getPaymentRecordDetails(String key,String userId,String benrId,String typeId,String payType,String startTime,String endTime,String currentPage,String pageSize,String consumptionType);

     Observable getPaymentRecord(String uId, String userId,String benrId, String typeId,String sort,String order,String nc,String consumptionType,String payType,String isContract);

     /**
      * benrId is the last of ten parameters, far from userId.
      */
     Observable addPaymentRecord(String key,String studentId,String userId,String courseId,String payType,String money,String classQty,String payTime,String remark,String benrId);

     Observable getClassRemind(String uId, String userId,String benrId, String typeId,String sort,String order,String nc);

     Observable getLeaseRemind(String uId, String userId,String benrId, String typeId,String ibs,String type);

     /**
      * Parameter list identical to getPaymentTotal, from key through consumptionType.
      */
     Observable getPianoPayment(String key,String userId,String benrId,String typeId,String sort,String order,String nc,String consumptionType);

     /**
      * Starts with userId and takes neither key nor uId.
      */
     Observable getPianoTime(String userId,String typeId,String pageSize,String classType,String orderType,String sort,String order,String nc);

     Observable getRecordByStudentId(String key,String studentId,String uId,String age,String sex);

     Observable updateIntegral(String key,String userId,String benrId, String subjectId);

     Observable getIntegralDetails(String key, String uId,String consumptionType, String typeId,String benrId,String sort,String order,String nc,String type);

     Observable selectMessage(String uId,String benrId, String schoolId,String type);

     Observable deleteMessage(String key,String id);

     /**
      * price and num are separate from money and follow remark as the last two parameters.
      */
     Observable addConsumerByIntegral(String uId,String userId,String benrId, String subjectId,String money,String remark,String price,String num);

     Observable selectIntegral(String uId, String userId,String typeId,String sort,String order,String nc);

     Observable selectCommodityType(String uId, String benrId);

     Observable addCommodityType(String uId, String typeName,String benrId);

     /**
      * Deletes by uId and typeId, whereas addCommodityType takes typeName and benrId instead of an
      * id.
      */
     Observable deleteCommodityType(String uId, String typeId);

     /**
      * The paging value is named pageNo here, where most paged queries call it page.
      */
     Observable selectBulletin(String uId,String benrId,String typeId,String sort,String order,String nc,String pageNo);

     Observable addBulletin(String key,String title,String content,String benrId,String userId,String id);

     Observable deleteBulletin(String key,String id);

     Observable getConsumer(String userId,String benrId,String typeId,String startTime,String endTime,String sort,String order,String nc);

     Observable getConsumerList(String uId,String benrId,String typeId,String subjectId,String startTime,String endTime,String sort,String order);

     /**
      * Signature identical to getConsumerList, so the two differ only by name.
      */
     Observable getConsumerSumList(String uId,String benrId,String typeId,String subjectId,String startTime,String endTime,String sort,String order);

     Observable addConversion(String uId,String userId,String consumptionMoney,String realMoney,String pattern);

     Observable handOverStatistics(String uId,String userId,String benrId);

     Observable deleteCourseRecord(String uId,String recordId);

     Observable selectFollow(String uId,String userId,String studentId);

     Observable addFollow(String key,String studentId,String userId,String followType,String followTime,String content,String nextTime,String benrId);

     Observable selectFollowRemind(String uId,String benrId,String typeId,String sort,String order,String nc);

     /**
      * Takes both page and rows as its last two parameters, as getClassReg does.
      */
     Observable selectCourseRecord(String uId,String userId,String benrId,String courseId,String startTime,String endTime,String attendanceType,String sort,String order,String page,String rows);

     Observable selectfollowPeople(String uId,String studentId,String typeId);

     Observable selectDeduction(String key,String id);

     Observable selectArrears(String uId,String studentId,String schoolId);

     Observable selectSource(String uId,String schoolId,String typeId);

     Observable selectSmsSetting(String uId,String typeId,String studentId);

     /**
      * One of only two methods without parameters, together with selectImageUrl.
      */
     Observable selectYbVersion();

     Observable selectImageUrl();

     Observable selectFollowByStudent(String key,String id,String studentId);

     Observable selPianoByPhone(String key,String phone);

     Observable addDeduction(String key,String nameTitle,String payMoney,String benrId,String userId);

     Observable addPractice(String uId,String school,String professional,String certificateName,String certificatePeriod,String certificateNumber,String certificateYear,String birthday,String sex,String remark,String batchNumber,String checkState);

     Observable selectTeacherClass(String uId,String userId,String courseId);

     Observable selectPermissionContent(String key);

     Observable selectPractice(String id,String nc,String page);

     Observable selectPiano(String key,String userId,String benrId,String typeId,String batchNumber,String sort,String order,String nc,String page);

     Observable selectPianoPayment(String key,String userId,String payType,String isApplyRefund,String stdName,String benrId);

     /**
      * Shares the shape key, applyId, benrId with updatePianoTime.
      */
     Observable updatePianoPayment(String key,String applyId,String benrId);

     Observable addPianoPayment(String key,String userId,String nameTitle,String payType,String payMoney,String isApplyRefund,String benrId);

     Observable selectPianoTime(String key,String userId,String payType,String endTime,String benrId,String stdName);

     /**
      * Same parameters as selectPianoTime, with nameTitle inserted after userId and isApplyRefund
      * after endTime.
      */
     Observable addPianoTime(String key,String userId,String nameTitle,String payType,String endTime,String isApplyRefund,String benrId,String stdName);

     Observable selectCommodityRemind(String key,String userId,String actType,String actTime,String searchName,String benrId);

     Observable updatePianoTime(String key,String applyId,String benrId);

     Observable addfollowPeople(String key,String studentId,String orderNo);

     Observable deletefollowPeople(String key,String studentId);

     Observable addPiano(String key,String id,String uId,String batchNumber);

     Observable getCoureByStudentId(String key,String studentId);

     Observable deletePiano(String key,String teacherId);

     /**
      * pianoId is the last parameter, after beginTime and batchNumber.
      */
     Observable updatePiano(String key,String beginTime,String batchNumber,String pianoId);

     Observable addSmsSetting(String key,String typeId,String followUpUrl,String arrearsUrl,String trainingUrl,String xszUrl,String followUpCharacters,String arrearsCharacters);

     Observable setlectStock(String key,String uId,String commodityName,String commodityType,String ic,String unit,String benrId,String yearAndMonth,String in_out_stock);

     Observable setlectStockReport(String key,String phone,String lsNo,String startTime,String endTime,String type,String benrId,String userId);

     Observable updateStockAmount(String key,String commodityId,String amount,String benrId,String userId,String remark);

     Observable addCommodity(String key,String name,String warehouseId,String commoditybarcode,String commodityPrice,String id,String commodity_entering_stock,String commodity_out_of_stock,String beginTime,String benrId,String userId);

     /**
      * Overload of addCommodity with a trailing separation. With all-String parameters, Java picks
      * between the two forms only by argument count.
      */
     Observable addCommodity(String key,String name,String warehouseId,String commoditybarcode,String commodityPrice,String id,String commodity_entering_stock,String commodity_out_of_stock,String beginTime,String benrId,String userId,String separation);

     /**
      * Takes key plus starTime and endTime, whereas handOverStatistics takes uId, userId and
      * benrId.
      */
     Observable handOverStatisticsReport(String key,String starTime,String endTime);

     Observable selectCommoditySales(String key,String commodityType,String salesTime,String commodityName,String typeId,String sort,String order,String nc,String page);

     Observable selectCommodity(String key,String ibs,String repertory,String commodityName,String typeId,String searchName,String startTime,String endTime,String batchNumber);

     /**
      * Overload of selectCommodity with a trailing separation, chosen by argument count alone.
      */
     Observable selectCommodity(String key,String ibs,String repertory,String commodityName,String typeId,String searchName,String startTime,String endTime,String batchNumber,String separation);

     Observable deleteCommodity(String key,String commodityId);

     Observable gettLeaseMoney(String key,String userId,String typeId,String typeTwo,String toDirection,String sort,String order,String nc,String subjectName);

     Observable continueLease(String key,String userId,String benrId,String typeId,String studentId,String remask);

     /**
      * Signature identical to continueLease, key through remask, so only the name separates them.
      */
     Observable leaseReturn(String key,String userId,String benrId,String typeId,String studentId,String remask);

     Observable getSalesReturnList(String key,String sellerName,String sales_Time,String stuName,String benrId,String sort,String order,String nc);

     Observable getSalesReturnDetails(String key,String lsNo,String stockRecordNum,String isRefund,String subjectId,String accountType,String receivables,String remark);

     /**
      * Same as getSalesReturnDetails except that it has no receivables parameter between
      * accountType and remark.
      */
     Observable addSalesReturn(String key,String lsNo,String stockRecordNum,String isRefund,String subjectId,String accountType,String remark);


     /**
      * Same signature as getCoureByStudentId, key then studentId; only the name tells them apart.
      */
     Observable getCoureByStudent(String key, String studentId);


     Observable getLease(String userId, String typeId,String benrId, String studentName,String residueNumber);

     Observable getLeaseDetailsList(String key,String userId,String typeId,String benrId,String studentId,String sort,String order,String nc,String page);

     Observable getStudentClassReg(String key,String studentId,String collegeIds,String course,String startTime,String endTime,String sort,String order,String nc);

     Observable getCourseByRecord(String key);

     /**
      * isPay follows page as the last of twelve parameters.
      */
     Observable getStudentClassRegRecord(String key,String studentId,String lsNo,String course,String startTime,String endTime,String attendance,String sort,String order,String nc,String page,String isPay);

     Observable getStudentPaymentTotal(String key,String studentId,String startTime,String endTime);

     Observable getStudentPaymentRecord(String key,String studentId,String lsNo, String payType,String bankcard,String openingTime,String startTime);

     Observable getPaymentRecordByStudent(String key, String studentId);

     Observable getCourseByPaymentRecord(String key);

     Observable getCourseByTeacher(String key);

     Observable getCourseByTeacherFromLeave(String key);

     Observable getStudentByTeacher(String key,String teacherId,String phone,String time,String course,String state,String leaveTime);

     /**
      * No key parameter; uId comes last, after consume.
      */
     Observable selTeacherCourse(String teacherId,String startTime,String lsNo,String classType,String userId,String consume,String uId);

     Observable selTeacher(String key,String userId,String benrId,String typeId,String sort,String order,String nc,String page);

     Observable selectStudent(String userId,String benrId,String typeId);

     Observable getCourseByClassTwo(String classreId, String classId, String benrId,String benrTime,String benrUser);

     Observable getCourseByClassReg(String classreId);

     Observable addStudent(String key,String studentId,String userId,String fullName,String students,String xuexiao,String nation,String xingbie,String mphone,String studentIdCard,String jiguan,String birthday,String studentType,String saveClue,String accountName,String accountProvider,String accountNumber);

     /**
      * Overload of addStudent with a trailing sfz, picked by argument count.
      */
     Observable addStudent(String key,String studentId,String userId,String fullName,String students,String xuexiao,String nation,String xingbie,String mphone,String studentIdCard,String jiguan,String birthday,String studentType,String saveClue,String accountName,String accountProvider,String accountNumber,String sfz);

     Observable addCourseRecord(String key,String recordId,String eventContent,String recordType,String teacherName,String amount,String lesson,String studentId,String teacherId,String classesId);

     Observable selStudent(String typeId,String userId,String skey,String dh,String page,String nc,String sort,String order,String key,String stuId);

     /**
      * Overload of selStudent with a trailing benrId. In both forms key is the ninth argument, not
      * the first.
      */
     Observable selStudent(String typeId,String userId,String skey,String dh,String page,String nc,String sort,String order,String key,String stuId,String benrId);

     Observable getClientAndType(String key);

     Observable addLease(String userId,String studentName,String studentId, String state,String sex,String department, String classType, String lessonState,String jobNumber,String buyTime,String toDirection,String startingTime);

     Observable addClassRge(String typeId,String lsNo,String createTime,String classType,String userId,String name,String studentName,String browse,String actual,String integral,String course,String teacher,String beginTime,String expectedQtyStr,String isClass);

     Observable getLeaveStudent(String uId,String studentName,String lessonState,String jobNumber,String buyUser);


     /**
      * Spelled uid in lower case here, as in addQuitSchool and getLeaveRecord.
      */
     Observable addLeave(String uid,String paperlessType,String studentId,String leaveCause,String examine,String leaveType,String leaveTime,String isPay);

     Observable addQuitSchool(String uid,String laststudy,String startingTime,String toLastStudy,String leaveMsg);

     /**
      * selectPermission and addPermission share statusId. addPermission adds content after it and
      * starts with key instead of uId.
      */
     Observable selectPermission(String uId,String statusId);

     Observable addPermission(String key,String statusId,String content);

     Observable getClassReg(String userId,String studentId,String collegeIds,String course,String startTime,String endTime,String consumptionType,String sort,String order,String nc,String page,String rows);

     Observable getLeave(String uId,String studentId,String userId,String applyCollege,String leaveType,String applyTime,String examine,String sort,String order);

     /**
      * Overload of getLeave adding nc and page after order.
      */
     Observable getLeave(String uId,String studentId,String userId,String applyCollege,String leaveType,String applyTime,String examine,String sort,String order,String nc,String page);

     Observable getLeaveRecord(String key,String uid,String applyCollege,String leaveType,String applyTime,String examine,String isPay,String sort,String order,String nc,String page);

     Observable StudentCourseRecordByWeek(String lsNo, String week);

     Observable getTeacherClassReg(String key,String teacherId,String applyCollege,String classTime,String department,String beginTime,String endTime,String classQty,String attendance,String sort,String order,String nc);

     /**
      * The time fields use the snake_case names begin_time, end_time and course_time, unlike most
      * parameters here.
      */
     Observable addClassTime(String userId,String benrId, String lsNo,String begin_time,String end_time,String course_time);

     Observable getTeacherByCoure(String userId,String benrId);

     /**
      * Same signature as getTeacherByCoure: userId then benrId.
      */
     Observable getTeacherByStudent(String userId,String benrId);

     /**
      * id comes first and uId second, the reverse of deleteClassReg.
      */
     Observable deleteClassTime(String id,String uId);

     /**
      * Takes oneUserId, where most deletes take a key or uId.
      */
     Observable deleteSource(String oneUserId,String id);

     Observable addSource(String uId,String itemObject,String schoolId);

     Observable deleteClassReg(String uId,String id);

     Observable selStudentByPhone(String userId,String schoolId,String chareBranch);

     Observable selectConversion(String typeId,String userId);

     Observable getSellerAndType(String userId);

     Observable getConsumerDetails(String userId,String benrId,String typeId,String receipient,String startTime,String endTime,String payType,String sort,String order);

     Observable selectStudentPiano(String uId);

     Observable addReview(String uId,String pracstuId,String content);

     Observable selectCourseAndTeacher(String uId);

     Observable selPrecisionStudent(String uId,String studentId);

     Observable addArrears(String uId,String progressRemarks,String suspended);

     /**
      * Ten parameters ending in benrId; commodity and commodityNumber are separate values.
      */
     Observable addConsumer(String userId,String orderType,String receipient,String img,String commodity,String money,String commodityNumber,String remark,String type,String benrId);


}
