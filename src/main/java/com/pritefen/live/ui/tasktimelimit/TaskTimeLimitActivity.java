/*
 * Hosts a single TaskTimeLimitFrament in R.id.content_container; gotoActivity opens this screen
 * from any Context.
 */
package com.pritefen.live.ui.tasktimelimit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;

public class TaskTimeLimitActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first so R.id.content_container exists when initView replaces it.
        setContentView(R.layout.activity_task_time_limit);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.content_container,new TaskTimeLimitFrament() ).commitAllowingStateLoss();
    }



    public static void gotoActivity(Context context){
        context.startActivity(new Intent(context,TaskTimeLimitActivity.class));
    }

}
