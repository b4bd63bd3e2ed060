/*
 * Base fragment for editing private notes. Callers build its arguments with getArgumentsBundle,
 * onCreate reads the note type, link id and hint back from them, and subclasses reach these values
 * through the protected getters. The host must implement OnFragmentEventListener, which onAttach
 * casts and onDetach clears, so getActivityCallback returns null while the fragment is detached.
 */
package com.alsavia.ui.privateNotes;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.data.PrivateNote;
import com.alsavia.ui.common.BaseFragment;

import java.util.List;

public class BaseEditPrivatesNotesFragment extends BaseFragment  {
    private String mAddNewNoteHint;
    private PrivateNote.Types mPrivateNoteType;
    private String mLinkId;
    private OnFragmentEventListener mActivityCallback;

    /**
     * Keys are the enum constant names, so onCreate must read with the same ArgumentKey values;
     * the note type is stored as a Serializable.
     */
    public static Bundle getArgumentsBundle(PrivateNote.Types privateNoteType, String linkId, String newNoteHint) {
        Bundle argumentsBundle = new Bundle(3);
        argumentsBundle.putSerializable(ArgumentKey.PRIVATE_NOTE_TYPE.getKey(), privateNoteType);
        argumentsBundle.putString(ArgumentKey.LINK_ID.getKey(), linkId);
        argumentsBundle.putString(ArgumentKey.NEW_NOTE_HINT.getKey(), newNoteHint);
        return argumentsBundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when no bundle was set, so instances must
        // be created with arguments from getArgumentsBundle.
        Bundle arguments = requireArguments();
        mAddNewNoteHint = arguments.getString(ArgumentKey.NEW_NOTE_HINT.getKey());
        mPrivateNoteType = (PrivateNote.Types) arguments.getSerializable(ArgumentKey.PRIVATE_NOTE_TYPE.getKey());
        mLinkId = arguments.getString(ArgumentKey.LINK_ID.getKey());
    }

    public enum ArgumentKey {
        NEW_NOTE_HINT, PRIVATE_NOTE_TYPE, LINK_ID;
        private final String key;
        ArgumentKey() {
            // Each key equals the constant's name, so LINK_ID is stored under "LINK_ID".
            this.key = name();
        }
        public String getKey() {
            return key;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            mActivityCallback = (OnFragmentEventListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the host's description, so the failure names the activity that lacks
            // the listener.
            throw new ClassCastException(context.toString()
                    + " must implement " + OnFragmentEventListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivityCallback = null;
    }


    protected String getAddNewNoteHint() {
        return mAddNewNoteHint;
    }

    protected PrivateNote.Types getPrivateNoteType() {
        return mPrivateNoteType;
    }

    protected String getLinkId() {
        return mLinkId;
    }

    protected OnFragmentEventListener getActivityCallback() {
        return mActivityCallback;
    }

    /**
     * Implemented by the host activity: it supplies the stored notes and receives the notes that
     * are created or modified.
     */
    public interface OnFragmentEventListener {
        List<PrivateNote> getPrivateNotes();
        void addNote(PrivateNote note);
        void updateNote(PrivateNote note);
    }
}
