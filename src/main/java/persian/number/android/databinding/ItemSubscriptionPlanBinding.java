/*
 * Gives typed access to the views of one subscription-plan card: name, price, description, details
 * and the purchase button. The inflate overloads build the item layout and forward the root to
 * bind. bind looks up every required child and either returns a complete binding or throws, so
 * holders of an instance can use all five fields without null checks. getRoot returns the card to
 * insert into a list.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import persian.number.android.R;

public final class ItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView planDescriptionText;

  @NonNull
  public final TextView planDetailsText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView planPriceText;

  @NonNull
  public final MaterialButton purchaseButton;

  private ItemSubscriptionPlanBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView planDescriptionText, @NonNull TextView planDetailsText,
      @NonNull TextView planNameText, @NonNull TextView planPriceText,
      @NonNull MaterialButton purchaseButton) {
    this.rootView = rootView;
    this.planDescriptionText = planDescriptionText;
    this.planDetailsText = planDetailsText;
    this.planNameText = planNameText;
    this.planPriceText = planPriceText;
    this.purchaseButton = purchaseButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is a separate step so inflate always
    // returns the card root, not parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path. id always holds the ID of the view being searched, so after a break it identifies
    // exactly the first one not found.
    missingId: {
      id = R.id.planDescriptionText;
      TextView planDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptionText == null) {
        break missingId;
      }

      id = R.id.planDetailsText;
      TextView planDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (planDetailsText == null) {
        break missingId;
      }

      id = R.id.planNameText;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.planPriceText;
      TextView planPriceText = ViewBindings.findChildViewById(rootView, id);
      if (planPriceText == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a MaterialCardView causes
      // ClassCastException here.
      return new ItemSubscriptionPlanBinding((MaterialCardView) rootView, planDescriptionText,
          planDetailsText, planNameText, planPriceText, purchaseButton);
    }
    // getResourceName turns the numeric ID of the missing view into its resource name for the
    // message, so a partial binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
