package com.alsavia.ui.agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanelor.data.agent.Agent;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.alsavia.R;
import com.alsavia.data.Profile;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseNavigationFragment;
import com.alsavia.ui.profile.BackPressHandledByInterface;
import com.alsavia.ui.profile.OnAgentListFragmentEventListener;
import com.alsavia.ui.profile.OnProfileInfoFragmentEventListener;
import com.alsavia.ui.profile.ProfileInformationActivity;
import com.alsavia.ui.utils.UIUtil;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * <p>
 * This fragment display a split pane with the agent list on the left and the agent detail on the right space.<br>
 * <br>
 * <br>
 * <b>Fragment Parent : </b><br>
 * {@link BaseNavigationFragment}<br>
 * </p>
 * <p>
 * <u>Must implement :</u><br>
 * {@link OnAgentListFragmentEventListener}<br>
 * {@link OnProfileInfoFragmentEventListener}<br>
 * </p>
 * 
 */
public class AgentMainFragment extends BaseNavigationFragment implements OnAgentListFragmentEventListener, OnProfileInfoFragmentEventListener, BackPressHandledByInterface {

	/**
	 * Tags are the only way the child fragments are found again after recreation, so both must
	 * stay unique within the child fragment manager.
	 */
	private static final String AGENT_LIST_FRAG_TAG = "agent_list_frag";
	private static final String AGENT_INFO_FRAG_TAG = "agent_info_frag";

	public static final int OPEN_AGENT_DETAILS_REQUEST_CODE = 201;

	/**
	 * Null or empty means no agent is selected; in single pane mode it is always cleared before
	 * the details activity opens, so only two pane mode keeps a selection across recreation.
	 */
	private String mSelectedAgentId = null;
	private TextView mEmptyAgentDetailTextView;

	private enum SaveInstanceStateKey {
		SELECTED_AGENT_ID;
		public String getKey() {
			return name();
		}
	}

