/*
 * Holds typed references to the views of the activity_support layout: the root CoordinatorLayout,
 * an extended floating button, a RecyclerView with its ProgressBar and empty-state TextView, and a
 * MaterialToolbar. Both inflate overloads end in bind, which looks up each required child by id in
 * a fixed order. bind either returns an instance with every field set or throws naming the first
 * id it could not find. Fields are final and set only by the private constructor, so an instance
 * never changes after bind returns.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import persian.number.android.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton newTicketFab;

  /**
   * Refers to the same object as the root view rather than to a separate child; bind fills it by
   * casting rootView.
   */
  @NonNull
  public final CoordinatorLayout supportContainer;

  @NonNull
  public final TextView ticketsEmptyText;

  @NonNull
  public final ProgressBar ticketsProgressBar;

  @NonNull
  public final RecyclerView ticketsRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton newTicketFab,
      @NonNull CoordinatorLayout supportContainer, @NonNull TextView ticketsEmptyText,
      @NonNull ProgressBar ticketsProgressBar, @NonNull RecyclerView ticketsRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.newTicketFab = newTicketFab;
    this.supportContainer = supportContainer;
    this.ticketsEmptyText = ticketsEmptyText;
    this.ticketsProgressBar = ticketsProgressBar;
    this.ticketsRecyclerView = ticketsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and carries no parent layout params; the
    // caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params, and the
    // addView below attaches when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.newTicketFab;
      ExtendedFloatingActionButton newTicketFab = ViewBindings.findChildViewById(rootView, id);
      if (newTicketFab == null) {
        break missingId;
      }

      CoordinatorLayout supportContainer = (CoordinatorLayout) rootView;

      id = R.id.ticketsEmptyText;
      TextView ticketsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (ticketsEmptyText == null) {
        break missingId;
      }

      id = R.id.ticketsProgressBar;
      ProgressBar ticketsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketsProgressBar == null) {
        break missingId;
      }

      id = R.id.ticketsRecyclerView;
      RecyclerView ticketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySupportBinding((CoordinatorLayout) rootView, newTicketFab,
          supportContainer, ticketsEmptyText, ticketsProgressBar, ticketsRecyclerView, toolbar);
    }
    // Reached only through a break, with id holding the failed lookup: if the button is found but
    // R.id.ticketsEmptyText is not, the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
