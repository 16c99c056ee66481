/*
 * Binds the two text views of a ticket list card, its subject and status, together with the card
 * root. The inflate overloads create the layout and pass the root to bind, which finds both
 * children by ID or throws naming the first one missing.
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

import com.google.android.material.card.MaterialCardView;

import persian.number.android.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subjectText;

  private ItemTicketBinding(@NonNull MaterialCardView rootView, @NonNull TextView statusText,
      @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false so the returned view is the card itself; when
    // attachToParent is true, the code adds it to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order statusText then subjectText; if statusText is absent, subjectText is
    // not searched and the error names statusText.
    missingId: {
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // Casting requires the root passed to bind to be a MaterialCardView.
      return new ItemTicketBinding((MaterialCardView) rootView, statusText, subjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
