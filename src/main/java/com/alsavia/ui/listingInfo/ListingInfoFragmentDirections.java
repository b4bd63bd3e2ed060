/*
 * Builds navigation requests for leaving the listing-info screen. Each static factory returns a
 * NavDirections object that pairs one action id with the arguments that destination expects.
 * Actions with no arguments are wrapped in ActionOnlyNavDirections. The four actions that take
 * arguments each get a nested class that keeps its values in a private map keyed by argument name,
 * rejects null for required arguments in the constructor and in each setter, and copies the map
 * into a Bundle whenever getArguments is called. The receiving screen must read the same string
 * keys used here, and equality, hashing and toString consider both the stored arguments and the
 * action id.
 */
package com.alsavia.ui.listingInfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo;
import com.alsavia.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories are exposed, and the private constructor below keeps the class from being
 * instantiated.
 */
public class ListingInfoFragmentDirections {
  private ListingInfoFragmentDirections() {
  }

  /**
   * TITLE and URL are checked in the constructor, so a null for either throws
   * IllegalArgumentException at this call rather than later at navigation; HEADERS may be null.
   */
  @NonNull
  public static ActionListingInfoFragmentToWebViewActivity actionListingInfoFragmentToWebViewActivity(
      @NonNull String TITLE, @NonNull String URL, @Nullable String HEADERS) {
    return new ActionListingInfoFragmentToWebViewActivity(TITLE, URL, HEADERS);
  }

  @NonNull
  public static ActionListingInfoFragmentToEditOpenHouseActivity actionListingInfoFragmentToEditOpenHouseActivity(
      @NonNull String listingId) {
    return new ActionListingInfoFragmentToEditOpenHouseActivity(listingId);
  }

  /**
   * Carries only the action id and no arguments, so the destination receives an empty argument
   * set.
   */
  @NonNull
  public static NavDirections actionListingInfoFragmentToPinViewerMapActivity() {
    return new ActionOnlyNavDirections(R.id.actionListingInfoFragmentToPinViewerMapActivity);
  }

  @NonNull
  public static NavDirections actionListingInfoFragmentToAddTooCard() {
    return new ActionOnlyNavDirections(R.id.actionListingInfoFragmentToAddTooCard);
  }

  /**
   * Both values are required, but the way ownerInfo is stored in the Bundle is decided later, in
   * getArguments of the returned object, not here.
   */
  @NonNull
  public static ActionListingInfoFragmentToContactAddUpdateActivity actionListingInfoFragmentToContactAddUpdateActivity(
      @NonNull OwnerInfo ownerInfo, @NonNull String contactName) {
    return new ActionListingInfoFragmentToContactAddUpdateActivity(ownerInfo, contactName);
  }

  @NonNull
  public static ActionListingInfoFragmentToListingInfoMatrixEditFragment actionListingInfoFragmentToListingInfoMatrixEditFragment(
      @NonNull String matrixEditUrl, @NonNull String listingAddress) {
    return new ActionListingInfoFragmentToListingInfoMatrixEditFragment(matrixEditUrl, listingAddress);
  }

  @NonNull
  public static NavDirections actionListingInfoFragmentToProfileInformationActivity() {
    return new ActionOnlyNavDirections(R.id.actionListingInfoFragmentToProfileInformationActivity);
  }

