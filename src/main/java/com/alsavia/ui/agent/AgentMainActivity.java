/*
 * Hosts AgentMainFragment in the searchable-toolbar layout and tags it so it can be found again.
 * On resume it records the agents-list screen name, and it forwards successful agent-details
 * results to the fragment.
 */
package com.alsavia.ui.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;

public class AgentMainActivity extends BaseAppCompatActivity {

    private static final String AGENT_MAIN_FRAG_TAG = "agent_main_frag";

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_searchable_fragment_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AgentMainFragment agentMainFrag = (AgentMainFragment) getSupportFragmentManager().findFragmentByTag(AGENT_MAIN_FRAG_TAG);
        // The fragment is added only when none with this tag exists, so after recreation the
        // restored fragment is reused instead of a second one being stacked on top.
        if (agentMainFrag == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrameLayout, AgentMainFragment.newInstance(), AGENT_MAIN_FRAG_TAG).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCurrentScreenName(ScreenNameUtil.TrackedScreen.AGENTS_LIST.getScreenName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for the agent details request code are forwarded to the
        // fragment; the super call still runs for every result.
        if (resultCode == Activity.RESULT_OK && requestCode == AgentMainFragment.OPEN_AGENT_DETAILS_REQUEST_CODE) {
            AgentMainFragment agentMainFrag = (AgentMainFragment) getSupportFragmentManager().findFragmentByTag(AGENT_MAIN_FRAG_TAG);
            if (agentMainFrag != null) {
                agentMainFrag.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
