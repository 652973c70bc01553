/*
 * Activity that only shows the activity_test2 layout and has no other behavior.
 */
package myyb.jxrj.com.activity.educational;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import myyb.jxrj.com.R;

public class Test extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
    }
}
