/*
 * Gives typed, non-null access to the views of the fragment_profile layout: a NestedScrollView
 * root plus 41 descendants made up of text views, buttons, rows, cards and one progress bar.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up every child by id in a fixed order
 * and builds the instance only when all are found. Nothing is mutated after construction, since
 * every field is final and set once from bind's results.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import persian.number.android.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot so the public fields below
   * hold only the views found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field maps one view id of the layout to its view; the declared type must match the
   * real view class, because bind's typed assignment casts the looked-up view and a mismatch
   * throws ClassCastException.
   */
  @NonNull
  public final TextView appMetaText;

  @NonNull
  public final TextView avatarLetter;

  @NonNull
  public final MaterialButton buyPackageButton;

  @NonNull
  public final MaterialButton dailyBonusButton;

  @NonNull
  public final LinearLayout dailyBonusRow;

  @NonNull
  public final TextView dailyBonusValueText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final MaterialButton editProfileButton;

  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView lastNameText;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final TextView myReferralCodeText;

  /**
   * Bound as a LinearLayout, not a card view, so the layout entry with this id must stay a
   * LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout profileCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton redeemReferralButton;

  @NonNull
  public final LinearLayout referralButtonsRow;

  /**
   * Declared as MaterialCardView, so the view with this id must be a MaterialCardView or a
   * subclass of it.
   */
  @NonNull
  public final MaterialCardView referralCard;

  @NonNull
  public final TextView referralCodeText;

  @NonNull
  public final TextView referralRedeemedText;

  @NonNull
  public final TextView referralRewardText;

  @NonNull
  public final LinearLayout referralRow;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final MaterialCardView rewardsCard;

  @NonNull
  public final LinearLayout rowDailyBonus;

  @NonNull
  public final LinearLayout rowPermissions;

  @NonNull
  public final LinearLayout rowPurchases;

  @NonNull
  public final LinearLayout rowRecentSearches;

  @NonNull
  public final LinearLayout rowShareApp;

  @NonNull
  public final LinearLayout rowTheme;

  @NonNull
  public final MaterialButton shareAppButton;

  @NonNull
  public final MaterialButton shareReferralButton;

  @NonNull
  public final TextView statCreditValue;

  @NonNull
  public final TextView statReferralValue;

  @NonNull
  public final TextView statSubscriptionValue;

  @NonNull
  public final TextView subscriptionNameText;

  @NonNull
  public final TextView subscriptionStatusText;

  @NonNull
  public final MaterialButton themeToggleButton;

  @NonNull
  public final TextView userFullNameText;

  @NonNull
  public final TextView userIdText;

  /**
   * Private so every instance comes from bind, which passes only views it has already confirmed
   * non-null; argument order must match the field list, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView appMetaText, @NonNull TextView avatarLetter,
      @NonNull MaterialButton buyPackageButton, @NonNull MaterialButton dailyBonusButton,
      @NonNull LinearLayout dailyBonusRow, @NonNull TextView dailyBonusValueText,
      @NonNull TextView deviceIdText, @NonNull TextView deviceModelText,
      @NonNull MaterialButton editProfileButton, @NonNull TextView firstNameText,
      @NonNull TextView lastNameText, @NonNull MaterialButton logoutButton,
      @NonNull TextView myReferralCodeText, @NonNull LinearLayout profileCard,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton redeemReferralButton,
      @NonNull LinearLayout referralButtonsRow, @NonNull MaterialCardView referralCard,
      @NonNull TextView referralCodeText, @NonNull TextView referralRedeemedText,
      @NonNull TextView referralRewardText, @NonNull LinearLayout referralRow,
      @NonNull MaterialButton refreshButton, @NonNull TextView remainingText,
      @NonNull MaterialCardView rewardsCard, @NonNull LinearLayout rowDailyBonus,
      @NonNull LinearLayout rowPermissions, @NonNull LinearLayout rowPurchases,
      @NonNull LinearLayout rowRecentSearches, @NonNull LinearLayout rowShareApp,
      @NonNull LinearLayout rowTheme, @NonNull MaterialButton shareAppButton,
      @NonNull MaterialButton shareReferralButton, @NonNull TextView statCreditValue,
      @NonNull TextView statReferralValue, @NonNull TextView statSubscriptionValue,
      @NonNull TextView subscriptionNameText, @NonNull TextView subscriptionStatusText,
      @NonNull MaterialButton themeToggleButton, @NonNull TextView userFullNameText,
      @NonNull TextView userIdText) {
    this.rootView = rootView;
    this.appMetaText = appMetaText;
    this.avatarLetter = avatarLetter;
    this.buyPackageButton = buyPackageButton;
    this.dailyBonusButton = dailyBonusButton;
    this.dailyBonusRow = dailyBonusRow;
    this.dailyBonusValueText = dailyBonusValueText;
    this.deviceIdText = deviceIdText;
    this.deviceModelText = deviceModelText;
    this.editProfileButton = editProfileButton;
    this.firstNameText = firstNameText;
    this.lastNameText = lastNameText;
    this.logoutButton = logoutButton;
    this.myReferralCodeText = myReferralCodeText;
    this.profileCard = profileCard;
    this.progressBar = progressBar;
    this.redeemReferralButton = redeemReferralButton;
    this.referralButtonsRow = referralButtonsRow;
    this.referralCard = referralCard;
    this.referralCodeText = referralCodeText;
    this.referralRedeemedText = referralRedeemedText;
    this.referralRewardText = referralRewardText;
    this.referralRow = referralRow;
    this.refreshButton = refreshButton;
    this.remainingText = remainingText;
    this.rewardsCard = rewardsCard;
    this.rowDailyBonus = rowDailyBonus;
    this.rowPermissions = rowPermissions;
    this.rowPurchases = rowPurchases;
    this.rowRecentSearches = rowRecentSearches;
    this.rowShareApp = rowShareApp;
    this.rowTheme = rowTheme;
    this.shareAppButton = shareAppButton;
    this.shareReferralButton = shareReferralButton;
    this.statCreditValue = statCreditValue;
    this.statReferralValue = statReferralValue;
    this.statSubscriptionValue = statSubscriptionValue;
    this.subscriptionNameText = subscriptionNameText;
    this.subscriptionStatusText = subscriptionStatusText;
    this.themeToggleButton = themeToggleButton;
    this.userFullNameText = userFullNameText;
    this.userIdText = userIdText;
  }

  /**
   * Returns NestedScrollView rather than View, narrowing the ViewBinding contract so callers get
   * the scroll container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is neither attached nor given layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent generate layout parameters
    // for the root without adding it; the addView below does the attaching, so parent is only
    // dereferenced when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one supplied by a caller, so a
    // layout lacking any required view fails here instead of leaving a null field.
    return bind(root);
  }

  /**
   * Validates and binds the whole tree in one pass: views are looked up in alphabetical order of
   * their field names, each result is checked before the next lookup, and the constructor runs
   * only after all 41 pass.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // id is assigned before each lookup, not after, so whatever value it holds when the block
    // exits is exactly the id whose lookup came back null.
    missingId: {
      // First lookup; if this view is missing, the exception names appMetaText and no other view
      // is searched.
      id = R.id.appMetaText;
      // findChildViewById is generic, so assigning to TextView casts whatever view carries this
      // id; a view of an incompatible class throws ClassCastException rather than yielding null.
      TextView appMetaText = ViewBindings.findChildViewById(rootView, id);
      if (appMetaText == null) {
        break missingId;
      }

      id = R.id.avatarLetter;
      TextView avatarLetter = ViewBindings.findChildViewById(rootView, id);
      if (avatarLetter == null) {
        break missingId;
      }

      id = R.id.buyPackageButton;
      MaterialButton buyPackageButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPackageButton == null) {
        break missingId;
      }

      id = R.id.dailyBonusButton;
      MaterialButton dailyBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyBonusButton == null) {
        break missingId;
      }

      id = R.id.dailyBonusRow;
      // Rows like this one are bound as LinearLayout; a different container class in the layout
      // would fail the cast on this assignment.
      LinearLayout dailyBonusRow = ViewBindings.findChildViewById(rootView, id);
      if (dailyBonusRow == null) {
        break missingId;
      }

      id = R.id.dailyBonusValueText;
      TextView dailyBonusValueText = ViewBindings.findChildViewById(rootView, id);
      if (dailyBonusValueText == null) {
        break missingId;
      }

      id = R.id.deviceIdText;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.deviceModelText;
      TextView deviceModelText = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelText == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      MaterialButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      TextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.myReferralCodeText;
      TextView myReferralCodeText = ViewBindings.findChildViewById(rootView, id);
      if (myReferralCodeText == null) {
        break missingId;
      }

      id = R.id.profileCard;
      LinearLayout profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      // Example: with only progressBar removed from the layout, the fourteen lookups before it
      // succeed, id becomes R.id.progressBar, this returns null, and the break skips the remaining
      // 26 lookups.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redeemReferralButton;
      MaterialButton redeemReferralButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemReferralButton == null) {
        break missingId;
      }

      id = R.id.referralButtonsRow;
      LinearLayout referralButtonsRow = ViewBindings.findChildViewById(rootView, id);
      if (referralButtonsRow == null) {
        break missingId;
      }

      id = R.id.referralCard;
      // Cards use MaterialCardView, so this id must name a MaterialCardView or a subclass.
      MaterialCardView referralCard = ViewBindings.findChildViewById(rootView, id);
      if (referralCard == null) {
        break missingId;
      }

      id = R.id.referralCodeText;
      TextView referralCodeText = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeText == null) {
        break missingId;
      }

      id = R.id.referralRedeemedText;
      TextView referralRedeemedText = ViewBindings.findChildViewById(rootView, id);
      if (referralRedeemedText == null) {
        break missingId;
      }

      id = R.id.referralRewardText;
      TextView referralRewardText = ViewBindings.findChildViewById(rootView, id);
      if (referralRewardText == null) {
        break missingId;
      }

      id = R.id.referralRow;
      LinearLayout referralRow = ViewBindings.findChildViewById(rootView, id);
      if (referralRow == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.remainingText;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.rewardsCard;
      MaterialCardView rewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCard == null) {
        break missingId;
      }

      // A different id from dailyBonusRow and looked up separately; both views are required.
      id = R.id.rowDailyBonus;
      LinearLayout rowDailyBonus = ViewBindings.findChildViewById(rootView, id);
      if (rowDailyBonus == null) {
        break missingId;
      }

      id = R.id.rowPermissions;
      LinearLayout rowPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rowPermissions == null) {
        break missingId;
      }

      id = R.id.rowPurchases;
      LinearLayout rowPurchases = ViewBindings.findChildViewById(rootView, id);
      if (rowPurchases == null) {
        break missingId;
      }

      id = R.id.rowRecentSearches;
      LinearLayout rowRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (rowRecentSearches == null) {
        break missingId;
      }

      id = R.id.rowShareApp;
      LinearLayout rowShareApp = ViewBindings.findChildViewById(rootView, id);
      if (rowShareApp == null) {
        break missingId;
      }

      id = R.id.rowTheme;
      LinearLayout rowTheme = ViewBindings.findChildViewById(rootView, id);
      if (rowTheme == null) {
        break missingId;
      }

      id = R.id.shareAppButton;
      MaterialButton shareAppButton = ViewBindings.findChildViewById(rootView, id);
      if (shareAppButton == null) {
        break missingId;
      }

      id = R.id.shareReferralButton;
      MaterialButton shareReferralButton = ViewBindings.findChildViewById(rootView, id);
      if (shareReferralButton == null) {
        break missingId;
      }

      id = R.id.statCreditValue;
      TextView statCreditValue = ViewBindings.findChildViewById(rootView, id);
      if (statCreditValue == null) {
        break missingId;
      }

      id = R.id.statReferralValue;
      TextView statReferralValue = ViewBindings.findChildViewById(rootView, id);
      if (statReferralValue == null) {
        break missingId;
      }

      id = R.id.statSubscriptionValue;
      TextView statSubscriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (statSubscriptionValue == null) {
        break missingId;
      }

      id = R.id.subscriptionNameText;
      TextView subscriptionNameText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameText == null) {
        break missingId;
      }

      id = R.id.subscriptionStatusText;
      TextView subscriptionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusText == null) {
        break missingId;
      }

      id = R.id.themeToggleButton;
      MaterialButton themeToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (themeToggleButton == null) {
        break missingId;
      }

      id = R.id.userFullNameText;
      TextView userFullNameText = ViewBindings.findChildViewById(rootView, id);
      if (userFullNameText == null) {
        break missingId;
      }

      // Last lookup; a non-null result here is the only way to reach the return instead of falling
      // through to the throw.
      id = R.id.userIdText;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; the child lookups never
      // check the root's class, so a wrong root fails only here, after all 41 lookups.
      return new FragmentProfileBinding((NestedScrollView) rootView, appMetaText, avatarLetter,
          buyPackageButton, dailyBonusButton, dailyBonusRow, dailyBonusValueText, deviceIdText,
          deviceModelText, editProfileButton, firstNameText, lastNameText, logoutButton,
          myReferralCodeText, profileCard, progressBar, redeemReferralButton, referralButtonsRow,
          referralCard, referralCodeText, referralRedeemedText, referralRewardText, referralRow,
          refreshButton, remainingText, rewardsCard, rowDailyBonus, rowPermissions, rowPurchases,
          rowRecentSearches, rowShareApp, rowTheme, shareAppButton, shareReferralButton,
          statCreditValue, statReferralValue, statSubscriptionValue, subscriptionNameText,
          subscriptionStatusText, themeToggleButton, userFullNameText, userIdText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entryName,
    // for example ending in id/userIdText when the last lookup fails, so the message points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a broken layout surfaces at
    // binding time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
