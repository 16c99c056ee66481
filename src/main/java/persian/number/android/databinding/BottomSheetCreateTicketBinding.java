/*
 * Binds the views of the bottom_sheet_create_ticket layout under a LinearLayout root: a subject
 * field, a message field and a create button. inflate builds the tree, and bind resolves the
 * children by id in field order, returning a complete instance or throwing for the first missing
 * id.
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

public final class BottomSheetCreateTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createTicketButton;

  @NonNull
  public final TextInputEditText newTicketMessageInput;

  @NonNull
  public final TextInputEditText newTicketSubjectInput;

  private BottomSheetCreateTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createTicketButton,
      @NonNull TextInputEditText newTicketMessageInput,
      @NonNull TextInputEditText newTicketSubjectInput) {
    this.rootView = rootView;
    this.createTicketButton = createTicketButton;
    this.newTicketMessageInput = newTicketMessageInput;
    this.newTicketSubjectInput = newTicketSubjectInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller installs getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used during inflation; attachment, when requested, is the
    // explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_create_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCreateTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.createTicketButton;
      MaterialButton createTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (createTicketButton == null) {
        break missingId;
      }

      id = R.id.newTicketMessageInput;
      TextInputEditText newTicketMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (newTicketMessageInput == null) {
        break missingId;
      }

      id = R.id.newTicketSubjectInput;
      TextInputEditText newTicketSubjectInput = ViewBindings.findChildViewById(rootView, id);
      if (newTicketSubjectInput == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type surfaces
      // as ClassCastException here rather than as the missing-view error.
      return new BottomSheetCreateTicketBinding((LinearLayout) rootView, createTicketButton,
          newTicketMessageInput, newTicketSubjectInput);
    }
    // Entered only by break: if createTicketButton was found but newTicketMessageInput was not, id
    // is R.id.newTicketMessageInput and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
