/*
 * Hosts a single fragment chosen by the ViewMode extra of the launching intent. The only mode,
 * AGENT_LIST, adds an AgentListFragment into the content frame and sets the analytics screen name
 * each time the activity resumes.
 */
package com.alsavia.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.agent.AgentListFragment;
import com.alsavia.ui.common.BaseAppCompatActivity;

public class BlankActivity extends BaseAppCompatActivity
{
    
    public enum ViewMode
    {
        AGENT_LIST
    }

    public enum IntentKey
    {
        VIEWMODE();

        IntentKey()
        {
            // The intent key string is the constant's own name, so VIEWMODE maps to "VIEWMODE".
            key = name();
        }

        private final String key;

        public String getKey ()
        {
            return key;
        }
    }

    private ViewMode mViewMode = ViewMode.AGENT_LIST;

    @Override
    protected int getActivityLayout ()
    {
        return R.layout.toolbar_fragment_activity_main;
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores the fragment already present. After recreation the intent is not read, so
        // mViewMode keeps its default AGENT_LIST.
        if (savedInstanceState == null)
        {
            // A missing extra yields null. Null matches no mode, so no fragment is added and
            // onResume sets no screen name.
            mViewMode = (ViewMode) getIntent().getSerializableExtra(IntentKey.VIEWMODE.getKey());
            if (ViewMode.AGENT_LIST.equals(mViewMode))
            {
                Fragment fragment = new AgentListFragment();
                // Initiate a FragmentTransaction
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(R.id.contentFrameLayout, fragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
        // This runs on every resume, so returning to the screen records it again.
        if (ViewMode.AGENT_LIST.equals(mViewMode))
        {
            setCurrentScreenName(ScreenNameUtil.TrackedScreen.AGENTS_LIST.getScreenName());
        }
    }
}
