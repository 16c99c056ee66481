/*
 * Holds typed references to the views of the activity_ticket_detail layout under a LinearLayout
 * root: a message RecyclerView, a reply input and button, two TextViews for the selected entry's
 * title and status, a ProgressBar and a MaterialToolbar. inflate produces the view tree and hands
 * it to bind. bind resolves each child by id and throws on the first one absent, so a returned
 * binding never holds a null field. The root appears twice, as getRoot() and as ticketDetailRoot.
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
import com.google.android.material.textfield.TextInputEditText;

import persian.number.android.R;

public final class ActivityTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final TextInputEditText replyMessageInput;

  @NonNull
  public final TextView selectedTicketStatus;

  @NonNull
  public final TextView selectedTicketTitle;

  @NonNull
  public final ProgressBar ticketDetailProgressBar;

  /**
   * Same LinearLayout as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout ticketDetailRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messagesRecyclerView, @NonNull MaterialButton replyButton,
      @NonNull TextInputEditText replyMessageInput, @NonNull TextView selectedTicketStatus,
      @NonNull TextView selectedTicketTitle, @NonNull ProgressBar ticketDetailProgressBar,
      @NonNull LinearLayout ticketDetailRoot, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.messagesRecyclerView = messagesRecyclerView;
    this.replyButton = replyButton;
    this.replyMessageInput = replyMessageInput;
    this.selectedTicketStatus = selectedTicketStatus;
    this.selectedTicketTitle = selectedTicketTitle;
    this.ticketDetailProgressBar = ticketDetailProgressBar;
    this.ticketDetailRoot = ticketDetailRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; placing getRoot() in a window or
    // parent is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so parent only
    // lends its layout params here; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.messagesRecyclerView;
      RecyclerView messagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.replyButton;
      MaterialButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.replyMessageInput;
      TextInputEditText replyMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (replyMessageInput == null) {
        break missingId;
      }

      id = R.id.selectedTicketStatus;
      TextView selectedTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectedTicketStatus == null) {
        break missingId;
      }

      id = R.id.selectedTicketTitle;
      TextView selectedTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTicketTitle == null) {
        break missingId;
      }

      id = R.id.ticketDetailProgressBar;
      ProgressBar ticketDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailProgressBar == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the toolbar is checked. A missing view earlier in the list still
      // produces the missing-view error first.
      LinearLayout ticketDetailRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTicketDetailBinding((LinearLayout) rootView, messagesRecyclerView,
          replyButton, replyMessageInput, selectedTicketStatus, selectedTicketTitle,
          ticketDetailProgressBar, ticketDetailRoot, toolbar);
    }
    // id still holds the last id tried, the one whose lookup returned null; getResourceName
    // expands it, so R.id.replyButton becomes its full package:type/entry name in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
