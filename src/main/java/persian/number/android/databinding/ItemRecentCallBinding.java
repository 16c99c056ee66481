/*
 * Binds the item_recent_call layout, a CardView root with five TextViews: dateText, nameText,
 * numberText, sourceText and typeText. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves the five ids in alphabetical order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import persian.number.android.R;

public final class ItemRecentCallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so every instance comes from bind with all five views non-null. All five share the
   * TextView type, so argument order is the only thing that ties each view to its field.
   */
  private ItemRecentCallBinding(@NonNull CardView rootView, @NonNull TextView dateText,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView sourceText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.sourceText = sourceText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that already contains this layout. With dateText and typeText both absent, the
   * exception names dateText, the first one checked.
   */
  @NonNull
  public static ItemRecentCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all five lookups pass.
      return new ItemRecentCallBinding((CardView) rootView, dateText, nameText, numberText,
          sourceText, typeText);
    }
    // Runs only when a break has left the labeled block, with id holding the value from the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
