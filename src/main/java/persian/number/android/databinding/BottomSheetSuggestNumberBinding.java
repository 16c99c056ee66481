/*
 * Binds the suggest-number bottom sheet layout: a full-name field, a phone field and a submit
 * MaterialButton under a LinearLayout root. bind checks them in that order and returns an instance
 * only when all three are present; otherwise it throws with the first missing id.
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

public final class BottomSheetSuggestNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText fullNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final MaterialButton submitSuggestionButton;

  private BottomSheetSuggestNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText fullNameInput, @NonNull TextInputEditText phoneInput,
      @NonNull MaterialButton submitSuggestionButton) {
    this.rootView = rootView;
    this.fullNameInput = fullNameInput;
    this.phoneInput = phoneInput;
    this.submitSuggestionButton = submitSuggestionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSuggestNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSuggestNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached and addView below attaches on request, so attachToParent true
    // needs a non-null parent; otherwise parent only lends layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_suggest_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSuggestNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fullNameInput;
      TextInputEditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      // Reached only if fullNameInput was found, so a layout missing both inputs reports
      // fullNameInput.
      id = R.id.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.submitSuggestionButton;
      MaterialButton submitSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (submitSuggestionButton == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast requires the root to be a LinearLayout.
      return new BottomSheetSuggestNumberBinding((LinearLayout) rootView, fullNameInput, phoneInput,
          submitSuggestionButton);
    }
    // id holds the failed lookup, such as R.id.submitSuggestionButton when both inputs exist but
    // the button does not, and becomes its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
