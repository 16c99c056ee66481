/*
 * Wraps the inflated fragment_content layout so callers reach its root LinearLayout and four child
 * views through typed final fields. Both inflate overloads turn the layout into a view tree and
 * pass it to bind, which can also take a tree inflated elsewhere. bind finds each child by id and
 * calls the private constructor only after all four are found; otherwise it throws, so no instance
 * ever holds a null field.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import persian.number.android.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton supportButton;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton supportButton, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.progressBar = progressBar;
    this.supportButton = supportButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching;
    // addView does the attaching, so parent is only dereferenced when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.supportButton;
      MaterialButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentContentBinding((LinearLayout) rootView, contentRecyclerView, progressBar,
          supportButton, tabLayout);
    }
    // Example: if progressBar is absent, id still holds R.id.progressBar when the block is left,
    // so the message ends with id/progressBar and tabLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
