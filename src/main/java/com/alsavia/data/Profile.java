/*
 * Abstract base for a person with an id, first name and last name. It adds two cached display
 * forms: a plain full name, and a styled version with the last name in bold and an optional red
 * bullet. Both caches are filled on first use and reused afterwards.
 */
package com.alsavia.data;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.alsavia.ui.utils.UIUtil;

import java.io.Serializable;

public abstract class Profile implements Serializable {

    private static final long serialVersionUID = 201811021L;

    private String mId, mFirstName, mLastName, mFullName;
    private SpannableString mStyledFullName;

    public Profile() {}

    public Profile(String id, String firstName, String lastName) {
        mId = id;
        mFirstName = firstName;
        mLastName = lastName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public String getFullName() {
        if(mFullName == null) {
            mFullName = UIUtil.getFullName(mFirstName, mLastName);
        }

        return mFullName;
    }

    /**
     * Prefers the first name, falls back to the last name, and returns null when both are null or
     * empty.
     */
    public String getFirstOrLastName() {
        if(!TextUtils.isEmpty(mFirstName)) {
            return mFirstName;
        } else if(!TextUtils.isEmpty(mLastName)) {
            return mLastName;
        } else {
            return null;
        }
    }

    /**
     * The bold span covers the final getLastName().length() characters: for "Ann Lee" it spans 4
     * to 7, and with the two-character bullet prefix it spans 6 to 9. The red span colours only
     * the bullet at index 0.
     */
    public SpannableString getStyledFullName(boolean withBullet) {
        if(mStyledFullName == null) {
            mStyledFullName = new SpannableString((withBullet ? "\u25CF " : "") + getFullName());

            // set the last name bold
            StyleSpan textStyleSpan = new StyleSpan(Typeface.BOLD);
            int startIndex = 0;
            int endIndex = 0;

            if (withBullet) {
                mStyledFullName.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (!TextUtils.isEmpty(getLastName())) {
                endIndex = mStyledFullName.length();
                startIndex = endIndex - getLastName().length();
            }

            // With no last name both indices stay 0, so no bold span is set.
            if (endIndex > startIndex) {
                mStyledFullName.setSpan(textStyleSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return mStyledFullName;
    }
}
