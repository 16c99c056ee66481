/*
 * Binds the item_faq layout, exposing its answerText and questionText views beside the
 * MaterialCardView root. Instances come only from bind, reached directly or through either inflate
 * overload after the layout is inflated. bind checks answerText first and questionText second.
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

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  /**
   * answerText comes before questionText both in this parameter list and in the call in bind. Both
   * are TextView, so the compiler cannot catch a swap.
   */
  private ItemFaqBinding(@NonNull MaterialCardView rootView, @NonNull TextView answerText,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here and done by addView below, so the parent only supplies layout
    // parameters during inflation. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new ItemFaqBinding((MaterialCardView) rootView, answerText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
