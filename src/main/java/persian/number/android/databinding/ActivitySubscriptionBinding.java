/*
 * Binds the activity_subscription layout, a LinearLayout root holding a toolbar, a plans list, a
 * discount-code card, status texts, a progress bar and action buttons. inflate builds the tree and
 * passes it to bind. bind resolves every child by id in a fixed sequence and throws on the first
 * one absent. A returned binding therefore has all its fields set. One field, subscriptionRoot, is
 * not looked up at all but taken from the root view.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import persian.number.android.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final MaterialButton discountApplyButton;

  @NonNull
  public final MaterialCardView discountCard;

  @NonNull
  public final TextInputEditText discountCodeInput;

  @NonNull
  public final TextView discountStatusText;

  @NonNull
  public final MaterialButton installMyketButton;

  @NonNull
  public final RecyclerView plansRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryMyketButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout subscriptionContent;

  /**
   * This field refers to the same LinearLayout as rootView, because bind assigns it from the root
   * instead of from a child lookup.
   */
  @NonNull
  public final LinearLayout subscriptionRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonsContainer, @NonNull MaterialButton discountApplyButton,
      @NonNull MaterialCardView discountCard, @NonNull TextInputEditText discountCodeInput,
      @NonNull TextView discountStatusText, @NonNull MaterialButton installMyketButton,
      @NonNull RecyclerView plansRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton retryMyketButton, @NonNull TextView statusText,
      @NonNull LinearLayout subscriptionContent, @NonNull LinearLayout subscriptionRoot,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.discountApplyButton = discountApplyButton;
    this.discountCard = discountCard;
    this.discountCodeInput = discountCodeInput;
    this.discountStatusText = discountStatusText;
    this.installMyketButton = installMyketButton;
    this.plansRecyclerView = plansRecyclerView;
    this.progressBar = progressBar;
    this.retryMyketButton = retryMyketButton;
    this.statusText = statusText;
    this.subscriptionContent = subscriptionContent;
    this.subscriptionRoot = subscriptionRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the same object as subscriptionRoot.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is the LinearLayout itself rather than
    // parent, which bind's casts depend on.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // parent must not be null when this flag is true. The one-argument inflate passes null with
    // false and never adds the view to a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first lookup that fails ends the search, so only that id appears in the message even
    // when several views are absent.
    missingId: {
      id = R.id.actionButtonsContainer;
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.discountApplyButton;
      MaterialButton discountApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (discountApplyButton == null) {
        break missingId;
      }

      id = R.id.discountCard;
      MaterialCardView discountCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCard == null) {
        break missingId;
      }

      id = R.id.discountCodeInput;
      // findChildViewById is generic, so the cast to TextInputEditText happens at this assignment.
      // A view of another type under this id throws a ClassCastException instead of breaking to
      // the error path.
      TextInputEditText discountCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeInput == null) {
        break missingId;
      }

      id = R.id.discountStatusText;
      TextView discountStatusText = ViewBindings.findChildViewById(rootView, id);
      if (discountStatusText == null) {
        break missingId;
      }

      id = R.id.installMyketButton;
      MaterialButton installMyketButton = ViewBindings.findChildViewById(rootView, id);
      if (installMyketButton == null) {
        break missingId;
      }

      id = R.id.plansRecyclerView;
      // bind only finds the list; setting its adapter or layout manager is left to the code
      // holding the binding.
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryMyketButton;
      MaterialButton retryMyketButton = ViewBindings.findChildViewById(rootView, id);
      if (retryMyketButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subscriptionContent;
      LinearLayout subscriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContent == null) {
        break missingId;
      }

      // There is no lookup and id is not updated here, since the root itself cannot be missing. A
      // failure at toolbar below still reports the toolbar id.
      LinearLayout subscriptionRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for both the private root and subscriptionRoot, so both
      // fields hold the same view. A root of another type fails earlier, at the subscriptionRoot
      // cast.
      return new ActivitySubscriptionBinding((LinearLayout) rootView, actionButtonsContainer,
          discountApplyButton, discountCard, discountCodeInput, discountStatusText,
          installMyketButton, plansRecyclerView, progressBar, retryMyketButton, statusText,
          subscriptionContent, subscriptionRoot, toolbar);
    }
    // getResourceName maps the failing id to a full name, for example
    // persian.number.android:id/discountCard, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
