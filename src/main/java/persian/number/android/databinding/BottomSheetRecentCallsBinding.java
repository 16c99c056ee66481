/*
 * Binds the recent-calls bottom sheet layout: a title, a search TextInputLayout and its edit
 * field, and a RecyclerView, a ProgressBar and an empty-state TextView. bind resolves all six
 * children by id in a fixed order. It either returns them in an instance or throws with the name
 * of the first one missing, and both inflate overloads end there. The fields are final, so the
 * same view objects stay bound for the instance's whole life.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import persian.number.android.R;

public final class BottomSheetRecentCallsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recentCallsEmptyText;

  @NonNull
  public final ProgressBar recentCallsProgressBar;

  @NonNull
  public final RecyclerView recentCallsRecyclerView;

  /**
   * Found by its own id under the root, independent of recentCallsSearchLayout; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final TextInputEditText recentCallsSearchInput;

  @NonNull
  public final TextInputLayout recentCallsSearchLayout;

  @NonNull
  public final TextView titleText;

  private BottomSheetRecentCallsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recentCallsEmptyText, @NonNull ProgressBar recentCallsProgressBar,
      @NonNull RecyclerView recentCallsRecyclerView,
      @NonNull TextInputEditText recentCallsSearchInput,
      @NonNull TextInputLayout recentCallsSearchLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recentCallsEmptyText = recentCallsEmptyText;
    this.recentCallsProgressBar = recentCallsProgressBar;
    this.recentCallsRecyclerView = recentCallsRecyclerView;
    this.recentCallsSearchInput = recentCallsSearchInput;
    this.recentCallsSearchLayout = recentCallsSearchLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached; the branch below attaches by hand, so a true
    // attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_recent_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecentCallsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recentCallsEmptyText;
      TextView recentCallsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsEmptyText == null) {
        break missingId;
      }

      id = R.id.recentCallsProgressBar;
      ProgressBar recentCallsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsProgressBar == null) {
        break missingId;
      }

      id = R.id.recentCallsRecyclerView;
      RecyclerView recentCallsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentCallsSearchInput;
      TextInputEditText recentCallsSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsSearchInput == null) {
        break missingId;
      }

      // Checked after the search input, so if both search views are missing the error names
      // recentCallsSearchInput, the earlier one.
      id = R.id.recentCallsSearchLayout;
      TextInputLayout recentCallsSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsSearchLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and runs only after every lookup has passed.
      return new BottomSheetRecentCallsBinding((LinearLayout) rootView, recentCallsEmptyText,
          recentCallsProgressBar, recentCallsRecyclerView, recentCallsSearchInput,
          recentCallsSearchLayout, titleText);
    }
    // Built from the id of the failed lookup: an absent titleText, after the five earlier checks
    // pass, yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
