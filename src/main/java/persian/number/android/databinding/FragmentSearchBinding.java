/*
 * Gives typed, final references to the 34 views of the fragment_search layout and to its
 * CoordinatorLayout root, so callers use fields instead of repeated id lookups. Both inflate
 * methods inflate that layout and pass the root to bind. bind is the only caller of the private
 * constructor. It resolves every id in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find. Nothing is reassigned after
 * construction, so the fields reflect the view tree as it was when bind ran.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import persian.number.android.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CoordinatorLayout only after every child
   * lookup succeeds, so a root of another type passes all the id checks and then fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activeNumbersText;

  /**
   * Typed as plain View rather than as a card class, so callers get only View methods here unless
   * they cast. bind still requires this id to be present like every other field.
   */
  @NonNull
  public final View callerIdCard;

  @NonNull
  public final ExtendedFloatingActionButton callerIdFab;

  @NonNull
  public final TextView callerIdStatusText;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView foundCountText;

  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final TextView headerEmoji;

  @NonNull
  public final MaterialCardView homeBannerCard;

  @NonNull
  public final TextView homeBannerText;

  @NonNull
  public final MaterialButton loadRecentCallsButton;

  @NonNull
  public final LinearLayout loadingContainer;

  /**
   * The id name progressBar is also bound by ItemLoadingBinding, but that class searches its own
   * root, so each binding holds a view from its own tree.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recentCallsHintText;

  @NonNull
  public final MaterialButton recentCallsHomeButton;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final MaterialButton retrySearchButton;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final LinearLayout searchControlsContainer;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * The group and each of the eight type chips below are separate required lookups, so a layout
   * without one chip makes bind throw even when the group is present.
   */
  @NonNull
  public final ChipGroup searchTypeGroup;

  @NonNull
  public final LinearLayout serverErrorContainer;

  @NonNull
  public final TextView serverErrorMessage;

  @NonNull
  public final TextView serverErrorTitle;

  @NonNull
  public final ExtendedFloatingActionButton suggestNumberFab;

  @NonNull
  public final Chip typeAddress;

  @NonNull
  public final Chip typeAll;

  @NonNull
  public final Chip typeCardNumber;

  @NonNull
  public final Chip typeCity;

  @NonNull
  public final Chip typeName;

  @NonNull
  public final Chip typeNationalCode;

  @NonNull
  public final Chip typePhone;

  @NonNull
  public final Chip typeProvince;

  /**
   * Private and called only from bind, after every lookup has returned a non-null view. The
   * arguments are positional and many share the type TextView or MaterialButton, so reordering
   * parameters here, or at the call in bind, compiles yet stores views in the wrong fields. Keep
   * both in step with the field list.
   */
  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activeNumbersText, @NonNull View callerIdCard,
      @NonNull ExtendedFloatingActionButton callerIdFab, @NonNull TextView callerIdStatusText,
      @NonNull TextView emptyStateText, @NonNull TextView foundCountText,
      @NonNull MaterialCardView headerCard, @NonNull TextView headerEmoji,
      @NonNull MaterialCardView homeBannerCard, @NonNull TextView homeBannerText,
      @NonNull MaterialButton loadRecentCallsButton, @NonNull LinearLayout loadingContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView recentCallsHintText,
      @NonNull MaterialButton recentCallsHomeButton, @NonNull RecyclerView resultsRecyclerView,
      @NonNull MaterialButton retrySearchButton, @NonNull MaterialButton searchButton,
      @NonNull LinearLayout searchControlsContainer, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout, @NonNull ChipGroup searchTypeGroup,
      @NonNull LinearLayout serverErrorContainer, @NonNull TextView serverErrorMessage,
      @NonNull TextView serverErrorTitle, @NonNull ExtendedFloatingActionButton suggestNumberFab,
      @NonNull Chip typeAddress, @NonNull Chip typeAll, @NonNull Chip typeCardNumber,
      @NonNull Chip typeCity, @NonNull Chip typeName, @NonNull Chip typeNationalCode,
      @NonNull Chip typePhone, @NonNull Chip typeProvince) {
    this.rootView = rootView;
    this.activeNumbersText = activeNumbersText;
    this.callerIdCard = callerIdCard;
    this.callerIdFab = callerIdFab;
    this.callerIdStatusText = callerIdStatusText;
    this.emptyStateText = emptyStateText;
    this.foundCountText = foundCountText;
    this.headerCard = headerCard;
    this.headerEmoji = headerEmoji;
    this.homeBannerCard = homeBannerCard;
    this.homeBannerText = homeBannerText;
    this.loadRecentCallsButton = loadRecentCallsButton;
    this.loadingContainer = loadingContainer;
    this.progressBar = progressBar;
    this.recentCallsHintText = recentCallsHintText;
    this.recentCallsHomeButton = recentCallsHomeButton;
    this.resultsRecyclerView = resultsRecyclerView;
    this.retrySearchButton = retrySearchButton;
    this.searchButton = searchButton;
    this.searchControlsContainer = searchControlsContainer;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.searchTypeGroup = searchTypeGroup;
    this.serverErrorContainer = serverErrorContainer;
    this.serverErrorMessage = serverErrorMessage;
    this.serverErrorTitle = serverErrorTitle;
    this.suggestNumberFab = suggestNumberFab;
    this.typeAddress = typeAddress;
    this.typeAll = typeAll;
    this.typeCardNumber = typeCardNumber;
    this.typeCity = typeCity;
    this.typeName = typeName;
    this.typeNationalCode = typeNationalCode;
    this.typePhone = typePhone;
    this.typeProvince = typeProvince;
  }

  /**
   * Returns the exact view that was passed to bind, with the return type narrowed from
   * ViewBinding's View to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is then called on it. A
   * null parent with true throws NullPointerException at that call.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets the inflater build the root's layout parameters
    // from that parent without adding the root. Attaching is done just below, so the root is added
    // exactly once.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Added as the parent's last child, using the layout parameters set during inflation. This
      // happens before bind, so a failed lookup still leaves the view attached.
      parent.addView(root);
    }
    // Delegates to bind, so freshly inflated views and views supplied from elsewhere go through
    // the same checks.
    return bind(root);
  }

  /**
   * Wraps a root view that already holds this layout without inflating anything. Lookups run in
   * field order: if searchButton and typeAll were both absent, the message would name
   * searchButton, the one reached first.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every failed lookup a single exit. break skips the return at the
    // end, and id still holds the value assigned just before the lookup that failed.
    missingId: {
      id = R.id.activeNumbersText;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. That null is the only case that reaches the break.
      TextView activeNumbersText = ViewBindings.findChildViewById(rootView, id);
      if (activeNumbersText == null) {
        break missingId;
      }

      id = R.id.callerIdCard;
      View callerIdCard = ViewBindings.findChildViewById(rootView, id);
      if (callerIdCard == null) {
        break missingId;
      }

      id = R.id.callerIdFab;
      ExtendedFloatingActionButton callerIdFab = ViewBindings.findChildViewById(rootView, id);
      if (callerIdFab == null) {
        break missingId;
      }

      id = R.id.callerIdStatusText;
      TextView callerIdStatusText = ViewBindings.findChildViewById(rootView, id);
      if (callerIdStatusText == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.foundCountText;
      TextView foundCountText = ViewBindings.findChildViewById(rootView, id);
      if (foundCountText == null) {
        break missingId;
      }

      id = R.id.headerCard;
      MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.headerEmoji;
      TextView headerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (headerEmoji == null) {
        break missingId;
      }

      id = R.id.homeBannerCard;
      MaterialCardView homeBannerCard = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerCard == null) {
        break missingId;
      }

      id = R.id.homeBannerText;
      TextView homeBannerText = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerText == null) {
        break missingId;
      }

      id = R.id.loadRecentCallsButton;
      MaterialButton loadRecentCallsButton = ViewBindings.findChildViewById(rootView, id);
      if (loadRecentCallsButton == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentCallsHintText;
      TextView recentCallsHintText = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsHintText == null) {
        break missingId;
      }

      id = R.id.recentCallsHomeButton;
      MaterialButton recentCallsHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsHomeButton == null) {
        break missingId;
      }

      id = R.id.resultsRecyclerView;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.retrySearchButton;
      MaterialButton retrySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (retrySearchButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchControlsContainer;
      LinearLayout searchControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchControlsContainer == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.searchTypeGroup;
      ChipGroup searchTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeGroup == null) {
        break missingId;
      }

      id = R.id.serverErrorContainer;
      LinearLayout serverErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorContainer == null) {
        break missingId;
      }

      id = R.id.serverErrorMessage;
      TextView serverErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorMessage == null) {
        break missingId;
      }

      id = R.id.serverErrorTitle;
      TextView serverErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorTitle == null) {
        break missingId;
      }

      id = R.id.suggestNumberFab;
      ExtendedFloatingActionButton suggestNumberFab = ViewBindings.findChildViewById(rootView, id);
      if (suggestNumberFab == null) {
        break missingId;
      }

      id = R.id.typeAddress;
      Chip typeAddress = ViewBindings.findChildViewById(rootView, id);
      if (typeAddress == null) {
        break missingId;
      }

      id = R.id.typeAll;
      Chip typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.typeCardNumber;
      Chip typeCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (typeCardNumber == null) {
        break missingId;
      }

      id = R.id.typeCity;
      Chip typeCity = ViewBindings.findChildViewById(rootView, id);
      if (typeCity == null) {
        break missingId;
      }

      id = R.id.typeName;
      Chip typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.typeNationalCode;
      Chip typeNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (typeNationalCode == null) {
        break missingId;
      }

      id = R.id.typePhone;
      Chip typePhone = ViewBindings.findChildViewById(rootView, id);
      if (typePhone == null) {
        break missingId;
      }

      id = R.id.typeProvince;
      Chip typeProvince = ViewBindings.findChildViewById(rootView, id);
      if (typeProvince == null) {
        break missingId;
      }

      // The cast runs only after all 34 lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, activeNumbersText, callerIdCard,
          callerIdFab, callerIdStatusText, emptyStateText, foundCountText, headerCard, headerEmoji,
          homeBannerCard, homeBannerText, loadRecentCallsButton, loadingContainer, progressBar,
          recentCallsHintText, recentCallsHomeButton, resultsRecyclerView, retrySearchButton,
          searchButton, searchControlsContainer, searchInput, searchInputLayout, searchTypeGroup,
          serverErrorContainer, serverErrorMessage, serverErrorTitle, suggestNumberFab, typeAddress,
          typeAll, typeCardNumber, typeCity, typeName, typeNationalCode, typePhone, typeProvince);
    }
    // The integer id is turned into its full resource name only on this failure path. Successful
    // binds skip the lookup, and the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind gets either a fully filled binding
    // or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
