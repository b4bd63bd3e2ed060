/*
 * Holds one note tagged with a broker or client author code, built either locally or from a
 * key-value map returned by the remote service, whose keys are listed in DataKey. Each constructor
 * asks the injected application config whether the app is free and stores the negation as
 * isAgentApplication. doesAuthorIsMe later compares that flag against the author code to decide
 * whether the current user wrote the note.
 */
package com.alsavia.data;

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class Note implements Serializable {
	
	private static final long serialVersionUID = 201502041L;
	
	public static final int LOOKUP_TYPE_FULL = 3;
	
	public enum Type {
		SHARED_NOTES, INBOX_NOTES
	}
	
	/**
	 * Keys under which the remote map stores each note attribute; the read flag lives under
	 * "status", not under a name matching the constant.
	 */
	public enum DataKey {
		
		ID("id"), DATE("date"), AUTHOR("author"), AUTHOR_ID("authorId"), NOTE("note"), CONTACT_ID("contactId"), LISTING_ID("listingId"), IS_READ_STATUS("status");
		
		private final String key;
		
		DataKey(String key) {
			this.key = key;
		}
		
		public String getKey() {
			return key;
		}
	}
	
	/**
	 * Two-letter author codes that doesAuthorIsMe matches, ignoring case, against authorId.
	 */
	public enum Author {
		BROKER("BR"), CLIENT("CL");
		
		private final String key;
		
		Author(String key) {
			this.key = key;
		}
		
		public String getKey() {
			return key;
		}
	}
	
	private Long id;
	private Date lastModified;
	private String author, authorId, contactId, listingId, description;
	private boolean isAgentApplication, isReadStatus = false;

	/**
	 * Instance field initializers run before any constructor body, so this Koin lazy reference is
	 * ready when each constructor calls getValue to set isAgentApplication.
	 */
	private Lazy<GetCurrentApplicationConfigInteractor> mGetCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);

	/**
	 * Stamps the note with the current time; authorId stays null, so doesAuthorIsMe reports such a
	 * note as the user's own until the id is filled.
	 */
	public Note() {
		lastModified = new Date();
		isAgentApplication = !mGetCurrentApplicationConfigInteractor.getValue().execute().isFree();
	}
	
	public Note(Long id, String description, Date lastModified, String author, String authorId, String contactId, String listingId) {
		this.id = id;
		this.lastModified = lastModified;
		this.description = description;
		this.author = author;
		this.authorId = authorId;
		this.contactId = contactId;
		this.listingId = listingId;
		isAgentApplication = !mGetCurrentApplicationConfigInteractor.getValue().execute().isFree();
	}
	
	/**
	 * Reads every attribute from a remote map; an argument that is not a Map fails with
	 * ClassCastException at the cast.
	 */
	@SuppressWarnings("unchecked")
	public Note(Object object) {
		// Note object
		final Map<String, Object> objectValues = (Map<String, Object>) object;
		
		// Note attributes
		id = RemoteServiceUtil.getKeyValueAsLong(DataKey.ID.getKey(), objectValues);
		author = RemoteServiceUtil.getKeyValueAsString(DataKey.AUTHOR.getKey(), objectValues);
		contactId = RemoteServiceUtil.getKeyValueAsString(DataKey.CONTACT_ID.getKey(), objectValues);
		listingId = RemoteServiceUtil.getKeyValueAsString(DataKey.LISTING_ID.getKey(), objectValues);
		authorId = RemoteServiceUtil.getKeyValueAsString(DataKey.AUTHOR_ID.getKey(), objectValues);
		lastModified = RemoteServiceUtil.getKeyValueAsDateTime(DataKey.DATE.getKey(), objectValues);
		
		description = RemoteServiceUtil.getKeyValueAsString(DataKey.NOTE.getKey(), objectValues);
		isAgentApplication = !mGetCurrentApplicationConfigInteractor.getValue().execute().isFree();
		// Passes Boolean.FALSE as the fallback for the status key, matching the field's default.
		isReadStatus = RemoteServiceUtil.getKeyValueAsBoolean(DataKey.IS_READ_STATUS.getKey(), objectValues, Boolean.FALSE);
	}
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public Date getLastModified() {
		return lastModified;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public String getContactId() {
		return contactId;
	}
	
	public void setContactId(String contactId) {
		this.contactId = contactId;
	}
	
	public String getListingId() {
		return listingId;
	}
	
	public void setListingId(String listingId) {
		this.listingId = listingId;
	}
	
	public String getAuthorId() {
		return authorId;
	}
	
	public boolean isReadStatus() {
		return isReadStatus;
	}
	public void setReadStatus(boolean isReadStatus) {
		this.isReadStatus = isReadStatus;
	}

	/**
	 * A null authorId counts as the user's own note. Otherwise the agent app (config not free)
	 * claims "BR" authors and the free app claims "CL": with isAgentApplication true, authorId
	 * "br" gives true and "CL" gives false.
	 */
	public boolean doesAuthorIsMe() {
		return authorId == null ||
				(isAgentApplication && Author.BROKER.getKey().equalsIgnoreCase(authorId)) ||
				(!isAgentApplication && Author.CLIENT.getKey().equalsIgnoreCase(authorId));
	}
}
