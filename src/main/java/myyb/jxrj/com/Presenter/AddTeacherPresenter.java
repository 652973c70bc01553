/*
 * Handles adding a teacher and loading the teacher's courses. Adding has two overloads: the one
 * with oldTech checks it and, when it is empty, calls the shorter overload with all other fields.
 * As a result, only one model request is made per add. Every request path checks the view is
 * attached, shows a loading message and delegates to the model with an inner callback. On
 * completion the callback hides the message before passing a result or the error to the view.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AddTeacherView;
import myyb.jxrj.com.model.AddTeacherModel;
import myyb.jxrj.com.model.AddTeacherModelImpl;

public class AddTeacherPresenter extends BaseMvpPresenter<AddTeacherView> implements AddTeacherModel {
    /**
     * Declared as the AddTeacherModel interface though the constructor takes the concrete
     * AddTeacherModelImpl; both addTeacher overloads and selTeacherCourse are called through it.
     */
    private AddTeacherModel addTeacherModel;

    public AddTeacherPresenter(AddTeacherModelImpl addTeacherModel) {
        this.addTeacherModel = addTeacherModel;
    }

    /**
     * 添加老师:       //  Username: Password: Phone:  Sex:  Birthday: Assist:  CardNo:  SchoolName: MemberId:  SchoolCode:  Pwd:  TrueName:
     * TestTypeCourse: Coursename: RegDate: oldTech:
     */
    @Override
    public void addTeacher(String username, String password, String phone, String sex, String birthday, String assit, String cardNo,
                           String schoolName, String memberId, String schoolcode, String pwd, String trueName, String testTypeCourse,
                           String courseName, String regDate,  String oldTech,final CallBack callBack) {
        Log.d("--------------","------------------");
        // oldTech must not be null because isEmpty is called on it. An empty value such as ""
        // sends the request without oldTech through the shorter overload, which then does the
        // attach check and loading message. For that reason neither happens in this branch.
        if(oldTech.isEmpty()){
            addTeacher(username,password,phone,sex,birthday,assit,cardNo,schoolName,memberId,schoolcode,pwd,trueName,testTypeCourse,
                    courseName,regDate,null);return;
        }else{
            // The attach check is made only in the non-empty branch; the empty branch gets it from
            // the shorter overload.
            checkViewAttach();
            final AddTeacherView addTeacherView = getMvpView();
            addTeacherView.showLoding("加载中...");
            // Same fields as the shorter overload plus oldTech, sent as one request.
            addTeacherModel.addTeacher(username, password, phone, sex, birthday, assit, cardNo, schoolName, memberId, schoolcode, pwd, trueName,
                    testTypeCourse, courseName, regDate, oldTech,new CallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            addTeacherView.hideLoding();
                            addTeacherView.onSuccess();
                        }
                        @Override
                        public void onFailure(String msg) {
                            addTeacherView.hideLoding();
                            addTeacherView.showErr(msg);
                        }
                    });
        }

    }

    /**
     * 添加老师:       //  Username: Password: Phone:  Sex:  Birthday: Assist:  CardNo:  SchoolName: MemberId:  SchoolCode:  Pwd:  TrueName:
     * TestTypeCourse: Coursename: RegDate:
     */
    @Override
    public void addTeacher(String username, String password, String phone, String sex, String birthday, String assit, String cardNo,
                           String schoolName, String memberId, String schoolcode, String pwd, String trueName, String testTypeCourse,
                           String courseName, String regDate, final CallBack callBack) {
        // Reached directly or from the longer overload when oldTech is empty; builds the request
        // without oldTech.
        Log.d("--------------","------------------");
        checkViewAttach();
        final AddTeacherView addTeacherView = getMvpView();
        addTeacherView.showLoding("加载中...");
        addTeacherModel.addTeacher(username, password, phone, sex, birthday, assit, cardNo, schoolName, memberId, schoolcode, pwd, trueName,
                testTypeCourse, courseName, regDate, new CallBack() {
                    @Override
                    public void onSuccess(Object object) {

                        // The server reply is only logged at debug level; the view gets the
                        // no-argument onSuccess.
                        Log.d("jajsljfasf",object+"");
                        addTeacherView.hideLoding();
                        addTeacherView.onSuccess();

                    }
                    @Override
                    public void onFailure(String msg) {
                        addTeacherView.hideLoding();
                        addTeacherView.showErr(msg);
                    }
                });
    }

    /**
     * Forwards the seven arguments unchanged to the model. The reply goes to the view's List
     * overload of onSuccess, while addTeacher uses the no-argument one.
     */
    @Override
    public void selTeacherCourse(String username, String password, String phone, String sex, String birthday, String assit, String cardNo, final CallBack callBack) {
        checkViewAttach();
        final AddTeacherView addTeacherView = getMvpView();
        addTeacherView.showLoding("加载中...");
        addTeacherModel.selTeacherCourse(username, password, phone, sex, birthday, assit, cardNo, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                Log.d("jajsljfasf",object+"");
                addTeacherView.hideLoding();
                // The success object must be a List for this cast and overload.
                addTeacherView.onSuccess((List) object);
            }

            @Override
            public void onFailure(String msg) {
                addTeacherView.hideLoding();
                addTeacherView.showErr(msg);
            }
        });
    }

}
