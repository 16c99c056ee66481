/*
 * Binds a list bottom sheet layout: a title TextView, a RecyclerView, a ProgressBar and an
 * empty-state TextView under a LinearLayout root. bind finds the four children by id in the order
 * the fields are declared. It returns them together or throws naming the first id not found, so
 * callers never handle a partly bound sheet.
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

import persian.number.android.R;

public final class BottomSheetSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView listTitleText;

  private BottomSheetSimpleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listEmptyText, @NonNull ProgressBar listProgressBar,
      @NonNull RecyclerView listRecyclerView, @NonNull TextView listTitleText) {
    this.rootView = rootView;
    this.listEmptyText = listEmptyText;
    this.listProgressBar = listProgressBar;
    this.listRecyclerView = listRecyclerView;
    this.listTitleText = listTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; getRoot() is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView below does, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSimpleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listEmptyText;
      TextView listEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.listProgressBar;
      ProgressBar listProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressBar == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      // Checked last, so a missing title is reported only when the empty text, progress bar and
      // list all exist.
      id = R.id.listTitleText;
      TextView listTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listTitleText == null) {
        break missingId;
      }

      return new BottomSheetSimpleListBinding((LinearLayout) rootView, listEmptyText,
          listProgressBar, listRecyclerView, listTitleText);
    }
    // id is whichever lookup broke out; getResourceName gives its full name, so a missing
    // listProgressBar reads as that resource's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