  /**
   * Holds a required title and URL and optional headers, all strings, for one action; setters
   * change this same object and return it so calls can be chained.
   */
  public static class ActionListingInfoFragmentToWebViewActivity implements NavDirections {
    /**
     * Values are keyed by the same strings later used as Bundle keys; the map is raw, so every
     * read casts back to the declared type, which is why the methods suppress unchecked warnings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListingInfoFragmentToWebViewActivity(@NonNull String TITLE,
        @NonNull String URL, @Nullable String HEADERS) {
      if (TITLE == null) {
        throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TITLE", TITLE);
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      // HEADERS is put even when null, so the key is always present and getArguments writes a
      // HEADERS entry holding null instead of leaving it out.
      this.arguments.put("HEADERS", HEADERS);
    }

    /**
     * Uses the same null check as the constructor, so no sequence of constructor and setter calls
     * can leave TITLE null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToWebViewActivity setTITLE(@NonNull String TITLE) {
      if (TITLE == null) {
        throw new IllegalArgumentException("Argument \"TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TITLE", TITLE);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToWebViewActivity setURL(@NonNull String URL) {
      if (URL == null) {
        throw new IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("URL", URL);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToWebViewActivity setHEADERS(@Nullable String HEADERS) {
      this.arguments.put("HEADERS", HEADERS);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call from whichever keys the map holds; since the
      // constructor stores all three keys, the result always has TITLE, URL and HEADERS entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("TITLE")) {
        String TITLE = (String) arguments.get("TITLE");
        __result.putString("TITLE", TITLE);
      }
      if (arguments.containsKey("URL")) {
        String URL = (String) arguments.get("URL");
        __result.putString("URL", URL);
      }
      if (arguments.containsKey("HEADERS")) {
        String HEADERS = (String) arguments.get("HEADERS");
        __result.putString("HEADERS", HEADERS);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionListingInfoFragmentToWebViewActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTITLE() {
      return (String) arguments.get("TITLE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getURL() {
      return (String) arguments.get("URL");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHEADERS() {
      return (String) arguments.get("HEADERS");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListingInfoFragmentToWebViewActivity that = (ActionListingInfoFragmentToWebViewActivity) object;
      // Presence is compared apart from the value because a missing key and a key mapped to null
      // both make the getter return null, and this check tells them apart.
      if (arguments.containsKey("TITLE") != that.arguments.containsKey("TITLE")) {
        return false;
      }
      if (getTITLE() != null ? !getTITLE().equals(that.getTITLE()) : that.getTITLE() != null) {
        return false;
      }
      if (arguments.containsKey("URL") != that.arguments.containsKey("URL")) {
        return false;
      }
      if (getURL() != null ? !getURL().equals(that.getURL()) : that.getURL() != null) {
        return false;
      }
      if (arguments.containsKey("HEADERS") != that.arguments.containsKey("HEADERS")) {
        return false;
      }
      if (getHEADERS() != null ? !getHEADERS().equals(that.getHEADERS()) : that.getHEADERS() != null) {
        return false;
      }
      // Within one class the action id is a fixed constant, so this last check passes for any two
      // objects that reached it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTITLE() != null ? getTITLE().hashCode() : 0);
      result = 31 * result + (getURL() != null ? getURL().hashCode() : 0);
      result = 31 * result + (getHEADERS() != null ? getHEADERS().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListingInfoFragmentToWebViewActivity(actionId=" + getActionId() + "){"
          + "TITLE=" + getTITLE()
          + ", URL=" + getURL()
          + ", HEADERS=" + getHEADERS()
          + "}";
    }
  }

  /**
   * Carries one required listing id, stored and written to the Bundle under the key listing_id
   * rather than the listingId spelling used by the factory, setter and getter, so the receiving
   * screen must read listing_id.
   */
  public static class ActionListingInfoFragmentToEditOpenHouseActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListingInfoFragmentToEditOpenHouseActivity(@NonNull String listingId) {
      if (listingId == null) {
        throw new IllegalArgumentException("Argument \"listing_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listing_id", listingId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToEditOpenHouseActivity setListingId(@NonNull String listingId) {
      if (listingId == null) {
        throw new IllegalArgumentException("Argument \"listing_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listing_id", listingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The key is set by the constructor and can only be replaced by another non-null value, so
      // the Bundle always holds one string entry under listing_id.
      Bundle __result = new Bundle();
      if (arguments.containsKey("listing_id")) {
        String listingId = (String) arguments.get("listing_id");
        __result.putString("listing_id", listingId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionListingInfoFragmentToEditOpenHouseActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getListingId() {
      return (String) arguments.get("listing_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListingInfoFragmentToEditOpenHouseActivity that = (ActionListingInfoFragmentToEditOpenHouseActivity) object;
      if (arguments.containsKey("listing_id") != that.arguments.containsKey("listing_id")) {
        return false;
      }
      if (getListingId() != null ? !getListingId().equals(that.getListingId()) : that.getListingId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getListingId() != null ? getListingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListingInfoFragmentToEditOpenHouseActivity(actionId=" + getActionId() + "){"
          + "listingId=" + getListingId()
          + "}";
    }
  }

  /**
   * Takes two required strings, each stored under a key equal to its parameter name; passing null
   * for either throws IllegalArgumentException in the constructor or in the matching setter.
   */
  public static class ActionListingInfoFragmentToListingInfoMatrixEditFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListingInfoFragmentToListingInfoMatrixEditFragment(@NonNull String matrixEditUrl,
        @NonNull String listingAddress) {
      if (matrixEditUrl == null) {
        throw new IllegalArgumentException("Argument \"matrixEditUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("matrixEditUrl", matrixEditUrl);
      if (listingAddress == null) {
        throw new IllegalArgumentException("Argument \"listingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listingAddress", listingAddress);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToListingInfoMatrixEditFragment setMatrixEditUrl(
        @NonNull String matrixEditUrl) {
      if (matrixEditUrl == null) {
        throw new IllegalArgumentException("Argument \"matrixEditUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("matrixEditUrl", matrixEditUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToListingInfoMatrixEditFragment setListingAddress(
        @NonNull String listingAddress) {
      if (listingAddress == null) {
        throw new IllegalArgumentException("Argument \"listingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("listingAddress", listingAddress);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always set after construction, so the Bundle always holds both strings.
      Bundle __result = new Bundle();
      if (arguments.containsKey("matrixEditUrl")) {
        String matrixEditUrl = (String) arguments.get("matrixEditUrl");
        __result.putString("matrixEditUrl", matrixEditUrl);
      }
      if (arguments.containsKey("listingAddress")) {
        String listingAddress = (String) arguments.get("listingAddress");
        __result.putString("listingAddress", listingAddress);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionListingInfoFragmentToListingInfoMatrixEditFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMatrixEditUrl() {
      return (String) arguments.get("matrixEditUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getListingAddress() {
      return (String) arguments.get("listingAddress");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListingInfoFragmentToListingInfoMatrixEditFragment that = (ActionListingInfoFragmentToListingInfoMatrixEditFragment) object;
      if (arguments.containsKey("matrixEditUrl") != that.arguments.containsKey("matrixEditUrl")) {
        return false;
      }
      if (getMatrixEditUrl() != null ? !getMatrixEditUrl().equals(that.getMatrixEditUrl()) : that.getMatrixEditUrl() != null) {
        return false;
      }
      if (arguments.containsKey("listingAddress") != that.arguments.containsKey("listingAddress")) {
        return false;
      }
      if (getListingAddress() != null ? !getListingAddress().equals(that.getListingAddress()) : that.getListingAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMatrixEditUrl() != null ? getMatrixEditUrl().hashCode() : 0);
      result = 31 * result + (getListingAddress() != null ? getListingAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListingInfoFragmentToListingInfoMatrixEditFragment(actionId=" + getActionId() + "){"
          + "matrixEditUrl=" + getMatrixEditUrl()
          + ", listingAddress=" + getListingAddress()
          + "}";
    }
  }

  /**
   * Holds a required ownerInfo object and a required contact name; unlike the other classes, its
   * non-string argument needs a Bundle storage type chosen at the time getArguments runs.
   */
  public static class ActionListingInfoFragmentToContactAddUpdateActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListingInfoFragmentToContactAddUpdateActivity(@NonNull OwnerInfo ownerInfo,
        @NonNull String contactName) {
      if (ownerInfo == null) {
        throw new IllegalArgumentException("Argument \"ownerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerInfo", ownerInfo);
      if (contactName == null) {
        throw new IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactName", contactName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToContactAddUpdateActivity setOwnerInfo(
        @NonNull OwnerInfo ownerInfo) {
      if (ownerInfo == null) {
        throw new IllegalArgumentException("Argument \"ownerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerInfo", ownerInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionListingInfoFragmentToContactAddUpdateActivity setContactName(
        @NonNull String contactName) {
      if (contactName == null) {
        throw new IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactName", contactName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ownerInfo")) {
        OwnerInfo ownerInfo = (OwnerInfo) arguments.get("ownerInfo");
        // The choice is made from the declared OwnerInfo class, not the runtime object: if
        // OwnerInfo implements Parcelable, or the stored value is null, it goes in with
        // putParcelable, and casting a null reference succeeds.
        if (Parcelable.class.isAssignableFrom(OwnerInfo.class) || ownerInfo == null) {
          __result.putParcelable("ownerInfo", (Parcelable) Parcelable.class.cast(ownerInfo));
        } else if (Serializable.class.isAssignableFrom(OwnerInfo.class)) {
          // Reached only when OwnerInfo does not implement Parcelable and the value is not null; a
          // Serializable OwnerInfo is then stored with putSerializable.
          __result.putSerializable("ownerInfo", (Serializable) Serializable.class.cast(ownerInfo));
        } else {
          // When OwnerInfo is neither Parcelable nor Serializable, this exception is thrown only
          // when getArguments runs, not when the directions object is built.
          throw new UnsupportedOperationException(OwnerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("contactName")) {
        String contactName = (String) arguments.get("contactName");
        __result.putString("contactName", contactName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionListingInfoFragmentToContactAddUpdateActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OwnerInfo getOwnerInfo() {
      return (OwnerInfo) arguments.get("ownerInfo");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContactName() {
      return (String) arguments.get("contactName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListingInfoFragmentToContactAddUpdateActivity that = (ActionListingInfoFragmentToContactAddUpdateActivity) object;
      if (arguments.containsKey("ownerInfo") != that.arguments.containsKey("ownerInfo")) {
        return false;
      }
      // ownerInfo is compared with OwnerInfo's own equals, so whether two contact directions match
      // depends on how that class defines equality.
      if (getOwnerInfo() != null ? !getOwnerInfo().equals(that.getOwnerInfo()) : that.getOwnerInfo() != null) {
        return false;
      }
      if (arguments.containsKey("contactName") != that.arguments.containsKey("contactName")) {
        return false;
      }
      if (getContactName() != null ? !getContactName().equals(that.getContactName()) : that.getContactName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // ownerInfo's own hashCode feeds the result, so it has to agree with OwnerInfo's equals for
      // these objects to keep the equal-objects-equal-hashes rule.
      result = 31 * result + (getOwnerInfo() != null ? getOwnerInfo().hashCode() : 0);
      result = 31 * result + (getContactName() != null ? getContactName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListingInfoFragmentToContactAddUpdateActivity(actionId=" + getActionId() + "){"
          + "ownerInfo=" + getOwnerInfo()
          + ", contactName=" + getContactName()
          + "}";
    }
  }
}
