/*
 * Binds the search-loading dialog layout, a title TextView and a body TextView under a
 * LinearLayout root. bind looks up loadingBody then loadingTitle and returns both in a new
 * instance, or throws naming the first one missing.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import persian.number.android.R;

public final class DialogSearchLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingBody;

  @NonNull
  public final TextView loadingTitle;

  private DialogSearchLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingBody, @NonNull TextView loadingTitle) {
    this.rootView = rootView;
    this.loadingBody = loadingBody;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; installing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached; addView below attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loadingBody;
      TextView loadingBody = ViewBindings.findChildViewById(rootView, id);
      if (loadingBody == null) {
        break missingId;
      }

      // Checked second, so a layout missing both TextViews reports loadingBody.
      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      return new DialogSearchLoadingBinding((LinearLayout) rootView, loadingBody, loadingTitle);
    }
    // id is the lookup that broke out, turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
