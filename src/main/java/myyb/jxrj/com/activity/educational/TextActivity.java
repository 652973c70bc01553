/*
 * Shows a static screen: onCreate only inflates the activity_text layout, with no views bound, no
 * listeners and no data loaded.
 */
package myyb.jxrj.com.activity.educational;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import myyb.jxrj.com.R;

public class TextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }


}
