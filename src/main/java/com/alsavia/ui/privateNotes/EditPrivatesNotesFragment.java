/*
 * Shows server-backed notes as a chat-style list, with a text field for adding a new note. The
 * list it displays is the very list that getActivityCallback().getPrivateNotes() returns, not a
 * copy, so appending here also appends to that list. Saving builds a note stamped with the current
 * short time, reports it through the callback's addNote, and then appends it to the list and
 * scrolls to it.
 */
package com.alsavia.ui.privateNotes;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;
import com.alsavia.data.PrivateNote;
import com.alsavia.databinding.EditPrivatesNotesFragBinding;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Used by {@link EditPrivateNotesActivity} Fragment that show a list of Private Notes(from the server) and allow to edit the list
 */
public class EditPrivatesNotesFragment extends BaseEditPrivatesNotesFragment {

    /**
     * Koin resolves the provider on the first getValue call; its primary color tints the send
     * icon.
     */
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    private TextInputEditText mNewNoteTextInputEditText;
    private RecyclerView mPrivateNotesRecyclerView;
    private PrivateNotesRecyclerViewAdapter mPrivateNotesRecyclerViewAdapter;
    private List<PrivateNote> mPrivateNotesList;

    public static EditPrivatesNotesFragment newInstance(PrivateNote.Types type, String linkId, String addNoteFieldHint) {
        EditPrivatesNotesFragment fragment = new EditPrivatesNotesFragment();
        fragment.setArguments(getArgumentsBundle(type, linkId, addNoteFieldHint));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditPrivatesNotesFragBinding binding = EditPrivatesNotesFragBinding.inflate(inflater, container, false);

        mPrivateNotesRecyclerView = binding.getRoot().findViewById(R.id.privateNotesRecyclerView);
        mNewNoteTextInputEditText = binding.getRoot().findViewById(R.id.newNoteTextInputEditText);
        // The hint comes from the fragment arguments and may be null when no title was supplied.
        mNewNoteTextInputEditText.setHint(getAddNewNoteHint());
        mNewNoteTextInputEditText.requestFocus();

        TextInputLayout textInputLayout = binding.getRoot().findViewById(R.id.newNoteTextInputLayout);
        textInputLayout.setEndIconTintList(ColorStateList.valueOf(colorProvider.getValue().getPrimaryColor()));
        // The text field's end icon acts as the send button.
        textInputLayout.setEndIconOnClickListener(v -> saveNewNote());

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding needs the RecyclerView found in onCreateView, so it runs after the view exists.
        bindNotesListView();
    }

    private void bindNotesListView() {
        mPrivateNotesRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the last, newest notes at the bottom, as in a chat.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPrivateNotesRecyclerView.setLayoutManager(layoutManager);

        // get the list of notes
        mPrivateNotesList = (getActivityCallback().getPrivateNotes() != null) ? getActivityCallback().getPrivateNotes() : new ArrayList<PrivateNote>();

        mPrivateNotesRecyclerViewAdapter = new PrivateNotesRecyclerViewAdapter(getActivity(), mPrivateNotesList);
        mPrivateNotesRecyclerView.setAdapter(mPrivateNotesRecyclerViewAdapter);
    }

    private void saveNewNote() {
        String text = Objects.requireNonNull(mNewNoteTextInputEditText.getText()).toString();
        // Empty text only shows a toast and keeps nothing; the field is cleared only when a note
        // will be saved.
        if (TextUtils.isEmpty(text)) {
            AppToast.makeText(getContext(), getString(R.string.notes_error_is_empty), Toast.LENGTH_SHORT).show();
            return;
        } else
            mNewNoteTextInputEditText.setText("");

        PrivateNote privateNote = new PrivateNote(getLinkId(), getPrivateNoteType());
        privateNote.setNote(text);
        privateNote.setIsMyNote(true);
        Calendar cal = Calendar.getInstance();
        // Short time style, so both timestamps hold only the time of day, not the date.
        DateFormat sdf = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);
        String modificationDateTimeString = sdf.format(cal.getTime());
        privateNote.setCreationDateTimeString(modificationDateTimeString);
        privateNote.setModificationDateTimeString(modificationDateTimeString);

        // The note is passed on before it is added to the list shown here.
        getActivityCallback().addNote(privateNote);

        mPrivateNotesList.add(privateNote);
        // After adding to a list of four, the new note sits at index 4, which is both inserted and
        // scrolled to.
        mPrivateNotesRecyclerViewAdapter.notifyItemInserted(mPrivateNotesList.size() - 1);
        mPrivateNotesRecyclerView.smoothScrollToPosition(mPrivateNotesList.size() - 1);
    }
}
