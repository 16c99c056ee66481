/*
 * Binds the activity_splash layout, whose LinearLayout root contains an error text, a logo image
 * and a progress bar. inflate creates the tree and hands it to bind. bind resolves the three
 * children by id and returns a binding only when all are present, so its public fields are always
 * filled.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import persian.number.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull ImageView logoImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so root stays the LinearLayout
    // itself, which bind requires for its cast.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag with a null parent would throw at addView. The single-argument inflate avoids
    // this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the exception, with id left at the
    // lookup that came back empty.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root class in the layout would raise a
      // ClassCastException here.
      return new ActivitySplashBinding((LinearLayout) rootView, errorText, logoImage, progressBar);
    }
    // Resolving the id to its resource name, such as persian.number.android:id/progressBar, lets
    // the thrown exception say which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
