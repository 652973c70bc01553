/*
 * Holds process-wide state: the running Application and its context, the logged-in user's details,
 * and a list of open activities. onCreate stores the instance and context, sets up the helper
 * libraries, and registers with EventBus. Activities join the list through addActivity_ and leave
 * it through removeActivity_. Any String event posted on the default EventBus finishes every
 * listed activity through removeALLActivity_.
 */
package myyb.jxrj.com.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xiaokun.dialogtiplib.util.AppUtils;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;

import myyb.jxrj.com.bean.UserDetails;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends Application {

    private static Context context;//Application上下文

    private UserDetails userInfo = null;//用户信息
    /**
     * Filled only by addActivity_. Entries leave only through removeActivity_, which BaseActivity
     * calls from onDestroy when the screen is finishing.
     */
    private ArrayList<Activity> oList;//自定义一个List《》是为了集合当中所有的Activity
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // 让getInstance()返回真正的Application实例
        app = this;
        context = getApplicationContext();
        oList = new ArrayList<Activity>();//初始化一个集合用于存放Activity

        AppUtils.init(context);
        // Registration is what lets XXX receive events; without it, posted Strings would never
        // close the activities.
        EventBus.getDefault().register(this);
        ZXingLibrary.initDisplayOpinion(this);

        XUpdate.get().init(this);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(String a){
        removeALLActivity_();
    }
    /**
     * 获取实体类App
     */
    public static App getInstance() {
        if (app == null) {
            synchronized (App.class) {
                app = new App();
            }
        }
        return app;
    }

    /**
     * 获取Application上下文
     */
    public static Context getContext() {
        return App.context;
    }

    public UserDetails getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserDetails userInfo) {
        this.userInfo = userInfo;
    }

    public void addActivity_(Activity activity) {
        // The contains check keeps an activity from being listed twice if onCreate registers it
        // again.
        if (!oList.contains(activity)) {
            oList.add(activity);
        }
        Log.d("jdfahfoashfoa",oList.toString());
    }

    //移除一个Activity
    public void removeActivity_(Activity activity) {
        // Untracked activities are neither removed nor finished here.
        if (oList.contains(activity)) {
            oList.remove(activity);
            activity.finish();
        }
    }

    //遍历所有Activity并finish
    public void removeALLActivity_() {
        // Finishes each activity but leaves it in the list; BaseActivity.onDestroy removes each
        // one afterwards, because isFinishing() is then true.
        for (Activity activity : oList) {
            activity.finish();
        }
    }
}
