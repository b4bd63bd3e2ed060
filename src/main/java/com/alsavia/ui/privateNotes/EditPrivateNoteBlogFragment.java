/*
 * Edits a single private note as free text in one text field built in code and filled from the
 * first note the host activity returns. A text watcher enables the Save menu item only while the
 * text differs from that note's stored text; it keeps the state in mCurrentSaveButtonEnabled and
 * rebuilds the menu. Saving updates the first note in place and passes it to updateNote. When the
 * list is empty, it instead creates a note for this fragment's link id and type and passes it to
 * addNote.
 */
package com.alsavia.ui.privateNotes;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.alsavia.R;
import com.alsavia.data.PrivateNote;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

import java.util.List;
import java.util.Objects;

public class EditPrivateNoteBlogFragment extends BaseEditPrivatesNotesFragment {
    /**
     * Menu item id, checked in onOptionsItemSelected to route a tap to saveNote.
     */
    private static final int MENU_ITEM_SAVE = 1;
    private List<PrivateNote> mPrivateNotesList;
    private TextInputEditText mNoteTextInputEditText;
    private boolean mCurrentSaveButtonEnabled;

    public static EditPrivateNoteBlogFragment newInstance(PrivateNote.Types privateNoteType, String linkId, String newNoteHint) {
        EditPrivateNoteBlogFragment fragment = new EditPrivateNoteBlogFragment();
        fragment.setArguments(getArgumentsBundle(privateNoteType, linkId, newNoteHint));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // The same padding value is used for all four sides of the root layout.
        int dp20 = NumberExtensionFunctionsKt.getDpToPx(20F);
        rootLayout.setPadding(dp20, dp20, dp20, dp20);

        mNoteTextInputEditText = new TextInputEditText(getContext());
        rootLayout.addView(mNoteTextInputEditText);

        return rootLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // Only the first note is edited; any further notes in the list are ignored by both the
        // display and saveNote.
        mPrivateNotesList = getActivityCallback().getPrivateNotes();
        if (mPrivateNotesList.size() > 0) {
            // The text is set before the watcher is added, so filling the field does not enable
            // Save.
            mNoteTextInputEditText.setText(mPrivateNotesList.get(0).getNote());
        }
        mNoteTextInputEditText.setHint(getAddNewNoteHint());
        mNoteTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore event
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore event
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Change seulement le button Enregistrer
                String currentNoteText = mPrivateNotesList.size() > 0 ? mPrivateNotesList.get(0).getNote() : "";
                // Compares against the stored text, or an empty string when there is no note yet.
                // With stored text "abc", typing "abcd" enables Save, and deleting back to "abc"
                // disables it again.
                onSaveButtonVisibilityChanged(!s.toString().equals(currentNoteText));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means only Save remains, and repeated rebuilds after
        // invalidateOptionsMenu do not add duplicate items.
        menu.clear();
        MenuItem menuItemSave = menu.add(0, MENU_ITEM_SAVE, 0, R.string.common_action_save);
        menuItemSave.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        // Reads the remembered flag, because the menu is rebuilt from scratch on each
        // invalidation.
        menuItemSave.setEnabled(mCurrentSaveButtonEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ITEM_SAVE) {
            saveNote();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void onSaveButtonVisibilityChanged(boolean visible) {
        // The flag must be stored before invalidating, since onCreateOptionsMenu reads it during
        // the rebuild.
        mCurrentSaveButtonEnabled = visible;
        // Le menu est recréé avec l'état mémorisé dans mCurrentSaveButtonEnabled
        requireActivity().invalidateOptionsMenu();
    }

    private void saveNote() {
        // An empty field saves an empty string; requireNonNull turns a null Editable into a
        // NullPointerException.
        String noteString = Objects.requireNonNull(mNoteTextInputEditText.getText()).toString();
        if (mPrivateNotesList.size() > 0) {
            PrivateNote note = mPrivateNotesList.get(0);
            note.setNote(noteString);
            getActivityCallback().updateNote(note);
        } else {
            // A new note takes its link id and type from the arguments read in the base onCreate.
            PrivateNote note = new PrivateNote(getLinkId(), getPrivateNoteType());
            note.setNote(noteString);
            getActivityCallback().addNote(note);
        }
    }

}
