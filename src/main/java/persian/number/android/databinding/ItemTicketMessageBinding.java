/*
 * Binds one message row of a ticket conversation: the outer frame, the bubble container inside it,
 * and the sender and message text views. The inflate overloads build the row and pass its root to
 * bind. bind resolves the children by ID and exposes the root twice, as getRoot and as
 * messageRowRoot. The result is a fixed set of references for a list adapter to fill and style.
 */
package persian.number.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import persian.number.android.R;

public final class ItemTicketMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final FrameLayout messageRowRoot;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView senderText;

  private ItemTicketMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bubbleContainer, @NonNull FrameLayout messageRowRoot,
      @NonNull TextView messageText, @NonNull TextView senderText) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.messageRowRoot = messageRowRoot;
    this.messageText = messageText;
    this.senderText = senderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bubbleContainer;
      LinearLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      // messageRowRoot is not looked up: it is the root view itself cast to FrameLayout, so
      // messageRowRoot and getRoot() return the same object. A root of another type throws
      // ClassCastException here, before messageText is checked.
      FrameLayout messageRowRoot = (FrameLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.senderText;
      TextView senderText = ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }

      // Only reached after bubbleContainer, messageText and senderText were all found; otherwise
      // id names the first missing one for the error below.
      return new ItemTicketMessageBinding((FrameLayout) rootView, bubbleContainer, messageRowRoot,
          messageText, senderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
