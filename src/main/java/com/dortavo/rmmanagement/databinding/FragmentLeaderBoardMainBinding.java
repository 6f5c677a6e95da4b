/*
 * Gives typed, non-null references to the views inflated from the fragment_leader_board_main
 * layout, so callers read fields instead of calling findViewById. Either inflate overload builds
 * the view tree from that layout and hands its root to bind. bind looks up twenty-seven descendant
 * views by id in a fixed order and passes them, with the root, to the private constructor. Because
 * bind is the only caller of that constructor, a binding exists only when every lookup succeeded;
 * otherwise bind throws a NullPointerException naming the first id it could not find. The root
 * view must be a ConstraintLayout, since bind casts it.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

/**
 * Implements the ViewBinding contract, whose only method used here is getRoot. All fields are
 * final and set once, so a binding describes one view tree for its whole life.
 */
public final class FragmentLeaderBoardMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the same object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonShowCompleteList;

  /**
   * firstLeaderCard, secondLeaderCard and thirdLeaderCard belong to three parallel sets of fields
   * (card, leaderView container, user image, and name, points and rating text) whose names and
   * types differ only by the ordinal, so code that fills one set can be mirrored for the other
   * two.
   */
  @NonNull
  public final CardView firstLeaderCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirstUserImage;

  @NonNull
  public final ImageView ivSecondUserImage;

  @NonNull
  public final ImageView ivThirdUserImage;

  @NonNull
  public final RecyclerView leaderRecyclerView;

  @NonNull
  public final ConstraintLayout leaderViewFirst;

  @NonNull
  public final ConstraintLayout leaderViewSecond;

  @NonNull
  public final ConstraintLayout leaderViewThird;

  @NonNull
  public final ImageView optionFilter;

  @NonNull
  public final ImageView optionInfo;

  @NonNull
  public final ImageView optionRefresh;

  @NonNull
  public final CardView secondLeaderCard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final CardView thirdLeaderCard;

  @NonNull
  public final TextView tvFirstUserName;

  @NonNull
  public final TextView tvFirstUserPoints;

  @NonNull
  public final TextView tvFirstUserRating;

  @NonNull
  public final TextView tvSecondUserName;

  @NonNull
  public final TextView tvSecondUserPoints;

  @NonNull
  public final TextView tvSecondUserRating;

  @NonNull
  public final TextView tvThirdUserName;

  @NonNull
  public final TextView tvThirdUserPoints;

  @NonNull
  public final TextView tvThirdUserRating;

  /**
   * Called only from bind after every lookup returned non-null, so it stores references without
   * checking them. Many neighbouring parameters share a type, such as the nine tv*User* TextViews,
   * so swapping two arguments here or in bind still compiles but wires a view to the wrong field.
   */
  private FragmentLeaderBoardMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonShowCompleteList, @NonNull CardView firstLeaderCard,
      @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull ImageView ivFirstUserImage,
      @NonNull ImageView ivSecondUserImage, @NonNull ImageView ivThirdUserImage,
      @NonNull RecyclerView leaderRecyclerView, @NonNull ConstraintLayout leaderViewFirst,
      @NonNull ConstraintLayout leaderViewSecond, @NonNull ConstraintLayout leaderViewThird,
      @NonNull ImageView optionFilter, @NonNull ImageView optionInfo,
      @NonNull ImageView optionRefresh, @NonNull CardView secondLeaderCard, @NonNull TextView textView,
      @NonNull TextView textView76, @NonNull CardView thirdLeaderCard,
      @NonNull TextView tvFirstUserName, @NonNull TextView tvFirstUserPoints,
      @NonNull TextView tvFirstUserRating, @NonNull TextView tvSecondUserName,
      @NonNull TextView tvSecondUserPoints, @NonNull TextView tvSecondUserRating,
      @NonNull TextView tvThirdUserName, @NonNull TextView tvThirdUserPoints,
      @NonNull TextView tvThirdUserRating) {
    this.rootView = rootView;
    this.buttonShowCompleteList = buttonShowCompleteList;
    this.firstLeaderCard = firstLeaderCard;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivFirstUserImage = ivFirstUserImage;
    this.ivSecondUserImage = ivSecondUserImage;
    this.ivThirdUserImage = ivThirdUserImage;
    this.leaderRecyclerView = leaderRecyclerView;
    this.leaderViewFirst = leaderViewFirst;
    this.leaderViewSecond = leaderViewSecond;
    this.leaderViewThird = leaderViewThird;
    this.optionFilter = optionFilter;
    this.optionInfo = optionInfo;
    this.optionRefresh = optionRefresh;
    this.secondLeaderCard = secondLeaderCard;
    this.textView = textView;
    this.textView76 = textView76;
    this.thirdLeaderCard = thirdLeaderCard;
    this.tvFirstUserName = tvFirstUserName;
    this.tvFirstUserPoints = tvFirstUserPoints;
    this.tvFirstUserRating = tvFirstUserRating;
    this.tvSecondUserName = tvSecondUserName;
    this.tvSecondUserPoints = tvSecondUserPoints;
    this.tvSecondUserRating = tvSecondUserRating;
    this.tvThirdUserName = tvThirdUserName;
    this.tvThirdUserPoints = tvThirdUserPoints;
    this.tvThirdUserRating = tvThirdUserRating;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, matching the cast
   * made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; callers that need them use the three-argument overload.
   */
  @NonNull
  public static FragmentLeaderBoardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using false lets the inflater build layout params for the
    // root from the parent. It also keeps the returned view as the layout's own root rather than
    // the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_leader_board_main, parent, false);
    // When attachToParent is true the parent is dereferenced, so callers must supply a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which returns null when no descendant of
   * rootView carries the id. The order of lookups decides only which id is reported when several
   * are missing, not the result on success.
   */
  @NonNull
  public static FragmentLeaderBoardMainBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the id whose lookup
      // just came back null. For example, if both imageView and tvThirdUserRating are absent, the
      // imageView check breaks first and only that id reaches the message.
      id = R.id.buttonShowCompleteList;
      Button buttonShowCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowCompleteList == null) {
        break missingId;
      }

      id = R.id.firstLeaderCard;
      CardView firstLeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (firstLeaderCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFirstUserImage;
      ImageView ivFirstUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstUserImage == null) {
        break missingId;
      }

      id = R.id.ivSecondUserImage;
      ImageView ivSecondUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondUserImage == null) {
        break missingId;
      }

      id = R.id.ivThirdUserImage;
      ImageView ivThirdUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdUserImage == null) {
        break missingId;
      }

      id = R.id.leaderRecyclerView;
      RecyclerView leaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.leaderViewFirst;
      ConstraintLayout leaderViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewFirst == null) {
        break missingId;
      }

      id = R.id.leaderViewSecond;
      ConstraintLayout leaderViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewSecond == null) {
        break missingId;
      }

      id = R.id.leaderViewThird;
      ConstraintLayout leaderViewThird = ViewBindings.findChildViewById(rootView, id);
      if (leaderViewThird == null) {
        break missingId;
      }

      id = R.id.optionFilter;
      ImageView optionFilter = ViewBindings.findChildViewById(rootView, id);
      if (optionFilter == null) {
        break missingId;
      }

      id = R.id.optionInfo;
      ImageView optionInfo = ViewBindings.findChildViewById(rootView, id);
      if (optionInfo == null) {
        break missingId;
      }

      id = R.id.optionRefresh;
      ImageView optionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (optionRefresh == null) {
        break missingId;
      }

      id = R.id.secondLeaderCard;
      CardView secondLeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (secondLeaderCard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.thirdLeaderCard;
      CardView thirdLeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdLeaderCard == null) {
        break missingId;
      }

      id = R.id.tvFirstUserName;
      TextView tvFirstUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstUserName == null) {
        break missingId;
      }

      id = R.id.tvFirstUserPoints;
      TextView tvFirstUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstUserPoints == null) {
        break missingId;
      }

      id = R.id.tvFirstUserRating;
      TextView tvFirstUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstUserRating == null) {
        break missingId;
      }

      id = R.id.tvSecondUserName;
      TextView tvSecondUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUserName == null) {
        break missingId;
      }

      id = R.id.tvSecondUserPoints;
      TextView tvSecondUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUserPoints == null) {
        break missingId;
      }

      id = R.id.tvSecondUserRating;
      TextView tvSecondUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUserRating == null) {
        break missingId;
      }

      id = R.id.tvThirdUserName;
      TextView tvThirdUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdUserName == null) {
        break missingId;
      }

      id = R.id.tvThirdUserPoints;
      TextView tvThirdUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdUserPoints == null) {
        break missingId;
      }

      id = R.id.tvThirdUserRating;
      TextView tvThirdUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdUserRating == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned non-null. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the NullPointerException
      // below.
      return new FragmentLeaderBoardMainBinding((ConstraintLayout) rootView, buttonShowCompleteList,
          firstLeaderCard, imageView, ivBack, ivFirstUserImage, ivSecondUserImage, ivThirdUserImage,
          leaderRecyclerView, leaderViewFirst, leaderViewSecond, leaderViewThird, optionFilter,
          optionInfo, optionRefresh, secondLeaderCard, textView, textView76, thirdLeaderCard,
          tvFirstUserName, tvFirstUserPoints, tvFirstUserRating, tvSecondUserName,
          tvSecondUserPoints, tvSecondUserRating, tvThirdUserName, tvThirdUserPoints,
          tvThirdUserRating);
    }
    // Gives the full resource name, e.g. "com.dortavo.rmmanagement:id/ivBack" when ivBack
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a binding with an
    // empty field; the message joins a fixed prefix and the resource name with String.concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