	/**
	 * Create an instance of the AgentMainFragment.
	 * 
	 * @return An instance of the AgentMainFragment.
	 */
	public static AgentMainFragment newInstance() {
		AgentMainFragment agentMainFragment = new AgentMainFragment();
		return agentMainFragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(SaveInstanceStateKey.SELECTED_AGENT_ID.getKey(), mSelectedAgentId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restored here rather than in onCreateView so it is ready when onActivityCreated
			// decides whether to reopen the details.
			mSelectedAgentId = savedInstanceState.getString(SaveInstanceStateKey.SELECTED_AGENT_ID.getKey());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.agent_main_frag, container, false);

		initPane(view);
		// The config decides only which empty-pane message is shown: the client app text when
		// isFree() is true, the agent app text otherwise.
		Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
		mEmptyAgentDetailTextView = view.findViewById(R.id.emptyAgentDetailTextView);
		mEmptyAgentDetailTextView.setText(getString(getCurrentApplicationConfigInteractor.getValue().execute().isFree() ? R.string.agent_main_details_pane_empty_message_client_app : R.string.agent_main_details_pane_empty_message_agent_app));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Attach the agent list to the frame layout if not yet attached.
		if (getCurrentListFragment() == null) {
			AgentListFragment agentListFragment = AgentListFragment.newInstance();
			FragmentManager fragmentManager = getChildFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.replace(R.id.agentListFrameLayout, agentListFragment, AGENT_LIST_FRAG_TAG);
			ft.commit();
		}

		// Remove the agent info fragment when not in two pane mode.
		AgentInfoFragment agentInfoFrag = getCurrentDetailsFragment();
		// A details fragment restored after rotating from two pane to single pane has no visible
		// container, so it is removed rather than left attached.
		if (agentInfoFrag != null && !isTwoPane()) {
			FragmentManager fragmentManager = getChildFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.remove(agentInfoFrag);
			ft.commit();
		}

		// Show the agent details if applicable.
		if (!TextUtils.isEmpty(mSelectedAgentId)) {
			showAgentDetails(mSelectedAgentId);
		} else {
			// No agent is selected, show the select an agent message layout.
			if (isTwoPane()) {
				showSelectAgentMessageLayout();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Make sure the toolbar is visible.
		BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
		if (activity != null && activity.getToolbar() != null) {
			activity.getToolbar().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Get the current agent list fragment if it exists by finding it using it's tag.
	 * 
	 * @return the current {@link AgentListFragment}
	 */
	private AgentListFragment getCurrentListFragment() {
		return (AgentListFragment) getChildFragmentManager().findFragmentByTag(AGENT_LIST_FRAG_TAG);
	}

	/**
	 * Get the current agent info fragment if it exists by finding it using it's tag.
	 * 
	 * @return the current {@link AgentInfoFragment}
	 */
	private AgentInfoFragment getCurrentDetailsFragment() {
		return (AgentInfoFragment) getChildFragmentManager().findFragmentByTag(AGENT_INFO_FRAG_TAG);
	}

	/**
	 * Show the select an agent message layout.
	 */
	private void showSelectAgentMessageLayout() {
		mEmptyAgentDetailTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * Hide the select agent message layout.
	 */
	private void hideSelectAgentMessageLayout() {
		mEmptyAgentDetailTextView.setVisibility(View.GONE);
	}

	/**
	 * Init the pane.
	 * 
	 * @param view
	 *            Parent view that contains the panes to init
	 */
	private void initPane(View view) {
		RelativeLayout layoutList = view.findViewById(R.id.agentListPaneLayout);
		ViewGroup.LayoutParams listLayoutParams = layoutList.getLayoutParams();

		if (isTwoPane()) {
			// getFraction with base 1 yields the raw fraction; for example 0.4 on a 1000 px
			// display gives a 400 px list pane.
			listLayoutParams.width = (int) (getResources().getFraction(R.fraction.LeftPaneWidthPercent, 1, 1) * UIUtil.getDisplayWidthPx(requireContext()));
			view.findViewById(R.id.agentDetailPaneLayout).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.agentDetailPaneLayout).setVisibility(View.GONE);
			listLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
	}

	/**
	 * Determine if we are in two pane mode.
	 * 
	 * @return true if we are in two pane mode, false if not.
	 */
	private boolean isTwoPane() {
		boolean isTwoPane = getResources().getBoolean(R.bool.IsTwoPaneMode);
		return isTwoPane;
	}

	/*
	 * Profile fragment interface
	 */

	@Override
	public boolean isProfileSelectable() {
		// Items stay highlighted only in two pane mode, where the selection is shown next to the
		// list.
		return isTwoPane();
	}

	@Override
	public void clearSelectedProfile() {
		// Clear the selected id.
		mSelectedAgentId = null;

		// Remove the agent details.
		AgentInfoFragment agentInfoFrag = getCurrentDetailsFragment();
		if (agentInfoFrag != null) {
			FragmentManager fragmentManager = getChildFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.remove(agentInfoFrag);
			ft.commit();
		}

		// Unselect selected agent if needed.
		AgentListFragment agentListFragment = getCurrentListFragment();
		if (agentListFragment != null) {
			agentListFragment.selectOrClearSelectedAgentIfNeeded();
		}

		// Show the select an agent message layout.
		if (isTwoPane()) {
			showSelectAgentMessageLayout();
		}
	}

	@Override
	public String getSelectedProfileId() {
		return mSelectedAgentId;
	}

	@Override
	public void onListItemClicked(Agent agent) {
		if (isTwoPane()) {
			// In single pane mode the id is not kept, since the details open in a separate
			// activity.
			mSelectedAgentId = agent.getId();
		}
		showAgentDetails(agent.getId(), agent.getFirstName(), agent.getLastName());
	}

	/**
	 * Show an agent detail.
	 *
	 * @param agentId
	 *            The agent id to show
	 */
	private void showAgentDetails(String agentId) {
		showAgentDetails(agentId, null, null);
	}

	/**
	 * Show an agent detail.
	 * 
	 * @param agentId
	 *            The agent id to show
	 * @param firstname
	 *            The agent's first name
	 * @param lastname
	 *            The agent's last name
	 */
	private void showAgentDetails(String agentId, String firstname, String lastname) {

		hideSelectAgentMessageLayout();

		// Do not reload the agent detail fragment if it already shows the selected agent.
		if (isTwoPane()) {
			AgentInfoFragment agentInfoFragment = getCurrentDetailsFragment();
			// A null agentId with an existing fragment leaves it in place, so a restore without an
			// id never replaces the shown agent.
			if (agentInfoFragment == null || (agentId != null && !agentId.equals(agentInfoFragment.getProfileId()))) {
				AgentInfoFragment agentInfoFrag = AgentInfoFragment.newInstance(agentId, firstname, lastname);
				FragmentManager fragmentManager = getChildFragmentManager();
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(R.id.agentDetailFrameLayout, agentInfoFrag, AGENT_INFO_FRAG_TAG);
				ft.commit();
			}
		} else {
			// Clear the selected id.
			mSelectedAgentId = null;

			Intent intent = new Intent(getContext(), ProfileInformationActivity.class);

			Bundle b = ProfileInformationActivity.getBundle(agentId, ProfileInformationActivity.Type.AGENT, firstname, lastname, false);
			intent.putExtras(b);
			startActivityForResult(intent, OPEN_AGENT_DETAILS_REQUEST_CODE);
		}
	}

	@Override
	public void onProfileNotFound() {
		// Clear the agent selection.
		clearSelectedProfile();
	}

	@Override
	public void showEditForm(String profileId) {

	}

	@Override
	public void refreshParentList(boolean indeterminateProgress) {

	}

	@Override
	public void onProfileSelected(Profile profile) {

	}

	@Override
	public boolean mustHandleBackPressFromParent() {
		// Returning false means the back press was consumed by closing the details pane; true lets
		// the parent handle it.
		if (isTwoPane() && getCurrentDetailsFragment() != null) {
			clearSelectedProfile();
			return false;
		}
		AgentListFragment currentListFragment = getCurrentListFragment();
		if (currentListFragment != null) {
			return currentListFragment.mustHandleBackPressFromParent();
		}
		return true;
	}
}
