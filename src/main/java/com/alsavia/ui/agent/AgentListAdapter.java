/*
 * Shows agents as list rows, each displaying the agent's name with the last name in bold. A null
 * entry is shown as a progress-bar placeholder row instead. ArrayItemAdapter calls
 * createViewHolderItem to bind a row's views and populateRow to fill them. getData hides the null
 * placeholders from callers.
 */
package com.alsavia.ui.agent;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.quanelor.data.agent.Agent;
import com.alsavia.R;
import com.alsavia.ui.common.ArrayItemAdapter;
import com.alsavia.ui.common.component.AppProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AgentListAdapter extends ArrayItemAdapter<Agent>
{

    public AgentListAdapter (Context context, int resource, List<Agent> data)
    {
        super(context, resource, data);
    }

    @Override
    protected ViewHolderItem createViewHolderItem (int position, View itemView)
    {
        AgentHolderItem holderItem = new AgentHolderItem();

        holderItem.position = position;
        holderItem.labelTextView = itemView.findViewById(R.id.labelTextView);
        holderItem.progressBar = itemView.findViewById(R.id.progressBar);
        return holderItem;
    }

    @Override
    protected void populateRow (int position, View convertView, ViewHolderItem viewHolderItem, Agent agent)
    {
        AgentHolderItem holderItem = (AgentHolderItem) viewHolderItem;
        // A null agent marks a placeholder row: the label is hidden and the progress bar is shown.
        if (agent != null)
        {
            holderItem.labelTextView.setText(getStyledFullName(agent));
            holderItem.labelTextView.setVisibility(View.VISIBLE);
            holderItem.progressBar.setVisibility(View.GONE);
        }
        else
        {
            holderItem.labelTextView.setVisibility(View.GONE);
            holderItem.progressBar.setVisibility(View.VISIBLE);
        }
    }

    private SpannableString getStyledFullName (Agent data)
    {
        // The code assumes the full name ends with the last name. The bold span covers the last
        // name's length, counted back from the end of the full name.
        SpannableString styledFullName = new SpannableString(data.getName());

        int startLastName = 0;
        int endLastName = 0;

        if (!TextUtils.isEmpty(data.getLastName()))
        {
            // For example, with the name "Ann Lee" and last name "Lee", end is 7 and start is 4,
            // so "Lee" is bolded. An empty last name leaves both values at 0, and no span is set.
            endLastName = styledFullName.length();
            startLastName = endLastName - data.getLastName().length();
        }
        
        // A last name longer than the full name gives a negative start, so no span is set in that
        // case.
        if (startLastName >= 0 && endLastName > startLastName)
        {
            styledFullName.setSpan(new StyleSpan(Typeface.BOLD), startLastName, endLastName, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        return styledFullName;
    }
    
    @Override
    public List<Agent> getData ()
    {
        // Returns a new list with the null placeholders removed, so changing it leaves the
        // adapter's own data untouched.
        List<Agent> list = new ArrayList<>();
        for (Agent instance : super.getData())
        {
            if (instance != null)
            {
                list.add(instance);
            }
        }
        return list;
    }

    protected static class AgentHolderItem extends ViewHolderItem
    {
        public TextView labelTextView;
        public AppProgressBar progressBar;
    }
}
