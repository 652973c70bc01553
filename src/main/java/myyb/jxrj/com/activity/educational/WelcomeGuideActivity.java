package myyb.jxrj.com.activity.educational;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import myyb.jxrj.com.R;
import myyb.jxrj.com.util.SharedPreferencesUtil;

/**
 * First-run guide: shown by WelcomeActivity while "first_open" is unset. Its enter button stores
 * first_open=false and goes back to WelcomeActivity, which then checks the version and routes.
 */
public class WelcomeGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.putBoolean(WelcomeGuideActivity.this, "first_open", false);
                startActivity(new Intent(WelcomeGuideActivity.this, WelcomeActivity.class));
                finish();
            }
        });
    }
}
