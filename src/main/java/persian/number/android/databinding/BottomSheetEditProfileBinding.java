/*
 * Binds the edit-profile bottom sheet layout: two TextInputEditText fields for first and last name
 * and a save MaterialButton under a LinearLayout root. Both inflate overloads route through bind.
 * bind checks firstNameInput, lastNameInput and saveProfileButton in that order and fails fast on
 * the first one absent.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import persian.number.android.R;

public final class BottomSheetEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final MaterialButton saveProfileButton;

  private BottomSheetEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput,
      @NonNull MaterialButton saveProfileButton) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.saveProfileButton = saveProfileButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the result is free-standing, and the caller must add getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, because addView below performs the
    // attach; that branch requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.firstNameInput;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.saveProfileButton;
      MaterialButton saveProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileButton == null) {
        break missingId;
      }

      // All three fields are non-null at this point; the cast to LinearLayout assumes the layout's
      // root type.
      return new BottomSheetEditProfileBinding((LinearLayout) rootView, firstNameInput,
          lastNameInput, saveProfileButton);
    }
    // id names the lookup that broke out, so a layout lacking saveProfileButton but holding both
    // inputs reports the resource name of R.id.saveProfileButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
