/*
 * Holds the arguments the contact add/update screen needs: an OwnerInfo object and a required
 * contactName string, both kept in a private map. fromBundle first confirms at run time that
 * OwnerInfo can travel in a Bundle as a Parcelable or Serializable. It then rejects a missing or
 * null value for either key. toBundle picks putParcelable or putSerializable depending on which
 * interface OwnerInfo implements, and fromBundle reads the value back with a plain get whichever
 * way it was stored. Builder creates or copies instances in code with the same null checks, and
 * equals and hashCode compare both values using OwnerInfo's own equals and hashCode.
 */
package com.alsavia.ui.contact.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo;

import java.io.Serializable;
import java.util.HashMap;

public class ContactAddUpdateActivityArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ContactAddUpdateActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private ContactAddUpdateActivityArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ContactAddUpdateActivityArgs fromBundle(@NonNull Bundle bundle) {
    ContactAddUpdateActivityArgs __result = new ContactAddUpdateActivityArgs();
    // Set before the get below, because unparceling an OwnerInfo needs a loader that can find the
    // app's classes.
    bundle.setClassLoader(ContactAddUpdateActivityArgs.class.getClassLoader());
    if (bundle.containsKey("ownerInfo")) {
      // The check is on the class, not the value. If OwnerInfo implements neither interface, it
      // fails the same way on every call, before anything is read.
      if (!Parcelable.class.isAssignableFrom(OwnerInfo.class) && !Serializable.class.isAssignableFrom(OwnerInfo.class)) {
        throw new UnsupportedOperationException(OwnerInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns the value however it was stored, so one read serves both the Parcelable
      // and the Serializable case. The cast throws ClassCastException if another type sits under
      // this key.
      OwnerInfo ownerInfo = (OwnerInfo) bundle.get("ownerInfo");
      if (ownerInfo == null) {
        throw new IllegalArgumentException("Argument \"ownerInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ownerInfo", ownerInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"ownerInfo\" is missing and does not have an android:defaultValue");
    }
    // Checked only after ownerInfo passes, so a Bundle missing both keys reports ownerInfo.
    if (bundle.containsKey("contactName")) {
      String contactName = bundle.getString("contactName");
      if (contactName == null) {
        throw new IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contactName", contactName);
    } else {
      throw new IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public OwnerInfo getOwnerInfo() {
    // Returns the same OwnerInfo object held in the map, with no copy. If OwnerInfo is mutable,
    // changes made through the result show up in this instance.
    return (OwnerInfo) arguments.get("ownerInfo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getContactName() {
    return (String) arguments.get("contactName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ownerInfo")) {
      OwnerInfo ownerInfo = (OwnerInfo) arguments.get("ownerInfo");
      // Parcelable wins when OwnerInfo implements both interfaces. The null test sends a null
      // value down the Parcelable path, where cast(null) yields null, instead of to the exception
      // branch.
      if (Parcelable.class.isAssignableFrom(OwnerInfo.class) || ownerInfo == null) {
        __result.putParcelable("ownerInfo", (Parcelable) Parcelable.class.cast(ownerInfo));
      } else if (Serializable.class.isAssignableFrom(OwnerInfo.class)) {
        __result.putSerializable("ownerInfo", (Serializable) Serializable.class.cast(ownerInfo));
      } else {
        // Reached only when OwnerInfo is neither Parcelable nor Serializable, the same condition
        // fromBundle rejects.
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ContactAddUpdateActivityArgs that = (ContactAddUpdateActivityArgs) object;
    if (arguments.containsKey("ownerInfo") != that.arguments.containsKey("ownerInfo")) {
      return false;
    }
    // Delegates to OwnerInfo.equals, so equality is only as fine-grained as that method. If
    // OwnerInfo does not override equals, this compares object identity.
    if (getOwnerInfo() != null ? !getOwnerInfo().equals(that.getOwnerInfo()) : that.getOwnerInfo() != null) {
      return false;
    }
    if (arguments.containsKey("contactName") != that.arguments.containsKey("contactName")) {
      return false;
    }
    if (getContactName() != null ? !getContactName().equals(that.getContactName()) : that.getContactName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same 31-based mix as the other argument holders: 31 * (31 + owner hash) + name hash. The
    // result therefore depends on OwnerInfo.hashCode agreeing with its equals.
    result = 31 * result + (getOwnerInfo() != null ? getOwnerInfo().hashCode() : 0);
    result = 31 * result + (getContactName() != null ? getContactName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ContactAddUpdateActivityArgs{"
        + "ownerInfo=" + getOwnerInfo()
        + ", contactName=" + getContactName()
        + "}";
  }

  public static class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OwnerInfo ownerInfo, @NonNull String contactName) {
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
    public Builder(@NonNull ContactAddUpdateActivityArgs original) {
      // Copies entries by reference, so the builder and the original share the same OwnerInfo
      // object. Setter calls replace entries only in the builder's map.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ContactAddUpdateActivityArgs build() {
      // Each build copies the builder's current map into a fresh instance, so further setter calls
      // do not change instances already built.
      ContactAddUpdateActivityArgs result = new ContactAddUpdateActivityArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setOwnerInfo(@NonNull OwnerInfo ownerInfo) {
      // Same null rule as fromBundle and the constructor, so no built instance carries a null
      // OwnerInfo.
      if (ownerInfo == null) {
        throw new IllegalArgumentException("Argument \"ownerInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerInfo", ownerInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setContactName(@NonNull String contactName) {
      if (contactName == null) {
        throw new IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactName", contactName);
      return this;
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
  }
}
