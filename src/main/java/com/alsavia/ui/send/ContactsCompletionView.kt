package com.alsavia.ui.send

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import com.alsavia.data.Contact
import com.alsavia.databinding.SendListingEmailContactsTokenBinding

/**
 * Recipient field of the send-by-e-mail screen: typing a name or an address suggests the agent's
 * contacts; a chosen contact becomes a token. Addresses typed between commas are kept as they are.
 */
class ContactsCompletionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatMultiAutoCompleteTextView(context, attrs, defStyleAttr) {

    /** One suggestion: its text is what the filter matches, the name and the first e-mail. */
    private class ContactItem(val contact: Contact) {
        override fun toString(): String =
            listOfNotNull(contact.fullName, contact.firstEmail).filter { it.isNotBlank() }.joinToString(" ")
    }

    /** The token of a chosen contact, drawn from the token layout over the contact's name. */
    private class ContactSpan(val contact: Contact, drawable: BitmapDrawable) : ImageSpan(drawable)

    init {
        threshold = 1
        setTokenizer(CommaTokenizer())
        setOnItemClickListener { parent, _, position, _ ->
            (parent.getItemAtPosition(position) as? ContactItem)?.let { addContactToken(it.contact) }
        }
    }

    /** The contacts offered while typing. */
    fun setContacts(contacts: List<Contact>) {
        setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, contacts.map { ContactItem(it) }))
    }

    /** The contacts chosen, in the order of their tokens. */
    val objects: List<Contact>
        get() = text.getSpans(0, text.length, ContactSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
            .map { it.contact }

    /** The e-mail addresses typed outside the tokens. */
    val typedEmails: List<String>
        get() = typedEntries().filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    /** Entries typed that are neither a token nor an e-mail address. */
    val hasInvalidEntries: Boolean
        get() = typedEntries().any { !Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    /** What is typed outside the tokens, entry by entry. */
    private fun typedEntries(): List<String> {
        val plain = StringBuilder(text)
        text.getSpans(0, text.length, ContactSpan::class.java)
            .sortedByDescending { text.getSpanStart(it) }
            .forEach { plain.replace(text.getSpanStart(it), text.getSpanEnd(it), "") }
        return plain.split(',', ';', ' ', '\n').map { it.trim() }.filter { it.isNotEmpty() }
    }

    // The tokenizer puts the chosen item's text in place of what was typed; the click listener then
    // turns that text into the contact's token.
    override fun convertSelectionToString(selectedItem: Any?): CharSequence =
        (selectedItem as? ContactItem)?.contact?.fullName ?: super.convertSelectionToString(selectedItem)

    private fun addContactToken(contact: Contact) {
        val editable = text
        val name = contact.fullName ?: return
        val end = editable.lastIndexOf(name).takeIf { it >= 0 }?.plus(name.length) ?: return
        val start = end - name.length
        val drawable = tokenDrawable(name)
        val builder = SpannableStringBuilder(editable)
        builder.setSpan(ContactSpan(contact, drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(builder)
        setSelection(text.length)
    }

    private fun tokenDrawable(name: String): BitmapDrawable {
        val token = SendListingEmailContactsTokenBinding.inflate(LayoutInflater.from(context))
        token.tokenTextView.text = name
        val view = token.root
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDrawable(resources, bitmap).apply { setBounds(0, 0, bitmap.width, bitmap.height) }
    }
}
