/*
 * List fragment base that swaps the framework's stock progress indicator for the app's own
 * AppProgressBar and offers a cancel helper that ignores null requests.
 */
package com.alsavia.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.ListFragment;

import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.ui.common.component.AppProgressBar;

public class BaseListFragment extends ListFragment
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		// Passes null as the container instead of the one received.
		View view = super.onCreateView(inflater, null, savedInstanceState);

		if(view != null) {
			// Scans two levels only, the root's children and, for LinearLayout children, their
			// children; the first ProgressBar in each such LinearLayout is replaced at the same
			// index so it keeps its position, and the loop stops right after the change.
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++){
				View child = ((ViewGroup) view).getChildAt(i);

				if(child instanceof LinearLayout){
					for(int j = 0; j < ((ViewGroup) child).getChildCount(); j++){
						View jChild = ((ViewGroup) child).getChildAt(j);

						if(jChild instanceof ProgressBar){
							((ViewGroup) child).removeView(jChild);
							((ViewGroup) child).addView(new AppProgressBar(getActivity(),null, android.R.attr.progressBarStyleLarge),j);
							break;
						}
					}

				}
			}
		}

		return view;
	}

	protected void cancelGetRequest(GetRequest getRequest){
		if(getRequest != null)
			getRequest.cancel();
	}
}
