/*
 * Drives the class-registration screen through ClassRegisManageModel. It handles student lookup by
 * phone or keywords, course lists for a student, teachers for a course, and saving a registration.
 * Each method shows a loading indicator, forwards its arguments to the same-named model method,
 * and maps the outcome onto view calls. The lookups hand over their list before hiding the
 * indicator, while getTeacherByCoure, addClassRge and getCoureByStudent hide it first. The phone
 * lookup also reports failure through onQueryFail, and the save routes its failure text to either
 * a toast or an error display.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.ClassRegistrationView;
import myyb.jxrj.com.model.ClassRegisManageModel;
import myyb.jxrj.com.model.ClassRegisModelImpl;

public class ClassRegisPresenter extends BaseMvpPresenter<ClassRegistrationView> implements ClassRegisManageModel {

    /**
     * The field is typed as the interface even though the constructor accepts only
     * ClassRegisModelImpl. Only interface methods are called on it.
     */
    private ClassRegisManageModel classRegisManageModel;

    public ClassRegisPresenter(ClassRegisModelImpl classRegisManageModel) {
        this.classRegisManageModel = classRegisManageModel;
    }

    @Override
    public void selStudentByPhone(String phone, String keyWords,String plantelId, CallBack back) {
        checkViewAttach();
        final ClassRegistrationView classRegistrationView = getMvpView();
        classRegistrationView.showLoding("加载中...");
        classRegisManageModel.selStudentByPhone(phone, keyWords, plantelId,new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // The list reaches the view before hideLoding, so the indicator is still showing
                // while onQuerySuccess runs. If that call throws, hideLoding is not reached.
                classRegistrationView.onQuerySuccess((List) o);
                classRegistrationView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                classRegistrationView.hideLoding();
                classRegistrationView.showErr(message);
                // Only the phone lookup tells the view about failure separately, through
                // onQueryFail after the error is shown. The other methods here stop at showErr.
                classRegistrationView.onQueryFail();
            }
        });
    }


    @Override
    public void getCoureByStudentId(String studentId, String plantelId, CallBack back) {
        checkViewAttach();
        final ClassRegistrationView classRegistrationView = getMvpView();
        classRegistrationView.showLoding("加载中...");
        classRegisManageModel.getCoureByStudentId(studentId, plantelId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // The two course queries go to different view methods: getCoureByStudentId to
                // onQueryCcurseSuccess, and getCoureByStudent to onSuccess. Keep them apart when
                // changing either.
                classRegistrationView.onQueryCcurseSuccess((List) o);
                classRegistrationView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                classRegistrationView.hideLoding();
                classRegistrationView.showErr(message);
            }
        });
    }

    @Override
    public void getTeacherByCoure(String courseId,String plantelId,CallBack back) {
        checkViewAttach();
        final ClassRegistrationView addArrangView = getMvpView();
        addArrangView.showLoding("加载中...");
        classRegisManageModel.getTeacherByCoure(courseId, plantelId,new CallBack() {
            @Override
            public void onSuccess(Object o) {
                List teacheBeanList = (List) o;
                // The whole list's toString is logged under this tag before the view sees it. A
                // list of many teachers produces one long log line.
                Log.d("-TeacherByCourseBean-",teacheBeanList.toString());
                addArrangView.hideLoding();
                addArrangView.onQueryTeacherSuccess(teacheBeanList);
            }

            @Override
            public void onFailure(String message) {
                addArrangView.hideLoding();
                addArrangView.showErr(message);
            }
        });
    }

    @Override
    public void addClassRge(String classRegId, String studentId, String courseId,
                            String teacherId, String classTiem, String beginTime,
                            String endTime, String classroom, String beginWeek,
                            String endWeek,String remark, String sessions, String price,
                            String status, String plantelId, CallBack back) {
        checkViewAttach();
        final ClassRegistrationView classRegistrationView = getMvpView();
        classRegistrationView.showLoding("加载中...");
        // All fifteen arguments are plain strings passed by position in the order received.
        // Swapping two of them, for example beginTime and endTime, still compiles but sends the
        // wrong values to the model.
        classRegisManageModel.addClassRge(classRegId, studentId, courseId,
                teacherId,classTiem, beginTime, endTime, classroom,
                beginWeek, endWeek, remark, sessions, price, status, plantelId,
                new CallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        classRegistrationView.hideLoding();
                        classRegistrationView.onSaveSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        classRegistrationView.hideLoding();
                        // The check is a case-sensitive substring test. "save error" goes to
                        // showToast, while "Error 500" or "timeout" go to showErr.
                        if(message.contains("error")){
                            classRegistrationView.showToast(message);
                        }else{
                            classRegistrationView.showErr(message);
                        }

                    }
                });
    }

    @Override
    public void getCoureByStudent(String studentId, String plantelId, CallBack back) {
        checkViewAttach();
        final ClassRegistrationView classRegistrationView = getMvpView();
        classRegistrationView.showLoding("加载中...");
        classRegisManageModel.getCoureByStudent(studentId, plantelId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unlike the lookups above, this course query hides the indicator before handing
                // its list to onSuccess.
                classRegistrationView.hideLoding();
                classRegistrationView.onSuccess((List)o);
            }

            @Override
            public void onFailure(String message) {
                classRegistrationView.hideLoding();
                classRegistrationView.showErr(message);
            }
        });

    }
}
