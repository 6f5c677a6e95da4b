/*
 * Binds the views of the leaderboard_list_item layout, whose root is a CardView, to typed fields:
 * one image view, four text views and parentCard. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the five child views in order and throws naming the first
 * absent one. parentCard needs no lookup because it is the root itself.
 */
package com.dortavo.rmmanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortavo.rmmanagement.R;

public final class LeaderboardListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRating;

  private LeaderboardListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivUserImage,
      @NonNull CardView parentCard, @NonNull TextView tvRank, @NonNull TextView tvTotalPoint,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRating) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.parentCard = parentCard;
    this.tvRank = tvRank;
    this.tvTotalPoint = tvTotalPoint;
    this.tvUserName = tvUserName;
    this.tvUserRating = tvUserRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the explicit addView, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves it holding the ID that was not found;
    // with tvRank and tvUserName both absent, the message would name tvRank.
    missingId: {
      id = R.id.ivUserImage;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, because findChildViewById does not match
      // the root view itself; parentCard and getRoot therefore return the same CardView object.
      CardView parentCard = (CardView) rootView;

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTotalPoint;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRating;
      TextView tvUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRating == null) {
        break missingId;
      }

      // This cast repeats the one made for parentCard, so once that cast has passed it cannot fail
      // here.
      return new LeaderboardListItemBinding((CardView) rootView, ivUserImage, parentCard, tvRank,
          tvTotalPoint, tvUserName, tvUserRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
