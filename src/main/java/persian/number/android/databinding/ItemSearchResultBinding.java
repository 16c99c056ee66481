/*
 * Keeps direct references to the views of a search-result list card so callers can fill in the
 * name, phone, details and avatar without repeated lookups. Both inflate overloads build the
 * layout and hand its root to bind. bind resolves each child by ID and wraps them, with the root
 * card, in an instance whose fields never change.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView avatarText;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  private ItemSearchResultBinding(@NonNull MaterialCardView rootView, @NonNull TextView avatarText,
      @NonNull MaterialButton copyButton, @NonNull TextView detailsText,
      @NonNull TextView nameText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.avatarText = avatarText;
    this.copyButton = copyButton;
    this.detailsText = detailsText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take the root's layout params
    // from parent but still return the root itself. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. The first missing child breaks out with id
    // still naming it: if copyButton is absent, the message reports copyButton and later views are
    // never checked.
    missingId: {
      id = R.id.avatarText;
      TextView avatarText = ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R.id.copyButton;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a MaterialCardView.
      return new ItemSearchResultBinding((MaterialCardView) rootView, avatarText, copyButton,
          detailsText, nameText, phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
